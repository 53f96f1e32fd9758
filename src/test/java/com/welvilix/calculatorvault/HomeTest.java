/*
 * Drives home (MainActivity) as an unlocked user meets it. Its six tiles and the drawer's rows
 * each start the expected screen or system intent. Back needs two presses within 2 s and then
 * returns to the calculator with the PIN. The rating prompt depends on how many times home has
 * been opened. A refused permission brings a settings dialog that returns until every permission
 * is granted. The tests read what home started through nextStarted, and first clear the permission
 * request home makes on create so it cannot answer a later check.
 */
package com.welvilix.calculatorvault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.welvilix.calculatorvault.browser.BrowserActivity;
import com.welvilix.calculatorvault.calculator.activities.CalculatorActivity;
import com.welvilix.calculatorvault.contact.ContactListActivity;
import com.welvilix.calculatorvault.otherVault.OtherActivity;
import com.welvilix.calculatorvault.photovideomanager.PhotoMovieActivity;
import com.welvilix.calculatorvault.settings.AppFaqActivity;
import com.welvilix.calculatorvault.settings.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ads.util.AppUtils;

/** Home (MainActivity), reached by unlocking. */
public class HomeTest extends VaultTestBase {

    /**
     * Without this reset, an earlier test's device-administrator check would decide whether this
     * test's home shows the notice.
     */
    @Before
    public void freshProcess() {
        // Statics outlive a test in Robolectric's sandbox; a new process starts with them unset.
        AppUtils.deviceAdminChecked = false;
    }

    static String started(Activity a) {
        Intent i = nextStarted(a);
        // Gives the target class name, or the action when the intent names no component.
        return i.getComponent() != null ? i.getComponent().getClassName() : i.getAction();
    }

