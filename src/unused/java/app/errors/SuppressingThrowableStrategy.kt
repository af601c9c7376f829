/*
 * Attaches a suppressed exception to a cause, calling Throwable.addSuppressed directly when the
 * platform level is at least 19 or unknown, and deferring to the superclass otherwise.
 */
package app.errors

import app.util.throwable.ThrowableSuppressor

open class SuppressingThrowableStrategy : ThrowableSuppressor() {
    final override fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        if ((SdkIntHolder.sdkInt ?: 19) >= 19)
            cause.addSuppressed(exception)
        else {
            super.addSuppressedSafely(cause, exception)
        }
    }

    object SdkIntHolder {
        @JvmField
        val sdkInt: Int? = runCatching {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int
        }.getOrNull()?.takeIf { it > 0 }
    }
}
