/*
 * Dagger factory that builds ArtistSubscriptionItemFactory instances from six dependency
 * providers. The constructor and create only store the providers. Each get() delegates to
 * provideInstance, which resolves every provider and passes the values to the
 * ArtistSubscriptionItemFactory constructor. The factory caches nothing, so every get() yields a
 * new ArtistSubscriptionItemFactory, and any sharing of the dependencies comes from how their
 * providers are bound. newArtistSubscriptionItemFactory skips providers altogether and takes
 * values that are already resolved.
 */
package de.brirevio.radioapp.settings.factory;

import android.app.Application;

import dagger.internal.Factory;

import de.brirevio.radioapp.controller.ArtistSubscriptionController;
import de.brirevio.radioapp.controller.BackendAppConfigController;
import de.brirevio.radioapp.controller.ChatController;
import de.brirevio.radioapp.settings.model.AppSettings;
import de.brirevio.radioapp.wdw.WrongDirectionController;

import javax.inject.Provider;

public final class ArtistSubscriptionItemFactory_Factory implements Factory<ArtistSubscriptionItemFactory> {
  /**
   * All six providers are held unresolved, so building this factory queries no dependency.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<BackendAppConfigController> backendAppConfigControllerProvider;

  private final Provider<WrongDirectionController> wrongDirectionControllerProvider;

  private final Provider<ChatController> chatControllerProvider;

  private final Provider<ArtistSubscriptionController> artistSubscriptionControllerProvider;

  public ArtistSubscriptionItemFactory_Factory(Provider<Application> applicationProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<BackendAppConfigController> backendAppConfigControllerProvider,
      Provider<WrongDirectionController> wrongDirectionControllerProvider,
      Provider<ChatController> chatControllerProvider,
      Provider<ArtistSubscriptionController> artistSubscriptionControllerProvider) {
    this.applicationProvider = applicationProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.backendAppConfigControllerProvider = backendAppConfigControllerProvider;
    this.wrongDirectionControllerProvider = wrongDirectionControllerProvider;
    this.chatControllerProvider = chatControllerProvider;
    this.artistSubscriptionControllerProvider = artistSubscriptionControllerProvider;
  }

  @Override
  public ArtistSubscriptionItemFactory get() {
    // Each call builds a separate ArtistSubscriptionItemFactory. Two calls therefore give two
    // distinct objects, though they may share dependencies if the providers return the same
    // instances.
    return provideInstance(applicationProvider, appSettingsProvider, backendAppConfigControllerProvider, wrongDirectionControllerProvider, chatControllerProvider, artistSubscriptionControllerProvider);
  }

  public static ArtistSubscriptionItemFactory provideInstance(Provider<Application> applicationProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<BackendAppConfigController> backendAppConfigControllerProvider,
      Provider<WrongDirectionController> wrongDirectionControllerProvider,
      Provider<ChatController> chatControllerProvider,
      Provider<ArtistSubscriptionController> artistSubscriptionControllerProvider) {
    // Java evaluates these get() calls left to right, in constructor parameter order. If, for
    // example, the WrongDirectionController provider throws, the Application, AppSettings and
    // BackendAppConfigController providers have already been queried, while the chat and
    // artist-subscription providers are never called.
    return new ArtistSubscriptionItemFactory(applicationProvider.get(), appSettingsProvider.get(), backendAppConfigControllerProvider.get(), wrongDirectionControllerProvider.get(), chatControllerProvider.get(), artistSubscriptionControllerProvider.get());
  }

  /**
   * Static equivalent of the constructor; it only wraps the providers and resolves none of them.
   */
  public static ArtistSubscriptionItemFactory_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<BackendAppConfigController> backendAppConfigControllerProvider,
      Provider<WrongDirectionController> wrongDirectionControllerProvider,
      Provider<ChatController> chatControllerProvider,
      Provider<ArtistSubscriptionController> artistSubscriptionControllerProvider) {
    return new ArtistSubscriptionItemFactory_Factory(applicationProvider, appSettingsProvider, backendAppConfigControllerProvider, wrongDirectionControllerProvider, chatControllerProvider, artistSubscriptionControllerProvider);
  }

  /**
   * Builds the item factory straight from resolved instances, bypassing all providers. The caller
   * is responsible for supplying each argument in constructor order.
   */
  public static ArtistSubscriptionItemFactory newArtistSubscriptionItemFactory(
      Application application,
      AppSettings appSettings,
      BackendAppConfigController backendAppConfigController,
      WrongDirectionController wrongDirectionController,
      ChatController chatController,
      ArtistSubscriptionController artistSubscriptionController) {
    // No null checks are made here, so null arguments go straight to the
    // ArtistSubscriptionItemFactory constructor.
    return new ArtistSubscriptionItemFactory(application, appSettings, backendAppConfigController, wrongDirectionController, chatController, artistSubscriptionController);
  }
}
