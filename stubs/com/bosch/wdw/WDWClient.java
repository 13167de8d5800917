// Stand-in for the Bosch wrong-way-driver warning (WDW) SDK's client, which stands for a device and a server.
// startMonitoring reports the service available and hands the app one record of collected data (the fleet and the
// time monitoring started), or reports LocationServiceDisabled while the host's location is off. When the run sets
// the JVM system property wdw.warning to a WarningEvent.WarningType name (e.g. -Dwdw.warning=WWDInFront), it also
// hands one warning event of that type to the callback, once per run. Without the property no event comes.
package com.bosch.wdw;

import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class WDWClient {
    static final String TAG = "WDW";
    private static boolean warningSent;

    private final Context context;
    private final WDWClientCallback callback;
    private final String fleetId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable sendWarning;

    WDWClient(final Context context, final WDWClientCallback callback, final String fleetId) {
        this.context = context;
        this.callback = callback;
        this.fleetId = fleetId;
        this.sendWarning = () -> {
            if (warningSent) {
                return;
            }
            warningSent = true;
            final WarningEvent event = new WarningEvent(WarningEvent.WarningType.valueOf(System.getProperty("wdw.warning")));
            Log.i(TAG, "onWarningReceived(" + event + ")");
            callback.onWarningReceived(event);
        };
    }

    public void startMonitoring() {
        Log.i(TAG, "startMonitoring");
        if (!((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).isLocationEnabled()) {
            handler.post(() -> callback.onErrorOccured(Error.LocationServiceDisabled));
            return;
        }
        handler.post(() -> callback.onAvailabilityChanged(Availability.AVAILABLE));
        final String data = "{\"fleetId\":\"" + fleetId + "\",\"monitoringStarted\":" + System.currentTimeMillis() + "}";
        handler.post(() -> callback.onDataCollected(data));
        if (System.getProperty("wdw.warning") != null) {
            handler.removeCallbacks(sendWarning);
            handler.post(sendWarning);
        }
    }

    public void stopMonitoring() {
        Log.i(TAG, "stopMonitoring");
        handler.removeCallbacksAndMessages(null);
    }
}
