/*
 * Extends a library web-view fragment. Once its view exists, it pulls its tracking and toolbar
 * controllers from the application's component and reports a screen view. On each resume it sets
 * the toolbar headline from its arguments. Both steps read the fragment's argument bundle:
 * ViewArguments.TRACKING holds the screen-tracking object and ViewArguments.VIEW_TITLE holds the
 * headline. Web settings are adjusted to enable DOM storage and to bypass the cache.
 */
package de.brirevio.radioapp.presentation.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;

import de.brirevio.radioapp.controller.ToolbarController;
import de.brirevio.radioapp.domain.model.ScreenTracking;
import de.brirevio.radioapp.domain.model.ViewArguments;
import de.brirevio.radioapp.internal.dagger.provider.AppComponentProvider;
import de.brirevio.radioapp.tracking.base.TrackingController;

import javax.inject.Inject;

public class WebFragment extends de.ralnelin.webview.WebFragment {

  /**
   * Holds only the last title read from the arguments, refreshed on every resume.
   */
  private String toolbarHeadline;

  @Inject protected TrackingController trackingController;

  @Inject protected ToolbarController toolbarController;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Injection must come before trackScreen, which skips tracking while trackingController is
    // still null. Running here, before the first onResume, also gives initToolbarHeadline its
    // controller.
    inject();
    trackScreen();
  }

  private void trackScreen() {
    // Tracking is silently skipped when injection did not happen, for example when the application
    // context is not an AppComponentProvider. A missing argument bundle also returns quietly,
    // while a bundle without the tracking parcel is logged as an error.
    if (trackingController != null) {
      Bundle arguments = getArguments();
      if (arguments == null) return;
      ScreenTracking screenTracking = arguments.getParcelable(ViewArguments.TRACKING);
      if (screenTracking != null) {
        trackingController.trackScreen(screenTracking);
      } else {
        Log.e(TAG, "trackScreen screenTracking is null");
      }
    }
  }

  private void initToolbarHeadline() {
    Bundle args = getArguments();
    if (args != null) {
      toolbarHeadline = args.getString(ViewArguments.VIEW_TITLE);
      Log.w(this.getClass().getSimpleName(), "toolbarHeadline = " + toolbarHeadline);
      // A null title or a missing controller leaves the toolbar headline unchanged.
      if (toolbarHeadline != null && toolbarController != null) {
        toolbarController.updateHeadline(toolbarHeadline, this);
      }
    } else {
      Log.w(this.getClass().getSimpleName(), "No Arguments");
    }
  }

  private void inject() {
    Context context = getContext().getApplicationContext();
    // Only an application that exposes the component can inject. Otherwise both controllers stay
    // null, and the null checks turn tracking and headline updates into no-ops.
    if (context instanceof AppComponentProvider) {
      ((AppComponentProvider) context).getAppComponent().inject(this);
    }
  }

  @Override
  protected void updateWebSettings(WebSettings webSettings) {
    super.updateWebSettings(webSettings);
    webSettings.setDomStorageEnabled(true); // DOM Storage

    // LOAD_NO_CACHE makes every page load go to the network instead of reusing cached responses.
    webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Re-applied on every resume, so the headline is restored whenever the fragment returns to the
    // foreground.
    initToolbarHeadline();
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  public static class Builder {}
}
