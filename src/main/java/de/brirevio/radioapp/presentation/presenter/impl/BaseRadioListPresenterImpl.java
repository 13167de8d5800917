/*
 * Presenter for a screen that shows channels in a RecyclerView. onCreate reads the last-played and
 * category arguments. initView builds a fresh item factory and the RecyclerView with a layout
 * manager and adapter. Between onResume and onPause the presenter is registered with
 * PlayerFrontendController, which drives the callbacks; these rebuild the item list through the
 * factory and hand it to the adapter. destroyView releases the factory and drops view references,
 * and initView throws if that step was skipped. Subclasses choose grid or linear layout, the item
 * decoration and the grid span lookup.
 */
package de.brirevio.radioapp.presentation.presenter.impl;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.ralnelin.android.lang.StringUtils;
import de.ralnelin.applinks.LinkController;
import de.brirevio.radioapp.R;
import de.brirevio.radioapp.controller.BackendAppConfigController;
import de.brirevio.radioapp.controller.InterstitialController;
import de.brirevio.radioapp.controller.PlayerFrontendController;
import de.brirevio.radioapp.domain.model.AdUserInteraction;
import de.brirevio.radioapp.domain.model.Channel;
import de.brirevio.radioapp.domain.model.GuiPlayerState;
import de.brirevio.radioapp.domain.model.PlayerFrontendData;
import de.brirevio.radioapp.domain.model.radiolist.ChannelItem;
import de.brirevio.radioapp.domain.model.radiolist.RadioListItem;
import de.brirevio.radioapp.domain.model.radiolist.TagItem;
import de.brirevio.radioapp.presentation.presenter.BaseActivityPresenter;
import de.brirevio.radioapp.presentation.presenter.RadioListPresenter;
import de.brirevio.radioapp.presentation.view.adapter.BaseRadioListAdapter;
import de.brirevio.radioapp.presentation.view.adapter.RadioListAdapter;
import de.brirevio.radioapp.presentation.view.animation.channel.RadioListItemAnimator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public abstract class BaseRadioListPresenterImpl extends BaseActivityPresenter implements RadioListPresenter, BaseRadioListAdapter.RadioListController, PlayerFrontendController.PlayerFrontendControllerClient {
    private static final String TAG = "BRadioListPresenterImpl";

    //Gui Data
    protected RecyclerView recyclerView;
    private RadioListItemFactory radioListItemFactory;

    protected RadioListAdapter adapter;
    @Inject protected PlayerFrontendController playerFrontendController;
    @Inject protected LinkController linkController;
    @Inject protected BackendAppConfigController backendAppConfigController;
    @Inject protected InterstitialController interstitialController;

    //Gui Data
    private String playingChannelId;
    private GuiPlayerState guiPlayingState;

    // Data
    private boolean lastPlayedMode;
    protected String selectedCategoryArgument;

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState, Bundle arguments) {
        Log.i(TAG, "onCreate");
        if (arguments != null) {
            // When an argument is absent, last-played mode defaults to false and the category
            // argument to null.
            this.lastPlayedMode = arguments.getBoolean(RadioListPresenter.Companion.getARGUMENT_LASTPLAYED_MODE(), false);
            this.selectedCategoryArgument = arguments.getString(RadioListPresenter.Companion.getARGUMENT_CATEGORY_MODE(), null);
        }
        Log.i(TAG, "lastPlayedMode = " + lastPlayedMode);
        Log.i(TAG, "selectedCategoryArgument=" + selectedCategoryArgument);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void initView(View view) {
        Log.i(TAG, "initView");
        // Requires destroyView to have run since the last initView, because destroyView is the
        // only place that resets the factory to null.
        if (radioListItemFactory != null) {
            throw new IllegalStateException("Not correctly destroyed");
        }
        radioListItemFactory = new RadioListItemFactory(backendAppConfigController);
        radioListItemFactory.setResources(view.getResources());
        radioListItemFactory.setPlayerFrontendController(playerFrontendController);
        // The mode is copied into the factory once here; later changes to lastPlayedMode would not
        // reach it.
        radioListItemFactory.setLastPlayedMode(lastPlayedMode);

        recyclerView = view.findViewById(R.id.radio_list_recyclerView);
        if (useGridLayoutManager()) {
            // Two-column grid. The span lookup supplied by the subclass decides how many of the
            // two columns each item takes.
            final GridLayoutManager gridLayoutManager = new GridLayoutManager(recyclerView.getContext(), 2);
            gridLayoutManager.setSpanSizeLookup(getGridLayoutManagerSpanLookup());
            gridLayoutManager.setItemPrefetchEnabled(false);
            recyclerView.setLayoutManager(gridLayoutManager);
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext());
            linearLayoutManager.setItemPrefetchEnabled(false);
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        recyclerView.addItemDecoration(getItemDecorator());
        // destroyView sets adapter to null, so each view lifecycle normally gets a new adapter
        // with this presenter as its controller.
        if (adapter == null) {
            adapter = new RadioListAdapter();
            adapter.setRadioListController(this);
        }
        recyclerView.setItemAnimator(new RadioListItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    protected abstract boolean useGridLayoutManager();



    protected abstract RecyclerView.ItemDecoration getItemDecorator();

    protected abstract GridLayoutManager.SpanSizeLookup getGridLayoutManagerSpanLookup();

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onResume() {
        // Callbacks are received only while the screen is resumed. onPause unregisters, which
        // stops updates from reaching the adapter while the view is paused.
        playerFrontendController.registerClient(this);
    }

    @Override
    public void onPause() {
        playerFrontendController.unregisterClient(this);
    }

    @Override
    public void destroyView() {
        // Expects initView to have run; the factory is released and dropped so the next initView
        // can build a new one.
        radioListItemFactory.release();
        radioListItemFactory = null;

        recyclerView = null;
        adapter = null;

        playingChannelId = null;
        guiPlayingState = null;
    }

    @Override
    public void onDestroy() {
        playerFrontendController = null;
        linkController = null;
    }

    // Getter Setter
    public RadioListAdapter getAdapter() {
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



    //Adapter Callbacks
    @Override
    public void onClick(View v, ChannelItem channelItem) {
        Log.i(TAG, "On Click");
        togglePlayPause(channelItem, v);
    }




    /**
     * The item's own GUI state decides the action. STOP marks the item as requested, activates the
     * view, asks the controller to play the channel id and returns true. Any other state stops
     * playback, deactivates the view, reports STOP_AUDIO to the interstitial controller and
     * returns false. A channel item without a channel does nothing and returns false. The view may
     * be null.
     */
    protected boolean togglePlayPause(ChannelItem channelItem, View v) {
        Log.i(TAG, "togglePlayPause");
        // click on list item
        boolean playRequested = false;
        Channel clickedChannel = channelItem.getChannel();
        if(clickedChannel != null) {
            final GuiPlayerState currentState = channelItem.getGuiPlayerState();
            if (currentState == GuiPlayerState.STOP) {
                channelItem.setGuiPlayerState(GuiPlayerState.PLAY_REQUESTED_OR_BUFFERING_OR_PREPARING);
                if (v != null) {
                    v.setActivated(true);
                }
                playRequested = true;
                playerFrontendController.play(clickedChannel.getID());
            } else {
                channelItem.setGuiPlayerState(GuiPlayerState.STOP);
                if (v != null) {
                    v.setActivated(false);
                }
                playerFrontendController.stop();
                if (interstitialController != null) {
                    interstitialController.userInteraction(AdUserInteraction.STOP_AUDIO);
                }
            }
        }
        return playRequested;
    }

    @Override
    public void onClick(View v, TagItem tagItem) {
        if (tagItem != null) {
            String tagName = tagItem.getTag();
            // Tapping the tag that is already selected clears the selection by passing null;
            // tapping another tag selects it. Null or unfilled names are ignored.
            if (StringUtils.isFilled(tagName)) {
                if (tagName.equals(playerFrontendController.getSelectedTag())) {
                    playerFrontendController.updateSelectedTag(null);
                } else {
                    playerFrontendController.updateSelectedTag(tagName);
                }
            }
        }
    }


    @Override
    public void onPlayChannel(Channel mChannel, boolean mIsSwipe) {
        // Only the id is stored here; unlike onMoveToChannel, the adapter is not refreshed.
        playingChannelId = mChannel.getID();
    }

    @Override
    public void onMoveToChannel(Channel channel) {
        playingChannelId = channel.getID();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initOrReloadChannels(PlayerFrontendData data) {
        // Selection state goes to both the adapter and the factory before the rebuild, so the
        // factory builds with the current filter and tag. The category filter is on whenever a
        // category id is set.
        final String selectedCategoryId = data.getSelectedChannelCategoryId();
        final String selectedTag = data.getSelectedTag();
        Log.i(TAG,"initOrReloadChannels selectedChannelCategoryId: "+selectedCategoryId+" / " +
                "selectedTag: "+selectedTag);
        adapter.setSelectedCategoryId(selectedCategoryId);
        adapter.setSelectedTag(selectedTag);
        radioListItemFactory.setCategoryFilter(selectedCategoryId != null);
        radioListItemFactory.setSelectedTag(selectedTag);
        radioListItemFactory.setTags(data.getTags());
        playingChannelId = data.getPlayingChannelId();

        List<Channel> channelHistory = null;
        // Only last-played mode supplies a channel list, the reversed play history; otherwise the
        // factory receives null.
        if (lastPlayedMode) {
            channelHistory = playerFrontendController.getReversedChannelHistory();
        }
        ArrayList<RadioListItem> radioListItems = radioListItemFactory.createOrUpdateRadioListItemsOnUpdateChannels(data, channelHistory);
        adapter.setRadioListItems(radioListItems);
    }

    @Override
    public void onUpdateGuiPlayerState(GuiPlayerState guiState) {
        guiPlayingState = guiState;
        adapter.onUpdateGuiPlayerState(guiState);
    }

    @Override
    public void onUpdateSelectedChannelCategoryID(PlayerFrontendData data) {
        Log.i(TAG, "updateSelectedChannelCategoryID: "+data.getSelectedChannelCategoryId());
        // The filter and adapter category are set here and then set again from the same data by
        // initOrReloadChannels.
        radioListItemFactory.setCategoryFilter(data.getSelectedChannelCategoryId() != null);
        adapter.setSelectedCategoryId(data.getSelectedChannelCategoryId());
        initOrReloadChannels(data);
    }

    @Override
    public void onUpdateSelectedChannel(Channel channel) {
        // A null channel is forwarded as a null id, so the adapter receives the case with no
        // selected channel.
        String channelId = channel == null ? null : channel.getID();
        Log.i(TAG, "updateSelectedChannel: " + channelId);
        adapter.onUpdateSelectedChannelId(channelId);
    }

    @Override
    public void onUpdateSelectedTag(PlayerFrontendData data) {
        initOrReloadChannels(data);
    }

    @Override
    public void onPlayerError() {
        adapter.notifyDataSetChanged();
    }
}
