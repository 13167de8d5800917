/*
 * Callbacks from MediaApplicationMonitor: onMediaAppStarted and onMediaAppStop alternate as the
 * combined state of started activities and media session changes. The delayed variants fire only
 * if their state held through the configured delay. The activity callbacks match
 * ActivityLifecycleMonitorListener but receive the status view.
 */
package de.ralnelin.controller.monitoring;

import android.app.Activity;

public interface MediaApplicationMonitorListener {
    void onMediaAppStarted(IMediaApplicationMonitorStatus mediaApplicationMonitor);

    void onMediaAppStop(IMediaApplicationMonitorStatus mediaApplicationMonitor);

    void onMediaAppStoppedDelayedNotification(IMediaApplicationMonitorStatus mediaApplicationMonitor);

    void onFirstEverActivityStarted(IMediaApplicationMonitorStatus mediaApplicationMonitor, Activity activity);

    void onActivityStart(IMediaApplicationMonitorStatus mediaApplicationMonitor, Activity activity);

    void onActivityStop(IMediaApplicationMonitorStatus mediaApplicationMonitor, Activity activity);

    void onAllActivitiesStoppedDelayedNotification(IMediaApplicationMonitorStatus mediaApplicationMonitor);
}
