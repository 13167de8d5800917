/*
 * Captures one playlist search, a channel link name and a selected time in milliseconds. From it
 * derive a search window reaching one hour back, display strings for date and time, calendar
 * fields and a timestamp string for tracking. Date and calendar are built once in the constructor
 * from the same milliseconds, so every getter reflects that single moment.
 */
package de.brirevio.radioapp.domain.model;

import de.ralnelin.android.lang.DateFormatUtils;
import de.ralnelin.android.lang.GregorianUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Helpers for playlist search. Emphasis on
 * - Date and Time organization
 * - standardized formats
 * - search range strategy
 */
public class PlaylistContext {

    /**
     * Format Date for display
     */
    public static final SimpleDateFormat DISPLAY_FORMAT_DATE = new SimpleDateFormat(DateFormatUtils.DATE_FORMAT_GERMAN_DATE);

    /*
    Format for the tracked search time
     */
    public static final SimpleDateFormat TRACK_FORMAT_DATETIME = new SimpleDateFormat(DateFormatUtils.DATE_FORMAT_ISO_DATE_TIME_WITH_TIMEZONE);

    /**
     * Format Time for display
     */
    public static final SimpleDateFormat DISPLAY_FORMAT_TIME = new SimpleDateFormat(DateFormatUtils.DATE_FORMAT_HOURS_AND_MINUTES);
    /**
     * Search range of one hour before the selected time.
     */
    public static final int PLAYLIST_SEARCH_RANGE_MILLIES = 1000 * 60 * 60;
    private final String channelLinkName;

    private final long timeMillies;

    private final Date date;

    private final GregorianCalendar calendar;

    /**
     * Date and calendar are computed here from timeMillies, and all fields are final, so a context
     * never moves to another time.
     */
    public PlaylistContext(String channelLinkName, long timeMillies) {
        this.channelLinkName = channelLinkName;
        this.timeMillies = timeMillies;
        this.date = new Date(timeMillies);
        this.calendar = GregorianUtils.fromMillies(timeMillies);
    }

    public String getChannelLinkName() {
        return channelLinkName;
    }

    public long getTimeMillies() {
        return timeMillies;
    }

    public long getSearchToTimeMillies() {
        return getTimeMillies();
    }

    public long getSearchFromTimeMillies() {
        // A selected time of 7,200,000 gives a window from 3,600,000 to 7,200,000; zero or
        // negative times start the window at 0.
        return timeMillies > 0 ? getTimeMillies() - PLAYLIST_SEARCH_RANGE_MILLIES : 0;
    }

    public String getDisplayDate() {
        return DISPLAY_FORMAT_DATE.format(getDate());
    }

    /**
     * @return time in format 'HH:mm', '14:44' for example.
     */
    public String getDisplayTime() {
        return DISPLAY_FORMAT_TIME.format(getDate());
    }

    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }

    public int getMonth() {
        // Calendar months count from 0, so adding 1 turns March into 3.
        return calendar.get(Calendar.MONTH) + 1;
    }

    public int getDay() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public Date getDate() {
        return date;
    }

    public String getTrackingSearchTime() {
        return TRACK_FORMAT_DATETIME.format(getDate());
    }

    /**
     * Current range. times are in millies.
     */
    public boolean isInSearchRange(long millies) {
        // Both ends are inclusive: for a selected time of 7,200,000, both 3,600,000 and 7,200,000
        // are in range.
        return millies <= getSearchToTimeMillies() && millies >= getSearchFromTimeMillies();
    }

    @Override
    public String toString() {
        String loggerContent = "";
        // Multi-line text for logging: the link name, then the selected time as an ISO date-time
        // with time zone.
        loggerContent += "channelLinkName:" + channelLinkName + "\n";
        loggerContent += "selectedTime:" + DateFormatUtils.convertMilliesToString(Long.valueOf(getTimeMillies()), DateFormatUtils.DATE_FORMAT_ISO_DATE_TIME_WITH_TIMEZONE, null);
        return loggerContent;
    }
}
