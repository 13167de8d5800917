/*
 * Counts the application's started-but-not-stopped activities through lifecycle callbacks and
 * reports starts, stops and a delayed "all stopped" event to a single listener. startMonitoring
 * registers the callback object and stopMonitoring unregisters it; calling either twice in a row
 * throws IllegalStateException. When the count drops to zero, a runnable is posted on a
 * main-looper handler, and any later start cancels it, so the listener hears about a full stop
 * only if it lasted the whole delay. Start and stop times are kept for callers to read.
 */
package de.ralnelin.controller.monitoring;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.GregorianCalendar;

public class ActivityLifecycleMonitor {
    private static final String TAG = "ActivityLifecyclesMonitor";

    private final Application application;
    private final ActivityLifecycleMonitorListener activityLifecyclesMonitorListener;

    /**
     * Read each time the runnable is posted, so a change applies from the next drop to zero, not
     * to a post already pending.
     */
    private int activitiesStoppedNotificationDelayMillies;
    /**
     * Zero means no activity has started since construction; the first start sets it, so
     * onFirstEverActivityStarted fires once per monitor.
     */
    private long firstActivityStartTimeMillies = 0;
    private long lastActivityStartTimeMillies = 0;
    private long lastActivitiyStopTimeMillies = 0;
    protected Handler handler;
    boolean active;
    /**
     * Incremented on each start and decremented on each stop; zero means no started activity is
     * known to the monitor.
     */
    int activityCount;

    // Fires only if no activity was started again during the delay
    private Runnable allActivitiesStoppedNotificationRunnable = new Runnable() {
        public void run() {
            if (activityCount == 0) {
                activityLifecyclesMonitorListener.onAllActivitiesStoppedDelayedNotification(ActivityLifecycleMonitor.this);
            }
        }
    };

    protected Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            activityCount++;
            // A start cancels any pending all-stopped notification: with a 500 ms delay, a stop at
            // 0 ms and a start at 200 ms, the listener never receives it.
            removeActitiyStoppedNotificationRunnable();
            if (firstActivityStartTimeMillies == 0) {
                firstActivityStartTimeMillies = (new GregorianCalendar()).getTimeInMillis();
                activityLifecyclesMonitorListener.onFirstEverActivityStarted(ActivityLifecycleMonitor.this, activity);
            }
            lastActivityStartTimeMillies = (new GregorianCalendar()).getTimeInMillis();
            activityLifecyclesMonitorListener.onActivityStart(ActivityLifecycleMonitor.this, activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            activityCount--;
            // Only the transition to zero schedules the delayed check; stops that leave other
            // activities started do not.
            if (activityCount == 0) {
                registerActivityStoppedRunnables();
            }
            activityLifecyclesMonitorListener.onActivityStop(ActivityLifecycleMonitor.this, activity);

            lastActivitiyStopTimeMillies = (new GregorianCalendar()).getTimeInMillis();
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };


    public ActivityLifecycleMonitor(Application application, int activitiesStoppedNotificationDelayMillies, ActivityLifecycleMonitorListener activityLifecyclesMonitorListener) {
        this.application = application;
        this.activitiesStoppedNotificationDelayMillies = activitiesStoppedNotificationDelayMillies;
        this.activityLifecyclesMonitorListener = activityLifecyclesMonitorListener;
        // Bound to the main looper so the posted runnable runs on the thread that delivers the
        // lifecycle callbacks and reads activityCount there.
        handler = new Handler(Looper.getMainLooper());
    }

    public void startMonitoring() {
        if (active)
            throw new IllegalStateException("Already active");

        active = true;

        application.registerActivityLifecycleCallbacks(constructActivityLifecycleCallbacks());
    }

    /**
     * Returns the single field instance, so stopMonitoring unregisters the same object that
     * startMonitoring registered.
     */
    public Application.ActivityLifecycleCallbacks constructActivityLifecycleCallbacks() {
        return activityLifecycleCallbacks;
    }

    public void stopMonitoring() {
        if (!active)
            throw new IllegalStateException("Not active");

        removeActitiyStoppedNotificationRunnable();

        application.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks);
        removeActitiyStoppedNotificationRunnable();

        active = false;
    }

    private void removeActitiyStoppedNotificationRunnable() {
        handler.removeCallbacks(allActivitiesStoppedNotificationRunnable);
    }

    public boolean isActive() {
        return active;
    }

    public int getActivityCount() {
        return activityCount;
    }

    public int getActivitiesStoppedNotificationDelayMillies() {
        return activitiesStoppedNotificationDelayMillies;
    }

    public void setActivitiesStoppedNotificationDelayMillies(int activitiesStoppedNotificationDelayMillies) {
        this.activitiesStoppedNotificationDelayMillies = activitiesStoppedNotificationDelayMillies;
    }

    public long getFirstActivityStartTimeMillies() {
        return firstActivityStartTimeMillies;
    }

    public long getLastActivityStartTimeMillies() {
        return lastActivityStartTimeMillies;
    }

    public long getLastActivitiyStopTimeMillies() {
        return lastActivitiyStopTimeMillies;
    }

    private void registerActivityStoppedRunnables() {
        // Removing before posting keeps at most one pending post of the runnable.
        removeActitiyStoppedNotificationRunnable();
        handler.postDelayed(allActivitiesStoppedNotificationRunnable, getActivitiesStoppedNotificationDelayMillies());
    }
}
