/*
 * Both invoke and e pass the cause straight to onCancellation. toString shows the lambda's class
 * name and this handler's identity hash.
 */
package coroutines

import coroutines.AppUtils.Companion.hexAddress
import coroutines.f_2

class InvokeOnCancel(
    @JvmField val onCancellation: (Throwable?) -> Unit
) : f_2() {
    override fun e(cause: Throwable?) {
        onCancellation(cause)
    }

    override fun invoke(cause: Throwable?) {
        e(cause)
    }

    override fun toString() = "InvokeOnCancel[${onCancellation::class.java.simpleName}@${hexAddress}]"
}
