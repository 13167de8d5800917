/*
 * Presents the channel list in a horizontal RecyclerView and keeps it in step with the player
 * frontend controller. initView builds the item factory, layout and adapter; onResume and onPause
 * register and unregister this object as a controller client. Controller callbacks store the
 * playing channel ID and GUI player state, and on channel or category updates they rebuild the
 * items through the factory into the adapter. A click on a channel item toggles between play and
 * stop, and a click on a category item opens a link. destroyView clears the view state so that
 * initView can run again, and subclasses supply the item decoration.
 */
package de.brirevio.radioapp.presentation.presenter.impl;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.ralnelin.applinks.LinkController;
import de.brirevio.radioapp.controller.PlayerFrontendController;
import de.brirevio.radioapp.domain.model.AppLink;
import de.brirevio.radioapp.domain.model.Channel;
import de.brirevio.radioapp.domain.model.GuiPlayerState;
import de.brirevio.radioapp.domain.model.PlayerFrontendData;
import de.brirevio.radioapp.domain.model.radiolist.CategoryItem;
import de.brirevio.radioapp.domain.model.radiolist.ChannelItem;
import de.brirevio.radioapp.domain.model.radiolist.RadioListItem;
import de.brirevio.radioapp.presentation.presenter.BaseActivityPresenter;
import de.brirevio.radioapp.presentation.presenter.ToolbarRadioListPresenter;
import de.brirevio.radioapp.presentation.view.adapter.BaseToolbarRadioListAdapter;
import de.brirevio.radioapp.presentation.view.adapter.ToolbarRadioListAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

public abstract class BaseToolbarRadioListPresenterImpl extends BaseActivityPresenter implements ToolbarRadioListPresenter, BaseToolbarRadioListAdapter.RadioListController, PlayerFrontendController.PlayerFrontendControllerClient {
    /**
     * Log tag for this presenter.
     */
    private final static String TAG = "ToolbarRadioListPres";

    @Inject
    protected PlayerFrontendController playerFrontendController;

    @Inject
    protected LinkController linkController;

    /**
     * Set in initView and cleared in destroyView; when it is non-null the view counts as set up.
     */
    private ToolbarRadioListItemFactory radioListItemFactory;

    /**
     * Protected so subclasses can reach it; also returned by getAdapter.
     */
    protected ToolbarRadioListAdapter adapter;

    private RecyclerView recyclerView;

    /**
     * Last known playing channel and GUI state, set by controller callbacks and handed out by the
     * getters below.
     */
    private String playingChannelId;
    private GuiPlayerState guiPlayingState;

    @Override
    public void onCreate(Bundle savedInstanceState, Bundle persistentState) {
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public void initView(final View containerView) {
        // idempotency protection
        if (radioListItemFactory != null) {
            // A second initView without a destroyView in between fails here rather than replacing
            // the factory and the item IDs it has assigned.
            throw new IllegalStateException("Not correctly destroyed");
        }
        radioListItemFactory = new ToolbarRadioListItemFactory();

        // The container view must itself be a RecyclerView; any other view type makes this cast
        // throw.
        recyclerView = (RecyclerView) containerView;

        LinearLayoutManager llm = new LinearLayoutManager(containerView.getContext());
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(llm);
        // Each subclass chooses the spacing or divider by implementing getItemDecorator.
        recyclerView.addItemDecoration(getItemDecorator(containerView.getContext()));
        // create adapter only if it does not exist yet
        if (adapter == null) {
            adapter = new ToolbarRadioListAdapter();
            adapter.setRadioListController(this);
        }

        recyclerView.setAdapter(adapter);
    }

    protected abstract RecyclerView.ItemDecoration getItemDecorator(final Context context);

    @Override
    public void onResume() {
        // Player callbacks reach this presenter only between onResume and onPause.
        playerFrontendController.registerClient(this);
    }

    @Override
    public void onPause() {
        playerFrontendController.unregisterClient(this);
    }

    @Override
    public void destroyView() {
        // A null factory lets initView run again; the next factory starts its list IDs at 0 with
        // empty item state.
        radioListItemFactory = null;

        recyclerView = null;
        adapter = null;

        playingChannelId = null;
        guiPlayingState = null;
    }

    @Override
    public void onDestroy() {
        // After this the injected controllers are gone, so methods that use them must not be
        // called.
        playerFrontendController = null;
        linkController = null;
    }

    public ToolbarRadioListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public String getPlayingChannelId() {
        return playingChannelId;
    }

    @Override
    public GuiPlayerState getGuiPlayingState() {
        return guiPlayingState;
    }

    @Override
    public PlayerFrontendController getPlayerFrontendController() {
        return playerFrontendController;
    }

    @Override
    public void onClick(View v, final ChannelItem channelItem) {
        Log.i(TAG, "On Click");
        // implement click of channel
        {
            final Channel channel = channelItem.getChannel();

            if (channel != null) {

                // STOP starts playback and marks the item as buffering; any other state, including
                // buffering, is treated as a stop request.
                if (channelItem.getGuiPlayerState() == GuiPlayerState.STOP) {
                    // react to Channel clicked
                    playerFrontendController.play(channel.getID());

                    // The item state is set right away so the next click on it takes the stop
                    // branch even before the player reports back.
                    channelItem.setGuiPlayerState(GuiPlayerState.PLAY_REQUESTED_OR_BUFFERING_OR_PREPARING);

                    v.setActivated(true);
                } else {
                    // The item state and view are reset before the controller is told to stop.
                    channelItem.setGuiPlayerState(GuiPlayerState.STOP);

                    v.setActivated(false);

                    playerFrontendController.stop();
                }
            }
        }
    }

    @Override
    public void onClick(View v, final CategoryItem categoryItem) {
        // The category string of the item is parsed into an AppLink and opened.
        linkController.openLink(AppLink.parse(categoryItem.getChannelCategory()));
    }

    @Override
    public void onPlayChannel(Channel channel, final boolean isAutoSelection) {
        // Only stores the ID; the list is not rebuilt here.
        playingChannelId = channel.getID();
    }

    @Override
    public void onUpdateSelectedChannelCategoryID(PlayerFrontendData playerFrontendData) {
        // A category change rebuilds the whole list for the new data.
        initOrReloadChannels(playerFrontendData);
    }

    @Override
    public void onUpdateSelectedChannel(Channel channel) {
    }

    @Override
    public void onUpdateSelectedTag(PlayerFrontendData channelsList) {
    }

    @Override
    public void onMoveToChannel(Channel channel) {
        playingChannelId = channel.getID();
    }

    @Override
    public void initOrReloadChannels(PlayerFrontendData playerFrontendData) {
        // Needs initView to have run first, since the factory and adapter are used without null
        // checks.
        playingChannelId = playerFrontendData.getPlayingChannelId();


        // The factory reuses the items of known channels, so their play state carries over into
        // the new list.
        final ArrayList<RadioListItem> radioListItems = radioListItemFactory.createOrUpdateRadioListItemsOnUpdateChannels(playerFrontendData);
        adapter.setRadioListItems(radioListItems);
    }

    @Override
    public void onUpdateGuiPlayerState(GuiPlayerState guiPlayingState) {
        // Only stored for getGuiPlayingState; nothing is redrawn here.
        this.guiPlayingState = guiPlayingState;
    }

    @Override
    public void onPlayerError() {
        // Rebinds every visible item so the views redraw from the item states.
        adapter.notifyDataSetChanged();
    }
}
