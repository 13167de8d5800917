/*
 * Handles push messages and token refreshes from Firebase Cloud Messaging. Each push first goes
 * out as a local broadcast. Only when no receiver takes it does showNotification build a system
 * notification, with a picture downloaded from the push if one loads. AppSettings, injected in
 * onCreate, keeps a running notification number that serves as both notification id and
 * PendingIntent request code. Token refreshes go to WDWPushHelper.
 */
package de.brirevio.radioapp.messaging;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bosch.wdw.WDWPushHelper;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.internal.dagger.provider.AppComponentProvider;
import de.brirevio.radioapp.messaging.util.RemoteMessageExtensionKt;
import de.brirevio.radioapp.presentation.view.activity.MainActivity;
import de.brirevio.radioapp.settings.model.AppSettings;

import java.io.InputStream;
import java.net.URL;

import javax.inject.Inject;

/**
 * Receives the Firebase Cloud Messaging pushes and token refreshes. Started by Firebase only on
 * the Google services graph.
 */
public class MessagingService extends FirebaseMessagingService {
    private static final String TAG = "MessagingService";
    private static final String ACTION_PUSH_NOTIFICATION = "de.brirevio.radioapp.messaging:pushnotification";
    private static final String NOTIFICATION_CHANNEL_ID = "push";

    @Inject
    AppSettings appSettings;

    @Override
    public void onCreate() {
        // Injection has to follow super.onCreate and happen before any message arrives, because
        // showNotification reads appSettings.
        super.onCreate();
        ((AppComponentProvider) getApplication()).getAppComponent().inject(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String title = RemoteMessageExtensionKt.title(remoteMessage, getString(R.string.app_name));
        String body = RemoteMessageExtensionKt.body(remoteMessage, "");
        String link = RemoteMessageExtensionKt.deepLink(remoteMessage);
        Log.d(TAG, "Push: " + title + ", link: " + link);

        // With the app in front its snackbar presenter receives the push; otherwise it becomes a notification.
        Intent push = new Intent(ACTION_PUSH_NOTIFICATION).putExtra("message", body).putExtra("link", link);
        // sendBroadcast reports whether any registered receiver matched the action. A false result
        // leads to the notification path.
        if (!LocalBroadcastManager.getInstance(this).sendBroadcast(push)) {
            showNotification(title, body, RemoteMessageExtensionKt.imageUri(remoteMessage), link);
        }
    }

    private void showNotification(String title, String body, String image, String link) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26 on. Creating a channel with an existing id
        // again does no harm, so this runs on every push.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    getString(R.string.push_notification_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Incremented and saved before use, so two pushes get ids such as 5 and 6 instead of the
        // second replacing the first. With FLAG_UPDATE_CURRENT, a shared request code would also
        // give the older notification the newer deep link.
        int number = appSettings.getNotificationNumber() + 1;
        appSettings.setNotificationNumber(number);

        Intent open = new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (link != null) {
            open.putExtra(MainActivity.EXTRA_DEEP_LINK, link);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_notification)
                .setColor(ContextCompat.getColor(this, R.color.notification_color))
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(this, number, open, PendingIntent.FLAG_UPDATE_CURRENT));
        Bitmap picture = picture(image);
        // A null picture keeps the BigTextStyle set above. Otherwise BigPictureStyle replaces it.
        if (picture != null) {
            builder.setLargeIcon(picture).setStyle(new NotificationCompat.BigPictureStyle().bigPicture(picture));
        }
        notificationManager.notify(number, builder.build());
    }

    /** The push's image (Firebase calls onMessageReceived off the main thread), or null. */
    private static Bitmap picture(String image) {
        if (image == null || image.isEmpty()) {
            return null;
        }
        // try-with-resources closes the stream whether decoding succeeds or fails. decodeStream
        // returns null for data it cannot decode.
        try (InputStream in = new URL(image).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            // Any exception, such as a malformed URL or a network error, turns into no picture, so
            // the notification is still shown.
            Log.w(TAG, "Push image not loaded: " + image, e);
            return null;
        }
    }

    @Override
    public void onNewToken(String token) {
        // Only the event is logged; the token value is kept out of the log.
        Log.d(TAG, "Refreshed token");
        WDWPushHelper.notifyToken(this);
    }
}
