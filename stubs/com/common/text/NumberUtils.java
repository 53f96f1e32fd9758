// Stand-in for the calculator's number utilities (com.common.text.NumberUtils; the library can't be told) that the calculator engine calls: parse reads display text, format writes a result.
package com.common.text;

import java.math.BigDecimal;

public class NumberUtils {

    /** Parses display text to a number; an empty display (or text that is no number) reads as 0. */
    public static Double parse(String text) {
        try {
            return Double.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return 0.0d;
        }
    }

    /** Formats a number for the display: whole values without ".0" ("15"), fractions as they are ("3.5"). */
    public static String format(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
