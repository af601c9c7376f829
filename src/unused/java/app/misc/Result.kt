/*
 * Inline wrapper that stores, in one untyped field, either a plain value or a Failure holding an
 * exception.
 */
package app.misc

import java.io.Serializable

@JvmInline
value class Result<out T> @PublishedApi internal constructor(
    @PublishedApi
    internal val value: Any?
) : Serializable {
    companion object {
        @PublishedApi
        internal fun exceptionOrNull(value: Any?): Throwable? =
            (value as? Failure)?.exception
    }
    class Failure constructor(@JvmField val exception: Throwable) : Serializable {
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }
}
