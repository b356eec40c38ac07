/*
 * Checks DateUtils parsing, formatting, time differences, relative labels, day arithmetic and the
 * working-hours check, under Robolectric so an application context is available. Times are parsed
 * in the default time zone. Tests that change the default locale, the time zone or the 12/24-hour
 * setting restore them in finally blocks, so later tests are not affected.
 */
package com.taldetor.yjk.util;

import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    private static final String FMT = "yyyy-MM-dd HH:mm:ss";

    @Test
    public void convertReformatsAndKeepsWhatItCannotParse() {
        // A date-only string comes back as month and day, and getStringDate gives year, month and
        // day with the Chinese unit characters.
        assertEquals("03月05日", DateUtils.getStringDateMonth("2024-03-05"));
        assertEquals("2024年03月05日 08:30", DateUtils.convert("2024-03-05 08:30:00", FMT, "yyyy年MM月dd日 HH:mm"));
        // Input that does not match the source pattern is returned unchanged rather than as an
        // error.
        assertEquals("明天", DateUtils.convert("明天", "yyyy-MM-dd", "MM月dd日"));
        assertEquals("2024年03月05日", DateUtils.getStringDate("2024-03-05"));
    }

    @Test
    public void timestampsAndDifferences() {
        long timestamp = DateUtils.getTimestamp(FMT, "2024-03-05 08:30:00");
        // Formatting the timestamp again in the same default zone must give back the original
        // text.
        assertEquals("2024-03-05 08:30:00", new SimpleDateFormat(FMT).format(new Date(timestamp)));
        // A string that cannot be parsed gives a timestamp of 0.
        assertEquals(0, DateUtils.getTimestamp(FMT, "not a date"));
        // The diff is the second time minus the first: 10:00 minus 08:30 is 90 minutes, or
        // 5,400,000 ms.
        assertEquals(90 * 60 * 1000L, DateUtils.diff("2024-03-05 08:30:00", FMT, "2024-03-05 10:00:00", FMT));

        String inTwoHours = new SimpleDateFormat(FMT).format(new Date(System.currentTimeMillis() + 2 * 3600 * 1000L));
        long diffNow = DateUtils.diffNow(inTwoHours, FMT);
        // Formatting to whole seconds drops the milliseconds, so the difference is at most two
        // hours and may be up to about two seconds less.
        assertTrue(diffNow > 2 * 3600 * 1000L - 2000 && diffNow <= 2 * 3600 * 1000L);

        // compare_date gives 1 when the first date is later and -1 when it is earlier.
        assertEquals(1, DateUtils.compare_date("2024-03-06", "2024-03-05"));
        assertEquals(-1, DateUtils.compare_date("2024-03-04", "2024-03-05"));
    }

    @Test
    public void formatDuringRoundsEachUnitUp() {
        // The input is in seconds and each unit is rounded up: 86405 s gives 2 days, 7210 s gives
        // 3 hours, 61 s gives 2 minutes and 45 s stays 45 seconds. 0 gives an empty string.
        assertEquals("2天", DateUtils.formatDuring(86400 + 5));
        assertEquals("3小时", DateUtils.formatDuring(2 * 3600 + 10));
        assertEquals("2分钟", DateUtils.formatDuring(61));
        assertEquals("45秒", DateUtils.formatDuring(45));
        assertEquals("", DateUtils.formatDuring(0));
    }

    @Test
    public void hourBeforeIsRelativeWithinADayAndTheDateAfter() {
        SimpleDateFormat format = new SimpleDateFormat(FMT);
        // The extra second keeps the age above five full minutes even after the milliseconds are
        // cut off by formatting.
        String fiveMinutesAgo = format.format(new Date(System.currentTimeMillis() - 5 * 60 * 1000L - 1000));
        String threeHoursAgo = format.format(new Date(System.currentTimeMillis() - 3 * 3600 * 1000L - 1000));
        assertEquals("5分钟前", DateUtils.getHourBefore(fiveMinutesAgo));
        assertEquals("3小时前", DateUtils.getHourBefore(threeHoursAgo, FMT));
        // Times more than a day old are not made relative. The one-argument form returns the text
        // unchanged and the form with a pattern returns only the date.
        assertEquals("2020-01-02 03:04:05", DateUtils.getHourBefore("2020-01-02 03:04:05"));
        assertEquals("2020-01-02", DateUtils.getHourBefore("2020-01-02 03:04:05", FMT));
        // Unparsable text is returned as is.
        assertEquals("昨天", DateUtils.getHourBefore("昨天"));
    }

    @Test
    public void dayStringsAndDayNumbersSurviveOddInput() {
        assertEquals("2024-03-06", DateUtils.getDateStr("2024-03-05", 1));
        // An empty date gives an empty result instead of an exception.
        assertEquals("", DateUtils.getDateStr("", 1));

        Locale locale = Locale.getDefault();
        TimeZone zone = TimeZone.getDefault();
        try {
            // A comma as the decimal separator.
            Locale.setDefault(Locale.GERMANY);
            TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
            // Noon UTC on 1970-01-01 is half a day after the epoch, so the result is the epoch's
            // number 25569 plus 0.5, even with a comma as the decimal separator.
            assertEquals(25569.5, DateUtils.Date2Double(new Date(12 * 3600 * 1000L)), 1e-9);
        } finally {
            Locale.setDefault(locale);
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void workingHoursDoNotDependOnTheClockFormat() {
        // Switches the system to the 12-hour clock to show that the result depends only on the
        // time of day.
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.TIME_12_24, "12");
        TimeZone zone = TimeZone.getDefault();
        try {
            assertTrue(workStatusAt(14 * 60 + 30));
            assertFalse(workStatusAt(18 * 60 + 30));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** getWorkStatus now, in a time zone where it is the given minute of the day. */
    private static boolean workStatusAt(int minuteOfDay) {
        // The current minute of the day in UTC.
        int utcMinute = (int) (System.currentTimeMillis() / 60000 % 1440);
        // Picks an offset between -720 and 719 minutes that makes local time equal minuteOfDay.
        // For example, at 10:00 UTC (600), 14:30 (870) gives (870-600+720) mod 1440 - 720 = 270,
        // which is UTC+4:30.
        int offset = Math.floorMod(minuteOfDay - utcMinute + 720, 1440) - 720;
        // Changes the JVM default zone. The caller restores the saved zone in its finally block.
        TimeZone.setDefault(new SimpleTimeZone(offset * 60000, "test"));
        return DateUtils.getWorkStatus(RuntimeEnvironment.getApplication());
    }
}
