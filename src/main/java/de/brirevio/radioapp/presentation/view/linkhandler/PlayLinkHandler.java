/*
 * Handles play links without touching fragments. It treats the link's content link as a channel
 * link name, finds the first channel with that name in the player controller's list, and starts
 * playback of that channel's ID. Links marked as coming from a push notification start without the
 * prestream. The method returns true only when a match was found and playback requested; every
 * other path logs and returns false.
 */
package de.brirevio.radioapp.presentation.view.linkhandler;

import android.os.Bundle;
import android.util.Log;

import de.ralnelin.android.lang.StringUtils;
import de.ralnelin.applinks.AppLink;
import de.ralnelin.applinks.BaseOpenLinkHandler;
import de.brirevio.radioapp.controller.PlayerFrontendController;
import de.brirevio.radioapp.domain.model.Channel;

import java.util.List;

import static de.brirevio.radioapp.domain.model.AppLink.LINK_ORIGIN;
import static de.brirevio.radioapp.domain.model.AppLink.LINK_ORIGIN__PUSH;

/***
 * AppLink Handler that directly switches to a specific radio channel
 */
public class PlayLinkHandler extends BaseOpenLinkHandler {

  public static final String LINK_TYPE = "play";
  public static final String TAG = "PlayLinkHandler";

  private final PlayerFrontendController playerFrontendController;

  public PlayLinkHandler(PlayerFrontendController playerFrontendController) {
    super(LINK_TYPE);
    this.playerFrontendController = playerFrontendController;
  }

  @Override
  public boolean doOpenLink(AppLink appLink) {
    if (appLink != null && StringUtils.isFilled(appLink.getContentLink())) {
      String channelID = appLink.getContentLink();
      if (StringUtils.isFilled(channelID)) {
        List<Channel> allChannels = playerFrontendController.getAllChannels();
        if (allChannels != null) {
          for (Channel channel : allChannels) {
            // Matching compares against the channel link name, not the channel ID; the ID is only
            // used to start playback.
            if (channel != null && channelID.equals(channel.getChannelLinkName())) {
              if (isPushDeepLink(appLink)) {
                // if user clicked on notification, there should be NO prestream
                playerFrontendController.playWithoutPrestream(channel.getID());
              } else {
                playerFrontendController.play(channel.getID());
              }
              // Stops at the first match, so if link names repeat, the earliest channel in the
              // list is played.
              return true;
            }
          }
        }
      }
    }

    // Reached on a null link, an empty content link, a null channel list or no matching channel.
    // The same message is logged in every one of these cases.
    Log.e(TAG, "Channel ID missing");
    return false;
  }

  /**
   * @return true if link is opened by PushService - (from notification) else false.
   */
  private boolean isPushDeepLink(AppLink appLink) {
    Bundle bundle = appLink.getArguments();
    // A push origin requires LINK_ORIGIN in the arguments with the value LINK_ORIGIN__PUSH.
    // Missing arguments or any other origin count as a normal link.
    return bundle != null && bundle.containsKey(LINK_ORIGIN) &&
            LINK_ORIGIN__PUSH.equals(bundle.getString(LINK_ORIGIN));
  }


}
