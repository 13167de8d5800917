package de.ralnelin.android.lang;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtils {

	public static final String DATE_FORMAT_FULL_DAY_OF_WEEK = "EEEE";	
	public static final String DATE_FORMAT_SHORT_DAY_OF_WEEK = "EEE";
	public static final String DATE_FORMAT_GERMAN_DATE = "dd.MM.yyyy";
	public static final String DATE_FORMAT_HOURS_AND_MINUTES = "HH:mm";
	public static final String DATE_FORMAT_HOURS_AND_MINUTES_AND_SECONDS = "HH:mm:ss";
    public static final String DATE_FORMAT_ISO_DATE_TIME_WITH_TIMEZONE = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    public static final String DATE_FORMAT_ISO_DATE_TIME_WITH_COLON_TIMEZONE = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX";

    public static final int SECOND_IN_MILLIES = 1000;
    public static final int MINUTE_IN_MILLIES = 60000;
    public static final int HOUR_IN_MILLIES = 3600000;

	/**
	 * 
	 * Converts a Date into a String formated using the given pattern.
	 * If no locale is given we use Locale.getDefault().
	 * If the Date is null we return null
	 * 
	 * @param date
	 * @param pattern
	 * @param locale
	 * @return
	 */
	public static final String convertMilliesToString(Long date, String pattern, Locale locale) {
		if (locale == null) {
			locale = Locale.getDefault();
		}
		// A fresh formatter is built per call, since SimpleDateFormat keeps mutable state and is
		// not thread-safe.
		SimpleDateFormat sdf = new SimpleDateFormat(pattern, locale);
		// A null date still needs a valid pattern, because the formatter is built first.
		return date != null ? sdf.format(new Date(date.longValue())) : null;
	}

    /**
     *
     * Converts a Date into a String formated using the given DateFormat.
     * If the date parameter is null we return null.
     *
     * @param date
     * @param format
     * @return
     */
    public static final String convertMilliesToString(Long date, DateFormat format) {
        // The passed format is used as is; a single SimpleDateFormat instance must not be shared
        // across threads.
        return date != null ? format.format(new Date(date.longValue())) : null;
    }
	
	/**
	 * 
	 * Parse a String using the given DateFormat into milliies.
	 * If dateStr cannot be parsed we return null.
	 * 
	 * @param dateString
	 * @param format
	 * @return
	 */
	public static Long convertStringToMillies(String dateString, DateFormat format) {
		if (dateString != null) {
			try {
				// DateFormat.parse reads from the start and may ignore trailing text; only a
				// ParseException becomes null.
				return format.parse(dateString).getTime();
			} catch (ParseException e) {
				return null;
			}
		} else {
			return null;
		}
	}

    /**
     *
     * Parse a String using the given pattern into milliies
     * If dateStr cannot be parsed we return null.
     *
     * @param dateString
     * @param pattern
     * @param locale
     * @return
     */
    public static Long convertStringToMillies(String dateString, String pattern, Locale locale) {
        if (dateString != null) {
            if (locale == null) {
                locale = Locale.getDefault();
            }
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, locale);
            try {
                return sdf.parse(dateString).getTime();
            } catch (ParseException e) {
                return null;
            }
        } else {
            return null;
        }
    }
    /**
     *
     * @deprecated
     * use convertIsoStringWithTimeZoneToMillies instead, which behaves the same
     *
     * @param isoStr
     * @return
     */
    @Deprecated
    public static final Long convertIsoStringToMillies(String isoStr) {
        if (isoStr != null) {
            // Only a trailing Z is replaced, so the Z pattern can read UTC: "...30.000Z" becomes
            // "...30.000+0000".
            isoStr = isoStr.replaceAll("Z$", "+0000");
        }
        // A null string passes through and returns null.
        return convertStringToMillies(isoStr, DATE_FORMAT_ISO_DATE_TIME_WITH_TIMEZONE, null);
    }

    /**
     *
     * Expects an ISO string to be parsed in millies (with an ISO8601 timezone (+0000) and Millisecond resolution.
     *
     * If the passed String ends with Z we replace it with +0000.
     *
     * @param isoStr (ISO date/time + ISO8601 timezone (+0000))
     * @return
     */
    public static final Long convertIsoStringWithTimeZoneToMillies(String isoStr) {
        if (isoStr != null) {
            // Milliseconds after a dot are required, and the offset must have no colon, like
            // +0100.
            isoStr = isoStr.replaceAll("Z$", "+0000");
        }
        return convertStringToMillies(isoStr, DATE_FORMAT_ISO_DATE_TIME_WITH_TIMEZONE, null);
    }

    /**
     *
     * Expects an ISO string to be parsed in millies (with an RFC3339 timezone (+00:00) and Millisecond resolution.
     *
     * If the passed String ends with Z we replace it with +00:00.
     *
     * @param isoStr (ISO date/time + RFC3339 timezone (+00:00))
     * @return
     */
    public static final Long convertIsoStringWithColonTimeZoneToMillies(String isoStr) {
        if (isoStr != null) {
            // Same rule, but the offset has a colon, like +01:00; "...30.000Z" becomes
            // "...30.000+00:00".
            isoStr = isoStr.replaceAll("Z$", "+00:00");
        }
        return convertStringToMillies(isoStr, DATE_FORMAT_ISO_DATE_TIME_WITH_COLON_TIMEZONE, null);
    }
}
