package de.brirevio.radioapp.domain.firebase;

/**
 * Image of a native news article, with its size in pixels.
 */
public class FirebaseImageItem {

    private String url;
    private String copyright;
    private int width;
    private int height;

    public String getUrl() {
        return url;
    }

    public String getCopyright() {
        return copyright;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
