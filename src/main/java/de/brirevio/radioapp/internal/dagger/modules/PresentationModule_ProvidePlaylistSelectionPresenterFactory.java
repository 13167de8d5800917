/*
 * Supplies a PlaylistSelectionPresenter to Dagger by taking a PlayerFrontendController and a
 * LinkController from their providers and passing them to PresentationModule's provider method.
 * get() calls provideInstance, which resolves both providers at call time and hands the results to
 * the static proxy. The proxy calls the module and rejects a null result. This class holds no
 * instance, so each get() asks the module again.
 */
package de.brirevio.radioapp.internal.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.ralnelin.applinks.LinkController;
import de.brirevio.radioapp.controller.PlayerFrontendController;
import de.brirevio.radioapp.presentation.presenter.PlaylistSelectionPresenter;

import javax.inject.Provider;

public final class PresentationModule_ProvidePlaylistSelectionPresenterFactory implements Factory<PlaylistSelectionPresenter> {
  private final PresentationModule module;

  private final Provider<PlayerFrontendController> playerFrontendControllerProvider;

  private final Provider<LinkController> linkControllerProvider;

  public PresentationModule_ProvidePlaylistSelectionPresenterFactory(
      PresentationModule module,
      Provider<PlayerFrontendController> playerFrontendControllerProvider,
      Provider<LinkController> linkControllerProvider) {
    this.module = module;
    this.playerFrontendControllerProvider = playerFrontendControllerProvider;
    this.linkControllerProvider = linkControllerProvider;
  }

  @Override
  public PlaylistSelectionPresenter get() {
    // Goes through the static path, which takes the module and both providers as arguments and
    // keeps no state of its own.
    return provideInstance(module, playerFrontendControllerProvider, linkControllerProvider);
  }

  public static PlaylistSelectionPresenter provideInstance(
      PresentationModule module,
      Provider<PlayerFrontendController> playerFrontendControllerProvider,
      Provider<LinkController> linkControllerProvider) {
    // Both providers are resolved here, in parameter order, each time an instance is built. A
    // provider that throws stops construction before the module is called.
    return proxyProvidePlaylistSelectionPresenter(
        module, playerFrontendControllerProvider.get(), linkControllerProvider.get());
  }

  public static PresentationModule_ProvidePlaylistSelectionPresenterFactory create(
      PresentationModule module,
      Provider<PlayerFrontendController> playerFrontendControllerProvider,
      Provider<LinkController> linkControllerProvider) {
    return new PresentationModule_ProvidePlaylistSelectionPresenterFactory(module, playerFrontendControllerProvider, linkControllerProvider);
  }

  /** Proxies {@link PresentationModule#providePlaylistSelectionPresenter(PlayerFrontendController, LinkController)}. */
  public static PlaylistSelectionPresenter proxyProvidePlaylistSelectionPresenter(
      PresentationModule instance,
      PlayerFrontendController playerFrontendController,
      LinkController linkController) {
    // If the module returns null, this throws NullPointerException with the message below, so null
    // never reaches the injection target.
    return Preconditions.checkNotNull(
        instance.providePlaylistSelectionPresenter(playerFrontendController, linkController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
