/*
 * Stand-in for com.google.firebase.database.Query (firebase-database is not on Maven Central): a location with the
 * key queries of the REST form, and its listeners, which poll the back end.
 */
package com.google.firebase.database;

import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class Query {
    final FirebaseDatabase database;
    /** Below the database root, without slashes at either end; "" for the root. */
    final String path;
    private final String startAt, endAt;
    private final Integer limitToLast;

    Query(FirebaseDatabase database, String path) {
        this(database, path, null, null, null);
    }

    private Query(FirebaseDatabase database, String path, String startAt, String endAt, Integer limitToLast) {
        this.database = database;
        this.path = path;
        this.startAt = startAt;
        this.endAt = endAt;
        this.limitToLast = limitToLast;
    }

    /** Children in key order, the only order the stand-in has. */
    public Query orderByKey() {
        return new Query(database, path, startAt, endAt, limitToLast);
    }

    /** Children whose key is at or after value, in key order. */
    public Query startAt(String value) {
        return new Query(database, path, value, endAt, limitToLast);
    }

    public Query endAt(String value) {
        return new Query(database, path, startAt, value, limitToLast);
    }

    /** The last limit children in key order; when a newer child comes in, the oldest leaves (onChildRemoved). */
    public Query limitToLast(int limit) {
        return new Query(database, path, startAt, endAt, limit);
    }

    /** Kept for the app's call: the stand-in keeps no local copy to keep in sync. */
    public void keepSynced(boolean keepSynced) {
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        start(new Listen(listener, null, false));
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        start(new Listen(listener, null, true));
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        start(new Listen(null, listener, false));
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        remove(listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        remove(listener);
    }

    private void start(Listen listen) {
        database.listens.add(listen);
        synchronized (listen) {
            // Changes made elsewhere reach the listener only at its next poll, up to POLL_MILLIS
            // later, whereas the SDK pushes them over a live connection as they happen.
            listen.future = database.executor.scheduleWithFixedDelay(listen, 0, FirebaseDatabase.POLL_MILLIS, TimeUnit.MILLISECONDS);
        }
    }

    private void remove(Object listener) {
        for (Listen listen : database.listens) {
            if ((listen.valueListener == listener || listen.childListener == listener) && listen.url.equals(restUrl())) {
                listen.removed = true;
                listen.stop();
            }
        }
    }

    /** The REST form: {@code <database url>/<path>.json?orderBy="$key"&startAt=...}. */
    String restUrl() {
        StringBuilder url = new StringBuilder(database.url()).append('/');
        String separator = "";
        for (String segment : path.split("/")) {
            if (segment.isEmpty()) continue;
            url.append(separator).append(encode(segment));
            separator = "/";
        }
        url.append(".json");
        if (startAt != null || endAt != null || limitToLast != null) {
            url.append("?orderBy=").append(encode(json("$key")));
            if (startAt != null) url.append("&startAt=").append(encode(json(startAt)));
            if (endAt != null) url.append("&endAt=").append(encode(json(endAt)));
            if (limitToLast != null) url.append("&limitToLast=").append(limitToLast);
        }
        return url.toString();
    }

    private static String json(String value) {
        return new JsonPrimitive(value).toString();
    }

    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8).replace("+", "%20");
    }

    /** One listener on this query: polls, and on a change calls the listener on the main thread. */
    final class Listen implements Runnable {
        final ValueEventListener valueListener;
        final ChildEventListener childListener;
        final String url = restUrl();
        private final boolean once;
        volatile boolean removed;
        volatile ScheduledFuture<?> future;
        private JsonElement last;
        private boolean unreachable;

        Listen(ValueEventListener valueListener, ChildEventListener childListener, boolean once) {
            this.valueListener = valueListener;
            this.childListener = childListener;
            this.once = once;
        }

        @Override
        public synchronized void run() {
            if (removed || !database.online) return;
            JsonElement value;
            try {
                value = database.get(url);
                unreachable = false;
            } catch (FirebaseDatabase.HttpStatusException e) {
                stop();
                DatabaseError error = new DatabaseError(e.getMessage());
                post(() -> {
                    if (valueListener != null) valueListener.onCancelled(error);
                    else childListener.onCancelled(error);
                });
                return;
            } catch (IOException | RuntimeException e) {
                if (!unreachable) Log.w(FirebaseDatabase.TAG, "Cannot read " + url + " (will retry): " + e);
                unreachable = true;
                return;
            }
            if (value.equals(last)) return;
            JsonElement previous = last == null ? JsonNull.INSTANCE : last;
            last = value;
            if (once) stop();
            String key = path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
            post(() -> {
                if (valueListener != null) valueListener.onDataChange(new DataSnapshot(key, value));
                else deliverChildren(previous, value);
            });
        }

        /** Removed children first, then the added and changed ones in key order. */
        private void deliverChildren(JsonElement previous, JsonElement value) {
            Map<String, JsonElement> before = ValueMapper.children(previous), after = ValueMapper.children(value);
            for (Map.Entry<String, JsonElement> child : before.entrySet()) {
                if (!after.containsKey(child.getKey()) && !removed) {
                    childListener.onChildRemoved(new DataSnapshot(child.getKey(), child.getValue()));
                }
            }
            String previousKey = null;
            for (Map.Entry<String, JsonElement> child : after.entrySet()) {
                JsonElement old = before.get(child.getKey());
                DataSnapshot snapshot = new DataSnapshot(child.getKey(), child.getValue());
                if (removed) return;
                if (old == null) childListener.onChildAdded(snapshot, previousKey);
                else if (!old.equals(child.getValue())) childListener.onChildChanged(snapshot, previousKey);
                previousKey = child.getKey();
            }
        }

        private void post(Runnable call) {
            database.mainHandler.post(() -> {
                if (!removed) call.run();
            });
        }

        void stop() {
            database.listens.remove(this);
            if (future != null) future.cancel(false);
        }
    }
}
