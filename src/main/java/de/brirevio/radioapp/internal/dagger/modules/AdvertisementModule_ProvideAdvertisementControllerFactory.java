/*
 * Supplies AdvertisementController instances to Dagger by asking AdvertisementModule to build one
 * from an Application and an ICappingController. get() forwards to the static provideInstance,
 * which pulls both dependencies from their providers and hands them to
 * proxyProvideAdvertisementController. That method calls the module and rejects a null result.
 * Nothing is kept between calls, so every get() builds through the module again.
 */
package de.brirevio.radioapp.internal.dagger.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.ralnelin.advertisement.capping.ICappingController;
import de.brirevio.radioapp.controller.AdvertisementController;

import javax.inject.Provider;

public final class AdvertisementModule_ProvideAdvertisementControllerFactory implements Factory<AdvertisementController> {
  private final AdvertisementModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ICappingController> cappingControllerProvider;

  public AdvertisementModule_ProvideAdvertisementControllerFactory(AdvertisementModule module,
      Provider<Application> applicationProvider,
      Provider<ICappingController> cappingControllerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.cappingControllerProvider = cappingControllerProvider;
  }

  @Override
  public AdvertisementController get() {
    return provideInstance(module, applicationProvider, cappingControllerProvider);
  }

  public static AdvertisementController provideInstance(AdvertisementModule module,
      Provider<Application> applicationProvider,
      Provider<ICappingController> cappingControllerProvider) {
    // Java evaluates arguments left to right, so the Application provider is asked before the
    // capping provider, and both are resolved before the module method runs.
    return proxyProvideAdvertisementController(module, applicationProvider.get(), cappingControllerProvider.get());
  }

  public static AdvertisementModule_ProvideAdvertisementControllerFactory create(
      AdvertisementModule module, Provider<Application> applicationProvider,
      Provider<ICappingController> cappingControllerProvider) {
    return new AdvertisementModule_ProvideAdvertisementControllerFactory(module, applicationProvider, cappingControllerProvider);
  }

  public static AdvertisementController proxyProvideAdvertisementController(
      AdvertisementModule instance, Application application,
      ICappingController cappingController) {
    // checkNotNull throws NullPointerException with this message if the module returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNull(instance.provideAdvertisementController(application, cappingController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
