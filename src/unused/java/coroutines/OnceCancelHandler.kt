/*
 * Runs onCancellation at most once, however many calls arrive. The compare-and-set from 0 to 1
 * lets exactly one call, even among concurrent ones, through. The updater finds _invoked by name,
 * so that field must stay a volatile Int with that name, or newUpdater throws.
 */
package coroutines

import coroutines.f1_2
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

class OnceCancelHandler(@JvmField val onCancellation: (cause: Throwable?) -> Unit) : f1_2() {
    @Volatile
    private var _invoked = 0 // 0 - not invoked, 1 - invoked

    override fun invoke(cause: Throwable?) {
        o(cause)
    }

    override fun o(cause: Throwable?) {
        if (updater.compareAndSet(this, 0, 1)) onCancellation(cause)
    }

    companion object {
        @JvmField
        val updater: AtomicIntegerFieldUpdater<OnceCancelHandler> = AtomicIntegerFieldUpdater.newUpdater(
            OnceCancelHandler::class.java, "_invoked"
        )
    }
}