    static void tapDrawer(MainActivity home, int position) {
        ListView list = home.drawerList;
        // The row view comes from the adapter, so rows can be tapped even after a tap has closed
        // the drawer, as the later taps below do.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    static void openDrawer(MainActivity home) {
        ViewGroup toolbar = home.toolbar;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Every image button in the toolbar is clicked; the assertion below checks that this
            // opened the drawer.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(home.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void tilesDrawerAndDoubleBackAfterUnlock() {
        storePin(PIN, "blue");
        MainActivity home = unlock(PIN);
        // Home's permission request lists write access to storage first.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Shadows.shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        nextStarted(home); // the permission request

        home.photoButton.performClick();
        Intent photos = nextStarted(home);
        assertEquals(PhotoMovieActivity.class.getName(), photos.getComponent().getClassName());
        // Photos and videos share PhotoMovieActivity; is_media_type_Movie is false for photos and
        // true for videos.
        assertFalse(photos.getBooleanExtra("is_media_type_Movie", true));
        home.videoButton.performClick();
        assertTrue(nextStarted(home).getBooleanExtra("is_media_type_Movie", false));
        home.filesButton.performClick();
        assertEquals(OtherActivity.class.getName(), started(home));
        home.contactButton.performClick();
        assertEquals(ContactListActivity.class.getName(), started(home));
        home.browserButton.performClick();
        assertEquals(BrowserActivity.class.getName(), started(home));
        home.settingsButton.performClick();
        assertEquals(SettingsActivity.class.getName(), started(home));

        openDrawer(home);
        home.findViewById(R.id.imgClose).performClick();
        assertFalse(home.drawerLayout.isDrawerOpen(GravityCompat.START));

        openDrawer(home);
        tapDrawer(home, 0);
        assertEquals(SettingsActivity.class.getName(), started(home));
        // Tapping a row also closes the drawer.
        assertFalse(home.drawerLayout.isDrawerOpen(GravityCompat.START));
        tapDrawer(home, 1);
        assertEquals(AppFaqActivity.class.getName(), started(home));
        tapDrawer(home, 2);
        Intent share = nextStarted(home);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text ends with the store listing path for this package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + home.getPackageName()));
        tapDrawer(home, 3);
        assertEquals("market://details?id=" + home.getPackageName(), nextStarted(home).getDataString());

        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + home.getString(R.string.contact_gmail)));
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "mail.app";
        mailApp.activityInfo.name = "mail.app.Compose";
        // Gives the package manager an app for the mailto intent before the contact row is tapped.
        Shadows.shadowOf(home.getPackageManager()).addResolveInfoForIntent(mail, mailApp);
        tapDrawer(home, 4);
        Intent contact = nextStarted(home);
        assertEquals(mail.getData(), contact.getData());
        // The mail body carries the same version the drawer's last row shows.
        assertTrue(contact.getStringExtra(Intent.EXTRA_TEXT).contains("VERSION: 1.0"));
        View versionRow = home.drawerList.getAdapter().getView(5, null, home.drawerList);
        assertEquals("1.0", ((TextView) versionRow.findViewById(R.id.versionInfoText)).getText().toString());
        tapDrawer(home, 5);
        // The version row only displays; tapping it starts nothing.
        assertNull(nextStarted(home));

        home.onBackPressed();
        assertEquals("Press again to Exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        // A second back within 2 s starts the calculator with the PIN in PASSWORD and finishes
        // home.
        Intent calc = nextStarted(home);
        assertEquals(CalculatorActivity.class.getName(), calc.getComponent().getClassName());
        assertEquals(PIN, calc.getStringExtra("PASSWORD"));
        assertTrue(home.isFinishing());
    }

    @Test
    public void reviewOnSecondOpenRatingOnFifthAndBackRules() {
        storePin(PIN, "blue");
        // Each pass builds a new MainActivity and destroys it at the end, so the open count must
        // outlive a single activity.
        for (int open = 1; open <= 6; open++) {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity home = controller.get();
            idle(100);
            nextStarted(home); // the permission request
            // The review is asked for on the second open; with no Play Store it fails and home stays.
            assertEquals(open == 2 || open == 5, home.reviewManager != null);
            assertNull(nextStarted(home));
            assertFalse(home.isFinishing());
            // The rating dialog shows only on the fifth open.
            assertEquals(open == 5, home.ratingDialog != null && home.ratingDialog.isShowing());
            if (open == 5) {
                Dialog rating = home.ratingDialog;
                assertEquals(rating, ShadowDialog.getLatestDialog());
                // OK opens the store listing; cancel only closes the dialog.
                rating.findViewById(R.id.alert_btn_ok).performClick();
                assertEquals("market://details?id=" + home.getPackageName(), nextStarted(home).getDataString());
                rating.findViewById(R.id.alert_btn_cancel).performClick();
                assertFalse(rating.isShowing());

                // Back with the drawer open only closes it.
                openDrawer(home);
                home.onBackPressed();
                assertFalse(home.drawerLayout.isDrawerOpen(GravityCompat.START));
                // The back that closed the drawer does not count toward exiting.
                assertFalse(home.backPressedOnce);
                // A second back more than 2 s after the first is a first back again.
                home.onBackPressed();
                // 2.1 s passes the 2 s window, so the next back counts as a first back again and
                // starts nothing.
                idle(2100);
                home.onBackPressed();
                assertNull(nextStarted(home));
                assertFalse(home.isFinishing());
            }
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void refusedPermissionsLeadToTheSettingsDialog() {
        storePin(PIN, "blue");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] asked = Shadows.shadowOf(home).getLastRequestedPermission().requestedPermissions;
        // Home asks for three permissions in one request.
        assertEquals(3, asked.length);
        int denied = PackageManager.PERMISSION_DENIED;
        // One refusal among three results is enough for both the toast and the dialog.
        home.onRequestPermissionsResult(10, asked, new int[]{0, 0, denied});
        assertEquals("Go to settings and enable permissions to proceed further.", ShadowToast.getTextOfLatestToast());
        AlertDialog settingsDialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(settingsDialog.isShowing());
        answer(DialogInterface.BUTTON_POSITIVE);
        // The positive button opens this app's details page in the system settings, started for a
        // result.
        Intent details = Shadows.shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:" + home.getPackageName(), details.getDataString());

        // Back from the settings with a permission still missing: the dialog again.
        home.onActivityResult(2, Activity.RESULT_CANCELED, null);
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(again != settingsDialog && again.isShowing());
        // All granted there: no dialog; cancel on the dialog is a first back.
        Shadows.shadowOf(home.getApplication()).grantPermissions(asked);
        home.onActivityResult(2, Activity.RESULT_OK, null);
        // Once every permission is granted, no new dialog appears and the latest is still the
        // earlier one.
        assertEquals(again, ShadowAlertDialog.getLatestAlertDialog());
        answer(DialogInterface.BUTTON_NEGATIVE);
        // Cancelling the dialog arms the double back, so a single further back would exit.
        assertTrue(home.backPressedOnce);
        assertFalse(home.isFinishing());
        // The warning is given once per screen.
        home.onRequestPermissionsResult(10, asked, new int[]{denied, denied, denied});
        // Three refusals do not bring a second warning on this screen.
        assertEquals(again, ShadowAlertDialog.getLatestAlertDialog());
    }
}
