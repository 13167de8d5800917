/*
 * Creates a ChannelPagerPresenter from a PlayerFrontendController and a MultiSongInfoDispatcher,
 * both taken from providers, by calling PresentationModule.provideChannelPagerPresenter. The
 * constructor or create stores the module and the two providers. get then runs provideInstance,
 * which resolves both providers at call time and passes them to the proxy method, where a null
 * result is refused.
 */
package de.brirevio.radioapp.internal.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.controller.PlayerFrontendController;
import de.brirevio.radioapp.controller.songinfo.MultiSongInfoDispatcher;
import de.brirevio.radioapp.presentation.presenter.ChannelPagerPresenter;

import javax.inject.Provider;

public final class PresentationModule_ProvideChannelPagerPresenterFactory implements Factory<ChannelPagerPresenter> {
  private final PresentationModule module;

  /**
   * The provider fields are only read inside get, so building the factory never creates a
   * controller or dispatcher.
   */
  private final Provider<PlayerFrontendController> playerFrontendControllerProvider;

  private final Provider<MultiSongInfoDispatcher> multiSongInfoDispatcherProvider;

  public PresentationModule_ProvideChannelPagerPresenterFactory(PresentationModule module,
      Provider<PlayerFrontendController> playerFrontendControllerProvider,
      Provider<MultiSongInfoDispatcher> multiSongInfoDispatcherProvider) {
    this.module = module;
    this.playerFrontendControllerProvider = playerFrontendControllerProvider;
    this.multiSongInfoDispatcherProvider = multiSongInfoDispatcherProvider;
  }

  @Override
  public ChannelPagerPresenter get() {
    // Each call resolves both providers anew; this class keeps no presenter between calls.
    return provideInstance(module, playerFrontendControllerProvider, multiSongInfoDispatcherProvider);
  }

  public static ChannelPagerPresenter provideInstance(PresentationModule module,
      Provider<PlayerFrontendController> playerFrontendControllerProvider,
      Provider<MultiSongInfoDispatcher> multiSongInfoDispatcherProvider) {
    // The controller is fetched before the dispatcher; if the first get() throws, the dispatcher
    // provider is not touched.
    return proxyProvideChannelPagerPresenter(module, playerFrontendControllerProvider.get(), multiSongInfoDispatcherProvider.get());
  }

  public static PresentationModule_ProvideChannelPagerPresenterFactory create(
      PresentationModule module, Provider<PlayerFrontendController> playerFrontendControllerProvider,
      Provider<MultiSongInfoDispatcher> multiSongInfoDispatcherProvider) {
    return new PresentationModule_ProvideChannelPagerPresenterFactory(module, playerFrontendControllerProvider, multiSongInfoDispatcherProvider);
  }

  public static ChannelPagerPresenter proxyProvideChannelPagerPresenter(PresentationModule instance,
      PlayerFrontendController playerFrontendController,
      MultiSongInfoDispatcher multiSongInfoDispatcher) {
    // A null presenter from the module makes checkNotNull throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideChannelPagerPresenter(playerFrontendController, multiSongInfoDispatcher), "Cannot return null from a non-@Nullable @Provides method");
  }
}
