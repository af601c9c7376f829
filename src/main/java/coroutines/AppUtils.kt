/*
 * Holds app-wide static helpers: array and hash utilities, a lenient string formatter, HTTP method
 * checks, toasts and native ad view inflation. As a result listener, it forwards each result to
 * OpenAdEcpm. The toast helpers need appContext to be assigned first.
 */
package coroutines

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast
import bazooka.optimizeEcpm.openad.OpenAdEcpm
import com.calsanor.ms.office.document.R
import com.google.android.gms.ads.nativead.NativeAdView
import java.util.Collections
import java.util.logging.Level
import java.util.logging.Logger
import listeners.AdResultListener

open class AppUtils : AdResultListener {

    override fun onResult(result: Boolean) {
        OpenAdEcpm.getInstance().setAdFullShowed(result)
    }

    companion object {
        @JvmField
        var appContext: Context? = null

        @JvmField
        var layoutInflater: LayoutInflater? = null

        @JvmStatic
        fun newArray(capacity: Int): Array<Any?> {
            // A negative capacity throws IllegalArgumentException.
            require(capacity >= 0) { "capacity must be non-negative." }
            return arrayOfNulls(capacity)
        }

        @JvmStatic
        fun fillNulls(ref: Array<Any?>, from: Int, to: Int) {
            // Clears from inclusive to to exclusive. When from is at least to, nothing changes.
            for (i in from until to) {
                ref[i] = null
            }
        }

        @JvmStatic
        fun Set<*>.hashCodeSum(): Int {
            // Null elements count as zero, and the Int sum wraps on overflow, which matches the
            // java.util.Set hash code rule.
            var result = 0
            for (e in this) {
                result += e.hashCodeOrZero()
            }
            return result
        }

        @JvmStatic
        fun Any?.hashCodeOrZero(): Int = this?.hashCode() ?: 0

        /**
         * Gives -1 for an empty list.
         */
        @JvmStatic
        fun List<*>.lastIndex() = size - 1

        // Floor for values above -16384
        @JvmStatic
        fun fastFloor(value: Float): Int = (value + 16384.0).toInt() - 16384

        @JvmStatic
        fun compareValues(a: Long?, b: Long?): Int {
            // Identical references, including two nulls, are equal. Otherwise null sorts before
            // any number.
            if (a === b) return 0
            if (a == null) return -1
            if (b == null) return 1
            return a.compareTo(b)
        }

        @JvmStatic
        fun inflateNativeAdView(activity: Activity): NativeAdView {
            // The inflater is cached for the activity and replaced when another activity asks.
            if (layoutInflater?.context !== activity) {
                layoutInflater = activity.getSystemService("layout_inflater") as LayoutInflater
            }
            // Inflates with no parent, and the cast throws if the layout root is not a
            // NativeAdView.
            return layoutInflater!!.inflate(R.layout.admob_custom_ad_app_install_200dp, null) as NativeAdView
        }

        /**
         * Fills each %s with the next argument in order, and placeholders left over stay as they
         * are. For example, "a %s b %s" with 1 gives "a 1 b %s", and "x %s" with 1 and 2 gives "x
         * 1 [2]".
         */
        @JvmStatic
        fun lenientFormat(template: String, vararg args: Any?): String {
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            for (index in values.indices) {
                val arg = values[index]
                values[index] = if (arg == null) {
                    "null"
                } else {
                    try {
                        arg.toString()
                    } catch (e: Exception) {
                        val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                        Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                        "<" + objectToString + " threw " + e.javaClass.name + ">"
                    }
                }
            }
            // Guesses 16 characters per argument to limit buffer growth.
            val builder = StringBuilder(template.length + 16 * values.size)
            var templateStart = 0
            var i = 0
            while (i < values.size) {
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(values[i])
                // Skips the two characters of %s.
                templateStart = placeholderStart + 2
                i++
            }
            builder.append(template, templateStart, template.length)
            // Arguments without a placeholder are appended in brackets
            if (i < values.size) {
                builder.append(" [")
                builder.append(values[i])
                for (j in i + 1 until values.size) {
                    builder.append(", ")
                    builder.append(values[j])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        @JvmStatic
        fun <T> listOfElement(element: T): List<T> = Collections.singletonList(element)

        @JvmStatic
        fun <T> listOfElements(vararg elements: T): List<T> =
            if (elements.size > 0) elements.asList() else emptyList()

        @JvmStatic
        fun mayHaveRequestBody(method: String): Boolean {
            // Covers every method in needsRequestBody plus five more. Matching is exact and
            // case-sensitive, so "post" returns false.
            return needsRequestBody(method) || method == "OPTIONS" || method == "DELETE" || method == "PROPFIND" ||
                method == "MKCOL" || method == "LOCK"
        }

        @JvmStatic
        fun needsRequestBody(method: String): Boolean {
            return method == "POST" || method == "PUT" || method == "PATCH" || method == "PROPPATCH" ||
                method == "REPORT"
        }

        @JvmStatic
        fun showToastRes(resId: Int) {
            // Throws if appContext has not been assigned.
            showToast(appContext!!.getString(resId))
        }

        @JvmStatic
        fun showToast(message: String) {
            Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show()
        }

        @JvmStatic
        val Any.hexAddress: String get() = Integer.toHexString(System.identityHashCode(this))
    }
}
