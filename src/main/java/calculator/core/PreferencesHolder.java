package calculator.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Every holder reads the same private preferences file, so renaming it loses the stored values.
 */
public class PreferencesHolder {
    /** Shared preferences of the app. */
    public SharedPreferences prefs;

    /**
     * Initializes preferences storage for the given context.
     */
    public PreferencesHolder(Context context) {
        // Setup Preferences
        prefs = context.getSharedPreferences("CalculatorVault", Context.MODE_PRIVATE);
    }
}
