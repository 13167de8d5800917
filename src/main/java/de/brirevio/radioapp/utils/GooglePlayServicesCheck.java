/*
 * Asks Google Play services once whether it is usable on this device and caches the answer in a
 * static Boolean, so later calls return the stored result without asking again; a failed check
 * logs the service's error text.
 */
package de.brirevio.radioapp.utils;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class GooglePlayServicesCheck {

    public static final String TAG = "FirebaseCheck";

    /**
     * Null means not checked yet; the field is public, so setting it back to null forces a new
     * check on the next call.
     */
    public static Boolean googlePlayServicesAvailable;

    public static boolean isAvailable(Context context) {
        if (googlePlayServicesAvailable == null) {
            GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
            int result = googleAPI.isGooglePlayServicesAvailable(context);
            googlePlayServicesAvailable = result == ConnectionResult.SUCCESS;
            if (!googlePlayServicesAvailable) {
                Log.e(TAG, "Google Play Services Problem (" + googleAPI.getErrorString(result) + ")");
            }
        }
        return googlePlayServicesAvailable;
    }
}
