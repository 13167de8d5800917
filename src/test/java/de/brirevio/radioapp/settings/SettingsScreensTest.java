/*
 * Opens screens of MainActivity through its "link" extra and drives the settings, details and
 * favourites screens by the visible text of their rows. After each step it checks AppSettings and
 * the Realm subscription store. open builds the activity and waits for a fragment whose tag is the
 * link with its colon removed. row scrolls the settings list one position at a time until find
 * locates a shown TextView with exactly that text. click, type and swipe each let hosted time
 * pass, so the screen reacts before the next check. settings is recreated before each test and
 * reads the preferences the screens write.
 */
package de.brirevio.radioapp.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.RadioApplicationStartTest;
import de.brirevio.radioapp.controller.impl.NoOpPushSubscriptionController;
import de.brirevio.radioapp.controller.impl.RealmArtistSubscriptionController;
import de.brirevio.radioapp.domain.model.IArtistSubscription;
import de.brirevio.radioapp.domain.model.settings.UserSettings;
import de.brirevio.radioapp.presentation.view.activity.MainActivity;
import de.brirevio.radioapp.settings.model.AppSettings;
import de.brirevio.radioapp.start.ServiceHost;
import de.brirevio.radioapp.wdw.OnGoingActivity;
import de.ralnelin.audio.AudioService;
import de.ralnelin.audio.model.AudioStream;
import de.ralnelin.audio.player.AudioPlayerCallback;
import standin.backend.BackendServer;

