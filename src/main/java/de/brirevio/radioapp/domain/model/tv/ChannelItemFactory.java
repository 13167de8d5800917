/*
 * Produces the ordered channel item list for the TV screen from the current player frontend data.
 * It owns an id counter and a channel item pool built on that counter. setPlayerFrontendController
 * passes the controller on to the pool and must run before any new item is built.
 */
package de.brirevio.radioapp.domain.model.tv;

import de.ralnelin.controller.recycler.RecyclerViewAutoIncrementId;
import de.brirevio.radioapp.controller.PlayerFrontendController;
import de.brirevio.radioapp.domain.model.Channel;
import de.brirevio.radioapp.domain.model.PlayerFrontendData;
import de.brirevio.radioapp.domain.model.radiolist.ChannelItem;
import de.brirevio.radioapp.domain.model.radiolist.RadioListItem;
import de.brirevio.radioapp.domain.model.radiolist.recyclerpool.ChannelItemRecyclerPool;

import java.util.ArrayList;
import java.util.List;

public class ChannelItemFactory  {
    private PlayerFrontendController playerFrontendController;

    private RecyclerViewAutoIncrementId recyclerViewAutoIncrementId = new RecyclerViewAutoIncrementId();

    /**
     * Field initializers run in declaration order, so the counter above already exists when the
     * pool is built with it.
     */
    private ChannelItemRecyclerPool channelItemRecyclerPool = new ChannelItemRecyclerPool(recyclerViewAutoIncrementId);

    public PlayerFrontendController getPlayerFrontendController() {
        return playerFrontendController;
    }

    public void setPlayerFrontendController(PlayerFrontendController playerFrontendController) {
        this.playerFrontendController = playerFrontendController;
        channelItemRecyclerPool.setPlayerFrontendController(playerFrontendController);
    }




    /**
     * Each call returns a new list; channels [A, B] give the items for A and B in that order, and
     * an empty channel list gives an empty result.
     */
    public ArrayList<RadioListItem> createOrUpdateRadioListItemsOnUpdateChannels(PlayerFrontendData playerFrontendData) {
        ArrayList<RadioListItem> newList = new ArrayList<>();

        // add all available channels to the new list; the pool hands out either recycled or new objects.
        putChannels(newList, playerFrontendData.getChannels());

        return newList;
    }



    protected void putChannels(ArrayList<RadioListItem> list, List<Channel> channels) {
        int channelsCount = channels.size();
        for (int i = 0; i < channelsCount ; ++i) {
            Channel curChannel = channels.get(i);

            // The list under construction is passed along with the channel, so the pool gets the
            // items already added in this pass.
            ChannelItem curChannelItem = channelItemRecyclerPool.getListItem(list, curChannel);
            list.add(curChannelItem);
        }
    }


}
