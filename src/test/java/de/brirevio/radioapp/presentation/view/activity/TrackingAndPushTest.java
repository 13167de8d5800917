/*
 * Runs MainActivity on the Firebase graph with Play Services, messaging and Analytics shadowed. It
 * checks, through captured logs and recorded events, which trackers see each screen, which URL the
 * player is given, and how pushes show. The launch, await and shown helpers come from
 * ContentScreensTest. logged searches every ShadowLog message, and lastIntercepted pulls out the
 * text inside the last "intercepted=[...]" message. The settings switches turn trackers off
 * through the screen, and a deep link to news then shows which trackers still receive a screen.
 */
package de.brirevio.radioapp.presentation.view.activity;

import static de.brirevio.radioapp.presentation.view.activity.ContentScreensTest.await;
import static de.brirevio.radioapp.presentation.view.activity.ContentScreensTest.launch;
import static de.brirevio.radioapp.presentation.view.activity.ContentScreensTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.os.Bundle;

import android.view.View;
import android.widget.Checkable;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import de.brirevio.radioapp.RadioApplicationStartTest;
import de.brirevio.radioapp.RadioApplicationStartTest.MessagingOnHost;
import de.brirevio.radioapp.presentation.view.fragment.NewsAndPromotionsListFragment;
import de.brirevio.radioapp.presentation.view.fragment.PlaylistDetailFragment;
import de.brirevio.radioapp.settings.model.AppSettings;
import de.brirevio.radioapp.start.ServiceHost;
import de.brirevio.radioapp.start.StartApp;
import de.brirevio.radioapp.wdw.OnGoingActivity;
import de.ralnelin.crashlytics.CrashReportingController;
import standin.backend.BackendServer;

