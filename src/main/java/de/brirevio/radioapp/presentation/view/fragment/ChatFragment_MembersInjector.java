/*
 * Dagger members injector for ChatFragment. injectMembers takes one instance from each provider
 * and writes it into the fragment: first the two fields inherited from the base fragment, through
 * the base injector's static helpers, then the chat presenter. The providers are stored at
 * construction and queried on every injectMembers call, so each provider's scope decides whether
 * the fragment gets a fresh object or a shared one.
 */
package de.brirevio.radioapp.presentation.view.fragment;

import dagger.MembersInjector;

import de.brirevio.radioapp.controller.ToolbarController;
import de.brirevio.radioapp.internal.base.BaseFragment_MembersInjector;
import de.brirevio.radioapp.presentation.presenter.ChatPresenter;
import de.brirevio.radioapp.tracking.base.TrackingController;

import javax.inject.Provider;

public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  private final Provider<TrackingController> trackingControllerProvider;

  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<ChatPresenter> chatPresenterProvider;

  public ChatFragment_MembersInjector(Provider<TrackingController> trackingControllerProvider,
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<ChatPresenter> chatPresenterProvider) {
    this.trackingControllerProvider = trackingControllerProvider;
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.chatPresenterProvider = chatPresenterProvider;
  }

  public static MembersInjector<ChatFragment> create(
      Provider<TrackingController> trackingControllerProvider,
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<ChatPresenter> chatPresenterProvider) {
    return new ChatFragment_MembersInjector(trackingControllerProvider, toolbarControllerProvider, chatPresenterProvider);
  }

  @Override
  public void injectMembers(ChatFragment instance) {
    BaseFragment_MembersInjector.injectTrackingController(instance, trackingControllerProvider.get());
    BaseFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    injectChatPresenter(instance, chatPresenterProvider.get());
  }

  public static void injectChatPresenter(ChatFragment instance, ChatPresenter chatPresenter) {
    // This is a direct field write, so chatPresenter must stay non-private and visible from this
    // package.
    instance.chatPresenter = chatPresenter;
  }
}
