/*
 * Supplies PrestreamController by handing the whole AppComponent to
 * AdvertisementModule.providePrestreamController instead of individual dependencies. get() goes
 * through provideInstance, which takes the component from its provider, to
 * proxyProvidePrestreamController, which calls the module and rejects null.
 */
package de.brirevio.radioapp.internal.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.controller.PrestreamController;
import de.brirevio.radioapp.internal.dagger.component.AppComponent;

import javax.inject.Provider;

public final class AdvertisementModule_ProvidePrestreamControllerFactory implements Factory<PrestreamController> {
  private final AdvertisementModule module;

  /**
   * Gives the module the component itself, so any lookups the module performs on it happen inside
   * providePrestreamController, after this provider has returned.
   */
  private final Provider<AppComponent> appComponentProvider;

  public AdvertisementModule_ProvidePrestreamControllerFactory(AdvertisementModule module,
      Provider<AppComponent> appComponentProvider) {
    this.module = module;
    this.appComponentProvider = appComponentProvider;
  }

  @Override
  public PrestreamController get() {
    return provideInstance(module, appComponentProvider);
  }

  public static PrestreamController provideInstance(AdvertisementModule module,
      Provider<AppComponent> appComponentProvider) {
    return proxyProvidePrestreamController(module, appComponentProvider.get());
  }

  public static AdvertisementModule_ProvidePrestreamControllerFactory create(
      AdvertisementModule module, Provider<AppComponent> appComponentProvider) {
    return new AdvertisementModule_ProvidePrestreamControllerFactory(module, appComponentProvider);
  }

  public static PrestreamController proxyProvidePrestreamController(AdvertisementModule instance,
      AppComponent appComponent) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providePrestreamController(appComponent), "Cannot return null from a non-@Nullable @Provides method");
  }
}
