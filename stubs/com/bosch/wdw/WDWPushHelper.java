// Stand-in for the Bosch WDW SDK's push helper: logs the token refresh it is told of.
package com.bosch.wdw;

import android.content.Context;
import android.util.Log;

public final class WDWPushHelper {
    private WDWPushHelper() {
    }

    public static void notifyToken(final Context context) {
        Log.i(WDWClient.TAG, "notifyToken");
    }
}
