/*
 * Loads a playlist file over HTTP and turns it into song infos keyed by timestamp. Building the
 * URL, parsing the stream and filtering by context come from StoragePlaylistRxController. This
 * subclass adds only the download, done with OkHttp inside a Single.
 */
package de.brirevio.radioapp.api.http;

import android.util.Log;

import com.google.gson.Gson;

import de.brirevio.radioapp.api.common.StoragePlaylistRxController;
import de.brirevio.radioapp.controller.PlaylistRxController;
import de.brirevio.radioapp.domain.model.PlaylistContext;
import de.brirevio.radioapp.domain.model.SongInfo;
import de.brirevio.radioapp.domain.model.config.FirebaseConfig;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HttpStoragePlaylistRxController extends StoragePlaylistRxController implements PlaylistRxController {
    private static final String TAG = "FirebaseStoragePlaylist";
    private final OkHttpClient okHttpClient;

    public HttpStoragePlaylistRxController(FirebaseConfig firebaseConfig, Gson gson, OkHttpClient okHttpClient) {
        super(firebaseConfig, gson);
        this.okHttpClient = okHttpClient;
    }

    @Override
    public Single<Map<Long, SongInfo>> getPlaylist(PlaylistContext playlistContext) {
        // The URL is fixed when getPlaylist is called. The request itself runs only once the
        // returned Single is subscribed, on an io thread.
        String requestUrl = rootStoragePath + getPlaylistPath(playlistContext);
        Log.i(TAG, "getPlaylist: " + requestUrl);
        // Each step runs inside map, so an exception from the request or the parsing ends the
        // Single with an error instead of a value. The result is delivered on the main thread.
        return Single.just(requestUrl)
                .map(url -> okHttpClient.newCall(new Request.Builder().url(url).build())
                        .execute()
                        .body()
                        .byteStream())
                .map(this::convertStream)
                .map(firebasePlaylist -> filterCurrentPlaylist(firebasePlaylist, playlistContext))
                .map(this::convertPlaylist)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
