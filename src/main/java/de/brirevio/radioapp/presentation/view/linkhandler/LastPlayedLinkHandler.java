/*
 * Opens the radio list in last-played mode for lastplayed links. The screen is tracked as the
 * recently-played screen under the fixed tag lastplayed.
 */
package de.brirevio.radioapp.presentation.view.linkhandler;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import de.ralnelin.applinks.AppLink;
import de.brirevio.radioapp.domain.model.ScreenTracking;
import de.brirevio.radioapp.presentation.presenter.RadioListPresenter;
import de.brirevio.radioapp.presentation.view.fragment.RadioListFragment;

public class LastPlayedLinkHandler extends FragmentLinkHandler {

  public static final String LINK_TYPE = "lastplayed";
  public static final String FRAGMENT_TAG = LINK_TYPE;

  public LastPlayedLinkHandler(@NonNull FragmentManager fragmentManager) {
    super(fragmentManager, LINK_TYPE);
  }

  @Override
  protected @NonNull ScreenTracking getScreenTracking(@NonNull AppLink appLink, @NonNull Bundle args) {
    return new ScreenTracking(ScreenTracking.SCREEN_NAME__RECENTLY_PLAYED);
  }

  @Override
  protected Fragment createFragment(AppLink appLink, Bundle args) {
    RadioListFragment fragment = new RadioListFragment();
    // The flag is set in the link's arguments to switch the shared RadioListFragment class into
    // last-played mode. The fixed tag keeps this list apart from the category lists, whose tags
    // start with category.
    args.putBoolean(RadioListPresenter.Companion.getARGUMENT_LASTPLAYED_MODE(), true);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected String getTag(AppLink appLink) {
    return FRAGMENT_TAG;
  }

}
