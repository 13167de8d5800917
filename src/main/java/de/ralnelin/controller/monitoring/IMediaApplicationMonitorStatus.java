/*
 * Read-only view of MediaApplicationMonitor's state that its listener callbacks receive: activity
 * count, session and idle status, delays and timestamps.
 */
package de.ralnelin.controller.monitoring;

public interface IMediaApplicationMonitorStatus {
    int getActivityCount();

    boolean isMediaSessionRunning();

    boolean isMediaAppIdle();

    int getMediaAppStoppedNotificationDelayMillies();

    int getActivitiesStoppedNotificationDelayMillies();

    long getFirstMediaAppStartTimeMillies();

    long getFirstActivityStartTimeMillies();

    long getLastActivityStartTimeMillies();

    long getLastActivitiyStopTimeMillies();
}
