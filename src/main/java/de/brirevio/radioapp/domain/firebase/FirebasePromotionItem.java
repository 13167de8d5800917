/*
 * Carries one promotion entry from the database. It has the same title, category, image, order,
 * creation time and link as a news entry, but no visible flag. It adds a map of
 * FirebasePromotionTimespan values, where only the values count because the keys carry no meaning.
 */
package de.brirevio.radioapp.domain.firebase;

import java.util.Map;

/**
 * Promotion entry. times holds the spans in which it is shown, under keys of no meaning.
 */
public class FirebasePromotionItem {

    private String title;
    private String category;
    private String image;
    private int order;
    private String creationtime;
    private FirebaseLink link;
    private Map<String, FirebasePromotionTimespan> times;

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

    public FirebaseLink getLink() {
        return link;
    }

    public Map<String, FirebasePromotionTimespan> getTimes() {
        return times;
    }
}
