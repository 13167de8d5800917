/*
 * Fills the two injected fields of a MainRowPresenter. injectMembers takes one value from each
 * provider per call and writes it through the matching static setter, assigning the song-info
 * dispatcher before the playlist controller. Callers that already hold the values can use the
 * static setters directly and bypass the providers. create is a plain factory that wraps the same
 * two providers.
 */
package de.brirevio.radioapp.tv.presenter;

import dagger.MembersInjector;

import de.brirevio.radioapp.controller.PlaylistRxController;
import de.brirevio.radioapp.controller.songinfo.MultiSongInfoDispatcher;

import javax.inject.Provider;

public final class MainRowPresenter_MembersInjector implements MembersInjector<MainRowPresenter> {
  private final Provider<MultiSongInfoDispatcher> multiSongInfoDispatcherProvider;

  private final Provider<PlaylistRxController> playlistRxControllerProvider;

  public MainRowPresenter_MembersInjector(
      Provider<MultiSongInfoDispatcher> multiSongInfoDispatcherProvider,
      Provider<PlaylistRxController> playlistRxControllerProvider) {
    this.multiSongInfoDispatcherProvider = multiSongInfoDispatcherProvider;
    this.playlistRxControllerProvider = playlistRxControllerProvider;
  }

  public static MembersInjector<MainRowPresenter> create(
      Provider<MultiSongInfoDispatcher> multiSongInfoDispatcherProvider,
      Provider<PlaylistRxController> playlistRxControllerProvider) {
    return new MainRowPresenter_MembersInjector(multiSongInfoDispatcherProvider, playlistRxControllerProvider);
  }

  @Override
  public void injectMembers(MainRowPresenter instance) {
    // Each provider is asked once per injection, so whether presenters share a dispatcher or
    // controller depends on the provider passed in.
    injectMultiSongInfoDispatcher(instance, multiSongInfoDispatcherProvider.get());
    injectPlaylistRxController(instance, playlistRxControllerProvider.get());
  }

  public static void injectMultiSongInfoDispatcher(MainRowPresenter instance,
      MultiSongInfoDispatcher multiSongInfoDispatcher) {
    // Assigns the field directly, which requires MainRowPresenter to keep this field non-private
    // and visible within this package.
    instance.multiSongInfoDispatcher = multiSongInfoDispatcher;
  }

  public static void injectPlaylistRxController(MainRowPresenter instance,
      PlaylistRxController playlistRxController) {
    instance.playlistRxController = playlistRxController;
  }
}
