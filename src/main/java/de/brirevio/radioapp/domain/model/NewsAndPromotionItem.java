/*
 * Holds one entry of the news list, which is either a news item or a promotion, as the promotion
 * flag tells. Through getCreationTime it implements CreationTimeAware, so shared code can order or
 * filter entries by time. visible, ID and order have setters but no getters here, so they are
 * written but never read back through this class.
 */
package de.brirevio.radioapp.domain.model;

import java.util.List;

/**
 * A news or promotion entry of the news list. creationTime is in epoch milliseconds; link has the
 * form "type:href". Only promotions have display timespans.
 */
public class NewsAndPromotionItem implements CreationTimeAware {

    private boolean promotion;
    private boolean visible;
    private String ID;
    private String category;
    private String imageUrl;
    private String title;
    private int order;
    /**
     * Boxed so that a missing time stays null instead of becoming 0. Unboxing a null here in
     * arithmetic would throw a NullPointerException.
     */
    private Long creationTime;
    private String link;
    private String szmtrackingkey;
    private List<PromotionTimespan> displayTimespans;

    public boolean isPromotion() {
        return promotion;
    }

    public void setPromotion(boolean promotion) {
        this.promotion = promotion;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * Returns the boxed value as it is, so code working through CreationTimeAware has to handle
     * null before comparing times.
     */
    @Override
    public Long getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(Long creationTime) {
        this.creationTime = creationTime;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getSzmtrackingkey() {
        return szmtrackingkey;
    }

    public void setSzmtrackingkey(String szmtrackingkey) {
        this.szmtrackingkey = szmtrackingkey;
    }

    public List<PromotionTimespan> getDisplayTimespans() {
        return displayTimespans;
    }

    public void setDisplayTimespans(List<PromotionTimespan> displayTimespans) {
        this.displayTimespans = displayTimespans;
    }
}
