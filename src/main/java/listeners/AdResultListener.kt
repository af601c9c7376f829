/*
 * A fun interface, so callers can pass a lambda that takes the boolean.
 */
package listeners

/** Whether a full-screen ad is on screen now. */
fun interface AdResultListener {
    fun onResult(result: Boolean)
}
