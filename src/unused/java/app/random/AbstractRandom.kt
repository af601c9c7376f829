/*
 * Builds a random-number source from three abstract primitives and derives a ranged nextInt from
 * them. Ranges wider than Int.MAX_VALUE use full-width draws, power-of-two sizes use raw bits, and
 * other sizes use rejected remainders. The companion Default forwards each call to a platform
 * implementation. It serializes as a marker object that resolves back to Default.
 */
package app.random

import app.util.throwable.PlatformImplementations
import java.io.Serializable

abstract class AbstractRandom {
    /**
     * Returns a random integer between zero (inclusive) and [until] (exclusive).
     */
    abstract fun nextInt(until: Int): Int

    /**
     * Returns a random integer.
     */
    abstract fun nextInt(): Int

    /**
     * Gets a [Int] number [bitCount] bits long.
     */
    abstract fun nextBits(bitCount: Int): Int

    /**
     * Returns a random integer between [from] (inclusive) and [until] (exclusive).
     */
    open fun nextInt(from: Int, until: Int): Int {
        require(until > from) {
            "Random range is empty: [$from, $until)."
        }

        val n = until - from
        // An overflowed size means the range spans more than Int.MAX_VALUE, e.g. from = -2e9,
        // until = 2e9; full draws repeat until one falls inside.
        if (n <= 0 && n != Int.MIN_VALUE) {
            while (true) {
                val rnd = nextInt()
                if (from <= rnd && rnd < until) return rnd
            }
        }
        // This is a power-of-two test: for n = 8, bitCount = 31 - 28 = 3, so nextBits(3) yields
        // 0..7.
        val bits = if ((-n and n) == n) {
            val bitCount = 31 - n.countLeadingZeroBits()
            nextBits(bitCount)
        } else {
            var bits: Int
            var value: Int
            do {
                // Draws land in 0..Int.MAX_VALUE. A draw is rejected if its block of n values
                // would pass Int.MAX_VALUE, which makes the sum overflow negative, so each
                // remainder is equally likely.
                bits = nextInt().ushr(1)
                value = bits % n
            } while (bits - value + (n - 1) < 0)
            value
        }

        return from + bits
    }

    companion object Default : AbstractRandom(), Serializable {
        object SerializedForm : Serializable {
            private fun readResolve(): Any = Default
        }

        /** The default implementation. */
        private val IMPLEMENTATION: AbstractRandom = PlatformImplementations.implementations.defaultRandom()

        override fun nextBits(bitCount: Int): Int = IMPLEMENTATION.nextBits(bitCount)

        override fun nextInt(): Int = IMPLEMENTATION.nextInt()

        override fun nextInt(until: Int): Int = IMPLEMENTATION.nextInt(until)

        override fun nextInt(from: Int, until: Int): Int = IMPLEMENTATION.nextInt(from, until)

        /**
         * Default is written out as SerializedForm, and its readResolve turns it back into this
         * companion.
         */
        private fun writeReplace(): Any = SerializedForm
    }
}
