/*
 * Maps one row of the intruder_selfie table through ORMLite: the package and name of the app the
 * picture was taken in, the picture's path, MIME type, size and time, with an id generated on
 * insert. Being Serializable, a whole row can go into an Intent extra.
 */
package com.welvilix.calculatorvault.data;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A picture taken after a wrong PIN: the app it was taken in, the picture file, and when.
 */
@DatabaseTable(tableName = "intruder_selfie")
public class IntruderSelfie implements Serializable {

    @DatabaseField(generatedId = true, columnName = "id")
    public int id;

    @DatabaseField(columnName = "appPackageName")
    public String appPackageName;

    @DatabaseField(columnName = "appName")
    public String appName;

    @DatabaseField(columnName = "mimeType")
    public String mimeType;

    /**
     * BreakInTest expects this to be a path inside the .intruderSelfie folder, with the file
     * present.
     */
    @DatabaseField(columnName = "filePath")
    public String filePath;

    @DatabaseField(columnName = "size")
    public long size;

    @DatabaseField(columnName = "time")
    public long time;

    /**
     * Needed by ORMLite to build rows it reads back from the table.
     */
    public IntruderSelfie() {
    }

    public IntruderSelfie(String appPackageName, String appName, String mimeType, String filePath, long size,
            long time) {
        this.appPackageName = appPackageName;
        this.appName = appName;
        this.mimeType = mimeType;
        this.filePath = filePath;
        this.size = size;
        this.time = time;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public String getAppName() {
        return appName;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getTime() {
        return time;
    }
}
