/*
 * Builds DefaultPagerFragmentDecorator instances from four Dagger providers: an activity, a
 * backend app config controller, a link controller and an app config. The constructor and create
 * only store the providers, and nothing is resolved until get, which forwards to provideInstance.
 * newDefaultPagerFragmentDecorator skips the providers and takes the four objects directly.
 */
package de.brirevio.radioapp;

import android.app.Activity;

import dagger.internal.Factory;

import de.ralnelin.applinks.LinkController;
import de.brirevio.radioapp.controller.BackendAppConfigController;
import de.brirevio.radioapp.domain.model.config.AppConfig;

import javax.inject.Provider;

public final class DefaultPagerFragmentDecorator_Factory implements Factory<DefaultPagerFragmentDecorator> {
  private final Provider<Activity> contextProvider;

  private final Provider<BackendAppConfigController> backendAppConfigControllerProvider;

  private final Provider<LinkController> linkControllerProvider;

  private final Provider<AppConfig> appConfigProvider;

  public DefaultPagerFragmentDecorator_Factory(Provider<Activity> contextProvider,
      Provider<BackendAppConfigController> backendAppConfigControllerProvider,
      Provider<LinkController> linkControllerProvider, Provider<AppConfig> appConfigProvider) {
    this.contextProvider = contextProvider;
    this.backendAppConfigControllerProvider = backendAppConfigControllerProvider;
    this.linkControllerProvider = linkControllerProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public DefaultPagerFragmentDecorator get() {
    // Each call resolves every provider again and constructs a new decorator, so this factory
    // itself caches nothing.
    return provideInstance(contextProvider, backendAppConfigControllerProvider, linkControllerProvider, appConfigProvider);
  }

  public static DefaultPagerFragmentDecorator provideInstance(Provider<Activity> contextProvider,
      Provider<BackendAppConfigController> backendAppConfigControllerProvider,
      Provider<LinkController> linkControllerProvider, Provider<AppConfig> appConfigProvider) {
    // Providers are read in argument order; whether they hand out shared or fresh objects is up to
    // each provider.
    return new DefaultPagerFragmentDecorator(contextProvider.get(), backendAppConfigControllerProvider.get(), linkControllerProvider.get(), appConfigProvider.get());
  }

  public static DefaultPagerFragmentDecorator_Factory create(
      Provider<Activity> contextProvider,
      Provider<BackendAppConfigController> backendAppConfigControllerProvider,
      Provider<LinkController> linkControllerProvider, Provider<AppConfig> appConfigProvider) {
    // Only wraps the providers; calling create does not resolve any of them.
    return new DefaultPagerFragmentDecorator_Factory(contextProvider, backendAppConfigControllerProvider, linkControllerProvider, appConfigProvider);
  }

  public static DefaultPagerFragmentDecorator newDefaultPagerFragmentDecorator(Activity context,
      BackendAppConfigController backendAppConfigController, LinkController linkController,
      AppConfig appConfig) {
    // Uses the same constructor as provideInstance, for callers that already hold the
    // dependencies.
    return new DefaultPagerFragmentDecorator(context, backendAppConfigController, linkController, appConfig);
  }
}
