/*
 * Fills every injected field of a ToolbarFragment from seven providers. The two base fragment
 * controllers go through BaseFragment_MembersInjector. After them come the link controller, the
 * fragment's own toolbar controller, the toolbar radio list presenter, config, app settings and
 * the wrong-direction controller. create and the constructor only store the providers.
 * injectMembers resolves them in this fixed order on each call and assigns each value through a
 * static setter that writes the fragment field directly.
 */
package de.brirevio.radioapp.presentation.view.fragment;

import dagger.MembersInjector;

import de.ralnelin.applinks.LinkController;
import de.brirevio.radioapp.controller.ToolbarController;
import de.brirevio.radioapp.domain.model.config.Config;
import de.brirevio.radioapp.internal.base.BaseFragment_MembersInjector;
import de.brirevio.radioapp.presentation.presenter.ToolbarRadioListPresenter;
import de.brirevio.radioapp.settings.model.AppSettings;
import de.brirevio.radioapp.tracking.base.TrackingController;
import de.brirevio.radioapp.wdw.WrongDirectionController;

import javax.inject.Provider;

public final class ToolbarFragment_MembersInjector implements MembersInjector<ToolbarFragment> {
  private final Provider<TrackingController> trackingControllerProvider;

  /**
   * Serves two fields: the one that BaseFragment_MembersInjector sets and the toolbarController
   * field that ToolbarFragment declares itself.
   */
  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<LinkController> linkControllerProvider;

  private final Provider<ToolbarRadioListPresenter> toolbarRadioListPresenterProvider;

  private final Provider<Config> configProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<WrongDirectionController> wrongDirectionControllerProvider;

  public ToolbarFragment_MembersInjector(Provider<TrackingController> trackingControllerProvider,
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<LinkController> linkControllerProvider,
      Provider<ToolbarRadioListPresenter> toolbarRadioListPresenterProvider,
      Provider<Config> configProvider, Provider<AppSettings> appSettingsProvider,
      Provider<WrongDirectionController> wrongDirectionControllerProvider) {
    this.trackingControllerProvider = trackingControllerProvider;
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.linkControllerProvider = linkControllerProvider;
    this.toolbarRadioListPresenterProvider = toolbarRadioListPresenterProvider;
    this.configProvider = configProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.wrongDirectionControllerProvider = wrongDirectionControllerProvider;
  }

  public static MembersInjector<ToolbarFragment> create(
      Provider<TrackingController> trackingControllerProvider,
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<LinkController> linkControllerProvider,
      Provider<ToolbarRadioListPresenter> toolbarRadioListPresenterProvider,
      Provider<Config> configProvider, Provider<AppSettings> appSettingsProvider,
      Provider<WrongDirectionController> wrongDirectionControllerProvider) {
    return new ToolbarFragment_MembersInjector(trackingControllerProvider, toolbarControllerProvider, linkControllerProvider, toolbarRadioListPresenterProvider, configProvider, appSettingsProvider, wrongDirectionControllerProvider);
  }

  @Override
  public void injectMembers(ToolbarFragment instance) {
    BaseFragment_MembersInjector.injectTrackingController(instance, trackingControllerProvider.get());
    BaseFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    injectLinkController(instance, linkControllerProvider.get());
    injectToolbarController(instance, toolbarControllerProvider.get());
    injectToolbarRadioListPresenter(instance, toolbarRadioListPresenterProvider.get());
    injectConfig(instance, configProvider.get());
    injectAppSettings(instance, appSettingsProvider.get());
    injectWrongDirectionController(instance, wrongDirectionControllerProvider.get());
  }

  public static void injectLinkController(ToolbarFragment instance, LinkController linkController) {
    instance.linkController = linkController;
  }

  /**
   * Sets only ToolbarFragment's own field; the base class field is set separately through
   * BaseFragment_MembersInjector.
   */
  public static void injectToolbarController(ToolbarFragment instance,
      ToolbarController toolbarController) {
    instance.toolbarController = toolbarController;
  }

  public static void injectToolbarRadioListPresenter(ToolbarFragment instance,
      ToolbarRadioListPresenter toolbarRadioListPresenter) {
    instance.toolbarRadioListPresenter = toolbarRadioListPresenter;
  }

  /**
   * ToolbarFragment reads config in onCreate and onCreateView without a null check, so this must
   * run before those methods.
   */
  public static void injectConfig(ToolbarFragment instance, Config config) {
    instance.config = config;
  }

  public static void injectAppSettings(ToolbarFragment instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }

  /**
   * The fragment calls this controller in onResume and applyVisibilityRules without a null check,
   * so injection has to happen first.
   */
  public static void injectWrongDirectionController(ToolbarFragment instance,
      WrongDirectionController wrongDirectionController) {
    instance.wrongDirectionController = wrongDirectionController;
  }
}
