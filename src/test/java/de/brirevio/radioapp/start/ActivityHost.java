package de.brirevio.radioapp.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The host's part for activities and a remote's keys, which Robolectric leaves undone: each activity the app starts
 * is created and shown on top of the last one, which is paused and stopped; one that finishes is destroyed and the
 * one below it comes back. A key goes to the top window's view root as a device's key does, so that the focused
 * view takes it and the arrows move the focus.
 */
public final class ActivityHost {
    private static final String TAG = "ActivityHost";
    private static final Deque<ActivityController<? extends Activity>> STACK = new ArrayDeque<>();

    private ActivityHost() {
    }

    /** Starts the launcher activity with the intent, and returns it; the stack begins with it. */
    public static Activity launch(Class<? extends Activity> type, Intent intent) {
        STACK.clear();
        STACK.push(Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true));
        top();
        return STACK.peekLast().get();
    }

    /** The activity on top, after starting and finishing the activities as the app asked since the last call. */
    public static Activity top() {
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> asked = new ArrayList<>();  // Robolectric hands the latest first
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            asked.add(0, next);
        }
        for (Intent next : asked) {
            if (answeredByHost(next)) {  // the device's gallery or camera
                continue;
            }
            if (next.getComponent() == null || !next.getComponent().getPackageName().equals(app.getPackageName())) {
                Log.i(TAG, "not hosted (another app's): " + next);
                continue;
            }
            ActivityController<? extends Activity> below = STACK.peek();
            below.pause();
            try {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                Log.i(TAG, "start " + type.getSimpleName());
                STACK.push(Robolectric.buildActivity(type, next).setup().windowFocusChanged(true));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("No activity " + next, e);
            }
            below.windowFocusChanged(false).stop();
        }
        while (STACK.size() > 1 && STACK.peek().get().isFinishing()) {
            Log.i(TAG, "finish " + STACK.peek().get().getLocalClassName());
            ActivityController<? extends Activity> finished = STACK.pop().pause();
            STACK.peek().restart().resume().windowFocusChanged(true);
            finished.stop().destroy();
        }
        return STACK.peek().get();
    }

    private static boolean answeredByHost(Intent asked) {
        try {
            return HostPictures.answer(STACK.peekLast().get(), asked);
        } catch (Exception e) {
            throw new IllegalStateException("The host's pictures failed for " + asked, e);
        }
    }

    /** Presses and releases the key (a name such as DPAD_DOWN) in the top window, a dialog's or the top activity's. */
    public static void press(String name) {
        int code = KeyEvent.keyCodeFromString("KEYCODE_" + name);
        if (code == KeyEvent.KEYCODE_UNKNOWN) {
            throw new IllegalArgumentException("No key " + name);
        }
        top();
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        View window = windows.get(windows.size() - 1);
        Log.i(TAG, "key " + name + " in " + ((WindowManager.LayoutParams) window.getLayoutParams()).getTitle());
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            window.getViewRootImpl().dispatchInputEvent(new KeyEvent(action, code));
            ServiceHost.idle(50);
        }
        Log.i(TAG, "focus on " + window.findFocus());
    }
}
