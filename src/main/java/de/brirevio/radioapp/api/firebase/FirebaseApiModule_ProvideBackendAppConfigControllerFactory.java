/*
 * Dagger factory for the BackendAppConfigController binding, backed by
 * FirebaseApiModule.provideBackendAppConfigController, which builds an
 * RxFirebaseAppConfigController. get() passes the module and its two providers to provideInstance.
 * That method resolves the Application and AppConfig and calls
 * proxyProvideBackendAppConfigController, which calls the module method and throws on a null
 * result. create() is the static way to build the factory.
 */
package de.brirevio.radioapp.api.firebase;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.controller.BackendAppConfigController;
import de.brirevio.radioapp.domain.model.config.AppConfig;

import javax.inject.Provider;

public final class FirebaseApiModule_ProvideBackendAppConfigControllerFactory implements Factory<BackendAppConfigController> {
  private final FirebaseApiModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AppConfig> appConfigProvider;

  public FirebaseApiModule_ProvideBackendAppConfigControllerFactory(FirebaseApiModule module,
      Provider<Application> applicationProvider,
      Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public BackendAppConfigController get() {
    return provideInstance(module, applicationProvider, appConfigProvider);
  }

  public static BackendAppConfigController provideInstance(FirebaseApiModule module,
      Provider<Application> applicationProvider,
      Provider<AppConfig> appConfigProvider) {
    // Nothing is cached: every get() resolves both providers and builds a new controller.
    return proxyProvideBackendAppConfigController(module, applicationProvider.get(), appConfigProvider.get());
  }

  public static FirebaseApiModule_ProvideBackendAppConfigControllerFactory create(FirebaseApiModule module,
      Provider<Application> applicationProvider,
      Provider<AppConfig> appConfigProvider) {
    return new FirebaseApiModule_ProvideBackendAppConfigControllerFactory(module, applicationProvider, appConfigProvider);
  }

  public static BackendAppConfigController proxyProvideBackendAppConfigController(
      FirebaseApiModule instance, Application application, AppConfig appConfig) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideBackendAppConfigController(application, appConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
