/*
 * Carries one native news article as read from the database: two ids, a sort order, the article
 * URL, its texts, the display date and a nested FirebaseImageItem. Only getters are declared, so
 * once an item is read it cannot be changed through this class.
 */
package de.brirevio.radioapp.domain.firebase;

/**
 * Native news article. displaydate is shown as it is.
 */
public class FirebaseNativeNewsItem {

    private String nid;
    private String tid;
    private int order;
    private String url;
    private String title;
    private String subtitle;
    private String text;
    private String displaydate;
    private FirebaseImageItem image;

    public String getNid() {
        return nid;
    }

    public String getTid() {
        return tid;
    }

    public int getOrder() {
        return order;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getText() {
        return text;
    }

    public String getDisplaydate() {
        return displaydate;
    }

    public FirebaseImageItem getImage() {
        return image;
    }
}
