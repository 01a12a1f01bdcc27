/*
 * Tests when ReminderTimeCalculator.calculate next fires a reminder set for minute 30 on chosen
 * weekdays, counted from noon on Wednesday the 10th. Today is used while the time is still ahead;
 * otherwise the next checked day is used, wrapping into the next week.
 */
package utils;

import static org.junit.Assert.assertEquals;

import com.selbevel.plantnature.db.Reminder;
import com.selbevel.plantnature.model.Day;

import org.junit.Test;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class ReminderTimeCalculatorTest {
    // Wednesday 10 June 2026, 12:00
    private final Calendar now = new GregorianCalendar(2026, Calendar.JUNE, 10, 12, 0);

    private Calendar next(int hour, Day... days) {
        Reminder reminder = new Reminder();
        reminder.setHour(hour);
        reminder.setMinute(30);
        reminder.setRepeatDays(Arrays.asList(days));
        return ReminderTimeCalculator.calculate(reminder, now);
    }

    private void assertDate(int day, int hour, Calendar time) {
        assertEquals(new GregorianCalendar(2026, Calendar.JUNE, day, hour, 30).getTimeInMillis(), time.getTimeInMillis());
    }

    @Test
    public void todayWhenAheadElseNextCheckedDayWrappingTheWeek() {
        assertDate(10, 13, next(13, Day.WEDNESDAY, Day.FRIDAY));
        // 11:30 has passed today, so the reminder moves on to Friday the 12th.
        assertDate(12, 11, next(11, Day.WEDNESDAY, Day.FRIDAY));
        assertDate(15, 13, next(13, Day.MONDAY, Day.TUESDAY));
        // Wednesday is the only day and 11:30 is already past, so it waits a full week to the
        // 17th.
        assertDate(17, 11, next(11, Day.WEDNESDAY));
        // With every day checked and 8:30 gone, Thursday the 11th is next.
        assertDate(11, 8, next(8, Day.values()));
    }
}
