/*
 * Assembles a ChatController from five dependencies, each held as a Provider: an Application, a
 * FirebaseConfig, AppSettings, Features and a BadWordController. get() resolves all five and
 * passes them to FirebaseApiModule.provideChatController, whose result must not be null. One input
 * is itself a BadWordController, so building a chat controller also resolves a BadWordController
 * through its own provider on every call.
 */
package de.brirevio.radioapp.api.firebase;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.controller.BadWordController;
import de.brirevio.radioapp.controller.ChatController;
import de.brirevio.radioapp.domain.model.config.Features;
import de.brirevio.radioapp.domain.model.config.FirebaseConfig;
import de.brirevio.radioapp.settings.model.AppSettings;

import javax.inject.Provider;

public final class FirebaseApiModule_ProvideChatControllerFactory implements Factory<ChatController> {
  private final FirebaseApiModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<FirebaseConfig> firebaseConfigProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<Features> featuresProvider;

  /**
   * Supplies the BadWordController that the chat controller receives. It is asked once per get(),
   * after the other four providers.
   */
  private final Provider<BadWordController> badWordControllerProvider;

  /**
   * Stores the six references only. No provider is queried until get() is called.
   */
  public FirebaseApiModule_ProvideChatControllerFactory(FirebaseApiModule module,
      Provider<Application> applicationProvider, Provider<FirebaseConfig> firebaseConfigProvider,
      Provider<AppSettings> appSettingsProvider, Provider<Features> featuresProvider,
      Provider<BadWordController> badWordControllerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.firebaseConfigProvider = firebaseConfigProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.featuresProvider = featuresProvider;
    this.badWordControllerProvider = badWordControllerProvider;
  }

  @Override
  public ChatController get() {
    // Passes the fields through unchanged. No instance is cached, so repeated calls build again.
    return provideInstance(module, applicationProvider, firebaseConfigProvider, appSettingsProvider, featuresProvider, badWordControllerProvider);
  }

  public static ChatController provideInstance(FirebaseApiModule module,
      Provider<Application> applicationProvider, Provider<FirebaseConfig> firebaseConfigProvider,
      Provider<AppSettings> appSettingsProvider, Provider<Features> featuresProvider,
      Provider<BadWordController> badWordControllerProvider) {
    // Arguments evaluate left to right: Application, FirebaseConfig, AppSettings, Features, then
    // BadWordController. An exception from any provider skips the remaining providers and the
    // module call.
    return proxyProvideChatController(module, applicationProvider.get(), firebaseConfigProvider.get(), appSettingsProvider.get(), featuresProvider.get(), badWordControllerProvider.get());
  }

  public static FirebaseApiModule_ProvideChatControllerFactory create(FirebaseApiModule module,
      Provider<Application> applicationProvider, Provider<FirebaseConfig> firebaseConfigProvider,
      Provider<AppSettings> appSettingsProvider, Provider<Features> featuresProvider,
      Provider<BadWordController> badWordControllerProvider) {
    return new FirebaseApiModule_ProvideChatControllerFactory(module, applicationProvider, firebaseConfigProvider, appSettingsProvider, featuresProvider, badWordControllerProvider);
  }

  public static ChatController proxyProvideChatController(FirebaseApiModule instance,
      Application application, FirebaseConfig firebaseConfig, AppSettings appSettings,
      Features features, BadWordController badWordController) {
    // Throws a NullPointerException with this message if provideChatController returns null, so
    // get() never hands out null.
    return Preconditions.checkNotNull(instance.provideChatController(application, firebaseConfig, appSettings, features, badWordController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
