/*
 * Adds to Function the arity, the number of parameters.
 */
package runtime

import functions.Function

interface FunctionBase<out R> : Function<R> {
    val arity: Int
}
