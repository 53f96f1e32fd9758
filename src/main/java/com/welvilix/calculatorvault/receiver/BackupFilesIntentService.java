/*
 * Backs up the database when startBackup queues an intent; IntentService then calls onHandleIntent
 * off the main thread.
 */
package com.welvilix.calculatorvault.receiver;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.welvilix.calculatorvault.data.DatabaseHelper;

import java.io.File;
import java.io.IOException;

import app.ads.util.AppUtils;

/**
 * Copies the database to /.calculatorvaulty/hideCalculatorVaultBackup.db on external storage, on
 * the service's worker thread, so that home can offer to restore it.
 */
public class BackupFilesIntentService extends IntentService {

    private static final String BACKUP_FILE_NAME = "hideCalculatorVaultBackup.db";

    public BackupFilesIntentService() {
        super("BackupFilesIntentService");
    }

    /**
     * IntentService handles queued starts one after another, so repeated calls run their copies in
     * sequence.
     */
    public static void startBackup(Context context) {
        context.startService(new Intent(context, BackupFilesIntentService.class));
    }

    @Override
    public void onHandleIntent(Intent intent) {
        File database = getDatabasePath(DatabaseHelper.DATABASE_NAME);
        // With no database yet there is nothing to copy; BackupTest checks that no backup file
        // appears.
        if (!database.exists()) {
            return;
        }
        File backup = new File(AppUtils.getStorageDir("/.calculatorvaulty"), BACKUP_FILE_NAME);
        try {
            AppUtils.copy(database, backup);
        } catch (IOException e) {
            Log.e("BackupFilesIntentService", "Backup failed", e);
        }
    }
}
