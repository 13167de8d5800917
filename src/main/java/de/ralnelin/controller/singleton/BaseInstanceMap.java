/*
 * Lazily creates and caches one instance per key behind a lock. Subclasses supply createInstance,
 * and getInstance returns the cached instance for a key, or builds and stores it on the first
 * request.
 */
package de.ralnelin.controller.singleton;

import de.ralnelin.android.logger.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public abstract class BaseInstanceMap<INSTANCE_TYPE,MAP_KEY_TYPE> implements InstanceMap< INSTANCE_TYPE,MAP_KEY_TYPE> {

    public static final String TAG = "BaseInstanceMap";
    private Map<MAP_KEY_TYPE, INSTANCE_TYPE> instanceMap = new HashMap<>();
    private ReentrantLock reentrantLock = new ReentrantLock();

    abstract protected INSTANCE_TYPE createInstance(MAP_KEY_TYPE instanceKey);

    @Override
    public INSTANCE_TYPE getInstance(MAP_KEY_TYPE instanceKey) {
        // A null key is logged and answered with null, without touching the map or the lock.
        if (instanceKey == null) {
            Log.e(TAG, "instanceKey is null");
            return null;
        }
        reentrantLock.lock();
        try {
            INSTANCE_TYPE instance = instanceMap.get(instanceKey);
            // createInstance runs while the lock is held, so concurrent callers for one key wait
            // instead of each building their own.
            if (instance == null) {
                instance = createInstance(instanceKey);
                instanceMap.put(instanceKey, instance);
            }
            return instance;
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * Returns the backing map itself, outside the lock.
     */
    protected Map<MAP_KEY_TYPE, INSTANCE_TYPE> getInstanceMap() {
        return instanceMap;
    }
}
