/*
 * Dagger factory for the AppComponent binding, which FirebaseApiModule.provideAppComponent fills
 * by returning the GoogleServicesAppComponent it receives. get() goes through provideInstance,
 * which fetches that component from its provider, and then through proxyProvideAppComponent, which
 * calls the module method and rejects a null result. create() builds the factory.
 */
package de.brirevio.radioapp.api.firebase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.internal.dagger.component.AppComponent;
import de.brirevio.radioapp.internal.dagger.component.GoogleServicesAppComponent;

import javax.inject.Provider;

public final class FirebaseApiModule_ProvideAppComponentFactory implements Factory<AppComponent> {
  private final FirebaseApiModule module;

  private final Provider<GoogleServicesAppComponent> appComponentProvider;

  public FirebaseApiModule_ProvideAppComponentFactory(FirebaseApiModule module,
      Provider<GoogleServicesAppComponent> appComponentProvider) {
    this.module = module;
    this.appComponentProvider = appComponentProvider;
  }

  @Override
  public AppComponent get() {
    return provideInstance(module, appComponentProvider);
  }

  public static AppComponent provideInstance(FirebaseApiModule module,
      Provider<GoogleServicesAppComponent> appComponentProvider) {
    // The result is the same object that the GoogleServicesAppComponent provider returns, only
    // typed as AppComponent.
    return proxyProvideAppComponent(module, appComponentProvider.get());
  }

  public static FirebaseApiModule_ProvideAppComponentFactory create(FirebaseApiModule module,
      Provider<GoogleServicesAppComponent> appComponentProvider) {
    return new FirebaseApiModule_ProvideAppComponentFactory(module, appComponentProvider);
  }

  public static AppComponent proxyProvideAppComponent(FirebaseApiModule instance,
      GoogleServicesAppComponent googleServicesAppComponent) {
    return Preconditions.checkNotNull(
        instance.provideAppComponent(googleServicesAppComponent), "Cannot return null from a non-@Nullable @Provides method");
  }
}
