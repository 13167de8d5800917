/*
 * Ties the app's background startup and shutdown to playback and car mode. onCreateApplication
 * must run once: it injects the controller fields, starts a MediaApplicationMonitor with this
 * object as listener, and feeds playback-state and car-mode changes into
 * updateMediaApplicationMonitor. The monitor's start and stop events call initApplication and
 * finishApplication. Under one lock, these take the Firebase database online or offline and
 * register or unregister three data clients. Those clients pass channels, channel categories and
 * advertisement configuration on to the player and advertisement controllers, and set the public
 * isXInitialized flags.
 */
package de.brirevio.radioapp.controller.impl

import android.app.Activity
import android.app.UiModeManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Environment
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log

import com.google.firebase.database.FirebaseDatabase

import de.ralnelin.advertisement.adconfig.AdvertisementCategoryMap
import de.ralnelin.advertisement.adconfig.DefaultAdvertisementConfigurationContainer
import de.ralnelin.advertisement.banner.BannerFrameworkController
import de.ralnelin.advertisement.capping.ICappingConfiguration
import de.ralnelin.android.lang.GenericsUtils
import de.ralnelin.android.logger.FileLogger
import de.ralnelin.audio.MediaSessionController
import de.ralnelin.audio.util.CarUtil
import de.ralnelin.controller.firebase.FirebaseCheck
import de.ralnelin.controller.monitoring.IMediaApplicationMonitorStatus
import de.ralnelin.controller.monitoring.MediaApplicationMonitor
import de.ralnelin.controller.monitoring.MediaApplicationMonitorListener
import de.brirevio.radioapp.RadioApplication
import de.brirevio.radioapp.controller.AdvertisementController
import de.brirevio.radioapp.controller.AdvertisementDataController
import de.brirevio.radioapp.controller.AdvertisementDataControllerClient
import de.brirevio.radioapp.controller.AppCoreController
import de.brirevio.radioapp.controller.BackendAppConfigController
import de.brirevio.radioapp.controller.BannerController
import de.brirevio.radioapp.controller.ChannelCategoriesController
import de.brirevio.radioapp.controller.ChannelCategoriesControllerClient
import de.brirevio.radioapp.controller.ChannelHistoryController
import de.brirevio.radioapp.controller.ChannelsController
import de.brirevio.radioapp.controller.ChannelsControllerClient
import de.brirevio.radioapp.controller.PlayerFrontendController
import de.brirevio.radioapp.controller.PushSubscriptionController
import de.brirevio.radioapp.controller.songinfo.MultiSongInfoDispatcher
import de.brirevio.radioapp.domain.model.Channel
import de.brirevio.radioapp.domain.model.ChannelCategoriesData
import de.brirevio.radioapp.settings.model.AppSettings

import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock

import javax.inject.Inject

class DefaultAppCoreController : MediaApplicationMonitorListener, AppCoreController {

    /**
     * getter/setter
     */
    @set:Inject
    internal var playerFrontendController: PlayerFrontendController? = null

    /**
     * Every injected field stays null until onCreateApplication calls inject, so each use below
     * checks for null first.
     */
    @set:Inject internal var channelsFrontendController: ChannelsController? = null
    @set:Inject internal var channelCategoriesFrontendController: ChannelCategoriesController? = null
    @set:Inject internal var advertisementDataController: AdvertisementDataController? = null
    @set:Inject internal var advertisementController: AdvertisementController? = null
    @set:Inject internal var bannerController: BannerController? = null
    @set:Inject internal var channelHistoryController: ChannelHistoryController? = null
    @set:Inject internal var backendAppConfigController: BackendAppConfigController? = null
    @set:Inject internal var pushSubscriptionController: PushSubscriptionController? = null
    /**
     * Holds the subscription to the PUSH_RECEIVEALL preference, created in onCreateApplication.
     */
    private var receiveAllSwitch: io.reactivex.disposables.Disposable? = null
    @set:Inject internal var multiSongInfoDispatcher: MultiSongInfoDispatcher? = null
    @set:Inject internal var appSettings: AppSettings? = null

    /**
     * Only the data client callbacks below set these; isChannelsInitialized and
     * isAdvertisementConfigInitialized are only ever set to true here, while
     * isChannelCategoriesInitialized can fall back to false.
     */
    override var isChannelsInitialized = false
    override var isChannelCategoriesInitialized = false
    override var isAdvertisementConfigInitialized = false

