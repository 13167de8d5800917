/*
 * Stand-in for com.google.firebase.storage.FirebaseStorage (firebase-storage is not on Maven Central). The files are
 * served by the stand-in back end below <database url>/storage/.
 */
package com.google.firebase.storage;

import com.google.firebase.database.FirebaseDatabase;

public class FirebaseStorage {
    private static FirebaseStorage instance;
    private final String url;

    private FirebaseStorage(String url) {
        this.url = url;
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage(FirebaseDatabase.getInstance().getReference() + "/storage");
        }
        return instance;
    }

    /** The root of the storage bucket. */
    public StorageReference getReference() {
        return new StorageReference(url);
    }
}
