/*
 * Room access to the history table: insert returns the new row's id, and the list comes as
 * LiveData that Room refreshes after writes.
 */
package com.selbevel.plantnature.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface HistoryDao {
    @Insert
    long insert(History history);

    /**
     * Newest first.
     */
    @Query("SELECT * FROM history ORDER BY id DESC")
    LiveData<List<History>> getAllHistory();
}
