/*
 * Builds a ChannelCategoriesController for callers of get() by resolving the Application and
 * FirebaseConfig providers and passing both values to
 * FirebaseApiModule.provideChannelCategoriesFrontendController. The static provideInstance and
 * proxy methods carry the same steps so they can run without a factory instance, and create() only
 * wraps the constructor.
 */
package de.brirevio.radioapp.api.firebase;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.controller.ChannelCategoriesController;
import de.brirevio.radioapp.domain.model.config.FirebaseConfig;

import javax.inject.Provider;

public final class FirebaseApiModule_ProvideChannelCategoriesFrontendControllerFactory implements Factory<ChannelCategoriesController> {
  /**
   * The module whose method builds the controller. The factory keeps this reference and calls it
   * on every get().
   */
  private final FirebaseApiModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<FirebaseConfig> firebaseConfigProvider;

  public FirebaseApiModule_ProvideChannelCategoriesFrontendControllerFactory(FirebaseApiModule module,
      Provider<Application> applicationProvider, Provider<FirebaseConfig> firebaseConfigProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.firebaseConfigProvider = firebaseConfigProvider;
  }

  @Override
  public ChannelCategoriesController get() {
    return provideInstance(module, applicationProvider, firebaseConfigProvider);
  }

  public static ChannelCategoriesController provideInstance(FirebaseApiModule module,
      Provider<Application> applicationProvider, Provider<FirebaseConfig> firebaseConfigProvider) {
    // Application is resolved before FirebaseConfig, both on each call, so a provider that throws
    // stops the build before the module runs.
    return proxyProvideChannelCategoriesFrontendController(module, applicationProvider.get(), firebaseConfigProvider.get());
  }

  public static FirebaseApiModule_ProvideChannelCategoriesFrontendControllerFactory create(FirebaseApiModule module,
      Provider<Application> applicationProvider, Provider<FirebaseConfig> firebaseConfigProvider) {
    return new FirebaseApiModule_ProvideChannelCategoriesFrontendControllerFactory(module, applicationProvider, firebaseConfigProvider);
  }

  public static ChannelCategoriesController proxyProvideChannelCategoriesFrontendController(
      FirebaseApiModule instance, Application application, FirebaseConfig firebaseConfig) {
    // Rejects a null result by throwing a NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.provideChannelCategoriesFrontendController(application, firebaseConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
