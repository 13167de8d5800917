/*
 * Runs a wrong-direction warning feature on a WDW SDK client and ties it to the life of
 * MainActivity through application lifecycle callbacks registered at construction. When
 * MainActivity is created its reference is kept weakly, and each time it starts, start() runs.
 * start() proceeds only when the feature is enabled, the activity is alive and it is not yet
 * active. It then passes through data privacy consent and location permission dialogs before
 * marking itself active and launching WrongDirectionService. SDK callbacks update activeState,
 * open WarningActivity or forward collected data, and errors or declined dialogs switch the
 * feature off.
 */
package de.brirevio.radioapp.wdw

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.bosch.wdw.Availability
import com.bosch.wdw.LogLevel
import com.bosch.wdw.WDWBuilder
import com.bosch.wdw.WDWClient
import com.bosch.wdw.WDWClientCallback
import com.bosch.wdw.WarningEvent
import com.bosch.wdw.Error

import de.ralnelin.applinks.LinkController
import de.brirevio.radioapp.R
import de.brirevio.radioapp.controller.BackendAppConfigController
import de.brirevio.radioapp.domain.model.config.BoschSDK
import de.brirevio.radioapp.internal.dagger.provider.ActivityComponentProvider
import de.brirevio.radioapp.presentation.view.activity.MainActivity
import de.brirevio.radioapp.settings.model.AppSettings
import de.brirevio.radioapp.utils.Logger

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

import java.lang.ref.WeakReference

import javax.inject.Inject
import javax.inject.Named

/**
 * Serves as its own WDWClientCallback, so a client built by createClient reports back into the
 * overrides below.
 */
