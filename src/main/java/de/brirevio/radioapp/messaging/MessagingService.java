package de.brirevio.radioapp.messaging;

import android.util.Log;

import com.bosch.wdw.WDWPushHelper;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import de.brirevio.radioapp.internal.dagger.provider.AppComponentProvider;
import de.brirevio.radioapp.messaging.util.RemoteMessageExtensionKt;
import de.brirevio.radioapp.settings.model.AppSettings;

import javax.inject.Inject;

/**
 * Receives the Firebase Cloud Messaging pushes and token refreshes. Started by Firebase only on
 * the Google services graph.
 */
public class MessagingService extends FirebaseMessagingService {
    private static final String TAG = "MessagingService";

    @Inject
    AppSettings appSettings;

    @Override
    public void onCreate() {
        super.onCreate();
        ((AppComponentProvider) getApplication()).getAppComponent().inject(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "Push: " + RemoteMessageExtensionKt.title(remoteMessage, null)
                + ", link: " + RemoteMessageExtensionKt.deepLink(remoteMessage));
    }

    @Override
    public void onNewToken(String token) {
        // Only the event is logged; the token value is kept out of the log.
        Log.d(TAG, "Refreshed token");
        WDWPushHelper.notifyToken(this);
    }
}
