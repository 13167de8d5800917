/*
 * Forms a base for controllers switched on and off by a boolean preference stored under
 * settingsKey. Both injected fields must be set before isTrackingEnabled or
 * registerActivityLifecycle runs, or lateinit access throws. Once registered, each resumed
 * activity subscribes to the preference and calls enabled or disabled on every emission. The
 * subscription ends on pause.
 */
package de.brirevio.radioapp.tracking.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import de.brirevio.radioapp.internal.base.BaseActivity
import de.brirevio.radioapp.settings.model.AppSettings
import io.reactivex.disposables.Disposable
import javax.inject.Inject

abstract class SettingsAwareTrackingController(protected val settingsKey: String) : Application.ActivityLifecycleCallbacks, TrackingController {

    @Inject
    lateinit var appSettings: AppSettings

    @Inject
    lateinit var application: Application

    /**
     * Holds the subscription from the latest resume, and is null until the first resume.
     */
    private var settingsDisposable: Disposable? = null

    protected val isTrackingEnabled: Boolean
        get() = appSettings.isTrackingEnabled(settingsKey)

    protected fun registerActivityLifecycle() {
        application.registerActivityLifecycleCallbacks(this)
    }

    fun onOptOutSettingsChanged() {
        applyOptOutSettings()
    }

    /**
     * Both hooks do nothing unless a subclass overrides them.
     */
    protected fun applyOptOutSettings() {
        if (isTrackingEnabled) {
            enabled()
        } else {
            disabled()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // Each resume replaces the stored subscription, and the matching pause disposes it.
        settingsDisposable = appSettings.booleanPreferenceObservable(settingsKey).subscribe { onOptOutSettingsChanged() }
    }

    override fun onActivityPaused(activity: Activity) {
        settingsDisposable?.dispose()
    }

    /**
     * True for any activity that is not a BaseActivity, and also for null, since null is not an
     * instance.
     */
    fun isCorrectActivity(activity: Activity?): Boolean {
        return activity !is BaseActivity
    }

    /**
     * These remaining callbacks are needed to satisfy the lifecycle interface. Only resume and
     * pause act.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }
}
