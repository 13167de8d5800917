/*
 * Tracks two sources of activity for a media app, started activities and a media-session flag set
 * by callers, and reports when their combination turns from idle to running and back. Activity
 * callbacks and updateMediaSessionRunningFlag both lead into handleAppStarted and
 * handleCheckAppStopped, which toggle appRunningStatus so that onMediaAppStarted and
 * onMediaAppStop alternate. Two runnables on one handler deliver delayed notifications, one after
 * all activities stopped and one after the app went idle; each is cancelled on a later start and
 * rechecks its condition when it runs. Timestamps of the first starts and of the last activity
 * start and stop are exposed through IMediaApplicationMonitorStatus.
 */
package de.ralnelin.controller.monitoring;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import java.util.GregorianCalendar;

public class MediaApplicationMonitor implements IMediaApplicationMonitorStatus {
    private static final String TAG = "MediaApplicationMonitor";

    private final Application application;
    private final MediaApplicationMonitorListener mediaApplicationMonitorListener;
    protected Handler handler;
    /**
     * True between an onMediaAppStarted and the following onMediaAppStop; it guards both so that
     * neither is repeated.
     */
    boolean appRunningStatus;
    int activityCount;

    /**
     * Set only through updateMediaSessionRunningFlag; while true, the app is never idle, even with
     * no started activity.
     */
    private boolean mediaSessionRunningFlag;
    private int mediaAppStoppedNotificationDelayMillies;
    private int activitiesStoppedNotificationDelayMillies;
    /**
     * Zero until handleAppStarted first switches the app to running, whether an activity or the
     * media session triggered it.
     */
    private long firstMediaAppStartTimeMillies = 0;
    private long firstActivityStartTimeMillies = 0;
    private long lastActivityStartTimeMillies = 0;
    private long lastActivitiyStopTimeMillies = 0;

    /**
     * Posted when the activity count reaches zero and cancelled by any start, using
     * activitiesStoppedNotificationDelayMillies.
     */
    private Runnable allActivitiesStoppedNotificationRunnable = new Runnable() {
        public void run() {
            if (activityCount == 0) {
                mediaApplicationMonitorListener.onAllActivitiesStoppedDelayedNotification(MediaApplicationMonitor.this);
            }
        }
    };

