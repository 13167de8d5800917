/*
 * Pins an activity's screen orientation to its current one and later releases it. On SDK 18 and
 * above, lockOrientation passes 14 straight through. On older releases it reads the configuration
 * orientation and the display rotation, maps the pair to a requested-orientation value and leaves
 * the request untouched when that value is -1. unlockOrientation requests -1. Both paths go
 * through one helper that logs and swallows any exception from the activity.
 */
package de.ralnelin.advertisement.prestream.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import de.ralnelin.android.logger.Log;

public class OrientationUtil {

    private static final String TAG = "OrientationUtil";

    public static void lockOrientation(Activity activity) {
        if (Build.VERSION.SDK_INT >= 18) {
            setRequestedOrientation(activity, 14);
        } else {
            int orientation = getScreenOrientation(activity);
            if (orientation != -1) {
                setRequestedOrientation(activity, orientation);
            }
        }
    }

    private static int getScreenOrientation(Activity activity) {
        int displayOrientation = getDisplayOrientation(activity);
        int displayRotation = getDisplayRotation(activity);
        switch (displayOrientation) {
            case 1:
                // Example: configuration orientation 1 with rotation 2 counts as reverse, giving
                // 9, while rotation 0 or 3 gives 1.
                return isReversePortrait(displayRotation) ? 9 : 1;
            case 2:
                // Example: configuration orientation 2 with rotation 3 counts as reverse, giving
                // 8, while rotation 0 or 1 gives 0.
                return isReverseLandscape(displayRotation) ? 8 : 0;
            default:
                // Any configuration orientation other than 1 or 2 maps to -1, and lockOrientation
                // then makes no request.
                return -1;
        }
    }

    private static int getDisplayOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    private static int getDisplayRotation(Activity activity) {
        return activity.getWindowManager().getDefaultDisplay().getRotation();
    }

    public static void unlockOrientation(Activity activity) {
        setRequestedOrientation(activity, -1);
    }

    private static void setRequestedOrientation(Activity activity, int orientation) {
        try {
            activity.setRequestedOrientation(orientation);
        } catch (Exception e) {
            Log.e(TAG, "setRequestedOrientation: ", e);
        }
    }

    /**
     * Rotations 0 and 1 count as normal landscape and 2 and 3 as reverse, whereas
     * isReversePortrait treats 0 and 3 as normal.
     */
    private static boolean isReverseLandscape(int rotation) {
        if (rotation == 0 || rotation == 1) {
            return false;
        }
        return true;
    }

    private static boolean isReversePortrait(int rotation) {
        if (rotation == 0 || rotation == 3) {
            return false;
        }
        return true;
    }
}
