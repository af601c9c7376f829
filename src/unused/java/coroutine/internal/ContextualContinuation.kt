/*
 * Continuation base that carries its coroutine context in storedContext and hands an intercepted
 * continuation back to that context's interceptor when released.
 */
package coroutine.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.Transient

/** Contextual continuation impl. */
public abstract class ContextualContinuation(
    completion: Continuation<Any?>?,
    public val storedContext: CoroutineContext?
) : BaseContinuation(completion) {
    /**
     * Takes the completion's context. With a null completion, storedContext is null and reading
     * context throws.
     */
    public constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    @Transient
    private var intercepted: Continuation<Any?>? = null

    override val context: CoroutineContext get() = storedContext!!

    override fun releaseIntercepted() {
        val current: Continuation<Any?>? = intercepted
        // Release is skipped when nothing was intercepted or when the interceptor returned this
        // object itself. Either way, the field ends as Released.
        if (current != null && current !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(current)
        }
        intercepted = Released
    }
}
