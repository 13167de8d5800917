/*
 * Holds one channel category for the app's lists: an id, display name, sort order, image URL and
 * the ids of its channels. getOrder fulfils OrderAware, so categories can be sorted by any code
 * that works on that interface. Every field can be changed through its setter. The category holds
 * channel ids only, not the channel objects themselves.
 */
package de.brirevio.radioapp.domain.model;

import java.util.List;

/**
 * A category of channels. channelIds is in the category's own order and may be null.
 */
public class ChannelCategory implements OrderAware {

    private String ID;
    private String name;
    private int order;
    private String imageUrl;
    private List<String> channelIds;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public List<String> getChannelIds() {
        return channelIds;
    }

    public void setChannelIds(List<String> channelIds) {
        this.channelIds = channelIds;
    }
}
