/*
 * Opens SettingsFragment in its default mode for settings links, tracked as the settings screen
 * under the fixed tag settings. It shares the fragment class with FavoritesLinkHandler, which
 * differs only in the mode value, tracking and tag.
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

public class SettingsLinkHandler extends FragmentLinkHandler {

  private static final String LINK_TYPE = "settings";

  public SettingsLinkHandler(@NonNull FragmentManager fragmentManager) {
    super(fragmentManager, LINK_TYPE);
  }

  @Override
  protected ScreenTracking getScreenTracking(AppLink appLink, Bundle args) {
    return new ScreenTracking(ScreenTracking.SCREEN_NAME__SETTINGS);
  }

  @Override
  protected Fragment createFragment(AppLink appLink, Bundle args) {
    SettingsFragment fragment = new SettingsFragment();
    // always set mode here to specify which view to display
    args.putString(SettingsFragment.EXTRA_SETTINGS_MODE, SettingsMode.DEFAULT_SETTINGS_MODE);
    // Any mode the link carried has been overwritten at this point. Because the tags differ, the
    // base class does not treat a settings instance and a favorites instance of SettingsFragment
    // as the same screen.
    fragment.setArguments(args);

    return fragment;
  }

  @Override
  protected String getTag(AppLink appLink) {
    return LINK_TYPE;
  }

}
