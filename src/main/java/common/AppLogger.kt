/*
 * Every log call ends in d, i, warn or e, and each writes to android.util.Log only while
 * debugEnabled is true, so nothing is logged until a caller turns it on. The other names (log,
 * logDebug, debug, info, error) only forward to those four.
 */
package common

import android.util.Log

/** The app's log, over android.util.Log; the callers use several level names for the same few levels. */
object AppLogger {
    /**
     * Starts false. JvmField exposes it to Java as a plain static field.
     */
    @JvmField
    var debugEnabled = false

    /**
     * Reading or setting enabled reads or sets debugEnabled, so both names share one switch.
     */
    var enabled: Boolean
        get() = debugEnabled
        set(value) {
            debugEnabled = value
        }

    @JvmStatic
    fun log(tag: String, msg: String) = d(tag, msg)

    @JvmStatic
    fun logDebug(tag: String, msg: String) = d(tag, msg)

    @JvmStatic
    fun debug(tag: String, msg: String) = d(tag, msg)

    @JvmStatic
    fun d(tag: String, msg: String) {
        if (debugEnabled) Log.d(tag, msg)
    }

    @JvmStatic
    fun info(tag: String, msg: String) = i(tag, msg)

    @JvmStatic
    fun i(tag: String, msg: String) {
        if (debugEnabled) Log.i(tag, msg)
    }

    @JvmStatic
    fun warn(tag: String, msg: String) {
        if (debugEnabled) Log.w(tag, msg)
    }

    @JvmStatic
    fun error(tag: String, msg: String) = e(tag, msg)

    @JvmStatic
    fun e(tag: String, msg: String) {
        if (debugEnabled) Log.e(tag, msg)
    }
}
