package com.welvilix.calculatorvault;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.welvilix.calculatorvault.calculator.activities.CalculatorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import app.ads.util.PreferenceHelper;

/** Job 2: with a PIN set, the splash leads to the calculator and only the PIN opens home. */
public class UnlockTest extends VaultTestBase {

    static CalculatorActivity calculatorFromSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(4100);
        Intent next = nextStarted(splash);
        assertEquals(CalculatorActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("FIRST_VERIFY", true));
        return launch(next);
    }

    static void setPin(String pin, String answer) {
        PreferenceHelper prefs = new PreferenceHelper(RuntimeEnvironment.getApplication());
        prefs.putString(R.string.pin_code_lock, pin).commit();
        prefs.putString(R.string.preference_security_question, "What was the name of your first pet?").commit();
        if (answer != null) prefs.putString(R.string.preference_security_answer, answer).commit();
    }

    @Test
    public void splashLeadsToCalculatorWhereOnlyThePinOpensHome() {
        setPin("0470", "Rex");
        // Without a network the splash goes on at once after its delay.
        Shadows.shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        CalculatorActivity calculator = calculatorFromSplash();
        assertEquals(View.VISIBLE, calculator.forgotPasswordImage.getVisibility());
        assertNull(ShadowDialog.getLatestDialog());

        CalculatorTest.press(calculator, "0471=");
        assertFalse(calculator.isFinishing());
        assertNull(nextStarted(calculator));

        // After a sum, C empties the display and the PIN keeps its leading zero.
        calculator.clearButton.performLongClick();
        CalculatorTest.press(calculator, "6+1=C0470");
        assertEquals(MainActivity.class.getName(), nextStarted(calculator).getComponent().getClassName());
        assertTrue(calculator.isFinishing());
    }

    @Test
    public void calculatorAsksForTheSecurityAnswerWhenNoneIsStored() {
        setPin("2580", null);
        CalculatorActivity calculator = calculatorFromSplash();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        Intent question = nextStarted(calculator);
        assertEquals(RecoverySecurityLockActivity.class.getName(), question.getComponent().getClassName());
        assertFalse(question.getBooleanExtra("FromSettings", true));
    }
}
