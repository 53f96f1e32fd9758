package com.welvilix.calculatorvault;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.welvilix.calculatorvault.calculator.activities.CalculatorActivity;

import org.junit.Test;

/** Job 3: the calculator's keys and the rules of CalculatorEngine behind them. */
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
}
