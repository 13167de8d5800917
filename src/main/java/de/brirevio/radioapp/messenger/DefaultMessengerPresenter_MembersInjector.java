/*
 * Fills six fields of an existing DefaultMessengerPresenter: the activity, backend config
 * controller, background work dispatcher, message upload service, app settings and link
 * controller. injectMembers resolves each provider in that order and passes the value to the
 * static inject method for that field. Each static method is a single field assignment with no
 * checks. Because the presenter is constructed first and receives these collaborators only
 * afterwards, none of them can be relied on inside its constructor.
 */
package de.brirevio.radioapp.messenger;

import androidx.appcompat.app.AppCompatActivity;

import dagger.MembersInjector;

import de.ralnelin.applinks.LinkController;
import de.brirevio.radioapp.background.interfaces.BackgroundWorkDispatcher;
import de.brirevio.radioapp.background.interfaces.MessageUploadService;
import de.brirevio.radioapp.controller.BackendAppConfigController;
import de.brirevio.radioapp.settings.model.AppSettings;

import javax.inject.Provider;

public final class DefaultMessengerPresenter_MembersInjector implements MembersInjector<DefaultMessengerPresenter> {
  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<BackendAppConfigController> backendAppConfigControllerProvider;

  private final Provider<BackgroundWorkDispatcher> backgroundWorkDispatcherProvider;

  /**
   * Provides the MessageUploadService, which the presenter stores in a field named service through
   * injectService.
   */
  private final Provider<MessageUploadService> serviceProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<LinkController> linkControllerProvider;

  public DefaultMessengerPresenter_MembersInjector(
      Provider<AppCompatActivity> activityProvider,
      Provider<BackendAppConfigController> backendAppConfigControllerProvider,
      Provider<BackgroundWorkDispatcher> backgroundWorkDispatcherProvider,
      Provider<MessageUploadService> serviceProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<LinkController> linkControllerProvider) {
    this.activityProvider = activityProvider;
    this.backendAppConfigControllerProvider = backendAppConfigControllerProvider;
    this.backgroundWorkDispatcherProvider = backgroundWorkDispatcherProvider;
    this.serviceProvider = serviceProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.linkControllerProvider = linkControllerProvider;
  }

  @Override
  public void injectMembers(DefaultMessengerPresenter instance) {
    // Provider calls happen in this order, once per call. If one throws, the fields after it are
    // not assigned.
    injectActivity(instance, activityProvider.get());
    injectBackendAppConfigController(instance, backendAppConfigControllerProvider.get());
    injectBackgroundWorkDispatcher(instance, backgroundWorkDispatcherProvider.get());
    injectService(instance, serviceProvider.get());
    injectAppSettings(instance, appSettingsProvider.get());
    injectLinkController(instance, linkControllerProvider.get());
  }

  /**
   * Only stores the six providers, so creating the injector resolves no dependency; resolution
   * waits for injectMembers.
   */
  public static MembersInjector<DefaultMessengerPresenter> create(
      Provider<AppCompatActivity> activityProvider,
      Provider<BackendAppConfigController> backendAppConfigControllerProvider,
      Provider<BackgroundWorkDispatcher> backgroundWorkDispatcherProvider,
      Provider<MessageUploadService> serviceProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<LinkController> linkControllerProvider) {
    return new DefaultMessengerPresenter_MembersInjector(
        activityProvider,
        backendAppConfigControllerProvider,
        backgroundWorkDispatcherProvider,
        serviceProvider,
        appSettingsProvider,
        linkControllerProvider);
  }

  public static void injectActivity(
      DefaultMessengerPresenter instance, AppCompatActivity activity) {
    instance.activity = activity;
  }

  public static void injectBackendAppConfigController(
      DefaultMessengerPresenter instance,
      BackendAppConfigController backendAppConfigController) {
    instance.backendAppConfigController = backendAppConfigController;
  }

  public static void injectBackgroundWorkDispatcher(
      DefaultMessengerPresenter instance,
      BackgroundWorkDispatcher backgroundWorkDispatcher) {
    instance.backgroundWorkDispatcher = backgroundWorkDispatcher;
  }

  /**
   * Stores the upload service under the plain name service. There is no null check, so a null
   * value is assigned as it is.
   */
  public static void injectService(
      DefaultMessengerPresenter instance, MessageUploadService service) {
    instance.service = service;
  }

  /**
   * MessagingService_MembersInjector also injects AppSettings into MessagingService. Whether both
   * receive one shared object depends on how the graph provides AppSettings.
   */
  public static void injectAppSettings(DefaultMessengerPresenter instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }

  public static void injectLinkController(
      DefaultMessengerPresenter instance, LinkController linkController) {
    instance.linkController = linkController;
  }
}
