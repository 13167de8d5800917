package de.brirevio.radioapp.presentation.presenter.impl;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import de.ralnelin.android.lang.StringUtils;
import de.brirevio.radioapp.controller.PlayerFrontendController;
import de.brirevio.radioapp.controller.songinfo.MultiSongInfoDispatcher;
import de.brirevio.radioapp.controller.songinfo.MultiSongInfoDispatcherClient;
import de.brirevio.radioapp.domain.model.Channel;
import de.brirevio.radioapp.domain.model.GuiPlayerState;
import de.brirevio.radioapp.domain.model.PlayerFrontendData;
import de.brirevio.radioapp.domain.model.SongInfo;
import de.brirevio.radioapp.presentation.presenter.BaseActivityPresenter;
import de.brirevio.radioapp.presentation.presenter.ChannelPagerPresenter;
import de.brirevio.radioapp.presentation.view.adapter.ChannelAdapter;
import de.brirevio.radioapp.presentation.view.transformer.ChannelPageTransformer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * {@link ChannelPagerPresenter} implementation
 */
public class ChannelPagerPresenterImpl extends BaseActivityPresenter implements ChannelPagerPresenter, PlayerFrontendController.PlayerFrontendControllerClient, MultiSongInfoDispatcherClient {

  private static final String TAG = "PlayerContPresenterImpl";

  /**
   * Shared model controller
   */
  private PlayerFrontendController playerFrontendController;

  /**
   * The viewpager holding all the channel views
   */
  private ViewPager channelViewPager;
  /**
   * The adapter to use with the viewpager
   */
  private ChannelAdapter channelAdapter;

  /**
   * Holds the currently selected channel
   */
  private Channel currentlySelectedChannel;

  /**
   * The client connector for the multi-song info service
   */
  protected MultiSongInfoDispatcher multiSongInfoDispatcher;

  /**
   * Holds the collection of channels for which to obtain the currently playing songinfos
   */
  private List<Channel> requiredSongInfoChannels;

  public ChannelPagerPresenterImpl(PlayerFrontendController playerFrontendController, MultiSongInfoDispatcher multiSongInfoDispatcher) {
    this.playerFrontendController = playerFrontendController;
    this.multiSongInfoDispatcher = multiSongInfoDispatcher;
  }

  @Override
  public void initView(@NonNull View target) {
    channelViewPager = (ViewPager) target;

    // The adapter outlives the view and is reused when the view is rebuilt; only destroyView drops
    // it.
    if (channelAdapter == null) {
      channelAdapter = new ChannelAdapter(target.getContext());
      channelAdapter.setOnChannelClickListener(channelClickListener);
    }
    channelViewPager.setAdapter(channelAdapter);
    channelViewPager.setPageTransformer(false, new ChannelPageTransformer());

  }

  @Override
  public void onCreate(Bundle savedInstanceState, Bundle persistentState) {
  }

  @Override
  public void onResume() {
    // Clients are registered only between onResume and onPause, so no callbacks arrive while the
    // screen is hidden.
    this.playerFrontendController.registerClient(this);
    this.multiSongInfoDispatcher.registerClient(this);
  }

  @Override
  public void onPause() {
    this.playerFrontendController.unregisterClient(this);
    this.multiSongInfoDispatcher.unregisterClient(this);
  }

  @Override
  public void onDestroy() {
    // NOOP
  }

  @Override
  public void destroyView() {
    if (channelAdapter != null) {
      channelAdapter.setOnChannelClickListener(null);
      channelAdapter = null;
    }
    if (channelViewPager != null) {
      // Drop the listener before releasing the pager, so swipes no longer drive the player.
      channelViewPager.removeOnPageChangeListener(pageChangeListener);
      channelViewPager = null;
    }
  }

  // **********************************************************************************************
  // region PlayerFrontendControllerClient
  // **********************************************************************************************

  @Override
  public void onUpdateSelectedChannel(@NonNull Channel channel) {
    // NOOP
  }

  @Override
  public void onUpdateGuiPlayerState(@NonNull GuiPlayerState state) {
    Log.i(TAG,"onUpdateGuiPlayerState: " + state);
    updatePlayerViews(state);
  }

  @Override
  public void onUpdateSelectedTag(@NonNull PlayerFrontendData playerFrontendData) {
    // NOOP
  }

  @Override
  public void onUpdateSelectedChannelCategoryID(@NonNull PlayerFrontendData playerFrontendData) {
    initOrReloadChannels(playerFrontendData);
  }

  @Override
  public void onPlayerError() {
    Log.e(TAG,"onPlayerError");
  }

  // **********************************************************************************************
  // endregion
  // **********************************************************************************************

  private ChannelAdapter.OnChannelClickListener channelClickListener = new ChannelAdapter.OnChannelClickListener() {
    @Override
    public void onChannel(Channel channel) {
      onPlayPauseButtonClick(channel);
    }
  };

