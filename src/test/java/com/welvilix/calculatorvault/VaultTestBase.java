package com.welvilix.calculatorvault;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.welvilix.calculatorvault.calculator.activities.CalculatorActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import app.ads.util.PreferenceHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Shared set-up for the screen tests: a fresh database helper per test and small helpers to follow the app's intents, store the PIN, unlock and press dialog buttons. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class VaultTestBase {

    protected static final String PIN = "1234";

    @Before
    public void resetDatabaseHelper() {
        // ORMLite keeps one helper in a static field; each test has a new application and database.
        OpenHelperManager.setHelper(null);
    }

    /** Runs the main looper, delayed tasks included, for the given time. */
    protected static void idle(long millis) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /** The next activity the given one started, or null. */
    protected static Intent nextStarted(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** Taps the toolbar's up arrow: the screen leaves and its parent comes to the top. */
    protected static void up(Activity screen, Class<? extends Activity> parent) {
        Shadows.shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
        assertEquals(parent.getName(), nextStarted(screen).getComponent().getClassName());
    }

    /** Starts the activity that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Stores the PIN and, when an answer is given, the first-pet security question with that answer. */
    protected static void storePin(String pin, String answer) {
        PreferenceHelper prefs = new PreferenceHelper(RuntimeEnvironment.getApplication());
        prefs.putString(R.string.pin_code_lock, pin).commit();
        if (answer != null) {
            prefs.putString(R.string.preference_security_question, "What was the name of your first pet?").commit();
            prefs.putString(R.string.preference_security_answer, answer).commit();
        }
    }

    /** With a PIN stored: the splash, its delay run, then the calculator it opens. */
    protected static CalculatorActivity calculatorFromSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(5000);
        Intent next = nextStarted(splash);
        assertEquals(CalculatorActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("FIRST_VERIFY", true));
        return launch(next);
    }

    /** Splash, then the calculator: types the PIN and =; the home it opened, or null when it opened none. */
    protected static MainActivity unlock(String pin) {
        CalculatorActivity calculator = calculatorFromSplash();
        for (char key : pin.toCharArray()) {
            calculator.findViewById(calculator.getResources().getIdentifier("btn_" + key, "id", calculator.getPackageName())).performClick();
        }
        calculator.equalsButton.performClick();
        idle(500);
        for (Intent next = nextStarted(calculator); next != null; next = nextStarted(calculator)) {
            if (MainActivity.class.getName().equals(next.getComponent().getClassName())) {
                MainActivity home = launch(next);
                idle(100);
                return home;
            }
        }
        return null;
    }

    /** Presses a button of the dialog on screen. */
    protected static void answer(int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        idle(100);
    }
}
