/*
 * Adapts a PlayerModule to the dagger Factory interface. Each get() calls createPlayer on the
 * module through provideInstance and proxyCreatePlayer.
 */
package de.ralnelin.audio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.ralnelin.audio.player.AudioPlayer;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerModule_CreatePlayerFactory implements Factory<AudioPlayer> {
  private final PlayerModule module;

  public PlayerModule_CreatePlayerFactory(PlayerModule module) {
    this.module = module;
  }

  @Override
  public AudioPlayer get() {
    return provideInstance(module);
  }

  public static AudioPlayer provideInstance(PlayerModule module) {
    return proxyCreatePlayer(module);
  }

  public static PlayerModule_CreatePlayerFactory create(PlayerModule module) {
    return new PlayerModule_CreatePlayerFactory(module);
  }

  public static AudioPlayer proxyCreatePlayer(PlayerModule instance) {
    // A null from createPlayer throws NullPointerException with this message;
    // DaggerAudioComponent.createAudioPlayer relies on the same check.
    return Preconditions.checkNotNull(instance.createPlayer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
