/*
 * A fun interface, so callers can pass a lambda that takes the boolean.
 */
package listeners

/** The yes/no end of a step, such as "an interstitial was shown" or "the language was applied". */
fun interface ConfirmCallback {
    fun onResult(result: Boolean)
}
