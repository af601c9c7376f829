/*
 * Computes a value once, on first request, using double-checked locking on the instance itself,
 * and then caches it. Until that happens, cachedValue holds m6.b.g, and any other content counts
 * as the computed value.
 */
package app.misc

import java.io.Serializable

class SynchronizedLazy<out T>(initializer: () -> T) : Serializable {
    private var initializer: (() -> T)? = initializer
    @Volatile private var cachedValue: Any? = m6.b.g
    private val lock: Any = this
    /**
     * Serialization replaces this object with a Box of the value, which forces the computation
     * first.
     */
    private fun writeReplace(): Any = Box(getValue())
    fun getValue(): T {
        val _v1 = cachedValue
        if (_v1 !== m6.b.g) {
            @Suppress("UNCHECKED_CAST")
            return _v1 as T
        }
        return synchronized(lock) {
            val _v2 = cachedValue
            if (_v2 !== m6.b.g) {
                @Suppress("UNCHECKED_CAST") (_v2 as T)
            } else {
                // If the initializer throws, nothing is cached and the initializer is kept, so the
                // next call runs it again.
                val typedValue = initializer!!()
                cachedValue = typedValue
                initializer = null
                typedValue
            }
        }
    }

    override fun toString(): String =
        if (cachedValue !== m6.b.g) getValue().toString() else "Lazy value not initialized yet."
}
