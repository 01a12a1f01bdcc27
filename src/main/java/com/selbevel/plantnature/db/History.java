package com.selbevel.plantnature.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * An image that was sent to an identifier: its file name and its uri.
 */
@Entity(tableName = "history")
public class History {
    /**
     * Room assigns the id on insert while it is still 0, so each insert adds a new row.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String name;
    private String uri;

    public long getId() { return id; }

    public void setId(long id) { this.id = id; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getUri() { return uri; }

    public void setUri(String uri) { this.uri = uri; }
}
