package de.brirevio.radioapp.domain.model;

import java.util.List;

/**
 * The channel categories, null until they have arrived, and whether the back end supports
 * categories at all.
 */
public class ChannelCategoriesData {

    private boolean backendSupportChannelCategories;
    private List<ChannelCategory> channelCategories;

    public boolean isBackendSupportChannelCategories() {
        return backendSupportChannelCategories;
    }

    public void setBackendSupportChannelCategories(boolean backendSupportChannelCategories) {
        this.backendSupportChannelCategories = backendSupportChannelCategories;
    }

    public List<ChannelCategory> getChannelCategories() {
        return channelCategories;
    }

    public void setChannelCategories(List<ChannelCategory> channelCategories) {
        this.channelCategories = channelCategories;
    }
}
