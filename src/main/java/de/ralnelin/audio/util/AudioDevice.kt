/*
 * Checks once, when the object loads, whether the device is a Huawei running Android 5.0 or 5.1,
 * and reports media-style notifications as unsupported only in that case.
 */
package de.ralnelin.audio.util

import android.os.Build

import java.util.Locale

internal object AudioDevice {

    private val isLollipop =
        Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP
                || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1

    private val isHuawei = Build.MANUFACTURER.toLowerCase(Locale.getDefault()).contains("huawei")

    val isLollipopAndHuawei = isLollipop && isHuawei

    @JvmStatic
    fun supportMediaStyleInNotifications(): Boolean {
        return !isLollipopAndHuawei
    }
}
