/*
 * Keeps one ChannelItem per channel ID, so repeated channel updates reuse the same item objects
 * and keep their list IDs and player state. New items get list IDs from a counter that starts at 0
 * and rises by one. Each new item starts in the STOP state. Subclasses build the full list in
 * createOrUpdateRadioListItemsOnUpdateChannels and can use putChannels to append the channel items
 * in source order.
 */
package de.brirevio.radioapp.presentation.presenter.impl;

import de.brirevio.radioapp.domain.model.Channel;
import de.brirevio.radioapp.domain.model.GuiPlayerState;
import de.brirevio.radioapp.domain.model.PlayerFrontendData;
import de.brirevio.radioapp.domain.model.radiolist.ChannelItem;
import de.brirevio.radioapp.domain.model.radiolist.RadioListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseToolbarRadioListItemFactory {
    /**
     * Persists across calls, so a channel that appears again gets its earlier item back instead of
     * a fresh one.
     */
    private Map<String, ChannelItem> channelIdToItemMap = new HashMap<String, ChannelItem>();

    private ArrayList<RadioListItem> radioListItems = new ArrayList<RadioListItem>();

    /**
     * Source of item IDs; only requestNewListId reads or advances it.
     */
    private long nextListId = 0;

    public ArrayList<RadioListItem> getRadioListItems() {
        return radioListItems;
    }

    public void setRadioListItems(ArrayList<RadioListItem> radioListItems) {
        this.radioListItems = radioListItems;
    }

    /**
     * Called by the presenter on each channel reload; the returned list is handed straight to the
     * adapter.
     */
    public abstract ArrayList<RadioListItem> createOrUpdateRadioListItemsOnUpdateChannels(final PlayerFrontendData playerFrontendData);

    /**
     * Appends to the given list without clearing it; a null or empty channel list adds nothing. A
     * channel ID that occurs twice adds the same item object twice.
     */
    protected void putChannels(final PlayerFrontendData playerFrontendData, final ArrayList<RadioListItem> radioListItems) {
        final List<Channel> channels = playerFrontendData.getAllChannels();
        if (channels != null) {
            final int size = channels.size();
            for (int i = 0; i < size; i++) {
                final Channel channel = channels.get(i);

                // Lookup by ID: a hit reuses the item and keeps its GuiPlayerState, a miss creates
                // one.
                ChannelItem channelItem = getChannelIdToItemMap().get(channel.getID());
                if (channelItem == null) {
                    // create new ChannelItem
                    channelItem = new ChannelItem(requestNewListId());
                    channelItem.setChannel(channel);
                    // STOP is the state in which a click on the item starts playback.
                    channelItem.setGuiPlayerState(GuiPlayerState.STOP);
                    // Cached so the next update with this ID takes the reuse branch and only swaps
                    // in the new Channel object.
                    getChannelIdToItemMap().put(channel.getID(), channelItem);
                } else {
                    // reuse existing ChannelItem
                    channelItem.setChannel(channel);
                }

                radioListItems.add(channelItem);
            }
        }
    }

    protected Map<String, ChannelItem> getChannelIdToItemMap() {
        return channelIdToItemMap;
    }

    /**
     * Post-increment returns the current value and then advances it: the first call gives 0, the
     * second 1, and so on.
     */
    protected long requestNewListId() {
        return nextListId++;
    }
}
