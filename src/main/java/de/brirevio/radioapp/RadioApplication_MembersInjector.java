/*
 * Fills the seven @Inject fields of a RadioApplication from Dagger providers. create or the
 * constructor only stores the providers. injectMembers then asks each provider once and assigns
 * the results through the static inject methods, which write the package-private fields directly.
 * Those static methods can also be called alone to set one field without any provider.
 */
package de.brirevio.radioapp;

import dagger.MembersInjector;

import de.ralnelin.audio.AudioComponent;
import de.brirevio.radioapp.connectivity.interfaces.RestrictedConnectivityController;
import de.brirevio.radioapp.controller.AppCoreController;
import de.brirevio.radioapp.media.player.interfaces.AudioPlaybackStateProvider;
import de.brirevio.radioapp.settings.model.AppSettings;
import de.brirevio.radioapp.wdw.WrongDirectionController;

import javax.inject.Provider;

public final class RadioApplication_MembersInjector implements MembersInjector<RadioApplication> {
  /**
   * This and fileAudioComponentProvider share a type, so only their position in the constructor
   * and create argument lists keeps them apart; swapping those arguments would still compile.
   */
  private final Provider<AudioComponent> audioComponentProvider;

  private final Provider<AudioComponent> fileAudioComponentProvider;

  private final Provider<AppCoreController> appCoreControllerProvider;

  private final Provider<WrongDirectionController> wrongDirectionControllerProvider;

  private final Provider<AudioPlaybackStateProvider> audioStreamObserverProvider;

  private final Provider<RestrictedConnectivityController> sonarPlaybackControllerProvider;

  private final Provider<AppSettings> appSettingsProvider;

  /**
   * Stores the providers without calling get on any of them; resolution waits for injectMembers.
   */
  public RadioApplication_MembersInjector(Provider<AudioComponent> audioComponentProvider,
      Provider<AudioComponent> fileAudioComponentProvider,
      Provider<AppCoreController> appCoreControllerProvider,
      Provider<WrongDirectionController> wrongDirectionControllerProvider,
      Provider<AudioPlaybackStateProvider> audioStreamObserverProvider,
      Provider<RestrictedConnectivityController> sonarPlaybackControllerProvider,
      Provider<AppSettings> appSettingsProvider) {
    this.audioComponentProvider = audioComponentProvider;
    this.fileAudioComponentProvider = fileAudioComponentProvider;
    this.appCoreControllerProvider = appCoreControllerProvider;
    this.wrongDirectionControllerProvider = wrongDirectionControllerProvider;
    this.audioStreamObserverProvider = audioStreamObserverProvider;
    this.sonarPlaybackControllerProvider = sonarPlaybackControllerProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers need not name this
   * class.
   */
  public static MembersInjector<RadioApplication> create(
      Provider<AudioComponent> audioComponentProvider,
      Provider<AudioComponent> fileAudioComponentProvider,
      Provider<AppCoreController> appCoreControllerProvider,
      Provider<WrongDirectionController> wrongDirectionControllerProvider,
      Provider<AudioPlaybackStateProvider> audioStreamObserverProvider,
      Provider<RestrictedConnectivityController> sonarPlaybackControllerProvider,
      Provider<AppSettings> appSettingsProvider) {
    // Arguments are passed in the same order as the constructor's parameters.
    return new RadioApplication_MembersInjector(audioComponentProvider, fileAudioComponentProvider, appCoreControllerProvider, wrongDirectionControllerProvider, audioStreamObserverProvider, sonarPlaybackControllerProvider, appSettingsProvider);
  }

  @Override
  public void injectMembers(RadioApplication instance) {
    // There is one provider call per field, so each injectMembers run may fetch new objects,
    // depending on each provider.
    injectAudioComponent(instance, audioComponentProvider.get());
    injectFileAudioComponent(instance, fileAudioComponentProvider.get());
    injectAppCoreController(instance, appCoreControllerProvider.get());
    injectWrongDirectionController(instance, wrongDirectionControllerProvider.get());
    injectAudioStreamObserver(instance, audioStreamObserverProvider.get());
    injectSonarPlaybackController(instance, sonarPlaybackControllerProvider.get());
    // appSettings is what RadioApplication.onCreate reads first after injection, to set up crash
    // reporting.
    injectAppSettings(instance, appSettingsProvider.get());
  }

  public static void injectAudioComponent(RadioApplication instance,
      AudioComponent audioComponent) {
    // Overwrites whatever the field held before, including with null.
    instance.audioComponent = audioComponent;
  }

  public static void injectFileAudioComponent(RadioApplication instance,
      AudioComponent fileAudioComponent) {
    instance.fileAudioComponent = fileAudioComponent;
  }

  public static void injectAppCoreController(RadioApplication instance,
      AppCoreController appCoreController) {
    instance.appCoreController = appCoreController;
  }

  public static void injectWrongDirectionController(RadioApplication instance,
      WrongDirectionController wrongDirectionController) {
    instance.wrongDirectionController = wrongDirectionController;
  }

  public static void injectAudioStreamObserver(RadioApplication instance,
      AudioPlaybackStateProvider audioStreamObserver) {
    instance.audioStreamObserver = audioStreamObserver;
  }

  public static void injectSonarPlaybackController(RadioApplication instance,
      RestrictedConnectivityController sonarPlaybackController) {
    instance.sonarPlaybackController = sonarPlaybackController;
  }

  public static void injectAppSettings(RadioApplication instance, AppSettings appSettings) {
    // A null here makes RadioApplication.initializeCrashReporting return without changing crash
    // reporting.
    instance.appSettings = appSettings;
  }
}
