/*
 * Keeps a media notification in step with a media session. Playback-state and metadata callbacks
 * rebuild the notification. Playing, buffering and connecting states put the registered Service
 * into the foreground, and stopped states take it out and cancel the notification. Notification
 * buttons send broadcasts limited to this package, and the inner receiver turns them into
 * transport-control calls. A Service must first be handed in through onServiceCreate, because
 * startNotification does nothing without one. The started flag that startNotification sets is what
 * lets updateNotification post.
 */
package de.ralnelin.audio

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle

import de.ralnelin.android.logger.info
import de.ralnelin.audio.util.AudioDevice
import de.ralnelin.audio.util.TVUtil

/**
 * Handles the media notification of a [Service].
 *
 * @property notificationId unique id that identifies the notification
 *
 * @property actionRequestId unique id that identifies notification actions
 */
open class NotificationController(
    protected var context: Context,
    protected var notificationId: Int = 1337,
    protected var actionRequestId: Int = 1338
) : MediaSessionController.MediaControllerCallback() {

    /**
     * These action strings are used both by the pending intents and by the intent filter, so a
     * button tap reaches onReceiveAction only while the two sets match.
     */
    companion object {
        protected const val ACTION_PLAY = "de.ralnelin.audio.notification.play"
        protected const val ACTION_PAUSE = "de.ralnelin.audio.notification.pause"
        protected const val ACTION_STOP = "de.ralnelin.audio.notification.stop"
        protected const val ACTION_SKIP_NEXT = "de.ralnelin.audio.notification.next"
        protected const val ACTION_SKIP_PREVIOUS = "de.ralnelin.audio.notification.previous"

        /**
         * The same id names the channel created at construction and is given to every builder in
         * createNotification.
         */
        protected const val NOTIFICATION_CHANNEL_ID = "de.ralnelin.audio.notification"
    }

    private val TAG = NotificationController::class.java.simpleName

    /**
     * Records whether startForeground was already called on the service, so repeated calls skip it
     * and the service is only told to leave the foreground once per entry.
     */
    protected var foreground: Boolean = false

    /**
     * Volatile makes a write from one thread visible to reads on other threads; the other fields
     * here have no such marking.
     */
    @Volatile
    protected var service: Service? = null

    /**
     * Set by startNotification and cleared by stopNotification; while false, updateNotification
     * returns without posting.
     */
    protected var started: Boolean = false

    /**
     * Only forwards to onReceiveAction; it is registered in startNotification and unregistered in
     * stopNotification.
     */
    protected open val actionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            onReceiveAction(intent)
        }

    }

    /**
     * Lazy, so the system service is fetched on first use, which on API 26 and later is
     * initNotificationChannel during construction.
     */
    private val notificationManager: NotificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    protected open val notificationChannelNameResourceId =
        R.string.gal_audio_service_notification_channel

    protected var registeredReceiver: Boolean = false

    /**
     * These four are filled only by the session callbacks below and stay null until those run.
     */
    protected var mediaSessionCompat: MediaSessionCompat? = null
    protected var transportControls: MediaControllerCompat.TransportControls? = null
    protected var metaData: MediaMetadataCompat? = null
    protected var playbackStateCompat: PlaybackStateCompat? = null

    /**
     * The getter builds a new MediaStyle on each read. Compact view index 0 is the single play or
     * pause action added by addPlayPauseAction, and the token is null while no session is set.
     */
    protected open val mediaStyle: MediaStyle
        get() = MediaStyle()
            .setShowCancelButton(showCancelButtonOnPreLollipopDevices())
            .setCancelButtonIntent(stopIntent)
            .setShowActionsInCompactView(0)
            .setMediaSession(mediaSessionCompat?.sessionToken)


    /**
     * True only when a state has been cached and that state is PLAYING; buffering counts as not
     * playing.
     */
    fun isPlaying(): Boolean {
        return this.playbackStateCompat != null &&
            this.playbackStateCompat != null &&
            this.playbackStateCompat!!.state == PlaybackStateCompat.STATE_PLAYING
    }

    /**
     * Subclasses can override this to change the large icon used when metadata carries no usable
     * bitmap; by default it is the app icon.
     */
    protected open fun getFallbackLargeIcon(): Bitmap? {
        return getAppIcon()
    }

    /**
     * Decodes the application icon resource. Any exception, and also running out of memory, is
     * logged and yields null, so the notification then has no large icon.
     */
    protected open fun getAppIcon(): Bitmap? {
        try {
            val app = context.packageManager.getApplicationInfo(context.packageName, 0)
            return BitmapFactory.decodeResource(context.resources, app.icon)
        } catch (e: Exception) {
            Log.e(TAG, "getAppIcon", e)
        } catch (e: OutOfMemoryError) {
            Log.e(TAG, "getAppIcon", e)
        }
        return null
    }

    /**
     * These are created in declaration order, after the fields above and before the init block.
     * All five use actionRequestId, but they remain separate pending intents because their intent
     * actions differ.
     */
    protected val playIntent: PendingIntent = createActionIntent(ACTION_PLAY)
    protected val pauseIntent: PendingIntent = createActionIntent(ACTION_PAUSE)
    protected val stopIntent: PendingIntent = createActionIntent(ACTION_STOP)
    protected val nextIntent: PendingIntent = createActionIntent(ACTION_SKIP_NEXT)
    protected val previousIntent: PendingIntent = createActionIntent(ACTION_SKIP_PREVIOUS)

    /**
     * Runs after the property initializers above, so the channel exists before any notification is
     * built.
     */
    init {
        info("NotificationController Construct [$this]", TAG)
        initNotificationChannel(NOTIFICATION_CHANNEL_ID)
    }

    /**
     * setPackage keeps the broadcast inside this app. FLAG_CANCEL_CURRENT drops any earlier
     * pending intent with the same action and request code and makes a fresh one.
     */
    private fun createActionIntent(action: String): PendingIntent {
        val intent = Intent(action)
        intent.setPackage(context.applicationContext.packageName)
        return PendingIntent.getBroadcast(
            context,
            actionRequestId,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT
        )
    }

    /**
     * Lists the same five actions as the pending intents; a subclass that adds a button must also
     * add its action here.
     */
    protected open fun getActionIntentFilter(): IntentFilter {
        val intentFilter = IntentFilter()
        intentFilter.addAction(ACTION_PLAY)
        intentFilter.addAction(ACTION_PAUSE)
        intentFilter.addAction(ACTION_STOP)
        intentFilter.addAction(ACTION_SKIP_NEXT)
        intentFilter.addAction(ACTION_SKIP_PREVIOUS)
        return intentFilter
    }

    /**
     * A null session leaves transportControls null, and onReceiveAction then ignores every tap.
     */
    override fun onMediaSession(mediaSessionCompat: MediaSessionCompat?) {
        this.mediaSessionCompat = mediaSessionCompat
        this.transportControls = mediaSessionCompat?.controller?.transportControls
    }

    /**
     * Example: PLAYING to PAUSED calls stopForeground, which keeps the notification, then reposts
     * it with a play button because started is still true. STOPPED calls stopNotification first,
     * which clears started, so the following updateNotification returns at once. Any other state
     * only rebuilds the notification.
     */
    override fun onPlaybackStateChanged(state: PlaybackStateCompat) {
        this.playbackStateCompat = state
        if (
            state.state == PlaybackStateCompat.STATE_BUFFERING ||
            state.state == PlaybackStateCompat.STATE_CONNECTING ||
            state.state == PlaybackStateCompat.STATE_PLAYING
        ) {
            info(this, "Received new playback state BUFFERING / PLAYING: $state")
            startNotification()
            updateNotification()
        } else if (state.state == PlaybackStateCompat.STATE_STOPPED || state.state == PlaybackStateCompat.STATE_NONE) {
            info(this, "Received new playback state STOPPED / NONE: $state")
            stopNotification()
            updateNotification()
        } else if (state.state == PlaybackStateCompat.STATE_PAUSED) {
            info(this, "Received new playback state PAUSED: $state")
            stopForeground()
            updateNotification()
        } else if (state.state == PlaybackStateCompat.STATE_SKIPPING_TO_NEXT) {
            info(this, "Received new playback state SKIPPING_TO_NEXT: $state")
            updateNotification()
        } else if (state.state == PlaybackStateCompat.STATE_SKIPPING_TO_PREVIOUS) {
            info(this, "Received new playback state SKIPPING_TO_PREVIOUS: $state")
            updateNotification()
        } else {
            info(this, "Received new playback state OTHER : $state")
            updateNotification()
        }
    }

    /**
     * Null metadata leaves the title and text unset and falls back to the app icon.
     */
    override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
        this.metaData = metadata
        updateNotification()
    }


    /**
     * Called to initiate the creation of the notification.
     */
    open fun onServiceCreate(service: Service) {
        // A previous service is dropped without being taken out of the foreground or having its
        // notification stopped.
        if (this.service != null) {
            Log.e(TAG, "onServiceCreate: #### Concurrent Service present. Replace previous service. This should not happen. ####")
            this.service = null
        }
        Log.i(TAG, "onServiceCreate: REGISTER SERVICE ${service.hashCode()} in instance [${hashCode()}]")
        this.service = service
    }

    /**
     * Called when [MediaMetadataCompat] and [PlaybackStateCompat]
     * are loaded and we're ready to start and publish a notification.
     */
    open fun startNotification() {
        // Without a service, the started flag stays false, so later updates post nothing.
        if (this.service == null) {
            Log.e(TAG, "startNotification: Service null, not properly registered in instance [${hashCode()}]")
            return
        }
        Log.i(TAG, "startNotification: Service persent: ${this.service?.hashCode()} in instance [${hashCode()}]")
        started = true
        // startForeground builds and posts the first notification itself, before the receiver is
        // registered.
        startForeground()
        // The registeredReceiver flag prevents a second registration when playing or buffering
        // states repeat.
        if (!registeredReceiver) {
            context.registerReceiver(actionReceiver, getActionIntentFilter())
                .also {
                    registeredReceiver = true
                }
        }
    }

    /**
     * Called when all decoders are stopped. All metadata and playstate information
     * is cleared from the notification.
     */
    open fun stopNotification() {
        // Returns early without a service, so started and the receiver flag are left as they were.
        if (this.service == null) {
            Log.e(TAG, "stopNotification: Service null, maybe not properly registered.")
            return
        }
        Log.i(TAG, "stopNotification: Service persent: ${this.service?.hashCode()} in instance [${hashCode()}]")
        started = false
        stopForeground()

        // Unregisters only when registered, because unregistering a receiver that was never
        // registered throws.
        if (registeredReceiver) {
            context.unregisterReceiver(actionReceiver)
                .also {
                    registeredReceiver = false
                }
        }
        // stopForeground(false) leaves the notification shown, so it is removed here by its id.
        cancelNotification()
    }

    open fun onServiceDestroy(service: Service?) {
        // The check compares identity, so a destroy from a service that onServiceCreate already
        // replaced does not tear down the current one.
        if (this.service !== service) {
            Log.e(TAG, "onServiceDestroy: DIFFERENT SERVICE INSTANCE REGISTERED")
            return
        } else {
            Log.w(TAG, "onServiceDestroy: UNREGISTER SERVICE ${service?.hashCode()} in instance [${hashCode()}]")
        }
        stopNotification()
        this.service = null
    }

    @RequiresApi(Build.VERSION_CODES.ECLAIR)
    protected open fun startForeground() {
        if (!foreground) {
            Log.i(TAG, "startForeground - STARTING...")
            foreground = true
            // The notification is posted under notificationId, the same id that updateNotification
            // and cancelNotification use.
            this.service?.startForeground(notificationId, createNotification(this.context).build())
        } else {
            Log.i(TAG, "startForeground - STATE UNCHANGED")
        }
    }

    @RequiresApi(Build.VERSION_CODES.ECLAIR)
    protected open fun stopForeground() {
        if (foreground) {
            Log.i(TAG, "stopForeground - STOPPING...")
            foreground = false
            // The argument false keeps the notification on screen while the service leaves the
            // foreground.
            this.service?.stopForeground(false)
        } else {
            Log.i(TAG, "stopForeground - STATE UNCHANGED")
        }
    }

    /**
     * Creates the notification builder for the current playback state and metadata.
     */
    open fun createNotification(context: Context): NotificationCompat.Builder {
        val notification = NotificationCompat.Builder(
            context,
            NOTIFICATION_CHANNEL_ID
        )
        notification.setContentIntent(createContentIntent(context))
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setSmallIcon(R.drawable.gal_audio_service_ic_notification)

        // Read once here, and used both for the ongoing flag and for the delete intent below.
        val isPlayingState = isPlaying()

        // Returns true only for PLAYING or PAUSED, so other states get neither a button nor the
        // media style.
        val styled = addPlayPauseAction(notification)
        if (styled && AudioDevice.supportMediaStyleInNotifications()) {
            // only set media style if we actually have any kind of action
            notification.setStyle(mediaStyle)
        }

        addMetaData(notification, metaData)

        // While playing, the notification is ongoing and cannot be swiped away. Otherwise,
        // dismissing it fires stopIntent, which onReceiveAction turns into
        // transportControls.stop().
        notification.setOngoing(isPlayingState)
        if (!isPlayingState) {
            notification.setDeleteIntent(stopIntent).setAutoCancel(true)
        }

        return notification
    }

    /**
     * Updates the current notification.
     */
    open fun updateNotification() {
        Log.i(TAG, "updateNotification (started = $started)")
        if (!started) {
            return
        }
        // Each update builds the notification from scratch out of the cached state and metadata.
        val notification = createNotification(context).build()

        try {
            notificationManager.notify(notificationId, notification)
        } catch (runtime: RuntimeException) {
            // failures to post the notification are only logged
            Log.e(TAG, "updateNotification", runtime)
        }
    }

    /**
     * Cancel the current notification.
     */
    open fun cancelNotification() {
        notificationManager.cancel(notificationId)
    }

    /**
     * Adds the media play and pause actions.
     */
    protected open fun addPlayPauseAction(builder: NotificationCompat.Builder): Boolean {
        // With no cached state there is no action, and the caller then skips the media style.
        val playbackStateCompat = this.playbackStateCompat ?: return false

        val label: String
        val icon: Int
        val intent: PendingIntent

        // Only PLAYING and PAUSED get a button; buffering, stopped and the other states return
        // false.
        when (playbackStateCompat.state) {
            PlaybackStateCompat.STATE_PLAYING -> {
                // When playing add pause action
                label = context.getString(R.string.gal_audio_service_label_pause)
                icon = R.drawable.gal_audio_service_ic_pause
                intent = pauseIntent
            }
            PlaybackStateCompat.STATE_PAUSED -> {
                // When paused add play action
                label = context.getString(R.string.gal_audio_service_label_play)
                icon = R.drawable.gal_audio_service_ic_play
                intent = playIntent
            }
            else -> return false
        }
        builder.addAction(
            NotificationCompat.Action(
                icon,
                label,
                intent
            )
        )
        return true
    }

    protected open fun addMetaData(builder: NotificationCompat.Builder, metaData: MediaMetadataCompat?) {
        var iconLoaded: Boolean = false

        // Title and text come from the metadata description, and its icon bitmap is used when one
        // is present.
        metaData?.description?.let {
            with(it) {
                builder
                    .setContentTitle(this.title)
                    .setContentText(this.subtitle)

                // A recycled bitmap can no longer be drawn, so it is skipped in favour of the
                // fallback icon.
                if (iconBitmap != null && !iconBitmap!!.isRecycled) {
                    iconLoaded = true
                    builder.setLargeIcon(iconBitmap)
                }
            }
        }
        if (!iconLoaded) {
            builder.setLargeIcon(getFallbackLargeIcon())
        }
    }

    /**
     * Creates Content [PendingIntent].
     */
    protected open fun createContentIntent(context: Context): PendingIntent? {
        // The pending intent uses request code 0 with FLAG_UPDATE_CURRENT. Any exception is logged
        // and gives null, so the notification then has no content intent.
        try {
            val launchIntent: Intent? = getLaunchIntent(context)
            return PendingIntent.getActivity(
                context,
                0,
                launchIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        } catch (ex: Exception) {
            Log.e(TAG, "createContentIntent", ex)
        }
        return null
    }

    /**
     * On API 21 and later, in TV UI mode, the leanback launch intent is used; otherwise the normal
     * launch intent is used. Either can be null when the package declares no such activity.
     */
    protected open fun getLaunchIntent(context: Context): Intent? {
        val packageName = context.packageName
        return if (Build.VERSION.SDK_INT >= 21 && TVUtil.isTvUiMode(
                context
            )
        ) {
            context.packageManager.getLeanbackLaunchIntentForPackage(packageName)
        } else context.packageManager.getLaunchIntentForPackage(
            packageName
        )
    }

    protected open fun buildAction(
        icon: Int,
        title: String,
        intent: PendingIntent
    ): NotificationCompat.Action {
        return NotificationCompat.Action.Builder(icon, title, intent).build()
    }

    /**
     * A missing session or a null intent is ignored, and an action not in the list below does
     * nothing.
     */
    protected open fun onReceiveAction(intent: Intent?) {
        Log.d(TAG, "onReceiveAction() called with: intent = [$intent]")
        val transportControls = this.transportControls
        if (transportControls == null || intent == null) {
            return
        }
        when (intent.action) {
            ACTION_PAUSE -> transportControls.pause()
            ACTION_SKIP_NEXT -> transportControls.skipToNext()
            ACTION_SKIP_PREVIOUS -> transportControls.skipToPrevious()
            ACTION_PLAY -> transportControls.play()
            ACTION_STOP -> transportControls.stop()
        }
    }

    /**
     * Notification channels exist only from API 26. The channel is created with low importance,
     * and a failure is only logged, so construction goes on.
     */
    protected fun initNotificationChannel(notificationChannelId: String) {
        if (Build.VERSION.SDK_INT < 26) {
            return
        }
        try {
            val notificationChannelName = context.getString(notificationChannelNameResourceId)
            val notificationChannel = NotificationChannel(
                notificationChannelId,
                notificationChannelName,
                NotificationManager.IMPORTANCE_LOW
            )
            this.notificationManager.createNotificationChannel(notificationChannel)
        } catch (e: RuntimeException) {
            // failures to create the channel are only logged
            Log.e(TAG, "initNotificationChannel", e)
        }
    }

    /**
     * determines whether to display the cancel button in pre lollipop devices.
     *
     * if true, the cancel button will be shown.
     * if false, the cancel button will be hidden.
     */
    protected open fun showCancelButtonOnPreLollipopDevices(): Boolean {
        // Read only by the mediaStyle getter, where it is passed to setShowCancelButton.
        return true
    }

}
