/*
 * Handles each overridden SessionManagerListener callback by writing one log line with the
 * callback name and its arguments, and it does this only while the shared enabled flag is true.
 * Subclasses override single callbacks and call super, which keeps the log entry ahead of their
 * own handling.
 */
package de.ralnelin.audio.player.chromecast

import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManagerListener
import de.ralnelin.android.logger.info

open class LoggingSessionManagerListener(private val logTag: String): SessionManagerListener<Session> {

    companion object {
        /**
         * Shared by every instance and false by default, so nothing is logged until it is set;
         * JvmStatic exposes it as a static accessor to Java callers.
         */
        @JvmStatic
        var enabled = false
    }

    /* SessionManagerListener implementation */
    override fun onSessionStarting(session: Session?) {
        log("onSessionStarting() called with: session = [$session]")
    }

    override fun onSessionStarted(session: Session?, sessionId: String) {
        log("onSessionStarted() called with: session = [$session], sessionId = [$sessionId]")
    }

    override fun onSessionStartFailed(session: Session?, error: Int) {
        log("onSessionStartFailed() called with: session = [$session], error = [$error]")
    }
    override fun onSessionEnding(session: Session?) {
        log("onSessionEnding() called with: session = [$session]")
    }

    override fun onSessionEnded(session: Session?, error: Int) {
        log("onSessionEnded() called with: session = [$session], error = [$error]")
    }

    override fun onSessionResuming(session: Session?, sessionId: String) {
        log("onSessionResuming() called with: session = [$session], sessionId = [$sessionId]")
    }

    override fun onSessionResumed(session: Session?, wasSuspended: Boolean) {
        log("onSessionResumed() called with: session = [$session], wasSuspended = [$wasSuspended]")
    }

    override fun onSessionResumeFailed(session: Session?, error: Int) {
        log("onSessionResumeFailed() called with: session = [$session], error = [$error]")
    }

    /**
     * ChromeCastController's listener does not override this, so a suspension is only logged and
     * its connected state is unchanged.
     */
    override fun onSessionSuspended(session: Session?, reason: Int) {
        log("onSessionSuspended() called with: session = [$session], reason = [$reason]")
    }

    private fun log(msg: String) {
        // The flag is checked on every call, so switching it takes effect at once for all
        // listeners.
        if(enabled) {
            info(this, msg)
        }
    }
}
