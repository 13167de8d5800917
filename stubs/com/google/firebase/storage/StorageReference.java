/* Stand-in for com.google.firebase.storage.StorageReference (firebase-storage is not on Maven Central). */
package com.google.firebase.storage;

/** A file (or folder) of the storage bucket, by its URL on the stand-in back end. */
public class StorageReference {
    private final String url;

    StorageReference(String url) {
        this.url = url;
    }

    /** The reference at a path below this one ("a/b.json" goes down two levels). */
    public StorageReference child(String pathString) {
        return new StorageReference(url + "/" + pathString.replaceAll("^/+|/+$", ""));
    }

    /** Downloads the file on a background thread and hands its stream to the processor, which must read it there. */
    public StreamDownloadTask getStream(StreamDownloadTask.StreamProcessor processor) {
        return new StreamDownloadTask(url, processor);
    }
}
