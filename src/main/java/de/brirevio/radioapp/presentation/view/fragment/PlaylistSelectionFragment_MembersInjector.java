/*
 * Sets the injected fields of a PlaylistSelectionFragment from three Dagger providers: the
 * tracking and toolbar controllers that its base fragment declares, and the fragment's own
 * playlist selection presenter. Instances come from create or the public constructor, which only
 * store the providers. Each injectMembers call then asks every provider for a value, so a fragment
 * that is injected twice gets whatever the providers return at that moment.
 */
package de.brirevio.radioapp.presentation.view.fragment;

import dagger.MembersInjector;

import de.brirevio.radioapp.controller.ToolbarController;
import de.brirevio.radioapp.internal.base.BaseFragment_MembersInjector;
import de.brirevio.radioapp.presentation.presenter.PlaylistSelectionPresenter;
import de.brirevio.radioapp.tracking.base.TrackingController;

import javax.inject.Provider;

public final class PlaylistSelectionFragment_MembersInjector implements MembersInjector<PlaylistSelectionFragment> {
  private final Provider<TrackingController> trackingControllerProvider;

  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<PlaylistSelectionPresenter> playlistSelectionPresenterProvider;

  public PlaylistSelectionFragment_MembersInjector(
      Provider<TrackingController> trackingControllerProvider,
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<PlaylistSelectionPresenter> playlistSelectionPresenterProvider) {
    this.trackingControllerProvider = trackingControllerProvider;
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.playlistSelectionPresenterProvider = playlistSelectionPresenterProvider;
  }

  public static MembersInjector<PlaylistSelectionFragment> create(
      Provider<TrackingController> trackingControllerProvider,
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<PlaylistSelectionPresenter> playlistSelectionPresenterProvider) {
    return new PlaylistSelectionFragment_MembersInjector(trackingControllerProvider, toolbarControllerProvider, playlistSelectionPresenterProvider);
  }

  /**
   * Base fragment fields are set before the subclass field, the same superclass-first order the
   * other fragment injectors here follow.
   */
  @Override
  public void injectMembers(PlaylistSelectionFragment instance) {
    BaseFragment_MembersInjector.injectTrackingController(instance, trackingControllerProvider.get());
    BaseFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    injectPlaylistSelectionPresenter(instance, playlistSelectionPresenterProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so the fragment field must be visible from this
   * package. It can also be called on its own to set just this one field.
   */
  public static void injectPlaylistSelectionPresenter(PlaylistSelectionFragment instance,
      PlaylistSelectionPresenter playlistSelectionPresenter) {
    instance.playlistSelectionPresenter = playlistSelectionPresenter;
  }
}
