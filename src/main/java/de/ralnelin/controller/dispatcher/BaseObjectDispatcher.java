/*
 * Fans each object passed to dispatchObject out to all registered clients through onReceiveData.
 * The object is stored as latestData, and a dispatch runnable is scheduled on the Handler,
 * throttled by getDataDispatchHandlerIntervalMillies (500 ms by default). Because any pending run
 * is cancelled before each new post, and the runnable reads latestData only when it runs, rapid
 * calls deliver only the newest object. A client that registers gets latestData immediately, and
 * that value is null until the first dispatch or resetData.
 */
package de.ralnelin.controller.dispatcher;

import de.ralnelin.controller.clientregistry.BaseClientRegistry;

import java.util.GregorianCalendar;
import java.util.Set;

/**
 * A dispatcher of dispatcher objects of type PROVIDED_DATA to multiple clients.
 *
 * @param <CLIENT_INTERFACE> custom client interface
 * @param <PROVIDED_DATA>    custom model class (can itself be of some common interface, thereby enabling generic models)
 */
public abstract class BaseObjectDispatcher<CLIENT_INTERFACE extends ObjectDispatcherClient, PROVIDED_DATA>
        extends BaseClientRegistry<CLIENT_INTERFACE> implements ObjectDispatcher<CLIENT_INTERFACE, PROVIDED_DATA> {

    private static final String TAG = "BaseObjectDispatcher";
    /**
     * Starts at 0, so the first throttled dispatch is posted with no delay.
     */
    private long latestDispatchPostTimeMillies = 0;
    protected Runnable dataDispatchRunnable = new Runnable() {
        @Override
        public void run() {
            latestDispatchPostTimeMillies = new GregorianCalendar().getTimeInMillis();
            Set<CLIENT_INTERFACE> clients = getClients();
            PROVIDED_DATA providedData = getLatestData();
            for (CLIENT_INTERFACE client : clients) {
                dispatchToClient(client, providedData);
            }
        }
    };
    private PROVIDED_DATA latestData = null;

    @Override
    public void dispatchObject(final PROVIDED_DATA data) {
        this.latestData = data;
        handleDispatch();
    }

    protected void handleDispatch() {
        if (getHandler() != null) {
            cancelDataPushRunnable();
            postDataPushRunnable();
        } else {
            dataDispatchRunnable.run();
        }
    }

    public PROVIDED_DATA getLatestData() {
        return this.latestData;
    }

    protected void resetData(PROVIDED_DATA data) {
        // Replaces the stored object without notifying anyone; only later registrations and
        // dispatches see it.
        this.latestData = data;
    }

    protected Runnable getDataDispatchRunnable() {
        return dataDispatchRunnable;
    }

    protected void setDataDispatchRunnable(Runnable dataDispatchRunnable) {
        this.dataDispatchRunnable = dataDispatchRunnable;
    }

    protected void cancelDataPushRunnable() {
        getHandler().removeCallbacks(dataDispatchRunnable);
    }

    protected void postDataPushRunnable() {
        // When this returns false, the dispatch runs synchronously on the caller's thread and
        // ignores the interval.
        if (!useHandlerPostForDispatchingRunnable()) {
            dataDispatchRunnable.run();
        } else {
            if (getDataDispatchHandlerIntervalMillies() == 0) {
                getHandler().post(dataDispatchRunnable);
            } else {
                long millisecondsSinceLatestPostTimeMillies = new GregorianCalendar().getTimeInMillis
                        () - latestDispatchPostTimeMillies;
                // Example with the default 500 ms: with the last run at 2000, a call at 2100 has
                // 100 ms elapsed and waits 400 ms. A call at 2700 has 700 ms elapsed and runs with
                // a delay of 0.
                if (millisecondsSinceLatestPostTimeMillies > getDataDispatchHandlerIntervalMillies
                        ()) {
                    getHandler().postDelayed(dataDispatchRunnable, 0);
                } else {
                    long remainingIntervalMillis = getDataDispatchHandlerIntervalMillies() -
                            millisecondsSinceLatestPostTimeMillies;
                    getHandler().postDelayed(dataDispatchRunnable, remainingIntervalMillis >= 0 ? remainingIntervalMillis : 0);
                }
            }
        }
    }

    private void dispatchToClient(CLIENT_INTERFACE client, PROVIDED_DATA providedData) {
        client.onReceiveData(providedData);
    }

    @Override
    protected void onRegisterClient(CLIENT_INTERFACE client) {
        // Sent directly rather than through the Handler, so the new client is served at once even
        // while a throttled run is pending.
        dispatchToClient(client, latestData);
    }

    @Override
    protected void onUnregisterClient(CLIENT_INTERFACE client) {

    }

    protected long getDataDispatchHandlerIntervalMillies() {
        return 500;
    }

    protected abstract boolean useHandlerPostForDispatchingRunnable();
}
