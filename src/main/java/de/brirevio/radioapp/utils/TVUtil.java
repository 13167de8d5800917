/*
 * Detects whether the app runs in television UI mode and whether the device is a Fire TV, logging
 * the result of each check.
 */
package de.brirevio.radioapp.utils;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Log;

public class TVUtil {
    private static final String TAG = "TVUtil";

    public static boolean isTvUiMode(Context context) {
        UiModeManager uiManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        if (uiManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            Log.d(TAG, "Running in TV mode");
            return true;
        } else {
            Log.d(TAG, "Running on a non-TV mode");
            return false;
        }
    }

    public static boolean isFireTV(Context context) {
        String BUILD_MODEL_FIRETV_GEN3 = "AFTN";
        // matches requires the whole model string to fit the pattern, so only a model of exactly
        // AFTN passes here; every other model falls through to the system feature check.
        if (Build.MODEL.matches(BUILD_MODEL_FIRETV_GEN3)) {
            Log.v(TAG, "Yes, this is a Fire TV Gen 3 device");
            return true;
        }

        // Covers Fire TV devices that declare this system feature but have a different model
        // string.
        boolean isFireTV = context.getPackageManager().hasSystemFeature("amazon.hardware.fire_tv");
        if (isFireTV) {
            Log.v(TAG, "Yes, this is a Fire TV device.");
        } else {
            Log.v(TAG, "No, this is not a Fire TV device");
        }
        return isFireTV;
    }

}
