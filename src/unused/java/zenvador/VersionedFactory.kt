/*
 * Chooses a random source based on the platform level read at runtime. It uses StorageRandom when
 * SDK_INT is known and below 34. Otherwise it uses ThreadLocalRandomSource, which also covers
 * runtimes where the field cannot be read. Because createImpl is final, subclasses keep this
 * choice.
 */
package zenvador

import app.errors.SuppressingThrowableStrategy
import app.random.AbstractRandom
import app.random.StorageRandom
import random.ThreadLocalRandomSource

open class VersionedFactory : SuppressingThrowableStrategy() {
    final override fun createImpl(): AbstractRandom =
        if (SdkVersion.sdkInt != null && SdkVersion.sdkInt!! < 34) {
            StorageRandom()
        } else {
            ThreadLocalRandomSource()
        }

    // Build.VERSION.SDK_INT read by reflection; null when unavailable or not positive.
    internal object SdkVersion {
        /**
         * Read once, when the object is first used.
         */
        val sdkInt: Int? = try {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int
        } catch (_: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}