  /**
   * Inits (or) reloads the channels + metadata
   *
   * @param playerFrontendData a data object containing a list of channels and a list of tags
   */
  @Override
  public void initOrReloadChannels(PlayerFrontendData playerFrontendData) {
    Log.i(TAG, "initOrReloadChannels");

    // Keep the existing selection across reloads; otherwise use the channel that is playing now.
    if (currentlySelectedChannel == null) {
      currentlySelectedChannel = getPlayingChannel();
      if (currentlySelectedChannel == null) {
        currentlySelectedChannel = playerFrontendController.getMainChannel();
      }
    }

    // create a copy
    final List<Channel> channels = new ArrayList<>();
    channels.addAll(playerFrontendData.getChannels());

    Set<String> ids = new TreeSet<>();

    for (Channel channel : channels) {
      if (channel != null && channel.getID() != null) {
        ids.add(channel.getID());
      }
    }

    // An empty list leaves the pager and the selection untouched; the song-info request is still
    // renewed below.
    if (channels.size() > 0) {
      boolean found = true;
      int currentIndex = 0;

      if (currentlySelectedChannel == null) {
        currentlySelectedChannel = channels.get(0); //take first channel if not active
        currentIndex=0;
      } else {
        Integer channelPosition = getChannelPosition(channels, currentlySelectedChannel);
        if (channelPosition != null) {
          currentIndex = channelPosition;
        } else {
          found = false;
        }
      }

      // If the selected channel is no longer in the list, fall back to the first channel;
      // currentIndex is still 0 here.
      if (!found) {
        currentlySelectedChannel = channels.get(0);
      }

      Log.i(TAG, "Channels -> Index Current: " + currentIndex + " / Count: " + channels.size());

      // Without a view the pager is still moved below, and that reads the adapter's channels.
      if (channelAdapter != null) {
        channelAdapter.setChannels(channels);
      }

      setChannelPagerIndex(currentIndex);
    }


    updateRequiredSongInfoChannel();
  }