    /**
     * Assigned in onCreateApplication after the monitor has been started.
     */
    override var mediaApplicationMonitor: IMediaApplicationMonitorStatus? = null
    override var isAppStartupHandled = false

    /**
     * Set by the playback callback; true while playing, false after pause, stop or error.
     */
    var mediaSessionActive = false
    /**
     * Set from the car-mode broadcast and from an initial car UI check in onCreateApplication.
     */
    private var isConnectedToCar = false

    /**
     * Non-null once onCreateApplication has run; a second call then throws.
     */
    private var radioApplication: RadioApplication? = null


    init {
        Log.i(TAG, "DefaultAppCoreController created.")

        // Written to a companion field, so each new instance sets the same shared value; the path
        // sits in the root of external storage.
        filelogFilename = File(Environment.getExternalStorageDirectory(), "com.example.streamapp-filelog.txt").absolutePath
        FileLogger.ENABLED = false
    }

    override fun onCreateApplication(radioApplication: RadioApplication) {
        // The exception handler is replaced before the duplicate-registration check, so even a
        // rejected second call has already installed it.
        if(FirebaseCheck.isAvailable(radioApplication as Context)) {
            disableFirebaseUncaughtExceptionHandler();
        }

        if (this.radioApplication != null) {
            throw RuntimeException("App already registered.")
        }

        // Must come before any use of the injected fields. radioApplication is assigned only after
        // this, so if inject throws, the app is not marked as registered.
        radioApplication.appComponent.inject(this)
        this.radioApplication = radioApplication

        if(advertisementController != null) {
            advertisementController!!.configureIgnoreCapping(false);
        }

        // Passes the injected controller as-is, which may be null.
        BannerFrameworkController.setInstance(bannerController)


        // Registers this object as the monitor's listener, so onMediaAppStarted and onMediaAppStop
        // below are driven by this monitor.
        val monitor = MediaApplicationMonitor(radioApplication, 30 * 1000, 60 * 1000, this)
        monitor.startMonitoring()
        mediaApplicationMonitor = monitor


        if(playerFrontendController != null) {
            playerFrontendController!!.addMediaControllerCallback(object : MediaSessionController.MediaControllerCallback() {
                override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
                    if (state != null) {
                        // null: state does not change the running flag
                        var flag: Boolean? = null
                        // Only three kinds of state decide the flag. PLAYING gives true. PAUSED,
                        // STOPPED and ERROR give false. Every other state leaves flag null, so
                        // nothing is updated. For example, PLAYING then BUFFERING keeps
                        // mediaSessionActive true.
                        when (state.getState()) {
                            PlaybackStateCompat.STATE_BUFFERING -> {
                            }
                            PlaybackStateCompat.STATE_ERROR -> flag = false
                            PlaybackStateCompat.STATE_FAST_FORWARDING -> {
                            }
                            PlaybackStateCompat.STATE_NONE -> {
                            }
                            PlaybackStateCompat.STATE_PAUSED -> flag = false
                            PlaybackStateCompat.STATE_CONNECTING -> {
                            }
                            PlaybackStateCompat.STATE_PLAYING -> flag = true
                            PlaybackStateCompat.STATE_REWINDING -> {
                            }
                            PlaybackStateCompat.STATE_SKIPPING_TO_QUEUE_ITEM -> {
                            }
                            PlaybackStateCompat.STATE_SKIPPING_TO_NEXT -> {
                            }
                            PlaybackStateCompat.STATE_SKIPPING_TO_PREVIOUS -> {
                            }
                            PlaybackStateCompat.STATE_STOPPED -> flag = false
                        }

                        if (flag != null) {
                            mediaSessionActive = flag
                            Log.i(TAG, "updateMediaSessionRunningFlag = " + flag!!);
                            updateMediaApplicationMonitor()
                        }
                    }
                }
            })
        }

        if(appSettings != null && pushSubscriptionController != null) {
            // Runs once now to match the current setting; the subscription below repeats it on
            // each emission of the preference observable.
            pushSubscriptionController!!.initOrUpdateReceiveAllSubscription(appSettings!!)
            // the subscription follows the setting when it changes
            receiveAllSwitch = appSettings!!.booleanPreferenceObservable(AppSettings.PUSH_RECEIVEALL).subscribe {
                pushSubscriptionController!!.initOrUpdateReceiveAllSubscription(appSettings!!)
            }
        }

