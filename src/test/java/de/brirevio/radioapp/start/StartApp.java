package de.brirevio.radioapp.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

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
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import de.brirevio.radioapp.RadioApplicationStartTest;
import standin.backend.BackendServer;

/**
 * The start command (README, "Start"): runs the app's launcher activity in Robolectric, the host here, with the
 * stand-in back end serving on 127.0.0.1, for -Dseconds (default 15); prints the app's log and saves a picture of
 * the screen to target/screen-phone.png or target/screen-tv.png. Not a test: surefire runs it only when named.
 *   mvn -B test -Dtest='StartApp#phone' [-Dseconds=30] [-DplayServices=true] [-Dwdw.warning=WWDInFront]
 *   mvn -B test -Dtest='StartApp#tv'
 * -DplayServices=true makes the host report Google Play services present, so the app takes its Firebase graph
 * (whose push messaging takes the app's topic subscriptions without a server); without it the host has none and the
 * app takes its HTTP graph. The TV host's UI mode is television.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {StartApp.PlayServicesOnHost.class, RadioApplicationStartTest.MessagingOnHost.class},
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
        run("de.brirevio.radioapp.tv.TVActivity", Intent.CATEGORY_LEANBACK_LAUNCHER, "tv");
    }

    private void run(String launcher, String category, String name) throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(category);
        Activity activity = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), intent)
                .setup().get();
        long end = System.currentTimeMillis() + Long.getLong("seconds", 15) * 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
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
