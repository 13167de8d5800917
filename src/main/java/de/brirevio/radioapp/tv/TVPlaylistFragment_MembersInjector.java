/*
 * Sets a TVPlaylistFragment's playlistPresenter field from a Dagger provider. create wraps the
 * provider, and injectMembers takes one presenter from it and assigns it through the static
 * injectPlaylistPresenter.
 */
package de.brirevio.radioapp.tv;

import dagger.MembersInjector;

import de.brirevio.radioapp.presentation.presenter.PlaylistDetailPresenter;

import javax.inject.Provider;

public final class TVPlaylistFragment_MembersInjector implements MembersInjector<TVPlaylistFragment> {
  private final Provider<PlaylistDetailPresenter> playlistPresenterProvider;

  public TVPlaylistFragment_MembersInjector(Provider<PlaylistDetailPresenter> playlistPresenterProvider) {
    this.playlistPresenterProvider = playlistPresenterProvider;
  }

  public static MembersInjector<TVPlaylistFragment> create(Provider<PlaylistDetailPresenter> playlistPresenterProvider) {
    return new TVPlaylistFragment_MembersInjector(playlistPresenterProvider);
  }

  @Override
  public void injectMembers(TVPlaylistFragment instance) {
    // Each injected fragment triggers a new get(); whether fragments share a presenter depends on
    // the provider's scope.
    injectPlaylistPresenter(instance, playlistPresenterProvider.get());
  }

  public static void injectPlaylistPresenter(
      TVPlaylistFragment instance, PlaylistDetailPresenter playlistPresenter) {
    instance.playlistPresenter = playlistPresenter;
  }
}
