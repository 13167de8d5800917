/*
 * Handles home links. If the back stack has entries, it pops all of them and shows no new
 * fragment. Otherwise it replaces the main content with the pager or list variant chosen by the
 * config, without adding a back-stack entry. A home link from a stacked screen therefore returns
 * to the content beneath the stack instead of building a new home fragment.
 */
package de.brirevio.radioapp.presentation.view.linkhandler;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import de.ralnelin.applinks.AppLink;
import de.brirevio.radioapp.domain.model.ScreenTracking;
import de.brirevio.radioapp.domain.model.config.Config;
import de.brirevio.radioapp.presentation.view.fragment.RadioListFragment;
import de.brirevio.radioapp.presentation.view.fragment.RadioPagerFragment;

/***
 * AppLink Handler for displaying home view
 *
 */
public class HomeLinkHandler extends FragmentLinkHandler {

  public static final String LINK_TYPE = "home";
  public static final String FRAGMENT_TAG = LINK_TYPE;
  private static final String TAG = "HomeLinkHandler";
  private final Config config;
  public HomeLinkHandler(@NonNull FragmentManager fragmentManager,
                         @NonNull Config config) {
    super(fragmentManager, LINK_TYPE);
    this.config = config;
  }

  @Override
  protected @NonNull ScreenTracking getScreenTracking(@NonNull AppLink appLink, @NonNull Bundle args) {
    return new ScreenTracking(ScreenTracking.SCREEN_NAME__CHANNELS);
  }

  @Override
  protected Fragment createFragment(AppLink appLink, Bundle args) {
    Fragment fragment;

    // The config decides the fragment class; both variants receive the link's arguments unchanged.
    if ( config.isHasPagerPlayer() ) {
      fragment = new RadioPagerFragment();
    } else {
      fragment = new RadioListFragment();
    }

    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void replaceFragment(Fragment fragment, String tag) {
    // When at least one entry was popped, the freshly built fragment is discarded and nothing
    // replaces the container.
    if (clearBackStack()) {
      Log.i(TAG, "cleared stack");
    } else {
      super.replaceFragment(fragment, tag);
    }
  }

  private boolean clearBackStack() {
    boolean cleared = false;

    FragmentManager fm = getFragmentManager();

    // removes all entries from backStack
    while (fm.getBackStackEntryCount() > 0) {
      // The immediate variant pops synchronously, so the count drops on each pass and the loop
      // ends. An asynchronous popBackStack would not lower the count within this loop.
      fm.popBackStackImmediate();

      cleared = true;
    }

    return cleared;
  }

  @Override
  protected boolean addFragmentToBackStack() {
    // No back-stack entry is added, so pressing back from home does not return to the screen the
    // home link replaced.
    return false;
  }

  @Override
  protected String getTag(AppLink appLink) {
    return LINK_TYPE;
  }
}
