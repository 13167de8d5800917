package de.brirevio.radioapp.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import androidx.media.MediaBrowserServiceCompat;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowService;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The host's part for services, which Robolectric only records: each service the app starts (startService,
 * startForegroundService) is created once and handed its intents through onStartCommand; a service that stops
 * itself, or that the app stops, is destroyed; a running media browser service can be bound, as a media browser
 * does. Used by the start command and by the tests, through {@link #idle}.
 */
public final class ServiceHost {
    private static final String TAG = "ServiceHost";
    private static final Map<ComponentName, ServiceController<? extends Service>> RUNNING = new LinkedHashMap<>();
    private static final Map<ComponentName, Integer> LAST_START_ID = new HashMap<>();
    private static int startId;
    private static Application host;

    private ServiceHost() {
    }

    /** Lets the main looper run for the given time while the host serves the services started meanwhile. */
    public static void idle(long millis) {
        for (long done = 0; done < millis; done += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            pump();
        }
    }

    /** Idles for the given time of the app's clock, letting real time pass as well for the app's threads. */
    public static void run(long millis) throws InterruptedException {
        for (long done = 0; done < millis; done += 100) {
            idle(100);
            Thread.sleep(100);
        }
    }

    /** Starts, commands and stops the services as the app asked since the last call. */
    public static void pump() {
        Application app = RuntimeEnvironment.getApplication();
        if (app != host) {  // a new test's app: the last one's services went with it
            RUNNING.clear();
            host = app;
        }
        ShadowApplication shadowApp = shadowOf(app);
        // As Android does, every start asked for gets its id at once, so that a service stopping itself with the id
        // of an earlier start keeps running for the later ones.
        List<Intent> started = new ArrayList<>();
        List<Integer> ids = new ArrayList<>();
        Intent intent;
        while ((intent = shadowApp.getNextStartedService()) != null) {
            if (intent.getComponent() != null) {
                started.add(intent);
                ids.add(++startId);
                LAST_START_ID.put(intent.getComponent(), startId);
            }
        }
        for (int i = 0; i < started.size(); i++) {
            intent = started.get(i);
            running(intent.getComponent(), intent).withIntent(intent).startCommand(0, ids.get(i));
            destroyIfStopped(intent.getComponent());
        }
        while ((intent = shadowApp.getNextStoppedService()) != null) {
            if (intent.getComponent() != null && RUNNING.containsKey(intent.getComponent())) {
                destroy(intent.getComponent());
            }
        }
        for (ComponentName name : new ArrayList<>(RUNNING.keySet())) {
            destroyIfStopped(name);
        }
    }

    /** A service that called stopSelf(), or stopSelf(id) with its latest start id, is destroyed. */
    private static void destroyIfStopped(ComponentName name) {
        ServiceController<? extends Service> service = RUNNING.get(name);
        ShadowService shadow = service == null ? null : shadowOf(service.get());
        if (shadow == null || !shadow.isStoppedBySelf()) {
            return;
        }
        int id = Math.max(shadow.getStopSelfId(), shadow.getStopSelfResultId());
        for (String field : new String[] {"selfStopped", "stopSelfId", "stopSelfResultId"}) {
            ReflectionHelpers.setField(shadow, field, field.equals("selfStopped") ? (Object) false : (Object) 0);
        }
        if (id <= 0 || id == LAST_START_ID.get(name)) {
            destroy(name);
        }
    }

    /** The running service of that class, or null. */
    public static <T extends Service> T get(Class<T> type) {
        ServiceController<? extends Service> service =
                RUNNING.get(new ComponentName(RuntimeEnvironment.getApplication(), type));
        return service == null ? null : type.cast(service.get());
    }

    /** Destroys every running service, as the end of a run does. */
    public static void stopAll() {
        for (ComponentName name : new ArrayList<>(RUNNING.keySet())) {
            destroy(name);
        }
    }

    private static ServiceController<? extends Service> running(ComponentName name, Intent intent) {
        ServiceController<? extends Service> service = RUNNING.get(name);
        if (service == null) {
            try {
                Class<? extends Service> type = Class.forName(name.getClassName()).asSubclass(Service.class);
                Log.i(TAG, "create " + name.getShortClassName());
                service = Robolectric.buildService(type, intent).create();
                if (service.get() instanceof MediaBrowserServiceCompat) {  // media browsers (a car, the media buttons) bind to it
                    Intent browse = new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE).setComponent(name);
                    shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                            browse, name, service.get().onBind(browse));
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("No service " + name, e);
            }
            RUNNING.put(name, service);
        }
        return service;
    }

    private static void destroy(ComponentName name) {
        Log.i(TAG, "destroy " + name.getShortClassName());
        RUNNING.remove(name).destroy();
    }
}
