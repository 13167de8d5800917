/*
 * Exercises the HTTP variant's controllers against a BackendServer on port 8089: channels,
 * promotions and news, per-channel song info, one hour of a day's playlist, and the app texts.
 * Each controller is built directly with one shared OkHttpClient and Gson. Before each test the
 * server starts and the app config is loaded; after each test the server stops. Results arrive
 * asynchronously on callbacks or Rx subscriptions, so each test gathers them into a list and waits
 * with await, which also advances Robolectric's main looper. FirebaseDataTest reuses await through
 * its static import.
 */
package de.brirevio.radioapp.api.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.Gson;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.controller.songinfo.SongInfoControllerInstanceProvider;
import de.brirevio.radioapp.domain.model.Channel;
import de.brirevio.radioapp.domain.model.NewsAndPromotionItem;
import de.brirevio.radioapp.domain.model.PlaylistContext;
import de.brirevio.radioapp.domain.model.SongInfo;
import de.brirevio.radioapp.domain.model.config.AppConfig;
import de.brirevio.radioapp.domain.model.config.FirebaseConfig;
import de.brirevio.radioapp.domain.repository.impl.ConfigRepositoryImpl;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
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

/** The HTTP variant's controllers, built as HttpApiModule builds them, reading the stand-in back end. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpDataTest {
    private Application application;
    private AppConfig appConfig;
    private FirebaseConfig firebaseConfig;
    /**
     * One client and one Gson per test instance are handed to every controller, as the modules
     * would inject them.
     */
    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();

    @Before
    public void startBackEnd() throws Exception {
        BackendServer.start(8089, new File("stubs/backend"));
        application = RuntimeEnvironment.getApplication();
        appConfig = new ConfigRepositoryImpl(application).getAppConfig();
        firebaseConfig = appConfig.getFirebase();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    /**
     * Polls at most 250 times with 20 ms sleeps, about 5 seconds of real time, and checks the
     * condition before each sleep. The final assertTrue fails the test if the condition never
     * held.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            // the app's clock keeps pace, so throttled pushes fall due
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void channelsLoadWithoutTheInvisibleOne() throws Exception {
        List<String> ids = new ArrayList<>();
        new HttpChannelsController(application, client, gson, firebaseConfig.getChannelsPath()).registerClient(channels -> {
            // As in the Firebase test, only the first non-null list is recorded, so later pushes
            // cannot inflate the count.
            if (channels != null && ids.isEmpty()) for (Channel channel : channels) ids.add(channel.getID());
        });

        await(() -> !ids.isEmpty());
        assertEquals(3, ids.size());
        assertTrue(ids.containsAll(List.of("mainradio", "secondradio", "lovesongs")));
    }

    @Test
    public void newsFollowTheActivePromotionsNewestFirst() throws Exception {
        HttpPromotionController promotions = new HttpPromotionController(application, client, gson, firebaseConfig.getPromotionsPath());
        List<String> titles = new ArrayList<>();
        // The news observable can emit more than once; clearing first keeps titles equal to the
        // latest emission instead of accumulating every one.
        new HttpNewsController(client, promotions, gson, appConfig).getNewsItems().subscribe(items -> {
            titles.clear();
            for (NewsAndPromotionItem item : items) titles.add(item.getTitle());
        });

        // Waits for exactly four titles; the list equality below then also fixes their order.
        await(() -> titles.size() == 4);
        assertEquals(List.of("Win tickets for the summer tour", "New morning show starts on Monday",
                "Traffic: road works on the A5 this weekend", "The city festival opens with a concert"), titles);
    }

    @Test
    public void songInfoKeepsOnlyEachChannelsCurrentEntries() throws Exception {
        // One provider hands out a separate controller for each channel id.
        SongInfoControllerInstanceProvider provider = new HttpSongInfoControllerInstanceProvider(application, client, gson, firebaseConfig);
        List<Map<Long, SongInfo>> received = new ArrayList<>();
        for (String channel : List.of("mainradio", "lovesongs")) {
            provider.getInstance(channel).registerClient(songs -> {
                // Null and empty maps are skipped, so every recorded map has at least one entry to
                // read a channel from.
                if (songs != null && !songs.isEmpty()) received.add(songs);
            });
        }

        // At least two maps, not necessarily one per channel; the last assertion checks that the
        // first two come from different channels.
        await(() -> received.size() >= 2);
        long now = System.currentTimeMillis();
        for (Map<Long, SongInfo> songs : received) {
            // The first entry's channel is taken as the map's channel, and every other entry must
            // match it.
            String channel = songs.values().iterator().next().getChannel();
            for (SongInfo song : songs.values()) {
                assertEquals(channel, song.getChannel());
                // Every kept song ends after now, so songs that have finished must already have
                // been dropped.
                assertTrue(song.getEndTimeMillis() > now);
            }
            // the song on air now comes first
            assertTrue(songs.keySet().iterator().next() <= now);
        }
        assertFalse(received.get(0).values().iterator().next().getChannel().equals(received.get(1).values().iterator().next().getChannel()));
    }

    @Test
    public void playlistDayLoadsTheHourBeforeTheChosenTime() throws Exception {
        long time = new GregorianCalendar(2024, 5, 3, 12, 0).getTimeInMillis();
        List<Map<Long, SongInfo>> received = new ArrayList<>();
        new HttpStoragePlaylistRxController(firebaseConfig, gson, client)
                .getPlaylist(new PlaylistContext("lovesongs", time)).subscribe(songs -> received.add(songs));

        await(() -> !received.isEmpty());
        Map<Long, SongInfo> songs = received.get(0);
        assertFalse(songs.isEmpty());
        for (Map.Entry<Long, SongInfo> song : songs.entrySet()) {
            // 3_600_000 ms is one hour, so each key must lie in the closed range from one hour
            // before time up to time. For example, with time at 12:00, a song keyed 11:30 passes
            // and one keyed 12:05 fails.
            assertTrue(song.getKey() >= time - 3_600_000L && song.getKey() <= time);
            assertEquals("lovesongs", song.getValue().getChannel());
        }
    }

    @Test
    public void appTextsAndUsidLoad() throws Exception {
        RxHttpAppConfigController controller = new RxHttpAppConfigController(application, appConfig, client);
        List<Boolean> initialized = new ArrayList<>();
        // Subscribing before initialize() captures its emission whether or not the observable
        // replays to late subscribers.
        controller.getInitializedObservable().subscribe(initialized::add);
        controller.initialize();

        await(() -> !initialized.isEmpty());
        // Exactly one value, and it is true: a single initialisation that succeeded.
        assertEquals(List.of(true), initialized);
        // the back end's text in place of the app's own
        assertEquals("Join the chat", controller.getString(R.string.chat_login_button));
        // The usid's hd field comes from the server's response.
        assertEquals("standin-hd", controller.usid().getHd());
    }
}
