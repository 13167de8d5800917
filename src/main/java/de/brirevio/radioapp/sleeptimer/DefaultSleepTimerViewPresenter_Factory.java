/*
 * Builds DefaultSleepTimerViewPresenter for Dagger from four providers: the AppCompatActivity, the
 * BackendAppConfigController, the LinkController and the SleepTimerController. get() forwards to
 * provideInstance, which calls each provider's get() once, in constructor order, and passes the
 * results to a new presenter on every call. create only stores the providers, while
 * newDefaultSleepTimerViewPresenter takes already resolved values.
 */
package de.brirevio.radioapp.sleeptimer;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;

import de.ralnelin.applinks.LinkController;
import de.brirevio.radioapp.controller.BackendAppConfigController;
import de.brirevio.radioapp.sleeptimer.interfaces.SleepTimerController;

import javax.inject.Provider;

public final class DefaultSleepTimerViewPresenter_Factory
    implements Factory<DefaultSleepTimerViewPresenter> {
  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<BackendAppConfigController> backendAppConfigControllerProvider;

  private final Provider<LinkController> linkControllerProvider;

  /**
   * Typed by the SleepTimerController interface, so whichever implementation is bound to it
   * reaches the presenter.
   */
  private final Provider<SleepTimerController> controllerProvider;

  public DefaultSleepTimerViewPresenter_Factory(
      Provider<AppCompatActivity> activityProvider,
      Provider<BackendAppConfigController> backendAppConfigControllerProvider,
      Provider<LinkController> linkControllerProvider,
      Provider<SleepTimerController> controllerProvider) {
    this.activityProvider = activityProvider;
    this.backendAppConfigControllerProvider = backendAppConfigControllerProvider;
    this.linkControllerProvider = linkControllerProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public DefaultSleepTimerViewPresenter get() {
    // Each call builds a fresh presenter; the activity it gets is whatever activityProvider
    // returns at that moment.
    return provideInstance(
        activityProvider, backendAppConfigControllerProvider, linkControllerProvider, controllerProvider);
  }

  public static DefaultSleepTimerViewPresenter provideInstance(
      Provider<AppCompatActivity> activityProvider,
      Provider<BackendAppConfigController> backendAppConfigControllerProvider,
      Provider<LinkController> linkControllerProvider,
      Provider<SleepTimerController> controllerProvider) {
    // Argument order must match the constructor: activity, config controller, link controller,
    // sleep timer controller.
    return new DefaultSleepTimerViewPresenter(
        activityProvider.get(),
        backendAppConfigControllerProvider.get(),
        linkControllerProvider.get(),
        controllerProvider.get());
  }

  public static DefaultSleepTimerViewPresenter_Factory create(
      Provider<AppCompatActivity> activityProvider,
      Provider<BackendAppConfigController> backendAppConfigControllerProvider,
      Provider<LinkController> linkControllerProvider,
      Provider<SleepTimerController> controllerProvider) {
    // Stores the providers without calling them, so no dependency is resolved until get().
    return new DefaultSleepTimerViewPresenter_Factory(
        activityProvider, backendAppConfigControllerProvider, linkControllerProvider, controllerProvider);
  }

  public static DefaultSleepTimerViewPresenter newDefaultSleepTimerViewPresenter(
      AppCompatActivity activity,
      BackendAppConfigController backendAppConfigController,
      LinkController linkController,
      SleepTimerController controller) {
    // Same construction as provideInstance, without any Provider lookups.
    return new DefaultSleepTimerViewPresenter(
        activity, backendAppConfigController, linkController, controller);
  }
}