    // Fires only if the app is still idle (no activity and no media session) after the delay
    private Runnable mediaAppStoppedNotificationRunnable = new Runnable() {
        public void run() {
            if (isMediaAppIdle()) {
                mediaApplicationMonitorListener.onMediaAppStoppedDelayedNotification(MediaApplicationMonitor.this);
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
            removeActitiyStoppedNotificationRunnable();

            // A started activity makes the app not idle, so a pending idle notification is dropped
            // even when appRunningStatus is already true.
            removeMediaAppStoppedRunnables();

            handleAppStarted();

            if (firstActivityStartTimeMillies == 0) {
                firstActivityStartTimeMillies = (new GregorianCalendar()).getTimeInMillis();
                mediaApplicationMonitorListener.onFirstEverActivityStarted(MediaApplicationMonitor.this, activity);
            }
            lastActivityStartTimeMillies = (new GregorianCalendar()).getTimeInMillis();
            mediaApplicationMonitorListener.onActivityStart(MediaApplicationMonitor.this, activity);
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
            if (activityCount == 0) {
                registerActivityStoppedRunnables();
            }
            mediaApplicationMonitorListener.onActivityStop(MediaApplicationMonitor.this, activity);

            lastActivitiyStopTimeMillies = (new GregorianCalendar()).getTimeInMillis();

            // Runs after the count update: the last activity stopping with no media session sends
            // onMediaAppStop and posts the idle runnable, while with a session running nothing
            // changes here.
            handleCheckAppStopped();
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    public MediaApplicationMonitor(Application application, int activitiesStoppedNotificationDelayMillies, int mediaAppStoppedNotificationDelayMillies, MediaApplicationMonitorListener mediaApplicationMonitorListener) {
        this.application = application;
        this.activitiesStoppedNotificationDelayMillies = activitiesStoppedNotificationDelayMillies;
        this.mediaAppStoppedNotificationDelayMillies = mediaAppStoppedNotificationDelayMillies;
        this.mediaApplicationMonitorListener = mediaApplicationMonitorListener;
        // The no-argument Handler uses the looper of the constructing thread, so both runnables
        // run there, and construction needs a thread that has a looper.
        handler = new Handler();
    }

    @Override
    public boolean isMediaSessionRunning() {
        return mediaSessionRunningFlag;
    }

    @Override
    public boolean isMediaAppIdle() {
        // Both the stop check and the delayed idle runnable decide on this condition alone.
        return activityCount == 0 && !mediaSessionRunningFlag;
    }

    public void startMonitoring() {
        application.registerActivityLifecycleCallbacks(constructActivityLifecycleCallbacks());
    }

    protected boolean isAppRunningStatus() {
        return appRunningStatus;
    }

    /**
     * Starting a session can only switch the app to running; ending one switches it to stopped
     * only if no activity is started either.
     */
    public void updateMediaSessionRunningFlag(boolean mediaSessionRunningFlag) {
        this.mediaSessionRunningFlag = mediaSessionRunningFlag;

        if (mediaSessionRunningFlag)
            handleAppStarted();
        else
            handleCheckAppStopped();
    }


    protected Application.ActivityLifecycleCallbacks constructActivityLifecycleCallbacks() {
        return activityLifecycleCallbacks;
    }

    @Override
    public int getActivityCount() {
        return activityCount;
    }

    @Override
    public int getActivitiesStoppedNotificationDelayMillies() {
        return activitiesStoppedNotificationDelayMillies;
    }

    public void setActivitiesStoppedNotificationDelayMillies(int activitiesStoppedNotificationDelayMillies) {
        this.activitiesStoppedNotificationDelayMillies = activitiesStoppedNotificationDelayMillies;
    }

    @Override
    public int getMediaAppStoppedNotificationDelayMillies() {
        return mediaAppStoppedNotificationDelayMillies;
    }

    public void setMediaAppStoppedNotificationDelayMillies(int mediaAppStoppedNotificationDelayMillies) {
        this.mediaAppStoppedNotificationDelayMillies = mediaAppStoppedNotificationDelayMillies;
    }

    @Override
    public long getFirstMediaAppStartTimeMillies() {
        return firstMediaAppStartTimeMillies;
    }

    @Override
    public long getFirstActivityStartTimeMillies() {
        return firstActivityStartTimeMillies;
    }

    @Override
    public long getLastActivityStartTimeMillies() {
        return lastActivityStartTimeMillies;
    }

    @Override
    public long getLastActivitiyStopTimeMillies() {
        return lastActivitiyStopTimeMillies;
    }

    private void registerActivityStoppedRunnables() {
        removeActitiyStoppedNotificationRunnable();
        handler.postDelayed(allActivitiesStoppedNotificationRunnable, getActivitiesStoppedNotificationDelayMillies());
    }


    private void removeActitiyStoppedNotificationRunnable() {
        handler.removeCallbacks(allActivitiesStoppedNotificationRunnable);
    }

    /**
     * Example: the session ends at 0 ms with a 1000 ms idle delay and an activity starts at 400
     * ms; the pending idle runnable is removed and onMediaAppStarted fires again, with the first
     * start time unchanged.
     */
    void handleAppStarted() {
        if (!appRunningStatus) {
            removeMediaAppStoppedRunnables();

            if (firstMediaAppStartTimeMillies == 0) {
                firstMediaAppStartTimeMillies = (new GregorianCalendar()).getTimeInMillis();
            }

            appRunningStatus = true;
            mediaApplicationMonitorListener.onMediaAppStarted(this);
        }
    }

    void handleCheckAppStopped() {
        // Stopping needs both idle state and a prior start; a second call while already stopped
        // does nothing and does not post the runnable again.
        if (isMediaAppIdle()) {
            if (appRunningStatus) {
                mediaApplicationMonitorListener.onMediaAppStop(this);
                appRunningStatus = false;
                registerMediaAppStoppedRunnables();
            }
        }
    }

    private void registerMediaAppStoppedRunnables() {
        removeMediaAppStoppedRunnables();
        // Uses the delay current at posting time, so changing it later does not move a post
        // already pending.
        handler.postDelayed(mediaAppStoppedNotificationRunnable, getMediaAppStoppedNotificationDelayMillies());
    }

    private void removeMediaAppStoppedRunnables() {
        handler.removeCallbacks(mediaAppStoppedNotificationRunnable);
    }

}
