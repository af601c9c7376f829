/*
 * Adapts a subclass-supplied java.util.Random to AbstractRandom's three primitives.
 */
package app.random

import java.util.Random

abstract class PlatformRandom : AbstractRandom() {
    abstract val random: Random

    /**
     * The mask keeps the top bits for any positive bitCount and forces 0 when bitCount is 0.
     */
    override fun nextBits(bitCount: Int): Int =
        random.nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    override fun nextInt(): Int =
        random.nextInt()

    override fun nextInt(until: Int): Int =
        random.nextInt(until)
}
