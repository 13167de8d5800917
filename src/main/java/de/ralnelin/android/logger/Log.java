/*
 * Mirrors the static methods of android.util.Log and forwards each call only while LOG_ENABLED is
 * true. Otherwise nothing is printed and a neutral value is returned: 0 for the int methods, an
 * empty string for getStackTraceString, and false for isLoggable. The switch is one mutable static
 * field, so flipping it changes logging for all callers at once.
 */
package de.ralnelin.android.logger;

/**
 * Ersetzt die Android {@link android.util.Log} und lässt sich mit dem {@link #LOG_ENABLED} komplett ein-/ausschalten.
 */
@Deprecated
public final class Log {

    /**
     * Defaults to false, so every method is a no-op until something sets it.
     */
    public static boolean LOG_ENABLED;


    /**
     * Private constructor keeps the class static-only.
     */
    private Log() {
    }


    public static void printStacktrace( Throwable t ) {
        if ( LOG_ENABLED ) {
            // Error level with fixed tag "Log" and message "printStacktrace"; the throwable's
            // trace is attached.
            android.util.Log.e("Log", "printStacktrace", t);
        }
    }

    public static int d( String tag, String msg ) {
        return LOG_ENABLED ? android.util.Log.d(tag, msg) : 0;
    }

    public static int e( String tag, String msg ) {
        return LOG_ENABLED ? android.util.Log.e(tag, msg) : 0;
    }

    public static int e( String tag, String msg, Throwable tr ) {
        return LOG_ENABLED ? android.util.Log.e(tag, msg, tr) : 0;
    }

    public static String getStackTraceString( Throwable tr ) {
        // An empty string rather than null when disabled, so callers can concatenate the result
        // without a check.
        return (LOG_ENABLED) ? android.util.Log.getStackTraceString(tr) : "";
    }

    public static int i( String tag, String msg ) {
        return LOG_ENABLED ? android.util.Log.i(tag, msg) : 0;
    }

    public static int i( String tag, String msg, Throwable tr ) {
        return LOG_ENABLED ? android.util.Log.i(tag, msg, tr) : 0;
    }

    public static boolean isLoggable( String tag, int level ) {
        // Short-circuits, so android.util.Log.isLoggable is not consulted at all while disabled.
        return LOG_ENABLED && android.util.Log.isLoggable(tag, level);
    }

    public static int println( int priority, String tag, String msg ) {
        // priority is passed through unchanged, so callers use the android.util.Log level
        // constants.
        return LOG_ENABLED ? android.util.Log.println(priority, tag, msg) : 0;
    }

    public static int v( String tag, String msg ) {
        return LOG_ENABLED ? android.util.Log.v(tag, msg) : 0;
    }

    public static int v( String tag, String msg, Throwable tr ) {
        return LOG_ENABLED ? android.util.Log.v(tag, msg, tr) : 0;
    }

    public static int w( String tag, Throwable tr ) {
        return LOG_ENABLED ? android.util.Log.w(tag, tr) : 0;
    }

    public static int w( String tag, String msg, Throwable tr ) {
        return LOG_ENABLED ? android.util.Log.w(tag, msg, tr) : 0;
    }

    public static int w( String tag, String msg ) {
        return LOG_ENABLED ? android.util.Log.w(tag, msg) : 0;
    }

    public static int wtf( String tag, Throwable tr ) {
        return LOG_ENABLED ? android.util.Log.wtf(tag, tr) : 0;
    }

    public static int wtf( String tag, String msg ) {
        return LOG_ENABLED ? android.util.Log.wtf(tag, msg) : 0;
    }

    public static int wtf( String tag, String msg, Throwable tr ) {
        return LOG_ENABLED ? android.util.Log.wtf(tag, msg, tr) : 0;
    }
}
