package com.welvilix.calculatorvault;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.welvilix.calculatorvault.calculator.activities.CalculatorActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** With a PIN set, the splash leads to the calculator and only the PIN opens home. */
public class UnlockTest extends VaultTestBase {

    @Test
    public void splashLeadsToCalculatorWhereOnlyThePinOpensHome() {
        storePin("0470", "Rex");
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
        storePin("2580", null);
        CalculatorActivity calculator = calculatorFromSplash();
        answer(DialogInterface.BUTTON_POSITIVE);
        Intent question = nextStarted(calculator);
        assertEquals(RecoverySecurityLockActivity.class.getName(), question.getComponent().getClassName());
        assertFalse(question.getBooleanExtra("FromSettings", true));
    }
}
