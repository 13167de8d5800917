/*
 * Keeps Firebase Realtime Database listeners attached to one Query per configured path, only while
 * the controller is connected. handleConnect builds a child reference of the root for each path
 * from getFirebasePaths, lets the subclass's createQuery turn it into a Query, and caches the
 * queries until onResetConnection drops them. During each connect, addListeners registers
 * listeners through the two add methods, which record them per path and attach them to that path's
 * cached query. handleDisconnect detaches every recorded listener from its query, adjusts the
 * shared FirebaseReferenceCounter.listeners and clears the records, so the next connect registers
 * a fresh set.
 */
package de.ralnelin.controller.firebase;

import android.app.Application;
import android.util.Log;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import de.ralnelin.controller.dataprovider.BaseLazyDisconnectDataProvidingController;
import de.ralnelin.controller.dataprovider.DataProvidingControllerClient;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Unlike the reference-based controller, this class leaves the first-client connection hooks to
 * the superclass defaults and clears its query cache on reset.
 */
public abstract class BaseFirebaseQueryController<FRONTEND_INTERFACE extends DataProvidingControllerClient<FRONTEND_DATA>,
        FRONTEND_DATA> extends BaseLazyDisconnectDataProvidingController<FRONTEND_INTERFACE, FRONTEND_DATA> {

    private static final String TAG = "BFirebaseQueryCont";
    /**
     * Path-to-query cache. It is null until the first handleConnect and set back to null by
     * onResetConnection, so the next connect rebuilds every query through createQuery.
     */
    private Map<String, Query> firebaseReferences = null;
    /**
     * True only during the addListeners loop in handleConnect; outside it, both add methods throw.
     */
    private boolean addListenerAllowed;
    /**
     * Fixed at construction from the process-wide FirebaseCheck result.
     */
    private final boolean servicesAvailable;

    @Override
    protected boolean isServicesAvailable() {
        return servicesAvailable;
    }


    @Override
    protected int getDisconnectDelayMillis() {
        // 60000 ms, one minute, is the delay value passed to the superclass for postponing a
        // disconnect.
        return 60000;
    }

    public BaseFirebaseQueryController(Application application) {
        super(application);
        this.servicesAvailable = FirebaseCheck.isAvailable(application);
    }


    /**
     * Listeners attached in the current connection, grouped by path; handleDisconnect reads and
     * clears these maps.
     */
    private Map<String, Set<ValueEventListener>> valueEventListenerMap = new HashMap<>();
    private Map<String, Set<ChildEventListener>> childEventListenerMap = new HashMap<>();


    @Override
    protected void handleConnect() {
        Log.w(TAG, "Connectiong Firebase NOW: " + getClass().getSimpleName());
        String[] paths = getFirebasePaths();
        // A null or empty path array stops the connect before any query is built.
        if (paths == null || paths.length < 1) {
            throw new IllegalStateException("No firebase paths defined.");
        }
        if (firebaseReferences == null) {
            firebaseReferences = new HashMap<>();
            Log.w(TAG, "Creating inital Firebase DatabaseReferences for " + getClass().getSimpleName());
            for (String path : paths) {
                DatabaseReference dbRef = FirebaseDatabase.getInstance().getReference().child(path);
                dbRef.keepSynced(isKeepSynced(path));
                // The subclass decides the ordering or limits. For example, path "a" gives root/a,
                // and createQuery might return an ordered or limited view of it; listeners attach
                // to that view.
                Query query = createQuery(path, dbRef);
                firebaseReferences.put(path, query);
            }
        }
        addListenerAllowed = true;
        for (String path : paths) {
            DatabaseReference fbRef = FirebaseDatabase.getInstance().getReference().child(path);
            addListeners(path);
        }
        // The connect fails if no listener was added for any path.
        if (valueEventListenerMap.isEmpty() && childEventListenerMap.isEmpty()) {
            throw new IllegalStateException("No listeners where added");
        }
        addListenerAllowed = false;
        onConnectFirebase();
    }


    @Override
    protected void handleDisconnect() {
        Log.w(TAG, "Disconnect Firebase NOW: " + getClass().getSimpleName());

        // Listeners are removed from the same cached Query object they were added to, which is why
        // the cache survives until reset.
        for (String key : firebaseReferences.keySet()) {
            Query ref = firebaseReferences.get(key);

            Set<ValueEventListener> valueEventListeners = valueEventListenerMap.get(key);
            if (valueEventListeners != null) {
                for (ValueEventListener v : valueEventListeners) {
                    // The counter is lowered once for each recorded listener, matching the single
                    // raise per call in the add methods.
                    FirebaseReferenceCounter.listeners--;
                    Log.i(TAG, "Remove ValueEventListener for path: " + key + " / hash " + v.hashCode() + " / ref hash: " + ref.hashCode());
                    ref.removeEventListener(v);
                }

            }
            Set<ChildEventListener> childEventListeners = childEventListenerMap.get(key);
            if (childEventListeners != null) {
                for (ChildEventListener v : childEventListeners) {
                    Log.i(TAG, "Remove ChildEventListener for path: " + key + " / hash " + v.hashCode() + " / ref hash: " + ref.hashCode());
                    FirebaseReferenceCounter.listeners--;
                    ref.removeEventListener(v);
                }
            }


        }

        // Only the listener records are emptied; the queries stay cached unless onResetConnection
        // runs.
        valueEventListenerMap.clear();
        childEventListenerMap.clear();

        onDisconnectFirebase();
        Log.i(TAG, "FirebaseReferenceCounter.listeners total: " + FirebaseReferenceCounter.listeners);
    }

    /**
     * Must return at least one path; each entry becomes a child of the database root.
     */
    public abstract String[] getFirebasePaths();


    protected void addChildEventListener(String path, ChildEventListener childEventListener) {
        // The shared counter is raised before the permission check, so a rejected call still
        // counts as one listener.
        FirebaseReferenceCounter.listeners++;
        if (!addListenerAllowed) {
            throw new IllegalStateException("Adding of listeners is only allowed on initialization");
        }

        Set<ChildEventListener> listeners = childEventListenerMap.get(path.toString());
        if (listeners == null) {
            listeners = new HashSet<>();
            childEventListenerMap.put(path, listeners);
        }
        listeners.add(childEventListener);

        // Requires a path from getFirebasePaths, so that a cached query exists for it.
        Query query = firebaseReferences.get(path);
        query.addChildEventListener(childEventListener);
        Log.w(TAG, "Add ChildEventListener for " + path + " / hash " + childEventListener.hashCode() + " / ref hash: " + query.hashCode());
    }

    protected void addValueEventListener(String path, ValueEventListener valueEventListener) {
        FirebaseReferenceCounter.listeners++;
        if (!addListenerAllowed) {
            throw new IllegalStateException("Adding of listeners is only allowed on initialization");
        }
        Set<ValueEventListener> listeners = valueEventListenerMap.get(path.toString());
        if (listeners == null) {
            listeners = new HashSet<>();
            valueEventListenerMap.put(path, listeners);
        }
        listeners.add(valueEventListener);

        Query query = firebaseReferences.get(path);
        query.addValueEventListener(valueEventListener);
        Log.w(TAG, "Add ValueEventListener listener for " + path + " / hash " + valueEventListener.hashCode() + " / ref hash: " + query.hashCode());
    }


    /**
     * Called once per path on every connect; implementations attach that path's listeners with the
     * add methods.
     */
    protected abstract void addListeners(String basePath);

    /**
     * Receives the path and its keepSynced-configured reference and returns the Query to cache. It
     * is called only while the cache is being rebuilt.
     */
    protected abstract Query createQuery(String path, DatabaseReference dbRef);

    protected void onConnectFirebase() {
        Log.w(TAG, "Firebase Connected: " + getClass().getSimpleName());
    }

    protected void onDisconnectFirebase() {
        Log.w(TAG, "Firebase Disconnected: " + getClass().getSimpleName());
    }

    @Override
    protected void onResetConnection() {
        super.onResetConnection();
        // Dropping the cache makes the next handleConnect call createQuery and isKeepSynced again
        // for every path.
        firebaseReferences = null;
    }

    /**
     * Defaults to false; it is read only when queries are rebuilt.
     */
    public boolean isKeepSynced(String pathCache) {
        return false;
    }
}
