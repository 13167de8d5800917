/*
 * Carries one news entry from the database: title, category, image, sort order, ISO creation time,
 * visibility flag and a FirebaseLink. Only getters exist. NewsAndPromotionItem holds the same data
 * with the time as epoch milliseconds and the link as one string.
 */
package de.brirevio.radioapp.domain.firebase;

/**
 * News entry. creationtime is an ISO string.
 */
public class FirebaseNewsItem {

    private String title;
    private String category;
    private String image;
    private int order;
    private String creationtime;
    private boolean visible;
    private FirebaseLink link;

    public String getTitle() {
        return title;
    }

    public String getCategory() {
        return category;
    }

    public String getImage() {
        return image;
    }

    public int getOrder() {
        return order;
    }

    public String getCreationtime() {
        return creationtime;
    }

    public boolean isVisible() {
        return visible;
    }

    public FirebaseLink getLink() {
        return link;
    }
}