/**
 * Tracking, push messages and crash reporting in the phone app on its Firebase graph: the trackers that the settings
 * enable get the screens, the player gets the decorated stream URL, a push shows as snackbar or notification.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RadioApplicationStartTest.PlayServicesPresent.class, MessagingOnHost.class,
        TrackingAndPushTest.AnalyticsOnHost.class}, instrumentedPackages = {"com.google.android.gms.common",
        "com.google.firebase.messaging", "com.google.firebase.analytics"})
public class TrackingAndPushTest {

    /** Firebase Analytics on the host, which uploads nothing: the events that reach it. */
    @Implements(FirebaseAnalytics.class)
    public static class AnalyticsOnHost {
        /**
         * Static, so it outlives a single test; each test that counts events clears it first.
         */
        static final List<String> EVENTS = new ArrayList<>();

        @Implementation
        protected void logEvent(String name, Bundle params) {
            // Each event is stored as its name, followed by a space and the bundle's screenName
            // when params exist; logEvent("screen", {screenName: "settings"}) stores "screen
            // settings", and a null bundle stores just the name.
            EVENTS.add(name + (params == null ? "" : " " + params.getString("screenName")));
        }
    }

    @BeforeClass
    public static void startBackEnd() throws Exception {
        BackendServer.start(BackendServer.DEFAULT_PORT, new File("stubs/backend"));
    }

    @AfterClass
    public static void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void aScreenReachesTheEnabledTrackersOnlyAndCrashReportingFollowsItsSwitch() throws Exception {
        AnalyticsOnHost.EVENTS.clear();
        // The settings: link opens the settings screen, and the await waits until its
        // crash-reports row is on screen.
        ActivityController<MainActivity> controller = launch("settings:");
        await(() -> StartApp.find("Crash reports") != null);
        assertTrue(logged("IOLViewEvent(Appeared, settings"));
        assertTrue(logged("trackPageView(settings"));
        assertTrue(AnalyticsOnHost.EVENTS.contains("screen settings"));
        assertTrue(CrashReportingController.INSTANCE.getEnabled());

        // Each of the three switches starts checked and one click turns it off; the 200 ms of idle
        // time lets each change apply before the next click.
        for (String name : new String[] {"SZM measurement", "Google Analytics", "Crash reports"}) {
            View toggle = StartApp.find(name);
            assertTrue(((Checkable) toggle).isChecked());
            toggle.performClick();
            ServiceHost.idle(200);
        }
        // The crash-reports switch changes the crash reporting controller's own flag, not only the
        // stored setting.
        assertFalse(CrashReportingController.INSTANCE.getEnabled());

        AnalyticsOnHost.EVENTS.clear();
        // Clearing logs and events here keeps the entries from the settings screen from matching
        // the news checks.
        ShadowLog.clear();
        // Pausing, delivering a new intent with the deep link and resuming is how the running app
        // is made to open a second screen with the switches off.
        controller.pause().newIntent(new Intent(Intent.ACTION_MAIN).putExtra(MainActivity.EXTRA_DEEP_LINK, "news:")).resume();
        await(() -> shown(controller.get()) instanceof NewsAndPromotionsListFragment);
        assertTrue(logged("trackPageView(news"));  // Krux and the logging tracker still take it
        assertFalse(logged("IOLViewEvent(Appeared, news"));
        // With the Google Analytics switch off, no event reaches Firebase Analytics at all.
        assertTrue(AnalyticsOnHost.EVENTS.isEmpty());
    }

    @Test
    public void screensAreStillTrackedAfterTheInfoScreenCloses() throws Exception {
        ActivityController<MainActivity> controller = launch("settings:");
        await(() -> StartApp.find("Crash reports") != null);
        // MainActivity stays open while the other activity runs through its whole life, and the
        // news screen afterwards must still reach Analytics.
        Robolectric.buildActivity(OnGoingActivity.class).setup().pause().stop().destroy();  // the first start's info screen
        AnalyticsOnHost.EVENTS.clear();
        controller.pause().newIntent(new Intent(Intent.ACTION_MAIN).putExtra(MainActivity.EXTRA_DEEP_LINK, "news:")).resume();
        await(() -> shown(controller.get()) instanceof NewsAndPromotionsListFragment);
        assertTrue(AnalyticsOnHost.EVENTS.contains("screen news"));
    }

    @Test
    public void thePlayerGetsTheStreamUrlWithUsidAndConsentAndReceiveAllFollowsItsSetting() throws Exception {
        launch(null);
        await(() -> StartApp.find("Main Radio") != null);
        // The receive-all topic is subscribed at start while the setting keeps its default.
        assertTrue(MessagingOnHost.TOPICS.contains("receiveall"));
        StartApp.find("Main Radio").performClick();
        // The && means lastIntercepted runs only once a matching log exists, since it fails an
        // assertion when there is none.
        await(() -> logged("intercepted=[") && lastIntercepted().contains("aw_0_req.gdpr=true"));
        // The pattern requires an audio storage path followed by usid, the consent flag and kuid
        // in this order; the URL itself serves as the failure message.
        assertTrue(lastIntercepted(), lastIntercepted().matches(".*/storage/audio/.*[?&]usid=[^&]+&aw_0_req\\.gdpr=true&aw_0_1st\\.kuid=.*"));

        // No idle time passes before the check, so the topic has to be dropped within the setter
        // call itself.
        new AppSettings(RuntimeEnvironment.getApplication()).setPushReceiveAll(false);
        assertFalse(MessagingOnHost.TOPICS.contains("receiveall"));
    }

    @Test
    @Config(instrumentedPackages = "sandbox.push")  // its own sandbox: no other test's activity receives the push
    public void aPushShowsTheSnackbarInFrontWhoseClickOpensTheLinkAndANotificationInTheBackground() throws Exception {
        ActivityController<MainActivity> controller = launch(null);
        await(() -> StartApp.find("Main Radio") != null);
        // While the activity is in front, the push shows as a snackbar, and clicking its text has
        // to open the news screen.
        StartApp.push("news:");
        StartApp.find("A message from the studio").performClick();
        ServiceHost.idle(500);
        assertTrue(shown(controller.get()) instanceof NewsAndPromotionsListFragment);

        // Stopping the activity sends the app to the background, so the next push must become a
        // notification; push returns the posted notifications and the first one is checked.
        controller.pause().stop();
        Notification notification = StartApp.push("playlist:mainradio").get(0);
        assertEquals("Radio news", notification.extras.getString(Notification.EXTRA_TITLE));
        // The intent saved in the notification's PendingIntent shows where a tap leads:
        // MainActivity, with the link in EXTRA_DEEP_LINK.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("playlist:mainradio", tap.getStringExtra(MainActivity.EXTRA_DEEP_LINK));

        controller.newIntent(tap).restart().resume();  // the tap brings the app to the front with the link
        await(() -> shown(controller.get()) instanceof PlaylistDetailFragment);
    }

    private static boolean logged(String text) {
        // Matches a substring in every captured message, whatever its tag.
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(text));
    }

    private static String lastIntercepted() {
        String last = null;
        for (ShadowLog.LogItem log : ShadowLog.getLogs()) {
            if (log.msg.contains("intercepted=[")) {
                // 13 is the length of "intercepted=[", so the text starts after the bracket and
                // drops the message's last character; "a intercepted=[u]" gives "u". A later match
                // replaces an earlier one.
                last = log.msg.substring(log.msg.indexOf("intercepted=[") + 13, log.msg.length() - 1);
            }
        }
        assertNotNull(last);
        return last;
    }
}
