/*
 * Opens the TV text detail screen for app links of type "text", copying the link's arguments and
 * its content link into the intent extras.
 */
package de.brirevio.radioapp.tv.linkhandler;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import de.ralnelin.applinks.AppLink;
import de.ralnelin.applinks.BaseOpenLinkHandler;
import de.brirevio.radioapp.tv.TVTextDetailActivity;

import java.lang.ref.WeakReference;

public class TVTextDetailLinkHandler extends BaseOpenLinkHandler {

  private static final String LINK_TYPE = "text";
  private WeakReference<Activity> activityWeakReference;

  public TVTextDetailLinkHandler(Activity currentActivity) {
    super(LINK_TYPE);
    activityWeakReference = new WeakReference<>(currentActivity);
  }

  @Override
  protected boolean doOpenLink(@NonNull AppLink applink) {
    Activity currentActivity = activityWeakReference.get();
    // Unlike the settings handler, this one reports the link as not handled when the activity has
    // been collected.
    if (currentActivity == null) {
      return false;
    }
    Intent intent = new Intent(currentActivity, TVTextDetailActivity.class);

    if (applink.getArguments() != null) {
      intent.putExtras(applink.getArguments());
    }

    // Because it is put after the arguments, this value replaces any argument with the same key.
    intent.putExtra(TVTextDetailActivity.EXTRA_CONTENT, applink.getContentLink());
    currentActivity.startActivity(intent);

    return true;
  }
}
