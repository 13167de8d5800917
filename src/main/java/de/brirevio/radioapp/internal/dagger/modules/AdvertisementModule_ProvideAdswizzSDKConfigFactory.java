/*
 * Supplies an AdswizzSDKConfig to Dagger from the module's provideAdswizzSDKConfig. get passes
 * through provideInstance to the proxy, which calls the module and rejects a null result.
 */
package de.brirevio.radioapp.internal.dagger.modules;

import com.adswizz.sdk.AdswizzSDKConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdvertisementModule_ProvideAdswizzSDKConfigFactory implements Factory<AdswizzSDKConfig> {
  private final AdvertisementModule module;

  public AdvertisementModule_ProvideAdswizzSDKConfigFactory(AdvertisementModule module) {
    this.module = module;
  }

  /**
   * This class keeps no result, so each get calls the module again.
   */
  @Override
  public AdswizzSDKConfig get() {
    return provideInstance(module);
  }

  public static AdswizzSDKConfig provideInstance(AdvertisementModule module) {
    return proxyProvideAdswizzSDKConfig(module);
  }

  public static AdvertisementModule_ProvideAdswizzSDKConfigFactory create(
      AdvertisementModule module) {
    return new AdvertisementModule_ProvideAdswizzSDKConfigFactory(module);
  }

  /**
   * Throws NullPointerException with the given message when the module returns null, so callers
   * never receive a null config.
   */
  public static AdswizzSDKConfig proxyProvideAdswizzSDKConfig(AdvertisementModule instance) {
    return Preconditions.checkNotNull(instance.provideAdswizzSDKConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
