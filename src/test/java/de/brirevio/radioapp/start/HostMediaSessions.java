/*
 * Robolectric shadows that link media sessions to their controllers within one run, through three
 * weak maps they share. A session records itself by token whenever its token is read, and its
 * published metadata goes both to a per-token store and to every registered controller holding
 * that token. A controller registers itself when constructed and starts with any metadata already
 * stored for its token. Transport commands and media buttons are sent by reflection to the
 * session's own dispatch methods. A controller's commands reach its session only after that
 * session's getSessionToken has run; until then dispatch finds no session and returns false.
 */
package de.brirevio.radioapp.start;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.os.Bundle;
import android.os.Process;
import android.view.KeyEvent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.shadows.ShadowMediaSession;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The host's media session service (robolectric.properties names these shadows for every run), which hands on what
 * passes between a session and its controllers: the metadata a session publishes reaches its controllers, and a
 * controller's transport controls and media buttons (a car's, a notification's, a headset's) reach the session's
 * callback. Robolectric's own
 * controllers know only what a test sets on them, and their commands go nowhere.
 */
public final class HostMediaSessions {
    /**
     * Used as a weak set of every constructed controller; the WeakHashMap does not keep
     * controllers alive, and the Boolean values are never read.
     */
    private static final Map<MediaController, Boolean> CONTROLLERS = new WeakHashMap<>();
    /**
     * The last metadata each session published, so a controller created later can start with it.
     */
    private static final Map<MediaSession.Token, MediaMetadata> METADATA = new WeakHashMap<>();
    /**
     * Filled only by the shadowed getSessionToken; dispatch looks sessions up here by the
     * controller's token.
     */
    private static final Map<MediaSession.Token, MediaSession> SESSIONS = new WeakHashMap<>();

    private HostMediaSessions() {
    }

    @Implements(MediaSession.class)
    public static class Session extends ShadowMediaSession {
        @RealObject
        private MediaSession session;

        @Implementation
        protected MediaSession.Token getSessionToken() {
            // The @Direct call runs the real MediaSession method rather than this shadow, which
            // avoids endless recursion.
            MediaSession.Token token = reflector(SessionReflector.class, session).getSessionToken();
            SESSIONS.put(token, session);
            return token;
        }

        @Implementation
        protected void setMetadata(MediaMetadata metadata) {
            reflector(SessionReflector.class, session).setMetadata(metadata);
            // session.getSessionToken() goes through the shadow above, so this call also records
            // the session in SESSIONS.
            METADATA.put(session.getSessionToken(), metadata);
            // Loops over a snapshot of the keys, so the map can change during a metadata callback
            // without breaking the loop.
            for (MediaController controller : CONTROLLERS.keySet().toArray(new MediaController[0])) {
                if (session.getSessionToken().equals(controller.getSessionToken())) {
                    // Sets the value the controller's getMetadata returns, then runs the callbacks
                    // registered on that controller.
                    shadowOf(controller).setMetadata(metadata);
                    shadowOf(controller).executeOnMetadataChanged(metadata);
                }
            }
        }
    }

    @Implements(MediaController.class)
    public static class Controller extends ShadowMediaController {
        @RealObject
        private MediaController controller;

        @Implementation
        @Override
        protected void __constructor__(Context context, MediaSession.Token token) {
            super.__constructor__(context, token);
            CONTROLLERS.put(controller, true);
            // Passes null when the session has published nothing yet.
            setMetadata(METADATA.get(token));
        }

        @Implementation
        protected boolean dispatchMediaButtonEvent(KeyEvent keyEvent) {
            // Wraps the key in an ACTION_MEDIA_BUTTON intent with EXTRA_KEY_EVENT, the argument
            // the session's dispatchMediaButton takes; returns false if the session is not known.
            return dispatch(controller, "dispatchMediaButton",
                    ClassParameter.from(Intent.class, new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, keyEvent)));
        }
    }

    @Implements(MediaController.TransportControls.class)
    public static class Controls {
        @RealObject
        private MediaController.TransportControls controls;

        @Implementation
        protected void play() {
            dispatch("dispatchPlay");
        }

        @Implementation
        protected void pause() {
            dispatch("dispatchPause");
        }

        @Implementation
        protected void stop() {
            dispatch("dispatchStop");
        }

        @Implementation
        protected void skipToNext() {
            dispatch("dispatchNext");
        }

        @Implementation
        protected void skipToPrevious() {
            dispatch("dispatchPrevious");
        }

        @Implementation
        protected void playFromMediaId(String mediaId, Bundle extras) {
            dispatch("dispatchPlayFromMediaId", ClassParameter.from(String.class, mediaId), ClassParameter.from(Bundle.class, extras));
        }

        @Implementation
        protected void playFromSearch(String query, Bundle extras) {
            dispatch("dispatchPlayFromSearch", ClassParameter.from(String.class, query), ClassParameter.from(Bundle.class, extras));
        }

        private void dispatch(String method, ClassParameter<?>... arguments) {
            // this$0 is the inner class's synthetic field that holds the enclosing
            // MediaController.
            HostMediaSessions.dispatch(ReflectionHelpers.getField(controls, "this$0"), method, arguments);
        }
    }

    /** Calls the session's dispatch method for a command of that controller, as the system does. */
    private static boolean dispatch(MediaController controller, String method, ClassParameter<?>... arguments) {
        MediaSession session = SESSIONS.get(controller.getSessionToken());
        if (session == null) {
            return false;
        }
        ClassParameter<?>[] all = new ClassParameter<?>[arguments.length + 1];
        // The session's dispatch methods take the caller's RemoteUserInfo first. For example,
        // play() sends one argument, while playFromMediaId sends three: RemoteUserInfo, String and
        // Bundle.
        all[0] = ClassParameter.from(MediaSessionManager.RemoteUserInfo.class,
                new MediaSessionManager.RemoteUserInfo(controller.getPackageName(), Process.myPid(), Process.myUid()));
        System.arraycopy(arguments, 0, all, 1, arguments.length);
        // The method is matched by name and by the exact parameter classes, so each ClassParameter
        // type must equal the session method's declared type.
        ReflectionHelpers.callInstanceMethod(session, method, all);
        return true;
    }

    @ForType(MediaSession.class)
    interface SessionReflector {
        @Direct
        void setMetadata(MediaMetadata metadata);

        @Direct
        MediaSession.Token getSessionToken();
    }
}
