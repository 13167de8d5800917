package de.brirevio.radioapp.domain.firebase;

import java.util.Map;

/**
 * Channel category. channels maps each channel id to its order within the category.
 */
public class FirebaseChannelCategory {

    private String title;
    private String image;
    private int order;
    private boolean visible;
    private Map<String, Integer> channels;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public int getOrder() {
        return order;
    }

    public boolean isVisible() {
        return visible;
    }

    public Map<String, Integer> getChannels() {
        return channels;
    }
}
