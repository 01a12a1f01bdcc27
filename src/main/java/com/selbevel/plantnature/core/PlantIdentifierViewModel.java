/*
 * Exposes every reminder and every history entry as LiveData straight from the app's database
 * DAOs. Both queries are obtained once in the constructor, so observers share them and receive
 * updates whenever the tables change, across configuration changes.
 */
package com.selbevel.plantnature.core;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.selbevel.plantnature.db.History;
import com.selbevel.plantnature.db.PlantIdentifierDatabase;
import com.selbevel.plantnature.db.Reminder;

import java.util.List;

public class PlantIdentifierViewModel extends AndroidViewModel {

    public final LiveData<List<Reminder>> reminderList;
    public final LiveData<List<History>> historyList;

    public PlantIdentifierViewModel(@NonNull Application application) {
        super(application);
        PlantIdentifierDatabase database = PlantIdentifierDatabase.getInstance(application);
        reminderList = database.reminderDao().getAllReminders();
        historyList = database.historyDao().getAllHistory();
    }
}
