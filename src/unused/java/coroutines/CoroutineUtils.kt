/*
 * Wraps the context in d_2, first adding g1_2(null) when lookup by e1_2.b.c finds nothing.
 */
package coroutines

import coroutines.e1_2
import coroutines.g1_2
import kotlin.coroutines.CoroutineContext
import oa.d_2

fun ensureJob(context: CoroutineContext): d_2 {
    val job = context[e1_2.b.c]
    return d_2(if (job != null) context else context + g1_2(null))
}
