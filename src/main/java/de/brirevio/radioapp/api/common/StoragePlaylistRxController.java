/*
 * Shared base for playlist controllers that read daily playlist JSON files from storage.
 * getPlaylistPath builds the file path for a channel and day. convertStream parses that file into
 * song entries keyed by time, filterCurrentPlaylist keeps the entries whose time falls in the
 * context's search range, and convertPlaylist turns the kept entries into SongInfo objects under
 * the same keys. Both root paths come from the FirebaseConfig given to the constructor.
 */
package de.brirevio.radioapp.api.common;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.brirevio.radioapp.controller.PlaylistRxController;
import de.brirevio.radioapp.domain.firebase.FirebaseSongInfo;
import de.brirevio.radioapp.domain.firebase.converter.FirebaseConverters;
import de.brirevio.radioapp.domain.model.PlaylistContext;
import de.brirevio.radioapp.domain.model.SongInfo;
import de.brirevio.radioapp.domain.model.config.FirebaseConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class StoragePlaylistRxController implements PlaylistRxController {

	protected final Gson gson;
	protected final String playlistRootPath;
	protected final String rootStoragePath;

	public StoragePlaylistRxController( FirebaseConfig firebaseConfig, Gson gson ) {
		this.gson = gson;
		this.playlistRootPath = firebaseConfig.getPlaylistsPath();
		rootStoragePath = firebaseConfig.getBaseStorageUrl();
	}

	protected String getPlaylistPath( PlaylistContext playlistContext ) {
		// Produces root/linkName/year/month/day.json, with each part concatenated as the context
		// returns it and no padding added here.
		return this.playlistRootPath + "/" + playlistContext.getChannelLinkName() + "/" + playlistContext.getYear() + "/" + playlistContext.getMonth() + "/" + playlistContext.getDay() + ".json";
	}

	protected LinkedHashMap<Long, FirebaseSongInfo> convertStream( InputStream inputStream ) throws IOException {
		final InputStreamReader reader = new InputStreamReader(inputStream);
		try {
			// LinkedHashMap keeps the entries in JSON order, and Gson converts the object's string
			// keys to Long; the finally block closes the reader and the stream even when parsing
			// throws.
			return gson.fromJson(reader, new TypeToken<LinkedHashMap<Long, FirebaseSongInfo>>() {}.getType());
		} finally {
			reader.close();
			inputStream.close();
		}
	}

	protected Map<Long, SongInfo> convertPlaylist( Map<Long, FirebaseSongInfo> firebasePlaylistSongsMap ) {
		final Map<Long, SongInfo> convertedSongsMap = new LinkedHashMap<>();
		for (Map.Entry<Long, FirebaseSongInfo> songInfoEntry : firebasePlaylistSongsMap.entrySet()) {
			final Long playlistSongTime = songInfoEntry.getKey();
			// The time key also serves as a string id for the converter, which receives
			// rootStoragePath as well.
			convertedSongsMap.put(playlistSongTime, FirebaseConverters.convertFirebaseSongInfo(playlistSongTime + "", songInfoEntry.getValue(), rootStoragePath));
		}
		return convertedSongsMap;
	}

	protected Map<Long, FirebaseSongInfo> filterCurrentPlaylist( Map<Long, FirebaseSongInfo> firebasePlaylistSongsMap, PlaylistContext playlistContext ) {
		final Map<Long, FirebaseSongInfo> currentSongsMap = new LinkedHashMap<>();
		for (Map.Entry<Long, FirebaseSongInfo> songInfoEntry : firebasePlaylistSongsMap.entrySet()) {
			final Long playlistSongTime = songInfoEntry.getKey();
			// Inserting into a LinkedHashMap keeps the kept entries in their source order.
			if (playlistContext.isInSearchRange(playlistSongTime)) {
				currentSongsMap.put(playlistSongTime, songInfoEntry.getValue());
			}
		}
		return currentSongsMap;
	}
}
