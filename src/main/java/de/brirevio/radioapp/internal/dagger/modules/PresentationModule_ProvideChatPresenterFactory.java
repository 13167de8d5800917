/*
 * Supplies a ChatPresenter by handing an AppCompatActivity and a ChatController, each from its
 * provider, to PresentationModule.provideChatPresenter, and refuses a null result. get delegates
 * to provideInstance, which does the provider lookups, and then to the proxy method, which makes
 * the module call and the null check.
 */
package de.brirevio.radioapp.internal.dagger.modules;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.controller.ChatController;
import de.brirevio.radioapp.presentation.presenter.ChatPresenter;

import javax.inject.Provider;

public final class PresentationModule_ProvideChatPresenterFactory implements Factory<ChatPresenter> {
  private final PresentationModule module;

  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<ChatController> chatControllerProvider;

  public PresentationModule_ProvideChatPresenterFactory(PresentationModule module,
      Provider<AppCompatActivity> activityProvider,
      Provider<ChatController> chatControllerProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.chatControllerProvider = chatControllerProvider;
  }

  @Override
  public ChatPresenter get() {
    // Nothing is cached, so each get() fetches the activity and controller again and asks the
    // module for a presenter.
    return provideInstance(module, activityProvider, chatControllerProvider);
  }

  public static ChatPresenter provideInstance(PresentationModule module,
      Provider<AppCompatActivity> activityProvider,
      Provider<ChatController> chatControllerProvider) {
    // The activity is resolved before the chat controller, following Java's left-to-right argument
    // order; if the activity provider throws, the controller is never fetched.
    return proxyProvideChatPresenter(module, activityProvider.get(), chatControllerProvider.get());
  }

  public static PresentationModule_ProvideChatPresenterFactory create(PresentationModule module,
      Provider<AppCompatActivity> activityProvider,
      Provider<ChatController> chatControllerProvider) {
    return new PresentationModule_ProvideChatPresenterFactory(module, activityProvider, chatControllerProvider);
  }

  public static ChatPresenter proxyProvideChatPresenter(PresentationModule instance,
      AppCompatActivity activity, ChatController chatController) {
    // checkNotNull turns a null from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideChatPresenter(activity, chatController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
