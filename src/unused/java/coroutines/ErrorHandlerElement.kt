/*
 * A context element keyed by its companion, so context[ErrorHandlerElement] retrieves it.
 */
package coroutines

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ErrorHandlerElement : AbstractCoroutineContextElement(Key) {

    companion object Key : CoroutineContext.Key<ErrorHandlerElement>
}
