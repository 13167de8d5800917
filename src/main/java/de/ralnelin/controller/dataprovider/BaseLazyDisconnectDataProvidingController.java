/*
 * Adds a lazily dropped connection to the data-providing controller. The first registered client
 * triggers handleConnect, either before or after that client's registration callback depending on
 * isRequireConnectionBeforeFirstClientRegistered. When the last client leaves, handleDisconnect is
 * scheduled on the Handler after getDisconnectDelayMillis, and a client arriving within that
 * window cancels it so the connection is kept. connectedState and connectionInitializationLock
 * together make connect and disconnect alternate, and resetConnection cycles an open connection
 * under the same lock.
 */
package de.ralnelin.controller.dataprovider;

import android.app.Application;

import de.ralnelin.android.logger.Log;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

public abstract class BaseLazyDisconnectDataProvidingController<FRONTEND_INTERFACE extends
        DataProvidingControllerClient<FRONTEND_DATA>, FRONTEND_DATA> extends
        BaseDataProvidingController<FRONTEND_INTERFACE, FRONTEND_DATA> {

    private static final String TAG = "LazyDisconnectDPC";
    /**
     * True between handleConnect and handleDisconnect, and changed only while
     * connectionInitializationLock is held.
     */
    private AtomicBoolean connectedState = new AtomicBoolean(false);
    private ReentrantLock connectionInitializationLock = new ReentrantLock();

    protected abstract boolean isServicesAvailable();

    protected abstract void handleConnect();

    protected abstract void handleDisconnect();

    private Runnable disconnectFirebaseListenersRunnable = new Runnable() {
        @Override
        public void run() {
            // When services are unavailable, the runnable returns before taking the lock and
            // leaves connectedState untouched.
            if (!isServicesAvailable()) {
                String className = getClass().getSimpleName();
                Log.e(TAG, "disconnectFirebaseListenersRunnable: Google Play Services not available. Ignore " + className);
                return;
            }

            BaseLazyDisconnectDataProvidingController.this.connectionInitializationLock.lock();
            try {
                // This is false if no connection was ever made, for example when services were
                // unavailable as the first client registered.
                if (connectedState.get()) {
                    connectedState.set(false);
                    handleDisconnect();
                } else {
                    Log.e(TAG, "ERROR: Firebase not connected, Cannot disconnect.");
                }
            } finally {
                BaseLazyDisconnectDataProvidingController.this.connectionInitializationLock.unlock();
            }
        }
    };

    protected int getDisconnectDelayMillis() {
        // Waits 60000 ms, one minute, after the last client leaves before dropping the connection.
        return 60000;
    }

    public BaseLazyDisconnectDataProvidingController(Application application) {
        super(application);
    }

    protected boolean isConnectedState() {
        return connectedState.get();
    }

    protected boolean isRequireConnectionBeforeFirstClientRegistered() {
        return false;
    }

    protected boolean isRequireConnectionAfterFirstClientRegistered() {
        // Defaults to the opposite of the "before" setting, so exactly one of the two hooks
        // connects unless a subclass overrides both.
        return !isRequireConnectionBeforeFirstClientRegistered();
    }

    @Override
    protected void onBeforeFirstClientRegistered() {
        if (isRequireConnectionBeforeFirstClientRegistered()) {
            requireConnection();
        }
    }

    @Override
    protected void onAfterFirstClientRegistered() {
        if (isRequireConnectionAfterFirstClientRegistered()) {
            requireConnection();
        }
    }

    @Override
    protected void onAllClientsUnregistered() {
        postDelayedFirebaseDisconnectRunnable();
    }

    private void postDelayedFirebaseDisconnectRunnable() {
        removeFirebaseDisconnectRunnable();
        // Removing first keeps at most one pending disconnect, so the delay counts from the latest
        // moment the set became empty.
        getHandler().postDelayed(disconnectFirebaseListenersRunnable, getDisconnectDelayMillis());
    }

    private void requireConnection() {
        // Returning here also leaves any pending disconnect scheduled.
        if (!isServicesAvailable()) {
            String className = getClass().getSimpleName();
            Log.e(TAG, "requireFirebase: Google Play Services not available. Ignore " + className);
            return;
        }

        connectionInitializationLock.lock();
        try {
            // Cancels a scheduled disconnect, so a client returning within the delay reuses the
            // open connection.
            removeFirebaseDisconnectRunnable();
            // With getAndSet, the connect happens only on the change from false to true, and an
            // already open connection is left alone.
            if (!connectedState.getAndSet(true)) {
                handleConnect();
            }
        } finally {
            connectionInitializationLock.unlock();
        }
    }

    private void removeFirebaseDisconnectRunnable() {
        getHandler().removeCallbacks(disconnectFirebaseListenersRunnable);
    }

    protected void onResetConnection() {
        Log.i(TAG, "onResetConnection");
    }

    protected final void resetConnection() {
        connectionInitializationLock.lock();
        try {
            // A reset does not open a closed connection, and connectedState stays true throughout
            // the cycle.
            if (connectedState.get()) {
                handleDisconnect();
                onResetConnection();
                handleConnect();
            }
        } finally {
            connectionInitializationLock.unlock();
        }
    }
}
