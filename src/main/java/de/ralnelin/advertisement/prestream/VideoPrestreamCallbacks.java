/*
 * Reports the end state of a video prestream as local broadcasts, with one action each for
 * complete, error and abort. Senders call the static on* methods, and receivers register with
 * createIntentFilter, which covers all three actions. Broadcasts are delivered synchronously
 * through the application-wide LocalBroadcastManager, so matching receivers run before the on*
 * call returns.
 */
package de.ralnelin.advertisement.prestream;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import de.ralnelin.android.logger.Log;

public class VideoPrestreamCallbacks {
    private static final String TAG = "VideoPrestreamCallbacks";

    /**
     * Senders and createIntentFilter both read these fields, which keeps the sent actions and the
     * filtered actions matching.
     */
    public static String ACTION_PRESTREAM_COMPLETE = "videoPrestreamComplete";
    public static String ACTION_PRESTREAM_ERROR = "videoPrestreamError";
    public static String ACTION_PRESTREAM_ABORT = "videoPrestreamAbort";


    public static IntentFilter createIntentFilter(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_PRESTREAM_COMPLETE);
        intentFilter.addAction(ACTION_PRESTREAM_ERROR);
        intentFilter.addAction(ACTION_PRESTREAM_ABORT);
        return intentFilter;
    }

    private static void sendBroadcast(Context context, Intent intent){
        final Context applicationContext = context.getApplicationContext();
        LocalBroadcastManager localBroadcastManager =
                LocalBroadcastManager.getInstance(applicationContext);
        // sendBroadcastSync runs the matching receivers on the calling thread before it returns,
        // so the sender's state must already be ready for their reaction.
        localBroadcastManager.sendBroadcastSync(intent);
    }

    public static void onComplete(final Context context){
        // A null context is logged and the event is dropped, so no receiver learns of the outcome.
        if(context == null){
            Log.e(TAG, "VideoPrestreamCallback onComplete with null context");
            return;
        }
        Intent intent = new Intent(ACTION_PRESTREAM_COMPLETE);
        sendBroadcast(context, intent);
    }

    public static void onError(final Context context){
        if(context == null){
            Log.e(TAG, "VideoPrestreamCallback onError with null context");
            return;
        }
        Intent intent = new Intent(ACTION_PRESTREAM_ERROR);
        sendBroadcast(context, intent);
    }

    public static void onAbort(final Context context){
        if(context == null){
            Log.e(TAG, "VideoPrestreamCallback onError with null context");
            return;
        }
        Intent intent = new Intent(ACTION_PRESTREAM_ABORT);
        sendBroadcast(context, intent);
    }

}
