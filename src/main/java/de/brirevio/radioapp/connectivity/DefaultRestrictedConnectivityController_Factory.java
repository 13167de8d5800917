/*
 * Creates DefaultRestrictedConnectivityController instances, wiring together the Application and
 * an AudioPlaybackStateProvider. get() hands both stored providers to provideInstance, which
 * resolves them and calls the controller constructor. create is the provider-based entry point and
 * newDefaultRestrictedConnectivityController the value-based one.
 */
package de.brirevio.radioapp.connectivity;

import android.app.Application;

import dagger.internal.Factory;

import de.brirevio.radioapp.media.player.interfaces.AudioPlaybackStateProvider;

import javax.inject.Provider;

public final class DefaultRestrictedConnectivityController_Factory
    implements Factory<DefaultRestrictedConnectivityController> {
  private final Provider<Application> applicationProvider;

  /**
   * The controller receives its playback state source from this provider, which is read again each
   * time get() builds a controller.
   */
  private final Provider<AudioPlaybackStateProvider> stateObservableProvider;

  public DefaultRestrictedConnectivityController_Factory(
      Provider<Application> applicationProvider,
      Provider<AudioPlaybackStateProvider> stateObservableProvider) {
    this.applicationProvider = applicationProvider;
    this.stateObservableProvider = stateObservableProvider;
  }

  @Override
  public DefaultRestrictedConnectivityController get() {
    return provideInstance(applicationProvider, stateObservableProvider);
  }

  public static DefaultRestrictedConnectivityController provideInstance(
      Provider<Application> applicationProvider,
      Provider<AudioPlaybackStateProvider> stateObservableProvider) {
    // Both providers are resolved here, the application first, so a failure in either one prevents
    // the controller from being created.
    return new DefaultRestrictedConnectivityController(applicationProvider.get(),
        stateObservableProvider.get());
  }

  public static DefaultRestrictedConnectivityController_Factory create(
      Provider<Application> applicationProvider,
      Provider<AudioPlaybackStateProvider> stateObservableProvider) {
    return new DefaultRestrictedConnectivityController_Factory(applicationProvider,
        stateObservableProvider);
  }

  public static DefaultRestrictedConnectivityController newDefaultRestrictedConnectivityController(
      Application application, AudioPlaybackStateProvider stateObservable) {
    return new DefaultRestrictedConnectivityController(application, stateObservable);
  }
}
