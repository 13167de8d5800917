/*
 * Fills the two injected controller fields of TvNewsFragment. The instance method draws a value
 * from each provider on every injectMembers call. The static helpers assign a given value
 * directly, which works because the fields are protected and this class is in the same package.
 */
package de.brirevio.radioapp.tv;

import dagger.MembersInjector;

import de.brirevio.radioapp.controller.BackendAppConfigController;
import de.brirevio.radioapp.controller.NativeNewsRxController;

import javax.inject.Provider;

public final class TvNewsFragment_MembersInjector implements MembersInjector<TvNewsFragment> {
  private final Provider<NativeNewsRxController> newsControllerProvider;

  private final Provider<BackendAppConfigController> backendAppConfigControllerProvider;

  public TvNewsFragment_MembersInjector(
      Provider<NativeNewsRxController> newsControllerProvider,
      Provider<BackendAppConfigController> backendAppConfigControllerProvider) {
    this.newsControllerProvider = newsControllerProvider;
    this.backendAppConfigControllerProvider = backendAppConfigControllerProvider;
  }

  public static MembersInjector<TvNewsFragment> create(
      Provider<NativeNewsRxController> newsControllerProvider,
      Provider<BackendAppConfigController> backendAppConfigControllerProvider) {
    return new TvNewsFragment_MembersInjector(newsControllerProvider,
        backendAppConfigControllerProvider);
  }

  @Override
  public void injectMembers(TvNewsFragment instance) {
    // The news controller is set before the config controller; get() is called on every injection,
    // so whether instances are shared depends on the providers.
    injectNewsController(instance, newsControllerProvider.get());
    injectBackendAppConfigController(instance, backendAppConfigControllerProvider.get());
  }

  public static void injectNewsController(TvNewsFragment instance,
      NativeNewsRxController newsController) {
    instance.newsController = newsController;
  }

  public static void injectBackendAppConfigController(TvNewsFragment instance,
      BackendAppConfigController backendAppConfigController) {
    instance.backendAppConfigController = backendAppConfigController;
  }
}
