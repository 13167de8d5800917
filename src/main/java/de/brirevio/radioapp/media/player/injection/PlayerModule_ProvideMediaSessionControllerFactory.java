/*
 * Supplies the MediaSessionController built by PlayerModule.provideMediaSessionController from a
 * PlayerFrontendController. get passes through provideInstance, which resolves the frontend
 * controller, to proxyProvideMediaSessionController, which calls the module and rejects null. The
 * result type is MediaSessionController<?>, the same wildcard type that
 * PlayerModule_ProvideAudioComponentFactory takes as a provider input.
 */
package de.brirevio.radioapp.media.player.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.ralnelin.audio.MediaSessionController;
import de.brirevio.radioapp.controller.PlayerFrontendController;

import javax.inject.Provider;

public final class PlayerModule_ProvideMediaSessionControllerFactory
    implements Factory<MediaSessionController<?>> {
  private final PlayerModule module;

  private final Provider<PlayerFrontendController> playerFrontendControllerProvider;

  public PlayerModule_ProvideMediaSessionControllerFactory(
      PlayerModule module, Provider<PlayerFrontendController> playerFrontendControllerProvider) {
    this.module = module;
    this.playerFrontendControllerProvider = playerFrontendControllerProvider;
  }

  @Override
  public MediaSessionController<?> get() {
    // A new controller is built on each call; nothing here caches it.
    return provideInstance(module, playerFrontendControllerProvider);
  }

  public static MediaSessionController<?> provideInstance(
      PlayerModule module, Provider<PlayerFrontendController> playerFrontendControllerProvider) {
    return proxyProvideMediaSessionController(module, playerFrontendControllerProvider.get());
  }

  public static PlayerModule_ProvideMediaSessionControllerFactory create(
      PlayerModule module, Provider<PlayerFrontendController> playerFrontendControllerProvider) {
    return new PlayerModule_ProvideMediaSessionControllerFactory(
        module, playerFrontendControllerProvider);
  }

  public static MediaSessionController<?> proxyProvideMediaSessionController(
      PlayerModule instance, PlayerFrontendController playerFrontendController) {
    // Throws a NullPointerException if the module returns null, so consumers of this binding never
    // receive null.
    return Preconditions.checkNotNull(
        instance.provideMediaSessionController(playerFrontendController),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
