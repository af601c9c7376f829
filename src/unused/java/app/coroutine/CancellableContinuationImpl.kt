/*
 * A lock-free state cell that is updated through an AtomicReferenceFieldUpdater on the volatile
 * state field. addWaiter moves state from null or V to the result of c0_2.m, then appends later
 * values to a new List. It reports W or a Cancelled instance as 3 and X as 2. e moves any state
 * except W to X, and invoke forwards to it. tryResume succeeds only when addWaiter queues its
 * result, and it ignores onCancellation.
 */
package app.coroutine

import coroutines.a2_2
import coroutines.f_2
import coroutines.h_2
import oa.s_2
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

internal class CancellableContinuationImpl<R> : f_2(), Resumable<R>, a2_2 {
    @Volatile
    private var state: Any? = null
    override fun tryResume(
        result: R,
        onCancellation: ((cause: Throwable) -> Unit)?
    ): Boolean = addWaiter(result) == 1

    override fun a(continuation: s_2<*>, result: Int) {}
     override fun invoke(throwable: Throwable) {
        e(throwable)
    }

   override fun e(throwable: Throwable) {
        while (true) {
            val s = state
            if (s === b6.f_2.W) {
                return
            }
            // Retries the CAS against the same snapshot until it wins. Once another thread changes
            // state, the break makes the outer loop re-read it and check for W again.
            while (true) {
                val aBoolean = STATE_UPDATER.compareAndSet(this, s, b6.f_2.X)
                if (aBoolean) {
                    return
                }
                if (this@CancellableContinuationImpl.state !== s) {
                    break
                }
            }
        }
    }

    inner class Cancelled

    // Returns 3 when completed, 2 when cancelled and 1 once the value is queued.
    fun addWaiter(value: Any?): Int {
        while (true) {
            val a1 = state
            // While state is an h_2, the loop spins and re-reads state until another thread
            // replaces it.
            if (a1 is h_2<*>) {
                continue
            }
            if (a1 == b6.f_2.W || a1 is CancellableContinuationImpl<*>.Cancelled) {
                return 3
            }
            if (a1 == b6.f_2.X) {
                return 2
            }
            // From V, or the initial null, the first value is stored as c0_2.m(value), not as a list.
            if (a1 == null || a1 == b6.f_2.V) {
                val update = c0_2.m(value)
                do {
                    if (STATE_UPDATER.compareAndSet(this, a1, update)) {
                        return 1
                    }
                } while (this@CancellableContinuationImpl.state === a1)
                continue
            }
            if (a1 !is List<*>) throw IllegalStateException("Unexpected state: $a1")
            // a1 + value builds a new list, so the list still held in state is never mutated, and
            // the CAS publishes the copy whole.
            val newList = a1 + value
            do {
                if (STATE_UPDATER.compareAndSet(this, a1, newList)) {
                    return 1
                }
            } while (this@CancellableContinuationImpl.state === a1)
        }
    }
    companion object{
      @JvmField
      val STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
        CancellableContinuationImpl::class.java, Any::class.java, "state"
    )

    }

}
