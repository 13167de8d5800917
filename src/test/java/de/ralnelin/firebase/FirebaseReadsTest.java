/*
 * Exercises the Firebase-based readers against a local back end started on port 8089 from
 * stubs/backend. The readers are a database-reference controller that pushes the visible titles of
 * the menu node, two Rx tasks that read one node through the Firebase client and over plain HTTP,
 * and a storage stream that reads a file. FirebaseCheck.googlePlayServicesAvailable is forced to
 * true before each test and cleared after it, and the server is started and stopped around each
 * test. Every read completes asynchronously, so each test collects its results in a list, and
 * await polls that list while idling the Robolectric main looper.
 */
package de.ralnelin.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;

import de.ralnelin.controller.dataprovider.DataProvidingControllerClient;
import de.ralnelin.controller.firebase.BaseFirebaseDatabaseReferenceController;
import de.ralnelin.controller.firebase.FirebaseCheck;
import de.ralnelin.firebase.database.core.RxFirebaseDatabaseTask;
import de.ralnelin.firebase.database.core.RxHttpDatabaseTask;
import de.ralnelin.firebase.storage.RxStorage;

import io.reactivex.Maybe;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.backend.BackendServer;

/** The maker's Firebase bases and tasks reading the stand-in back end, as the app's controllers do. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FirebaseReadsTest {

    /** The shape of the back end's appconfig/usid node. */
    public static class Usid {
        /**
         * Public fields let DataSnapshot.getValue fill hd and sd from the node's children of those
         * names.
         */
        public String hd, sd;
    }

    /** The visible titles of a node, as the app's channel and menu controllers read them. */
    static class VisibleTitles extends BaseFirebaseDatabaseReferenceController<DataProvidingControllerClient<List<String>>, List<String>> {
        /**
         * Must be public and static with a no-argument constructor so that DataSnapshot.getValue
         * can create it; title and visible are filled from each child's fields of the same names.
         */
        public static class Item {
            public String title;
            public boolean visible;
        }

        VisibleTitles() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public String[] getFirebasePaths() {
            return new String[]{"menu"};
        }

        @Override
        protected void addListeners(String path) {
            // Each child of the node becomes an Item, and only items with visible set are kept, in
            // the snapshot's child order. The resulting list is then pushed to the clients.
            addValueEventListener(path, new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    List<String> titles = new ArrayList<>();
                    for (DataSnapshot child : snapshot.getChildren()) {
                        Item item = child.getValue(Item.class);
                        if (item.visible) titles.add(item.title);
                    }
                    pushDataToClients(titles);
                }

                @Override
                public void onCancelled(DatabaseError error) {
                }
            });
        }

        @Override
        protected List<String> constructInitialFrontendData() {
            // Clients get null as their initial data, which is why the client in the first test
            // skips null values.
            return null;
        }

        @Override
        protected List<String> preProcessProvidedData(List<String> data) {
            return data;
        }

        @Override
        protected long getDataDispatchHandlerIntervalMillies() {
            return 0;
        }
    }

    @Before
    public void startBackEnd() throws Exception {
        BackendServer.start(8089, new File("stubs/backend"));
        // Set before any controller is built and reset to null in stopBackEnd, so no other test
        // sees the forced value.
        FirebaseCheck.googlePlayServicesAvailable = true;
    }

    @After
    public void stopBackEnd() {
        FirebaseCheck.googlePlayServicesAvailable = null;
        BackendServer.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls for at most 250 × 20 ms = 5 s, idling the main looper each time so callbacks
        // posted there run. It then fails the test if done is still false.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void referenceControllerPushesTheNodeWhenTheFirstClientRegisters() throws Exception {
        List<List<String>> received = new ArrayList<>();
        new VisibleTitles().registerClient(data -> {
            if (data != null) received.add(data);
        });

        await(() -> !received.isEmpty());
        assertEquals(19, received.get(0).size());
        assertEquals("Home", received.get(0).get(0));
    }

    @Test
    public void tasksReadOneNodeOverFirebaseAndOverHttp() throws Exception {
        List<Object> results = new ArrayList<>();
        new RxFirebaseDatabaseTask<Usid>() {
            @Override
            public String getQuery() {
                return "appconfig/usid";
            }

            @Override
            public Maybe<Usid> transform(Maybe<DataSnapshot> snapshot) {
                // Maps the single snapshot to a Usid; if the upstream Maybe completes empty, so
                // does this one.
                return snapshot.map(s -> s.getValue(Usid.class));
            }
        }.invoke().subscribe(usid -> results.add(usid.hd));
        new RxHttpDatabaseTask<Usid>(new OkHttpClient()) {
            @Override
            public String getBaseUrl() {
                return "http://127.0.0.1:8089";
            }

            @Override
            public String getQuery() {
                return "appconfig/usid";
            }
        }.invoke().subscribe(usid -> results.add(usid.sd));

        // Both tasks add to the same list and may finish in either order, so the test waits for
        // two results and checks membership, not positions.
        await(() -> results.size() == 2);
        assertTrue(results.contains("standin-hd"));
        assertTrue(results.contains("standin-sd"));
    }

    @Test
    public void httpTaskCompletesEmptyWhereTheNodeHasNoValue() throws Exception {
        List<String> events = new ArrayList<>();
        new RxHttpDatabaseTask<Usid>(new OkHttpClient()) {
            @Override
            public String getBaseUrl() {
                return "http://127.0.0.1:8089";
            }

            @Override
            public String getQuery() {
                return "nothing/here";
            }
        }.invoke().subscribe(usid -> events.add("value"), e -> events.add("error"), () -> events.add("empty"));

        // The three callbacks record a value, an error or a completion. A node with no value must
        // end in onComplete alone, so exactly one "empty" entry is expected.
        await(() -> !events.isEmpty());
        assertEquals("[empty]", events.toString());
    }

    @Test
    public void storageStreamReadsAPlaylistDay() throws Exception {
        List<String> files = new ArrayList<>();
        // getStream emits pairs whose second element is an InputStream of the file. Only the first
        // line of that stream is read and checked.
        RxStorage.getStream(FirebaseStorage.getInstance().getReference().child("playlists/lovesongs/2024/6/3.json"))
                .map(pair -> new BufferedReader(new InputStreamReader(pair.second)).readLine())
                .subscribe(text -> files.add(text));

        await(() -> !files.isEmpty());
        // the songs of that day, keyed by their start times (the day begins 2024-06-03 at 0:00 local time)
        assertTrue(files.get(0), files.get(0).startsWith("{\"1717") && files.get(0).contains("\"channel\":\"lovesongs\""));
    }
}
