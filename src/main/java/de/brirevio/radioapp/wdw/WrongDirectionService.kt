/*
 * Runs the wrong-direction monitoring as a foreground service. On creation it injects its
 * dependencies, asks the controller for a client, posts the notification and starts monitoring. It
 * stops itself once the controller's active state turns false. The notification's close action
 * sends a delete intent back to this service, and onStartCommand handles it by stopping the
 * service and the controller. Notification texts come from the backend app config, so if that
 * config is not yet initialized the notification is rebuilt once it is. Subscriptions are
 * collected in one composite disposable, which onDestroy releases along with stopping the client.
 */
package de.brirevio.radioapp.wdw

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.bosch.wdw.WDWClient

import de.brirevio.radioapp.R
import de.brirevio.radioapp.controller.BackendAppConfigController
import de.brirevio.radioapp.internal.dagger.provider.AppComponentProvider

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import javax.inject.Inject

/**
 * This class is the service for the [WrongDirectionController]. It starts the monitoring of the client
 * created by the [WrongDirectionController] and shows the foreground notification.
 */
class WrongDirectionService : Service() {

    /**
     * Identifiers shared by the notification, its channel and the delete pending intent;
     * DELETE_ACTION is the action onStartCommand matches.
     */
    companion object {
        const val NOTIFICATION_CHANNEL_ID = "wdw"
        const val NOTIFICATION_ID = 12350
        const val DELETE_REQUEST_CODE = 500
        const val DELETE_ACTION = "delete"
    }

    @Inject
    protected lateinit var controller: WrongDirectionController

    @Inject
    protected lateinit var backendAppConfigController: BackendAppConfigController

    @Inject
    protected lateinit var wrongDirectionController: WrongDirectionController


    protected var client: WDWClient? = null
    /**
     * Holds the composite disposable built in onCreate, so one dispose in onDestroy releases both
     * the active-state and the config subscriptions.
     */
    protected var disposeable: Disposable? = null

    private val notificationManager: NotificationManager by lazy { getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }

    override fun onCreate() {
        super.onCreate()
        val application = applicationContext
        // Without the app component nothing can be injected, so the service stops itself instead
        // of touching the lateinit fields.
        if (application is AppComponentProvider) {
            application.appComponent.inject(this)
            client = controller.createClient()
            // A false active state, from whatever source, tears the service down, which then runs
            // onDestroy and stops monitoring.
            val dispose = controller.activeStateObservable()
                .subscribe { active ->
                    if (!active) {
                        stopForeground(true)
                        stopSelf()
                    }
                }
            val compositeDisposable = CompositeDisposable().also {
                it.add(dispose)
            }
            disposeable = compositeDisposable
            startForeground(NOTIFICATION_ID, createNotification())
            client?.startMonitoring()

            //recreate notification once the app config is initialized
            if (!backendAppConfigController.initilaized) {
                compositeDisposable.add(
                    backendAppConfigController
                        .initializedObservable
                        .subscribe { recreateNotification() })
            }
        } else {
            stopSelf()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val result = super.onStartCommand(intent, flags, startId)
        // Only the delete intent from the notification action stops the service here; any other
        // start, including a null intent, just falls through.
        if (intent?.action == DELETE_ACTION) {
            stopForeground(true)
            stopSelf()
            wrongDirectionController.stop()
        }
        return result
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    private fun createNotificationChannel() {
        val name = backendAppConfigController.getString(R.string.boschsdk_service_notification_channel)
        val importance = NotificationManager.IMPORTANCE_LOW
        val channel = NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance)
        notificationManager.createNotificationChannel(channel)
    }

    private fun createNotification(): Notification {
        // Channels exist only from API 26; the call repeats on every build, so the channel name is
        // read from the config again when the notification is recreated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
        }

        val deleteIntent = Intent(applicationContext, WrongDirectionService::class.java)
        deleteIntent.action = DELETE_ACTION
        // FLAG_CANCEL_CURRENT drops any earlier pending intent with request code 500, so the
        // action always carries the intent built here.
        val deletePendingIntent = PendingIntent.getService(applicationContext, DELETE_REQUEST_CODE, deleteIntent, PendingIntent.FLAG_CANCEL_CURRENT)

        val actionText = backendAppConfigController.getString(R.string.boschsdk_service_notification_close_action)

        return NotificationCompat.Builder(applicationContext, NOTIFICATION_CHANNEL_ID)
            .setOngoing(false)
            .setSmallIcon(R.mipmap.ic_notification)
            .setContentTitle(backendAppConfigController.getString(R.string.boschsdk_service_notification_title))
            .setContentText(backendAppConfigController.getString(R.string.boschsdk_service_notification_text))
            .setColor(ContextCompat.getColor(applicationContext, R.color.notification_color))
            .addAction(R.drawable.action_close, actionText, deletePendingIntent)
            .build()
    }

    private fun recreateNotification() {
        val notification = createNotification()
        notificationManager.notify(NOTIFICATION_ID, notification)
    }

    override fun onDestroy() {
        super.onDestroy()
        client?.stopMonitoring()
        client = null
        disposeable?.dispose()
        disposeable = null
    }

}
