/*
 * Maps one row of the hide_others table through ORMLite annotations: each field is the column
 * named in its columnName, and the id is generated by the database on insert. ORMLite builds the
 * rows it reads with the no-argument constructor, and the other constructor fills every column but
 * the id.
 */
package com.welvilix.calculatorvault.data;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A hidden file of any other kind: its name, type and size, where it was (oldPathUrl) and where it
 * is in the vault (newPathUrl).
 */
@DatabaseTable(tableName = "hide_others")
public class HideOthers {

    /**
     * Stays 0 on a new object until the DAO's create stores the row and writes the generated id
     * back into this field.
     */
    @DatabaseField(generatedId = true, columnName = "id")
    public int otherId;

    @DatabaseField(columnName = "title")
    public String title;

    @DatabaseField(columnName = "name")
    public String name;

    @DatabaseField(columnName = "mimeType")
    public String mimeType;

    @DatabaseField(columnName = "oldPathUrl")
    public String oldPathUrl;

    @DatabaseField(columnName = "newPathUrl")
    public String newPathUrl;

    @DatabaseField(columnName = "size")
    public long size;

    @DatabaseField(columnName = "time")
    public long time;

    @DatabaseField(columnName = "parentDir")
    public String parentDir;

    public HideOthers() {
    }

    /**
     * Callers must pass every column, including parentDir, because no setters exist apart from the
     * public fields.
     */
    public HideOthers(String title, String name, String mimeType, String oldPathUrl, String newPathUrl, long size,
            long time, String parentDir) {
        this.title = title;
        this.name = name;
        this.mimeType = mimeType;
        this.oldPathUrl = oldPathUrl;
        this.newPathUrl = newPathUrl;
        this.size = size;
        this.time = time;
        this.parentDir = parentDir;
    }

    public String getTitle() {
        return title;
    }

    public String getOldPathUrl() {
        return oldPathUrl;
    }

    public String getNewPathUrl() {
        return newPathUrl;
    }

    public long getSize() {
        return size;
    }
}
