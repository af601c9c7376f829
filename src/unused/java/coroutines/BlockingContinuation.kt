/*
 * r unparks the stored thread when called from any other thread, because a thread calling r itself
 * cannot be parked at that moment.
 */
package coroutines

import coroutines.a_2
import coroutines.t0_2
import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext

class BlockingContinuation<T>(context: CoroutineContext, @JvmField val thread: Thread, @JvmField val eventLoop: t0_2?)
    : a_2<T>(context, true) {

    override fun r(state: Any?) {
        // wake up blocked thread
        if (Thread.currentThread() != thread) LockSupport.unpark(thread)
    }
}
