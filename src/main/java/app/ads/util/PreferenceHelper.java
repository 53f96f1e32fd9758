package app.ads.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings in the default shared preferences, each keyed by the text of a string
 * resource. The put methods write into one editor, which getEditor returns, so a caller can apply
 * or commit it afterwards.
 */
public class PreferenceHelper {

    /** Key of the interstitial network chosen by the remote config ("admob", "fb", ...). */
    private static final String PREF_ADS = "pref_ads";

    private final Context context;
    private final SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public PreferenceHelper(Context context) {
        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public SharedPreferences.Editor getEditor() {
        if (editor == null) {
            editor = preferences.edit();
        }
        return editor;
    }

    /** The stored text, or null when nothing is stored under the key. */
    public String getString(int keyId) {
        return preferences.getString(context.getString(keyId), null);
    }

    public boolean getBoolean(int keyId, boolean defaultValue) {
        return preferences.getBoolean(context.getString(keyId), defaultValue);
    }

    public int getInt(int keyId, int defaultValue) {
        return preferences.getInt(context.getString(keyId), defaultValue);
    }

    public SharedPreferences.Editor put(int keyId, long value) {
        return getEditor().putLong(context.getString(keyId), value);
    }

    public SharedPreferences.Editor putString(int keyId, String value) {
        return getEditor().putString(context.getString(keyId), value);
    }

    public SharedPreferences.Editor putBoolean(int keyId, boolean value) {
        return getEditor().putBoolean(context.getString(keyId), value);
    }

    public static void saveInterstitialType(Context context, String type) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(PREF_ADS, type).apply();
    }

    /** The saved interstitial network, or "" before the remote config has named one. */
    public static String getAdType(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_ADS, "");
    }
}
