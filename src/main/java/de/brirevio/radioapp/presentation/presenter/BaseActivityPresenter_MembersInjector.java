/*
 * Sets a BaseActivityPresenter's dependencies through its setters. injectMembers reads one
 * ActivityReference and one BackendAppConfigController from the stored providers and passes each
 * one to the matching setter. The static inject methods are public so that subclass injectors,
 * such as the advertisement presenter's, can set these base members without repeating the logic.
 */
package de.brirevio.radioapp.presentation.presenter;

import dagger.MembersInjector;

import de.brirevio.radioapp.controller.BackendAppConfigController;
import de.brirevio.radioapp.presentation.view.controller.ActivityReference;

import javax.inject.Provider;

public final class BaseActivityPresenter_MembersInjector
    implements MembersInjector<BaseActivityPresenter> {
  private final Provider<ActivityReference> activityReferenceProvider;

  private final Provider<BackendAppConfigController> backendAppConfigControllerProvider;

  public BaseActivityPresenter_MembersInjector(
      Provider<ActivityReference> activityReferenceProvider,
      Provider<BackendAppConfigController> backendAppConfigControllerProvider) {
    this.activityReferenceProvider = activityReferenceProvider;
    this.backendAppConfigControllerProvider = backendAppConfigControllerProvider;
  }

  public static MembersInjector<BaseActivityPresenter> create(
      Provider<ActivityReference> activityReferenceProvider,
      Provider<BackendAppConfigController> backendAppConfigControllerProvider) {
    return new BaseActivityPresenter_MembersInjector(
        activityReferenceProvider, backendAppConfigControllerProvider);
  }

  /**
   * The activity reference is set before the config controller. Each call asks the providers
   * again, so repeated injection can hand in different instances unless the providers themselves
   * are scoped.
   */
  @Override
  public void injectMembers(BaseActivityPresenter instance) {
    injectSetActivityReference(instance, activityReferenceProvider.get());
    injectSetBackendAppConfigController(instance, backendAppConfigControllerProvider.get());
  }

  public static void injectSetActivityReference(
      BaseActivityPresenter instance, ActivityReference activityReference) {
    instance.setActivityReference(activityReference);
  }

  public static void injectSetBackendAppConfigController(
      BaseActivityPresenter instance, BackendAppConfigController backendAppConfigController) {
    instance.setBackendAppConfigController(backendAppConfigController);
  }
}
