/*
 * Dagger members injector that populates UserSettingsFragment's injected fields from four
 * providers. Each injectMembers call fetches one value from every provider and assigns it to the
 * fragment. The tracking and toolbar fields, which live on the base fragment, are set via
 * BaseFragment_MembersInjector. The link controller and settings sub-component builder are set via
 * this class's static helpers. Nothing is cached, so scoping is decided solely by the supplied
 * providers, and the static helpers can also set a single field without the rest.
 */
package de.brirevio.radioapp.settings;

import dagger.MembersInjector;

import de.ralnelin.applinks.LinkController;
import de.brirevio.radioapp.controller.ToolbarController;
import de.brirevio.radioapp.internal.base.BaseFragment_MembersInjector;
import de.brirevio.radioapp.settings.injection.SettingsSubComponent;
import de.brirevio.radioapp.tracking.base.TrackingController;

import javax.inject.Provider;

public final class UserSettingsFragment_MembersInjector implements MembersInjector<UserSettingsFragment> {
  private final Provider<TrackingController> trackingControllerProvider;

  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<LinkController> linkControllerProvider;

  private final Provider<SettingsSubComponent.Builder> settingSubComponentBuilderProvider;

  public UserSettingsFragment_MembersInjector(
      Provider<TrackingController> trackingControllerProvider,
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<LinkController> linkControllerProvider,
      Provider<SettingsSubComponent.Builder> settingSubComponentBuilderProvider) {
    this.trackingControllerProvider = trackingControllerProvider;
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.linkControllerProvider = linkControllerProvider;
    this.settingSubComponentBuilderProvider = settingSubComponentBuilderProvider;
  }

  /**
   * Static counterpart of the constructor; it keeps the providers unresolved until injectMembers
   * is called.
   */
  public static MembersInjector<UserSettingsFragment> create(
      Provider<TrackingController> trackingControllerProvider,
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<LinkController> linkControllerProvider,
      Provider<SettingsSubComponent.Builder> settingSubComponentBuilderProvider) {
    return new UserSettingsFragment_MembersInjector(
        trackingControllerProvider,
        toolbarControllerProvider,
        linkControllerProvider,
        settingSubComponentBuilderProvider);
  }

  @Override
  public void injectMembers(UserSettingsFragment instance) {
    // The inherited fields are filled first, then linkController, then settingSubComponentBuilder.
    // A provider that throws stops injection and leaves any later fields unset.
    BaseFragment_MembersInjector.injectTrackingController(
        instance, trackingControllerProvider.get());
    BaseFragment_MembersInjector.injectToolbarController(
        instance, toolbarControllerProvider.get());
    injectLinkController(instance, linkControllerProvider.get());
    injectSettingSubComponentBuilder(instance, settingSubComponentBuilderProvider.get());
  }

  /**
   * Direct field write with no null check, which requires linkController to be accessible from
   * this package.
   */
  public static void injectLinkController(
      UserSettingsFragment instance, LinkController linkController) {
    instance.linkController = linkController;
  }

  /**
   * Has the same shape as the SettingsFragment helper of the same name but targets
   * UserSettingsFragment's own settingSubComponentBuilder field.
   */
  public static void injectSettingSubComponentBuilder(
      UserSettingsFragment instance,
      SettingsSubComponent.Builder settingSubComponentBuilder) {
    instance.settingSubComponentBuilder = settingSubComponentBuilder;
  }
}
