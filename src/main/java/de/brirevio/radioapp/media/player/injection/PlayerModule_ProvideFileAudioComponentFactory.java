/*
 * Supplies the AudioComponent from PlayerModule.provideFileAudioComponent, which needs only the
 * Application. get resolves the Application provider, and proxyProvideFileAudioComponent calls the
 * module, throwing a NullPointerException if the module returns null.
 */
package de.brirevio.radioapp.media.player.injection;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.ralnelin.audio.AudioComponent;

import javax.inject.Provider;

public final class PlayerModule_ProvideFileAudioComponentFactory implements Factory<AudioComponent> {
  /**
   * Kept as a direct reference, so every get call reuses the same module object while the
   * Application is fetched anew each time.
   */
  private final PlayerModule module;

  private final Provider<Application> applicationProvider;

  public PlayerModule_ProvideFileAudioComponentFactory(
      PlayerModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AudioComponent get() {
    return provideInstance(module, applicationProvider);
  }

  public static AudioComponent provideInstance(
      PlayerModule module, Provider<Application> applicationProvider) {
    return proxyProvideFileAudioComponent(module, applicationProvider.get());
  }

  public static PlayerModule_ProvideFileAudioComponentFactory create(
      PlayerModule module, Provider<Application> applicationProvider) {
    return new PlayerModule_ProvideFileAudioComponentFactory(module, applicationProvider);
  }

  public static AudioComponent proxyProvideFileAudioComponent(
      PlayerModule instance, Application application) {
    // Follows the same null rule as the other PlayerModule factories: the module method must
    // return a non-null component.
    return Preconditions.checkNotNull(
        instance.provideFileAudioComponent(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
