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
import kotlin.coroutines.Continuation
import listeners.AdResultListener

open class AppUtils : AdResultListener {

    override fun onAdResult(result: Boolean) {
        OpenAdEcpm.getInstance().handleAdResult(result)
    }

    companion object {
        /**
         * This must be set before showToastRes, which fails on null.
         */
        @JvmField
        var appContext: Context? = null

        @JvmField
        var layoutInflater: LayoutInflater? = null

        @JvmField
        val CONDITION_FALSE = t5.a_2("CONDITION_FALSE", 3)

        // Attribute ids of the crop view
        @JvmField
        val CROP_IMAGE_VIEW_ATTRS = intArrayOf(
            R.attr.cropAspectRatioX, R.attr.cropAspectRatioY, R.attr.cropAutoZoomEnabled,
            R.attr.cropBackgroundColor, R.attr.cropBorderCornerColor, R.attr.cropBorderCornerLength,
            R.attr.cropBorderCornerOffset, R.attr.cropBorderCornerThickness, R.attr.cropBorderLineColor,
            R.attr.cropBorderLineThickness, R.attr.cropFixAspectRatio, R.attr.cropGuidelines,
            R.attr.cropGuidelinesColor, R.attr.cropGuidelinesThickness, R.attr.cropInitialCropWindowPaddingRatio,
            R.attr.cropMaxCropResultHeightPX, R.attr.cropMaxCropResultWidthPX, R.attr.cropMaxZoom,
            R.attr.cropMinCropResultHeightPX, R.attr.cropMinCropResultWidthPX, R.attr.cropMinCropWindowHeight,
            R.attr.cropMinCropWindowWidth, R.attr.cropScaleType, R.attr.cropShape, R.attr.cropShowCropOverlay,
            R.attr.cropShowProgressBar, R.attr.cropSnapRadius, R.attr.cropTouchRadius
        )

        @JvmStatic
        fun newArray(capacity: Int): Array<Any?> {
            // A negative capacity throws IllegalArgumentException.
            require(capacity >= 0) { "capacity must be non-negative." }
            return arrayOfNulls(capacity)
        }

        @JvmStatic
        fun fillNulls(ref: Array<Any?>, from: Int, to: Int) {
            // from is inclusive and to is exclusive.
            for (i in from until to) {
                ref[i] = null
            }
        }

        @JvmStatic
        fun Set<*>.hashCodeSum(): Int {
            // This sums element hashes, with null as zero, so iteration order doesn't matter.
            // Overflow wraps.
            var result = 0
            for (e in this) {
                result += e.hashCodeOrZero()
            }
            return result
        }

        @JvmStatic
        fun Any?.hashCodeOrZero(): Int = this?.hashCode() ?: 0

        /**
         * An empty list gives -1.
         */
        @JvmStatic
        fun List<*>.lastIndex() = size - 1

        // Makes the builder read-only; a sub-list view cannot be built
        @JvmStatic
        fun <E> build(builder: s9.a_2<E>): s9.a_2<E> {
            if (builder.g != null) throw IllegalStateException()
            builder.h()
            builder.f = true
            return builder
        }

        // Floor for values above -16384
        @JvmStatic
        fun fastFloor(value: Float): Int = (value + 16384.0).toInt() - 16384

        @JvmStatic
        fun compareValues(a: Long?, b: Long?): Int {
            // The same reference or two nulls give 0. Null sorts before any value.
            if (a === b) return 0
            if (a == null) return -1
            if (b == null) return 1
            return a.compareTo(b)
        }

        @JvmStatic
        fun inflateNativeAdView(activity: Activity): NativeAdView {
            // The first activity's inflater is cached and reused by every later call.
            if (layoutInflater == null) {
                layoutInflater = activity.getSystemService("layout_inflater") as LayoutInflater
            }
            // With a null root, no parent layout params are applied.
            return layoutInflater!!.inflate(R.layout.admob_custom_ad_app_install_200dp, null) as NativeAdView
        }

        @JvmStatic
        fun lenientFormat(template: String, vararg args: Any?): String {
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            for (index in values.indices) {
                val arg = values[index]
                values[index] = if (arg == null) {
                    "null"
                } else {
                    // A throwing toString is logged and shown as a marker, so formatting never
                    // fails.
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
            // The capacity allows about 16 characters per argument.
            val builder = StringBuilder(template.length + 16 * values.size)
            var templateStart = 0
            var i = 0
            while (i < values.size) {
                // ("a %s b", 1, 2) gives "a 1 b [2]", and ("%s %s", 1) gives "1 %s". Placeholders
                // without an argument stay literal.
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(values[i])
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
            // These include every method that requires a body, plus methods that only allow one.
            return needsRequestBody(method) || method == "OPTIONS" || method == "DELETE" || method == "PROPFIND" ||
                method == "MKCOL" || method == "LOCK"
        }

        @JvmStatic
        fun needsRequestBody(method: String): Boolean {
            // The match is case-sensitive, so "post" returns false.
            return method == "POST" || method == "PUT" || method == "PATCH" || method == "PROPPATCH" ||
                method == "REPORT"
        }

        @JvmStatic
        fun showToastRes(resId: Int) {
            showToast(appContext!!.getString(resId))
        }

        @JvmStatic
        fun showToast(message: String) {
            Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show()
        }

        @JvmStatic
        fun toDebugString(continuation: Continuation<*>): String =
            if (continuation is oa.f_2<*>) {
                continuation.toString()
            } else {
                runCatching { "$continuation@${continuation.hexAddress}" }
                    .getOrElse { "${continuation::class.java.name}@${continuation.hexAddress}" }
            }

        @JvmStatic
        val Any.hexAddress: String get() = Integer.toHexString(System.identityHashCode(this))

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> getOrCreateCancellableContinuation(delegate: Continuation<T>): ja.i_2<T> {
            // If used outside of our dispatcher
            if (delegate !is oa.f_2<*>) {
                // A delegate that isn't an oa.f_2 always gets a new mode-1 ja.i_2 and never a
                // reused one.
                return ja.i_2(1, delegate)
            }
            var claimed: ja.i_2<T>? = null
            // Lock-free loop claiming the reusable continuation
            while (true) {
                // On null, the slot is marked with f9.b.h and nothing is claimed. A ja.i_2 is
                // claimed by CAS and retried on contention. f9.b.h or a Throwable keeps spinning,
                // and any other value throws.
                val cur = oa.f_2.j.get(delegate)
                if (cur == null) {
                    oa.f_2.j.set(delegate, f9.b.h)
                    claimed = null
                    break
                }
                if (cur is ja.i_2<*>) {
                    if (oa.f_2.j.compareAndSet(delegate, cur, f9.b.h)) {
                        claimed = cur as ja.i_2<T>
                        break
                    }
                    continue
                }
                if (cur !== f9.b.h && cur !is Throwable) {
                    throw IllegalStateException("Inconsistent state $cur")
                }
            }
            if (claimed != null) {
                // The claimed continuation is reused only if its state can be reset
                val state = ja.i_2.i.get(claimed)
                // A state that can't be reset is handed to r() and replaced by a fresh
                // continuation.
                if (state is ja.q_2 && state.d != null) {
                    claimed.r()
                } else {
                    ja.i_2.h.set(claimed, 536870911)
                    ja.i_2.i.set(claimed, ActiveState)
                    return claimed
                }
            }
            // This is reached when nothing was claimed or the claimed one couldn't be reset.
            return ja.i_2(2, delegate)
        }
    }
}
