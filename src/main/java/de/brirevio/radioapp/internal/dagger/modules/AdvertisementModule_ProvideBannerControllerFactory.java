/*
 * Supplies BannerController instances by passing four dependencies to
 * AdvertisementModule.provideBannerController: the Application, an AdvertisementController, the
 * AdvertisingConfig and an ApplinkBroadcastController. The path runs from get() to
 * provideInstance, which resolves each provider once, and then to proxyProvideBannerController,
 * which makes the module call and checks the result for null. The static create and proxy methods
 * let a component wire this factory, or call the module directly, without holding an instance.
 */
package de.brirevio.radioapp.internal.dagger.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.controller.AdvertisementController;
import de.brirevio.radioapp.controller.ApplinkBroadcastController;
import de.brirevio.radioapp.controller.BannerController;
import de.brirevio.radioapp.domain.model.config.AdvertisingConfig;

import javax.inject.Provider;

public final class AdvertisementModule_ProvideBannerControllerFactory implements Factory<BannerController> {
  private final AdvertisementModule module;

  private final Provider<Application> applicationProvider;

  /**
   * AdvertisementModule_ProvideAdvertisementControllerFactory builds this same type; the provider
   * actually used here is whichever one the caller of create passes in.
   */
  private final Provider<AdvertisementController> advertisementControllerProvider;

  private final Provider<AdvertisingConfig> advertisingConfigProvider;

  private final Provider<ApplinkBroadcastController> applinkBroadcastControllerProvider;

  public AdvertisementModule_ProvideBannerControllerFactory(AdvertisementModule module,
      Provider<Application> applicationProvider,
      Provider<AdvertisementController> advertisementControllerProvider,
      Provider<AdvertisingConfig> advertisingConfigProvider,
      Provider<ApplinkBroadcastController> applinkBroadcastControllerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.advertisementControllerProvider = advertisementControllerProvider;
    this.advertisingConfigProvider = advertisingConfigProvider;
    this.applinkBroadcastControllerProvider = applinkBroadcastControllerProvider;
  }

  @Override
  public BannerController get() {
    // Each call resolves all four providers again; whether any of them returns a shared object
    // depends on the providers supplied, not on this class.
    return provideInstance(module, applicationProvider, advertisementControllerProvider, advertisingConfigProvider, applinkBroadcastControllerProvider);
  }

  public static BannerController provideInstance(AdvertisementModule module,
      Provider<Application> applicationProvider,
      Provider<AdvertisementController> advertisementControllerProvider,
      Provider<AdvertisingConfig> advertisingConfigProvider,
      Provider<ApplinkBroadcastController> applinkBroadcastControllerProvider) {
    // The four get() calls run in parameter order before the module method is invoked, so an
    // exception from any provider aborts the build before provideBannerController runs.
    return proxyProvideBannerController(module, applicationProvider.get(), advertisementControllerProvider.get(), advertisingConfigProvider.get(), applinkBroadcastControllerProvider.get());
  }

  public static AdvertisementModule_ProvideBannerControllerFactory create(
      AdvertisementModule module, Provider<Application> applicationProvider,
      Provider<AdvertisementController> advertisementControllerProvider,
      Provider<AdvertisingConfig> advertisingConfigProvider,
      Provider<ApplinkBroadcastController> applinkBroadcastControllerProvider) {
    return new AdvertisementModule_ProvideBannerControllerFactory(module, applicationProvider, advertisementControllerProvider, advertisingConfigProvider, applinkBroadcastControllerProvider);
  }

  public static BannerController proxyProvideBannerController(AdvertisementModule instance,
      Application application, AdvertisementController advertisementController,
      AdvertisingConfig advertisingConfig,
      ApplinkBroadcastController applinkBroadcastController) {
    // A null from provideBannerController becomes a NullPointerException carrying this message
    // rather than a null BannerController.
    return Preconditions.checkNotNull(instance.provideBannerController(application, advertisementController, advertisingConfig, applinkBroadcastController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
