package com.welvilix.calculatorvault.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * The vault's database: contacts, hidden photos, movies and other files, and intruder selfies.
 * Screens take it through ORMLite's OpenHelperManager.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    /** The file name that the backup copies and MainActivity restores. */
    public static final String DATABASE_NAME = "calculatorVault.db";
    private static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // The backup and the restore copy the database file alone, so every change must be in that
        // file rather than in a write-ahead log beside it.
        setWriteAheadLoggingEnabled(false);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, Contacts.class);
            TableUtils.createTable(connectionSource, HidePhotos.class);
            TableUtils.createTable(connectionSource, HideMovies.class);
            TableUtils.createTable(connectionSource, HideOthers.class);
            TableUtils.createTable(connectionSource, IntruderSelfie.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion,
            int newVersion) {
        // Version 1 is the only version; no table has changed.
    }

    public Dao<Contacts, Integer> getContactsDao() {
        return dao(Contacts.class);
    }

    public Dao<HidePhotos, Integer> getHidePicturesDao() {
        return dao(HidePhotos.class);
    }

    public Dao<HideMovies, Integer> getHideMoviesDao() {
        return dao(HideMovies.class);
    }

    public Dao<HideOthers, Integer> getHideOthersDao() {
        return dao(HideOthers.class);
    }

    public Dao<IntruderSelfie, Integer> getIntruderSelfieDao() {
        return dao(IntruderSelfie.class);
    }

    private <T> Dao<T, Integer> dao(Class<T> entityClass) {
        try {
            return getDao(entityClass);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }
}
