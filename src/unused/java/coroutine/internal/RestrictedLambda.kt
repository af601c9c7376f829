/*
 * FunctionBase form of RestrictedContinuation, so its context is always EmptyCoroutineContext.
 */
package coroutine.internal

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

/** Restricted lambda impl. */
public abstract class RestrictedLambda
constructor(completion: Continuation<Any?>?) : RestrictedContinuation(completion), FunctionBase<Any?> {
    // Fixed at 2 for every subclass, unlike LambdaImpl, which takes arity as a constructor
    // argument.
    public final override val arity: Int = 2
    // Same rule as LambdaImpl: reflective lambda text only when there is no completion.
    public final override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
