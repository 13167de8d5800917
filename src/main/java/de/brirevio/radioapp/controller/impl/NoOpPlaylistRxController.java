/*
 * Playlist source that ignores the requested context and emits one empty, ordered map for every
 * request, without error.
 */
package de.brirevio.radioapp.controller.impl;

import de.brirevio.radioapp.controller.PlaylistRxController;
import de.brirevio.radioapp.domain.model.PlaylistContext;
import de.brirevio.radioapp.domain.model.SongInfo;

import io.reactivex.Single;

import java.util.LinkedHashMap;
import java.util.Map;

public class NoOpPlaylistRxController implements PlaylistRxController {


    @Override
    public Single<Map<Long, SongInfo>> getPlaylist(PlaylistContext playlistContext) {
        // A new map is created per call, so subscribers never share one.
        return Single.just(new LinkedHashMap<Long, SongInfo>());
    }
}
