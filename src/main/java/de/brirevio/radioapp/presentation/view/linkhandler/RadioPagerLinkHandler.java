/*
 * Opens a RadioPagerFragment for radiopager links, passing the link's arguments through. It tracks
 * the channels screen, the same screen name HomeLinkHandler reports. Unlike the home handler, it
 * uses the base replacement, so the pager goes onto the back stack. A repeated link is ignored
 * while the pager is on top.
 */
package de.brirevio.radioapp.presentation.view.linkhandler;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import de.ralnelin.applinks.AppLink;
import de.brirevio.radioapp.domain.model.ScreenTracking;
import de.brirevio.radioapp.presentation.view.fragment.RadioPagerFragment;

/***
 * AppLink Handler for displaying radio pager view
 *
 */
public class RadioPagerLinkHandler extends FragmentLinkHandler {

  public static final String LINK_TYPE = "radiopager";

  public RadioPagerLinkHandler(@NonNull FragmentManager fragmentManager) {
    super(fragmentManager, LINK_TYPE);
  }

  @Override
  protected @NonNull ScreenTracking getScreenTracking(@NonNull AppLink appLink, @NonNull Bundle args) {
    return new ScreenTracking(ScreenTracking.SCREEN_NAME__CHANNELS);
  }

  @Override
  protected Fragment createFragment(AppLink appLink, Bundle args) {
    final RadioPagerFragment fragment = new RadioPagerFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected String getTag(AppLink appLink) {
    return LINK_TYPE;
  }
}
