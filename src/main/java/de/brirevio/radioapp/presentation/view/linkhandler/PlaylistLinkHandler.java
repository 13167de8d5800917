/*
 * Handles playlist links in two ways. A link whose content link names a known channel opens
 * PlaylistDetailFragment with that channel, and the channel name as title. Any other link opens
 * PlaylistSelectionFragment. Tracking always reports the playlist screen and adds the content link
 * as playlistID when it is present.
 */
package de.brirevio.radioapp.presentation.view.linkhandler;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import de.ralnelin.android.lang.StringUtils;
import de.ralnelin.applinks.AppLink;
import de.brirevio.radioapp.controller.PlayerFrontendController;
import de.brirevio.radioapp.domain.model.Channel;
import de.brirevio.radioapp.domain.model.ScreenTracking;
import de.brirevio.radioapp.domain.model.ViewArguments;
import de.brirevio.radioapp.presentation.view.fragment.PlaylistDetailFragment;
import de.brirevio.radioapp.presentation.view.fragment.PlaylistSelectionFragment;

/**
 * AppLink Handler for displaying playlists
 *
 */
public class PlaylistLinkHandler extends FragmentLinkHandler {

  public static final String LINK_TYPE = "playlist";
  public static final String TRACKING_PARAM_PLAYLIST_ID = "playlistID";

  private final PlayerFrontendController playerFrontendController;

  public PlaylistLinkHandler(@NonNull FragmentManager fragmentManager, PlayerFrontendController playerFrontendController) {
    super(fragmentManager, LINK_TYPE);
    this.playerFrontendController = playerFrontendController;
  }

  @Override
  protected ScreenTracking getScreenTracking(AppLink appLink, Bundle args) {
    String playlistID = appLink.getContentLink();

    ScreenTracking screenTracking = new ScreenTracking(ScreenTracking.SCREEN_NAME__PLAYLIST);
    if (StringUtils.isFilled(playlistID)) {
      screenTracking.createParams().putString(TRACKING_PARAM_PLAYLIST_ID, playlistID);
    }
    return screenTracking;
  }

  @Override
  protected Fragment createFragment(AppLink appLink, Bundle args) {
    Fragment fragment;

    if (appLink != null && StringUtils.isFilled(appLink.getContentLink())) {
      String channelID = appLink.getContentLink();
      // The content link is looked up as a channel link name, the same way PlayLinkHandler matches
      // channels.
      Channel channel = playerFrontendController.getChannelByLinkName(channelID);

      if (channel != null) {
        fragment = new PlaylistDetailFragment();
        // Arguments are attached before the channel values are written. The later puts still reach
        // the fragment because it holds this same bundle object.
        fragment.setArguments(args);

        // fill args with channel
        args.putString(ViewArguments.CHANNEL, channelID);
        // The channel name is stored under VIEW_TITLE, the key WebFragment reads as its toolbar
        // headline.
        args.putString(ViewArguments.VIEW_TITLE, channel.getName());
        return fragment;
      }
    }

    fragment = new PlaylistSelectionFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected String getTag(AppLink appLink) {
    if (appLink != null && StringUtils.isFilled(appLink.getContentLink())) {
      // All channels share the single tag playlist_detail. While any playlist detail is on top, a
      // link to another channel's playlist is therefore ignored by the base class.
      return "playlist_detail";
    } else {
      return LINK_TYPE;
    }
  }

}
