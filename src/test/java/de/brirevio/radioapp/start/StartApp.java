package de.brirevio.radioapp.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.messaging.RemoteMessage;

import androidx.test.platform.app.InstrumentationRegistry;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.brirevio.radioapp.RadioApplicationStartTest;
import de.brirevio.radioapp.messaging.MessagingService;
import standin.backend.BackendServer;

/**
 * The start command (README, "Start"): runs the app's launcher activity in Robolectric, the host here, with the
 * stand-in back end serving on 127.0.0.1, for -Dseconds (default 15); prints the app's log and saves a picture of
 * the screen to target/screen-phone.png or target/screen-tv.png. Not a test: surefire runs it only when named.
 *   mvn -B test -Dtest='StartApp#phone' [-Dseconds=30] [-DplayServices=true] [-Dwdw.warning=WWDInFront]
 *       [-Dlink=play:lovesongs] [-Dtaps="Main Radio,Stop"] [-Dpause=5]
 *       [-Dpermissions=grant] [-Dpush=news:]
 *   mvn -B test -Dtest='StartApp#tv' [-Dkeys=DPAD_DOWN,DPAD_CENTER,BACK]
 * -DplayServices=true makes the host report Google Play services present, so the app takes its Firebase graph
 * (whose push messaging takes the app's topic subscriptions without a server); without it the host has none and the
 * app takes its HTTP graph. The TV host's UI mode is television. The host runs the services the app starts
 * (ServiceHost) and loads the pages of web views (WebViewOnHost). A user's hand: -Dlink hands that app link to the
 * launcher as the intent's "link" extra, as a push notification's tap does; -Dtaps clicks, in order, the view that shows each text or has it as content description
 * (or its nearest clickable parent), -Dpause seconds apart (default 5), saving a picture after each
 * (target/screen-<name>-<n>.png). -Dpermissions=grant (or deny) answers the app's permission requests as the user
 * would (without it they stay unanswered). -Dkeys presses, in order, a remote's keys (KeyEvent names without
 * KEYCODE_) on the activity on top, the same pause apart, with a picture after each. -Dpush (Firebase graph) then hands
 * the app one push with that link (push(), as the Firebase host delivers it) and saves a picture
 * (target/screen-<name>-push.png); the taps come last. The activities the app starts (e.g. a warning screen) are
 * hosted over the launcher (ActivityHost); each gets a picture of its own at the end
 * (target/screen-<name>-<Activity>.png).
 * A tap "<hint>=<text>" types the text into the field that shows that hint. The host's gallery and camera answer the
 * app's picture requests (HostPictures).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {StartApp.PlayServicesOnHost.class, RadioApplicationStartTest.MessagingOnHost.class, WebViewOnHost.class},
        instrumentedPackages = {"com.google.android.gms.common", "com.google.firebase.messaging"})
public class StartApp {

    /** The host's Play services: present only when the start command asks for them. */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServicesOnHost {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return Boolean.getBoolean("playServices") ? ConnectionResult.SUCCESS : ConnectionResult.SERVICE_MISSING;
        }
    }

    @BeforeClass
    public static void startBackEnd() throws Exception {
        ShadowLog.stream = System.out;
        BackendServer.start(BackendServer.DEFAULT_PORT, new File("stubs/backend"));
    }

    @AfterClass
    public static void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void phone() throws Exception {
        run("de.brirevio.radioapp.presentation.view.activity.MainActivity", Intent.CATEGORY_LAUNCHER, "phone");
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television")
    public void tv() throws Exception {
        UiModeManager uiMode = (UiModeManager) RuntimeEnvironment.getApplication().getSystemService(Context.UI_MODE_SERVICE);
        shadowOf(uiMode).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);  // a TV has no touch screen
        run("de.brirevio.radioapp.tv.TVActivity", Intent.CATEGORY_LEANBACK_LAUNCHER, "tv");
    }

    private void run(String launcher, String category, String name) throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(category);
        String link = System.getProperty("link");
        if (link != null) {
            intent.putExtra("link", link);  // MainActivity.EXTRA_DEEP_LINK, as a push notification's tap hands it
        }
        Activity activity = ActivityHost.launch(Class.forName(launcher).asSubclass(Activity.class), intent);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));  // plays any sound
        List<Activity> started = new ArrayList<>();
        pass(activity, started, Long.getLong("seconds", 15) * 1000);
        int n = 0;
        String keys = System.getProperty("keys", "");
        for (String key : keys.isEmpty() ? new String[0] : keys.split(",")) {
            ActivityHost.press(key.trim());
            pass(activity, started, Long.getLong("pause", 5) * 1000);
            save(ActivityHost.top(), name + "-" + ++n);
        }
        if (System.getProperty("push") != null) {
            push(System.getProperty("push"));
            pass(activity, started, Long.getLong("pause", 5) * 1000);
            save(activity, name + "-push");
        }
        String taps = System.getProperty("taps", "");
        for (String text : taps.isEmpty() ? new String[0] : taps.split(",")) {
            TextView field = text.contains("=") ? field(text.substring(0, text.indexOf('=')).trim()) : null;
            View view = field != null ? null : find(text.trim());
            if (field != null) {
                System.out.println("Type: \"" + text + "\" into " + field);
                field.setText(text.substring(text.indexOf('=') + 1));
            } else if (view == null) {
                System.out.println("Tap: nothing shows \"" + text + "\"");
            } else {
                System.out.println("Tap: \"" + text + "\" on " + view);
                view.performClick();
            }
            pass(activity, started, Long.getLong("pause", 5) * 1000);
            save(activity, name + "-" + ++n);
        }
        save(activity, name);
        for (Activity shown : started) {
            if (!shown.isFinishing()) {
                save(shown, name + "-" + shown.getClass().getSimpleName());
            }
        }
        ServiceHost.stopAll();
    }

    /** Lets the time pass (ServiceHost.run), answering permission requests and starting the app's activities. */
    private static void pass(Activity launcher, List<Activity> started, long millis) throws Exception {
        String answer = System.getProperty("permissions");
        for (long done = 0; done < millis; done += 100) {
            ServiceHost.run(100);
            if (answer != null) {
                answerPermissions(launcher, answer.equals("grant"));
            }
            Activity top = ActivityHost.top();
            if (top != launcher && !started.contains(top)) {
                started.add(top);
            }
        }
    }

    /**
     * The Firebase host's part: hands the app's messaging service one push with the link (title and body fixed), on a
     * worker thread as Firebase does; prints and returns the notifications it posted.
     */
    public static List<Notification> push(String link) throws Exception {
        Bundle data = new Bundle();
        data.putString("title", "Radio news");
        data.putString("body", "A message from the studio");
        data.putString("link", link);
        MessagingService service = Robolectric.buildService(MessagingService.class).create().get();
        Thread worker = new Thread(() -> service.onMessageReceived(new RemoteMessage(data)));
        worker.start();
        worker.join();
        ServiceHost.idle(500);
        NotificationManager notifications = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification shown : shadowOf(notifications).getAllNotifications()) {
            System.out.println("Host: notification \"" + shown.extras.get(Notification.EXTRA_TITLE) + "\", "
                    + shadowOf(shown.contentIntent).getSavedIntent());
        }
        return shadowOf(notifications).getAllNotifications();
    }

    private static ShadowActivity.PermissionsRequest answered;

    /** The user's answer to the activity's last permission request, if not yet answered: all granted or denied. */
    public static void answerPermissions(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null || request == answered) {
            return;
        }
        answered = request;
        int[] results = new int[request.requestedPermissions.length];
        if (grant) {
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        } else {
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        System.out.println("Host: permissions " + Arrays.toString(request.requestedPermissions) + (grant ? " granted" : " denied"));
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /**
     * The clickable view that shows the text or has it as content description, in the topmost window first; where
     * nothing shows the text, the lists are scrolled through, as a user looks for it.
     */
    public static View find(String text) {
        View view = findShown(text), plain = findShown(text, true);  // plain: the text itself, where nothing clickable holds it
        List<RecyclerView> lists = new ArrayList<>();
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            lists(root, lists);
        }
        for (RecyclerView list : lists) {
            int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            for (int p = 0; view == null && plain == null && p < count; p++) {
                list.scrollToPosition(p);
                ServiceHost.idle(50);
                view = findShown(text);
            }
        }
        return view != null ? view : plain;
    }

    /** The text field that shows the hint (its own or its TextInputLayout's), in the topmost window first. */
    private static TextView field(String hint) {
        List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = roots.size() - 1; i >= 0; i--) {
            TextView found = field(roots.get(i), hint);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static TextView field(View view, String hint) {
        CharSequence shown = view instanceof TextInputLayout ? ((TextInputLayout) view).getHint()
                : view instanceof EditText ? ((EditText) view).getHint() : null;
        if (view.isShown() && shown != null && hint.equalsIgnoreCase(shown.toString().trim())) {
            return view instanceof TextInputLayout ? ((TextInputLayout) view).getEditText() : (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = field(((ViewGroup) view).getChildAt(i), hint);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void lists(View view, List<RecyclerView> lists) {
        if (view instanceof RecyclerView && view.isShown()) {
            lists.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), lists);
            }
        }
    }

    private static View findShown(String text) {
        return findShown(text, false);
    }

    private static View findShown(String text, boolean anyView) {
        List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = find(roots.get(i), text, null, anyView);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The nearest clickable view at or above a view that shows the text; clickable: the nearest one above view. */
    private static View find(View view, String text, View clickable, boolean anyView) {
        if (!view.isShown()) {
            return null;
        }
        clickable = view.isClickable() ? view : clickable;
        CharSequence shown = view instanceof TextView ? ((TextView) view).getText() : null;
        if ((clickable != null || anyView) && ((shown != null && text.equalsIgnoreCase(shown.toString().trim()))
                || (view.getContentDescription() != null && text.equalsIgnoreCase(view.getContentDescription().toString())))) {
            return clickable != null ? clickable : view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, clickable, anyView);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void save(Activity activity, String name) throws Exception {
        View screen = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        File file = new File("target/screen-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + file.getAbsolutePath());
    }
}
