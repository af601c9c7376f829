/*
 * Collects stateless static helpers: number-to-name tables for several enumerations, arithmetic
 * and path helpers, string-builder and logging shortcuts, unwrapping a binder from a Parcel, and
 * setters for a spreadsheet format record's option fields. Some tables raise NullPointerException
 * through throw null for unknown numbers, while others return the text "null", so a caller must
 * know which kind it is using. Each instance is a Runnable whose type field picks one of two
 * dispatches in run. Type 0 sends the code and argument to a diagnostics callback. Any other type
 * passes a listener set, the code and the argument to p_2.b.
 */
package android.support.v4.media;

import com.applovin.exoplayer2.l.p_2;
import java.util.concurrent.CopyOnWriteArraySet;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.applovin.impl.sdk.utils.JsonUtils;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzcat;
import com.wxiwei.office.fc.hssf.record.ExtendedFormatRecord;

import org.json.JSONArray;
import org.json.JSONObject;

public final class b implements Runnable {
    public static final String a(int key) {
        // A key outside 1 to 11 throws NullPointerException from v. Lowercasing uses the root
        // locale; key 1 gives "placement_id".
        String name = v(key);
        return name.toLowerCase(java.util.Locale.ROOT);
    }

    /**
     * Mirrors the additive helper in a_2: here the path ends at (x, base - offset), and the
     * returned rect centre plays no part in that point.
     */
    public static int e(float base, float offset, Path path, float x, Rect rect) {
        float difference = base - offset;
        path.lineTo(x, difference);
        return rect.centerX();
    }

    /**
     * Passes message and error to zzcat.zzh first, then returns a new RemoteException that carries
     * neither the message nor the cause; it is returned, not thrown.
     */
    public static RemoteException g(String message, Throwable error) {
        RemoteException remoteException;
        zzcat.zzh(message, error);
        remoteException = new RemoteException();
        return remoteException;
    }

    /**
     * The binder is read before recycle because the parcel goes back to the pool and must not be
     * touched afterwards; the caller gives up the parcel here.
     */
    public static IObjectWrapper h(Parcel parcel) {
        IBinder binder = parcel.readStrongBinder();
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(binder);
        parcel.recycle();
        return wrapper;
    }

    /**
     * Takes a string from the object returned by the static d() of the controller class and
     * returns builder.b's result for it unchanged.
     */
    public static com.mbridge.msdk.c.c i(com.mbridge.msdk.c.d_2 builder) {
        String value = com.mbridge.msdk.foundation.controller.b.d().h();
        com.mbridge.msdk.c.c retValue = builder.b(value);
        return retValue;
    }

    public static String j(Exception e, StringBuilder builder) {
        // StringBuilder appends a null message as the text "null".
        builder.append(e.getMessage());
        return builder.toString();
    }

    public static String k(String first, String second) {
        return first + second;
    }

