package de.brirevio.radioapp.domain.firebase;

/**
 * Link of a menu, news, promotion or channel entry, e.g. type "openURL" with an href.
 */
public class FirebaseLink {

    private String type;
    private String href;
    private String szmtrackingkey;

    public String getType() {
        return type;
    }

    public String getHref() {
        return href;
    }

    public String getSzmtrackingkey() {
        return szmtrackingkey;
    }
}
