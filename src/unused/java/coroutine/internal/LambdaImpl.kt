/*
 * Continuation that also acts as a FunctionBase, with arity fixed at construction and context
 * taken from the completion.
 */
package coroutine.internal

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

/** Lambda impl with a fixed arity. */
public abstract class LambdaImpl
constructor(public final override val arity: Int, completion: Continuation<Any?>?) :
    ContextualContinuation(completion),FunctionBase<Any?> {
    // Without a completion, the object is rendered through Reflection as a lambda description.
    // Otherwise the continuation's own text is used.
    public final override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
