package de.brirevio.radioapp.domain.model;

public class InfoOnline {

    /**
     * IO allows only valid code consisting of following character groups: [a-z]; [A-Z]; [0-9]; [,-/_]
     * Done via regex. A leading "Push_" is removed as well.
     */
    public String parseValidCode(String channelId) {
        // channelId must not be null, or replaceAll throws. Push_ is stripped after the character
        // filter.
        return channelId.replaceAll("[^a-zA-Z-_,0-9/]+", "").replaceAll("^Push_", "");
    }
}
