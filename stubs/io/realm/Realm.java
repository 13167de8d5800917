// Stand-in for Realm (io.realm.Realm), whose native core can't load on the JVM. Keeps the objects in memory and
// writes them as JSON (Gson) to a file in the app's files folder on each commit, so they survive a restart.
package io.realm;

import android.content.Context;
import android.util.Log;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class Realm {
    private static final String TAG = "Realm";

    /**
     * Fields marked @Ignore are neither stored nor copied.
     */
    private static final Gson GSON = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes field) {
            return field.getAnnotation(Ignore.class) != null;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }).create();

    private static Context context;
    private static RealmConfiguration defaultConfiguration;
    /**
     * One store per file, shared by every instance on it: the stored objects of each class.
     */
    private static final Map<File, Map<Class<?>, List<Object>>> STORES = new HashMap<>();
    /**
     * One write transaction at a time, as in Realm.
     */
    private static final ReentrantLock WRITE_LOCK = new ReentrantLock();

    private final File file;
    private final Map<Class<?>, List<Object>> objects;

    private Realm(final File file, final Map<Class<?>, List<Object>> objects) {
        this.file = file;
        this.objects = objects;
    }

    public static synchronized void init(final Context context) {
        Realm.context = context.getApplicationContext();
    }

    public static synchronized void setDefaultConfiguration(final RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (context == null) {
            throw new IllegalStateException("Call Realm.init(Context) before getDefaultInstance()");
        }
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
        final File file = new File(context.getFilesDir(), defaultConfiguration.getRealmFileName());
        Map<Class<?>, List<Object>> objects = STORES.get(file);
        if (objects == null) {
            objects = load(file, defaultConfiguration.shouldDeleteRealmIfMigrationNeeded());
            STORES.put(file, objects);
        }
        return new Realm(file, objects);
    }

    private static Map<Class<?>, List<Object>> load(final File file, final boolean deleteIfMigrationNeeded) {
        final Map<Class<?>, List<Object>> objects = new LinkedHashMap<>();
        if (!file.exists()) {
            return objects;
        }
        try (Reader reader = new FileReader(file)) {
            for (Map.Entry<String, JsonElement> entry : GSON.fromJson(reader, JsonObject.class).entrySet()) {
                final Class<?> clazz = Class.forName(entry.getKey());
                final List<Object> list = new CopyOnWriteArrayList<>();
                for (JsonElement element : entry.getValue().getAsJsonArray()) {
                    list.add(GSON.fromJson(element, clazz));
                }
                objects.put(clazz, list);
            }
        } catch (Exception e) {
            // A stored class that is gone or no longer reads counts as a schema change.
            if (!deleteIfMigrationNeeded) {
                throw new IllegalStateException("Cannot read " + file, e);
            }
            Log.w(TAG, "Schema changed, deleting " + file + ": " + e);
            objects.clear();
        }
        return objects;
    }

    public void beginTransaction() {
        WRITE_LOCK.lock();
    }

    /**
     * Writes every stored object, with the changes made to them through their setters, to the file.
     */
    public void commitTransaction() {
        try {
            final JsonObject root = new JsonObject();
            for (Map.Entry<Class<?>, List<Object>> entry : objects.entrySet()) {
                final JsonArray array = new JsonArray();
                for (Object object : entry.getValue()) {
                    array.add(GSON.toJsonTree(object));
                }
                root.add(entry.getKey().getName(), array);
            }
            final File temp = new File(file.getPath() + ".tmp");
            try (Writer writer = new FileWriter(temp)) {
                GSON.toJson(root, writer);
            }
            if (!temp.renameTo(file)) {
                throw new IOException("Cannot replace " + file);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        } finally {
            WRITE_LOCK.unlock();
        }
    }

    /**
     * The objects stay in the shared store, so there is nothing to release.
     */
    public void close() {
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> RealmQuery<E> where(final Class<E> clazz) {
        return new RealmQuery<>(this, (List<E>) (List<?>) stored(clazz));
    }

    /**
     * Stores a copy of the object in place of the stored one with the same primary key, and returns the copy.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(final E object) {
        final E copy = copyFromRealm(object);
        final List<Object> list = stored(object.getClass());
        final Field primaryKey = primaryKey(object.getClass());
        if (primaryKey != null) {
            for (Object stored : list) {
                if (Objects.equals(value(stored, primaryKey.getName()), value(copy, primaryKey.getName()))) {
                    list.remove(stored);
                }
            }
        }
        list.add(copy);
        return copy;
    }

    /**
     * A detached copy, which later changes of the stored object don't reach.
     */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyFromRealm(final E object) {
        return (E) GSON.fromJson(GSON.toJsonTree(object), object.getClass());
    }

    public <E extends RealmObject> List<E> copyFromRealm(final Iterable<E> objects) {
        final List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copyFromRealm(object));
        }
        return copies;
    }

    void delete(final List<?> objects) {
        for (List<Object> list : this.objects.values()) {
            list.removeAll(objects);
        }
    }

    private List<Object> stored(final Class<?> clazz) {
        synchronized (objects) {
            List<Object> list = objects.get(clazz);
            if (list == null) {
                list = new CopyOnWriteArrayList<>();
                objects.put(clazz, list);
            }
            return list;
        }
    }

    private static Field primaryKey(final Class<?> clazz) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    return field;
                }
            }
        }
        return null;
    }

    /**
     * The value of the named field, declared in the object's class or a superclass.
     */
    static Object value(final Object object, final String fieldName) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                final Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("No field '" + fieldName + "' in " + object.getClass().getName());
    }
}
