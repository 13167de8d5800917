// Stand-in for the Bosch wrong-way-driver warning (WDW) SDK's client, which stands for a device and a server.
// startMonitoring reports the service available and, when the run sets the JVM system property wdw.warning to a
// WarningEvent.WarningType name (e.g. -Dwdw.warning=WWDInFront), hands one warning event of that type to the
// callback, once per run. Without the property no event comes.
package com.bosch.wdw;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class WDWClient {
    static final String TAG = "WDW";
    private static boolean warningSent;

    private final WDWClientCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable sendWarning;

    WDWClient(final WDWClientCallback callback) {
        this.callback = callback;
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
        handler.post(() -> callback.onAvailabilityChanged(Availability.AVAILABLE));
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
