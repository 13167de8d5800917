/*
 * Supplies ICappingController by calling AdvertisementModule.provideCappingController, which needs
 * no other dependencies; get() goes through provideInstance to proxyProvideCappingController,
 * which rejects a null result.
 */
package de.brirevio.radioapp.internal.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.ralnelin.advertisement.capping.ICappingController;

public final class AdvertisementModule_ProvideCappingControllerFactory implements Factory<ICappingController> {
  private final AdvertisementModule module;

  public AdvertisementModule_ProvideCappingControllerFactory(AdvertisementModule module) {
    this.module = module;
  }

  @Override
  public ICappingController get() {
    return provideInstance(module);
  }

  public static ICappingController provideInstance(AdvertisementModule module) {
    return proxyProvideCappingController(module);
  }

  public static AdvertisementModule_ProvideCappingControllerFactory create(
      AdvertisementModule module) {
    return new AdvertisementModule_ProvideCappingControllerFactory(module);
  }

  public static ICappingController proxyProvideCappingController(AdvertisementModule instance) {
    // Because the module method takes no arguments, the factory's only state is the module
    // reference; each get() still calls the module anew rather than reusing an earlier result.
    return Preconditions.checkNotNull(instance.provideCappingController(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
