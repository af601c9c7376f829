/*
 * Exposes a read-only CoroutineContext to implementers.
 */
package coroutines

import kotlin.coroutines.CoroutineContext

interface ContextProvider {
    public val context: CoroutineContext
}
