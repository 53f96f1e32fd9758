/*
 * Tests the settings screen reached from home and provides static helpers that the other settings
 * and contacts tests reuse. home() stores a PIN and opens MainActivity, openSettings() taps the
 * Settings tile and launches the started intent, and tapEntry() taps a list row and returns its
 * intent for the caller to launch. The tests check that the six rows open their screens in order,
 * that a changed PIN and recovery answer are stored, and how uninstall protection requests device
 * admin rights and gives them up.
 */
package com.welvilix.calculatorvault.settings;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.welvilix.calculatorvault.ConfigurePasswordActivity;
import com.welvilix.calculatorvault.MainActivity;
import com.welvilix.calculatorvault.R;
import com.welvilix.calculatorvault.RecoverySecurityLockActivity;
import com.welvilix.calculatorvault.VaultTestBase;
import com.welvilix.calculatorvault.receiver.CalcDeviceAdminReceiver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.ads.util.PreferenceHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The settings screen and its entries, from home. The helpers serve the other settings and contacts tests. */
public class SettingsTest extends VaultTestBase {

    public static PreferenceHelper prefs() {
        // Each call wraps the application context, so reads see whatever the screens have just
        // stored.
        return new PreferenceHelper(RuntimeEnvironment.getApplication());
    }

    /** Home, with a PIN set. */
    public static MainActivity home() {
        storePin(PIN, null);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        return home;
    }

    /** The next started intent for this screen class, skipping others. */
    public static Intent started(Activity activity, Class<?> screen) {
        // Pulls started intents until one names the wanted class, skipping others; running out
        // ends the loop with null and fails the assert.
        Intent intent;
        do {
            intent = nextStarted(activity);
        } while (intent != null && !screen.getName().equals(intent.getComponent().getClassName()));
        assertNotNull(screen.getSimpleName() + " not started", intent);
        return intent;
    }

    /** Home's Settings tile. */
    static SettingsActivity openSettings() {
        MainActivity home = home();
        home.findViewById(R.id.settingLinearLayout).performClick();
        return launch(started(home, SettingsActivity.class));
    }

    /** Taps the settings row at this position and returns what it starts. */
    static Intent tapEntry(SettingsActivity settings, int position) {
        while (nextStarted(settings) != null) {
            // earlier starts are not this tap's
        }
        ListView list = settings.settingsList;
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        // Returns null if the tap starts nothing.
        return nextStarted(settings);
    }

    /** A finger down and up on the middle of the view. */
    static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        // Sends a down and an up at the view's centre, 50 ms apart, so the view's own touch
        // handling runs rather than a direct state change.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        idle(100);
    }

    @Test
    public void eachEntryOpensItsScreen() {
        SettingsActivity settings = openSettings();
        // Listed in the order of the rows, positions 0 to 5.
        Class<?>[] screens = {ConfigurePasswordActivity.class, RecoverySecurityLockActivity.class,
                IntruderSelfieSettingActivity.class, MobileFaceDownActivity.class,
                UninstallProtectionActivity.class, AppFaqActivity.class};
        for (int i = 0; i < screens.length; i++) {
            Intent intent = tapEntry(settings, i);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Each screen is launched and must not finish right away.
            assertFalse(launch(intent).isFinishing());
        }
        // Up from row 5's screen leads back to home.
        up(launch(tapEntry(settings, 5)), MainActivity.class);
    }

    @Test
    public void changedPinAndAnswerAreStored() {
        // The question is seeded before settings open so the recovery screen can preselect it.
        prefs().putString(R.string.preference_security_question, "In which city were you born?").commit();
        SettingsActivity settings = openSettings();
        ConfigurePasswordActivity config = launch(tapEntry(settings, 0));
        config.mPassword.setText("5678");
        config.mConfirmPassword.setText("5678");
        config.mSubmit.performClick();
        assertTrue(config.isFinishing());
        assertEquals(config.getString(R.string.password_change_saved), ShadowToast.getTextOfLatestToast());

        // The stored question is preselected; a new answer is stored and the screen closes.
        RecoverySecurityLockActivity recovery = launch(tapEntry(settings, 1));
        // The seeded question sits at spinner position 1; position 4 is the food question asserted
        // below.
        assertEquals(1, recovery.questionSpinner.getSelectedItemPosition());
        recovery.questionSpinner.setSelection(4);
        recovery.answerInput.setText("Pizza");
        recovery.submitButton.performClick();
        assertTrue(recovery.isFinishing());
        assertEquals("What is your favourite food?", prefs().getString(R.string.preference_security_question));
        assertEquals("Pizza", prefs().getString(R.string.preference_security_answer));

        // The old PIN no longer unlocks and the new one does.
        assertNull(unlock(PIN));
        assertNotNull(unlock("5678"));
    }

    @Test
    public void uninstallProtectionAsksForAdminAndTurnsOff() {
        ActivityController<UninstallProtectionActivity> controller =
                Robolectric.buildActivity(UninstallProtectionActivity.class, tapEntry(openSettings(), 4)).setup();
        UninstallProtectionActivity screen = controller.get();
        DevicePolicyManager dpm = (DevicePolicyManager) screen.getSystemService(Context.DEVICE_POLICY_SERVICE);
        ComponentName admin = new ComponentName(screen, CalcDeviceAdminReceiver.class);
        assertFalse(screen.protectionSwitch.isChecked());

        // On asks; cancel turns the switch back off.
        touch(screen.protectionSwitch);
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(screen.protectionSwitch.isChecked());
        // Cancel starts no request to the system.
        assertNull(nextStarted(screen));

        // Activate asks the system for device admin rights for the receiver; granted, the switch shows it.
        touch(screen.protectionSwitch);
        answer(DialogInterface.BUTTON_POSITIVE);
        Intent request = nextStarted(screen);
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, request.getAction());
        assertEquals(admin, request.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN));
        // Stands in for the user granting the request in the system's screen.
        Shadows.shadowOf(dpm).setActiveAdmin(admin);
        // Pause and resume let the screen see the now-active admin and check the switch.
        controller.pause().resume();
        assertTrue(screen.protectionSwitch.isChecked());

        // Off removes the rights.
        touch(screen.protectionSwitch);
        // Touching the switch off leaves the receiver without active admin rights.
        assertFalse(dpm.isAdminActive(admin));
    }
}
