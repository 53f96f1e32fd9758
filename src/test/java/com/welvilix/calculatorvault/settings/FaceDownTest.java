/*
 * Tests the face-down feature: the settings screen stores an on/off switch, an action type from a
 * three-row dialog and a string (a package name or an address) in preferences, and screens that
 * extend FaceDownActivity run that action on a face-down accelerometer reading and finish. Before
 * each test a fake accelerometer and a launchable notes app are registered through Robolectric
 * shadows. Readings reach screens in two ways: lay() first asserts that the screen registered its
 * listener and then calls it directly, while layFaceDown() broadcasts to whatever listeners are
 * registered. Together they show both how a screen reacts and whether it listens at all.
 */
package com.welvilix.calculatorvault.settings;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.welvilix.calculatorvault.R;
import com.welvilix.calculatorvault.VaultTestBase;
import com.welvilix.calculatorvault.contact.ContactListActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import app.ads.FaceDownActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The face-down settings, and the face-down lock: a face-down reading runs the stored action and closes the app. */
public class FaceDownTest extends VaultTestBase {

    /**
     * Package of a fake launchable app, registered in setup so it shows up in the app choice list
     * and can be started.
     */
    private static final String NOTES = "com.example.notes";
    /**
     * The single sensor instance that every listener check and every built event refers to.
     */
    private Sensor accelerometer;

    /**
     * Runs before each test: the sensor must be added before screens register, and the
     * MAIN/LAUNCHER filter lets the notes app be found as launchable.
     */
    @Before
    public void deviceWithAccelerometerAndNotesApp() {
        Context app = RuntimeEnvironment.getApplication();
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors().addSensor(accelerometer);
        ComponentName notes = new ComponentName(NOTES, NOTES + ".Main");
        Shadows.shadowOf(app.getPackageManager()).addActivityIfNotPresent(notes);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        Shadows.shadowOf(app.getPackageManager()).addIntentFilterForActivity(notes, launcher);
    }

    /**
     * Shadow of the application's SensorManager, used to add sensors, check listeners and
     * broadcast events.
     */
    private static ShadowSensorManager sensors() {
        return Shadows.shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
    }

    private static MobileFaceDownActivity openFaceDown() {
        // Settings row 3 opens the face-down screen; the idle lets posted work finish before the
        // test touches it.
        MobileFaceDownActivity screen = launch(SettingsTest.tapEntry(SettingsTest.openSettings(), 3));
        idle(100);
        return screen;
    }

    /** Opens the action dialog, taps a row and OK. */
    private static void chooseAction(MobileFaceDownActivity screen, int row) {
        screen.faceDownAction.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The three rows are used as type 0 (close only), 1 (app) and 2 (address).
        assertEquals(3, dialog.getListView().getCount());
        tapRow(dialog.getListView(), row);
        answer(DialogInterface.BUTTON_POSITIVE);
    }

    private static void tapRow(ListView list, int row) {
        // Passes the row's view, position and id, as a real tap would hand them to the click
        // listener.
        list.performItemClick(list.getChildAt(row), row, list.getItemIdAtPosition(row));
        idle(100);
    }

    private static int storedType() {
        // Defaults to -1 so that an unset type is not mistaken for row 0.
        return SettingsTest.prefs().getInt(R.string.pref_face_down_type, -1);
    }

    private static String storedString() {
        return SettingsTest.prefs().getString(R.string.pref_face_down_string);
    }

