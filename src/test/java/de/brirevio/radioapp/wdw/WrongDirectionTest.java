/*
 * Works the phone app's settings screen under Robolectric against BackendServer, which serves
 * stubs/backend and stores the requests it receives in a temporary directory, switching the
 * warning on and off by tapping labels as they appear. Each test opens the settings screen through
 * settingsScreen and answers the dialogs with tap, which clicks the view found by its text and
 * gives the host 500 ms. Whether monitoring runs is read from the service's presence in
 * ServiceHost and from the toolbar icon's activated state. After each test the host's services are
 * stopped and WorkManager's delegate cleared, so the next test's app can initialise it again.
 */
package de.brirevio.radioapp.wdw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.Checkable;

import androidx.viewpager.widget.ViewPager;
import androidx.work.impl.WorkManagerImpl;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.presentation.view.activity.MainActivity;
import de.brirevio.radioapp.start.ServiceHost;
import de.brirevio.radioapp.start.StartApp;
import standin.backend.BackendServer;

/**
 * The wrong-way-driver warning, switched in the settings screen as a user does it: consent, the location
 * permission, the monitoring service, the toolbar icon, the upload of collected data, a warning event.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.bosch.wdw") // a sandbox of its own: WorkManager initialises once a process
public class WrongDirectionTest {
    /**
     * The switch's label on the settings screen; the switch is always looked up by this text.
     */
    private static final String SWITCH = "Wrong-way driver warning";
    /**
     * Where BackendServer stores the requests it receives; the upload check looks in its wdw
     * subfolder.
     */
    private static File received;

    @BeforeClass
    public static void startBackEnd() throws Exception {
        // A fresh temporary directory for each run, so files from an earlier run cannot satisfy
        // the upload check.
        received = Files.createTempDirectory("wdw-received").toFile();
        BackendServer.start(BackendServer.DEFAULT_PORT, new File("stubs/backend"), received);
    }

    @AfterClass
    public static void stopBackEnd() {
        BackendServer.stop();
    }

    @After
    public void nextApp() {
        // A service left running by one test must not be found by ServiceHost.get in the next.
        ServiceHost.stopAll();
        WorkManagerImpl.setDelegate(null); // the next test's app initialises it again
    }

    @Test
    public void consentAndPermissionStartMonitoringWithUploadAndSwitchingOffStopsIt() throws Exception {
        // Switch, consent dialog and a following OK dialog come before the permission answer; tap
        // asserts that each label is present, so the order of dialogs is checked too.
        MainActivity activity = settings();
        tap(SWITCH);
        tap("Accept");
        tap("OK");
        StartApp.answerPermissions(activity, true);
        ServiceHost.idle(500);
        WrongDirectionService service = ServiceHost.get(WrongDirectionService.class);
        assertNotNull(service);
        assertEquals(WrongDirectionService.NOTIFICATION_ID, shadowOf(service).getLastForegroundNotificationId());
        // The toolbar icon is activated while monitoring runs.
        assertTrue(activity.findViewById(R.id.main_bosch_sdk_icon).isActivated());
        File[] uploads = null;
        // Waits up to 50 times 100 ms for the first upload; if none arrives uploads stays null or
        // empty and uploads[0] fails the test.
        for (int i = 0; i < 50 && (uploads == null || uploads.length == 0); i++) {
            ServiceHost.run(100);
            uploads = new File(received, "wdw").listFiles();
        }
        String body = new String(Files.readAllBytes(new File(uploads[0], "body.json").toPath()));
        // The body is the assertion message, so a failure shows what was sent.
        assertTrue(body, body.contains("\"fleetId\":\"radioapp\""));

        // A second tap on the switch must stop the service and clear the icon within tap's 500 ms.
        tap(SWITCH);
        assertNull(ServiceHost.get(WrongDirectionService.class));
        assertFalse(activity.findViewById(R.id.main_bosch_sdk_icon).isActivated());
    }

    @Test
    public void decliningConsentOrPermissionOrLocationLeavesItOff() throws Exception {
        MainActivity activity = settings();
        tap(SWITCH);
        // Declining consent leaves neither a service nor an activated icon.
        tap("Decline");
        assertNoMonitoring(activity);

        // turnOn is used because the switch may still show on after an attempt that did not start
        // monitoring.
        turnOn();
        tap("Accept");
        tap("OK");
        // Denied location permission also leaves monitoring off.
        StartApp.answerPermissions(activity, false);
        ServiceHost.idle(500);
        assertNoMonitoring(activity);

        // Location off on the device: the SDK reports it and the app offers the location settings.
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        // Only OK is tapped before the permission answer this round, with no consent dialog, since
        // consent was accepted in the round before.
        turnOn();
        tap("OK");
        StartApp.answerPermissions(activity, true);
        ServiceHost.idle(500);
        // The offered button starts the system location settings, and monitoring must still be
        // off.
        tap("Location settings");
        assertNoMonitoring(activity);
        // With null, lastStarted takes the first intent the host hands back, whichever activity it
        // targets.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, lastStarted(null).getAction());
    }

    @Test
    public void aWarningEventOpensTheWarningScreenWithItsPagesAndTheNotificationClosesIt() throws Exception {
        // The property sets the warning type that the warning intent must then carry; it is
        // cleared in finally so no other test sees it, even when a tap fails.
        System.setProperty("wdw.warning", "WWDInFront");
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every media source reports a length of 1000 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0)); // the host plays
        // Each created player's shadow is recorded, so players.get(0) is the first player created,
        // checked below as the alarm sound.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        try {
            // Permissions are granted up front, so after Accept no permission answer is needed.
            shadowOf(RuntimeEnvironment.getApplication())
                    .grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
            settings();
            tap(SWITCH);
            tap("Accept");
        } finally {
            System.clearProperty("wdw.warning");
        }
        Intent warning = lastStarted(WarningActivity.class);
        assertEquals("WWDInFront", warning.getStringExtra(WarningActivity.EXTRA_WARNING_TYPE));
        // The host does not launch the started intent by itself, so the warning activity is built
        // from it here.
        WarningActivity screen = Robolectric.buildActivity(WarningActivity.class, warning).setup().get();
        ViewPager pager = screen.findViewById(R.id.pager);
        // Three pages; after 10.5 s of idling the pager must have moved from index 0 to index 1.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState()); // the alarm sound
        ServiceHost.idle(10_500);
        assertEquals(1, pager.getCurrentItem());

        // The notification's close action turns the warning off.
        shadowOf(ServiceHost.get(WrongDirectionService.class)).getLastForegroundNotification().actions[0].actionIntent.send();
        ServiceHost.idle(500);
        assertNull(ServiceHost.get(WrongDirectionService.class));
    }

    @Test
    public void theInfoScreenOpensOnceAtTheFirstStartAndFromTheSettingsButton() throws Exception {
        settings();
        // The info activity is started by itself at the first start.
        assertNotNull(lastStarted(OnGoingActivity.class));
        // The row's label is text from the server, so the row is found through it and its end icon
        // is clicked.
        View row = (View) StartApp.find("Show the warning over other apps").getParent(); // the server's text
        row.findViewById(R.id.drawableEnd).performClick();
        ServiceHost.idle(500);
        assertNotNull(lastStarted(OnGoingActivity.class));
    }

    @Test
    public void monitoringGoesOnWhenTheScreenTurns() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // The controller is kept so recreate can take the same activity through a configuration
        // change.
        ActivityController<MainActivity> screen = settingsScreen();
        tap(SWITCH);
        tap("Accept");
        assertNotNull(ServiceHost.get(WrongDirectionService.class));
        // recreate destroys and rebuilds the activity; the service must survive and the new
        // activity's icon must show active.
        screen.recreate();
        ServiceHost.idle(500);
        assertNotNull(ServiceHost.get(WrongDirectionService.class));
        assertTrue(screen.get().findViewById(R.id.main_bosch_sdk_icon).isActivated());
    }

    private static MainActivity settings() throws Exception {
        return settingsScreen().get();
    }

    /** The phone app opened on the settings screen, as StartApp's -Dlink=settings: does. */
    private static ActivityController<MainActivity> settingsScreen() throws Exception {
        // The link extra settings: opens the settings screen; setup takes the activity through to
        // resumed.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).putExtra("link", "settings:")).setup();
        // Polls up to 100 times 100 ms until the switch's label can be found on screen.
        for (int i = 0; i < 100 && StartApp.find(SWITCH) == null; i++) {
            ServiceHost.run(100);
        }
        return screen;
    }

    private static void tap(String text) {
        View view = StartApp.find(text);
        // The label is the failure message, naming the text that was missing.
        assertNotNull(text, view);
        view.performClick();
        ServiceHost.idle(500);
    }

    /** Taps the switch on, also where it still shows on while the warning went off. */
    private static void turnOn() {
        // If the switch still shows on, one tap turns it off first, so the second tap really turns
        // it on.
        if (((Checkable) StartApp.find(SWITCH)).isChecked()) {
            tap(SWITCH);
        }
        tap(SWITCH);
    }

    private static void assertNoMonitoring(MainActivity activity) {
        assertNull(ServiceHost.get(WrongDirectionService.class));
        assertFalse(activity.findViewById(R.id.main_bosch_sdk_icon).isActivated());
    }

    /** The last activity intent the app started (of that activity, if given); the host hands the latest first. */
    private static Intent lastStarted(Class<?> activity) {
        Application app = RuntimeEnvironment.getApplication();
        // getNextStartedActivity removes each intent it returns, so intents skipped here are gone
        // for later calls.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (activity == null || next.getComponent() != null
                    && Objects.equals(next.getComponent().getClassName(), activity.getName())) {
                return next;
            }
        }
        // Thrown both when nothing was started and when no started intent names that class.
        throw new AssertionError("no activity started");
    }
}
