/*
 * Fills four fields of an already constructed DefaultAudioMessengerPresenter: the voice recorder,
 * application, activity and backend config controller. injectMembers pulls each value from its
 * provider and assigns it through the matching static inject method, and those static methods can
 * also be called one at a time. Nothing goes through a constructor, so the presenter's fields stay
 * unset until injectMembers runs.
 */
package de.brirevio.radioapp.messenger;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import dagger.MembersInjector;

import de.brirevio.radioapp.controller.BackendAppConfigController;
import de.brirevio.radioapp.media.recorder.VoiceRecorder;

import javax.inject.Provider;

public final class DefaultAudioMessengerPresenter_MembersInjector implements MembersInjector<DefaultAudioMessengerPresenter> {
  private final Provider<VoiceRecorder> voiceRecorderProvider;

  private final Provider<Application> applicationProvider;

  /**
   * The activity is injected alongside the Application, so the presenter holds both objects in
   * separate fields.
   */
  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<BackendAppConfigController> backendAppConfigControllerProvider;

  public DefaultAudioMessengerPresenter_MembersInjector(
      Provider<VoiceRecorder> voiceRecorderProvider,
      Provider<Application> applicationProvider,
      Provider<AppCompatActivity> activityProvider,
      Provider<BackendAppConfigController> backendAppConfigControllerProvider) {
    this.voiceRecorderProvider = voiceRecorderProvider;
    this.applicationProvider = applicationProvider;
    this.activityProvider = activityProvider;
    this.backendAppConfigControllerProvider = backendAppConfigControllerProvider;
  }

  @Override
  public void injectMembers(DefaultAudioMessengerPresenter instance) {
    // Fields are filled in this fixed order, with one provider call each. If a provider throws,
    // the fields after it keep whatever values they had before.
    injectVoiceRecorder(instance, voiceRecorderProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectActivity(instance, activityProvider.get());
    injectBackendAppConfigController(instance, backendAppConfigControllerProvider.get());
  }

  public static MembersInjector<DefaultAudioMessengerPresenter> create(
      Provider<VoiceRecorder> voiceRecorderProvider,
      Provider<Application> applicationProvider,
      Provider<AppCompatActivity> activityProvider,
      Provider<BackendAppConfigController> backendAppConfigControllerProvider) {
    return new DefaultAudioMessengerPresenter_MembersInjector(
        voiceRecorderProvider,
        applicationProvider,
        activityProvider,
        backendAppConfigControllerProvider);
  }

  /**
   * Writes the field directly, so the field must be visible to this package. No null check is
   * made, and a null recorder is stored as it is.
   */
  public static void injectVoiceRecorder(
      DefaultAudioMessengerPresenter instance, VoiceRecorder voiceRecorder) {
    instance.voiceRecorder = voiceRecorder;
  }

  public static void injectApplication(DefaultAudioMessengerPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectActivity(
      DefaultAudioMessengerPresenter instance, AppCompatActivity activity) {
    instance.activity = activity;
  }

  public static void injectBackendAppConfigController(
      DefaultAudioMessengerPresenter instance,
      BackendAppConfigController backendAppConfigController) {
    instance.backendAppConfigController = backendAppConfigController;
  }
}
