/*
 * Handles favorites links by reusing SettingsFragment in favourites mode. The screen is tracked as
 * the favourites screen under the fixed tag favorites.
 */
package de.brirevio.radioapp.presentation.view.linkhandler;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import de.ralnelin.applinks.AppLink;
import de.brirevio.radioapp.domain.model.ScreenTracking;
import de.brirevio.radioapp.settings.SettingsFragment;
import de.brirevio.radioapp.settings.model.SettingsMode;

public class FavoritesLinkHandler extends FragmentLinkHandler {

  public static final String LINK_TYPE = "favorites";

  public FavoritesLinkHandler(@NonNull FragmentManager fragmentManager) {
    super(fragmentManager, LINK_TYPE);
  }

  @Override
  protected ScreenTracking getScreenTracking(AppLink appLink, Bundle args) {
    return new ScreenTracking(ScreenTracking.SCREEN_NAME__FAVOURITES);
  }

  @Override
  protected Fragment createFragment(AppLink appLink, Bundle args) {
    SettingsFragment fragment = new SettingsFragment();
    // The mode is written into the link's own argument bundle, which the fragment then receives.
    // Any settings mode the link already carried is overwritten.
    args.putString(SettingsFragment.EXTRA_SETTINGS_MODE, SettingsMode.FAVORITES_SETTINGS_MODE);
    fragment.setArguments(args);

    return fragment;
  }

  @Override
  protected String getTag(AppLink appLink) {
    return LINK_TYPE;
  }

}
