/*
 * Fills the five controller fields of a TVFragment from Dagger providers. create wraps the five
 * providers in a new injector. When Dagger calls injectMembers, it takes one object from each
 * provider and hands it to the matching static inject method, which assigns it straight to the
 * fragment's field. The static methods share no state, so each can also set a single field on its
 * own.
 */
package de.brirevio.radioapp.tv;

import dagger.MembersInjector;

import de.ralnelin.applinks.LinkController;
import de.brirevio.radioapp.controller.BackendAppConfigController;
import de.brirevio.radioapp.controller.MenuController;
import de.brirevio.radioapp.controller.NativeNewsRxController;
import de.brirevio.radioapp.controller.PlayerFrontendController;

import javax.inject.Provider;

public final class TVFragment_MembersInjector implements MembersInjector<TVFragment> {
  /**
   * Providers are held rather than objects, so every injectMembers call asks them again; whether
   * fragments share an instance depends on each provider's scope.
   */
  private final Provider<PlayerFrontendController> playerFrontendControllerProvider;

  private final Provider<NativeNewsRxController> nativeNewsControllerProvider;

  private final Provider<MenuController> menuControllerProvider;

  private final Provider<LinkController> linkControllerProvider;

  private final Provider<BackendAppConfigController> backendAppConfigControllerProvider;

  public TVFragment_MembersInjector(
      Provider<PlayerFrontendController> playerFrontendControllerProvider,
      Provider<NativeNewsRxController> nativeNewsControllerProvider,
      Provider<MenuController> menuControllerProvider,
      Provider<LinkController> linkControllerProvider,
      Provider<BackendAppConfigController> backendAppConfigControllerProvider) {
    this.playerFrontendControllerProvider = playerFrontendControllerProvider;
    this.nativeNewsControllerProvider = nativeNewsControllerProvider;
    this.menuControllerProvider = menuControllerProvider;
    this.linkControllerProvider = linkControllerProvider;
    this.backendAppConfigControllerProvider = backendAppConfigControllerProvider;
  }

  public static MembersInjector<TVFragment> create(
      Provider<PlayerFrontendController> playerFrontendControllerProvider,
      Provider<NativeNewsRxController> nativeNewsControllerProvider,
      Provider<MenuController> menuControllerProvider,
      Provider<LinkController> linkControllerProvider,
      Provider<BackendAppConfigController> backendAppConfigControllerProvider) {
    // Only wraps the providers; nothing is fetched until injectMembers runs.
    return new TVFragment_MembersInjector(
        playerFrontendControllerProvider,
        nativeNewsControllerProvider,
        menuControllerProvider,
        linkControllerProvider,
        backendAppConfigControllerProvider);
  }

  @Override
  public void injectMembers(TVFragment instance) {
    // Fields are filled in a fixed order: player, news, menu, link, backend config. If a provider
    // throws, the fields after it stay unset.
    injectPlayerFrontendController(instance, playerFrontendControllerProvider.get());
    injectNativeNewsController(instance, nativeNewsControllerProvider.get());
    injectMenuController(instance, menuControllerProvider.get());
    injectLinkController(instance, linkControllerProvider.get());
    injectBackendAppConfigController(instance, backendAppConfigControllerProvider.get());
  }

  public static void injectPlayerFrontendController(
      TVFragment instance, PlayerFrontendController playerFrontendController) {
    // A direct field write, so the TVFragment fields must not be private; this class reaches them
    // from the same package.
    instance.playerFrontendController = playerFrontendController;
  }

  public static void injectNativeNewsController(
      TVFragment instance, NativeNewsRxController nativeNewsController) {
    instance.nativeNewsController = nativeNewsController;
  }

  public static void injectMenuController(
      TVFragment instance, MenuController menuController) {
    instance.menuController = menuController;
  }

  public static void injectLinkController(
      TVFragment instance, LinkController linkController) {
    instance.linkController = linkController;
  }

  public static void injectBackendAppConfigController(
      TVFragment instance,
      BackendAppConfigController backendAppConfigController) {
    // There is no null check, so a null from the provider is stored as-is.
    instance.backendAppConfigController = backendAppConfigController;
  }
}
