package de.brirevio.radioapp.domain.firebase;

/**
 * Start and end of a promotion span as ISO strings. Either may be missing.
 */
public class FirebasePromotionTimespan {

    private String start;
    private String end;

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }
}
