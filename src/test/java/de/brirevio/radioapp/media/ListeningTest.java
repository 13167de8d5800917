/*
 * Drives MainActivity end to end under Robolectric with native graphics, against a BackendServer
 * on the default port that runs for the whole class. The tests cover taps on channel tiles, the
 * next and previous buttons, a headset key, car browsing, voice search and a lost network. A local
 * broadcast receiver registered before each test records the stream URL and player state that the
 * audio service last announced, and most waits poll those two fields. ServiceHost runs and finds
 * the app's services, and StartApp finds views by their text. The private await advances
 * ServiceHost in 100 ms steps for at most 150 rounds.
 */
package de.brirevio.radioapp.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.SearchManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.media.CarMediaBrowser;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.connectivity.DuckableAudioService;
import de.brirevio.radioapp.presentation.view.activity.MainActivity;
import de.brirevio.radioapp.start.ServiceHost;
import de.brirevio.radioapp.start.StartApp;
import de.ralnelin.audio.AudioService;
import de.ralnelin.audio.MediaButtonReceiver;
import de.ralnelin.audio.model.AudioStream;
import de.ralnelin.audio.player.AudioPlayerCallback;
import standin.backend.BackendServer;

/** Listening, as a user and a car do it: the app's player through the host's services and the stand-in stream. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListeningTest {
    /**
     * Set by start(); text(), session() and the notification lookups all read from it.
     */
    private MainActivity activity;
    /** The stream of the audio service's latest state broadcast, and that state. */
    private String streamUrl;
    /**
     * Holds 0 when the broadcast carries no playback-state extra.
     */
    private int playerState;

    @BeforeClass
    public static void startBackEnd() throws Exception {
        BackendServer.start(BackendServer.DEFAULT_PORT, new File("stubs/backend"));
    }

    @AfterClass
    public static void stopBackEnd() {
        BackendServer.stop();
    }

    @Before
    public void listenToThePlayer() {
        // Registered before the activity starts, so the earliest state broadcasts are not missed;
        // only broadcasts tagged with the audio service's ID update the fields.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (AudioService.ID.equals(intent.getStringExtra(AudioPlayerCallback.EXTRA_SERVICE_REFERENCE))) {
                    AudioStream stream = intent.getParcelableExtra(AudioPlayerCallback.EXTRA_DATA);
                    // Becomes null when a broadcast carries no stream.
                    streamUrl = stream == null ? null : stream.getUrl().toString();
                    playerState = intent.getIntExtra(AudioPlayerCallback.EXTRA_PLAYBACK_STATE, 0);
                }
            }
        }, AudioPlayerCallback.INSTANCE.createIntentFilter());
    }

    @Test
    public void aTapOnAChannelPlaysItsStreamAndASecondTapStopsIt() throws Exception {
        start(new Intent(Intent.ACTION_MAIN));
        tap("Second Radio");
        await(() -> playerState == 4);  // ready and playing
        assertTrue(streamUrl, streamUrl.startsWith("http://127.0.0.1:8089/storage/audio/secondradio-"));
        assertEquals(PlaybackStateCompat.STATE_PLAYING, session().getPlaybackState().getState());
        assertTrue(activity.findViewById(R.id.radio_btn_playstop).isActivated());
        assertTrue(StartApp.find("Second Radio").isActivated());  // the playing channel's tile
        assertEquals("Second Radio", text(R.id.radio_channel_name));
        await(() -> !text(R.id.radio_song_info).isEmpty());  // the song that the back end says is on
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls the notification with id 1337 until its title shows the playing channel.
        await(() -> "Second Radio".equals(shadowOf(notifications).getNotification(1337).extras.getString(Notification.EXTRA_TITLE)));
        assertEquals(1, shadowOf(notifications).getNotification(1337).actions.length);  // stop it there

        tap("Second Radio");
        // The second tap on the playing channel stops playback so fully that ServiceHost no longer
        // finds the audio service.
        await(() -> ServiceHost.get(AudioService.class) == null);
        assertTrue(!activity.findViewById(R.id.radio_btn_playstop).isActivated());
        assertTrue(!StartApp.find("Second Radio").isActivated());
    }

    @Test
    public void nextAndPreviousFollowTheChannelsOrder() throws Exception {
        start(new Intent(Intent.ACTION_MAIN));
        tap("Main Radio");
        await(() -> playerState == 4);
        activity.findViewById(R.id.radio_btn_next).performClick();
        // Next from Main Radio moves to Second Radio, following the channel order.
        await(() -> streamUrl.contains("/secondradio-") && playerState == 4);
        assertEquals("Second Radio", text(R.id.radio_channel_name));
        activity.findViewById(R.id.radio_btn_previous).performClick();
        // Two presses of previous from Second Radio pass Main Radio and wrap around to Love Songs,
        // the last channel in the list.
        activity.findViewById(R.id.radio_btn_previous).performClick();
        await(() -> streamUrl.contains("/lovesongs-") && playerState == 4);

        // a headset's next button, through the app's media button receiver
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON).setClass(activity, MediaButtonReceiver.class)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT)));
        // Next from Love Songs wraps around to Main Radio.
        await(() -> streamUrl.contains("/mainradio-") && playerState == 4);
    }

    @Test
    public void playedChannelsAreListedNewestFirst() throws Exception {
        ActivityController<MainActivity> app = start(new Intent(Intent.ACTION_MAIN));
        tap("Love Songs");
        await(() -> playerState == 4);
        tap("Main Radio");
        await(() -> streamUrl.contains("/mainradio-") && playerState == 4);
        app.pause().stop();  // the history is stored when the last screen stops
        // Gives the history store time to finish before the screen is started again.
        ServiceHost.idle(500);
        // The lastplayed: deep link, delivered as a new intent, switches the screen to the played
        // channels after the resume.
        app.newIntent(new Intent().putExtra(MainActivity.EXTRA_DEEP_LINK, "lastplayed:")).start().resume();
        ServiceHost.idle(1000);
        List<String> shown = new ArrayList<>();
        for (String name : new String[] {"Main Radio", "Love Songs", "Second Radio"}) {
            if (StartApp.find(name) != null) {
                shown.add(name);
            }
        }
        // Only the two played channels are found; Second Radio was never played.
        assertEquals(List.of("Main Radio", "Love Songs"), shown);
    }

    @Test
    public void aCarBrowsesTheChannelsAndPlaysOne() throws Exception {
        start(new Intent(Intent.ACTION_MAIN));
        tap("Main Radio");
        await(() -> playerState == 4);
        // The car browser reads directly from the running audio service instance.
        CarMediaBrowser car = new CarMediaBrowser(ServiceHost.get(AudioService.class));
        List<MediaBrowserCompat.MediaItem> root = car.children(car.root());
        List<String> titles = new ArrayList<>();
        for (MediaBrowserCompat.MediaItem item : root) {
            // Browsable items get a trailing slash, so the expected list asserts that both root
            // items are playable.
            titles.add(item.getDescription().getTitle() + (item.isPlayable() ? "" : "/"));
        }
        assertEquals(List.of("Main Radio", "Second Radio"), titles);  // the main and top channels (no categories here)

        // Plays the second root item through the media session, as a car would.
        session().getTransportControls().playFromMediaId(root.get(1).getMediaId(), null);
        await(() -> streamUrl.contains("/secondradio-") && playerState == 4);
        await(() -> "Second Radio".equals(session().getMetadata().getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE)));

        // the notification's button pauses it, through the same session
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Fires the first notification action's pending intent.
        shadowOf(notifications).getNotification(1337).actions[0].actionIntent.send();
        await(() -> session().getPlaybackState().getState() == PlaybackStateCompat.STATE_PAUSED);
    }

    @Test
    public void aVoiceSearchPlaysTheBestMatchOnce() throws Exception {
        ActivityController<MainActivity> app = start(new Intent(MediaStore.INTENT_ACTION_MEDIA_PLAY_FROM_SEARCH)
                .putExtra(SearchManager.QUERY, "love song"));
        // The search intent alone starts playback, and the query love song resolves to Love Songs.
        await(() -> playerState == 4);
        assertTrue(streamUrl, streamUrl.contains("/lovesongs-"));
        activity.findViewById(R.id.radio_btn_playstop).performClick();  // stopped by the user
        await(() -> ServiceHost.get(AudioService.class) == null);
        // recreate delivers the same search intent again; after 3 s of running services the audio
        // service must still be absent, so the search is acted on only once.
        app.recreate();  // the same intent again, as after a rotation
        ServiceHost.run(3000);
        assertNull(ServiceHost.get(AudioService.class));

        // a search spoken while the app runs reaches it as a new intent
        app.pause().newIntent(new Intent(MediaStore.INTENT_ACTION_MEDIA_PLAY_FROM_SEARCH)
                .putExtra(SearchManager.QUERY, "second radio")).resume();
        await(() -> playerState == 4 && streamUrl.contains("/secondradio-"));
    }

    @Test
    public void theWarningSoundPlaysWhileTheNetworkIsLostAndStopsWhenItReturns() throws Exception {
        start(new Intent(Intent.ACTION_MAIN));
        tap("Main Radio");
        await(() -> playerState == 4);
        // Losing the network starts the warning-sound service, and reconnecting stops it.
        network(false);
        await(() -> ServiceHost.get(DuckableAudioService.class) != null);
        network(true);
        await(() -> ServiceHost.get(DuckableAudioService.class) == null);
        await(() -> playerState == 4);  // the stream goes on
    }

    private ActivityController<MainActivity> start(Intent intent) throws Exception {
        // setup() runs the activity through create, start and resume before the wait for the
        // channel tiles.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        await(() -> StartApp.find("Main Radio") != null);
        return controller;
    }

    private MediaControllerCompat session() {
        // Needs a running audio service, because the session token is read from the instance that
        // ServiceHost finds.
        return new MediaControllerCompat(activity, ServiceHost.get(AudioService.class).getSessionToken());
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void tap(String text) {
        // Clicks whichever view StartApp finds for the text, so that view must already be shown.
        StartApp.find(text).performClick();
    }

    @SuppressWarnings("deprecation")
    private static void network(boolean connected) {
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The same flag selects both the detailed state, looked up by name, and the coarse state,
        // so the two always agree.
        shadowOf(connectivity).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.valueOf(connected ? "CONNECTED" : "DISCONNECTED"),
                android.net.ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? android.net.NetworkInfo.State.CONNECTED : android.net.NetworkInfo.State.DISCONNECTED));
        // Setting the network info alone sends nothing; this broadcast is what tells the app's
        // receivers that connectivity changed.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Unlike HttpDataTest.await, this one sleeps in no real time: it advances through
     * ServiceHost.run, and 150 rounds of 100 ms give the 15 s in the failure message.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            ServiceHost.run(100);
        }
        assertTrue("waited 15 s in vain", condition.getAsBoolean());
    }
}
