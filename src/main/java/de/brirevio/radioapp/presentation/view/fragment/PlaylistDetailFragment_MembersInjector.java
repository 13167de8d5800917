/*
 * Dagger members injector for PlaylistDetailFragment, built through create or the constructor from
 * three providers. injectMembers asks each provider for an instance. It writes the tracking and
 * toolbar controllers through the base fragment injector's static helpers, then the playlist
 * presenter through injectPlaylistPresenter.
 */
package de.brirevio.radioapp.presentation.view.fragment;

import dagger.MembersInjector;

import de.brirevio.radioapp.controller.ToolbarController;
import de.brirevio.radioapp.internal.base.BaseFragment_MembersInjector;
import de.brirevio.radioapp.presentation.presenter.PlaylistDetailPresenter;
import de.brirevio.radioapp.tracking.base.TrackingController;

import javax.inject.Provider;

public final class PlaylistDetailFragment_MembersInjector implements MembersInjector<PlaylistDetailFragment> {
  private final Provider<TrackingController> trackingControllerProvider;

  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<PlaylistDetailPresenter> playlistPresenterProvider;

  public PlaylistDetailFragment_MembersInjector(
      Provider<TrackingController> trackingControllerProvider,
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<PlaylistDetailPresenter> playlistPresenterProvider) {
    this.trackingControllerProvider = trackingControllerProvider;
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.playlistPresenterProvider = playlistPresenterProvider;
  }

  public static MembersInjector<PlaylistDetailFragment> create(
      Provider<TrackingController> trackingControllerProvider,
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<PlaylistDetailPresenter> playlistPresenterProvider) {
    return new PlaylistDetailFragment_MembersInjector(trackingControllerProvider, toolbarControllerProvider, playlistPresenterProvider);
  }

  @Override
  public void injectMembers(PlaylistDetailFragment instance) {
    // Objects are fetched at injection time, not at construction, so each provider's scope decides
    // whether fragments share an instance.
    BaseFragment_MembersInjector.injectTrackingController(instance, trackingControllerProvider.get());
    BaseFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    injectPlaylistPresenter(instance, playlistPresenterProvider.get());
  }

  public static void injectPlaylistPresenter(PlaylistDetailFragment instance,
      PlaylistDetailPresenter playlistPresenter) {
    // The field is named playlistPresenter although its type is PlaylistDetailPresenter; it is set
    // directly, with no setter involved.
    instance.playlistPresenter = playlistPresenter;
  }
}
