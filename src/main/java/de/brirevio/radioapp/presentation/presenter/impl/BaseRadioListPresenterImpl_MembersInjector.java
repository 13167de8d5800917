/*
 * Dagger MembersInjector that fills the injected fields of BaseRadioListPresenterImpl. It holds
 * one Provider per dependency and, in injectMembers, calls get() on each and assigns the result.
 * The base presenter's members are injected first, through BaseActivityPresenter_MembersInjector,
 * and then the four fields declared by this presenter.
 */
package de.brirevio.radioapp.presentation.presenter.impl;

import dagger.MembersInjector;

import de.ralnelin.applinks.LinkController;
import de.brirevio.radioapp.controller.BackendAppConfigController;
import de.brirevio.radioapp.controller.InterstitialController;
import de.brirevio.radioapp.controller.PlayerFrontendController;
import de.brirevio.radioapp.presentation.presenter.BaseActivityPresenter_MembersInjector;
import de.brirevio.radioapp.presentation.view.controller.ActivityReference;

import javax.inject.Provider;

public final class BaseRadioListPresenterImpl_MembersInjector
    implements MembersInjector<BaseRadioListPresenterImpl> {
  private final Provider<ActivityReference> activityReferenceProvider;

  private final Provider<BackendAppConfigController> backendAppConfigControllerProvider;

  private final Provider<PlayerFrontendController> playerFrontendControllerProvider;

  private final Provider<LinkController> linkControllerProvider;

  private final Provider<InterstitialController> interstitialControllerProvider;

  /**
   * Stores the providers without calling them; instances are fetched only when injectMembers runs.
   */
  public BaseRadioListPresenterImpl_MembersInjector(
      Provider<ActivityReference> activityReferenceProvider,
      Provider<BackendAppConfigController> backendAppConfigControllerProvider,
      Provider<PlayerFrontendController> playerFrontendControllerProvider,
      Provider<LinkController> linkControllerProvider,
      Provider<InterstitialController> interstitialControllerProvider) {
    this.activityReferenceProvider = activityReferenceProvider;
    this.backendAppConfigControllerProvider = backendAppConfigControllerProvider;
    this.playerFrontendControllerProvider = playerFrontendControllerProvider;
    this.linkControllerProvider = linkControllerProvider;
    this.interstitialControllerProvider = interstitialControllerProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the same five providers.
   */
  public static MembersInjector<BaseRadioListPresenterImpl> create(
      Provider<ActivityReference> activityReferenceProvider,
      Provider<BackendAppConfigController> backendAppConfigControllerProvider,
      Provider<PlayerFrontendController> playerFrontendControllerProvider,
      Provider<LinkController> linkControllerProvider,
      Provider<InterstitialController> interstitialControllerProvider) {
    return new BaseRadioListPresenterImpl_MembersInjector(
        activityReferenceProvider,
        backendAppConfigControllerProvider,
        playerFrontendControllerProvider,
        linkControllerProvider,
        interstitialControllerProvider);
  }

  @Override
  public void injectMembers(BaseRadioListPresenterImpl instance) {
    // The base class receives its activity reference and backend config through its own injector's
    // setter-style methods before this class's fields are filled.
    BaseActivityPresenter_MembersInjector.injectSetActivityReference(
        instance, activityReferenceProvider.get());
    BaseActivityPresenter_MembersInjector.injectSetBackendAppConfigController(
        instance, backendAppConfigControllerProvider.get());
    injectPlayerFrontendController(instance, playerFrontendControllerProvider.get());
    injectLinkController(instance, linkControllerProvider.get());
    // The backend config provider is queried a second time for the field declared in this
    // presenter. Whether both calls return the same instance depends on the scope of that binding.
    injectBackendAppConfigController(instance, backendAppConfigControllerProvider.get());
    injectInterstitialController(instance, interstitialControllerProvider.get());
  }

  /**
   * Writes the protected field directly, which works because the injector is in the presenter's
   * package.
   */
  public static void injectPlayerFrontendController(
      BaseRadioListPresenterImpl instance,
      PlayerFrontendController playerFrontendController) {
    instance.playerFrontendController = playerFrontendController;
  }

  public static void injectLinkController(
      BaseRadioListPresenterImpl instance, LinkController linkController) {
    instance.linkController = linkController;
  }

  public static void injectBackendAppConfigController(
      BaseRadioListPresenterImpl instance,
      BackendAppConfigController backendAppConfigController) {
    instance.backendAppConfigController = backendAppConfigController;
  }

  public static void injectInterstitialController(
      BaseRadioListPresenterImpl instance,
      InterstitialController interstitialController) {
    instance.interstitialController = interstitialController;
  }
}
