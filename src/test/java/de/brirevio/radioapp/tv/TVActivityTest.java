/*
 * Drives the TV launcher activity by remote keys on a Robolectric television configuration,
 * against BackendServer serving the files under stubs/backend, and checks what the home rows,
 * news, menu and playback show. Each test calls start, which puts the host into television and
 * non-touch mode, launches the activity and waits until the station row holds channels. press then
 * sends keys one at a time with a pause after each, and shows and toMenuItem read the outcome from
 * the visible views. The back end is started once for the class, so every test reads the same
 * data.
 */
package de.brirevio.radioapp.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.TextView;

import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.domain.model.radiolist.ChannelItem;
import de.brirevio.radioapp.start.ActivityHost;
import de.brirevio.radioapp.start.ServiceHost;
import de.ralnelin.audio.AudioService;
import standin.backend.BackendServer;

/**
 * The TV app as a remote works it, from its start on a TV host with the stand-in back end. Each test starts the app
 * once and so takes a sandbox of its own (WorkManager initialises once a process): a distinct instrumented package
 * gives each its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class TVActivityTest {

    @BeforeClass
    public static void startBackEnd() throws Exception {
        // The path is relative to the working directory of the test run; every test's app reads
        // its rows from this server on the default port.
        BackendServer.start(BackendServer.DEFAULT_PORT, new File("stubs/backend"));
    }

    @AfterClass
    public static void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    @Config(instrumentedPackages = "de.brirevio.radioapp.tv.widget")
    public void homeRowsShowTheBackEndsDataAndAStationClickPlaysIt() throws Exception {
        // start returns once the station row holds channels or its wait has run out, so the
        // adapter reads below see the back end's data.
        TVActivity activity = start();
        TVFragment home = (TVFragment) activity.getSupportFragmentManager().findFragmentById(R.id.tv_fragment);
        // Row index 1 is the stations row; its items are read in adapter order, so the expected
        // list also checks their order.
        ObjectAdapter stations = ((ListRow) home.getAdapter().get(1)).getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < stations.size(); i++) {
            names.add(((ChannelItem) stations.get(i)).getChannel().getName());
        }
        assertEquals(Arrays.asList("Main Radio", "Second Radio", "Love Songs"), names);
        // Only a lower bound is checked for the menu row, so the number of menu entries can change
        // without failing this test.
        assertTrue(((ListRow) home.getAdapter().get(2)).getAdapter().size() > 10);  // the menu's visible items

        // Down moves focus into the stations row, right steps from its first station to the
        // second, and centre clicks it.
        press("DPAD_DOWN", "DPAD_RIGHT", "DPAD_CENTER");  // the second station
        ServiceHost.run(3000);
        // The playing channel is compared by ID and must belong to the second entry of the
        // expected list; the audio service must exist in the host as well.
        assertEquals("secondradio", activity.playerFrontendController.getPlayingChannel().getID());
        assertFalse(activity.playerFrontendController.isStopped());
        assertNotNull(ServiceHost.get(AudioService.class));
    }

    @Test
    @Config(instrumentedPackages = "de.brirevio.radioapp.tv.linkhandler")
    public void theNewsTileOpensTheGridWhoseItemOpensItsDetail() throws Exception {
        start();
        // One right step and a click open the news tile; the grid must then be the host's top
        // activity.
        press("DPAD_RIGHT", "DPAD_CENTER");  // the news tile
        assertTrue(ActivityHost.top() instanceof TvNewsActivity);
        press("DPAD_RIGHT", "DPAD_CENTER");  // the second article
        // The detail screen is searched in its whole window for text of the opened article.
        assertTrue(shows(ActivityHost.top().getWindow().getDecorView(), "Expect delays between the two junctions"));
        press("BACK");
        // After back, only the focused view of the grid is searched, so this proves that focus
        // returned to the article that was opened.
        assertTrue(shows(ActivityHost.top().getWindow().getDecorView().findFocus(), "Road works on the A5"));
    }

    @Test
    @Config(instrumentedPackages = "de.brirevio.radioapp.tv.presenter")
    public void theMenuRowOpensTheSettingsWhoseToggleIsStoredAndATextPage() throws Exception {
        TVActivity home = start();
        // Two down steps move focus into the menu row, where toMenuItem then walks right.
        press("DPAD_DOWN", "DPAD_DOWN");
        toMenuItem("Settings");
        press("DPAD_CENTER");
        Activity settings = ActivityHost.top();
        assertTrue(settings instanceof TVSettingsActivity);
        // The stored value is read before the click, so the check holds whichever value an earlier
        // state left behind.
        boolean before = home.appSettings.getStreamquality();
        press("DPAD_CENTER");  // high quality, the first step
        assertEquals(!before, home.appSettings.getStreamquality());
        // Back leaves the settings screen; toMenuItem then searches the menu row again from
        // wherever the focus is.
        press("BACK");
        toMenuItem("Imprint");
        press("DPAD_CENTER");
        Activity text = ActivityHost.top();
        assertTrue(text instanceof TVTextDetailActivity);
        assertTrue(shows(text.getWindow().getDecorView(), "Imprint"));
        // The text page's body comes from the back end's data, not from the app's resources.
        assertTrue(shows(text.getWindow().getDecorView(), "A demo back end on 127.0.0.1."));
    }

    /** The TV app's launcher on a TV host (television UI mode, no touch screen), once its home rows are shown. */
    private static TVActivity start() throws Exception {
        // UI mode and non-touch mode are set before the launch, so the activity sees a TV host
        // from its first onCreate.
        UiModeManager uiMode = (UiModeManager) RuntimeEnvironment.getApplication().getSystemService(Context.UI_MODE_SERVICE);
        shadowOf(uiMode).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        TVActivity activity = (TVActivity) ActivityHost.launch(TVActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER));
        // Polls in 100 ms steps, at most 100 times; when the limit runs out the method still
        // returns, and the calling test's own asserts fail.
        for (int i = 0; i < 100 && !(stationsShown(activity)); i++) {
            ServiceHost.run(100);
        }
        // One more second for the rest of the home screen once the first stations have appeared.
        ServiceHost.run(1000);
        return activity;
    }

    private static boolean stationsShown(TVActivity activity) {
        TVFragment home = (TVFragment) activity.getSupportFragmentManager().findFragmentById(R.id.tv_fragment);
        // A ChannelItem in the first slot of row 1 means station data has arrived; a missing
        // fragment or anything else in that slot keeps the wait going.
        return home != null && ((ListRow) home.getAdapter().get(1)).getAdapter().get(0) instanceof ChannelItem;
    }

    /**
     * Each key is followed by 500 ms, so the next key acts on the screen the previous one
     * produced.
     */
    private static void press(String... keys) throws Exception {
        for (String key : keys) {
            ActivityHost.press(key);
            ServiceHost.run(500);
        }
    }

    /** Moves right along the menu row until the item with that title has the focus. */
    private static void toMenuItem(String title) throws Exception {
        // At most 30 steps; if the title is never reached the loop ends quietly and the caller's
        // next click acts on whatever has focus.
        for (int i = 0; i < 30 && !shows(ActivityHost.top().getWindow().getDecorView().findFocus(), title); i++) {
            press("DPAD_RIGHT");
        }
    }

    /**
     * findFocus returns null when nothing has focus, and a null view gives false here.
     */
    private static boolean shows(View view, String text) {
        ArrayList<View> found = new ArrayList<>();
        if (view != null) {
            // findViewsWithText matches case-insensitively, so the loop below rechecks each hit as
            // a shown TextView whose text contains the exact string.
            view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        }
        for (View shown : found) {
            if (shown.isShown() && shown instanceof TextView && ((TextView) shown).getText().toString().contains(text)) {
                return true;
            }
        }
        return false;
    }
}
