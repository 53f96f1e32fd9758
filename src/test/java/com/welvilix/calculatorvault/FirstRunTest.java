package com.welvilix.calculatorvault;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.welvilix.calculatorvault.calculator.activities.CalculatorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import app.ads.util.AppUtils;

/** Job 1: a fresh install from the splash through PIN creation and the security question to home. */
public class FirstRunTest extends VaultTestBase {

    @Test
    public void firstRunCreatesPinAndAnswerThenOpensHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(3000);
        assertNull(nextStarted(splash));
        idle(2000);
        Intent create = nextStarted(splash);
        System.out.println("SPLASH -> " + create);
        ConfigurePasswordActivity config = launch(create);
        assertEquals("ACTION_CREATE", config.mAction);

        config.mSubmit.performClick();
        System.out.println("ERR empty " + config.mPassword.getError());
        config.mPassword.setText("12");
        config.mSubmit.performClick();
        System.out.println("ERR short " + config.mPassword.getError());
        config.mPassword.setText("1234");
        config.mConfirmPassword.setText("1243");
        config.mSubmit.performClick();
        System.out.println("ERR mismatch " + config.mConfirmPassword.getError());
        config.mConfirmPassword.setText("1234");
        config.mSubmit.performClick();
        ShadowActivity.IntentForResult toRecovery = Shadows.shadowOf(config).getNextStartedActivityForResult();
        System.out.println("CONFIG -> " + toRecovery.intent + " " + toRecovery.requestCode);
        RecoverySecurityLockActivity recovery = launch(toRecovery.intent);
        recovery.submitButton.performClick();
        System.out.println("ERR answer " + recovery.answerInput.getError());
        recovery.answerInput.setText("Rex");
        recovery.submitButton.performClick();
        ShadowActivity.IntentForResult toCalc = Shadows.shadowOf(recovery).getNextStartedActivityForResult();
        System.out.println("RECOVERY -> " + toCalc.intent + " " + toCalc.intent.getExtras() + " " + toCalc.requestCode);
        CalculatorActivity calc = launch(toCalc.intent);
        idle(1000);
        System.out.println("forgot vis " + calc.forgotPasswordImage.getVisibility());
        CalculatorTest.press(calc, "1234");
        System.out.println("CALC typed -> " + nextStarted(calc) + " finishing " + calc.isFinishing() + " shown " + CalculatorTest.shown(calc));
        CalculatorTest.press(calc, "=");
        ShadowActivity sc = Shadows.shadowOf(calc);
        System.out.println("CALC = result " + sc.getResultCode() + " " + sc.getResultIntent().getExtras());
        AppUtils.deviceAdminChecked = false;
        Shadows.shadowOf(recovery).receiveResult(toCalc.intent, sc.getResultCode(), sc.getResultIntent());
        Intent home = nextStarted(recovery);
        System.out.println("RECOVERY -> " + home + " " + home.getExtras());
        MainActivity main = launch(home);
        idle(1000);
        System.out.println("MAIN dialog " + org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }
}
