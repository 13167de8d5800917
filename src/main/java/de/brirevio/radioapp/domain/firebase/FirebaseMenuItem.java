package de.brirevio.radioapp.domain.firebase;

/**
 * Menu entry. image holds the name of a drawable, not a URL.
 */
public class FirebaseMenuItem {

    private String title;
    private String image;
    private int order;
    private boolean visible;
    private FirebaseLink link;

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

    public FirebaseLink getLink() {
        return link;
    }
}
