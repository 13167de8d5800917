/*
 * Supplies MultiSongInfoDispatcher from ChannelsModule by combining a
 * SongInfoControllerInstanceProvider and an ArtistSubscriptionController. get() forwards to
 * provideInstance, which resolves both from their providers, and then to
 * proxyProvideMultiChannelSongInfoDispatcher, which calls the module and rejects a null
 * dispatcher. Nothing is cached here, so each get() yields whatever the module returns for freshly
 * resolved inputs.
 */
package de.brirevio.radioapp.internal.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.controller.ArtistSubscriptionController;
import de.brirevio.radioapp.controller.songinfo.MultiSongInfoDispatcher;
import de.brirevio.radioapp.controller.songinfo.SongInfoControllerInstanceProvider;

import javax.inject.Provider;

public final class ChannelsModule_ProvideMultiChannelSongInfoDispatcherFactory implements Factory<MultiSongInfoDispatcher> {
  private final ChannelsModule module;

  /**
   * Despite its name, this field is a javax.inject.Provider that wraps the
   * SongInfoControllerInstanceProvider; calling get() on it yields the object that is passed to
   * the module.
   */
  private final Provider<SongInfoControllerInstanceProvider> songInfoControllerInstanceProvider;

  private final Provider<ArtistSubscriptionController> artistSubscriptionControllerProvider;

  public ChannelsModule_ProvideMultiChannelSongInfoDispatcherFactory(ChannelsModule module,
      Provider<SongInfoControllerInstanceProvider> songInfoControllerInstanceProvider,
      Provider<ArtistSubscriptionController> artistSubscriptionControllerProvider) {
    this.module = module;
    this.songInfoControllerInstanceProvider = songInfoControllerInstanceProvider;
    this.artistSubscriptionControllerProvider = artistSubscriptionControllerProvider;
  }

  @Override
  public MultiSongInfoDispatcher get() {
    return provideInstance(module, songInfoControllerInstanceProvider, artistSubscriptionControllerProvider);
  }

  public static MultiSongInfoDispatcher provideInstance(ChannelsModule module,
      Provider<SongInfoControllerInstanceProvider> songInfoControllerInstanceProvider,
      Provider<ArtistSubscriptionController> artistSubscriptionControllerProvider) {
    // The result of songInfoControllerInstanceProvider.get() reaches the module, not the wrapper
    // itself, and the song-info object is resolved before the artist subscription controller.
    return proxyProvideMultiChannelSongInfoDispatcher(module, songInfoControllerInstanceProvider.get(), artistSubscriptionControllerProvider.get());
  }

  public static ChannelsModule_ProvideMultiChannelSongInfoDispatcherFactory create(
      ChannelsModule module,
      Provider<SongInfoControllerInstanceProvider> songInfoControllerInstanceProvider,
      Provider<ArtistSubscriptionController> artistSubscriptionControllerProvider) {
    return new ChannelsModule_ProvideMultiChannelSongInfoDispatcherFactory(module, songInfoControllerInstanceProvider, artistSubscriptionControllerProvider);
  }

  public static MultiSongInfoDispatcher proxyProvideMultiChannelSongInfoDispatcher(
      ChannelsModule instance,
      SongInfoControllerInstanceProvider songInfoControllerInstanceProvider,
      ArtistSubscriptionController artistSubscriptionController) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideMultiChannelSongInfoDispatcher(songInfoControllerInstanceProvider, artistSubscriptionController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
