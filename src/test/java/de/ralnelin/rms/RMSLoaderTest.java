/*
 * Tests RMSLoader, which fetches a VAST answer through an RMSClient, parses it and reports either
 * the ad or an error to an RMSListener. FakeClient returns a fixed answer from get and records the
 * URLs passed to getAsync, so both the request and the tracking pings can be checked without a
 * network. load wires a loader to one shared results list, starts it, and polls while idling the
 * main looper until a result arrives.
 */
package de.ralnelin.rms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RMSLoaderTest {

    /**
     * Holds two Impression elements, the first in CDATA with spaces around the URL. It also has a
     * duration with a fraction of a second, start, midpoint and complete tracking but no
     * firstQuartile, and a 300 × 250 companion banner. The first test therefore expects the
     * trimmed first impression, 1 min 25 s with the .500 dropped, and null for firstQuartile.
     */
    private static final String VAST_XML = "<VAST version=\"2.0\"><Ad id=\"1\"><InLine>"
            + "<Impression><![CDATA[ https://t.test/imp ]]></Impression><Impression>https://t.test/imp2</Impression>"
            + "<Creatives><Creative><Linear><Duration>00:01:25.500</Duration><TrackingEvents>"
            + "<Tracking event=\"start\">https://t.test/start</Tracking>"
            + "<Tracking event=\"midpoint\">https://t.test/mid</Tracking>"
            + "<Tracking event=\"complete\">https://t.test/done</Tracking></TrackingEvents>"
            + "<MediaFiles><MediaFile type=\"audio/mpeg\">https://m.test/ad.mp3</MediaFile></MediaFiles></Linear></Creative>"
            + "<Creative><CompanionAds><Companion width=\"300\" height=\"250\">"
            + "<StaticResource creativeType=\"image/png\">https://m.test/banner.png</StaticResource>"
            + "<TrackingEvents><Tracking event=\"start\">https://t.test/companion</Tracking></TrackingEvents>"
            + "</Companion></CompanionAds></Creative></Creatives></InLine></Ad></VAST>";

    /** Serves one answer for the VAST request and records the tracking pings. */
    static class FakeClient implements RMSClient {
        final String answer;
        final List<String> pings = new ArrayList<>();
        /**
         * The last URL passed to get; it stays null until the loader makes a request.
         */
        String requested;

        FakeClient(String answer) {
            this.answer = answer;
        }

        /**
         * Answers at once with the fixed text, which may be null to give the loader an empty
         * reply.
         */
        @Override public String get(String url) { requested = url; return answer; }
        @Override public void getAsync(String url) { pings.add(url); }
    }

    private final List<Object> results = new ArrayList<>();

    private RMSLoader load(FakeClient client) throws InterruptedException {
        RMSLoader loader = new RMSLoader(client);
        loader.setRequestUrl("https://ads.test/vast.xml");
        loader.setListener(new RMSListener() {
            @Override public void onAdReceived(VAST rmsData) { results.add(rmsData); }
            @Override public void onError() { results.add("error"); }
        });
        // results is shared by every load in a test, so the wait compares against its size before
        // this start rather than against an empty list.
        int before = results.size();
        loader.startAd();
        // Waits up to 500 × 10 ms = 5 s. The loop itself does not fail on a timeout; the
        // assertions that follow do.
        for (int i = 0; i < 500 && results.size() == before; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return loader;
    }

    @Test
    public void readsTheAdFromTheVastAndTracksThroughTheClient() throws Exception {
        FakeClient client = new FakeClient(VAST_XML);
        RMSLoader loader = load(client);

        VAST vast = (VAST) results.get(0);
        assertEquals("https://ads.test/vast.xml", client.requested);
        assertEquals(vast, loader.getRMSData());
        assertEquals("https://m.test/ad.mp3", vast.getMediaFileUrl());
        assertEquals(1, vast.getDurationMins());
        assertEquals(25, vast.getDurationSecs());
        assertEquals("https://t.test/imp", vast.getImpressionUrl());
        assertEquals("https://t.test/start", vast.getTrackingStart());
        assertEquals("https://t.test/mid", vast.getTrackingMidpoint());
        assertNull(vast.getTrackingFirstQuartile());
        assertEquals("https://t.test/done", vast.getTrackingComplete());
        assertEquals("https://m.test/banner.png", vast.getBannerResUrl());
        assertEquals(300, vast.getCompanionAdWidth());
        assertEquals(250, vast.getCompanionAdHeight());

        loader.sendTracking(vast.getTrackingStart());
        assertEquals(List.of("https://t.test/start"), client.pings);
    }

    @Test
    public void reportsAnErrorForAnEmptyOrBrokenAnswer() throws Exception {
        // Each of the three answers (a VAST with no Ad, truncated XML and null) must give exactly
        // one error. Only the first loader is kept, to check that it stores no ad.
        RMSLoader loader = load(new FakeClient("<VAST version=\"2.0\"/>"));
        load(new FakeClient("<VAST><Ad>"));
        load(new FakeClient(null));

        assertEquals(List.of("error", "error", "error"), results);
        assertNull(loader.getRMSData());
    }
}
