/*
 * Dagger factory that builds a DefaultOnGoingPresenter from an AppCompatActivity and AppSettings.
 * get() goes through provideInstance, which asks both Providers for values on each call, so each
 * get() creates a new presenter. create wraps the providers in a factory, and
 * newDefaultOnGoingPresenter builds a presenter from instances given directly.
 */
package de.brirevio.radioapp.presentation.view.ongoing;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;

import de.brirevio.radioapp.settings.model.AppSettings;

import javax.inject.Provider;

public final class DefaultOnGoingPresenter_Factory implements Factory<DefaultOnGoingPresenter> {
  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<AppSettings> appSettingsProvider;

  public DefaultOnGoingPresenter_Factory(Provider<AppCompatActivity> activityProvider,
      Provider<AppSettings> appSettingsProvider) {
    this.activityProvider = activityProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public DefaultOnGoingPresenter get() {
    return provideInstance(activityProvider, appSettingsProvider);
  }

  public static DefaultOnGoingPresenter provideInstance(
      Provider<AppCompatActivity> activityProvider, Provider<AppSettings> appSettingsProvider) {
    return new DefaultOnGoingPresenter(activityProvider.get(), appSettingsProvider.get());
  }

  public static DefaultOnGoingPresenter_Factory create(
      Provider<AppCompatActivity> activityProvider, Provider<AppSettings> appSettingsProvider) {
    return new DefaultOnGoingPresenter_Factory(activityProvider, appSettingsProvider);
  }

  public static DefaultOnGoingPresenter newDefaultOnGoingPresenter(AppCompatActivity activity,
      AppSettings appSettings) {
    return new DefaultOnGoingPresenter(activity, appSettings);
  }
}
