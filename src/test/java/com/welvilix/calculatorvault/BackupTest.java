/*
 * Robolectric tests of the backup round trip. Contact rows are written, then the contacts screen
 * is torn down, which must start the backup service, and the service's onHandleIntent is run by
 * hand. After an unlock, accepting home's device-admin notice may lead to a restore offer. The
 * tests check that the offer appears only when a backup file exists and pref_is_restored is false,
 * and that accepting it brings back the rows and reopens home.
 */
package com.welvilix.calculatorvault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.j256.ormlite.dao.Dao;
import com.welvilix.calculatorvault.contact.ContactListActivity;
import com.welvilix.calculatorvault.data.Contacts;
import com.welvilix.calculatorvault.receiver.BackupFilesIntentService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import app.ads.util.AppUtils;

/** The backup after changes, and its restore offered by home after an unlock. */
public class BackupTest extends VaultTestBase {

    /**
     * The path the backup service is expected to write; the tests read its existence and length
     * from here.
     */
    static File backupFile() {
        return new File(Environment.getExternalStorageDirectory(), ".calculatorvaulty/hideCalculatorVaultBackup.db");
    }

    static Dao<Contacts, Integer> contacts() {
        return AppUtils.getDatabaseHelper(RuntimeEnvironment.getApplication()).getContactsDao();
    }

    static void addContact(String name) throws Exception {
        Contacts row = new Contacts();
        row.setContactName(name);
        row.setContactNumber("555 0100");
        contacts().create(row);
    }

    /** Leaves the contacts screen, which starts the backup service; runs the service's work. */
    static void changeAndBackUp() {
        // The activity is driven through pause, stop and destroy only so that it queues the
        // service start.
        Robolectric.buildActivity(ContactListActivity.class).setup().pause().stop().destroy();
        Intent service = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(BackupFilesIntentService.class.getName(), service.getComponent().getClassName());
        // Building and creating the service does not deliver the intent, so onHandleIntent is
        // called directly and the copy runs on the test thread before the next assertion.
        Robolectric.buildService(BackupFilesIntentService.class, service).create().get().onHandleIntent(service);
    }

    /** After an unlock: the device-administrator notice, whose OK checks for a backup. */
    static MainActivity unlockAndAcceptNotice() {
        MainActivity home = unlock(PIN);
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(notice.isShowing());
        assertEquals(home.getString(R.string.device_administrator_permission_title),
                Shadows.shadowOf(notice).getTitle().toString());
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(notice.isShowing());
        return home;
    }

    @Before
    public void freshProcess() {
        // Reset so that each test's first unlock shows the notice; the second test resets it again
        // before each later unlock.
        AppUtils.deviceAdminChecked = false;
    }

    @Test
    public void restoreBringsBackTheBackedUpRows() throws Exception {
        storePin(PIN, "blue");
        addContact("Ann");
        addContact("Bob");
        changeAndBackUp();
        assertTrue(backupFile().length() > 0);
        // Empties the contacts table after the backup, so only a restore can bring the two rows
        // back.
        contacts().deleteBuilder().delete();
        assertEquals(0, contacts().countOf());

        MainActivity home = unlockAndAcceptNotice();
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(offer.isShowing());
        assertEquals("Backup Found !", Shadows.shadowOf(offer).getTitle().toString());
        nextStarted(home); // the permission request
        answer(DialogInterface.BUTTON_POSITIVE);

        Intent reopened = null;
        // The restore does not finish within the answer call: polls up to 500 rounds of a 10 ms
        // sleep plus idling, about 5 s, for home to start a new MainActivity.
        for (int i = 0; i < 500 && reopened == null; i++) {
            Thread.sleep(10);
            idle(10);
            reopened = nextStarted(home);
        }
        assertEquals(MainActivity.class.getName(), reopened.getComponent().getClassName());
        assertTrue(reopened.getBooleanExtra("Password_match", false));
        MainActivity restoredHome = launch(reopened);
        // Both rows, Ann and Bob, are back in the restored database.
        assertEquals(2, AppUtils.getDatabaseHelper(restoredHome).getContactsDao().queryForAll().size());
        Context app = RuntimeEnvironment.getApplication();
        // This flag, set by the restore, is what the second test uses to block later offers.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("pref_is_restored", false));
    }

    @Test
    public void restoreIsOfferedOnlyOnceAndOnlyWithABackup() throws Exception {
        storePin(PIN, "blue");
        // No database file yet: the service writes no backup; OK then offers nothing.
        Robolectric.buildService(BackupFilesIntentService.class).create().get().onHandleIntent(new Intent());
        assertFalse(backupFile().exists());
        unlockAndAcceptNotice();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // A backup: the offer can be declined, and nothing is restored.
        addContact("Ann");
        changeAndBackUp();
        assertTrue(backupFile().exists());
        // Cleared again so that the next unlock shows the notice, as the @Before did for the
        // first.
        AppUtils.deviceAdminChecked = false;
        unlockAndAcceptNotice();
        assertEquals("No", ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        Context app = RuntimeEnvironment.getApplication();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("pref_is_restored", false));

        // A backup, but a restore was already done: no offer either.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_is_restored", true).commit();
        AppUtils.deviceAdminChecked = false;
        unlockAndAcceptNotice();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
