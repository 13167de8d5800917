/*
 * Exercises MainActivity's content screens against a local back end, the way a user reaches them.
 * The toolbar's menu button opens the drawer, and clickMenuItem finds a row by its title and
 * clicks it. Deep links arrive as the launcher intent's extra, as an app-link broadcast or as a
 * new intent to the running activity. Each test starts the app with start or launch, then polls
 * with await, which moves ServiceHost time on until a condition holds, and inspects the fragment
 * in main_content through shown. Views are found by a recursive search, and web pages by the
 * WebView shadow's last loaded URL.
 */
package de.brirevio.radioapp.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.RadioApplicationStartTest;
import de.brirevio.radioapp.controller.impl.DefaultApplinkBroadcastController;
import de.brirevio.radioapp.domain.model.MenuItem;
import de.brirevio.radioapp.databinding.DialogSleeptimerBinding;
import de.brirevio.radioapp.databinding.FragmentChatBinding;
import de.brirevio.radioapp.domain.model.NewsAndPromotionItem;
import de.brirevio.radioapp.domain.model.PlaylistItem;
import de.brirevio.radioapp.presentation.view.adapter.NavigationAdapter;
import de.brirevio.radioapp.presentation.view.adapter.NewsAndPromotionsListAdapter;
import de.brirevio.radioapp.presentation.view.adapter.PlaylistAdapter;
import de.brirevio.radioapp.presentation.view.fragment.ChatFragment;
import de.brirevio.radioapp.presentation.view.fragment.NewsAndPromotionsListFragment;
import de.brirevio.radioapp.presentation.view.fragment.PlaylistDetailFragment;
import de.brirevio.radioapp.presentation.view.fragment.PlaylistSelectionFragment;
import de.brirevio.radioapp.presentation.view.fragment.WebFragment;
import de.brirevio.radioapp.start.ServiceHost;
import de.brirevio.radioapp.start.WebViewOnHost;
import standin.backend.BackendServer;

