/*
 * Checks ad rules in isolation under Robolectric with a plain Application: time-based capping,
 * category fallback, the banner holder hiding after a failed load chain, an RMS pre-stream playing
 * a VAST response's media, and a smartclip fragment surviving its own error. Ad configurations are
 * written as JSON strings and passed through configured(). That helper parses them with Gson and
 * pushes the config and category map into a fresh DefaultAdvertisementController with its own
 * CappingController, so no two tests share capping state. The RMS test replaces the network with
 * an RMSClient that records URLs and returns a fixed VAST document.
 */
package de.brirevio.radioapp.controller.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import de.ralnelin.advertisement.adconfig.AdvertisementData;
import de.ralnelin.advertisement.adconfig.DefaultAdvertisementConfigurationContainer;
import de.ralnelin.advertisement.banner.BannerFrameworkController;
import de.ralnelin.advertisement.banner.BannerLoader;
import de.ralnelin.advertisement.banner.IBannerLoader;
import de.ralnelin.advertisement.capping.CappingController;
import de.ralnelin.advertisement.prestream.IPrestreamPlayback;
import de.ralnelin.advertisement.prestream.PrestreamFactory;
import de.ralnelin.advertisement.prestream.rms.RMSPrestreamPlaybackFactory;
import de.ralnelin.advertisement.prestream.smartclip.SmartClipFragment;
import de.ralnelin.audio.model.AudioStream;
import de.ralnelin.rms.RMSClient;
import de.ralnelin.rms.RMSLoader;
import de.brirevio.radioapp.controller.AdvertisementController;

