/*
 * Fetches the playlist for a PlaylistContext as a Single map from Long keys to SongInfo.
 */
package de.brirevio.radioapp.controller

import de.brirevio.radioapp.domain.model.PlaylistContext
import de.brirevio.radioapp.domain.model.SongInfo
import io.reactivex.Single

interface PlaylistRxController {
    fun getPlaylist(playlistContext: PlaylistContext) : Single<Map<Long, SongInfo>>
}
