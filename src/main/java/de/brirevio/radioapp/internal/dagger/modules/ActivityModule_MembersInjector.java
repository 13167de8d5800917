/*
 * Runs the provide methods of an ActivityModule instance through Dagger's members-injection path.
 * injectMembers takes the activity from its single provider and passes it to
 * provideActivityReference, then calls the snackbar and prestream provide methods, which take no
 * arguments.
 */
package de.brirevio.radioapp.internal.dagger.modules;

import android.app.Activity;

import dagger.MembersInjector;

import de.brirevio.radioapp.presentation.presenter.AdvertisementPresenter;
import de.brirevio.radioapp.presentation.presenter.SnackbarPresenter;
import de.brirevio.radioapp.presentation.view.controller.ActivityReference;

import javax.inject.Provider;

public final class ActivityModule_MembersInjector implements MembersInjector<ActivityModule> {
  private final Provider<Activity> activityArgProvider;

  public ActivityModule_MembersInjector(Provider<Activity> activityArgProvider) {
    this.activityArgProvider = activityArgProvider;
  }

  public static MembersInjector<ActivityModule> create(Provider<Activity> activityArgProvider) {
    return new ActivityModule_MembersInjector(activityArgProvider);
  }

  /**
   * The objects returned by the three calls are not kept here, so only the effects of the module
   * methods remain. The calls run in the order activity reference, snackbar, prestream.
   */
  @Override
  public void injectMembers(ActivityModule instance) {
    injectProvideActivityReference(instance, activityArgProvider.get());
    injectProvideSnackbarPresenter$app_regenbogen2Release(instance);
    injectProvidePrestreamPresenterImpl$app_regenbogen2Release(instance);
  }

  /**
   * These static helpers return the module's result unchanged and do not check it for null, unlike
   * the factory classes.
   */
  public static ActivityReference injectProvideActivityReference(ActivityModule instance,
      Activity activity) {
    return instance.provideActivityReference(activity);
  }

  public static SnackbarPresenter injectProvideSnackbarPresenter$app_regenbogen2Release(
      ActivityModule instance) {
    return instance.provideSnackbarPresenter$app_regenbogen2Release();
  }

  public static AdvertisementPresenter injectProvidePrestreamPresenterImpl$app_regenbogen2Release(
      ActivityModule instance) {
    return instance.providePrestreamPresenterImpl$app_regenbogen2Release();
  }
}
