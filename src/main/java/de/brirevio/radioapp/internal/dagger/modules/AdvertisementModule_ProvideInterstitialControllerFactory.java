/*
 * Supplies InterstitialController by resolving an Application and an AdvertisementController from
 * their providers and passing them to AdvertisementModule.provideInterstitialController. get()
 * delegates to the static provideInstance, which does the resolution, and then to
 * proxyProvideInterstitialController, which makes the module call and requires a non-null result.
 * The factory stores only the module and the two providers, and it builds a new result through the
 * module on every get().
 */
package de.brirevio.radioapp.internal.dagger.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.controller.AdvertisementController;
import de.brirevio.radioapp.controller.InterstitialController;

import javax.inject.Provider;

public final class AdvertisementModule_ProvideInterstitialControllerFactory implements Factory<InterstitialController> {
  private final AdvertisementModule module;

  private final Provider<Application> applicationProvider;

  /**
   * AdvertisementModule_ProvideAdvertisementControllerFactory builds this same type from an
   * ICappingController, so the interstitial controller sits downstream of that binding when that
   * factory is the one passed in.
   */
  private final Provider<AdvertisementController> advertisementControllerProvider;

  public AdvertisementModule_ProvideInterstitialControllerFactory(AdvertisementModule module,
      Provider<Application> applicationProvider,
      Provider<AdvertisementController> advertisementControllerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.advertisementControllerProvider = advertisementControllerProvider;
  }

  @Override
  public InterstitialController get() {
    return provideInstance(module, applicationProvider, advertisementControllerProvider);
  }

  public static InterstitialController provideInstance(AdvertisementModule module,
      Provider<Application> applicationProvider,
      Provider<AdvertisementController> advertisementControllerProvider) {
    return proxyProvideInterstitialController(module, applicationProvider.get(), advertisementControllerProvider.get());
  }

  public static AdvertisementModule_ProvideInterstitialControllerFactory create(
      AdvertisementModule module, Provider<Application> applicationProvider,
      Provider<AdvertisementController> advertisementControllerProvider) {
    return new AdvertisementModule_ProvideInterstitialControllerFactory(module, applicationProvider, advertisementControllerProvider);
  }

  public static InterstitialController proxyProvideInterstitialController(
      AdvertisementModule instance, Application application,
      AdvertisementController advertisementController) {
    // A null returned by the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideInterstitialController(application, advertisementController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
