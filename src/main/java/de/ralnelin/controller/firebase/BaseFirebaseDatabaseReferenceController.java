/*
 * Keeps Firebase Realtime Database listeners attached to a set of child paths under the database
 * root only while the controller is connected. On its first run, handleConnect builds one
 * DatabaseReference for each path from getFirebasePaths and caches it. Every connect then lets the
 * subclass's addListeners register listeners through addValueEventListener and
 * addChildEventListener, during a short window that only handleConnect opens. Each registration is
 * remembered per path in two maps and counted in the shared FirebaseReferenceCounter.listeners.
 * handleDisconnect detaches every remembered listener from its cached reference, lowers the
 * counter and empties the maps, so the next connect registers a fresh set.
 */
package de.ralnelin.controller.firebase;

import android.app.Application;
import android.util.Log;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import de.ralnelin.controller.dataprovider.BaseLazyDisconnectDataProvidingController;
import de.ralnelin.controller.dataprovider.DataProvidingControllerClient;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Subclasses supply the paths, the listeners for each path and, optionally, keepSynced choices.
 * The superclass decides when handleConnect and handleDisconnect run.
 */
public abstract class BaseFirebaseDatabaseReferenceController<FRONTEND_INTERFACE extends DataProvidingControllerClient<FRONTEND_DATA>,
        FRONTEND_DATA> extends BaseLazyDisconnectDataProvidingController<FRONTEND_INTERFACE, FRONTEND_DATA> {

    private static final String TAG = "FirebaseDBRefController";
    /**
     * Path-to-reference cache. It stays null until the first handleConnect, and this class never
     * resets it, so later connects reuse the references built the first time.
     */
    private Map<String, DatabaseReference> firebaseReferences = null;
    /**
     * True only while handleConnect runs the addListeners loop. Both add methods throw when it is
     * false, so listeners can be registered only as part of a connect.
     */
    private boolean addListenerAllowed;
    /**
     * Read once in the constructor from FirebaseCheck, which caches its answer for the whole
     * process, so the value is fixed for this controller's lifetime.
     */
    private final boolean servicesAvailable;

    @Override
    protected boolean isServicesAvailable() {
        return servicesAvailable;
    }

    /**
     * Together these two answers ask for a connection once the first client has registered, and
     * not before.
     */
    @Override
    protected boolean isRequireConnectionAfterFirstClientRegistered() {
        return true;
    }

    @Override
    protected boolean isRequireConnectionBeforeFirstClientRegistered() {
        return false;
    }


    @Override
    protected int getDisconnectDelayMillis() {
        // 60000 ms is one minute, the delay value handed to the superclass for postponing a
        // disconnect.
        return 60000;
    }

    public BaseFirebaseDatabaseReferenceController(Application application) {
        super(application);
        this.servicesAvailable = FirebaseCheck.isAvailable(application);
    }


    /**
     * Listeners attached during the current connection, grouped by path. Both maps are filled only
     * by the add methods and emptied only by handleDisconnect.
     */
    private Map<String, Set<ValueEventListener>> valueEventListenerMap = new HashMap<>();
    private Map<String, Set<ChildEventListener>> childEventListenerMap = new HashMap<>();


    @Override
    protected void handleConnect() {
        Log.w(TAG, "Connectiong Firebase NOW: " + getClass().getSimpleName());
        String[] paths = getFirebasePaths();
        // A null or empty path array is rejected before any reference is created.
        if (paths == null || paths.length < 1) {
            throw new IllegalStateException("No firebase paths defined.");
        }
        // For example, paths {"a", "b"} give two cached references, root/a and root/b, each with
        // keepSynced set by isKeepSynced for that path.
        if (firebaseReferences == null) {
            firebaseReferences = new HashMap<>();
            Log.w(TAG, "Creating inital Firebase DatabaseReferences for " + getClass().getSimpleName());
            for (String path : paths) {
                DatabaseReference dbRef = FirebaseDatabase.getInstance().getReference().child(path);
                dbRef.keepSynced(isKeepSynced(path));
                firebaseReferences.put(path, dbRef);
            }
        }
        addListenerAllowed = true;
        for (String path : paths) {
            DatabaseReference fbRef = FirebaseDatabase.getInstance().getReference().child(path);
            addListeners(path);
        }
        // If addListeners registered nothing for any path, the connect fails instead of reporting
        // success.
        if (valueEventListenerMap.isEmpty() && childEventListenerMap.isEmpty()) {
            throw new IllegalStateException("No listeners where added");
        }
        addListenerAllowed = false;
        onConnectFirebase();
    }


    @Override
    protected void handleDisconnect() {
        Log.i(TAG, "Disconnect Firebase NOW: " + getClass().getSimpleName());

        // Walks the cached references rather than the current getFirebasePaths result, and looks
        // up each path's listeners from both maps.
        for (String key : firebaseReferences.keySet()) {
            DatabaseReference ref = firebaseReferences.get(key);

            Set<ValueEventListener> valueEventListeners = valueEventListenerMap.get(key);
            if (valueEventListeners != null) {
                for (ValueEventListener v : valueEventListeners) {
                    Log.i(TAG, "Remove ValueEventListener for path: " + key + " / hash " + v.hashCode() + " / ref hash: " + ref.hashCode());
                    ref.removeEventListener(v);
                    FirebaseReferenceCounter.listeners--;
                }

            }
            Set<ChildEventListener> childEventListeners = childEventListenerMap.get(key);
            if (childEventListeners != null) {
                for (ChildEventListener v : childEventListeners) {
                    Log.i(TAG, "Remove ChildEventListener for path: " + key + " / hash " + v.hashCode() + " / ref hash: " + ref.hashCode());
                    ref.removeEventListener(v);
                    FirebaseReferenceCounter.listeners--;
                }
            }


        }

        // Only the listener bookkeeping is cleared; the cached references stay for the next
        // connect.
        valueEventListenerMap.clear();
        childEventListenerMap.clear();

        onDisconnectFirebase();
        Log.i(TAG, "FirebaseReferenceCounter.listeners total: " + FirebaseReferenceCounter.listeners);
    }

    /**
     * Must return at least one path, and each entry is used as a child of the database root.
     */
    public abstract String[] getFirebasePaths();


    /**
     * Precondition: called from addListeners during handleConnect, with a path returned by
     * getFirebasePaths, so that a cached reference exists for it.
     */
    protected void addChildEventListener(String path, ChildEventListener childEventListener) {
        if (!addListenerAllowed) {
            throw new IllegalStateException("Adding of listeners is only allowed on initialization");
        }

        Set<ChildEventListener> listeners = childEventListenerMap.get(path.toString());
        if (listeners == null) {
            listeners = new HashSet<>();
            childEventListenerMap.put(path, listeners);
        }
        listeners.add(childEventListener);

        DatabaseReference ref = firebaseReferences.get(path);
        ref.addChildEventListener(childEventListener);
        Log.w(TAG, "Add ChildEventListener listener for " + path + " / hash " + childEventListener.hashCode() + " / ref hash: " + ref.hashCode());
        // Each successful attach raises the shared counter by one, and handleDisconnect lowers it
        // by one per listener it removes.
        FirebaseReferenceCounter.listeners++;
    }

    protected void addValueEventListener(String path, ValueEventListener valueEventListener) {
        if (!addListenerAllowed) {
            throw new IllegalStateException("Adding of listeners is only allowed on initialization");
        }
        Set<ValueEventListener> listeners = valueEventListenerMap.get(path.toString());
        if (listeners == null) {
            listeners = new HashSet<>();
            valueEventListenerMap.put(path, listeners);
        }
        listeners.add(valueEventListener);

        DatabaseReference ref = firebaseReferences.get(path);
        ref.addValueEventListener(valueEventListener);
        Log.w(TAG, "Add ValueEventListener listener for " + path + " / hash " + valueEventListener.hashCode() + " / ref hash: " + ref.hashCode());
        FirebaseReferenceCounter.listeners++;
    }


    /**
     * Called once per path on every connect; implementations attach that path's listeners through
     * the two add methods.
     */
    protected abstract void addListeners(String basePath);


    protected void onConnectFirebase() {
        Log.w(TAG, "Firebase Connected: " + getClass().getSimpleName());
    }

    protected void onDisconnectFirebase() {
        Log.w(TAG, "Firebase Disconnected: " + getClass().getSimpleName());
    }

    /**
     * Defaults to false for every path. It is only read when the references are first built, so
     * overriding it affects only the first connect.
     */
    public boolean isKeepSynced(String path) {
        return false;
    }
}
