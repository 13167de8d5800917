/*
 * Stores data through the Realm-backed channel history and artist subscription controllers, then
 * simulates a new process and reads the data back. restart() copies the stored file into a fresh
 * directory and reinitialises Realm with a context whose files directory is that copy, so the next
 * controller sees only what reached disk. Each test initialises Realm on the application before
 * writing, and calls restart() before building the second controller.
 */
package de.brirevio.radioapp.controller.impl;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContextWrapper;

import de.brirevio.radioapp.domain.model.IArtistSubscription;

import io.realm.Realm;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** What the app keeps in Realm, read again after a restart: a new Realm reading the stored file. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RealmPersistenceTest {
    private final Application application = RuntimeEnvironment.getApplication();

    /** The next process: its Realm reads the file the last one wrote, nothing kept in memory. */
    private void restart() throws Exception {
        // Files.copy fails if the target file already exists, so restart() only works once per
        // files directory.
        File files = application.getFilesDir(), next = new File(files, "restarted");
        next.mkdirs();
        // Only default.realm.json is carried over, so anything the controllers keep in other files
        // does not survive.
        Files.copy(new File(files, "default.realm.json").toPath(), new File(next, "default.realm.json").toPath());
        // Reinitialising with this wrapper makes Realm look for its file in the copied directory
        // from here on.
        Realm.init(new ContextWrapper(application) {
            @Override
            public File getFilesDir() {
                return next;
            }
        });
    }

    @Test
    public void channelHistorySurvivesARestart() throws Exception {
        Realm.init(application);
        RealmChannelHistoryController controller = new RealmChannelHistoryController(application);
        controller.getChannelHistory().onPlayChannelId("mainradio");
        controller.getChannelHistory().onPlayChannelId("lovesongs");
        // store() writes the history out, and restore() on the new controller reads it back.
        controller.store();

        restart();
        RealmChannelHistoryController restarted = new RealmChannelHistoryController(application);
        restarted.restore();

        assertEquals(controller.getChannelHistory().getChannelIdHistory(), restarted.getChannelHistory().getChannelIdHistory());
        // The channel played last is reported as the latest one.
        assertEquals("lovesongs", restarted.getChannelHistory().getLatestChannelId());
    }

    @Test
    public void artistSubscriptionsSurviveARestart() throws Exception {
        Realm.init(application);
        RealmArtistSubscriptionController controller = new RealmArtistSubscriptionController(new NoOpPushSubscriptionController());
        controller.saveOrUpdate("topic-a", "Artist A", true, false);
        controller.saveOrUpdate("topic-b", "Artist B", false, false);

        restart();
        List<IArtistSubscription> stored = new RealmArtistSubscriptionController(new NoOpPushSubscriptionController()).loadAll();

        assertEquals(2, stored.size());
        // The loaded order follows insertion order here: topic-a first, then topic-b.
        assertEquals("Artist A", stored.get(0).getArtistName());
        assertEquals(true, stored.get(0).isSubscribed());
        assertEquals(false, stored.get(1).isSubscribed());
    }
}
