/*
 * Opens a ChatFragment for chat links, passing the link's arguments through and tracking the chat
 * screen. Because the tag is fixed, the base class ignores a second chat link while the chat
 * fragment is on top instead of stacking another copy.
 */
package de.brirevio.radioapp.presentation.view.linkhandler;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import de.ralnelin.applinks.AppLink;
import de.brirevio.radioapp.domain.model.ScreenTracking;
import de.brirevio.radioapp.presentation.view.fragment.ChatFragment;

/***
 * AppLink Handler for displaying Chat view
 */
public class ChatLinkHandler extends FragmentLinkHandler {

  public static final String LINK_TYPE = "chat";

  public ChatLinkHandler(@NonNull FragmentManager fragmentManager) {
    super(fragmentManager, LINK_TYPE);
  }

  @Override
  protected ScreenTracking getScreenTracking(AppLink appLink, Bundle args) {
    return new ScreenTracking(ScreenTracking.SCREEN_NAME__CHAT);
  }

  @Override
  protected Fragment createFragment(AppLink appLink,  Bundle args) {
    ChatFragment fragment = new ChatFragment();
    fragment.setArguments(args);

    return fragment;
  }

  @Override
  protected String getTag(AppLink appLink) {
    return LINK_TYPE;
  }

}