    public static String l(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * m("(", 3, ",", 4, ")") builds "(3,4)"; the builder is returned, not a String, so callers can
     * keep appending.
     */
    public static StringBuilder m(String prefix, int first, String separator, int second, String suffix) {
        return new StringBuilder().append(prefix).append(first).append(separator).append(second).append(suffix);
    }

    public static StringBuilder n(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    /**
     * Both appends happen before the return: text goes onto builderA, then all of builderA onto
     * builderB. The result is a separate new builder holding only start.
     */
    public static StringBuilder o(StringBuilder builderA, String text, StringBuilder builderB, String start) {
        builderA.append(text);
        String first = builderA.toString();
        builderB.append(first);
        return new StringBuilder().append(start);
    }

    public static JSONArray p(JSONObject obj, String key) {
        // A new empty JSONArray is built on every call and passed as the third argument of
        // getJSONArray.
        JSONArray array = new JSONArray();
        return JsonUtils.getJSONArray(obj, key, array);
    }

    /**
     * Sets the four option fields that a_2.p leaves alone, so between them the two helpers fill
     * eight fields of the record.
     */
    public static void q(
            ExtendedFormatRecord extendedFormatRecord,
            short indentionOptions, short borderOptions, short paletteOptions, short adtlPaletteOptions) {
        extendedFormatRecord.setIndentionOptions(indentionOptions);
        extendedFormatRecord.setBorderOptions(borderOptions);
        extendedFormatRecord.setPaletteOptions(paletteOptions);
        extendedFormatRecord.setAdtlPaletteOptions(adtlPaletteOptions);
    }

    public static void r(String message, int value, String tag) {
        // Logs at warning level, with message and value joined before the call.
        Log.w(tag, message + value);
    }

    public static void s(StringBuilder builder, int value, char separator, String text) {
        builder.append(value);
        builder.append(separator);
        builder.append(text);
    }

    public static void t(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
    }

    /**
     * Returns 1 to 4 unchanged; any other value reaches throw null, which raises
     * NullPointerException, so b(3) is 3 and b(0) throws.
     */
    public static int b(int state) {
        if (state == 1) return 1;
        if (state == 2) return 2;
        if (state == 3) return 3;
        if (state == 4) return 4;
        throw null;
    }

    /**
     * Evaluated left to right as ((first * second) * third) / divisor, so 2, 3, 4 and 8 give 3; a
     * zero divisor gives infinity or NaN under float rules rather than an exception.
     */
    public static float d(float first, float second, float third, float divisor) {
        return first * second * third / divisor;
    }

    public static int f(int first, int second, int third, int fourth) {
        return first + second + third + fourth;
    }

    /**
     * Maps event numbers 1 to 57 to names with one check per number; any other value throws
     * NullPointerException, so a new event needs its check placed before the final throw.
     */
    public static String u(int event) {
        if (event == 1) return "APP_OPEN";
        if (event == 2) return "OPEN_APP_5_TIMES";
        if (event == 3) return "OPEN_APP_10_TIMES";
        if (event == 4) return "KEEP_APP_5_DAYS";

        if (event == 5) return "OPEN_MENU_LEFT";
        if (event == 6) return "CLICK_DOWNLOAD_MENU_LEFT";
        if (event == 7) return "MORE_APPS";
        if (event == 8) return "DOWNLOAD_AD_EXTRA_APPS";
        if (event == 9) return "CLICK_VIDEO_GALLERY";

        if (event == 10) return "SHOW_FULL_BANNER_ADS";
        if (event == 11) return "DOWNLOAD_INSTALL_FULL_BANNER";
        if (event == 12) return "SHOW_SUGGEST_APP";
        if (event == 13) return "INSTALL_SUGGEST_APPS";
        if (event == 14) return "RATE_APPS_5_STARS";

        if (event == 15) return "RATE_APPS_4_STARS";
        if (event == 16) return "RATE_APPS_3_STARS";
        if (event == 17) return "RATE_APPS_2_STARS";
        if (event == 18) return "RATE_APPS_1_STARS";
        if (event == 19) return "CHANGE_VIDEO_DURATION";

        if (event == 20) return "CLICK_ADD_MUSIC_SCREEN";
        if (event == 21) return "CLICK_5_TIMES_DOWNLOAD_FILTER";
        if (event == 22) return "CLICK_TAB_PHOTO_EDITOR";
        if (event == 23) return "SAVE_VIDEO_SUCCESS";
        if (event == 24) return "SAVE_VIDEO_5_TIMES";

        if (event == 25) return "SAVE_VIDEO_10_TIMES";
        if (event == 26) return "CLICK_SHARE_VIDEO";
        if (event == 27) return "VIDEO_SAVED";
        if (event == 28) return "BACK_FROM_SAVE_TO_EDITOR";
        if (event == 29) return "SAVE_TO_MENU";

        if (event == 30) return "RECREATE_VIDEO_WHEN_ERROR";
        if (event == 31) return "SAVE_VIDEO_480";
        if (event == 32) return "SAVE_VIDEO_720";
        if (event == 33) return "SAVE_VIDEO_1080";
        if (event == 34) return "VIDEO_SAVED_WITH_THEME";

        if (event == 35) return "VIDEO_TRIMMER_SAVED";
        if (event == 36) return "VIDEO_JOINER_SAVED";
        if (event == 37) return "VIDEO_TO_MP3_SAVED";
        if (event == 38) return "DOWN_AD_HOUSE_MENU";
        if (event == 39) return "DOWN_AD_HOUSE_SAVE";

        if (event == 40) return "DOWN_AD_HOUSE_LEFT";
        if (event == 41) return "UNLOCK_STICKER_IN_MENU";
        if (event == 42) return "UNLOCK_STICKER_IN_EDITOR";
        if (event == 43) return "UNLOCK_THEME_IN_MENU";
        if (event == 44) return "UNLOCK_THEME_IN_EDITOR";

        if (event == 45) return "INTERSTITIAL_ADS";
        if (event == 46) return "AOA_LOAD_IN_SPLASH";
        if (event == 47) return "AOA_SHOW_IN_SPLASH";
        if (event == 48) return "AOA_SHOW_FROM_START";
        if (event == 49) return "AOA_LOADED_SUCCESS";

        if (event == 50) return "AOA_LOADED_FAILED";
        if (event == 51) return "AOA_START_LOAD";
        if (event == 52) return "FULL_AD_TUTORIAL_SHOWED";
        if (event == 53) return "FULL_AD_TUTORIAL_START_LOAD";
        if (event == 54) return "FULL_AD_SPLASH_START_LOAD";

        if (event == 55) return "FULL_AD_SPLASH_SHOWED";
        if (event == 56) return "FULL_AD_SPLASH_LOAD_FAILED";
        if (event == 57) return "FULL_AD_SPLASH_TIME_OUT";
        throw null;
    }

    /**
     * Keys 1 to 11 give upper-case names, which a lowercases; any other key throws
     * NullPointerException.
     */
    public static String v(int key) {
        if (key == 1) return "PLACEMENT_ID";
        if (key == 2) return "TIMESTAMP";
        if (key == 3) return "SUCCESS";
        if (key == 4) return "EVENT_ID";
        if (key == 5) return "ORIENTATION";

        if (key == 6) return "VIDEO_CACHED";
        if (key == 7) return "USED";
        if (key == 8) return "URL";
        if (key == 9) return "MUTED";
        if (key == 10) return "ENABLED";

        if (key == 11) return "REASON";
        throw null;
    }

    /**
     * Unlike u and v, an unknown value here returns the string "null" instead of throwing, so w(0)
     * gives "null".
     */
    public static String w(int state) {
        if (state == 1) return "IDLE";
        if (state == 2) return "QUEUING";
        if (state == 3) return "QUEUED";
        if (state == 4) return "RUNNING";
        return "null";
    }

    public static String x(int stage) {
        if (stage == 1) return "INITIALIZE";
        if (stage == 2) return "RESOURCE_CACHE";
        if (stage == 3) return "DATA_CACHE";
        if (stage == 4) return "SOURCE";
        if (stage == 5) return "ENCODE";
        if (stage == 6) return "FINISHED";
        return "null";
    }

    public static String y(int operation) {
        if (operation == 1) return "MERGE";
        if (operation == 2) return "ADD";
        if (operation == 3) return "SUBTRACT";
        if (operation == 4) return "INTERSECT";
        if (operation == 5) return "EXCLUDE_INTERSECTIONS";
        return "null";
    }

    /**
     * Metrics 1 to 6 map to fixed short names; any other value throws NullPointerException.
     */
    public static String c(int metric) {
        if (metric == 1) return "_fstec";
        if (metric == 2) return "_fsntc";
        if (metric == 3) return "_tsns";
        if (metric == 4) return "_fr_tot";
        if (metric == 5) return "_fr_slo";
        if (metric == 6) return "_fr_fzn";
        throw null;
    }


    /**
     * c picks the branch in run; e and f are typed Object and are only cast inside that branch.
     */
    public final int c;
    public final Object e;
    public final int d;
    public final Object f;

    /**
     * Arguments are stored out of order: the first, code, goes to d and the last, type, goes to c,
     * so new b(5, x, y, 0) is a type-0 task with code 5.
     */
    public b(int code, Object target, Object arg, int type) {
        this.c = type;
        this.e = target;
        this.d = code;
        this.f = arg;
    }

    @Override
    public final void run() {
        // The casts only happen here, so an e or f of the wrong class for the stored type fails
        // with ClassCastException when the task runs, not when it is built.
        switch (c) {
            case 0:
                ProfileInstaller.DiagnosticsCallback callback =
                        (ProfileInstaller.DiagnosticsCallback) this.e;
                int code = this.d;
                Object arg = this.f;
                ProfileInstaller.DiagnosticsCallback diagnostics = ProfileInstaller.a;
                callback.b(code, arg);
                break;
            default:
                p_2.b((CopyOnWriteArraySet) this.e, this.d, (p_2.a_2) this.f);
                break;
        }
    }
}
