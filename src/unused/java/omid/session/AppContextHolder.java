/*
 * A process-wide singleton holding a Context; appContext stays null until something assigns it.
 */
package omid.session;

import android.annotation.SuppressLint;
import android.content.Context;

public final class AppContextHolder {
    @SuppressLint("StaticFieldLeak")
    public static AppContextHolder instance = new AppContextHolder();
    public Context appContext;

}
