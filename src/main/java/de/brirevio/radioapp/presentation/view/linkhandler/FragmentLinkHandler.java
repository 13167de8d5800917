/*
 * Base class for link handlers that show a link's target by swapping the fragment in the
 * main_content container. doOpenLink takes the link's argument bundle and lets the subclass build
 * the fragment. It then attaches a ScreenTracking parcel under ViewArguments.TRACKING and replaces
 * the container content under the subclass's tag. The replacement is skipped if the fragment
 * already shown there is the one registered under that tag. Subclasses supply the fragment, the
 * tracking object and the tag, and may override replacement and back-stack behaviour.
 */
package de.brirevio.radioapp.presentation.view.linkhandler;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.ralnelin.applinks.AppLink;
import de.ralnelin.applinks.AppLinkHandler;
import de.ralnelin.applinks.BaseOpenLinkHandler;
import de.ralnelin.applinks.matcher.AppLinkTypeMatcher;
import de.brirevio.radioapp.R;
import de.brirevio.radioapp.domain.model.ScreenTracking;
import de.brirevio.radioapp.domain.model.ViewArguments;

/***
 *
 *  Note that by default, replaces the root Fragment shown in the main activity.
 *  Extend this class to perform custom actions on application links.
 */
public abstract class FragmentLinkHandler extends BaseOpenLinkHandler implements AppLinkHandler {

  private static final String TAG = "FragmentLinkHandler";

  /**
   * Manager whose main_content container is replaced. It is also exposed to subclasses for
   * back-stack work.
   */
  private FragmentManager fragmentManager;

  public FragmentLinkHandler(@NonNull FragmentManager fragmentManager, @NonNull String linkType) {
    super(linkType);
    this.fragmentManager = fragmentManager;
  }

  public FragmentLinkHandler(@NonNull FragmentManager fragmentManager, AppLinkTypeMatcher typeMatcher) {
    super(typeMatcher);
    this.fragmentManager = fragmentManager;
  }

  public FragmentManager getFragmentManager() {
    return fragmentManager;
  }

  @Override
  protected boolean doOpenLink(final AppLink appLink) {
    final Bundle args = parseViewArguments(appLink);
    final Fragment fragment = createFragment(appLink, args);

    if (fragment != null) {
      // Tracking is added before the replacement, so the fragment's arguments already hold the
      // tracking parcel when the fragment is attached.
      addScreenTracking(appLink, fragment);
      replaceFragment(fragment, getTag(appLink));
    }

    // The link counts as handled even when createFragment returned null and nothing was shown.
    return true;
  }

  private void addScreenTracking(AppLink appLink, Fragment fragment) {

    Bundle fragmentArgs = fragment.getArguments();
    // A fresh bundle is only a fallback. Every handler here sets the link arguments on its
    // fragment, so tracking normally lands in that same bundle.
    if (fragmentArgs == null) {
      fragmentArgs = new Bundle();
    }
    ScreenTracking tracking = getScreenTracking(appLink, fragmentArgs);

    // insert screenname from AppLink ViewArguments, if exists
    if (appLink.getArguments() != null && appLink.getArguments().containsKey(ViewArguments.SZM_TRACKING_KEY)) {
      // A SZM_TRACKING_KEY value carried by the link is copied into the tracking object's SZM
      // screen name.
      tracking.setSzmScreenName(appLink.getArguments().getString(ViewArguments.SZM_TRACKING_KEY));
    }

    fragmentArgs.putParcelable(ViewArguments.TRACKING, tracking);
    // Setting the arguments again is needed when a fresh bundle was created above.
    fragment.setArguments(fragmentArgs);
  }

  protected abstract @NonNull ScreenTracking getScreenTracking(@NonNull AppLink appLink, @NonNull Bundle args);


  protected abstract @Nullable String getTag(AppLink appLink);


  /**
   * Default implementation replaces the main content Fragment.
   * Overwrite to customize Fragment replacement.
   */
  protected void replaceFragment(Fragment fragment, String tag) {
    // check if fragment already is in foreground
    Fragment topFragment = fragmentManager.findFragmentById(R.id.main_content);
    // With a null tag there is nothing to look up, so newFragment stays null and the link is never
    // skipped.
    Fragment newFragment = (tag != null) ? fragmentManager.findFragmentByTag(tag) : null;
    // The skip compares the current top fragment with the one already registered under the tag,
    // not with the newly built fragment. For example, a second chat link while chat is shown finds
    // that same instance and is ignored.
    boolean newTopFragmentMatches = isSkipReplaceFragment(topFragment, newFragment);

    if (newTopFragmentMatches) {
      Log.w(TAG, "replaceFragment: Link matches current fragment tag - IGNORE LINK");
      return;
    }

    FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.replace(R.id.main_content, fragment, tag);

    if (addFragmentToBackStack()) {
      transaction.addToBackStack(tag);
    }

    // Lets the replacement proceed even after the activity state has been saved, where commit
    // would throw. The change may then be lost if that saved state is restored.
    transaction.commitAllowingStateLoss();
  }

  private boolean isSkipReplaceFragment(Fragment topFragment, Fragment newFragment) {
    return topFragment != null && topFragment.equals(newFragment);
  }

  protected Bundle parseViewArguments(AppLink appLink) {
    Bundle args = appLink.getArguments();

    // Returns the link's own bundle rather than a copy. Subclasses that put values into args
    // therefore also change the AppLink's arguments.
    return args == null ? new Bundle() : args;
  }


  protected abstract Fragment createFragment(AppLink appLink, Bundle args);


  /**
   * By default, adds fragment to backstack.
   * Overwrite to omit adding fragment to backstack.
   */
  protected boolean addFragmentToBackStack() {
    return true;
  }



}
