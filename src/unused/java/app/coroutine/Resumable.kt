/*
 * Contract for handing a result to a waiter and reporting whether it was accepted.
 */
package app.coroutine

interface Resumable<R> {
    fun tryResume(result: R, onCancellation: ((cause: Throwable) -> Unit)?): Boolean
}
