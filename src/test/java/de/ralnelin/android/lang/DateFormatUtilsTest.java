/*
 * Checks the two ISO time parsers, one for offsets written without a colon and one with, on a UTC
 * mark and on a numeric offset, and that missing or malformed input gives null rather than an
 * exception.
 */
package de.ralnelin.android.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class DateFormatUtilsTest {

    private static final long NOON_UTC = 1577966645678L; // 2020-01-02T12:04:05.678Z

    @Test
    public void parsesIsoTimesWithUtcMarkOrOffset() {
        assertEquals(Long.valueOf(NOON_UTC), DateFormatUtils.convertIsoStringWithTimeZoneToMillies("2020-01-02T12:04:05.678Z"));
        // An offset of +0100 is one hour ahead of UTC, so 13:04:05.678 there is the same instant
        // as 12:04:05.678Z.
        assertEquals(Long.valueOf(NOON_UTC), DateFormatUtils.convertIsoStringWithTimeZoneToMillies("2020-01-02T13:04:05.678+0100"));
        assertEquals(Long.valueOf(NOON_UTC), DateFormatUtils.convertIsoStringWithColonTimeZoneToMillies("2020-01-02T12:04:05.678Z"));
        assertEquals(Long.valueOf(NOON_UTC), DateFormatUtils.convertIsoStringWithColonTimeZoneToMillies("2020-01-02T13:04:05.678+01:00"));
    }

    @Test
    public void givesNullForMissingOrMalformedTimes() {
        assertNull(DateFormatUtils.convertIsoStringWithTimeZoneToMillies(null));
        // Without the milliseconds the string does not match the expected form, so the result is
        // null.
        assertNull(DateFormatUtils.convertIsoStringWithTimeZoneToMillies("2020-01-02T12:04:05Z"));
        assertNull(DateFormatUtils.convertIsoStringWithColonTimeZoneToMillies("yesterday"));
    }
}
