/*
 * Dagger factory for the AdvertisementDataController binding. get() hands the module and both
 * providers to provideInstance. That method fetches the Application and FirebaseConfig and calls
 * FirebaseApiModule.provideAdvertisementDataController through
 * proxyProvideAdvertisementDataController. create() is the static constructor, and nothing here
 * caches the controller.
 */
package de.brirevio.radioapp.api.firebase;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.controller.AdvertisementDataController;
import de.brirevio.radioapp.domain.model.config.FirebaseConfig;

import javax.inject.Provider;

public final class FirebaseApiModule_ProvideAdvertisementDataControllerFactory implements Factory<AdvertisementDataController> {
  private final FirebaseApiModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<FirebaseConfig> firebaseConfigProvider;

  public FirebaseApiModule_ProvideAdvertisementDataControllerFactory(FirebaseApiModule module,
      Provider<Application> applicationProvider,
      Provider<FirebaseConfig> firebaseConfigProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.firebaseConfigProvider = firebaseConfigProvider;
  }

  @Override
  public AdvertisementDataController get() {
    return provideInstance(module, applicationProvider, firebaseConfigProvider);
  }

  public static AdvertisementDataController provideInstance(FirebaseApiModule module,
      Provider<Application> applicationProvider,
      Provider<FirebaseConfig> firebaseConfigProvider) {
    // Each call reads both providers again, so a FirebaseConfig whose ads path is not filled makes
    // this throw IllegalArgumentException from the controller constructor.
    return proxyProvideAdvertisementDataController(module, applicationProvider.get(), firebaseConfigProvider.get());
  }

  public static FirebaseApiModule_ProvideAdvertisementDataControllerFactory create(FirebaseApiModule module,
      Provider<Application> applicationProvider,
      Provider<FirebaseConfig> firebaseConfigProvider) {
    return new FirebaseApiModule_ProvideAdvertisementDataControllerFactory(module, applicationProvider, firebaseConfigProvider);
  }

  public static AdvertisementDataController proxyProvideAdvertisementDataController(
      FirebaseApiModule instance, Application application, FirebaseConfig firebaseConfig) {
    // A null controller from the module throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideAdvertisementDataController(application, firebaseConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