        // One receiver handles both entering and leaving car mode.
        val intentFilter = IntentFilter(UiModeManager.ACTION_ENTER_CAR_MODE)
        intentFilter.addAction(UiModeManager.ACTION_EXIT_CAR_MODE)

        radioApplication.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Any delivered action other than entering car mode, that is leaving it, sets the
                // flag to false.
                isConnectedToCar = intent.action == UiModeManager.ACTION_ENTER_CAR_MODE
                Log.i(TAG, "isConnectedToCar = $isConnectedToCar")
                updateMediaApplicationMonitor()
            }
        }, intentFilter)

        // The receiver reports only later changes, so the current car UI state is read once here;
        // the monitor is updated only when car mode is already on.
        isConnectedToCar = CarUtil.isCarUiMode(radioApplication as Context)
        if(isConnectedToCar) {
            updateMediaApplicationMonitor()
        }
    }

    private fun updateMediaApplicationMonitor() {
        // Counts as running if either source is active. For example, paused playback with the car
        // connected gives false || true = true.
        val mediaSessionRunningFlag = mediaSessionActive || isConnectedToCar
        Log.i(TAG, "mediaSessionRunningFlag = " + mediaSessionRunningFlag
                + " / STATES: mediaSessionActive = " + mediaSessionActive
                + ", isConnectedToCar = " + isConnectedToCar
                + " / isMediaAppIdle = " + (if (mediaApplicationMonitor != null) mediaApplicationMonitor!!.isMediaAppIdle else null))

        // updateMediaSessionRunningFlag exists only on the concrete monitor type, so any other
        // IMediaApplicationMonitorStatus is skipped.
        if (mediaApplicationMonitor is MediaApplicationMonitor) {
            (mediaApplicationMonitor as MediaApplicationMonitor).updateMediaSessionRunningFlag(mediaSessionRunningFlag)
        }
    }

    /**
     * Media app start brings up the backend connection and data clients.
     */
    override fun onMediaAppStarted(monitor: IMediaApplicationMonitorStatus?) {
        initApplication()
    }

    /**
     * Media app stop tears down what initApplication set up.
     */
    override fun onMediaAppStop(monitor: IMediaApplicationMonitorStatus?) {
        finishApplication()
    }

    /**
     * No action on the delayed stop notification.
     */
    override fun onMediaAppStoppedDelayedNotification(monitor: IMediaApplicationMonitorStatus?) {
    }


    override fun onFirstEverActivityStarted(monitor: IMediaApplicationMonitorStatus?, activity: Activity?) {


        // Hier passiert nichts - es startete ja 1. und wir haben bereits beim onMediaStarted die Initialisierung angestoßen
    }

    override fun onActivityStart(monitor: IMediaApplicationMonitorStatus?, activity: Activity?) {


        // Hier passiert nichts
    }

    override fun onActivityStop(monitor: IMediaApplicationMonitorStatus?, activity: Activity?) {


        // Hier müssen wir irgendwie etwas tun, wenn alle Activities gestoppt sind
        // z.B. eine letzte Speicherung checken
        if (monitor != null && monitor!!.activityCount == 0) {
            if (channelHistoryController != null) {
                // Noch unerledigtes Update der Kanalliste speichern
                channelHistoryController!!.store()
            }
        }
    }

    override fun onAllActivitiesStoppedDelayedNotification(monitor: IMediaApplicationMonitorStatus?) {
        Log.i(TAG, "onAllActivitiesStoppedDelayedNotification"
                + "  / isMediaAppIdle = " + (if (mediaApplicationMonitor != null) mediaApplicationMonitor!!.isMediaAppIdle else null))
    }


    /**
     * Replaces whatever default handler is installed. Any uncaught exception is logged and then
     * ends the process with exit status 0.
     */
    private fun disableFirebaseUncaughtExceptionHandler() {
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            Log.e("UncaughtException", "", e)
            System.exit(0)
        }
    }

    /**
     * Tracks whether initApplication has run without a matching finishApplication; the lock keeps
     * start and stop from interleaving.
     */
    private val firebaseConnected = AtomicBoolean(false)
    private val firebaseInitializationLock = ReentrantLock()

    private fun initApplication() {
        Log.i(TAG, "##### initApplication #####")

        firebaseInitializationLock.lock()
        try {
            // getAndSet makes a repeated start a no-op. For example, start, start, stop registers
            // the clients once and unregisters them once.
            if (!firebaseConnected.getAndSet(true)) {

                if(FirebaseCheck.isAvailable(radioApplication as Context)) {
                    // Only the goOnline call depends on Firebase being available; the clients are
                    // registered either way.
                    FirebaseDatabase.getInstance().goOnline()
                }

                Log.w(TAG, "Application-Level Firebase Connected.")

                if (channelsFrontendController != null) {
                    channelsFrontendController!!.registerClient(channelsClientInterface)
                }
                if (channelCategoriesFrontendController != null) {
                    channelCategoriesFrontendController!!.registerClient(channelCategoriesClientInterface)
                }
                if (advertisementDataController != null) {
                    advertisementDataController!!.registerClient(advertisementDataControllerClient)
                }
                if(backendAppConfigController != null) {
                    backendAppConfigController!!.initialize()
                }
            }
        } finally {
            firebaseInitializationLock.unlock()
        }
    }

    private fun finishApplication() {
        Log.i(TAG, "##### finishApplication #####")

        firebaseInitializationLock.lock()
        try {
            // A stop without an earlier start only logs an error and changes nothing.
            if (firebaseConnected.get()) {
                if(FirebaseCheck.isAvailable(radioApplication as Context)) {
                    FirebaseDatabase.getInstance().goOffline()

                }

                if (channelsFrontendController != null) {
                    channelsFrontendController!!.unregisterClient(channelsClientInterface)
                }
                if (channelCategoriesFrontendController != null) {
                    channelCategoriesFrontendController!!.unregisterClient(channelCategoriesClientInterface)
                }
                if (advertisementDataController != null) {
                    advertisementDataController!!.unregisterClient(advertisementDataControllerClient)
                }
                if(backendAppConfigController != null) {
                    backendAppConfigController!!.destroy()
                }

                // Cleared only after all clients are unregistered, so the next start registers
                // them again.
                firebaseConnected.set(false)
                Log.w(TAG, "Application-Level Firebase Disconnect.")
            } else {
                Log.e(TAG, "ERROR: Firebase not connected, Cannot disconnect.")
            }
        } finally {
            firebaseInitializationLock.unlock()
        }
    }


    /**
     * Callbacks
     */
    private val channelsClientInterface = object : ChannelsControllerClient {
        // Null data is ignored; non-null data is sent to the player and marks channels as
        // initialized.
        override fun initOrUpdateData(data: List<Channel>?) {
            if (data != null) {
                if (playerFrontendController != null) {
                    playerFrontendController!!.initChannels(data)
                }

                isChannelsInitialized = true
            }
        }
    }

    private val channelCategoriesClientInterface = object : ChannelCategoriesControllerClient {
        // Categories are forwarded to the player even when they are null.
        override fun initOrUpdateData(data: ChannelCategoriesData) {
            if (playerFrontendController != null) {
                playerFrontendController!!.initChannelCategories(data.channelCategories)
            }

            // Set to false only when the backend supports categories but none arrived. For
            // example, support=true with categories=null gives false, and support=false gives true
            // whatever the categories are.
            val isDataEffectivelyEqual = !data.isBackendSupportChannelCategories || data.channelCategories != null
            isChannelCategoriesInitialized = isDataEffectivelyEqual
        }
    }

    private val advertisementDataControllerClient = object : AdvertisementDataControllerClient {
        override fun initOrUpdateData(advertisementConfigurationContainer: DefaultAdvertisementConfigurationContainer?) {
            var categoryMap: AdvertisementCategoryMap? = null
            var configMap: Map<String, ICappingConfiguration>? = null
            // Capping config and its flag depend on a non-null config; the category map is taken
            // from any non-null container on its own.
            if (advertisementConfigurationContainer != null && advertisementConfigurationContainer!!.config != null) {
                // Unchecked cast of the container's config to a map of capping configurations.
                configMap = GenericsUtils.unsafeCast(advertisementConfigurationContainer!!.config)
                isAdvertisementConfigInitialized = true
            }
            if (advertisementConfigurationContainer != null) {
                categoryMap = advertisementConfigurationContainer!!.adcategories
            }
            // Both values are passed on even when null, for example when the container itself is
            // null.
            if (advertisementController != null) {
                advertisementController!!.initOrUpdateConfiguration(configMap)
            }
            if (advertisementController != null) {
                advertisementController!!.initOrUpdateAdvertisementCategoryMap(categoryMap)
            }
        }
    }

    companion object {


        private val TAG = "AppCoreController"

        /**
         * Shared across instances; set by the init block of each DefaultAppCoreController.
         */
        var filelogFilename: String? = null
    }
}