class DefaultWrongDirectionController @Inject constructor(
    val application: Application,
    val appSettings: AppSettings,
    @Named("boschSdkFleetId") val fleetId: String,
    @Named("boschSdkDataPrivacyUrl") val dataPrivacyUrl: String,
    @Named("boschSdkEnvironment") val boschSDKEnvironment: BoschSDK.Environment,
    private val wrongDirectionDataObserver: WrongDirectionDataObserver,
    private val backendAppConfigController: BackendAppConfigController
) : WrongDirectionController, WDWClientCallback, Logger {

    // region Implementation of the WrongDirectionController interface members
    private val enabledSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /**
     * The BehaviorSubject starts at false, so a new subscriber receives the current enabled value
     * at once.
     */
    override var enabledObservable: Observable<Boolean> = enabledSubject
    override var enabled: Boolean = false
        set(value) {
            // Only a real change passes this guard. It also stops recursion: onDisabled calls
            // stop(), which sets enabled to false again and returns here.
            if (field == value) return
            field = value
            enabledSubject.onNext(value)
            // The field is updated before start() runs, because start() returns early unless
            // enabled is already true.
            if (value) onEnabled() else onDisabled()
        }
    /**
     * Reads false while the subject holds no value. The setter emits every assignment, including
     * repeats of the same value.
     */
    override var activeState: Boolean
        get() = activeStateSubject.value ?: false
        set(value) {
            activeStateSubject.onNext(value)
        }
    // endregion
    // region Implementation of the WDWClientCallback interface members
    override fun onAreaEntered() {
        info("Area will be entered")
    }

    override fun onAreaLeft() {
        info("Relevant area is left")
    }
    // endregion

    // region Private properties

    private var requiredPermissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * Held weakly so this controller does not keep a destroyed MainActivity reachable. Every
     * dialog, intent and permission check goes through it and does nothing once it is cleared.
     */
    private var activityReference: WeakReference<AppCompatActivity>? = null

    /**
     * Whether the main activity has been created and not yet destroyed.
     */
    private var lifecycleStarted: Boolean = false
    private var settingsDisposable: Disposable? = null
    /**
     * onPermissionResult ignores results carrying any other request code.
     */
    private val PERMISSIONS_REQUEST_CODE: Int = 300
    /**
     * Shared by the privacy, permission and location dialogs; the one shown last replaces the
     * reference.
     */
    private var dialog: WeakReference<AlertDialog?> = WeakReference(null)

    private var activeStateSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /**
     * Bound to the main looper, so runInMainThread callbacks run on the UI thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    private val lifecycleCallbacks: Application.ActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // Only MainActivity drives the feature; other activities are ignored.
            if (isCorrectActivity(activity)) {
                (activity as? AppCompatActivity)?.let {
                    activityReference = WeakReference(it)
                }
                // Set even when the activity is not an AppCompatActivity and no reference is
                // stored.
                lifecycleStarted = true
            }
        }

        override fun onActivityStarted(activity: Activity) {
            if (isCorrectActivity(activity)) {
                // Runs on every start of MainActivity, so coming back to the foreground retries an
                // enabled but inactive feature.
                start()
            }
        }

        override fun onActivityPaused(activity: Activity) = Unit

        override fun onActivityResumed(activity: Activity) = Unit

        override fun onActivityStopped(activity: Activity) {
            if (isCorrectActivity(activity)) {
                // Stop only if the activity is finishing; lifecycleStarted is kept.
                if (activity.isFinishing) {
                    // stop() clears enabled, so later start() calls return early until enabled is
                    // set true again.
                    stop()
                }
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

        override fun onActivityDestroyed(activity: Activity) {
            if (isCorrectActivity(activity)) {
                // A rotation or other configuration change destroys and recreates the activity,
                // and the feature keeps running through it.
                if (!activity.isChangingConfigurations) {
                    stop()
                }
                // The reference and any open dialog are dropped here, so nothing is shown on a
                // destroyed window.
                lifecycleStarted = false
                settingsDisposable?.dispose()
                settingsDisposable = null
                activityReference?.clear()
                // Close any open dialog.
                dialog.get()?.cancel()
                dialog.clear()
            }
        }
    }
    // endregion

    init {
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    override fun createClient(): WDWClient {
        val builder = WDWBuilder(application, this, fleetId)
        builder.setPushConfiguration(BoschSDK.createPushConfig(boschSDKEnvironment))
        // The SDK is built with its own logging turned off.
        builder.setLogLevel(LogLevel.None)
        return builder.build()
    }

    fun isCorrectActivity(activity: Activity): Boolean {
        return activity is MainActivity
    }

    fun onEnabled() {
        start()
    }

    fun onDisabled() {
        stop()
    }

    fun start() {
        // The guards must all pass in order: enabled, MainActivity alive, and not already active.
        if (!enabled) return
        if (!lifecycleStarted) {
            return
        }
        if (!activeState) {
            // A true result means a dialog or permission request was started. start() is called
            // again from the dialog or permission-result callbacks once the user answers.
            if (!askForPermissions()) {
                // activeState is set before the service starts, so a repeated start() does not
                // reach this branch again.
                activeState = true
                activityReference?.get()?.let { context ->
                    val wrongDirectionServiceIntent = Intent(context, WrongDirectionService::class.java)
                    // From Android O on, a service started this way must be started as a
                    // foreground service.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        context.startForegroundService(wrongDirectionServiceIntent)
                    } else {
                        context.startService(wrongDirectionServiceIntent)
                    }
                }

            }
        }
    }

    override fun stop() {
        enabled = false
        activeState = false
    }

    /**
     * With no live activity the warning is dropped.
     */
    override fun onWarningReceived(warningEvent: WarningEvent) {
        activityReference?.get()?.let { context ->
            context.startActivity(WarningActivity.newIntent(context, warningEvent))
        }
    }

    override fun onAvailabilityChanged(availability: Availability) {
        Log.i("wdw", "onAvailabilityChanged($availability)")
        // Every availability other than AVAILABLE marks the feature inactive.
        activeState = (availability == Availability.AVAILABLE)
    }

    override fun onDataCollected(data: String) {
        wrongDirectionDataObserver.onDataCollected(data)
    }

    override fun onErrorOccured(error: Error) {
        Log.e("wdw", "onErrorOccured: $error")
        activeState = false
        // Only a disabled location service offers a way back, through the settings dialog, so
        // enabled stays set for that case.
        when (error) {
            // Here enabled stays true; the dialog lets the user open settings or cancel, and
            // cancelling turns the feature off.
            Error.LocationServiceDisabled -> requestLocationServiceEnabled()
            else -> {
                // Setting enabled to false already calls stop() through onDisabled. The stop()
                // after it only assigns activeState false once more.
                enabled = false
                stop()
            }
        }
    }

    override fun askForPermissions(): Boolean {
        // Consent is checked before permissions, so the permission request appears only after the
        // privacy dialog has been accepted.
        return when {
            shouldShowDataPrivacyDialog() -> {
                showDataPrivacyDialog()
                true
            }
            !allRequiredPermissionsGranted() -> {
                requestPermissions()
                true
            }
            else -> {
                false
            }
        }
    }

    private fun allRequiredPermissionsGranted(): Boolean {
        // Counts a permission as missing only when it is explicitly not granted. With no live
        // activity every check yields false, so the method returns true.
        return requiredPermissions.none { permission ->
            activityReference?.get()?.let { context ->
                ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED
            } ?: false
        }
    }

    private fun requestPermissions() {
        activityReference?.get()?.let { context ->
            // After the permissions alert is dismissed, request the permissions.
            val dialogBuilder: AlertDialog.Builder? = requestLocationPermissionOrEnabledDialog()
            // The OK button and the back key both dismiss the dialog, and either way the system
            // permission request follows.
            dialogBuilder?.setOnDismissListener {
                ActivityCompat.requestPermissions(context, requiredPermissions, PERMISSIONS_REQUEST_CODE)
                dialog.clear()
            }

            // Show the dialog and keep a reference to it.
            dialogBuilder?.let {
                // The dialog is shown later on the main thread. Its reference is stored only once
                // it is visible.
                runInMainThread {
                    dialog = WeakReference(dialogBuilder.show())
                }
            }
        }
    }

    private fun requestLocationServiceEnabled() {
        // Forget the dialog reference once it is dismissed.
        val dialogBuilder: AlertDialog.Builder? = requestLocationPermissionOrEnabledDialog()
        // With no live activity the builder is null and none of these steps has any effect. The
        // settings button below replaces the OK button added by the shared builder.
        dialogBuilder?.setOnDismissListener {
            dialog.clear()
        }

        // ... And after clicking the alert button, open the location service settings to enable the location service.
        dialogBuilder?.setPositiveButton(R.string.boschsdk_open_location_settings) { _, _ ->
            openLocationSettings()
        }

        // ... And after clicking the cancel button, cancel the feature.
        dialogBuilder?.setNegativeButton(android.R.string.cancel) { _, _ ->
            enabled = false
        }

        // Show the dialog and keep a reference to it.
        dialogBuilder?.let {
            runInMainThread {
                dialog = WeakReference(dialogBuilder.show())
            }
        }
    }

    override fun onPermissionResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Example: grantResults of [GRANTED, DENIED] disables the feature. [GRANTED, GRANTED]
        // re-checks the permissions and calls start(), which now passes askForPermissions.
        if (requestCode != PERMISSIONS_REQUEST_CODE) {
            return
        } else if (grantResults.any { result ->
                result != PackageManager.PERMISSION_GRANTED
            }) {
            // Grant result does not have the required permissions.
            enabled = false
        } else if (allRequiredPermissionsGranted()) {
            start()
        }
    }

    override fun activeStateObservable(): Observable<Boolean> {
        return activeStateSubject
    }

    private fun requestLocationPermissionOrEnabledDialog(): AlertDialog.Builder? {
        // The OK button has no listener of its own, so pressing it only dismisses the dialog and
        // triggers the dismiss listener.
        return activityReference?.get()?.let { context ->
            AlertDialog.Builder(context)
                .setTitle(backendAppConfigController.getString(R.string.boschsdk_permission_request_title))
                .setMessage(backendAppConfigController.getString(R.string.boschsdk_permission_request_message))
                .setPositiveButton(android.R.string.ok, null)
        }
    }

    private fun openLocationSettings() {
        // Opens the system location source settings from the live activity.
        activityReference?.get()?.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    private fun runInMainThread(callback: () -> Unit) {
        // The callback is posted even from the main thread, so it runs after the current message
        // finishes.
        handler.post {
            callback()
        }
    }

    // region Data privacy dialog.
    fun shouldShowDataPrivacyDialog(): Boolean {
        // True until the user accepts in the privacy dialog; declining stores false again.
        return !appSettings.dataPrivacyForBoschSdkAccepted
    }

    fun showDataPrivacyDialog() {
        // Only an activity that implements ActivityComponentProvider can supply the link
        // controller. Otherwise no dialog appears, yet askForPermissions still returns true.
        activityReference?.get()?.let { anyClass ->
            if (anyClass !is ActivityComponentProvider) return
            // Show data privacy dialog.
            val linkController: LinkController = anyClass.activityComponent.linkController()
            val dialogCallback = DialogInterface.OnClickListener { _, which ->
                when (which) {
                    // the user accepted the data privacy.
                    DialogInterface.BUTTON_POSITIVE -> {
                        // start() then re-enters askForPermissions, which moves on to the location
                        // permission check.
                        appSettings.dataPrivacyForBoschSdkAccepted = true
                        // ask for permissions again after accepting the data privacy, and start
                        // when none are missing.
                        start()
                    }
                    // user declined consent
                    // after clicking in the negative button, cancel the feature.
                    DialogInterface.BUTTON_NEGATIVE -> {
                        appSettings.dataPrivacyForBoschSdkAccepted = false
                        // The feature is switched off, so the next start() returns immediately.
                        enabled = false
                    }
                    // after clicking on the data privacy terms, cancel the feature.
                    DialogInterface.BUTTON_NEUTRAL -> {
                        enabled = false
                        // Opening the terms counts as leaving the feature off; the privacy URL is
                        // passed to the link controller with an "openURL:" prefix.
                        linkController.open("openURL:$dataPrivacyUrl")
                    }
                }
            }

            // Show alert box
            val dataPrivacyDialogBuilder: AlertDialog.Builder = AlertDialog.Builder(anyClass)
                .setTitle(backendAppConfigController.getString(R.string.settings_item_bosch_sdk_dialogue_title))
                .setMessage(backendAppConfigController.getString(R.string.settings_item_bosch_sdk_dialogue_description))
                .setPositiveButton(backendAppConfigController.getString(R.string.settings_item_bosch_sdk_dialogue_button_accept), dialogCallback)
                .setNegativeButton(backendAppConfigController.getString(R.string.settings_item_bosch_sdk_dialogue_button_decline), dialogCallback)
                .setNeutralButton(backendAppConfigController.getString(R.string.settings_item_bosch_sdk_dialogue_button_agbs), dialogCallback)
                .setOnCancelListener {
                    // The back key or a touch outside the dialog cancels it, and that disables the
                    // feature like the decline button.
                    enabled = false
                }
                .setOnDismissListener {
                    // Every close path ends here, so the weak reference never points at a
                    // dismissed dialog.
                    dialog.clear()
                }

            // Show the dialog and keep a reference to it.
            runInMainThread {
                // The dialog is built on the calling thread but shown through the main-thread
                // handler.
                dialog = WeakReference(dataPrivacyDialogBuilder.show())
            }
        }
    }
    // endregion
}
