/*
 * Room row for a reminder, with the repeat days kept in one text column. The class registers
 * itself as its own type converter: fromDays joins enum names with commas, and toDays splits them
 * back with Day.valueOf. The setter copies the list it is given into a fresh ArrayList, but the
 * getter returns the stored list itself. The other fields are plain columns that Room reads and
 * writes through the getters and setters.
 */
package com.selbevel.plantnature.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverter;
import androidx.room.TypeConverters;

import com.selbevel.plantnature.model.Day;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A stored reminder. Serializable so the navigation arguments can carry it to the edit form; the
 * repeat days are stored as their names joined in list order.
 */
@Entity(tableName = "reminder")
@TypeConverters(Reminder.class)
public class Reminder implements Serializable {
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String plantName;
    private String alarmName;
    private int hour;
    private int minute;
    /**
     * The list starts empty and the setter turns null into an empty list, so fromDays never gets
     * null from this field.
     */
    private List<Day> repeatDays = new ArrayList<>();
    private String imageUri;
    private long closestReminderTime;
    private long createDate;

    @TypeConverter
    public static String fromDays(List<Day> days) {
        StringBuilder sb = new StringBuilder();
        for (Day day : days) {
            // A comma goes before every name except the first, so [MONDAY, FRIDAY] becomes
            // "MONDAY,FRIDAY" and an empty list becomes a blank string.
            if (sb.length() > 0) sb.append(',');
            sb.append(day.name());
        }
        return sb.toString();
    }

    @TypeConverter
    public static List<Day> toDays(String text) {
        List<Day> days = new ArrayList<>();
        // A null or blank column gives an empty list; without this check, split would yield one
        // blank name and valueOf would throw.
        if (text != null && !text.isEmpty()) {
            // valueOf throws IllegalArgumentException for any name that is not a Day constant, so
            // the column must hold text written by fromDays.
            for (String name : text.split(",")) days.add(Day.valueOf(name));
        }
        return days;
    }

    public long getId() { return id; }

    public void setId(long id) { this.id = id; }

    public String getPlantName() { return plantName; }

    public void setPlantName(String plantName) { this.plantName = plantName; }

    public String getAlarmName() { return alarmName; }

    public void setAlarmName(String alarmName) { this.alarmName = alarmName; }

    public int getHour() { return hour; }

    public void setHour(int hour) { this.hour = hour; }

    public int getMinute() { return minute; }

    public void setMinute(int minute) { this.minute = minute; }

    /**
     * This returns the list held by the object, so changes made through it reach the object
     * without going through the setter's copy.
     */
    public List<Day> getRepeatDays() { return repeatDays; }

    /**
     * Kept as an own ArrayList so the stored order is the caller's order and the object stays
     * serializable; null keeps an empty list.
     */
    public void setRepeatDays(List<Day> repeatDays) {
        this.repeatDays = repeatDays == null ? new ArrayList<>() : new ArrayList<>(repeatDays);
    }

    public String getImageUri() { return imageUri; }

    public void setImageUri(String imageUri) { this.imageUri = imageUri; }

    public long getClosestReminderTime() { return closestReminderTime; }

    public void setClosestReminderTime(long closestReminderTime) { this.closestReminderTime = closestReminderTime; }

    public long getCreateDate() { return createDate; }

    public void setCreateDate(long createDate) { this.createDate = createDate; }
}
