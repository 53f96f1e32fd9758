package com.welvilix.calculatorvault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.welvilix.calculatorvault.calculator.activities.CalculatorActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The calculator's keys and the rules of CalculatorEngine behind them. */
public class CalculatorTest extends VaultTestBase {

    /** Presses calculator keys: digits, '.', + - x / % ^, r (root), = and C (clear, a click). */
    static void press(CalculatorActivity a, String keys) {
        for (char k : keys.toCharArray()) {
            View key;
            switch (k) {
                case '.': key = a.decimalButton; break;
                case '+': key = a.plusButton; break;
                case '-': key = a.minusButton; break;
                case 'x': key = a.multiplyButton; break;
                case '/': key = a.divideButton; break;
                case '%': key = a.moduloButton; break;
                case '^': key = a.powerButton; break;
                case 'r': key = a.rootButton; break;
                case '=': key = a.equalsButton; break;
                case 'C': key = a.clearButton; break;
                default: key = a.findViewById(a.getResources().getIdentifier("btn_" + k, "id", a.getPackageName()));
            }
            key.performClick();
        }
    }

    static String shown(CalculatorActivity a) {
        return a.resultText.getText().toString();
    }

    /** The calculator as the splash opens it for a user whose PIN is 2580, as on an unlock. */
    private static CalculatorActivity calculator() {
        storePin("2580", "Rex");
        return calculatorFromSplash();
    }

    /** Types the keys after a reset (long press on clear) and returns the result line. */
    private static String calc(CalculatorActivity a, String keys) {
        a.clearButton.performLongClick();
        press(a, keys);
        return shown(a);
    }

    @Test
    public void sumsTypedOnTheKeysShowTheirResults() {
        CalculatorActivity a = calculator();
        assertEquals("15", calc(a, "12+3="));
        assertEquals("12+3", a.formulaText.getText().toString());
        assertEquals("3.5", calc(a, "7/2="));
        assertEquals("3", calc(a, "9r"));
        assertEquals("\u221a9", a.formulaText.getText().toString());
        assertEquals("1024", calc(a, "2^10="));
        assertEquals("0", calc(a, "5/0="));
        assertEquals("0", calc(a, "5%0="));
        assertFalse(a.isFinishing());
    }

    @Test
    public void operatorsChainReplaceAndGuardTheirResults() {
        CalculatorActivity a = calculator();
        assertEquals("6", calc(a, "10-4="));
        assertEquals("42", calc(a, "6x7="));
        assertEquals("1", calc(a, "7%3="));
        assertEquals("16", calc(a, "5+3x2="));      // left to right: (5+3)x2
        assertEquals("8*2", a.formulaText.getText().toString());
        assertEquals("5", calc(a, "2x+3="));        // a second operator replaces the first
        assertEquals("4", calc(a, "9r+1="));        // root applies at once, then the chain goes on
        assertEquals("0", calc(a, "0-8=^.5="));     // (-8)^0.5 has no value: 0
    }

    @Test
    public void digitsAndDecimalPointBuildTheNumberShown() {
        CalculatorActivity a = calculator();
        assertEquals("123", calc(a, "123"));
        assertEquals("0123", calc(a, "0123"));      // before any calculation, as a PIN is typed
        assertEquals("3", calc(a, "5+3"));          // the operand starts afresh, no "03"
        assertEquals("0.5", calc(a, "5+.5"));
        assertEquals("1.2", calc(a, "1..2"));       // one decimal point per number
        assertEquals("2.5", calc(a, "1.5+1="));
    }

    @Test
    public void equalsRepeatsAndClearRemovesOrResets() {
        CalculatorActivity a = calculator();
        assertEquals("8", calc(a, "2+3=="));
        assertEquals("5+3", a.formulaText.getText().toString());
        assertEquals("12", calc(a, "123C"));
        assertEquals("12", calc(a, "12.5C"));       // the point left at the end goes too
        assertEquals("", calc(a, "5-8=C"));          // "-3": a minus with one digit goes whole
        assertEquals("15", calc(a, "12+34C="));      // the shortened operand is the one used
        press(a, "2+");
        a.clearButton.performLongClick();
        assertEquals("", shown(a));
        assertEquals("", a.formulaText.getText().toString());
        press(a, "4=");
        assertEquals("4", shown(a));                 // the pending + went with the reset
    }

    @Test
    public void longPressCopiesResultOrFormulaAndNothingWhenEmpty() {
        CalculatorActivity a = calculator();
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        a.resultText.performLongClick();
        a.formulaText.performLongClick();
        assertFalse(clipboard.hasPrimaryClip());
        assertNull(ShadowToast.getLatestToast());

        press(a, "12+3=");
        a.resultText.performLongClick();
        assertEquals("15", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
        a.formulaText.performLongClick();
        assertEquals("12+3", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
