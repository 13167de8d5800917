/*
 * Dagger factory that builds an AdaptiveViewController from an AppCompatActivity provider. get
 * asks the provider for an activity on every call and passes it to the constructor. create wraps a
 * provider in a factory, and newAdaptiveViewController builds the controller directly from an
 * activity the caller already has.
 */
package de.brirevio.radioapp.view;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdaptiveViewController_Factory implements Factory<AdaptiveViewController> {
  private final Provider<AppCompatActivity> activityProvider;

  public AdaptiveViewController_Factory(Provider<AppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public AdaptiveViewController get() {
    return provideInstance(activityProvider);
  }

  public static AdaptiveViewController provideInstance(
      Provider<AppCompatActivity> activityProvider) {
    return new AdaptiveViewController(activityProvider.get());
  }

  public static AdaptiveViewController_Factory create(
      Provider<AppCompatActivity> activityProvider) {
    return new AdaptiveViewController_Factory(activityProvider);
  }

  public static AdaptiveViewController newAdaptiveViewController(AppCompatActivity activity) {
    return new AdaptiveViewController(activity);
  }
}
