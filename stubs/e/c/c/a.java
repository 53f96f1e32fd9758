// Stand-in for the number utilities (minified e.c.c.a) that the calculator engine calls: w parses display text, f formats a result.
package e.c.c;

import java.math.BigDecimal;

public class a {

    /** Parses display text to a number; an empty display (or text that is no number) reads as 0. */
    public static Double w(String text) {
        try {
            return Double.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return 0.0d;
        }
    }

    /** Formats a number for the display: whole values without ".0" ("15"), fractions as they are ("3.5"). */
    public static String f(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
