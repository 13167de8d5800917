/*
 * Callbacks that ActivityLifecycleMonitor invokes for the events it tracks, each passing the
 * monitor so its counts and timestamps can be read.
 */
package de.ralnelin.controller.monitoring;

import android.app.Activity;

public interface ActivityLifecycleMonitorListener {
    /**
     * Called once per monitor, before onActivityStart for the same start.
     */
    void onFirstEverActivityStarted(ActivityLifecycleMonitor activityLifecyclesMonitor, Activity activity);

    void onActivityStart(ActivityLifecycleMonitor activityLifecyclesMonitor, Activity activity);

    void onActivityStop(ActivityLifecycleMonitor activityLifecyclesMonitor, Activity activity);

    void onAllActivitiesStoppedDelayedNotification(ActivityLifecycleMonitor activityLifecyclesMonitor);
}
