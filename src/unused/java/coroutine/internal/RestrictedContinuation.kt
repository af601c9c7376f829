/*
 * Continuation base for restricted suspension, which only ever runs in EmptyCoroutineContext.
 */
package coroutine.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Restricted continuation impl. */
public abstract class RestrictedContinuation
constructor(completion: Continuation<Any?>?) : BaseContinuation(completion) {
    init {
        // Throws IllegalArgumentException for any non-null completion whose context is not the
        // same EmptyCoroutineContext instance.
        require(completion == null || completion.context === EmptyCoroutineContext) {
            "Coroutines with restricted suspension must have EmptyCoroutineContext"
        }
    }

    final override val context: CoroutineContext
        get() = EmptyCoroutineContext
}