  /**
   * Updates the required songinfo channel to the currently selected one
   */
  private void updateRequiredSongInfoChannel() {
    // Song infos are only requested for the selected channel. The dispatcher reads this list back
    // through getRequiredSongInfoChannels.
    requiredSongInfoChannels = Collections.singletonList(currentlySelectedChannel);
    multiSongInfoDispatcher.notifyRequiredSongInfosChanged(this);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  @Nullable
  public List<Channel> getRequiredSongInfoChannels() {
    return requiredSongInfoChannels;
  }

  /**
   * Gets a channel's position
   *
   * @param channels list of channels to search
   * @param channel channel for which to find the position
   * @return index of the given channel in the given list, or null if it is not contained
   */
  public Integer getChannelPosition(List<Channel> channels, Channel channel) {
    // Channels are matched by ID, not by instance, and the first match wins. The searched channel
    // and its ID must not be null.
    if (channels != null) {
      for (int i = 0; i < channels.size(); i++) {
        if (channel.getID().equals(channels.get(i).getID())) {
          return i;
        }
      }
    }
    return null;
  }

  /**
   * Detaches the page change listener, resets the adapter and moves the
   * channel view pager to the given channel index near the middle of the
   * pager range. Afterwards the page change listener is attached again.
   *
   * @param currentIndex index of the channel within the adapter's channel list
   */
  public void setChannelPagerIndex(int currentIndex) {
    // Pick a page near position 100 whose index is a multiple of the channel count, then add the
    // channel index. Example: 7 channels gives 100 - 100 % 7 = 98, so index 3 lands on page 101,
    // and 101 % 7 == 3. With more than 100 channels, 100 % size is 100, so the base is 0. The
    // adapter must hold at least one channel, because a count of zero divides by zero.
    int centerIndex = 100 - 100 % channelAdapter.getChannels().size();

    centerIndex = centerIndex + currentIndex;

    // Detach the listener while jumping, so the jump does not reach onPageSelected and call
    // moveToChannel again.
    channelViewPager.removeOnPageChangeListener(pageChangeListener);
    // Setting the adapter again makes the pager pick up the new channel list before the jump.
    channelViewPager.setAdapter(channelAdapter);
    channelViewPager.setCurrentItem(centerIndex, false);
    // Reattach only after the jump, so only swipes by the user change the selection.
    channelViewPager.addOnPageChangeListener(pageChangeListener);
  }

  /**
   * Handle page changes of the channel viewpager.
   * Update the currently selected channel
   */
  private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {

    @Override
    public void onPageSelected(int position) {
      if (channelAdapter != null) {
        // position is a pager page, not a list index; the adapter maps it to a channel.
        Channel channel = channelAdapter.getItem(position);

        if (channel != null) {
          currentlySelectedChannel = channel;

          if (currentlySelectedChannel != null) {
              playerFrontendController.moveToChannel(currentlySelectedChannel.getID());
          }
          updateRequiredSongInfoChannel();
        }
      }
    }
  };

  private void playCurrentChannel() {
    Log.i(TAG, "playCurrentChannel");
    play(currentlySelectedChannel);
  }

  private void play(Channel channel) {
    if (channel == null) {
      Log.e(TAG, "play(channel) - channel is null");
      return;
    }
    Log.i(TAG, "play " + channel.getName());
    playWithoutAdd(channel);
  }

  private void playWithoutAdd(Channel channel) {
    Log.i(TAG, "play " + channel.getName());
    // The view shows buffering as soon as play is requested, before the controller reports a
    // state.
    updatePlayerViews(GuiPlayerState.PLAY_REQUESTED_OR_BUFFERING_OR_PREPARING);
    playerFrontendController.play(channel.getID());
  }

  private void stopPlayer() {
    Log.i(TAG, "stopPlayer()");
    updatePlayerViews(GuiPlayerState.STOP);
    playerFrontendController.stop();
  }

  public void updatePlayerViews(GuiPlayerState playerState) {
    Log.i(TAG, "updatePlayerViews: isPlaying: " + playerState);

    // STOP clears the playing mark on every channel; any other state only updates the selected
    // channel.
    if (playerState == GuiPlayerState.STOP) {
      channelAdapter.setPlayingStateToAll(false);
    } else {
      channelAdapter.setPlayingState(currentlySelectedChannel, playerState.isPlaying());
    }
  }

  /**
   * Updates the SongInfo for a specific channel fetching the data from the MultiSongInfoDispatcher
   *
   * @param channel the channel to update
   * @param isplaying whether the channel is shown as playing
   */
  private void updateSongInfo(Channel channel, boolean isplaying) {
    SongInfo info = multiSongInfoDispatcher.getCurrentSongInfo(channel.getChannelLinkName());
    channelAdapter.updateSonginfo(channel, info, isplaying);
  }

  /**
   * general button click handler
   *
   * @param channel the clicked channel
   */
  private void onPlayPauseButtonClick(Channel channel) {
    Log.i(TAG, "onPlayPauseButtonClick: " + channel.getName());

    Channel playingChannel = getPlayingChannel();

    // Tapping the channel that is playing right now stops it. Tapping any other channel, or
    // tapping while stopped, plays the tapped one.
    if (!playerFrontendController.isStopped() && playingChannel != null && channel.getID().equals(playingChannel.getID())) {
      Log.i(TAG, "onPlayPauseButtonClick: stopping");
      stopPlayer();
      updateSongInfo(channel, false);
    } else {
      play(channel);
      updateSongInfo(channel, true);
    }
  }

  @Override
  public void onPlayChannel(@NonNull Channel channel, boolean b) {
    changeToChannel(channel);
    updateSongInfo(channel, true);
  }

  @Override
  public void onMoveToChannel(Channel channel) {
    changeToChannel(channel);
    // After a move, the song info is shown as playing only while the player is not stopped.
    if(playerFrontendController.isStopped()) {
      updateSongInfo(channel, false);
    } else {
      updateSongInfo(channel, true);
    }
  }

  public void changeToChannel(Channel channel) {
    // Null channels and the channel already selected are ignored. Channels missing from the
    // adapter's list leave the selection unchanged.
    if (channel != null && (currentlySelectedChannel == null || !(currentlySelectedChannel.getID().equals(channel.getID())))) {
      if (channelAdapter != null) {
        List<Channel> channels = channelAdapter.getChannels();
        if (channels != null) {
          Integer position = getChannelPosition(channels, channel);
          if (position != null) {
            currentlySelectedChannel = channel;
            setChannelPagerIndex(position);
            updateRequiredSongInfoChannel();
          }
        }
      }
    }
  }

  private Channel getPlayingChannel() {
    return playerFrontendController.getPlayingChannel();
  }

  @Override
  public void onReceiveData(@Nullable SongInfo info) {
    // Song info is applied only if it belongs to the playing channel (link names compared ignoring
    // case) and the player is not stopped.
    if(info == null) return;

    final Channel playingChannel = getPlayingChannel();
    final String channelLinkName = playingChannel == null ? null : playingChannel.getChannelLinkName();
    if (StringUtils.isFilled(channelLinkName)) {
      if (channelLinkName.equalsIgnoreCase(info.getChannel())) {
        // is the player stopped?
        if(!playerFrontendController.isStopped()) {
          channelAdapter.updateSonginfo(playingChannel, info, true);
        }
      }
    }
  }

  @Override
  public void onRestoreInstanceState(Bundle savedInstanceState) {

  }

  @Override
  public void onSaveInstanceState(Bundle outState) {

  }
}
