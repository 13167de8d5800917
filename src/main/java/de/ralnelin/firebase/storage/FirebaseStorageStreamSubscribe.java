/*
 * Bridges a Firebase Storage stream download into an RxJava Single. subscribe starts the download
 * and emits either the task snapshot paired with its input stream, or the failure.
 */
package de.ralnelin.firebase.storage;

import androidx.core.util.Pair;

import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StreamDownloadTask;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.InputStream;

class FirebaseStorageStreamSubscribe implements SingleOnSubscribe<Pair<StreamDownloadTask.TaskSnapshot, InputStream>> {

    private final StorageReference storageReference;

    public FirebaseStorageStreamSubscribe(StorageReference storageReference) {
        this.storageReference = storageReference;
    }

    @Override
    public void subscribe(SingleEmitter<Pair<StreamDownloadTask.TaskSnapshot, InputStream>> e) throws Exception {

        final StreamDownloadTask task;
        task = storageReference.getStream((taskSnapshot, inputStream) -> {
            // Both callbacks check disposal first, so nothing is emitted to a subscriber that has
            // already gone away.
            if (!e.isDisposed()) {
                e.onSuccess(new Pair<>(taskSnapshot, inputStream));
            }
        });

        task.addOnFailureListener(e1 -> {
            if (!e.isDisposed()) {
                 e.onError(e1);
            }
        });
    }
}
