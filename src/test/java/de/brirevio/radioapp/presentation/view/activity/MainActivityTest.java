/*
 * Checks that MainActivity, started against the back end served from stubs/backend, lists the
 * channels "Main Radio", "Second Radio" and "Love Songs" in that order. It does so once on the
 * default graph and once with Play Services and messaging shadowed, so that the app builds its
 * Google services component. homeChannels builds the activity and polls the main looper until the
 * list's adapter holds at least three items. It then scrolls to each position and reads the name
 * from each row that is bound as a channel view holder, skipping the other row types.
 */
package de.brirevio.radioapp.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.presentation.view.adapter.RadioListAdapter;
import de.brirevio.radioapp.RadioApplication;
import de.brirevio.radioapp.RadioApplicationStartTest;
import de.brirevio.radioapp.internal.dagger.component.DaggerGoogleServicesAppComponent;
import standin.backend.BackendServer;

/** The phone app's start: the home link shows the back end's visible channels in the radio list, on each graph. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void startBackEnd() throws Exception {
        BackendServer.start(BackendServer.DEFAULT_PORT, new File("stubs/backend"));
    }

    @AfterClass
    public static void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void showsTheHomeChannelListOnTheHttpGraph() throws Exception {
        // List equality needs exactly these channel rows in exactly this order; any extra or
        // missing channel row fails it.
        assertEquals(Arrays.asList("Main Radio", "Second Radio", "Love Songs"), homeChannels());
    }

    @Test
    @Config(shadows = {RadioApplicationStartTest.PlayServicesPresent.class, RadioApplicationStartTest.MessagingOnHost.class},
            instrumentedPackages = {"com.google.android.gms.common", "com.google.firebase.messaging"})
    public void showsTheHomeChannelListOnTheFirebaseGraph() throws Exception {
        RadioApplication app = (RadioApplication) RuntimeEnvironment.getApplication();
        // The shadows make Play Services look present, and the app then builds the Google services
        // component; this check proves the second test really runs on that graph.
        assertTrue(app.getAppComponent() instanceof DaggerGoogleServicesAppComponent);
        assertEquals(Arrays.asList("Main Radio", "Second Radio", "Love Songs"), homeChannels());
    }

    private static List<String> homeChannels() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = null;
        // Up to 200 rounds, each with 100 ms of looper time and 50 ms of real sleep, since the
        // list fills only after the back end answers; if the loop times out with no list, the
        // following loop throws a NullPointerException.
        for (int i = 0; i < 200 && (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() < 3); i++) {
            idle();
            Thread.sleep(50);
            list = activity.findViewById(R.id.radio_list_recyclerView);
        }
        // Each row is shown in turn and the channel rows' names read off the screen.
        List<String> shown = new ArrayList<>();
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            // Scrolling first makes the list bind the row, because
            // findViewHolderForAdapterPosition returns null for a position that has no laid-out
            // view.
            list.scrollToPosition(p);
            idle();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(p);
            // Rows of other types, and positions still without a holder, are skipped rather than
            // failing.
            if (row instanceof RadioListAdapter.ChannelItemViewHolder) {
                shown.add(((RadioListAdapter.ChannelItemViewHolder) row).binding.itemRadioListTextView.getText().toString());
            }
        }
        return shown;
    }

    private static void idle() {
        // idleFor moves the paused main looper's clock on by 100 ms and runs every task due by
        // then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
