/*
 * Holds one current data value and pushes it to every registered client through initOrUpdateData.
 * New data enters through pushDataToClients, which cancels any pending push, rebuilds the value
 * through preProcessProvidedData, and schedules a push on the registry's Handler. That push is
 * throttled by getDataDispatchHandlerIntervalMillies. A newly registered client receives the
 * current value at once, outside the throttle, while connection handling is left to subclasses
 * through the first-client and last-client hooks.
 */
package de.ralnelin.controller.dataprovider;

import android.app.Application;

import de.ralnelin.controller.clientregistry.BaseClientRegistry;

import java.util.GregorianCalendar;
import java.util.Set;

/**
 * @param <CLIENT_INTERFACE> custom client interface
 * @param <PROVIDED_DATA>    custom model class (can be a generic interface encapsulating data)
 */
public abstract class BaseDataProvidingController<CLIENT_INTERFACE extends DataProvidingControllerClient, PROVIDED_DATA>
        extends BaseClientRegistry<CLIENT_INTERFACE> {

    private static final String TAG = "BaseDataProvidingController";
    private final Application application;
    protected PROVIDED_DATA providedData;
    /**
     * Holds the wall-clock time of the last run of dataPushRunnable. It starts at 0, so the first
     * throttled push is posted without delay.
     */
    protected long latestDispatchPostTimeMillies;
    protected Runnable dataPushRunnable = new Runnable() {
        @Override
        public void run() {
            // The data is read when the runnable runs, not when it was posted, so several pushes
            // that were collapsed by cancellation deliver only the latest value.
            latestDispatchPostTimeMillies = new GregorianCalendar().getTimeInMillis();
            Set<CLIENT_INTERFACE> clients = getClients();
            PROVIDED_DATA providedData = getProvidedData();
            for (CLIENT_INTERFACE client : clients) {
                onRefreshClient(client, providedData);
            }
        }
    };

    protected abstract PROVIDED_DATA constructInitialFrontendData();

    protected abstract PROVIDED_DATA preProcessProvidedData(PROVIDED_DATA incomingData);

    public BaseDataProvidingController(Application application) {
        this.application = application;
        // Runs during super-construction, before subclass field initializers, and this initial
        // value does not pass through preProcessProvidedData.
        this.providedData = constructInitialFrontendData();
    }

    protected void pushDataToClients(PROVIDED_DATA data) {
        cancelDataPushRunnable();
        rebuildProvidedData(data);
        postDataPushRunnable();
    }

    protected void rebuildProvidedData(PROVIDED_DATA data) {
        // Null input falls back to a fresh initial value, which is then pre-processed like any
        // other data.
        providedData = preProcessProvidedData(data != null ? data : constructInitialFrontendData());
    }

    protected PROVIDED_DATA getProvidedData() {
        return providedData;
    }

    protected void setProvidedData(PROVIDED_DATA providedData) {
        this.providedData = providedData;
    }

    protected void onRefreshClient(CLIENT_INTERFACE client, PROVIDED_DATA providedData) {
        client.initOrUpdateData(providedData);
    }

    @Override
    protected void onRegisterClient(CLIENT_INTERFACE client) {
        onRefreshClient(client, getProvidedData());
    }

    @Override
    protected void onUnregisterClient(CLIENT_INTERFACE client) {
        /* do nothing */
    }

    protected Runnable getDataPushRunnable() {
        return dataPushRunnable;
    }

    protected void setDataPushRunnable(Runnable dataPushRunnable) {
        this.dataPushRunnable = dataPushRunnable;
    }

    protected void cancelDataPushRunnable() {
        getHandler().removeCallbacks(dataPushRunnable);
    }

    protected void postDataPushRunnable() {
        // When posting is disabled, the push runs synchronously on the caller's thread and ignores
        // the interval.
        if (!useHandlerPostForDispatchingRunnable()) {
            dataPushRunnable.run();
        } else {
            if (getDataDispatchHandlerIntervalMillies() == 0) {
                getHandler().post(dataPushRunnable);
            } else {
                // Example with an interval of 500: with the last run at 1000 and the time now at
                // 1200, 200 ms have elapsed, so the push waits 300 ms. At 1600, 600 ms have
                // elapsed, so it posts with a delay of 0.
                long millisecondsSinceLatestPostTimeMillies = new GregorianCalendar().getTimeInMillis
                        () - latestDispatchPostTimeMillies;
                if (millisecondsSinceLatestPostTimeMillies > getDataDispatchHandlerIntervalMillies
                        ()) {
                    getHandler().postDelayed(dataPushRunnable, 0);
                } else {
                    long remainingIntervalMillis = getDataDispatchHandlerIntervalMillies() -
                            millisecondsSinceLatestPostTimeMillies;
                    getHandler().postDelayed(dataPushRunnable, remainingIntervalMillis >= 0 ?
                            remainingIntervalMillis : 0);
                }
            }
        }
    }

    protected Application getApplication() {
        return application;
    }

    protected abstract long getDataDispatchHandlerIntervalMillies();

    protected boolean useHandlerPostForDispatchingRunnable() {
        return true;
    }
}
