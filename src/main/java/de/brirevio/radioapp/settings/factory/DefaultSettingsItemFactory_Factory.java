/*
 * Dagger factory that builds DefaultSettingsItemFactory instances from seven dependency providers.
 * It mirrors the artist-subscription item factory's inputs but adds an AppConfig provider in
 * second position. The constructor and create only store the providers. Each get() goes through
 * provideInstance, which resolves every provider on that call and passes the values to the
 * DefaultSettingsItemFactory constructor. Since nothing is cached here, each get() produces a new
 * DefaultSettingsItemFactory, and any sharing depends on the providers' own bindings.
 * newDefaultSettingsItemFactory accepts already-resolved values and skips the providers.
 */
package de.brirevio.radioapp.settings.factory;

import android.app.Application;

import dagger.internal.Factory;

import de.brirevio.radioapp.controller.ArtistSubscriptionController;
import de.brirevio.radioapp.controller.BackendAppConfigController;
import de.brirevio.radioapp.controller.ChatController;
import de.brirevio.radioapp.domain.model.config.AppConfig;
import de.brirevio.radioapp.settings.model.AppSettings;
import de.brirevio.radioapp.wdw.WrongDirectionController;

import javax.inject.Provider;

public final class DefaultSettingsItemFactory_Factory implements Factory<DefaultSettingsItemFactory> {
  /**
   * Every provider field stays unresolved until get() or provideInstance asks it for a value.
   */
  private final Provider<Application> applicationProvider;

  /**
   * Supplies the AppConfig value that DefaultSettingsItemFactory takes as its second constructor
   * argument.
   */
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<BackendAppConfigController> backendAppConfigControllerProvider;

  private final Provider<WrongDirectionController> wrongDirectionControllerProvider;

  private final Provider<ChatController> chatControllerProvider;

  private final Provider<ArtistSubscriptionController> artistSubscriptionControllerProvider;

  public DefaultSettingsItemFactory_Factory(Provider<Application> applicationProvider,
      Provider<AppConfig> appConfigProvider, Provider<AppSettings> appSettingsProvider,
      Provider<BackendAppConfigController> backendAppConfigControllerProvider,
      Provider<WrongDirectionController> wrongDirectionControllerProvider,
      Provider<ChatController> chatControllerProvider,
      Provider<ArtistSubscriptionController> artistSubscriptionControllerProvider) {
    this.applicationProvider = applicationProvider;
    this.appConfigProvider = appConfigProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.backendAppConfigControllerProvider = backendAppConfigControllerProvider;
    this.wrongDirectionControllerProvider = wrongDirectionControllerProvider;
    this.chatControllerProvider = chatControllerProvider;
    this.artistSubscriptionControllerProvider = artistSubscriptionControllerProvider;
  }

  @Override
  public DefaultSettingsItemFactory get() {
    // Each invocation builds a fresh DefaultSettingsItemFactory by resolving all seven providers
    // again.
    return provideInstance(applicationProvider, appConfigProvider, appSettingsProvider, backendAppConfigControllerProvider, wrongDirectionControllerProvider, chatControllerProvider, artistSubscriptionControllerProvider);
  }

  public static DefaultSettingsItemFactory provideInstance(
      Provider<Application> applicationProvider, Provider<AppConfig> appConfigProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<BackendAppConfigController> backendAppConfigControllerProvider,
      Provider<WrongDirectionController> wrongDirectionControllerProvider,
      Provider<ChatController> chatControllerProvider,
      Provider<ArtistSubscriptionController> artistSubscriptionControllerProvider) {
    // The get() calls run left to right in constructor order: application, appConfig, appSettings,
    // backend config controller, wrong-direction controller, chat controller, artist subscription
    // controller. If the AppConfig provider throws, only the Application provider has been
    // queried, and no DefaultSettingsItemFactory is created.
    return new DefaultSettingsItemFactory(applicationProvider.get(), appConfigProvider.get(), appSettingsProvider.get(), backendAppConfigControllerProvider.get(), wrongDirectionControllerProvider.get(), chatControllerProvider.get(), artistSubscriptionControllerProvider.get());
  }

  /**
   * Static counterpart of the constructor; it stores the seven providers without calling get() on
   * any of them.
   */
  public static DefaultSettingsItemFactory_Factory create(
      Provider<Application> applicationProvider, Provider<AppConfig> appConfigProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<BackendAppConfigController> backendAppConfigControllerProvider,
      Provider<WrongDirectionController> wrongDirectionControllerProvider,
      Provider<ChatController> chatControllerProvider,
      Provider<ArtistSubscriptionController> artistSubscriptionControllerProvider) {
    return new DefaultSettingsItemFactory_Factory(applicationProvider, appConfigProvider, appSettingsProvider, backendAppConfigControllerProvider, wrongDirectionControllerProvider, chatControllerProvider, artistSubscriptionControllerProvider);
  }

  /**
   * Constructs the item factory from instances the caller already holds, with no provider lookups.
   * Arguments must follow constructor order.
   */
  public static DefaultSettingsItemFactory newDefaultSettingsItemFactory(Application application,
      AppConfig appConfig, AppSettings appSettings,
      BackendAppConfigController backendAppConfigController,
      WrongDirectionController wrongDirectionController, ChatController chatController,
      ArtistSubscriptionController artistSubscriptionController) {
    // Arguments are passed through unchanged and without null checks.
    return new DefaultSettingsItemFactory(application, appConfig, appSettings, backendAppConfigController, wrongDirectionController, chatController, artistSubscriptionController);
  }
}
