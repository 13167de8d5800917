/*
 * Yields a MenuController by resolving an Application and a FirebaseConfig from their providers
 * and passing both to FirebaseApiModule.provideMenuController. get() runs this through
 * provideInstance and the proxy method, and create() is the static way to build the factory
 * itself.
 */
package de.brirevio.radioapp.api.firebase;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.controller.MenuController;
import de.brirevio.radioapp.domain.model.config.FirebaseConfig;

import javax.inject.Provider;

public final class FirebaseApiModule_ProvideMenuControllerFactory implements Factory<MenuController> {
  private final FirebaseApiModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<FirebaseConfig> firebaseConfigProvider;

  /**
   * Only stores references. No provider or module method runs until get().
   */
  public FirebaseApiModule_ProvideMenuControllerFactory(FirebaseApiModule module,
      Provider<Application> applicationProvider, Provider<FirebaseConfig> firebaseConfigProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.firebaseConfigProvider = firebaseConfigProvider;
  }

  @Override
  public MenuController get() {
    // Each call returns the module's result for newly resolved inputs. Nothing is memoised here.
    return provideInstance(module, applicationProvider, firebaseConfigProvider);
  }

  public static MenuController provideInstance(FirebaseApiModule module,
      Provider<Application> applicationProvider, Provider<FirebaseConfig> firebaseConfigProvider) {
    // Both providers are queried on every call, Application first.
    return proxyProvideMenuController(module, applicationProvider.get(), firebaseConfigProvider.get());
  }

  public static FirebaseApiModule_ProvideMenuControllerFactory create(FirebaseApiModule module,
      Provider<Application> applicationProvider, Provider<FirebaseConfig> firebaseConfigProvider) {
    return new FirebaseApiModule_ProvideMenuControllerFactory(module, applicationProvider, firebaseConfigProvider);
  }

  public static MenuController proxyProvideMenuController(FirebaseApiModule instance,
      Application application, FirebaseConfig firebaseConfig) {
    // A null MenuController from the module causes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMenuController(application, firebaseConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
