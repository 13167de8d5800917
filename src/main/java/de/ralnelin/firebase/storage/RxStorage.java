/*
 * Exposes a storage stream download as a Single; each subscription runs subscribe again and so
 * starts its own download.
 */
package de.ralnelin.firebase.storage;

import androidx.core.util.Pair;

import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StreamDownloadTask;

import io.reactivex.Single;

import java.io.InputStream;

public class RxStorage {
   public static Single<Pair<StreamDownloadTask.TaskSnapshot, InputStream>> getStream(StorageReference storageRef) {
        return Single.create(new FirebaseStorageStreamSubscribe(storageRef));
   }
}
