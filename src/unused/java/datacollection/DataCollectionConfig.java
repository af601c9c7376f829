/*
 * Decides once, at construction, whether data collection is enabled: a stored preference wins,
 * then the manifest meta-data flag, then true. Each preferencesKey gets its own preferences file,
 * named with the Firebase common prefix.
 */
package datacollection;

import events.Publisher;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

public final class DataCollectionConfig {
    public final Context context;
    public final Publisher config;
    public boolean dataCollectionEnabled;

    public DataCollectionConfig(Context ctx, String preferencesKey, Publisher config) {
        if (Build.VERSION.SDK_INT >= 24) {
            ctx = ContextCompat.b(ctx);
        }

        this.context = ctx;
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences preferences = ctx.getSharedPreferences("com.google.firebase.common.prefs:" + preferencesKey, 0);
        this.config = config;
        this.dataCollectionEnabled = this.initializeDataCollectionState(ctx, preferences);
    }

    private boolean initializeDataCollectionState(Context context, SharedPreferences sharedPreferences) {
        // contains is checked first, so an absent key falls through to the manifest instead of
        // taking getBoolean's default of true; a stored false stays false.
        return sharedPreferences.contains("firebase_data_collection_default_enabled") ? sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true) : this.readAutoDeactivatedFlagFromManifest(context);
    }

    // Falls back to enabled when the manifest does not set the flag
    private boolean readAutoDeactivatedFlagFromManifest(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                return true;
            } else {
                // Flag 128 is PackageManager.GET_META_DATA; without it metaData is not filled in
                // and the flag could never be read.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
                return applicationInfo != null && applicationInfo.metaData != null && applicationInfo.metaData.containsKey("firebase_data_collection_default_enabled") ? applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled") : true;
            }
        } catch (PackageManager.NameNotFoundException exception) {
            return true;
        }
    }
}
