/*
 * Attaches a suppressed exception to a cause through Throwable.addSuppressed, found once by
 * reflection in ReflectionCache; createImpl is an overridable factory that returns StorageRandom
 * by default.
 */
package app.util.throwable

import app.random.AbstractRandom
import app.random.StorageRandom
import java.lang.reflect.Method

open class ThrowableSuppressor {
    open fun createImpl(): AbstractRandom = StorageRandom()

    open fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        // If no matching method was found, the safe call skips the invocation and nothing is
        // recorded.
        ReflectionCache.addSuppressedMethod?.invoke(cause, exception)
    }

    object ReflectionCache {
        @JvmField
        val addSuppressedMethod: Method? = Throwable::class.java.methods
            .firstOrNull { method -> // Гарантируем, что это именно нужный метод (защита от "лишних" методов)
                method.name == "addSuppressed" &&
                method.parameterTypes.let { it.size == 1 && it[0] == Throwable::class.java }
            }
        val getSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull { it.name == "getSuppressed" }
    }

}
