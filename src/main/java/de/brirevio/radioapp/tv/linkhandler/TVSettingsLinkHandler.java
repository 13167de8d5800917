/*
 * Opens the TV settings screen for app links of type "settings", starting it from the activity
 * passed in at construction.
 */
package de.brirevio.radioapp.tv.linkhandler;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import de.ralnelin.applinks.AppLink;
import de.ralnelin.applinks.BaseOpenLinkHandler;
import de.brirevio.radioapp.tv.TVSettingsActivity;

import java.lang.ref.WeakReference;

public class TVSettingsLinkHandler extends BaseOpenLinkHandler {

  private static final String LINK_TYPE = "settings";
  /**
   * Held weakly so this handler does not keep the activity from being garbage-collected.
   */
  private WeakReference<Activity> activityWeakReference;

  public TVSettingsLinkHandler(Activity currentActivity) {
    super(LINK_TYPE);
    activityWeakReference = new WeakReference<>(currentActivity);
  }

  @Override
  protected boolean doOpenLink(@NonNull AppLink applink) {
    Activity currentActivity = activityWeakReference.get();
    if (currentActivity != null) {
      Intent intent = new Intent(currentActivity, TVSettingsActivity.class);
      currentActivity.startActivity(intent);
    }
    // The link counts as handled even when the activity is gone and nothing was started.
    return true;
  }
}
