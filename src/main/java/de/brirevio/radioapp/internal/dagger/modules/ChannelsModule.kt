/*
 * Provides one song-info dispatcher shared across the singleton component. It is built from a
 * song-info controller instance provider and the artist subscription controller, both resolved by
 * Dagger.
 */
package de.brirevio.radioapp.internal.dagger.modules

import dagger.Module
import dagger.Provides
import de.brirevio.radioapp.controller.ArtistSubscriptionController
import de.brirevio.radioapp.controller.songinfo.MultiSongInfoDispatcher
import de.brirevio.radioapp.controller.songinfo.SongInfoControllerInstanceProvider
import de.brirevio.radioapp.controller.songinfo.impl.DefaultMultiChannelSongInfoDispatcher
import javax.inject.Singleton

@Module
class ChannelsModule {

    @Provides
    @Singleton
    fun provideMultiChannelSongInfoDispatcher(
        songInfoControllerInstanceProvider: SongInfoControllerInstanceProvider,
        artistSubscriptionController: ArtistSubscriptionController
    ): MultiSongInfoDispatcher {
        // Both arguments must be bound elsewhere in the singleton graph, or Dagger fails at
        // compile time.
        return DefaultMultiChannelSongInfoDispatcher(
            songInfoControllerInstanceProvider,
            artistSubscriptionController
        )
    }

}
