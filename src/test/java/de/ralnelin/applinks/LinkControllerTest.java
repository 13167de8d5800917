/*
 * Checks how LinkController splits a link string at its first colon into type and content, finds a
 * handler for the type regardless of case, and reports each outcome to its listener.
 * RecordingHandler and RecordingListener keep every call they get, so each test compares those
 * lists. Handlers are asked in list order, and one that declines passes the link on to the next. A
 * plain Application is used, since only the library is under test.
 */
package de.ralnelin.applinks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the library alone, without the app's start
public class LinkControllerTest {

    /** A screen handler as the app registers them: takes its link types and records what it opened. */
    static class RecordingHandler extends BaseOpenLinkHandler {
        /**
         * Every link passed to doOpenLink, in order, whether it was accepted or not.
         */
        final List<AppLink> opened = new ArrayList<>();
        /**
         * The answer doOpenLink gives, which tells the controller whether this handler took the
         * link.
         */
        final boolean accepts;

        RecordingHandler(boolean accepts, String... linkTypes) {
            super(Arrays.asList(linkTypes));
            this.accepts = accepts;
        }

        @Override
        protected boolean doOpenLink(AppLink appLink) {
            opened.add(appLink);
            return accepts;
        }
    }

    static class RecordingListener implements AppLinkListener {
        /**
         * One line per callback, with the link rendered by its toString as type:content, e.g. open
         * NEWS:42.
         */
        final List<String> events = new ArrayList<>();

        @Override public void onOpenAppLink(AppLink appLink, AppLinkHandler handler) { events.add("open " + appLink); }
        @Override public void onInvalidAppLink(AppLink appLink) { events.add("invalid " + appLink); }
        @Override public void onUnsupportedAppLink(AppLink appLink) { events.add("unsupported " + appLink); }
        @Override public void onParseException(String link) { events.add("parse " + link); }
    }

    private final RecordingHandler news = new RecordingHandler(true, "news");
    /**
     * One handler may take several link types.
     */
    private final RecordingHandler web = new RecordingHandler(true, "web", "browser");
    private final RecordingListener listener = new RecordingListener();
    /**
     * Handlers are asked in this order, news before web.
     */
    private final LinkController controller =
            new LinkController(Arrays.asList(news, web), new DefaultAppLinkFactory(), listener);

    @Test
    public void opensLinkWithTheHandlerOfItsTypeAndPassesTheArguments() {
        Bundle arguments = new Bundle();
        arguments.putString("title", "News");

        // Upper-case NEWS reaches the handler registered for news, while the link keeps its
        // original case.
        assertTrue(controller.open("NEWS:42", arguments));

        assertEquals(1, news.opened.size());
        AppLink link = news.opened.get(0);
        assertEquals("NEWS", link.getLinkType());
        assertEquals("42", link.getContentLink());
        assertEquals("News", link.getArguments().getString("title"));
        assertTrue(web.opened.isEmpty());
        // Exactly one open event, so no other callback fired.
        assertEquals(Arrays.asList("open NEWS:42"), listener.events);
    }

    @Test
    public void anActivityLinkStartsItsActivityWithTheArguments() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // The handler starts the activity through screen, so the intent is read back from screen's
        // shadow.
        LinkController activities = new LinkController(
                Arrays.asList(new ActivityOpenLinkHandler(screen, "details", Activity.class)), new DefaultAppLinkFactory(), listener);
        Bundle arguments = new Bundle();
        arguments.putString("title", "Details");

        assertTrue(activities.open("details:7", arguments));

        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(Activity.class.getName(), started.getComponent().getClassName());
        // The arguments Bundle arrives as extras of the started intent.
        assertEquals("Details", started.getStringExtra("title"));
    }

    @Test
    public void splitsAtTheFirstColonOnly() {
        // Only the first colon splits, so the colons inside the URL stay in the content; null
        // arguments stay null.
        assertTrue(controller.open("browser:https://example.org/a:b", null));

        assertEquals("https://example.org/a:b", web.opened.get(0).getContentLink());
        assertNull(web.opened.get(0).getArguments());
    }

    @Test
    public void rejectsLinksWithoutTypeAndLinksNoHandlerTakes() {
        assertFalse(controller.open("no colon", null));
        assertFalse(controller.open(" \t:content", null));
        assertFalse(controller.open("chat:room", null));

        assertTrue(news.opened.isEmpty());
        assertTrue(web.opened.isEmpty());
        // A string without a colon reaches the listener as a link with empty type and content,
        // shown as ':'; a whitespace type is invalid; a valid type with no handler is unsupported;
        // none of them is a parse error.
        assertEquals(Arrays.asList("invalid :", "invalid  \t:content", "unsupported chat:room"), listener.events);
    }

    @Test
    public void triesTheNextHandlerWhenASupportingHandlerDeclines() {
        // The declining handler comes first and returns false, then news accepts, so each sees the
        // link once.
        RecordingHandler declining = new RecordingHandler(false, "news");
        LinkController chain = new LinkController(Arrays.asList(declining, news), new DefaultAppLinkFactory(), listener);

        assertTrue(chain.open("news:1", null));

        assertEquals(1, declining.opened.size());
        assertEquals(1, news.opened.size());
    }

    @Test
    public void supportedLinksAreJudgedByTypeAlone() {
        // Only the type decides: Web with empty content is supported, while settings has no
        // handler.
        assertTrue(controller.isSupportedLink("Web:"));
        assertFalse(controller.isSupportedLink("settings:main"));
        // Validity trims both parts, so padded web and x pass while blank content fails.
        assertTrue(AppLinkExtensionsKt.isValidLink(new DefaultAppLink(" web ", " x ", null)));
        assertFalse(AppLinkExtensionsKt.isValidLink(new DefaultAppLink("web", "  ", null)));
    }
}