/** Settings, user details and favourites, opened by their app links as a push notification's tap opens them. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    private MainActivity activity;
    private AppSettings settings;
    /**
     * Set by the first test's receiver from the audio service's callback broadcast; it stays null
     * until a stream arrives.
     */
    private String streamUrl;

    @BeforeClass
    public static void startBackEnd() throws Exception {
        BackendServer.start(BackendServer.DEFAULT_PORT, new File("stubs/backend"));
    }

    @AfterClass
    public static void stopBackEnd() {
        BackendServer.stop();
    }

    @Before
    public void settings() {
        // A fresh AppSettings on the application context reads what the screens have stored, so
        // assertions see changes without going through the UI.
        settings = new AppSettings(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aSwitchIsStoredAndTheStreamOfTheNextStartFollowsIt() throws Exception {
        // The receiver records the URL only when the broadcast comes from the audio service itself
        // and carries a stream; every other broadcast is ignored.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                AudioStream stream = intent.getParcelableExtra(AudioPlayerCallback.EXTRA_DATA);
                if (AudioService.ID.equals(intent.getStringExtra(AudioPlayerCallback.EXTRA_SERVICE_REFERENCE)) && stream != null) {
                    streamUrl = stream.getUrl().toString();
                }
            }
        }, AudioPlayerCallback.INSTANCE.createIntentFilter());
        open("settings:");
        CompoundButton quality = (CompoundButton) row("High quality");
        // High quality starts off, so the click has to turn it on and store true.
        assertFalse(quality.isChecked());
        click(quality);
        assertTrue(settings.getStreamquality());

        CompoundButton szm = (CompoundButton) row("SZM measurement");
        click(szm);
        assertFalse(settings.isTrackingEnabled(AppSettings.KEY_SZM_TRACKING));

        // The row's text sits in a parent that also holds the drawableEnd icon; clicking that icon
        // is what opens OnGoingActivity.
        click(((View) row("Show the warning over other apps").getParent()).findViewById(R.id.drawableEnd));
        Intent started = null;
        // Drains every started intent and keeps the last one taken; if nothing was started,
        // started stays null and the next line throws.
        for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null; next = shadowOf(activity).getNextStartedActivity()) {
            started = next;
        }
        assertEquals(OnGoingActivity.class.getName(), started.getComponent().getClassName());

        // Playing now must use the high-quality setting stored above, which shows in the hd stream
        // name.
        activity.findViewById(R.id.radio_btn_playstop).performClick();
        await(() -> streamUrl != null);
        assertTrue(streamUrl, streamUrl.contains("/mainradio-hd.wav"));
    }

    @Test
    @Config(shadows = {RadioApplicationStartTest.PlayServicesPresent.class, RadioApplicationStartTest.MessagingOnHost.class},
            instrumentedPackages = {"com.google.android.gms.common", "com.google.firebase.messaging"})
    public void theChatNicknameEditorStoresTheNameTheChatUses() throws Exception {
        open("settings:");
        // Called only to scroll the nickname editor into view; its return value is not needed.
        row("The name others see in the chat.");
        TextView nickname = activity.findViewById(R.id.settings_chat_username_edit_text);
        nickname.setText("Ada");
        ServiceHost.idle(100);
        tap("Apply");
        assertEquals("Ada", settings.getChatUserNickname());
    }

    @Test
    public void theDetailsFormRejectsEachBadFieldAndStoresGoodData() throws Exception {
        open("user-settings:");
        View submit = activity.findViewById(R.id.submitChanges);
        click(submit);
        // An empty submit has to mark both required name fields and the privacy notice.
        assertEquals("Please fill in this field.", error(R.id.firstNameTextInputLayout));
        assertEquals("Please fill in this field.", error(R.id.nameTextInputLayout));
        assertTrue(activity.findViewById(R.id.dataPrivacyHeadline).isActivated());  // the privacy notice shows its error

        type(R.id.firstNameTextInputLayout, "Ada");
        type(R.id.nameTextInputLayout, "Lovelace");
        // An address with nothing after the at sign, together with accepted privacy, leaves only
        // the e-mail error, and nothing is stored while any field fails.
        type(R.id.emailTextInputLayout, "ada@");
        click(activity.findViewById(R.id.accept));
        click(submit);
        assertNull(error(R.id.firstNameTextInputLayout));
        assertEquals("This is not a valid e-mail address.", error(R.id.emailTextInputLayout));
        // The stored first name stays empty, which shows that the form saves only after all checks
        // pass.
        assertEquals("", settings.getUserSettings().getFirstName());

        type(R.id.emailTextInputLayout, "ada@example.org");
        click(submit);
        assertEquals(new UserSettings("Ada", "Lovelace", "ada@example.org", "", true), settings.getUserSettings());
        assertNull(activity.findViewById(R.id.submitChanges));  // back where it came from
    }

    @Test
    public void theModifyScreenShowsTheStoredDetailsSavesEachChangeAndDeletesThem() throws Exception {
        settings.setUserSettings(new UserSettings("Ada", "Lovelace", "ada@example.org", "", true));
        open("edit-messenger-settings:");
        assertEquals("Lovelace", field(R.id.nameTextInputLayout).getText().toString());
        type(R.id.phoneNumberTextInputLayout, "0123");
        // Typing alone stores the phone number; this screen saves each change without a submit.
        assertEquals("0123", settings.getUserSettings().getPhoneNumber());

        tap("Delete my details");
        assertEquals(new UserSettings("", "", "", "", false), settings.getUserSettings());
        assertEquals("", field(R.id.firstNameTextInputLayout).getText().toString());
    }

    @Test
    public void favouritesSwitchDeleteOneAndDeleteAllWithoutACrash() throws Exception {
        // Three subscribed artists are written straight into the Realm store before the screen
        // opens, so the favourites list starts with three rows.
        RealmArtistSubscriptionController stored = new RealmArtistSubscriptionController(new NoOpPushSubscriptionController());
        stored.saveOrUpdate("artist-a", "Ann Arbor", true, false);
        stored.saveOrUpdate("artist-b", "Ben Bow", true, false);
        stored.saveOrUpdate("artist-c", "Cy Cole", true, false);
        open("favorites:");

        // A click only unsubscribes the artist; the swipe that follows removes the entry from both
        // the store and the list.
        click(row("Ann Arbor"));
        assertFalse(stored.getSubscription("artist-a").isSubscribed());
        swipe(row("Ann Arbor"));
        assertNull(stored.getSubscription("artist-a"));
        assertNull(find("Ann Arbor"));
        assertTrue(stored.getSubscription("artist-b").isSubscribed());

        tap("Remove all artists");
        assertTrue(stored.loadAll().isEmpty());
        // With every artist removed, the empty list's hint row must show.
        assertNotNull(row("Tap the heart next to a song to follow its artist."));
        assertNull(find("Cy Cole"));
    }

    private void open(String link) throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN).putExtra("link", link))
                .setup().get();
        // The fragment tag is the link without colons, so "settings:" waits for tag "settings";
        // then 500 ms more lets the screen load its rows.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag(link.replace(":", "")) != null);
        ServiceHost.idle(500);
    }

    private static void await(BooleanSupplier condition) throws Exception {
        // Up to 100 rounds of 100 ms; the assertTrue evaluates the condition once more, so a
        // timeout fails the test.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            ServiceHost.run(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The settings list's row that shows the text, scrolled into view. */
    private View row(String text) {
        // Scrolls to each position and searches the whole window, so a row that was off screen is
        // found once it is bound; null means no position showed the text.
        RecyclerView list = activity.findViewById(R.id.settings_list_recyclerView);
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            ServiceHost.idle(50);
            View shown = find(text);
            if (shown != null) {
                return shown;
            }
        }
        return null;
    }

    private View find(String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        // Only shown views match, so hidden rows and screens behind the front one never count; the
        // first match in depth-first order wins.
        if (view.isShown() && view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void tap(String text) {
        // On a screen that has the settings list, row scrolls the target into view; other screens
        // are searched as they stand.
        click(activity.findViewById(R.id.settings_list_recyclerView) != null ? row(text) : find(text));
    }

    private static void click(View view) {
        // A null view, from a row or find that matched nothing, fails here with a
        // NullPointerException.
        view.performClick();
        ServiceHost.idle(200);
    }

    /** A finger drawn across the row, left to right. */
    private void swipe(View row) {
        RecyclerView list = activity.findViewById(R.id.settings_list_recyclerView);
        int[] at = new int[2];
        row.getLocationInWindow(at);
        int[] origin = new int[2];
        list.getLocationInWindow(origin);
        // y is the middle of the row in the list's own coordinates: a row at window y 300, a list
        // at 100 and a height of 80 give 240.
        float y = at[1] - origin[1] + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, y, 0));
        // Moves in 20-pixel steps with 10 ms between them, up to the list's width, so the list
        // sees a drag and not a jump; the second of idle time after the up event lets the removal
        // finish.
        for (int x = 20; x <= list.getWidth(); x += 20) {
            ServiceHost.idle(10);
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, list.getWidth(), y, 0));
        ServiceHost.idle(1000);
    }

    private TextView field(int layout) {
        // The EditText inside the TextInputLayout, which type writes and the checks read.
        return ((TextInputLayout) activity.findViewById(layout)).getEditText();
    }

    private void type(int layout, String text) {
        field(layout).setText(text);
        ServiceHost.idle(50);
    }

    private String error(int layout) {
        CharSequence error = ((TextInputLayout) activity.findViewById(layout)).getError();
        // Null when the layout shows no error, so assertNull means the field passed its check.
        return error == null ? null : error.toString();
    }
}
