/*
 * Supplies the AudioComponent built by PlayerModule.provideAudioComponent. get forwards to
 * provideInstance, which resolves the four providers in parameter order: application, media
 * session controller, prestream controller, then tracking controller. It hands the values to
 * proxyProvideAudioComponent, which calls the module and rejects a null result. The module is held
 * as a plain reference rather than through a provider, so every AudioComponent from one factory
 * comes from the same PlayerModule object.
 */
package de.brirevio.radioapp.media.player.injection;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.ralnelin.audio.AudioComponent;
import de.ralnelin.audio.MediaSessionController;
import de.brirevio.radioapp.controller.PrestreamController;
import de.brirevio.radioapp.tracking.base.TrackingController;

import javax.inject.Provider;

public final class PlayerModule_ProvideAudioComponentFactory implements Factory<AudioComponent> {
  private final PlayerModule module;

  private final Provider<Application> applicationProvider;

  /**
   * The wildcard type accepts a MediaSessionController of any type argument, which is also what
   * the module method receives.
   */
  private final Provider<MediaSessionController<?>> mediaSessionControllerProvider;

  private final Provider<PrestreamController> prestreamControllerProvider;

  private final Provider<TrackingController> trackingControllerProvider;

  public PlayerModule_ProvideAudioComponentFactory(
      PlayerModule module,
      Provider<Application> applicationProvider,
      Provider<MediaSessionController<?>> mediaSessionControllerProvider,
      Provider<PrestreamController> prestreamControllerProvider,
      Provider<TrackingController> trackingControllerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.mediaSessionControllerProvider = mediaSessionControllerProvider;
    this.prestreamControllerProvider = prestreamControllerProvider;
    this.trackingControllerProvider = trackingControllerProvider;
  }

  @Override
  public AudioComponent get() {
    return provideInstance(
        module,
        applicationProvider,
        mediaSessionControllerProvider,
        prestreamControllerProvider,
        trackingControllerProvider);
  }

  public static AudioComponent provideInstance(
      PlayerModule module,
      Provider<Application> applicationProvider,
      Provider<MediaSessionController<?>> mediaSessionControllerProvider,
      Provider<PrestreamController> prestreamControllerProvider,
      Provider<TrackingController> trackingControllerProvider) {
    // Java evaluates the arguments left to right, so all four provider calls finish before the
    // module method runs. If building any dependency fails, the failure surfaces here and
    // provideAudioComponent is never entered.
    return proxyProvideAudioComponent(
        module,
        applicationProvider.get(),
        mediaSessionControllerProvider.get(),
        prestreamControllerProvider.get(),
        trackingControllerProvider.get());
  }

  /**
   * Only stores its arguments; no dependency is resolved until get is called.
   */
  public static PlayerModule_ProvideAudioComponentFactory create(
      PlayerModule module,
      Provider<Application> applicationProvider,
      Provider<MediaSessionController<?>> mediaSessionControllerProvider,
      Provider<PrestreamController> prestreamControllerProvider,
      Provider<TrackingController> trackingControllerProvider) {
    return new PlayerModule_ProvideAudioComponentFactory(
        module,
        applicationProvider,
        mediaSessionControllerProvider,
        prestreamControllerProvider,
        trackingControllerProvider);
  }

  /**
   * Wraps the module call in Preconditions.checkNotNull. If the module returns null, a
   * NullPointerException carrying the shown message is thrown instead of null reaching the graph.
   * Callers that already hold resolved dependencies can use this method directly.
   */
  public static AudioComponent proxyProvideAudioComponent(
      PlayerModule instance,
      Application application,
      MediaSessionController<?> mediaSessionController,
      PrestreamController prestreamController,
      TrackingController trackingController) {
    return Preconditions.checkNotNull(
        instance.provideAudioComponent(
            application, mediaSessionController, prestreamController, trackingController),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
