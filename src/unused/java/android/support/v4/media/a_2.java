/*
 * Collects small static helpers that each do one fixed step: appending values to string builders,
 * extending a Path by one line segment, setting groups of fields on a spreadsheet format record,
 * passing a joined message with a tag to external calls, and mapping stage numbers to names. The
 * helpers share no state and can be called in any order. Each instance is a Runnable that takes a
 * writer, a result code and a payload at construction; when run, it passes the code and payload to
 * b on the writer's c field.
 */
package android.support.v4.media;

import java.io.Serializable;
import android.graphics.Path;
import android.graphics.Rect;

import com.applovin.exoplayer2.l.q_2;
import com.mbridge.msdk.foundation.tools.aa_2;
import com.wxiwei.office.common.autoshape.ExtendPath;
import com.wxiwei.office.common.shape.AutoShape;
import com.wxiwei.office.fc.hssf.record.ExtendedFormatRecord;
import com.wxiwei.office.fc.util.HexDump;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import provider.DefaultServiceProvider;
import service.ServiceProvider;

public final class a_2 implements Runnable {

    /**
     * Extends the path to (x, base + offset), then returns the integer horizontal centre of rect,
     * which plays no part in the point drawn.
     */
    public static int b(float base, float offset, Path path, float x, Rect rect) {
        path.lineTo(x, base + offset);
        return rect.centerX();
    }

    public static String d(int value, StringBuilder builder) {
        // Integer.toHexString gives lowercase digits with no leading zeros and treats negatives as
        // unsigned, so 255 appends "ff" and -1 appends "ffffffff".
        builder.append(Integer.toHexString(value));
        return builder.toString();
    }

    public static String e(String prefix, int value) {
        return prefix + value;
    }

    public static String f(String prefix, int first, String separator, int second) {
        return prefix + first + separator + second;
    }

    public static String g(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String h(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static StringBuffer i(String text) {
        return new StringBuffer().append(text);
    }

    public static StringBuilder j(String prefix, long value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static StringBuilder k(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    /**
     * Appends HexDump's hex form of value, then separator, then text; nothing is returned, so the
     * caller reads the buffer afterwards.
     */
    public static void m(int value, StringBuffer stringBuffer, char separator, String text) {
        stringBuffer.append(HexDump.shortToHex(value));
        stringBuffer.append(separator);
        stringBuffer.append(text);
    }

    public static void n(Rect rect, float offset, Path path, float x) {
        // Unlike b, the y coordinate comes from the rect's exact float centre rather than from a
        // base the caller supplies.
        path.lineTo(x, rect.exactCenterY() + offset);
    }

    public static void o(AutoShape autoShape, ExtendPath extendPath) {
        extendPath.setLine(autoShape.getLine());
        extendPath.setBackgroundAndFill(autoShape.getLine().getBackgroundAndFill());
    }

    public static void p(ExtendedFormatRecord extendedFormatRecord, short fontIndex, short formatIndex, short cellOptions, short alignmentOptions) {
        extendedFormatRecord.setFontIndex(fontIndex);
        extendedFormatRecord.setFormatIndex(formatIndex);
        extendedFormatRecord.setCellOptions(cellOptions);
        extendedFormatRecord.setAlignmentOptions(alignmentOptions);
    }

    /**
     * The message and value are joined before the call, and tag, though last here, is passed to
     * q_2.c as its first argument.
     */
    public static void q(String message, int value, String tag) {
        q_2.c(tag, message + value);
    }

    public static void r(String message, String detail, String tag) {
        aa_2.a(tag, message + detail);
    }

    public static void s(StringBuilder builder, int value, String first, String second) {
        builder.append(value);
        builder.append(first);
        builder.append(second);
    }

    public static void t(StringBuilder builder, String first, char separator, String second) {
        builder.append(first);
        builder.append(separator);
        builder.append(second);
    }

    public static float a(float value, float origin, float scale, float offset) {
        // Maps value from one origin and scale to another: value 5, origin 2, scale 3 and offset 1
        // give (5 - 2) * 3 + 1 = 10.
        return ((value - origin) * scale) + offset;
    }

    /**
     * With 3, 4, 1 and 2 this gives 3 * 4 + 1 + 2 = 15; int overflow wraps silently.
     */
    public static int c(int factor, int multiplier, int first, int second) { return factor * multiplier + first + second; }

    // Iterator over the bundled provider implementations.
    public static Iterator l() {
        // Builds a one-element list holding a new DefaultServiceProvider; any Throwable from its
        // construction, Errors included, is rethrown inside a ServiceConfigurationError with the
        // same message and cause.
        try {
            return Arrays.asList(new ServiceProvider[]{new DefaultServiceProvider()}).iterator();
        } catch (Throwable e) {
            ServiceConfigurationError error = new ServiceConfigurationError(e.getMessage(), e);
            throw error;
        }
    }

    /**
     * Any value other than 1 to 3 returns the four-letter string "null", not a null reference.
     */
    public static String u(int stage) {
        if (stage == 1) return "INITIALIZE";
        if (stage == 2) return "SWITCH_TO_SOURCE_SERVICE";
        if (stage == 3) return "DECODE_DATA";
        return "null";
    }


    public final DeviceProfileWriter c;
    public final int d;
    public final Object e;

    /**
     * e is declared Serializable here but stored as Object, so run passes it on untyped.
     */
    public a_2(DeviceProfileWriter c, int d, Serializable e) {
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public final void run() {
        DeviceProfileWriter writer = this.c;
        int resultCode = this.d;
        Object payload = this.e;
        writer.c.b(resultCode, payload);
    }
}
