/*
 * Builds BrirevioPrestreamInterstitialController through AdvertisementModule. get() delegates to
 * provideInstance, which resolves the Application and AdvertisementController providers, and
 * proxyProvidePrestreamInterstitialController hands both to the module and refuses a null result.
 * The class holds only the module and the two providers and keeps nothing it builds, so each get()
 * goes back to the module.
 */
package de.brirevio.radioapp.internal.dagger.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.controller.AdvertisementController;
import de.brirevio.radioapp.controller.BrirevioPrestreamInterstitialController;

import javax.inject.Provider;

/**
 * Supplies BrirevioPrestreamInterstitialController from AdvertisementModule. It takes the same two
 * inputs as the interstitial factory, Application and AdvertisementController, but calls
 * providePrestreamInterstitialController instead.
 */
public final class AdvertisementModule_ProvidePrestreamInterstitialControllerFactory implements Factory<BrirevioPrestreamInterstitialController> {
  private final AdvertisementModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Has the same element type as the input of the interstitial factory; the provider actually
   * wired in is chosen by the caller of create or the constructor.
   */
  private final Provider<AdvertisementController> advertisementControllerProvider;

  public AdvertisementModule_ProvidePrestreamInterstitialControllerFactory(
      AdvertisementModule module, Provider<Application> applicationProvider,
      Provider<AdvertisementController> advertisementControllerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.advertisementControllerProvider = advertisementControllerProvider;
  }

  @Override
  public BrirevioPrestreamInterstitialController get() {
    return provideInstance(module, applicationProvider, advertisementControllerProvider);
  }

  public static BrirevioPrestreamInterstitialController provideInstance(AdvertisementModule module,
      Provider<Application> applicationProvider,
      Provider<AdvertisementController> advertisementControllerProvider) {
    // Arguments are evaluated left to right, so the Application is obtained first, and both
    // objects exist before the module is called.
    return proxyProvidePrestreamInterstitialController(module, applicationProvider.get(), advertisementControllerProvider.get());
  }

  public static AdvertisementModule_ProvidePrestreamInterstitialControllerFactory create(
      AdvertisementModule module, Provider<Application> applicationProvider,
      Provider<AdvertisementController> advertisementControllerProvider) {
    // create and the public constructor do the same thing and neither checks its arguments, so a
    // null module only shows up as a NullPointerException when get() reaches the module call.
    return new AdvertisementModule_ProvidePrestreamInterstitialControllerFactory(module, applicationProvider, advertisementControllerProvider);
  }

  public static BrirevioPrestreamInterstitialController proxyProvidePrestreamInterstitialController(
      AdvertisementModule instance, Application application,
      AdvertisementController advertisementController) {
    return Preconditions.checkNotNull(instance.providePrestreamInterstitialController(application, advertisementController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
