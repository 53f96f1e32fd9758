/*
 * Tests the break-in alert settings. selfie() seeds each picture as a small JPEG file plus an
 * IntruderSelfie row through the ORMLite DAO, and the list screen shows them newest first: row 0
 * is the newer one and row 1 the older. A tap opens the detail pager at that selfie. swipe()
 * drives raw touch events across the list to raise the delete prompt, where no brings the row back
 * and yes deletes the file and the row. The second test checks that the alert setting starts on
 * once the calculator opens and that a user's off survives later calculator opens.
 */
package com.welvilix.calculatorvault.settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvilix.calculatorvault.R;
import com.welvilix.calculatorvault.VaultTestBase;
import com.welvilix.calculatorvault.calculator.activities.CalculatorActivity;
import com.welvilix.calculatorvault.data.DatabaseHelper;
import com.welvilix.calculatorvault.data.IntruderSelfie;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Break-in alert settings: the switch, the selfie list, the detail pager and the swipe to delete. */
public class IntruderSelfieTest extends VaultTestBase {

    /** A made-up selfie: a small picture file and its row. */
    private static File selfie(Dao<IntruderSelfie, Integer> dao, String name, long time) throws Exception {
        // Picture files go under the vault's intruder selfie folder on external storage.
        File dir = new File(Environment.getExternalStorageDirectory(), ".calculatorvaulty/.intruderSelfie");
        dir.mkdirs();
        File file = new File(dir, name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8x8 bitmap compressed at JPEG quality 90 gives a real, decodable file whose
            // non-zero length goes into the row.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The row keeps the file's absolute path, its length and the time; the times set the
        // list's order.
        dao.create(new IntruderSelfie("com.welvilix.calculatorvault", "Calculator", "image/jpeg",
                file.getAbsolutePath(), file.length(), time));
        return file;
    }

    private static ViewGroup content(IntruderSelfieSettingActivity screen) {
        // Measures and lays out the list at a fixed 1080x1920 so row views exist with real
        // positions, then returns the first child, whose children are the rows.
        screen.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.recyclerView.layout(0, 0, 1080, 1920);
        return (ViewGroup) screen.recyclerView.getChildAt(0);
    }

    /** A finger drags the row sideways across most of the list's width. */
    private static void swipe(IntruderSelfieSettingActivity screen, int row) {
        View item = content(screen).getChildAt(row);
        // The touch runs along the row's vertical centre so it lands on that row.
        float y = item.getTop() + item.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View list = screen.recyclerView;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        // Eighteen moves, from x 100 to 950 in steps of 50 and 10 ms apart, cover 850 of the 1080
        // pixels.
        for (int x = 100; x <= 950; x += 50) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t += 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // t has already been advanced by the moves, so the up comes 10 ms after the last move.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 950, y, 0));
        idle(100);
    }

    @Test
    public void selfiesListedOpenedAndSwipedAway() throws Exception {
        DatabaseHelper helper = OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), DatabaseHelper.class);
        File older = selfie(helper.getIntruderSelfieDao(), "older", 1_600_000_000_000L);
        // The later timestamp makes this one the newest, so it sits first in the list.
        File newer = selfie(helper.getIntruderSelfieDao(), "newer", 1_700_000_000_000L);
        IntruderSelfieSettingActivity screen = launch(SettingsTest.tapEntry(SettingsTest.openSettings(), 2));
        assertEquals(View.GONE, screen.emptyView.getVisibility());
        assertEquals(2, content(screen).getChildCount());

        // A tap opens the pager at that selfie.
        content(screen).getChildAt(1).findViewById(R.id.intruderSelfie_layout).performClick();
        IntruderSelfieDetailActivity pager = launch(SettingsTest.started(screen, IntruderSelfieDetailActivity.class));
        assertEquals(older.getPath(), pager.selfies.get(pager.viewPager.getCurrentItem()).getFilePath());
        up(pager, IntruderSelfieSettingActivity.class);

        // A swipe asks; no brings the row back.
        swipe(screen, 0);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.delete_selfie_msg),
                ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // While the prompt waits, the swiped row stays slid out by the full 1080-pixel width.
        assertEquals(1080f, content(screen).getChildAt(0).getTranslationX(), 0f);
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, content(screen).getChildCount());
        assertEquals(0f, content(screen).getChildAt(0).getTranslationX(), 0f);

        // Yes deletes the file and the row; with none left the empty text shows.
        swipe(screen, 0);
        answer(DialogInterface.BUTTON_POSITIVE);
        // Row 0 was the newer selfie, so its file is the one removed.
        assertFalse(newer.exists());
        assertEquals(1, helper.getIntruderSelfieDao().countOf());
        assertEquals(1, content(screen).getChildCount());
        swipe(screen, 0);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(older.exists());
        assertEquals(0, helper.getIntruderSelfieDao().countOf());
        assertEquals(View.VISIBLE, screen.emptyView.getVisibility());
        // With no rows left the list itself is hidden, not just left empty.
        assertEquals(View.GONE, screen.recyclerView.getVisibility());
    }

    @Test
    public void switchOffHoldsAcrossCalculatorOpen() {
        // A fresh install starts with the break-in alert on once the calculator has opened.
        Robolectric.buildActivity(CalculatorActivity.class, new Intent().putExtra("PASSWORD", "1234")).setup();
        assertTrue(SettingsTest.prefs().getBoolean(R.string.pref_key_intruder_selfie, false));

        IntruderSelfieSettingActivity screen = launch(SettingsTest.tapEntry(SettingsTest.openSettings(), 2));
        assertTrue(screen.intruderSelfieSwitch.isChecked());
        assertEquals(View.VISIBLE, screen.emptyView.getVisibility());
        SettingsTest.touch(screen.intruderSelfieSwitch);
        assertFalse(SettingsTest.prefs().getBoolean(R.string.pref_key_intruder_selfie, true));

        // The next unlock opens the calculator again: the user's "off" holds.
        calculatorFromSplash();
        assertFalse(SettingsTest.prefs().getBoolean(R.string.pref_key_intruder_selfie, true));
        screen = launch(SettingsTest.tapEntry(SettingsTest.openSettings(), 2));
        assertFalse(screen.intruderSelfieSwitch.isChecked());
    }
}
