/*
 * Drives the studio messenger end to end against a local back end, for text, gallery and camera
 * pictures, a failed send and a voice recording. Each test opens MainActivity with the
 * "messenger:" link, fills the input bar and submits. It then polls the server's received folder
 * until one more complete message is stored, checks that message's fields.json, and mostly waits
 * for the thanks bubble. Host time is moved on through ServiceHost so the app's background work
 * and UI can progress, and await gives up after 150 rounds of 100 ms.
 */
package de.brirevio.radioapp.messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.domain.model.settings.UserSettings;
import de.brirevio.radioapp.presentation.view.activity.MainActivity;
import de.brirevio.radioapp.settings.model.AppSettings;
import de.brirevio.radioapp.start.HostPictures;
import de.brirevio.radioapp.start.ServiceHost;
import de.brirevio.radioapp.start.StartApp;
import de.ralnelin.audio.FileAudioService;
import standin.backend.BackendServer;

/** The studio messenger, opened by its link: each message kind goes through the app's workers to the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessengerTest {
    /**
     * The server stores each message as a subfolder here; received() counts these folders and
     * newest() reads one of them.
     */
    private static final File RECEIVED = new File("target/backend-received/messenger");
    private static final String THANKS = "Thank you! The studio has your message.";
    private static final String ERROR = "Your message could not be sent. Please try again.";
    /**
     * Set by open(), so each test and helper works on the activity opened last.
     */
    private MainActivity activity;

    @BeforeClass
    public static void startBackEnd() throws Exception {
        // Sends Android log output to the console, so the app's logs appear beside the test
        // output.
        org.robolectric.shadows.ShadowLog.stream = System.out;
        // One server serves the whole class on a fixed port; the failed-upload test stops it and
        // starts it again on the same port, so tests after it rely on that restart.
        BackendServer.start(BackendServer.DEFAULT_PORT, new File("stubs/backend"));
    }

    @AfterClass
    public static void stopBackEnd() {
        BackendServer.stop();
    }

    @Before
    public void contactData() {
        // Saved again before every test, so every message the app sends carries these contact
        // fields; the tests look for the email and the last name in fields.json.
        new AppSettings(RuntimeEnvironment.getApplication())
                .setUserSettings(new UserSettings("Ada", "Lovelace", "ada@example.org", "", true));
    }

    @Test
    public void aTextReachesTheServerWithTheContactData() throws Exception {
        // Counted before the send, so the wait below ends only on a message stored by this test
        // and not on one left by an earlier test.
        int before = received();
        open("messenger:");
        ((TextView) activity.findViewById(R.id.textMessage)).setText("Hello studio");
        // Lets the typed text settle in the app before the submit click.
        ServiceHost.idle(100);
        activity.findViewById(R.id.actionSubmit).performClick();
        await(() -> received() > before);
        String fields = newest();
        assertTrue(fields, fields.contains("\"text\":\"Hello studio\"") && fields.contains("\"email\":\"ada@example.org\""));
        await(() -> StartApp.find(THANKS) != null);
    }

    @Test
    public void aPictureFromTheGalleryIsScaledDownUploadedAndItsCopyDeleted() throws Exception {
        sendPicture("Gallery");
        // After the upload the directory of scaled copies must hold no file; a missing directory,
        // where listFiles gives null, counts as zero.
        File[] scaled = SettingsKt.uploadCacheDir(activity).listFiles();
        assertEquals(0, scaled == null ? 0 : scaled.length);  // the scaled copy is deleted after the upload
    }

    @Test
    public void aPictureTakenWithTheCameraIsUploaded() throws Exception {
        sendPicture("Camera");  // the camera writes to the app's content URI
    }

    /**
     * Shared by both picture tests: the camera action offers a choice whose entry is found by its
     * text (Gallery or Camera), and the activity the app then starts is answered with a picture
     * before the message is submitted and checked.
     */
    private void sendPicture(String source) throws Exception {
        int before = received();
        open("messenger:");
        click(R.id.actionCamera);
        StartApp.find(source).performClick();
        ServiceHost.idle(200);
        // Gets the activity the chosen entry started and lets HostPictures hand back a picture
        // result for it; a false return fails the test.
        assertTrue(HostPictures.answer(activity, shadowOf(activity).getNextStartedActivity()));
        ServiceHost.idle(200);
        click(R.id.actionSubmit);
        await(() -> received() > before);
        String fields = newest();
        // The image field must name a file of hex digits and dashes ending in .jpg with its byte
        // count, and the last name must come after it in the JSON.
        assertTrue(fields, fields.matches(".*\"image\":\"file [-0-9a-f]+\\.jpg \\(\\d+ bytes\\)\".*\"lastname\":\"Lovelace\".*"));
        await(() -> StartApp.find(THANKS) != null);
    }

    @Test
    public void aFailedUploadShowsTheErrorBubbleWhoseTapSendsItAgain() throws Exception {
        open("messenger:");
        // With the server down the submit fails, which brings up the error bubble.
        BackendServer.stop();
        ((TextView) activity.findViewById(R.id.textMessage)).setText("Are you there?");
        click(R.id.actionSubmit);
        await(() -> StartApp.find(ERROR) != null);
        // Restarted before the bubble is tapped; the count is taken after the restart, so only the
        // resent message ends the wait.
        BackendServer.start(BackendServer.DEFAULT_PORT, new File("stubs/backend"));
        int before = received();
        StartApp.find(ERROR).performClick();
        await(() -> received() > before);
        assertTrue(newest().contains("\"text\":\"Are you there?\""));
        await(() -> StartApp.find(THANKS) != null);
        // After a successful resend the error bubble is gone.
        assertEquals(null, StartApp.find(ERROR));
    }

    @Test
    public void aVoiceMessageIsRecordedHeardAndSentAndTheInputBarFollowsEachStep() throws Exception {
        open("messenger:");
        click(R.id.actionAudio);  // record: the microphone permission is asked
        // Grants the microphone permission that the audio action asked for; the bar then shows the
        // recorder's start and cancel buttons.
        StartApp.answerPermissions(activity, true);
        assertShown(R.id.audioRecordStartButton, R.id.audioRecordCancelButton);
        click(R.id.audioRecordCancelButton);
        // Cancel brings back the plain text bar.
        assertShown(R.id.textMessage, R.id.actionAudio);
        click(R.id.actionAudio);
        click(R.id.audioRecordStartButton);
        assertShown(R.id.audioRecordFinishButton);
        // Records for 1.5 s of host time, so the finished recording has content.
        ServiceHost.run(1500);
        click(R.id.audioRecordFinishButton);
        assertShown(R.id.audioRecordPlayButton, R.id.actionAudioDelete, R.id.actionSubmit);
        // Deleting the recording goes back to the recorder's start button, not to the text bar.
        click(R.id.actionAudioDelete);
        assertShown(R.id.audioRecordStartButton);
        click(R.id.audioRecordStartButton);
        ServiceHost.run(1500);
        click(R.id.audioRecordFinishButton);
        click(R.id.audioRecordPlayButton);
        // Playback runs in FileAudioService, so the service's presence shows that the play button
        // started it.
        await(() -> ServiceHost.get(FileAudioService.class) != null);
        int before = received();
        click(R.id.actionSubmit);
        await(() -> received() > before);
        assertTrue(newest(), newest().matches(".*\"audio\":\"file audio.*\\.aac \\(\\d+ bytes\\)\".*"));
        // Once the voice message is sent, the bar is back to text input.
        assertShown(R.id.textMessage, R.id.actionAudio);
    }

    /**
     * Fails with the resource entry name of the first id whose view isn't shown, that is, the view
     * or one of its ancestors isn't visible.
     */
    private void assertShown(int... ids) {
        for (int id : ids) {
            assertTrue(activity.getResources().getResourceEntryName(id), activity.findViewById(id).isShown());
        }
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Every click is followed by 200 ms of idle time, so the bar's changes are in place before
        // the next check.
        ServiceHost.idle(200);
    }

    private void open(String link) throws Exception {
        // The link goes in the "link" extra of a MAIN intent; setup() takes the activity through
        // create, start and resume.
        activity = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN).putExtra("link", link))
                .setup().get();
        // Gives the messenger screen 2 s of host time to open from the link.
        ServiceHost.run(2000);
    }

    /** Messages the server has stored whole: it makes a message's folder before it writes the fields. */
    private static int received() {
        // listFiles gives null while the folder doesn't exist yet, which counts as zero messages.
        File[] stored = RECEIVED.listFiles(message -> new File(message, "fields.json").exists());
        return stored == null ? 0 : stored.length;
    }

    private static String newest() throws Exception {
        File[] dirs = RECEIVED.listFiles();
        // Sorted by name, the last folder is the one taken as the newest message.
        Arrays.sort(dirs);
        return new String(Files.readAllBytes(new File(dirs[dirs.length - 1], "fields.json").toPath()));
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 150 rounds of 100 ms of host time, 15 s in all, stopping as soon as the condition
        // holds.
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            ServiceHost.run(100);
        }
        // Checked once more, so a condition that became true in the last round still passes.
        assertTrue("waited 15 s in vain", condition.getAsBoolean());
    }
}
