/*
 * Room access to the reminder table. insert returns the new id, update and deleteById find rows by
 * primary key, and getById returns one row or null. The list of all reminders comes either as
 * LiveData that Room keeps up to date or as a plain one-time List.
 */
package com.selbevel.plantnature.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface ReminderDao {
    @Insert
    long insert(Reminder reminder);

    @Update
    void update(Reminder reminder);

    @Query("DELETE FROM reminder WHERE id = :id")
    void deleteById(long id);

    @Query("SELECT * FROM reminder WHERE id = :id")
    Reminder getById(long id);

    /**
     * Soonest first, so the list's first row is the next reminder to fire.
     */
    @Query("SELECT * FROM reminder ORDER BY closestReminderTime")
    LiveData<List<Reminder>> getAllReminders();

    @Query("SELECT * FROM reminder")
    List<Reminder> getReminderList();
}
