package calculator.core;

import com.welvilix.calculatorvault.calculator.activities.CalculatorActivity;
import com.common.text.NumberUtils;

/**
 * A two-operand calculator. The accumulator is both the left operand and the result, and operand
 * is the right one.
 */
public class CalculatorEngine {

    /** The hosting [CalculatorActivity]. */
    public CalculatorView activity;

    /**
     * Creates calculator logic bound to a view.
     *
     * @param activity activity that owns the display views
     */
    public CalculatorEngine(CalculatorView activity) {
        this.activity = activity;
        // reset() leaves the views untouched, so both text lines are cleared here. The activity
        // must be a CalculatorActivity, or these casts throw.
        this.reset();
        ((CalculatorActivity) this.activity).resultText.setText("");
        this.display = "";
        ((CalculatorActivity) this.activity).formulaText.setText("");
    }

    // State
    /** Running result and second operand of the pending operation. */
    public double accumulator, operand;

    /** Indicates whether an operator button has been pressed or not. */
    public boolean operatorPressed;

    /** Kind of the last input; holds the operator key after an operator press. */
    public String lastInput;

    /** Most recently selected operator key. */
    public String operator;

    /** Text shown in display. */
    public String display;

    /** True until the first calculation after a reset; the expression line is not written meanwhile. */
    public boolean freshInput;

    /**
     * Appends a digit to current display.
     *
     * @param value digit value from keypad
     */
    public void appendDigit(int value) {
        // Digits are joined as text. For example, "12" followed by 3 gives "123".
        this.showDisplay(this.formatDisplay(this.display + value));
    }

    /**
     * Formats display text; for an operand typed after an operator, text without a decimal point
     * that starts with "0" is run through number formatting, so a digit typed after the "0" shown
     * for it replaces it ("03" shows 3). Before any calculation, and for a new number after equals
     * (e.g. once C has emptied the display), leading zeros stay as typed (a PIN such as "0123").
     */
    public final String formatDisplay(String val) {

        // Text with a decimal point is kept exactly as typed, so "3." or "3.0" survives while
        // entering.
        if(val.contains(".")) return val;

        // Format non-decimal inputs
        if (val.startsWith("0") && !freshInput && !operator.equals("equals")) {
            return NumberUtils.format(NumberUtils.parse(val).doubleValue());
        }

        return val;
    }

    // Display
    /**
     * Returns current display value as a number.
     *
     * @return display value
     */
    public double getDisplayValue() {
        return NumberUtils.parse(display);
    }

    /**
     * Updates display and accumulator after an operation result.
     *
     * @param value computed result
     */
    public final void showResult(double value) {
        // Display of result only
        this.showDisplay(NumberUtils.format(value));
        // Accumulator stores the result
        this.accumulator = value;
    }

    // Handle different user inputs
    /**
     * Handles operator button input and executes chained operations.
     *
     * @param key operator key id
     */
    public void onOperator(String key) {
        // Only a preceding digit triggers evaluation, so a second operator in a row just replaces
        // the pending one. With no pending operator, this loads the shown number. For example, "2
        // + 3 +" stores 2, then computes 5.
        if(lastInput.equals("digit")) {
            // Accumulator stores operation result
            this.operand = this.getDisplayValue();
            this.calculate();
            // Re-read from the display text, so the accumulator matches what is shown.
            this.accumulator = this.getDisplayValue();
        }
        this.operatorPressed = true;

        // Store operator
        this.lastInput = key;
        // Store pending operator
        this.operator = key;

        // Root
        if(key.equals("root"))
        {
            // Root applies at once to the accumulator and ignores operand. For example, 9 then
            // root shows 3.
            this.calculate();
        }
    }

    /** Resets all calculator state and display values. */
    public final void reset() {
        this.accumulator = 0.0d;
        this.operand     = 0.0d;
        this.operatorPressed = false;
        this.lastInput = "";
        this.operator  = "";
        this.display = "";
        this.freshInput = true;
    }

    /**
     * Executes arithmetic for current operator and updates UI.
     */
    public void calculate() {
        // Written before the arithmetic below, so the line shows the old operands, e.g. "2+3"
        // rather than "5+3".
        if(!freshInput) {
            String symbol = "";

            switch(this.operator) {
                case "plus":
                    symbol = "+";
                    break;
                case "multiply":
                    symbol = "*";
                    break;
                case "divide":
                    symbol = "/";
                    break;
                case "minus":
                    symbol = "-";
                    break;
                case "power":
                    symbol = "^";
                    break;
                case "root":
                    symbol = "\u221a";
                    break;
                case "modulo":
                    symbol = "%";
                    break;
                default:
                    break;
            }

            if(symbol.equals("\u221a")) {
                this.showExpression(
                        symbol + NumberUtils.format(this.accumulator)
                );
            } else if(symbol.isEmpty()) {
                // Nothing to display
            } else {
                this.showExpression(
                        NumberUtils.format(this.accumulator)
                                + symbol
                                + NumberUtils.format(this.operand)
                );
            }
        }

        switch(this.operator) {
            case "multiply":
                accumulator *= operand;
                this.showResult(
                        accumulator
                );
                break;
            case "divide":
                if(this.operand != 0) {
                    accumulator /= operand;
                } else {
                    // Division by zero yields 0 instead of infinity.
                    accumulator = 0;
                }
                this.showResult(
                        accumulator
                );
                break;
            case "plus":
                accumulator += operand;
                this.showResult(
                        accumulator
                );
                break;
            case "minus":
                accumulator -= operand;
                this.showResult(
                        accumulator
                );
                break;
            case "root":
                accumulator = Math.sqrt(accumulator);
                this.showResult(
                        accumulator
                );
                break;
            case "power":
                double power = Math.pow(this.accumulator, this.operand);
                // Powers that cannot be shown become 0, e.g. 0^-1 (infinity) or (-8)^0.5 (NaN).
                if(Double.isInfinite(power) || Double.isNaN(power)) {
                    power = 0.0d;
                }

                accumulator = power;
                this.showResult(
                        accumulator
                );
                break;
            case "modulo":
                if(this.operand != 0) {
                    accumulator = accumulator % operand;
                } else {
                    // Modulo by zero yields 0 instead of NaN.
                    accumulator = 0;
                }
                this.showResult(
                        accumulator
                );
                break;
            default:
                // Nothing to calculate
                break;
        }

        // Cleared even when no operator matched, so the next call writes the expression line.
        freshInput = false;
    }

    /**
     * Writes formatted text to the display view.
     */
    public void showDisplay(String text) {
        ((CalculatorActivity) this.activity).resultText.setText(text);
        // Kept in step with the view so that getDisplayValue reads the shown text.
        this.display = text;
    }

    /**
     * Writes expression text to the formula line.
     */
    public final void showExpression(String text) {
        ((CalculatorActivity) this.activity).formulaText.setText(text);
    }
}
