package utils;

import android.text.format.DateUtils;

import com.selbevel.plantnature.db.Reminder;
import com.selbevel.plantnature.model.Day;

import java.util.Calendar;
import java.util.Locale;

/**
 * Works out when a reminder fires next: at its hour and minute on one of its repeat days.
 */
public final class ReminderTimeCalculator {

    private ReminderTimeCalculator() {
    }

    /**
     * The next time from now: today if the time is still ahead and today is a repeat day,
     * otherwise the next repeat day, wrapping into next week (a week ahead when today is the
     * only day and its time has passed). No repeat days counts as every day.
     */
    public static Calendar calculate(Reminder reminder) {
        return calculate(reminder, Calendar.getInstance());
    }

    static Calendar calculate(Reminder reminder, Calendar now) {
        // Starts today at the reminder's time. It is a clone, so [now] stays untouched.
        Calendar time = (Calendar) now.clone();
        time.set(Calendar.HOUR_OF_DAY, reminder.getHour());
        time.set(Calendar.MINUTE, reminder.getMinute());
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        // Eight tries cover today plus a full week; i = 7 lands a week ahead. For example, on
        // Monday at 10:00 a Monday-only 09:00 reminder gives next Monday at 09:00.
        for (int i = 0; i <= 7; i++) {
            if (time.after(now) && isRepeatDay(reminder, time.get(Calendar.DAY_OF_WEEK))) {
                break;
            }
            // Adds one calendar day and keeps hour and minute across month ends and clock changes.
            time.add(Calendar.DAY_OF_MONTH, 1);
        }
        return time;
    }

    private static boolean isRepeatDay(Reminder reminder, int calendarDay) {
        // Null or empty means every day.
        if (reminder.getRepeatDays() == null || reminder.getRepeatDays().isEmpty()) return true;
        for (Day day : reminder.getRepeatDays()) {
            if (day.calendarDay == calendarDay) return true;
        }
        return false;
    }

    /**
     * The stored next time while it is still ahead, else the next time worked out from now.
     */
    public static Calendar getAlarmCalendar(Reminder reminder) {
        Calendar calendar = Calendar.getInstance();
        // Only a stored time that is still ahead is used; a past one is worked out again.
        if (reminder.getClosestReminderTime() > calendar.getTimeInMillis()) {
            calendar.setTimeInMillis(reminder.getClosestReminderTime());
            return calendar;
        }
        return calculate(reminder);
    }

    /**
     * Time left until the alarm, e.g. "1d 02h 05m".
     */
    public static String getCountdownText(Reminder reminder) {
        // Rounds up to whole minutes, so 61 s left shows 2m. For example, 93 900 000 ms gives 1565
        // minutes, shown as "1d 02h 05m".
        long minutes = (getAlarmCalendar(reminder).getTimeInMillis() - System.currentTimeMillis() + DateUtils.MINUTE_IN_MILLIS - 1) / DateUtils.MINUTE_IN_MILLIS;
        // Days are uncapped, while hours wrap at 24 and minutes at 60.
        return String.format(Locale.getDefault(), "%dd %02dh %02dm", minutes / 1440, minutes / 60 % 24, minutes % 60);
    }
}
