/*
 * Supplies random values from the current thread's ThreadLocalRandom; nextIntRange returns from
 * inclusive up to until exclusive.
 */
package random

import app.random.PlatformRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : PlatformRandom() {
    override fun getRandom(): Random = ThreadLocalRandom.current()
    override fun nextIntRange(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)
}
