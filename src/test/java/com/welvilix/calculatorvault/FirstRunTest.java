/*
 * Walks a fresh install from the splash to home one screen at a time, as a user would. Each test
 * takes the intent an activity started, launches it by hand and passes results back with
 * receiveResult, because Robolectric does not chain activities or route results itself. The first
 * test checks the order of PIN errors, the saving of the security answer, and the calculator
 * opened with FIRST_VERIFY. That calculator both opens home from its text watcher and returns
 * Password_match. The other tests cover the PIN screen with no ACTION extra and the splash's
 * dialog when the server holds a newer version.
 */
package com.welvilix.calculatorvault;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.welvilix.calculatorvault.calculator.activities.CalculatorActivity;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.ads.util.AppUtils;
import app.ads.util.PreferenceHelper;

/** A fresh install from the splash through PIN creation and the security question to home. */
public class FirstRunTest extends VaultTestBase {

    /** The activity started last for a result (taken off both of Robolectric's lists of started activities). */
    static ShadowActivity.IntentForResult startedForResult(Activity activity) {
        // Drains the plain started list as well, so a later nextStarted does not hand the same
        // intent out again.
        nextStarted(activity);
        return Shadows.shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void firstRunCreatesPinAndAnswerThenTheCalculatorOpensHome() {
        // The app has an active network here, so the splash goes through the "user" listener and the ad path.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At 3.9 s the splash has not moved on yet; the next second carries it past its delay.
        idle(3900);
        assertNull(nextStarted(splash));
        idle(1000);
        ConfigurePasswordActivity config = launch(nextStarted(splash));
        assertEquals("ACTION_CREATE", config.mAction);

        // Each submit shows only the first unmet rule: an empty PIN, then a three-digit PIN, then
        // an empty confirmation, then a confirmation that differs.
        config.mSubmit.performClick();
        assertEquals(config.getString(R.string.enter_password), config.mPassword.getError().toString());
        config.mPassword.setText("258");
        config.mSubmit.performClick();
        assertEquals(config.getString(R.string.set_minimum_password), config.mPassword.getError().toString());
        config.mPassword.setText("2580");
        config.mSubmit.performClick();
        assertEquals(config.getString(R.string.confirm_password), config.mConfirmPassword.getError().toString());
        config.mConfirmPassword.setText("2581");
        config.mSubmit.performClick();
        assertEquals(config.getString(R.string.not_match_password), config.mConfirmPassword.getError().toString());
        // No screen opens while the two entries differ.
        assertNull(nextStarted(config));
        config.mConfirmPassword.setText("2580");
        config.mSubmit.performClick();

        ShadowActivity.IntentForResult toQuestion = startedForResult(config);
        assertEquals(RecoverySecurityLockActivity.class.getName(), toQuestion.intent.getComponent().getClassName());
        RecoverySecurityLockActivity question = launch(toQuestion.intent);
        assertEquals(question.getResources().getStringArray(R.array.question_list)[0],
                question.questionSpinner.getSelectedItem().toString());
        // An answer of only spaces is rejected like an empty one.
        question.answerInput.setText("  ");
        question.submitButton.performClick();
        assertEquals(question.getString(R.string.enter_security_answer), question.answerInput.getError().toString());
        assertNull(nextStarted(question));
        question.answerInput.setText("Rex");
        question.submitButton.performClick();
        PreferenceHelper prefs = new PreferenceHelper(question);
        // After the question is submitted, preferences hold both the PIN typed on the first screen
        // and the answer.
        assertEquals("2580", prefs.getString(R.string.pin_code_lock));
        assertEquals("Rex", prefs.getString(R.string.preference_security_answer));

        ShadowActivity.IntentForResult toCalculator = startedForResult(question);
        assertTrue(toCalculator.intent.getBooleanExtra("FIRST_VERIFY", false));
        CalculatorActivity calculator = launch(toCalculator.intent);
        // A first verify hides the forgot icon.
        assertEquals(View.GONE, calculator.forgotPasswordImage.getVisibility());
        CalculatorTest.press(calculator, "258");
        // Three of the four digits open nothing; home waits for the whole PIN.
        assertNull(nextStarted(calculator));
        // The text watcher opens home as soon as the PIN is on the display ...
        CalculatorTest.press(calculator, "0");
        assertEquals(MainActivity.class.getName(), nextStarted(calculator).getComponent().getClassName());
        // ... and `=` hands Password_match back, with which the question screen opens home too.
        CalculatorTest.press(calculator, "=");
        ShadowActivity result = Shadows.shadowOf(calculator);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        // The calculator's result code and intent are handed to the question screen by hand, which
        // then starts home and finishes.
        Shadows.shadowOf(question).receiveResult(toCalculator.intent, result.getResultCode(), result.getResultIntent());
        Intent home = nextStarted(question);
        assertTrue(home.getBooleanExtra("Password_match", false));
        assertTrue(question.isFinishing());

        // Cleared so that home treats the device-administrator check as not yet done.
        AppUtils.deviceAdminChecked = false;
        launch(home);
        // With Password_match, home shows the device-administrator notice.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void pinScreenStartedWithoutAnActionSavesThePin() {
        // Even with no ACTION extra, a matching pair is saved as the PIN.
        ConfigurePasswordActivity config = Robolectric.buildActivity(ConfigurePasswordActivity.class).setup().get();
        config.mPassword.setText("2580");
        config.mConfirmPassword.setText("2580");
        config.mSubmit.performClick();
        assertEquals("2580", new PreferenceHelper(config).getString(R.string.pin_code_lock));
    }

    @Test
    public void newerVersionOnTheServerAsksToGoOnOrLeave() {
        for (int button : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // A database of this test's own (the stand-in's store is shared by the whole JVM) holding a newer version.
            Path user = new Path("user");
            // Gives the splash a database of its own holding 2.5, set before the clock runs so the
            // version lookup reads it.
            splash.databaseReference = new DatabaseReference(new Repo(), user);
            splash.databaseReference.repo.setValue(user, "2.5");
            idle(4100);
            assertNull(nextStarted(splash));
            // Either button finishes the splash; only the positive one goes on to PIN creation,
            // and the negative one starts nothing.
            answer(button);
            assertTrue(splash.isFinishing());
            Intent next = nextStarted(splash);
            if (button == DialogInterface.BUTTON_POSITIVE) {
                assertEquals(ConfigurePasswordActivity.class.getName(), next.getComponent().getClassName());
            } else {
                assertNull(next);
            }
        }
    }
}
