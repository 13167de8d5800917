/*
 * Produces a ChannelsController: get() fetches the current Application and FirebaseConfig from
 * their providers and asks FirebaseApiModule.provideChannelsFrontendController to build the
 * controller from them. create() wraps the constructor, and the public static methods repeat the
 * build without needing a factory object.
 */
package de.brirevio.radioapp.api.firebase;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.controller.ChannelsController;
import de.brirevio.radioapp.domain.model.config.FirebaseConfig;

import javax.inject.Provider;

public final class FirebaseApiModule_ProvideChannelsFrontendControllerFactory implements Factory<ChannelsController> {
  private final FirebaseApiModule module;

  private final Provider<Application> applicationProvider;

  /**
   * This is held as a Provider rather than a value, so FirebaseConfig is looked up at each get()
   * instead of once at construction.
   */
  private final Provider<FirebaseConfig> firebaseConfigProvider;

  public FirebaseApiModule_ProvideChannelsFrontendControllerFactory(FirebaseApiModule module,
      Provider<Application> applicationProvider, Provider<FirebaseConfig> firebaseConfigProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.firebaseConfigProvider = firebaseConfigProvider;
  }

  @Override
  public ChannelsController get() {
    // Delegates with the stored fields, so each call yields whatever the module returns for
    // freshly resolved inputs. No instance is kept here.
    return provideInstance(module, applicationProvider, firebaseConfigProvider);
  }

  public static ChannelsController provideInstance(FirebaseApiModule module,
      Provider<Application> applicationProvider, Provider<FirebaseConfig> firebaseConfigProvider) {
    return proxyProvideChannelsFrontendController(module, applicationProvider.get(), firebaseConfigProvider.get());
  }

  public static FirebaseApiModule_ProvideChannelsFrontendControllerFactory create(
      FirebaseApiModule module, Provider<Application> applicationProvider,
      Provider<FirebaseConfig> firebaseConfigProvider) {
    return new FirebaseApiModule_ProvideChannelsFrontendControllerFactory(module, applicationProvider, firebaseConfigProvider);
  }

  public static ChannelsController proxyProvideChannelsFrontendController(FirebaseApiModule instance,
      Application application, FirebaseConfig firebaseConfig) {
    // Preconditions.checkNotNull passes a non-null controller through and otherwise throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideChannelsFrontendController(application, firebaseConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
