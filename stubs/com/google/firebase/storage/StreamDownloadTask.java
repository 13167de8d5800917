/* Stand-in for com.google.firebase.storage.StreamDownloadTask (firebase-storage is not on Maven Central). */
package com.google.firebase.storage;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A download that starts when made. The processor reads the stream on a background thread; the stream is closed
 * when the processor returns. Failures (HTTP errors, the processor's exceptions) go to the failure listeners, on the
 * main thread, also to those added after the failure.
 */
public class StreamDownloadTask {
    private static final ExecutorService DOWNLOADS = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "firebase-storage-stand-in");
        thread.setDaemon(true);
        return thread;
    });

    private final TaskCompletionSource<TaskSnapshot> result = new TaskCompletionSource<>();

    public interface StreamProcessor {
        void doInBackground(TaskSnapshot state, InputStream stream) throws IOException;
    }

    /** The state of the download when the stream is handed over. */
    public static class TaskSnapshot {
    }

    StreamDownloadTask(String url, StreamProcessor processor) {
        DOWNLOADS.execute(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                int status = connection.getResponseCode();
                if (status != HttpURLConnection.HTTP_OK) throw new IOException("GET " + url + ": HTTP " + status);
                TaskSnapshot snapshot = new TaskSnapshot();
                try (InputStream stream = connection.getInputStream()) {
                    processor.doInBackground(snapshot, stream);
                }
                result.setResult(snapshot);
            } catch (Exception e) {
                result.setException(e);
            } finally {
                if (connection != null) connection.disconnect();
            }
        });
    }

    public StreamDownloadTask addOnFailureListener(OnFailureListener listener) {
        result.getTask().addOnFailureListener(listener);
        return this;
    }
}
