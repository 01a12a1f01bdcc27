package com.selbevel.plantnature.model;

import androidx.annotation.StringRes;

import com.selbevel.plantnature.R;

import java.util.Calendar;

/**
 * The days of the week in the order the day picker lists them, each with its short name and its
 * Calendar.DAY_OF_WEEK value.
 */
public enum Day {
    /**
     * Declaration order is the picker order, Monday first. Calendar numbers the days from Sunday,
     * which is 1.
     */
    MONDAY(R.string.day_mon, Calendar.MONDAY),
    TUESDAY(R.string.day_tue, Calendar.TUESDAY),
    WEDNESDAY(R.string.day_wed, Calendar.WEDNESDAY),
    THURSDAY(R.string.day_thu, Calendar.THURSDAY),
    FRIDAY(R.string.day_fri, Calendar.FRIDAY),
    SATURDAY(R.string.day_sat, Calendar.SATURDAY),
    /**
     * Names are stored in reminder rows, so renaming a constant breaks reading those rows.
     */
    SUNDAY(R.string.day_sun, Calendar.SUNDAY);

    private final int text;
    public final int calendarDay;

    Day(@StringRes int text, int calendarDay) {
        this.text = text;
        this.calendarDay = calendarDay;
    }

    @StringRes
    public int getText() {
        return text;
    }
}
