/*
 * Turns channels into channel items for the radio list, keyed by channel ID. New items start in
 * the STOP player state and take their selection flag from the player frontend controller. That
 * controller must be set before the first new item is built, because createNewItem calls it
 * without a null check.
 */
package de.brirevio.radioapp.domain.model.radiolist.recyclerpool;

import de.ralnelin.controller.recycler.RecyclerViewAutoIncrementId;
import de.ralnelin.controller.recycler.RecyclerViewListItemPool;
import de.brirevio.radioapp.controller.PlayerFrontendController;
import de.brirevio.radioapp.domain.model.Channel;
import de.brirevio.radioapp.domain.model.GuiPlayerState;
import de.brirevio.radioapp.domain.model.radiolist.ChannelItem;
import de.brirevio.radioapp.domain.model.radiolist.RadioListItem;

public class ChannelItemRecyclerPool extends RecyclerViewListItemPool<RadioListItem, Channel, ChannelItem> {

    PlayerFrontendController playerFrontendController;

    public ChannelItemRecyclerPool(RecyclerViewAutoIncrementId recyclerViewAutoIncrementId) {
        super(recyclerViewAutoIncrementId);
    }

    public PlayerFrontendController getPlayerFrontendController() {
        return playerFrontendController;
    }

    public void setPlayerFrontendController(PlayerFrontendController playerFrontendController) {
        this.playerFrontendController = playerFrontendController;
    }

    @Override
    protected ChannelItem createNewItem(long newViewId, Channel newInstance) {
        ChannelItem channelItem =  new ChannelItem(newViewId);
        channelItem.setChannel(newInstance);
        channelItem.setGuiPlayerState(GuiPlayerState.STOP);
        // Asks the controller, by channel ID, whether this channel is the selected one.
        channelItem.setSelected(playerFrontendController.isSelectedChannel(newInstance.getID()));

        return channelItem;
    }

    @Override
    protected void recycleItem(ChannelItem item, Channel newInstance) {
        item.setChannel(newInstance);
    }

    @Override
    protected String getUniquePoolId(Channel channel) {
        return channel.getID();
    }
}
