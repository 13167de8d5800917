/*
 * Fills the fields of an existing MessengerFragment. injectMembers first sets the tracking and
 * toolbar controllers through BaseFragment_MembersInjector, then sets the messenger, audio and
 * image picker presenters through this class's static methods. The presenter fields take the
 * MessengerPresenter, AudioMessengerPresenter and ImagePickerMessengerPresenter types, so the
 * fragment receives whatever objects the graph binds to those types.
 */
package de.brirevio.radioapp.messenger;

import dagger.MembersInjector;

import de.brirevio.radioapp.controller.ToolbarController;
import de.brirevio.radioapp.internal.base.BaseFragment_MembersInjector;
import de.brirevio.radioapp.tracking.base.TrackingController;

import javax.inject.Provider;

public final class MessengerFragment_MembersInjector implements MembersInjector<MessengerFragment> {
  private final Provider<TrackingController> trackingControllerProvider;

  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<MessengerPresenter> messengerPresenterProvider;

  private final Provider<AudioMessengerPresenter> audioPresenterProvider;

  private final Provider<ImagePickerMessengerPresenter> imagePickerPresenterProvider;

  public MessengerFragment_MembersInjector(
      Provider<TrackingController> trackingControllerProvider,
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<MessengerPresenter> messengerPresenterProvider,
      Provider<AudioMessengerPresenter> audioPresenterProvider,
      Provider<ImagePickerMessengerPresenter> imagePickerPresenterProvider) {
    this.trackingControllerProvider = trackingControllerProvider;
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.messengerPresenterProvider = messengerPresenterProvider;
    this.audioPresenterProvider = audioPresenterProvider;
    this.imagePickerPresenterProvider = imagePickerPresenterProvider;
  }

  /**
   * Holds the five providers only; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<MessengerFragment> create(
      Provider<TrackingController> trackingControllerProvider,
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<MessengerPresenter> messengerPresenterProvider,
      Provider<AudioMessengerPresenter> audioPresenterProvider,
      Provider<ImagePickerMessengerPresenter> imagePickerPresenterProvider) {
    return new MessengerFragment_MembersInjector(
        trackingControllerProvider,
        toolbarControllerProvider,
        messengerPresenterProvider,
        audioPresenterProvider,
        imagePickerPresenterProvider);
  }

  @Override
  public void injectMembers(MessengerFragment instance) {
    // Tracking and toolbar controllers are set first, by BaseFragment_MembersInjector's static
    // methods rather than methods of this class, before any presenter is requested from its
    // provider.
    BaseFragment_MembersInjector.injectTrackingController(instance, trackingControllerProvider.get());
    BaseFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    // Each presenter is fetched from its provider here, one call per injectMembers run, so
    // injecting twice may hand the fragment new presenter objects.
    injectMessengerPresenter(instance, messengerPresenterProvider.get());
    injectAudioPresenter(instance, audioPresenterProvider.get());
    injectImagePickerPresenter(instance, imagePickerPresenterProvider.get());
  }

  /**
   * A direct field write with no null check, usable on its own when a caller already has the
   * presenter.
   */
  public static void injectMessengerPresenter(
      MessengerFragment instance, MessengerPresenter messengerPresenter) {
    instance.messengerPresenter = messengerPresenter;
  }

  public static void injectAudioPresenter(
      MessengerFragment instance, AudioMessengerPresenter audioPresenter) {
    instance.audioPresenter = audioPresenter;
  }

  public static void injectImagePickerPresenter(
      MessengerFragment instance, ImagePickerMessengerPresenter imagePickerPresenter) {
    instance.imagePickerPresenter = imagePickerPresenter;
  }
}
