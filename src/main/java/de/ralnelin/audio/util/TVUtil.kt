/*
 * Detects TV environments in two ways: one check reads the UI mode type from UiModeManager, and
 * the other tests the device model and then a system feature. Each check logs its outcome before
 * returning.
 */
package de.ralnelin.audio.util

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build

import de.ralnelin.android.logger.info

object TVUtil {
    // check if we are running on a TV
    fun isTvUiMode(context: Context): Boolean {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
            info(this, "Running in TV mode")
            return true
        } else info(this, "Running on a non-TV mode")
        return false
    }

    // check if we are on an Amazon Fire TV
    fun isFireTV(context: Context): Boolean {
        val model = Build.MODEL
        return when {
            // matches requires the whole model string to equal AFTN, so a model such as AFTNX
            // falls through to the system feature check.
            Regex("AFTN").matches(model) -> {
                info(this, "Yes, this is a Fire TV Gen 3 device")
                true
            }
            context.packageManager.hasSystemFeature("amazon.hardware.fire_tv") -> {
                info(this, "Yes, this is a Fire TV device.")
                true
            }
            else -> {
                info(this, "No, this is not a Fire TV device")
                false
            }
        }
    }
}
