/*
 * Tests a controller that fetches a back-end node over HTTP, decodes it with Gson into a map of
 * objects and hands the titles of those objects to registered clients. Each test starts a local
 * back-end server on port 8089, serving the files under stubs/backend, and stops it afterwards.
 * connect registers a client that records every push, then polls while the controller reports a
 * request in flight. While polling it idles the Robolectric main looper so that pushes posted
 * there are delivered.
 */
package de.ralnelin.controller.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.ralnelin.controller.dataprovider.DataProvidingControllerClient;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the library alone, without the app's start
public class BaseFirebaseHttpDataProvidingControllerTest {

    /** Reads a node of the back end as a map of objects and hands on their titles. */
    static class TitlesController extends BaseFirebaseHttpDataProvidingController<Map<String, Map<String, Object>>,
            DataProvidingControllerClient<List<String>>, List<String>> {
        private final String path;

        TitlesController(String path) {
            super(RuntimeEnvironment.getApplication(), new OkHttpClient(), new Gson());
            this.path = path;
        }

        @Override
        protected String getFirebasePath() {
            return path;
        }

        @Override
        protected Type getFrontendDataType() {
            // The anonymous TypeToken subclass keeps the full generic type at run time, so Gson
            // decodes the node into a map of maps rather than into raw objects.
            return new TypeToken<Map<String, Map<String, Object>>>() {}.getType();
        }

        @Override
        protected List<String> adaptHttpData(Map<String, Map<String, Object>> data) {
            List<String> titles = new ArrayList<>();
            // A missing title adds null, and a title that is not a string throws
            // ClassCastException. The list follows the iteration order of the map Gson builds, and
            // the order asserted in the first test relies on it.
            for (Map<String, Object> item : data.values()) titles.add((String) item.get("title"));
            return titles;
        }
    }

    private final List<List<String>> received = new ArrayList<>();

    @Before
    public void startBackEnd() throws Exception {
        BackendServer.start(8089, new File("stubs/backend"));
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    private void connect(TitlesController controller) throws InterruptedException {
        controller.registerClient(received::add);
        // Waits at most 200 × 20 ms = 4 s and stops as soon as the controller reports no request
        // in flight. Each pass idles the main looper so that pushes posted there reach received.
        for (int i = 0; i < 200 && controller.getPerformingRequest(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle delivers a push posted just as the request ended, or runs everything
        // queued when no request was in flight at all.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstClientGetsTheNodeFromTheDatabaseUrl() throws Exception {
        connect(new TitlesController("channels"));

        // the initial (null) data on registering, then the node as adapted
        assertEquals(2, received.size());
        assertEquals("[Love Songs, Main Radio, Second Radio, Test stream (hidden)]", received.get(1).toString());
    }

    @Test
    public void aMissingNodeIsNotPushed() throws Exception {
        TitlesController controller = new TitlesController("nothing/here");
        connect(controller);

        // Only the push made on registering arrives, and the controller is not left marked as
        // requesting.
        assertEquals(1, received.size());
        assertFalse(controller.getPerformingRequest());
    }
}
