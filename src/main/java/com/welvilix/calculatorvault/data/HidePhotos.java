package com.welvilix.calculatorvault.data;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A hidden photo: where it was (oldPathUrl), where it is in the vault (newPathUrl), and the name of
 * the folder it came from (parentDir), by which the vault groups its photos.
 */
@DatabaseTable(tableName = "hide_photos")
public class HidePhotos implements Serializable {

    @DatabaseField(generatedId = true, columnName = "id")
    public int imageId;

    @DatabaseField(columnName = "title")
    public String title;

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

    public HidePhotos() {
    }

    public HidePhotos(String title, String mimeType, String oldPathUrl, String newPathUrl, long size, long time,
            String parentDir) {
        this.title = title;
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
}
