/*
 * Wraps single framework calls: checking whether the query-all-packages permission is granted,
 * requesting permissions, scheduling an exact alarm that may fire during idle mode, setting a
 * media URI on a description builder, and turning on resource-mismatch detection in a StrictMode
 * policy builder. None of the helpers keeps state.
 */
package android.support.v4.media;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.StrictMode;

public final class e {
    public static int b(Context context) {
        return context.checkSelfPermission("android.permission.QUERY_ALL_PACKAGES");
    }

    public static void h(Activity activity, String[] permissions) {
        // Every request made here uses request code 12345, so the result callback sees that same
        // code for all of them.
        activity.requestPermissions(permissions, 12345);
    }

    public static void k(AlarmManager alarmManager, long triggerAtMillis, PendingIntent pendingIntent) {
        alarmManager.setExactAndAllowWhileIdle(0, triggerAtMillis, pendingIntent);
    }

    public static void m(MediaDescription.Builder builder, Uri uri) {
        builder.setMediaUri(uri);
    }

    public static void n(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectResourceMismatches();
    }
}