/**
 * The rules the ads rest on: capping in time, the default category behind a category, the banner holder on failure;
 * a smartclip pre-roll resumed after its error; the RMS pre-stream for a caller that registers it (the app does not).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdvertisementRulesTest {

    /** The ad config as the back end holds it, given to the controller as the app's core controller hands it on. */
    private static AdvertisementController configured(String adsJson) {
        // The JSON holds a config map keyed by ad type and an adcategories map from category to ad
        // type to weighted entries.
        DefaultAdvertisementConfigurationContainer container =
                new Gson().fromJson(adsJson, DefaultAdvertisementConfigurationContainer.class);
        AdvertisementController controller = new DefaultAdvertisementController(RuntimeEnvironment.getApplication(), new CappingController());
        // The config is passed as a new HashMap, so the controller holds a copy rather than the
        // container's own map.
        controller.initOrUpdateConfiguration(new java.util.HashMap<>(container.getConfig()));
        // Both calls are needed: the configuration carries capping and timing per ad type, and the
        // category map says which network and ids serve each category.
        controller.initOrUpdateAdvertisementCategoryMap(container.getAdcategories());
        return controller;
    }

    @Test
    public void cappingBlocksAnAdWithinItsTimeAndFreesItAfter() throws Exception {
        // Capping 1 with timeout 1: a single showing caps the banner, and the cap lasts about one
        // second.
        AdvertisementController ads = configured("{\"config\":{\"banner\":{\"capping\":1,\"delay\":0,\"timeout\":1}},\"adcategories\":{}}");
        assertFalse(ads.isCapped("banner"));
        ads.notifyAdShown("banner");
        assertTrue("shown once of once", ads.isCapped("banner"));
        // 1100 ms exceeds the one-second timeout by 100 ms, which leaves a margin for clock
        // granularity.
        Thread.sleep(1100);
        assertFalse(ads.isCapped("banner"));
    }

    @Test
    public void aCategoryWithoutEntriesFallsBackToTheDefaultCategory() {
        AdvertisementController ads = configured("{\"config\":{},\"adcategories\":{"
                + "\"default\":{\"banner\":[{\"name\":\"webview\",\"ids\":[\"http://127.0.0.1/default\"],\"weight\":1}]},"
                + "\"news\":{\"banner\":[{\"name\":\"dfp\",\"ids\":[\"/news\"],\"weight\":1}]}}}");
        // The news category has its own banner entry, so its dfp id is returned.
        assertEquals("/news", ads.requestAdvertisementData("news", "banner", null).getIds().get(0));
        // The home category has no entries, so the default category's webview banner is used.
        assertEquals("http://127.0.0.1/default", ads.requestAdvertisementData("home", "banner", null).getIds().get(0));
        // Neither home nor default has a prestream entry, so the lookup yields null rather than an
        // empty data object.
        assertEquals(null, ads.requestAdvertisementData("home", "prestream", null));
    }

    @Test
    public void theBannerHolderHidesWhenTheBannerAndItsFallbackFail() {
        // Both the default and fallback categories offer a webview banner with an empty id list,
        // so neither can load and the loader runs out of options.
        AdvertisementController ads = configured("{\"config\":{\"banner\":{\"capping\":0,\"delay\":0,\"timeout\":0}},\"adcategories\":{"
                + "\"default\":{\"banner\":[{\"name\":\"webview\",\"ids\":[],\"weight\":1}]},"
                + "\"fallback\":{\"banner\":[{\"name\":\"webview\",\"ids\":[],\"weight\":1}]}}}");
        Application app = RuntimeEnvironment.getApplication();
        // The banner controller is installed statically before the loader is created.
        BannerFrameworkController.setInstance(new DefaultBannerController(app, ads, null, new DefaultApplinkBroadcastController(app)));
        FrameLayout holder = new FrameLayout(app);
        // A one-element array lets the lambda write the callback's state back; it stays 0 if the
        // callback never runs.
        int[] finalState = {0};
        new BannerLoader(app, "home", holder, (IBannerLoader.Callbacks) (loader, state) -> finalState[0] = state);
        // Runs the main looper's queued work, where the load attempts and their failure are
        // processed.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, holder.getVisibility());
        assertEquals(2, finalState[0]);  // FINAL_STATE_LOADING_FAILED
    }

    @Test
    public void theRmsPrestreamRegisteredByACallerPlaysTheAdOfItsZone() throws Exception {
        List<String> asked = new ArrayList<>();
        // The client records each requested URL and returns a fixed VAST document with one
        // 20-second linear creative and one media file, so no network is touched.
        RMSLoader loader = new RMSLoader(new RMSClient() {
            @Override
            public String get(String url) {
                asked.add(url);
                return "<VAST><Ad><InLine><Impression>http://127.0.0.1/impression</Impression><Creatives><Creative><Linear>"
                        + "<Duration>00:00:20</Duration><MediaFiles><MediaFile>http://127.0.0.1/ad.mp3</MediaFile></MediaFiles>"
                        + "</Linear></Creative></Creatives></InLine></Ad></VAST>";
            }

            @Override
            public void getAsync(String url) {
            }
        });
        // The factory knows only the RMS kind, registered explicitly here.
        PrestreamFactory factory = new PrestreamFactory.Builder().addFactory(new RMSPrestreamPlaybackFactory(loader)).build();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AdvertisementData data = new AdvertisementData();
        // The name rmsi selects the RMS factory, and id 4711 becomes the path segment checked in
        // the requested URL below.
        data.setName("rmsi");
        data.setIds(new ArrayList<>(Collections.singletonList("4711")));
        IPrestreamPlayback playback = factory.create("rmsi", activity, data);
        List<String> heard = new ArrayList<>();
        playback.setCallbacks(new IPrestreamPlayback.Callback() {
            public void onStartPlaying(IPrestreamPlayback p) { heard.add("start"); }
            public void onAbort(IPrestreamPlayback p) { heard.add("abort"); }
            public void onFinishedPlaying(IPrestreamPlayback p) { heard.add("finished"); }
            public void onError(IPrestreamPlayback p) { heard.add("error"); }
        });
        playback.loadAndPlay();
        // Up to 50 rounds of 20 ms, about one second, until any callback has been heard.
        for (int i = 0; i < 50 && heard.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(asked.get(0).contains("/vast/4711/vast.xml"));
        // The started audio service's intent carries the stream list under the data extra; its
        // first URL must be the media file from the VAST response.
        ArrayList<AudioStream> played = shadowOf(activity).getNextStartedService().getParcelableArrayListExtra("data");
        assertEquals("http://127.0.0.1/ad.mp3", played.get(0).getUrl().toString());
        // Playback end is simulated by calling the state listener directly; no real player runs
        // here.
        playback.onPlayerStateChanged(true, 5);  // the ad has ended
        // The order must be exactly start then finished, with no abort, no error and no second
        // start.
        assertEquals(Arrays.asList("start", "finished"), heard);
    }

    @Test
    public void aSmartclipPrerollResumedAfterItsErrorGoesOn() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Without a pre-roll id the fragment reports its error in onCreate, where it cannot remove itself yet, so it
        // is resumed after its error, as it is when the error comes while the screen is stopped.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SmartClipFragment()).commitNow();
        // The fragment is still resumed after commitNow, which shows that the error did not tear
        // it down.
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0).isResumed());
    }
}
