package de.ralnelin.audio.util

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration

import de.ralnelin.android.logger.info

object CarUtil {
    // check if we are running in a car (Android Auto)
    fun isCarUiMode(context: Context): Boolean {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        val carUiMode = uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_CAR
        info(this, "Running in car mode: $carUiMode")
        return carUiMode
    }
}
