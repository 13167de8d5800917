/*
 * Calendar-day helpers on GregorianCalendar: conversion from epoch millis, day and month
 * comparisons, day spans, month names, sortable date integers and start-of-day timestamps.
 * Comparisons read the YEAR, DAY_OF_YEAR or MONTH fields as each calendar computes them in its own
 * time zone, not the instants themselves.
 */
package de.ralnelin.android.lang;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public final class GregorianUtils {

	public static GregorianCalendar fromMillies(Long timestamp) {
		// A null timestamp yields null. Otherwise the calendar uses the default zone and locale.
		if (timestamp == null) {
			return null;
		}
		GregorianCalendar result = new GregorianCalendar();
		result.setTimeInMillis(timestamp);
		return result;
	}

	/**
	 * Is date1 before date2 day wise?
	 * 
	 * @param date1
	 * @param date2
	 * @return
	 */
	public static final boolean isYesterday(GregorianCalendar date1, GregorianCalendar date2) {
		int year1 = date1.get(Calendar.YEAR);
		int year2 = date2.get(Calendar.YEAR);
		// Returns true for any earlier calendar day, not only the day before. Example: 2011-12-31
		// against 2012-06-01 returns true from the year check, while the same day returns false.
		if (year1 < year2) {
			return true;
		} else if (year1 > year2) {
			return false;
		} else {
			return date1.get(Calendar.DAY_OF_YEAR) < date2.get(Calendar.DAY_OF_YEAR);
		}
	}

	public static final boolean isSameDay(GregorianCalendar date1, GregorianCalendar date2) {
		boolean result = false;
		// A null for either argument gives false.
		if (date1 != null && date2 != null) {
			int year1 = date1.get(Calendar.YEAR);
			int year2 = date2.get(Calendar.YEAR);
			int day1 = date1.get(Calendar.DAY_OF_YEAR);
			int day2 = date2.get(Calendar.DAY_OF_YEAR);
			result = year1 == year2 && day1 == day2;
		}
		return result;
	}

	/**
	 * DaySpans as: 09.01. - 09.01.2012 => span = 0 09.01.2012 - 10.01.2012 => span = 1 09.01.2012 - 08.01.2012 => span = 1 31.12.2011 -
	 * 01.01.2012 = span = 1
	 * 
	 * @param earlier
	 * @param later
	 * @return
	 */
	public static final int spanInDays(GregorianCalendar earlier, GregorianCalendar later) {
		int spanInDays = 0;
		int earlyYear = earlier.get(Calendar.YEAR);
		int lateYear = later.get(Calendar.YEAR);
		int earlyDay = earlier.get(Calendar.DAY_OF_YEAR);
		int lateDay = later.get(Calendar.DAY_OF_YEAR);
		if (earlyYear == lateYear) {
			// Within one year the result is the absolute difference of day numbers. Example: days
			// 40 and 45 give -5, which the sign flip turns into 5.
			spanInDays = earlyDay - lateDay;
			// flip the sign so the span is never negative
			if (lateDay > earlyDay) {
				spanInDays *= -1;
			}
		} else if (earlyYear > lateYear) {
			// This mirrors the branch below with the years reversed, so the year length comes from
			// the later argument.
			int maxNumDays = later.getActualMaximum(Calendar.DAY_OF_YEAR);
			spanInDays = maxNumDays - lateDay + earlyDay;
		} else if (lateYear > earlyYear) {
			int maxNumDays = earlier.getActualMaximum(Calendar.DAY_OF_YEAR);
			// The result is the days left in the earlier year plus the day number in the later
			// year. Example: 2011-12-31 to 2012-01-01 gives 365 - 365 + 1 = 1.
			spanInDays = maxNumDays - earlyDay + lateDay;
		}
		return spanInDays;
	}

	public static final String getMonthName(int monthOfYearZeroBased, Locale language) {
		// A null locale falls back to Locale.getDefault().
		if (language == null) {
			language = Locale.getDefault();
		}
		GregorianCalendar tmpCalendar = new GregorianCalendar();
		tmpCalendar.set(Calendar.MONTH, monthOfYearZeroBased);
		// Calendar.LONG asks for the full month name, for example "January" for 0 in an English
		// locale.
		return tmpCalendar.getDisplayName(Calendar.MONTH, Calendar.LONG, language);
	}

	/**
	 * Converts giving GregorianCalendar into as index for sorting.
	 * 
	 * 2011-02-01 becomes 20110201 pattern is: yyyyMMdd
	 * 
	 * @param gc
	 * @return
	 */
	public static final int getDateAsIndex(GregorianCalendar gc) {
		// MONTH is zero-based, hence the +1. Ordering is kept because the day stays below 100 and
		// month*100 stays below 10000.
		return gc.get(Calendar.YEAR) * 10000 + (gc.get(Calendar.MONTH) + 1) * 100 + gc.get(Calendar.DAY_OF_MONTH);
	}

	public static Long getDayBegin(GregorianCalendar date) {
		// Cloning leaves the caller's calendar unchanged while the time fields are zeroed.
		GregorianCalendar copy = (GregorianCalendar) date.clone();
		copy.set(Calendar.HOUR_OF_DAY, 0);
		copy.set(Calendar.MINUTE, 0);
		copy.set(Calendar.SECOND, 0);
		copy.set(Calendar.MILLISECOND, 0);
		return copy.getTimeInMillis();
	}

	public static boolean isSameMonth(GregorianCalendar date1, GregorianCalendar date2) {
		// Both the year and the zero-based month must match, and day fields are ignored.
		return date1.get(Calendar.YEAR) == date2.get(Calendar.YEAR)
				&& date1.get(Calendar.MONTH) == date2.get(Calendar.MONTH);
	}

}