    /** The phone lies with its screen at this z reading, fed to the screen's registered listener. */
    private void lay(FaceDownActivity screen, float z) {
        // Without this check, calling the listener directly would also make a screen react when it
        // never registered.
        assertTrue(sensors().hasListener(screen.faceDownListener, accelerometer));
        screen.faceDownListener.onSensorChanged(
                SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{0f, 0f, z}).build());
        idle(100);
    }

    /** The URL dialog that the action dialog's third row opens: types the address and OK. */
    private static void enterUrl(String url) {
        AlertDialog urlDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) urlDialog.findViewById(android.R.id.custom)).getChildAt(0)).setText(url);
        answer(DialogInterface.BUTTON_POSITIVE);
    }

    /** A face-down reading, as the accelerometer hands it to every listener registered. */
    private void layFaceDown() {
        // Unlike lay, this reaches only registered listeners, so a screen that did not register is
        // left untouched.
        sensors().sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{0f, 0f, -9.8f}).build());
        idle(100);
    }

    @Test
    public void faceDownOnVaultScreenOpensStoredUrlAndCloses() {
        // Switched on from the off state, on a screen opened while it was off; then the screen is left.
        ActivityController<MobileFaceDownActivity> faceDown = Robolectric.buildActivity(
                MobileFaceDownActivity.class, SettingsTest.tapEntry(SettingsTest.openSettings(), 3)).setup();
        MobileFaceDownActivity settings = faceDown.get();
        SettingsTest.touch(settings.faceDownSwitch);
        assertTrue(SettingsTest.prefs().getBoolean(R.string.pref_is_face_down_enable, false));
        chooseAction(settings, 2);
        enterUrl("example.test/news");
        assertEquals(2, storedType());
        assertEquals("example.test/news", storedString());
        // Paused so that the contacts screen opened next is the one in front when readings arrive.
        faceDown.pause();

        ActivityController<ContactListActivity> contacts = Robolectric.buildActivity(ContactListActivity.class).setup();
        ContactListActivity screen = contacts.get();
        // A positive z is screen up: nothing starts and the screen stays open.
        lay(screen, 9.8f);
        assertFalse(screen.isFinishing());
        layFaceDown();
        Intent open = nextStarted(screen);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://example.test/news", open.getDataString());
        // Exactly one intent is started before the screen closes.
        assertNull(nextStarted(screen));
        assertTrue(screen.isFinishing());
        contacts.pause();

        // Switched off: no screen acts on a face-down reading.
        faceDown.resume();
        SettingsTest.touch(settings.faceDownSwitch);
        faceDown.pause();
        screen = Robolectric.buildActivity(ContactListActivity.class).setup().get();
        layFaceDown();
        assertNull(nextStarted(screen));
        // With the switch off, the broadcast reaches no listener: nothing starts and the screen
        // stays open.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void actionChoicesAndTheirRules() {
        MobileFaceDownActivity settings = openFaceDown();
        SettingsTest.touch(settings.faceDownSwitch);

        // An app from the installed apps' list: its launch screen starts.
        chooseAction(settings, 1);
        ListView apps = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        int notes = 0;
        // Scans the list rows until the notes package appears; this relies on setup having
        // registered it.
        while (!NOTES.equals(((PackageInfo) apps.getItemAtPosition(notes)).packageName)) {
            notes++;
        }
        // A tap on an app row stores the choice straight away, with no OK to press.
        tapRow(apps, notes);
        assertEquals(1, storedType());
        assertEquals(NOTES, storedString());
        FaceDownActivity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // -5 is not yet face down.
        lay(screen, -5f);
        assertFalse(screen.isFinishing());
        // At -9.8 the reading counts as face down, and the started intent targets the notes app.
        lay(screen, -9.8f);
        assertEquals(NOTES, nextStarted(screen).getComponent().getPackageName());
        assertTrue(screen.isFinishing());

        // The dialog opens at the stored choice and cancel keeps it; close only closes.
        settings.faceDownAction.performClick();
        AlertDialog actions = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog reopens with row 1 checked, matching the stored type.
        assertEquals(1, actions.getListView().getCheckedItemPosition());
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, storedType());
        // Row 0 is close only: a face-down reading finishes the screen without starting anything.
        chooseAction(settings, 0);
        assertEquals(0, storedType());
        screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        lay(screen, -9.8f);
        assertNull(nextStarted(screen));
        assertTrue(screen.isFinishing());

        // Setting off: stored, and no screen listens.
        SettingsTest.touch(settings.faceDownSwitch);
        assertFalse(SettingsTest.prefs().getBoolean(R.string.pref_is_face_down_enable, true));
        screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Off is checked on a newly built screen: it registers no face-down listener at all.
        assertFalse(sensors().hasListener(screen.faceDownListener));
    }
}
