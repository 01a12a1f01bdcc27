package com.selbevel.plantnature.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The app's one database; every caller of one application shares the instance so LiveData
 * queries see each write.
 */
@Database(entities = {Reminder.class, History.class}, version = 1)
public abstract class PlantIdentifierDatabase extends RoomDatabase {
    private static PlantIdentifierDatabase instance;
    private static Context owner;

    public abstract ReminderDao reminderDao();

    public abstract HistoryDao historyDao();

    // Synchronized so that concurrent first calls build only one instance.
    public static synchronized PlantIdentifierDatabase getInstance(Context context) {
        Context app = context.getApplicationContext();
        // The instance is rebuilt only when a different application context is passed. Within one
        // process that context stays the same, so one instance is kept.
        if (instance == null || owner != app) {
            owner = app;
            instance = Room.databaseBuilder(app,
                    PlantIdentifierDatabase.class, "plant_identifier.db").build();
        }
        return instance;
    }
}
