/*
 * Stand-in for com.google.firebase.database.DatabaseReference (firebase-database is not on Maven Central): a location
 * of the database, which can be written (PUT, or POST for a pushed child) through the REST form.
 */
package com.google.firebase.database;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;

public class DatabaseReference extends Query {
    /** A new child from push(): the back end gives it its push key when the value is written. */
    private final boolean pushed;

    DatabaseReference(FirebaseDatabase database, String path) {
        this(database, path, false);
    }

    private DatabaseReference(FirebaseDatabase database, String path, boolean pushed) {
        super(database, path);
        this.pushed = pushed;
    }

    /** The location at a path below this one ("a/b" goes down two levels). */
    public DatabaseReference child(String pathString) {
        String child = pathString.replaceAll("^/+|/+$", "");
        return new DatabaseReference(database, path.isEmpty() ? child : path + "/" + child);
    }

    /** A new child under a new time-ordered push key; its key is made by the back end when setValue writes it. */
    public DatabaseReference push() {
        return new DatabaseReference(database, path, true);
    }

    /** Writes the value (mapped as DataSnapshot.getValue maps back); null removes it. */
    public Task<Void> setValue(Object value) {
        TaskCompletionSource<Void> result = new TaskCompletionSource<>();
        String body = ValueMapper.toJson(value).toString();
        String url = restUrl();
        database.executor.execute(() -> {
            try {
                database.send(pushed ? "POST" : "PUT", url, body);
                result.setResult(null);
                database.pollNow();
            } catch (IOException e) {
                Log.w(FirebaseDatabase.TAG, "Write failed: " + e);
                result.setException(e);
            }
        });
        return result.getTask();
    }

    /** The location's URL, as the SDK gives it. */
    @Override
    public String toString() {
        return database.url() + (path.isEmpty() ? "" : "/" + path);
    }
}
