/*
 * Handles category links by opening a RadioListFragment with the link's arguments. The screen is
 * tracked as the channels screen, with the category mode added as a parameter. The same category
 * mode is folded into the fragment tag, so each mode gets its own tag. The base class can then
 * tell whether that particular mode is already on top.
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

public class CategoryLinkHandler extends FragmentLinkHandler {

  public static final String LINK_TYPE = "category";
  public static final String TRACKING_PARAM_CATEGORY = "channelGroup";

  public CategoryLinkHandler(@NonNull FragmentManager fragmentManager) {
    super(fragmentManager, LINK_TYPE);
  }

  @Override
  protected ScreenTracking getScreenTracking(AppLink appLink, Bundle args) {
    ScreenTracking screenTracking = new ScreenTracking(ScreenTracking.SCREEN_NAME__CHANNELS);
    // args is never null here because the base class substitutes an empty bundle. If the link
    // carries no category mode, a null value is stored under channelGroup.
    screenTracking.createParams().putString(TRACKING_PARAM_CATEGORY, args.getString(RadioListPresenter.Companion.getARGUMENT_CATEGORY_MODE()));
    return screenTracking;
  }

  @Override
  protected Fragment createFragment(AppLink appLink, Bundle args) {
    RadioListFragment fragment = new RadioListFragment();
    fragment.setArguments(args);

    return fragment;
  }

  @Override
  protected String getTag(AppLink appLink) {
    final Bundle args = appLink.getArguments();
    String categoryMode = null;

    if (args != null) {
      categoryMode = args.getString(RadioListPresenter.Companion.getARGUMENT_CATEGORY_MODE());
    }

    // For example, mode "pop" gives the tag "category_pop", while no arguments or no mode gives
    // just "category".
    return LINK_TYPE + (categoryMode == null ? "" : ("_" + categoryMode));
  }

}
