/*
 * Checks the ads that MainActivity shows, using the ad config that the back end serves at its ads
 * resource. The back end starts once for the class from stubs/backend, and afterwards the hosted
 * services and the back end are stopped. Each test builds the activity and then moves time forward
 * through ServiceHost.run polling loops, until a banner view appears in the ad_content holder or
 * the player reaches a state. The first test deletes the config before the screen starts and
 * writes it back later, so it must restore it in a finally block. backEnd is the only helper that
 * reads, deletes or writes that config over HTTP.
 */
package de.brirevio.radioapp.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.RadioApplicationStartTest;
import de.brirevio.radioapp.domain.model.GuiPlayerState;
import de.brirevio.radioapp.start.ServiceHost;
import de.brirevio.radioapp.start.WebViewOnHost;
import standin.backend.BackendServer;

/**
 * Ads in the started phone app, on the stand-in back end's ad config: the bottom banner, the pre-stream step. A shadow
 * of a framework class (WebViewOnHost) leaves the sandbox as it is, so each test names an ad SDK stand-in's package as
 * instrumented too, which gives it a sandbox of its own (WorkManager initialises once a sandbox).
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityAdvertisementTest {

    @BeforeClass
    public static void startBackEnd() throws Exception {
        // Started once for the whole class, so an ad config that one test changes stays changed
        // for the next test unless that test restores it.
        BackendServer.start(BackendServer.DEFAULT_PORT, new File("stubs/backend"));
    }

    @AfterClass
    public static void stopBackEnd() {
        // Services started through ServiceHost during the tests are shut down before the back end
        // is stopped.
        ServiceHost.stopAll();
        BackendServer.stop();
    }

    @Test
    @Config(shadows = {RadioApplicationStartTest.PlayServicesPresent.class, RadioApplicationStartTest.MessagingOnHost.class,
            WebViewOnHost.class}, instrumentedPackages = {"com.google.android.gms.common", "com.google.firebase.messaging",
            "com.adswizz.sdk"})
    public void theConfigArrivingAfterTheScreenLoadsTheWebviewBanner() throws Exception {
        // The served config is kept so that the finally block can put it back whatever fails; the
        // DELETE then makes the app start with no ad data.
        String ads = backEnd("GET", null);
        backEnd("DELETE", null);
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ViewGroup holder = activity.findViewById(R.id.ad_content);
            // Two seconds of hosted time let the config request finish, so the empty holder
            // afterwards comes from the missing config and not from a slow answer.
            ServiceHost.run(2000);
            assertFalse(activity.advertisementController.hasAdvertisementData());
            assertEquals(0, holder.getChildCount());
            // Writing the config back while the screen is already up is the case under test: the
            // banner must load without a restart.
            backEnd("PUT", ads);
            waitForBanner(holder);
            assertEquals(View.VISIBLE, holder.getVisibility());
            // The holder's first child is taken to be the banner web view, and the cast fails if
            // something else was put there.
            assertEquals("http://127.0.0.1:8089/storage/ads/banner.html", shadowOf((WebView) holder.getChildAt(0)).getLastLoadedUrl());
        } finally {
            // Restoring the config here keeps the later test from running without ad data.
            backEnd("PUT", ads);
        }
    }

    @Test
    @Config(shadows = WebViewOnHost.class, instrumentedPackages = "com.ois.android")
    public void aBackPressCancelsThePrestreamAndWithoutAnAdTheChannelPlays() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting for the banner first ensures the ad config has arrived before the channel is
        // clicked, so the click goes through the pre-roll path.
        waitForBanner(activity.findViewById(R.id.ad_content));
        RecyclerView list = activity.findViewById(R.id.radio_list_recyclerView);
        // Polls up to 100 rounds of 100 ms, about ten seconds, until adapter position 1 has a
        // bound view holder; if it never does, the next line throws a NullPointerException.
        for (int i = 0; i < 100 && list.findViewHolderForAdapterPosition(1) == null; i++) {
            ServiceHost.run(100);
        }
        View mainRadio = list.findViewHolderForAdapterPosition(1).itemView;
        mainRadio.performClick();
        activity.getSupportFragmentManager().executePendingTransactions();  // the pre-roll is up, its answer not yet in
        // The back press comes before the pre-roll's answer, and it must remove the video fragment
        // and leave the player stopped.
        activity.onBackPressed();
        ServiceHost.run(1000);
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.video_player_view));
        assertEquals(GuiPlayerState.STOP, activity.playerFrontendController.getGuiPlayerState());
        // A second click, not interrupted this time, must start the channel; the loop allows up to
        // ten seconds to reach PLAYING.
        mainRadio.performClick();
        for (int i = 0; i < 100 && activity.playerFrontendController.getGuiPlayerState() != GuiPlayerState.PLAYING; i++) {
            ServiceHost.run(100);
        }
        assertEquals("Main Radio", activity.playerFrontendController.getPlayingChannel().getName());
        assertEquals(GuiPlayerState.PLAYING, activity.playerFrontendController.getGuiPlayerState());
        // The log lines captured under tag OIS show that the pre-roll was requested, even though
        // the first attempt was cancelled.
        assertTrue("the pre-roll was asked for", ShadowLog.getLogsForTag("OIS").stream()
                .anyMatch(log -> log.msg.startsWith("onBeforeContent")));
    }

    /** The back end's ad config (one JSON string at "ads"): read, removed or written. */
    private static String backEnd(String method, String body) throws Exception {
        // Each call opens a new connection: GET reads the config, DELETE removes it, and PUT with
        // a body writes it.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:8089/ads.json").openConnection();
        connection.setRequestMethod(method);
        // Only a write sends a body, and setDoOutput has to come before the output stream is
        // opened.
        if (body != null) {
            connection.setDoOutput(true);
            connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        // The response body is returned for every method; getInputStream throws an IOException on
        // an error status, so a failed call fails the test.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Waits up to 200 rounds of 100 ms, about twenty seconds, for the holder's first child; a
     * timeout returns quietly, and the caller's assertions then report the failure.
     */
    private static void waitForBanner(ViewGroup holder) throws InterruptedException {
        for (int i = 0; i < 200 && holder.getChildCount() == 0; i++) {
            ServiceHost.run(100);
        }
    }
}
