/*
 * Tracks the Cast session for activities of the listed types: while such an activity is live, a
 * session listener is attached to the Cast SessionManager, and it is detached when that activity
 * pauses. The constructor registers lifecycle callbacks and gets a MediaRouter only when Google
 * Play services report SUCCESS; otherwise mediaRouter stays null and nothing is registered.
 * Session events go from ChromeCastSessionManagerListener into onConnectedToReceiver or
 * onDisconnectedFromReceiver. These update castSession and connected, invalidate the tracked
 * activity's options menu, hand the media session to the router and notify every registered
 * callback. The media session arrives through onMediaSession and reaches the router only while
 * connected.
 */
package de.ralnelin.audio.player.chromecast

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import androidx.fragment.app.FragmentActivity
import androidx.mediarouter.media.MediaRouter
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import de.ralnelin.android.logger.debug
import de.ralnelin.android.logger.error
import de.ralnelin.audio.MediaSessionController
import java.lang.ref.WeakReference

open class ChromeCastController (
    application: Application,
    private val activitiesWithChromeCast: List<Class<out FragmentActivity>>
) : MediaSessionController.MediaControllerCallback() {
    /**
     * Taken from the CastContext on each successful registerSession; if the CastContext cannot be
     * obtained, the previous manager is kept.
     */
    protected var sessionManager: SessionManager? = null
    /**
     * Set on connect and cleared on disconnect; it is also null while connected if the session is
     * not a CastSession.
     */
    var castSession: CastSession? = null
        private set
    /**
     * Weak so the controller does not keep a finished activity alive; only the activity last seen
     * by registerSession is held.
     */
    protected var activityReference: WeakReference<Activity> = WeakReference(null)
    private val sessionManagerListener = ChromeCastSessionManagerListener()
    protected val callbacks: MutableList<ChromeCastCallbacks> = ArrayList()
    /**
     * Null when Play services are missing; every use is a safe call, so router updates then do
     * nothing.
     */
    protected val mediaRouter: MediaRouter?

    protected var mediaSessionCompat: MediaSessionCompat? = null
        set(value) {
            field = value
            // While disconnected the value is only stored; onConnectedToReceiver hands it to the
            // router once a session starts or resumes.
            if (connected) {
                mediaRouter?.setMediaSessionCompat(value)
            }
        }

    protected var connected = false

    /**
     * Convenience form for a single activity type, wrapped in a one-element list.
     */
    constructor(application: Application, activitiesWithChromeCast: Class<out FragmentActivity>) : this(application, listOf(activitiesWithChromeCast)) {}

    init {
        // With an empty list isSupportedActivity would reject every activity, so the controller
        // could never attach its listener.
        if(activitiesWithChromeCast.isEmpty()) {
            throw IllegalArgumentException("ChromeCastController need to know which activities are using chromecast")
        }
        if (isGooglePlayServicesAvailable(application)) {
            application.registerActivityLifecycleCallbacks(ChromeCastLifecycleCallbacks())
            mediaRouter = MediaRouter.getInstance(application)
        } else {
            mediaRouter = null
            error(this, "${TAG}: google play services are not available")
        }
    }

    private inner class ChromeCastLifecycleCallbacks: Application.ActivityLifecycleCallbacks {
        override fun onActivityPaused(activity: Activity) {
            if(activity != null) {
                unregisterSession(activity)
            }
        }

        override fun onActivityResumed(activity: Activity) {
            if(activity != null) {
                registerSession(activity)
            }
        }

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityDestroyed(activity: Activity) {
            if(activity != null) {
                // Clears only when the destroyed activity is the tracked one, so a newer
                // activity's reference survives an older one's destruction.
                if(activity == activityReference.get()) {
                    activityReference.clear()
                }
            }
        }

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        /**
         * Registers on creation as well as on resume, so the listener is attached early; the
         * second call is harmless because registerSession removes before adding.
         */
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if(activity != null) {
                registerSession(activity)
            }
        }
    }

    /**
     * Create followed by resume calls this twice; the remove-then-add step leaves exactly one copy
     * of the listener on the manager.
     */
    private fun registerSession(activity: Activity) {
        if(!isSupportedActivity(activity)) {
            return
        }
        if (activity != activityReference.get()) {
            activityReference = WeakReference(activity)
        }
        // Null when getSharedInstance throws; the activity is still tracked, but no listener is
        // attached.
        val context = castContextSharedInstanceFailSafe(activity)
        if (context != null) {
            sessionManager = context.sessionManager
            sessionManager?.removeSessionManagerListener(sessionManagerListener)
            sessionManager?.addSessionManagerListener(sessionManagerListener)
        }
    }

    /**
     * Detaches only when the paused activity is the tracked one; pausing any other supported
     * activity leaves the listener in place.
     */
    private fun unregisterSession(activity: Activity) {
        if(!isSupportedActivity(activity)) {
            return
        }
        if (activity == activityReference.get()) {
            sessionManager?.removeSessionManagerListener(sessionManagerListener)
        }
    }

    private fun refreshViewStates() {
        // Rebuilds the tracked activity's menu so menu items can reflect the new connection state;
        // does nothing if the activity is gone.
        activityReference.get()?.invalidateOptionsMenu()
    }

    private fun isSupportedActivity(activity: Activity) : Boolean {
        for (clazz in activitiesWithChromeCast) {
            // isInstance also matches subclasses of a listed activity class.
            if (clazz.isInstance(activity)) {
                return true
            }
        }
        return false
    }

    private fun isGooglePlayServicesAvailable(context: Context): Boolean {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }


    fun addConnectionListener(connectionListener: ChromeCastCallbacks) {
        // Adding the same listener twice means it is notified twice per event; remove drops one
        // occurrence.
        callbacks.add(connectionListener)
    }

    fun removeConnectionListener(connectionListener: ChromeCastCallbacks) {
        callbacks.remove(connectionListener)
    }

    private fun onConnectedToReceiver(session: Session) {
        // State is updated before the callbacks run, so they see connected as true and the current
        // castSession.
        castSession = session.toCastSession()
        connected = true
        refreshViewStates()
        mediaRouter?.setMediaSessionCompat(mediaSessionCompat)
        for (i in callbacks.indices) {
            callbacks[i].onConnected(castSession)
        }
    }

    private fun onDisconnectedFromReceiver() {
        // Also runs after a failed start or resume, so callbacks may get onDisconnected without an
        // earlier onConnected.
        castSession = null
        connected = false
        refreshViewStates()
        mediaRouter?.setMediaSessionCompat(null)
        for (i in callbacks.indices) {
            callbacks[i].onDisconnected()
        }
    }


    /**
     * Started and resumed map to connect; start failure, end and resume failure map to disconnect;
     * the remaining events are only logged by the parent class.
     */
    private inner class ChromeCastSessionManagerListener: LoggingSessionManagerListener(TAG) {
        override fun onSessionStarted(session: Session?, sessionId: String) {
            // The parent class writes the log entry before the connection state changes.
            super.onSessionStarted(session, sessionId)
            if (session != null) {
                onConnectedToReceiver(session)
            }
        }

        override fun onSessionStartFailed(session: Session?, error: Int) {
            super.onSessionStartFailed(session, error)
            onDisconnectedFromReceiver()
        }

        override fun onSessionEnded(session: Session?, error: Int) {
            super.onSessionEnded(session, error)
            onDisconnectedFromReceiver()
        }

        override fun onSessionResumed(session: Session?, wasSuspended: Boolean) {
            super.onSessionResumed(session, wasSuspended)
            if (session != null) {
                onConnectedToReceiver(session)
            }
        }

        override fun onSessionResumeFailed(session: Session?, error: Int) {
            super.onSessionResumeFailed(session, error)
            onDisconnectedFromReceiver()
        }

    }

    /**
     * Stores the session through the property setter, which forwards it to the router only while
     * connected.
     */
    override fun onMediaSession(mediaSessionCompat: MediaSessionCompat?) {
        debug(this, "onMediaSession() called with: mediaSessionCompat = [$mediaSessionCompat]")
        this.mediaSessionCompat = mediaSessionCompat
    }

    companion object {
        private const val TAG = "ChromeCastController";
    }
}

/**
 * Returns null for any Session type other than CastSession.
 */
fun Session.toCastSession(): CastSession? {
    if (this is CastSession) {
        return this
    }
    return null
}
