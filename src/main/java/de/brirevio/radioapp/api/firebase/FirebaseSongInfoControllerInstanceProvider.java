/*
 * Creates one song info controller per song info id, pointing each at its own child of the
 * configured song info path and passing all of them the same storage base URL.
 */
package de.brirevio.radioapp.api.firebase;

import android.app.Application;

import de.ralnelin.controller.singleton.BaseInstanceMap;
import de.brirevio.radioapp.controller.songinfo.SongInfoController;
import de.brirevio.radioapp.controller.songinfo.SongInfoControllerInstanceProvider;
import de.brirevio.radioapp.domain.model.config.FirebaseConfig;

public class FirebaseSongInfoControllerInstanceProvider extends BaseInstanceMap<SongInfoController, String> implements
        SongInfoControllerInstanceProvider {

    private final Application application;
    private final String firebaseSongInfoPath;
    private final String firebaseStorageRootPath;

    public FirebaseSongInfoControllerInstanceProvider(Application application, FirebaseConfig firebaseConfig) {
        this.application = application;
        // Both values are read once here, so later changes to the config object do not reach
        // controllers created afterwards.
        this.firebaseSongInfoPath = firebaseConfig.getSonginfoPath();
        this.firebaseStorageRootPath = firebaseConfig.getBaseStorageUrl();
    }

    @Override
    protected FirebaseSongInfoController createInstance(String songInfoId) {
        // Example: song info path "songinfo" and id "x1" give "songinfo/x1"; the controller
        // constructor is package-private, so creation stays within this package.
        return new FirebaseSongInfoController(application, firebaseSongInfoPath + "/" + songInfoId.toString(), firebaseStorageRootPath);
    }
}
