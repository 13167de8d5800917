/*
 * Creates DefaultAudioServicePlaybackStateProvider objects by passing the Application obtained
 * from a provider to their constructor.
 */
package de.brirevio.radioapp.media.player;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultAudioServicePlaybackStateProvider_Factory implements Factory<DefaultAudioServicePlaybackStateProvider> {
  private final Provider<Application> applicationProvider;

  public DefaultAudioServicePlaybackStateProvider_Factory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DefaultAudioServicePlaybackStateProvider get() {
    // Each get call builds a fresh instance and fetches the Application again; nothing here caches
    // the result.
    return provideInstance(applicationProvider);
  }

  public static DefaultAudioServicePlaybackStateProvider provideInstance(
      Provider<Application> applicationProvider) {
    return new DefaultAudioServicePlaybackStateProvider(applicationProvider.get());
  }

  public static DefaultAudioServicePlaybackStateProvider_Factory create(
      Provider<Application> applicationProvider) {
    return new DefaultAudioServicePlaybackStateProvider_Factory(applicationProvider);
  }

  /**
   * Constructs directly from an Application the caller already holds, bypassing the provider.
   */
  public static DefaultAudioServicePlaybackStateProvider newDefaultAudioServicePlaybackStateProvider(
      Application application) {
    return new DefaultAudioServicePlaybackStateProvider(application);
  }
}
