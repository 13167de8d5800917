/*
 * Dagger members injector that fills SettingsFragment's injected fields from four providers.
 * injectMembers calls get() on each provider once per fragment instance and writes the results
 * into the fragment. It sets the two base-fragment fields through BaseFragment_MembersInjector and
 * the two settings-specific fields through this class's own static helpers. Whether a fragment
 * receives a shared or a fresh instance depends entirely on how each provider is bound, since
 * nothing is cached here. The static inject methods also work on their own when only one field
 * needs setting.
 */
package de.brirevio.radioapp.settings;

import dagger.MembersInjector;

import de.brirevio.radioapp.controller.ToolbarController;
import de.brirevio.radioapp.internal.base.BaseFragment_MembersInjector;
import de.brirevio.radioapp.settings.injection.SettingsSubComponent;
import de.brirevio.radioapp.settings.model.AppSettings;
import de.brirevio.radioapp.tracking.base.TrackingController;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<TrackingController> trackingControllerProvider;

  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<SettingsSubComponent.Builder> settingSubComponentBuilderProvider;

  private final Provider<AppSettings> appSettingsProvider;

  public SettingsFragment_MembersInjector(
      Provider<TrackingController> trackingControllerProvider,
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<SettingsSubComponent.Builder> settingSubComponentBuilderProvider,
      Provider<AppSettings> appSettingsProvider) {
    this.trackingControllerProvider = trackingControllerProvider;
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.settingSubComponentBuilderProvider = settingSubComponentBuilderProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  /**
   * Static counterpart of the constructor; the providers are only stored, so no dependency is
   * resolved until injectMembers runs.
   */
  public static MembersInjector<SettingsFragment> create(
      Provider<TrackingController> trackingControllerProvider,
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<SettingsSubComponent.Builder> settingSubComponentBuilderProvider,
      Provider<AppSettings> appSettingsProvider) {
    return new SettingsFragment_MembersInjector(
        trackingControllerProvider,
        toolbarControllerProvider,
        settingSubComponentBuilderProvider,
        appSettingsProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Base-class fields are written first through the base fragment's injector, and this
    // fragment's own fields follow.
    BaseFragment_MembersInjector.injectTrackingController(
        instance, trackingControllerProvider.get());
    BaseFragment_MembersInjector.injectToolbarController(
        instance, toolbarControllerProvider.get());
    injectSettingSubComponentBuilder(instance, settingSubComponentBuilderProvider.get());
    injectAppSettings(instance, appSettingsProvider.get());
  }

  /**
   * Plain field assignment with no null check, so the field must stay non-private and visible
   * within this package.
   */
  public static void injectSettingSubComponentBuilder(
      SettingsFragment instance, SettingsSubComponent.Builder settingSubComponentBuilder) {
    instance.settingSubComponentBuilder = settingSubComponentBuilder;
  }

  /**
   * Overwrites appSettings on every call; calling injectMembers a second time replaces each field
   * with a newly fetched provider value.
   */
  public static void injectAppSettings(SettingsFragment instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }
}
