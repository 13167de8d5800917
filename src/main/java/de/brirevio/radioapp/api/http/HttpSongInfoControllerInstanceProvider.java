/*
 * Creates a song info controller for a given channel code within BaseInstanceMap. Each channel
 * gets its own HttpSongInfoController, and the song info path from FirebaseConfig is shared. The
 * storage root URL and the HTTP and Gson instances are also passed to it.
 */
package de.brirevio.radioapp.api.http;

import android.app.Application;

import com.google.gson.Gson;

import de.ralnelin.controller.singleton.BaseInstanceMap;
import de.brirevio.radioapp.controller.songinfo.SongInfoController;
import de.brirevio.radioapp.controller.songinfo.SongInfoControllerInstanceProvider;
import de.brirevio.radioapp.domain.model.config.FirebaseConfig;

import okhttp3.OkHttpClient;

public class HttpSongInfoControllerInstanceProvider extends BaseInstanceMap<SongInfoController, String> implements SongInfoControllerInstanceProvider {
    private final Application application;
    private final String firebaseSongInfoPath;
    private final String firebaseStorageRootPath;
    private OkHttpClient client;
    private Gson gson;

    public HttpSongInfoControllerInstanceProvider(Application application, OkHttpClient client, Gson gson, FirebaseConfig firebaseConfig) {
        this.application = application;
        this.client = client;
        this.gson = gson;
        this.firebaseSongInfoPath = firebaseConfig.getSonginfoPath();
        this.firebaseStorageRootPath = firebaseConfig.getBaseStorageUrl();
    }

    @Override
    protected HttpSongInfoController createInstance(String channelCode) {
        // The channel path is the configured song info path plus "/" and the code. Example:
        // "songinfo" and "abc" give "songinfo/abc".
        return new HttpSongInfoController(application, client, gson, firebaseSongInfoPath + "/" + channelCode, firebaseStorageRootPath);
    }
}
