/*
 * Stand-in for com.google.firebase.database.FirebaseDatabase (firebase-database is not on Maven Central). It talks
 * to the database through its REST form, <database url>/<path>.json, and listens by polling.
 */
package com.google.firebase.database;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The database at the URL of the app's string resource {@code firebase_database_url}. Listeners are called on the main
 * thread: first with the current value, then whenever a poll (every {@link #POLL_MILLIS} ms, and right after a
 * write) finds the value changed. Offline, nothing is polled.
 */
public class FirebaseDatabase {
    static final String TAG = "FirebaseDatabase";
    static final long POLL_MILLIS = 2000;
    private static FirebaseDatabase instance;

    private final String url;
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    final ScheduledExecutorService executor = Executors.newScheduledThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "firebase-database-stand-in");
        thread.setDaemon(true);
        return thread;
    });
    final Set<Query.Listen> listens = ConcurrentHashMap.newKeySet();
    volatile boolean online = true;

    private FirebaseDatabase(String url) {
        this.url = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            Context context = application();
            int id = context.getResources().getIdentifier("firebase_database_url", "string", context.getPackageName());
            if (id == 0) throw new DatabaseException("The app has no string resource firebase_database_url");
            instance = new FirebaseDatabase(context.getString(id));
        }
        return instance;
    }

    /** The application, as the real SDK gets it from FirebaseApp; here from the current ActivityThread. */
    private static Context application() {
        try {
            Application application = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (application != null) return application;
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("No application context", e);
        }
        throw new DatabaseException("FirebaseDatabase.getInstance() before the application exists");
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    /** Kept for the app's call; the stand-in keeps no local copy, every read goes to the back end. */
    public void setPersistenceEnabled(boolean enabled) {
    }

    public void goOnline() {
        online = true;
        pollNow();
    }

    public void goOffline() {
        online = false;
    }

    String url() {
        return url;
    }

    /** Polls every listened location at once, e.g. after a write. */
    void pollNow() {
        for (Query.Listen listen : listens) executor.execute(listen);
    }

    /** GET of a REST URL: the JSON value (JSON null where there is none). */
    JsonElement get(String restUrl) throws IOException {
        return JsonParser.parseString(new String(send("GET", restUrl, null), StandardCharsets.UTF_8));
    }

    byte[] send(String method, String restUrl, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(restUrl).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        connection.setRequestMethod(method);
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = connection.getResponseCode();
        try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) content.write(buffer, 0, n);
            }
            if (status >= 400) {
                throw new HttpStatusException(method + " " + restUrl + ": HTTP " + status + " " + content);
            }
            return content.toByteArray();
        } finally {
            connection.disconnect();
        }
    }

    /** The back end answered, with an error status (as opposed to not being reachable). */
    static final class HttpStatusException extends IOException {
        HttpStatusException(String message) {
            super(message);
        }
    }
}
