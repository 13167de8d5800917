/*
 * Fills the activity, config controller and media picker fields of an existing
 * DefaultImagePickerMessengerPresenter. injectMembers fetches each value from its provider in that
 * order and hands it to the static inject method of the same name. The static methods also serve
 * callers that already hold the values.
 */
package de.brirevio.radioapp.messenger;

import androidx.appcompat.app.AppCompatActivity;

import dagger.MembersInjector;

import de.brirevio.radioapp.controller.BackendAppConfigController;
import de.brirevio.radioapp.media.picker.MediaPicker;

import javax.inject.Provider;

public final class DefaultImagePickerMessengerPresenter_MembersInjector implements MembersInjector<DefaultImagePickerMessengerPresenter> {
  private final Provider<AppCompatActivity> activityProvider;

  /**
   * Supplies the same BackendAppConfigController type that the other messenger presenter injectors
   * take; here the presenter stores it under the name configController.
   */
  private final Provider<BackendAppConfigController> configControllerProvider;

  /**
   * Typed as MediaPicker, so the presenter receives whatever object the graph binds to that type.
   */
  private final Provider<MediaPicker> mediaPickerProvider;

  public DefaultImagePickerMessengerPresenter_MembersInjector(
      Provider<AppCompatActivity> activityProvider,
      Provider<BackendAppConfigController> configControllerProvider,
      Provider<MediaPicker> mediaPickerProvider) {
    this.activityProvider = activityProvider;
    this.configControllerProvider = configControllerProvider;
    this.mediaPickerProvider = mediaPickerProvider;
  }

  @Override
  public void injectMembers(DefaultImagePickerMessengerPresenter instance) {
    injectActivity(instance, activityProvider.get());
    injectConfigController(instance, configControllerProvider.get());
    // Each injectMembers call asks every provider again, so injecting twice may swap in new
    // objects.
    injectMediaPicker(instance, mediaPickerProvider.get());
  }

  public static MembersInjector<DefaultImagePickerMessengerPresenter> create(
      Provider<AppCompatActivity> activityProvider,
      Provider<BackendAppConfigController> configControllerProvider,
      Provider<MediaPicker> mediaPickerProvider) {
    return new DefaultImagePickerMessengerPresenter_MembersInjector(
        activityProvider,
        configControllerProvider,
        mediaPickerProvider);
  }

  public static void injectActivity(
      DefaultImagePickerMessengerPresenter instance, AppCompatActivity activity) {
    instance.activity = activity;
  }

  public static void injectConfigController(
      DefaultImagePickerMessengerPresenter instance,
      BackendAppConfigController configController) {
    instance.configController = configController;
  }

  public static void injectMediaPicker(
      DefaultImagePickerMessengerPresenter instance, MediaPicker mediaPicker) {
    instance.mediaPicker = mediaPicker;
  }
}
