/*
 * Supplies a BadWordController by pulling an Application, a FirebaseConfig and a Features value
 * from their providers and handing them to FirebaseApiModule.provideBadWordController. get() runs
 * this path through the static provideInstance and proxy methods, and create() builds the factory
 * from the module and the three providers.
 */
package de.brirevio.radioapp.api.firebase;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.controller.BadWordController;
import de.brirevio.radioapp.domain.model.config.Features;
import de.brirevio.radioapp.domain.model.config.FirebaseConfig;

import javax.inject.Provider;

public final class FirebaseApiModule_ProvideBadWordControllerFactory implements Factory<BadWordController> {
  private final FirebaseApiModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<FirebaseConfig> firebaseConfigProvider;

  private final Provider<Features> featuresProvider;

  public FirebaseApiModule_ProvideBadWordControllerFactory(FirebaseApiModule module,
      Provider<Application> applicationProvider, Provider<FirebaseConfig> firebaseConfigProvider,
      Provider<Features> featuresProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.firebaseConfigProvider = firebaseConfigProvider;
    this.featuresProvider = featuresProvider;
  }

  /**
   * Nothing is cached. Every call asks each provider again and invokes the module again.
   */
  @Override
  public BadWordController get() {
    return provideInstance(module, applicationProvider, firebaseConfigProvider, featuresProvider);
  }

  public static BadWordController provideInstance(FirebaseApiModule module,
      Provider<Application> applicationProvider, Provider<FirebaseConfig> firebaseConfigProvider,
      Provider<Features> featuresProvider) {
    // Java evaluates these arguments left to right, so the providers are queried in this order. If
    // one throws, the module is never called.
    return proxyProvideBadWordController(module, applicationProvider.get(), firebaseConfigProvider.get(), featuresProvider.get());
  }

  public static FirebaseApiModule_ProvideBadWordControllerFactory create(FirebaseApiModule module,
      Provider<Application> applicationProvider, Provider<FirebaseConfig> firebaseConfigProvider,
      Provider<Features> featuresProvider) {
    return new FirebaseApiModule_ProvideBadWordControllerFactory(module, applicationProvider, firebaseConfigProvider, featuresProvider);
  }

  public static BadWordController proxyProvideBadWordController(FirebaseApiModule instance,
      Application application, FirebaseConfig firebaseConfig, Features features) {
    // A null from the module makes checkNotNull throw a NullPointerException with this message
    // instead of returning null.
    return Preconditions.checkNotNull(instance.provideBadWordController(application, firebaseConfig, features), "Cannot return null from a non-@Nullable @Provides method");
  }
}
