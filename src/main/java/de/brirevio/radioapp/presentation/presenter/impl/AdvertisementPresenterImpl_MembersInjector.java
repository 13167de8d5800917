/*
 * Injects an AdvertisementPresenterImpl in the order of its class hierarchy. The base-class
 * members are set first through the static setters of BaseActivityPresenter_MembersInjector, then
 * the package-visible advertisementController field is written directly. The constructor and
 * create() only store the three providers, and nothing is fetched until injectMembers runs.
 */
package de.brirevio.radioapp.presentation.presenter.impl;

import dagger.MembersInjector;

import de.brirevio.radioapp.controller.AdvertisementController;
import de.brirevio.radioapp.controller.BackendAppConfigController;
import de.brirevio.radioapp.presentation.presenter.BaseActivityPresenter_MembersInjector;
import de.brirevio.radioapp.presentation.view.controller.ActivityReference;

import javax.inject.Provider;

public final class AdvertisementPresenterImpl_MembersInjector
    implements MembersInjector<AdvertisementPresenterImpl> {
  private final Provider<ActivityReference> activityReferenceProvider;

  private final Provider<BackendAppConfigController> backendAppConfigControllerProvider;

  private final Provider<AdvertisementController> advertisementControllerProvider;

  public AdvertisementPresenterImpl_MembersInjector(
      Provider<ActivityReference> activityReferenceProvider,
      Provider<BackendAppConfigController> backendAppConfigControllerProvider,
      Provider<AdvertisementController> advertisementControllerProvider) {
    this.activityReferenceProvider = activityReferenceProvider;
    this.backendAppConfigControllerProvider = backendAppConfigControllerProvider;
    this.advertisementControllerProvider = advertisementControllerProvider;
  }

  public static MembersInjector<AdvertisementPresenterImpl> create(
      Provider<ActivityReference> activityReferenceProvider,
      Provider<BackendAppConfigController> backendAppConfigControllerProvider,
      Provider<AdvertisementController> advertisementControllerProvider) {
    return new AdvertisementPresenterImpl_MembersInjector(
        activityReferenceProvider,
        backendAppConfigControllerProvider,
        advertisementControllerProvider);
  }

  /**
   * Calls get() once per member on every injection, so each call receives whatever the providers
   * return at that moment.
   */
  @Override
  public void injectMembers(AdvertisementPresenterImpl instance) {
    BaseActivityPresenter_MembersInjector.injectSetActivityReference(
        instance, activityReferenceProvider.get());
    BaseActivityPresenter_MembersInjector.injectSetBackendAppConfigController(
        instance, backendAppConfigControllerProvider.get());
    injectAdvertisementController(instance, advertisementControllerProvider.get());
  }

  public static void injectAdvertisementController(
      AdvertisementPresenterImpl instance, AdvertisementController advertisementController) {
    // The direct field write works because this class shares the presenter's package and the field
    // has package visibility. Making the field private would break this assignment.
    instance.advertisementController = advertisementController;
  }
}
