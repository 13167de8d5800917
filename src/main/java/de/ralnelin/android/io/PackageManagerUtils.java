/*
 * Reports whether a package is installed by asking PackageManager for its info and treating
 * NameNotFoundException as not installed.
 */
package de.ralnelin.android.io;

import android.content.pm.PackageManager;

public class PackageManagerUtils {

    public static boolean isAppInstalled(PackageManager pm, String packagename) {
        boolean installed;
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }
}
