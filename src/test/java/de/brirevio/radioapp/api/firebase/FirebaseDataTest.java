/*
 * Runs the Firebase variant's channel, bad-word and chat controllers against a BackendServer on
 * port 8089 under Robolectric, with a plain Application rather than the app's own. Before each
 * test the server starts, FirebaseCheck's Play-services flag is forced to true, and the Firebase
 * paths are read from the config repository. After each test the flag is cleared and the server
 * stops. Each test registers a client callback, collects what it receives into a list, and polls
 * with HttpDataTest.await until data has arrived, because the callbacks come asynchronously.
 */
package de.brirevio.radioapp.api.firebase;

import static de.brirevio.radioapp.api.http.HttpDataTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import de.brirevio.radioapp.domain.model.Channel;
import de.brirevio.radioapp.domain.model.ChatMessage;
import de.brirevio.radioapp.domain.model.config.FirebaseConfig;
import de.brirevio.radioapp.domain.repository.impl.ConfigRepositoryImpl;
import de.brirevio.radioapp.settings.model.AppSettings;
import de.ralnelin.controller.firebase.FirebaseCheck;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.backend.BackendServer;

/** The Firebase variant's controllers, built as FirebaseApiModule builds them, reading the stand-in back end. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FirebaseDataTest {
    private Application application;
    private FirebaseConfig firebaseConfig;

    @Before
    public void startBackEnd() throws Exception {
        BackendServer.start(8089, new File("stubs/backend"));
        // The flag is static, so it is set to true only for the length of each test and reset to
        // null afterwards; otherwise it would carry over into other test classes run in the same
        // process.
        FirebaseCheck.googlePlayServicesAvailable = true;
        application = RuntimeEnvironment.getApplication();
        // The config repository supplies the path each controller reads; only its Firebase section
        // is kept.
        firebaseConfig = new ConfigRepositoryImpl(application).getAppConfig().getFirebase();
    }

    @After
    public void stopBackEnd() {
        FirebaseCheck.googlePlayServicesAvailable = null;
        BackendServer.stop();
    }

    @Test
    public void channelsLoadWithoutTheInvisibleOne() throws Exception {
        List<String> ids = new ArrayList<>();
        new FirebaseChannelsController(application, firebaseConfig.getChannelsPath()).registerClient(channels -> {
            // Only the first non-null delivery is recorded: the ids.isEmpty() guard keeps later
            // pushes from appending a second copy, so the size check below sees one list.
            if (channels != null && ids.isEmpty()) for (Channel channel : channels) ids.add(channel.getID());
        });

        await(() -> !ids.isEmpty());
        assertEquals(3, ids.size());
        assertTrue(ids.containsAll(List.of("mainradio", "secondradio", "lovesongs")));
    }

    @Test
    public void aSentChatMessageComesBackCensored() throws Exception {
        FirebaseBadWordController badWords = new FirebaseBadWordController(application, firebaseConfig.getBadWordsPath());
        // registered as MainActivity does; the words arrive without a push to the client
        badWords.registerClient(list -> {
        });
        // Polls until censor changes the probe word, which shows the bad-word list has loaded;
        // sending the chat message before that point would race the list's arrival.
        await(() -> !"idiot".equals(badWords.censor("idiot")));
        FirebaseChatMessageController chat = new FirebaseChatMessageController(application, firebaseConfig.getChatMessagesPath(),
                new AppSettings(application), badWords);
        List<String> texts = new ArrayList<>();
        chat.registerClient(messages -> {
            // Only messages under the name set below are kept, so whatever else the chat path
            // already holds does not count.
            if (messages != null) for (ChatMessage message : messages) if ("Tester".equals(message.getName())) texts.add(message.getMessage());
        });

        ChatMessage message = new ChatMessage();
        message.setName("Tester");
        message.setMessage("What a STUPID song");
        message.setTime(System.currentTimeMillis());
        assertTrue(chat.sendMessage(message));

        await(() -> !texts.isEmpty());
        // The upper-case word is replaced by three asterisks, so the censoring match ignores case.
        assertEquals("What a *** song", texts.get(0));
    }
}
