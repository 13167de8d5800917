/*
 * Handles news links by opening a NewsAndPromotionsListFragment with the link's arguments, tracked
 * as the news screen. With the fixed tag news, the base class ignores a repeated news link while
 * that list is on top. Otherwise the replacement is added to the back stack.
 */
package de.brirevio.radioapp.presentation.view.linkhandler;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import de.ralnelin.applinks.AppLink;
import de.brirevio.radioapp.domain.model.ScreenTracking;
import de.brirevio.radioapp.presentation.view.fragment.NewsAndPromotionsListFragment;

public class NewsLinkHandler extends FragmentLinkHandler {

  public static final String LINK_TYPE = "news";

  public NewsLinkHandler(@NonNull FragmentManager fragmentManager) {
    super(fragmentManager, LINK_TYPE);
  }

  @Override
  protected ScreenTracking getScreenTracking(AppLink appLink, Bundle args) {
    return new ScreenTracking(ScreenTracking.SCREEN_NAME__NEWS);
  }

  @Override
  protected Fragment createFragment(AppLink appLink,  Bundle args) {
    NewsAndPromotionsListFragment fragment = new NewsAndPromotionsListFragment();
    fragment.setArguments(args);

    return fragment;
  }

  @Override
  protected String getTag(AppLink appLink) {
    return LINK_TYPE;
  }

}
