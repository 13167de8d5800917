/*
 * Hands out a PlaylistDetailPresenter from PresentationModule.providePlaylistDetailPresenter,
 * which takes no arguments, so no provider is involved.
 */
package de.brirevio.radioapp.internal.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.presentation.presenter.PlaylistDetailPresenter;

public final class PresentationModule_ProvidePlaylistDetailPresenterFactory implements Factory<PlaylistDetailPresenter> {
  private final PresentationModule module;

  public PresentationModule_ProvidePlaylistDetailPresenterFactory(PresentationModule module) {
    this.module = module;
  }

  @Override
  public PlaylistDetailPresenter get() {
    // Each call asks the module again; this factory stores no presenter.
    return provideInstance(module);
  }

  public static PlaylistDetailPresenter provideInstance(PresentationModule module) {
    return proxyProvidePlaylistDetailPresenter(module);
  }

  public static PresentationModule_ProvidePlaylistDetailPresenterFactory create(
      PresentationModule module) {
    return new PresentationModule_ProvidePlaylistDetailPresenterFactory(module);
  }

  public static PlaylistDetailPresenter proxyProvidePlaylistDetailPresenter(PresentationModule instance) {
    // A null from the module makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePlaylistDetailPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
