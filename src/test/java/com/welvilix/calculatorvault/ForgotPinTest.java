/*
 * Covers PIN recovery from the calculator. The forgot icon opens the question screen, where an
 * empty or wrong answer keeps the user. The right answer, matched regardless of case (rex against
 * the stored Rex), leads to the reset screen. The new PIN must then be verified on the calculator
 * before home opens, and only that new PIN unlocks on the next start. A second test stores no
 * answer and checks that a single notice survives a pause and resume and leads to the question
 * setup.
 */
package com.welvilix.calculatorvault;

import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.content.Intent;

import com.welvilix.calculatorvault.calculator.activities.CalculatorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ads.util.PreferenceHelper;

/** The calculator's forgot icon, the security answer, a new PIN that then unlocks. */
public class ForgotPinTest extends VaultTestBase {

    @Test
    public void rightAnswerLetsTheUserSetANewPinThatUnlocks() {
        storePin("2580", "Rex");
        CalculatorActivity calculator = calculatorFromSplash();
        calculator.forgotPasswordImage.performClick();
        RecoverPasswordActivity recover = launch(nextStarted(calculator));
        assertEquals("What was the name of your first pet?", recover.textView_question.getText().toString());

        // An empty answer gives a field error.
        recover.button_Reset.performClick();
        assertEquals(recover.getString(R.string.enter_valid_password), recover.editText_Answer.getError().toString());
        recover.editText_Answer.setText("Max");
        recover.button_Reset.performClick();
        // A wrong answer gives a toast instead, and opens nothing.
        assertEquals(recover.getString(R.string.answer_not_match), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(recover));
        recover.editText_Answer.setText("rex");
        recover.button_Reset.performClick();
        Intent reset = nextStarted(recover);
        assertEquals("ACTION_RESET_PASSWORD", reset.getStringExtra("ACTION"));
        assertTrue(recover.isFinishing());

        ConfigurePasswordActivity config = launch(reset);
        config.mPassword.setText("1397");
        config.mConfirmPassword.setText("1397");
        config.mSubmit.performClick();
        // The new PIN is saved on submit, before it is verified on the calculator.
        assertEquals("1397", new PreferenceHelper(config).getString(R.string.pin_code_lock));
        ShadowActivity.IntentForResult verify = FirstRunTest.startedForResult(config);
        // The calculator gets the new PIN to check against in the PASSWORD extra.
        assertEquals("1397", verify.intent.getStringExtra("PASSWORD"));
        CalculatorActivity firstVerify = launch(verify.intent);
        CalculatorTest.press(firstVerify, "1397=");
        assertEquals(MainActivity.class.getName(), nextStarted(firstVerify).getComponent().getClassName());
        ShadowActivity result = Shadows.shadowOf(firstVerify);
        // Robolectric does not route the calculator's result back to its caller, so it is handed
        // to the reset screen here.
        Shadows.shadowOf(config).receiveResult(verify.intent, result.getResultCode(), result.getResultIntent());
        Intent home = nextStarted(config);
        assertTrue(home.getBooleanExtra("Password_match", false));

        // The next start: the old PIN stays on the calculator, the new one opens home.
        CalculatorActivity unlock = calculatorFromSplash();
        CalculatorTest.press(unlock, "2580=");
        assertNull(nextStarted(unlock));
        // The long press resets the display, so 1397 is typed on its own and not after the result
        // of 2580=.
        unlock.clearButton.performLongClick();
        CalculatorTest.press(unlock, "1397");
        assertEquals(MainActivity.class.getName(), nextStarted(unlock).getComponent().getClassName());
    }

    @Test
    public void withoutAnAnswerOneNoticeStaysThroughResumesAndLeadsToTheQuestion() {
        // Stores the PIN with no security answer.
        storePin("2580", null);
        ActivityController<CalculatorActivity> calculator = Robolectric.buildActivity(CalculatorActivity.class).setup();
        calculator.pause().resume();
        // Had the notice been built on every resume, the pause and resume would leave two dialogs;
        // there is one.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(RecoverySecurityLockActivity.class.getName(), nextStarted(calculator.get()).getComponent().getClassName());
    }
}
