package de.brirevio.radioapp.domain.firebase;

/**
 * One app text: the string resource name and its value.
 */
public class FirebaseTextsEntry {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
