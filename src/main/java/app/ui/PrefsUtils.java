/*
 * Static wrapper over the default SharedPreferences for booleans, longs and strings. init must run
 * once with a real context before any read or write. Each accessor re-calls init with the stored
 * context when prefs is null, which, without an earlier init, passes null. Writes use commit,
 * which saves synchronously on the calling thread.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class PrefsUtils {
    public static Context context;
    public static SharedPreferences prefs;

    public static boolean getBoolean(String key, boolean defValue) {
        if (prefs == null) {
            init(context);
        }
        return prefs.getBoolean(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        if (prefs == null) {
            init(context);
        }
        return prefs.getLong(key, defValue);
    }

    public static String getString(String key, String defValue) {
        if (prefs == null) {
            init(context);
        }
        return prefs.getString(key, defValue);
    }

    public static void init(Context ctx) {
        // The context is replaced on every call, but prefs is built only once, so a later call
        // with another context keeps the first preferences object.
        context = ctx;
        if (prefs == null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        }
    }

    public static void putBoolean(String key, boolean value) {
        if (prefs == null) {
            init(context);
        }
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(key, value);
        edit.commit();
    }

    public static void putLong(String key, long value) {
        if (prefs == null) {
            init(context);
        }
        SharedPreferences.Editor edit = prefs.edit();
        edit.putLong(key, value);
        edit.commit();
    }

    public static void putString(String key, String value) {
        if (prefs == null) {
            init(context);
        }
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(key, value);
        edit.commit();
    }
}