/**
 * The content screens and links, run as a user runs them: the phone app started with the stand-in back end, the
 * drawer opened with the toolbar's button, items clicked. Each test starts the app in a Robolectric sandbox of its
 * own (the app initialises WorkManager once a process): its instrumentedPackages entry names no code, only the
 * sandbox.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentScreensTest {
    /**
     * Address of the back end; loaded and opened URLs are compared against it, so its port must be
     * the one the server is started on.
     */
    private static final String BASE = "http://127.0.0.1:" + BackendServer.DEFAULT_PORT;

    @BeforeClass
    public static void startBackEnd() throws Exception {
        // One server for the whole class, on the port BASE names.
        BackendServer.start(BackendServer.DEFAULT_PORT, new File("stubs/backend"));
    }

    @AfterClass
    public static void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    @Config(instrumentedPackages = "sandbox.drawer")
    public void drawerItemOpensItsScreenAndNewsShowActivePromotionsThenNewestNews() throws Exception {
        // No link, so the app opens on its default screen; start returns once some fragment is in
        // main_content.
        MainActivity activity = start(null);
        activity.findViewById(R.id.main_icon_menu).performClick();
        // Gives the drawer time to open and the menu time to fill.
        ServiceHost.idle(1000);
        // Drawn before the check, so the drawer's slide has been applied.
        draw(activity);
        DrawerLayout drawer = activity.findViewById(R.id.main_drawer);
        assertTrue(drawer.isDrawerVisible(activity.findViewById(R.id.main_navigation)));
        List<String> titles = new ArrayList<>();
        for (MenuItem item : menu(activity).getMenuItems()) {
            titles.add(item.getTitle());
        }
        // The hidden item is left out, and the TV-only text link the phone's link controller doesn't support.
        assertEquals(Arrays.asList("Home", "Player", "News", "Playlist", "Last played", "Categories", "Favourites",
                "Chat", "Studio messenger", "My details", "Edit my details", "About us", "Our website",
                "Call the studio", "Play Love Songs", "Share the app", "Sleep timer", "Settings"), titles);

        // Choosing an item closes the drawer, so the window is drawn again before the closed state
        // is checked.
        clickMenuItem(activity, "News");
        draw(activity);
        assertFalse(drawer.isDrawerVisible(activity.findViewById(R.id.main_navigation)));
        assertTrue(shown(activity) instanceof NewsAndPromotionsListFragment);
        assertEquals("News", ((TextView) activity.findViewById(R.id.toolbar_headline)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.loading_indicator_overlay).getVisibility());  // nothing covers it

        RecyclerView list = activity.findViewById(R.id.news_and_promotions_list_recyclerView);
        // The list is loaded from the server later, so the titles are read only once it has items.
        await(() -> list.getAdapter().getItemCount() > 0);
        List<String> news = new ArrayList<>();
        for (NewsAndPromotionItem item : ((NewsAndPromotionsListAdapter) list.getAdapter()).getItems()) {
            news.add(item.getTitle());
        }
        // The whole list is compared, so both the entries and their order must match.
        assertEquals(Arrays.asList("Win tickets for the summer tour", "New morning show starts on Monday",
                "Traffic: road works on the A5 this weekend", "The city festival opens with a concert"), news);

        // A click opens the item's link: a web page.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ServiceHost.idle(500);
        assertEquals(BASE + "/storage/web/article.html", loadedUrl(activity));
    }

    @Test
    @Config(instrumentedPackages = "sandbox.links")
    public void telOpenUrlAndShareLinksStartTheirIntents() throws Exception {
        MainActivity activity = start(null);
        activity.findViewById(R.id.main_icon_menu).performClick();
        clickMenuItem(activity, "Call the studio");
        // The application's shadow records each activity started; getNextStartedActivity takes the
        // next recorded one, here the dial intent.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+496210000000", dial.getDataString());

        // A menu click closes the drawer, so it is opened again before each item.
        activity.findViewById(R.id.main_icon_menu).performClick();
        clickMenuItem(activity, "Our website");
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(BASE + "/storage/web/about.html", view.getDataString());

        activity.findViewById(R.id.main_icon_menu).performClick();
        clickMenuItem(activity, "Share the app");
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Listen with me!", send.getStringExtra(Intent.EXTRA_TEXT));  // the back end's text, nothing playing
    }

    @Test
    @Config(shadows = WebViewOnHost.class, instrumentedPackages = "sandbox.deeplinks")
    public void deepLinksOpenTheirScreensOnceTheMenuIsReady() throws Exception {
        // The launcher's link extra, as a push notification's tap hands it.
        ActivityController<MainActivity> controller = launch("playlist:mainradio");
        MainActivity activity = controller.get();
        // The playlist link is acted on only once the screen is ready, so this waits rather than
        // checking at once.
        await(() -> shown(activity) instanceof PlaylistDetailFragment);

        // The app-link broadcast, as the web view banner's click sends it.
        new DefaultApplinkBroadcastController(RuntimeEnvironment.getApplication())
                .sendOpenApplinkBroadcast("web:" + BASE + "/storage/web/about.html", new Bundle());
        // Time for the broadcast to be received and the web page to open.
        ServiceHost.idle(500);
        assertTrue(shown(activity) instanceof WebFragment);
        assertEquals(BASE + "/storage/web/about.html", loadedUrl(activity));

        // A page the server lacks, while the network is up.
        new DefaultApplinkBroadcastController(RuntimeEnvironment.getApplication())
                .sendOpenApplinkBroadcast("web:" + BASE + "/storage/web/missing.html", new Bundle());
        await(() -> "about:blank".equals(loadedUrl(activity)));  // the failed page is blanked
        assertEquals("The page could not be loaded.",
                ((TextView) shown(activity).getView().findViewById(R.id.gal_web_error_textView)).getText().toString());

        // A new intent to the running app; an empty link is refused.
        controller.pause().newIntent(new Intent(Intent.ACTION_MAIN).putExtra(MainActivity.EXTRA_DEEP_LINK, "news:")).resume();
        ServiceHost.idle(500);
        assertTrue(shown(activity) instanceof NewsAndPromotionsListFragment);
        // An empty link leaves the news screen in place.
        controller.pause().newIntent(new Intent(Intent.ACTION_MAIN).putExtra(MainActivity.EXTRA_DEEP_LINK, "")).resume();
        ServiceHost.idle(500);
        assertTrue(shown(activity) instanceof NewsAndPromotionsListFragment);
    }

    @Test
    @Config(instrumentedPackages = "sandbox.playlist")
    public void playlistDetailShowsTheChosenHoursSongsAndALikeSubscribesToTheArtist() throws Exception {
        MainActivity activity = start("playlist:");
        // The "playlist:" link without a channel opens the channel selection first.
        await(() -> shown(activity) instanceof PlaylistSelectionFragment);
        RecyclerView channels = activity.findViewById(R.id.radio_list_recyclerView);
        await(() -> channels.getAdapter().getItemCount() > 1);
        channels.findViewHolderForAdapterPosition(1).itemView.performClick();  // the first channel, below the header
        ServiceHost.idle(500);
        assertTrue(shown(activity) instanceof PlaylistDetailFragment);

        activity.findViewById(R.id.playlist_time_button).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Sets the picker to 12:00; after the positive button the time button's label reads 12:00.
        picker.updateTime(12, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("12:00", ((TextView) activity.findViewById(R.id.playlist_time_button)).getText().toString());
        RecyclerView songs = activity.findViewById(R.id.playlist_recyclerView);
        // Today at 12:00:00.000 in the default time zone; 3_600_000 ms is one hour, so each song
        // must have started between 11:00 and 12:00, both ends included.
        Calendar noon = Calendar.getInstance();
        noon.set(Calendar.HOUR_OF_DAY, 12);
        noon.set(Calendar.MINUTE, 0);
        noon.set(Calendar.SECOND, 0);
        noon.set(Calendar.MILLISECOND, 0);
        // The list, first of the present hour, then shows the songs that started in the hour before 12:00.
        await(() -> songs.getAdapter().getItemCount() > 0 && ((PlaylistAdapter) songs.getAdapter()).getPlaylistItems()
                .stream().allMatch(song -> song.getSongInfo().getStartTimeMillis() <= noon.getTimeInMillis()
                        && song.getSongInfo().getStartTimeMillis() >= noon.getTimeInMillis() - 3_600_000L));

        // Taken before the click, so the subscription flag is read from the same item the like
        // button belongs to.
        PlaylistItem first = ((PlaylistAdapter) songs.getAdapter()).getItem(0);
        songs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.playlist_song_likeButton).performClick();
        ServiceHost.idle(500);
        assertTrue(first.subscribedToArtistSong.get());
        // The confirmation is a text view somewhere inside snackbar_holder.
        assertNotNull(find(activity.findViewById(R.id.snackbar_holder), TextView.class, "You will be told when this artist is on air."));
    }

    @Test
    @Config(shadows = {RadioApplicationStartTest.PlayServicesPresent.class, RadioApplicationStartTest.MessagingOnHost.class},
            instrumentedPackages = {"com.google.android.gms.common", "com.google.firebase.messaging", "sandbox.chat"})
    public void aChatMessageSentShowsCensoredInTheLiveList() throws Exception {
        MainActivity activity = start("chat:");
        await(() -> shown(activity) instanceof ChatFragment);
        FragmentChatBinding chat = DataBindingUtil.getBinding(shown(activity).getView());
        // Waits for at least four messages in the live list before logging in.
        await(() -> chat.chatlistRecyclerView.getAdapter().getItemCount() >= 4);

        chat.userNicknameText.setText("Kim");
        // Logging in with a nickname reveals the message input.
        chat.loginButton.performClick();
        ServiceHost.idle(200);
        assertEquals(View.VISIBLE, chat.messageLayout.getVisibility());
        chat.userMessageText.setText("You stupid traffic jam");
        chat.commitMessageButton.performClick();
        // The list must show the message with the offending word replaced by asterisks, exactly as
        // written here.
        await(() -> find(chat.chatlistRecyclerView, TextView.class, "You *** traffic jam") != null);
    }

    @Test
    @Config(instrumentedPackages = "sandbox.sleeptimer")
    public void theSleepTimerStopsPlaybackAtZero() throws Exception {
        MainActivity activity = start(null);
        activity.findViewById(R.id.radio_btn_playstop).performClick();
        // Playback must be running before the timer is set, or stopping at zero would prove
        // nothing.
        await(() -> !activity.playerFrontendController.isStopped());

        // Rx's computation scheduler is replaced by a TestScheduler, so the test moves the timer's
        // time by hand; it is set before the dialog opens so the timer picks it up.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            DialogSleeptimerBinding binding = openSleepTimer(activity);
            // The user turns the minutes wheel to 2.
            ReflectionHelpers.callInstanceMethod(binding.minutesPicker, "setValueInternal",
                    ClassParameter.from(int.class, 2), ClassParameter.from(boolean.class, true));
            binding.timerActionButtonStart.performClick();
            // Runs the tasks due at time zero, so the countdown starts.
            clock.triggerActions();
            ServiceHost.idle(500);
            TextView indicator = find(activity.findViewById(R.id.timer_indicator_view), TextView.class);
            String started = indicator.getText().toString();
            clock.advanceTimeBy(1, TimeUnit.MINUTES);
            ServiceHost.idle(500);
            // After one minute of scheduler time the indicator's text must have changed, while
            // playback goes on.
            assertFalse(started.equals(indicator.getText().toString()));  // it counts down
            assertFalse(activity.playerFrontendController.isStopped());
            // Reopened while the timer runs, the dialog shows it running.
            binding.closeActionButton.performClick();
            ServiceHost.idle(500);
            assertEquals(View.VISIBLE, openSleepTimer(activity).timerActionButtonStop.getVisibility());

            // The second minute reaches zero, and playback must then stop.
            clock.advanceTimeBy(1, TimeUnit.MINUTES);
            await(() -> activity.playerFrontendController.isStopped());
        } finally {
            // Puts Rx's default schedulers back even when an assertion fails, so the test clock
            // doesn't outlive this test.
            RxJavaPlugins.reset();
        }
    }

    /**
     * A tap on the timer indicator opens the dialog as a fragment; it is found by its tag and its
     * data binding read from its view.
     */
    private static DialogSleeptimerBinding openSleepTimer(MainActivity activity) {
        activity.findViewById(R.id.timer_indicator_view).performClick();
        ServiceHost.idle(500);
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("sleep-timer-settings:");
        return DataBindingUtil.getBinding(dialog.getView());
    }

    static MainActivity start(String link) throws Exception {
        MainActivity activity = launch(link).get();
        // Returns only once some fragment is in main_content, since the tests inspect it.
        await(() -> shown(activity) != null);
        return activity;
    }

    static ActivityController<MainActivity> launch(String link) {
        // A launcher intent, as the home screen sends it; the link extra is added only when a link
        // is given.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        if (link != null) {
            intent.putExtra(MainActivity.EXTRA_DEEP_LINK, link);
        }
        // setup() takes the activity through create, start, post-create, resume and into view.
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        // Same polling as the messenger test: up to 150 rounds of 100 ms of host time, then one
        // last check.
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            ServiceHost.run(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    static Fragment shown(MainActivity activity) {
        // main_content holds the screen's current fragment, or null before one is shown.
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    /** Draws the window once, as the screen does: the drawer slides as it is drawn. */
    private static void draw(MainActivity activity) {
        View window = activity.getWindow().getDecorView();
        // The bitmap is sized to the decor view, so the window must already be laid out;
        // createBitmap rejects a zero width or height.
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private static NavigationAdapter menu(MainActivity activity) {
        return (NavigationAdapter) ((RecyclerView) activity.findViewById(R.id.navigation_recyclerView)).getAdapter();
    }

    /** Clicks the drawer's row with that title, as the user does (the drawer is open). */
    static void clickMenuItem(MainActivity activity, String title) {
        // Lets the drawer finish opening and the menu fill before the row is searched.
        ServiceHost.idle(1000);
        RecyclerView list = activity.findViewById(R.id.navigation_recyclerView);
        List<MenuItem> items = menu(activity).getMenuItems();
        int position = 0;
        // Linear search by title; a title not in the menu runs past the end and throws
        // IndexOutOfBoundsException.
        while (!items.get(position).getTitle().equals(title)) {
            position++;
        }
        // A RecyclerView binds view holders only for rows on screen, so the row is scrolled into
        // view first; without it findViewHolderForAdapterPosition could give null for a low row.
        list.scrollToPosition(position);
        ServiceHost.idle(200);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Gives the chosen screen time to open and the drawer time to close.
        ServiceHost.idle(1000);
    }

    private static String loadedUrl(MainActivity activity) {
        WebView webView = find(shown(activity).getView(), WebView.class);
        assertNotNull(webView);
        // The shadow remembers the URL last passed to the web view, including the blank page a
        // failed load is replaced with.
        return shadowOf(webView).getLastLoadedUrl();
    }

    static <T extends View> T find(View view, Class<T> type) {
        return find(view, type, null);
    }

    /** The first view of that type below the view (showing that text, when one is given). */
    static <T extends View> T find(View view, Class<T> type, String text) {
        // Depth-first: the view itself is tested before its children, and children in index order,
        // so the first match in that order wins; a text check casts to TextView, so text suits
        // only TextView types.
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when nothing in the subtree matches.
        return null;
    }
}
