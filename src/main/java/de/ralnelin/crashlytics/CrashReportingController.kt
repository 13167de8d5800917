package de.ralnelin.crashlytics

import android.content.Context

import de.ralnelin.android.logger.info

/**
 * Switches crash reporting on and off. No crash-reporting SDK is on the class path, so the choice
 * is kept as a flag and logged.
 */
object CrashReportingController {

    var enabled = false
        private set

    fun enable(context: Context) {
        enabled = true
        info(this, "crash reporting enabled for ${context.packageName}")
    }

    fun disable(context: Context) {
        enabled = false
        info(this, "crash reporting disabled for ${context.packageName}")
    }

    /**
     * Crashes the app on purpose, to test crash reporting.
     */
    fun forceCrash() {
        throw RuntimeException("Test crash")
    }
}
