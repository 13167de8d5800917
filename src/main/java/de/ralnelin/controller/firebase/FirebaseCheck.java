/*
 * Reports whether Google Play Services are usable on the device. It asks GoogleApiAvailability
 * once, then returns the answer cached in a static field for the rest of the process.
 */
package de.ralnelin.controller.firebase;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class FirebaseCheck {

    /**
     * Null means no check has run yet. Once it is set, every later call returns the same answer
     * without asking again, even with a different context.
     */
    public static Boolean googlePlayServicesAvailable = null;
    public static final String TAG = "FirebaseCheck";
    public static boolean isAvailable(Context context) {
        if (googlePlayServicesAvailable == null) {
            GoogleApiAvailability api = GoogleApiAvailability.getInstance();
            int status = api.isGooglePlayServicesAvailable(context);
            // Only ConnectionResult.SUCCESS counts as available; any other status is logged with
            // its error text.
            googlePlayServicesAvailable = status == ConnectionResult.SUCCESS;

            if (!googlePlayServicesAvailable) {
                Log.e(TAG, "Firebase not available. Google Play Services Problem (" +api.getErrorString(status) + ")");
            }
        }
        return googlePlayServicesAvailable;
    }
}
