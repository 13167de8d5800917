/*
 * Loads a playlist file from Firebase Storage as an Rx Single of song infos keyed by Long.
 * getPlaylist resolves the path through the inherited getPlaylistPath, streams the file, parses it
 * with the inherited convertStream, narrows it with filterCurrentPlaylist for the given context
 * and converts the result with convertPlaylist.
 */
package de.brirevio.radioapp.api.firebase;

import android.util.Log;

import androidx.core.util.Pair;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StreamDownloadTask;
import com.google.gson.Gson;

import de.ralnelin.firebase.storage.RxStorage;
import de.brirevio.radioapp.api.common.StoragePlaylistRxController;
import de.brirevio.radioapp.controller.PlaylistRxController;
import de.brirevio.radioapp.domain.firebase.FirebaseSongInfo;
import de.brirevio.radioapp.domain.model.PlaylistContext;
import de.brirevio.radioapp.domain.model.SongInfo;
import de.brirevio.radioapp.domain.model.config.FirebaseConfig;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseStoragePlaylistRxController extends StoragePlaylistRxController implements PlaylistRxController {

    private static final String TAG = "FirebaseStoragePlaylist";
    /**
     * Root reference of the default FirebaseStorage instance, taken when the controller is
     * constructed; playlist paths resolve as its children.
     */
    private final StorageReference rootStorageReference = FirebaseStorage.getInstance().getReference();

    public FirebaseStoragePlaylistRxController(FirebaseConfig firebaseConfig, Gson gson) {
        super(firebaseConfig, gson);
    }

    @Override
    public Single<Map<Long, SongInfo>> getPlaylist(PlaylistContext playlistContext) {
        final String playlistPath = getPlaylistPath(playlistContext);
        Log.i(TAG, "getPlaylist: " + playlistPath);

        StorageReference playlistRef = rootStorageReference.child(playlistPath);
        // Download and parsing run on the io scheduler, and subscribers receive the map or an
        // error on the Android main thread; nothing is fetched until the Single is subscribed.
        return RxStorage.getStream(playlistRef)
                .map(this::convertStream)
                .map(map -> filterCurrentPlaylist(map, playlistContext))
                .map(this::convertPlaylist)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Adapter for the map step: keeps only the InputStream from the task snapshot and stream pair
     * and defers to the inherited overload; an IOException there fails the Single.
     */
    private LinkedHashMap<Long, FirebaseSongInfo> convertStream(Pair<StreamDownloadTask.TaskSnapshot, InputStream> streamDownloadTaskStreamPair) throws IOException {
        return convertStream(streamDownloadTaskStreamPair.second);
    }

}
