/*
 * Reads and writes boolean flags by key in the context's default shared preferences, so both
 * methods use one store.
 */
package prefs;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The app's switches, kept in its default preferences.
 */
public class PreferenceUtils {

    public static boolean getBoolean(Context context, String key) {
        // A key that was never written reads as false.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }
}
