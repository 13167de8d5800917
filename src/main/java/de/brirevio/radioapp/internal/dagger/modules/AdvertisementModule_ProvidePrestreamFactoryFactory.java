/*
 * Connects the BrirevioPrestreamInterstitialController binding to
 * AdvertisementModule.providePrestreamFactory. get() calls provideInstance, which takes one
 * controller from its provider, and proxyProvidePrestreamFactory passes that controller to the
 * module and checks the return for null. Each get() requests a controller and asks the module
 * again, keeping nothing between calls.
 */
package de.brirevio.radioapp.internal.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.ralnelin.advertisement.prestream.PrestreamFactory;
import de.brirevio.radioapp.controller.BrirevioPrestreamInterstitialController;

import javax.inject.Provider;

/**
 * Supplies PrestreamFactory from AdvertisementModule, built around a
 * BrirevioPrestreamInterstitialController. The returned object is itself a factory.
 */
public final class AdvertisementModule_ProvidePrestreamFactoryFactory implements Factory<PrestreamFactory> {
  private final AdvertisementModule module;

  /**
   * AdvertisementModule_ProvidePrestreamInterstitialControllerFactory builds this same type; the
   * provider actually used is whatever create receives.
   */
  private final Provider<BrirevioPrestreamInterstitialController> brirevioPrestreamInterstitialControllerProvider;

  public AdvertisementModule_ProvidePrestreamFactoryFactory(AdvertisementModule module,
      Provider<BrirevioPrestreamInterstitialController> brirevioPrestreamInterstitialControllerProvider) {
    this.module = module;
    this.brirevioPrestreamInterstitialControllerProvider = brirevioPrestreamInterstitialControllerProvider;
  }

  @Override
  public PrestreamFactory get() {
    return provideInstance(module, brirevioPrestreamInterstitialControllerProvider);
  }

  public static PrestreamFactory provideInstance(AdvertisementModule module,
      Provider<BrirevioPrestreamInterstitialController> brirevioPrestreamInterstitialControllerProvider) {
    // The controller is resolved before the module method runs, so an exception from its provider
    // prevents providePrestreamFactory from being called.
    return proxyProvidePrestreamFactory(module, brirevioPrestreamInterstitialControllerProvider.get());
  }

  public static AdvertisementModule_ProvidePrestreamFactoryFactory create(
      AdvertisementModule module,
      Provider<BrirevioPrestreamInterstitialController> brirevioPrestreamInterstitialControllerProvider) {
    return new AdvertisementModule_ProvidePrestreamFactoryFactory(module, brirevioPrestreamInterstitialControllerProvider);
  }

  public static PrestreamFactory proxyProvidePrestreamFactory(AdvertisementModule instance,
      BrirevioPrestreamInterstitialController brirevioPrestreamInterstitialController) {
    // A null PrestreamFactory from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePrestreamFactory(brirevioPrestreamInterstitialController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
