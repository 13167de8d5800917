/*
 * Dagger members injector for NavigationFragment. injectMembers reads one object from each of the
 * four providers and assigns them in a fixed order: the tracking and toolbar controllers through
 * the base fragment injector, then the link controller and the menu controller through this
 * class's static helpers. The constructor and create only store the providers, and nothing is
 * fetched until injectMembers runs. The static helpers can also be called on their own to set a
 * single field.
 */
package de.brirevio.radioapp.presentation.view.fragment;

import dagger.MembersInjector;

import de.ralnelin.applinks.LinkController;
import de.brirevio.radioapp.controller.MenuController;
import de.brirevio.radioapp.controller.ToolbarController;
import de.brirevio.radioapp.internal.base.BaseFragment_MembersInjector;
import de.brirevio.radioapp.tracking.base.TrackingController;

import javax.inject.Provider;

public final class NavigationFragment_MembersInjector implements MembersInjector<NavigationFragment> {
  private final Provider<TrackingController> trackingControllerProvider;

  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<LinkController> linkControllerProvider;

  private final Provider<MenuController> menuControllerProvider;

  public NavigationFragment_MembersInjector(Provider<TrackingController> trackingControllerProvider,
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<LinkController> linkControllerProvider,
      Provider<MenuController> menuControllerProvider) {
    this.trackingControllerProvider = trackingControllerProvider;
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.linkControllerProvider = linkControllerProvider;
    this.menuControllerProvider = menuControllerProvider;
  }

  public static MembersInjector<NavigationFragment> create(
      Provider<TrackingController> trackingControllerProvider,
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<LinkController> linkControllerProvider,
      Provider<MenuController> menuControllerProvider) {
    return new NavigationFragment_MembersInjector(trackingControllerProvider, toolbarControllerProvider, linkControllerProvider, menuControllerProvider);
  }

  @Override
  public void injectMembers(NavigationFragment instance) {
    BaseFragment_MembersInjector.injectTrackingController(instance, trackingControllerProvider.get());
    BaseFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    injectLinkController(instance, linkControllerProvider.get());
    injectMenuController(instance, menuControllerProvider.get());
  }

  public static void injectLinkController(NavigationFragment instance,
      LinkController linkController) {
    // Writes the field directly, so linkController must not be private; the fragment's
    // onDestroyView sets it back to null.
    instance.linkController = linkController;
  }

  public static void injectMenuController(NavigationFragment instance,
      MenuController menuController) {
    // menuController is package-private in the fragment, which this class can reach because both
    // share a package.
    instance.menuController = menuController;
  }
}
