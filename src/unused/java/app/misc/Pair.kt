/*
 * Serializable immutable pair of two values, printed as (first, second).
 */
package app.misc

import java.io.Serializable

data class Pair<out A, out B>(
    val first: A,
    val second: B
) : Serializable {
    override fun toString(): String = "($first, $second)"
}
