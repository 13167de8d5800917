/*
 * List row pairing display text with a ChannelCategory. Equality is inherited from RadioListItem
 * and ignores both of these fields, so it depends only on list id, column index and exact class.
 */
package de.brirevio.radioapp.domain.model.radiolist;

import de.brirevio.radioapp.domain.model.ChannelCategory;

public class CategoryItem extends RadioListItem {

    String displayText;
    ChannelCategory channelCategory;

    public CategoryItem(long listId) {
        super(listId);
    }

    public ChannelCategory getChannelCategory() {
        return channelCategory;
    }

    public void setChannelCategory(ChannelCategory channelCategory) {
        this.channelCategory = channelCategory;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }
}
