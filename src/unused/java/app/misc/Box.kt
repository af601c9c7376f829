/*
 * Serializable holder of a single value whose text form is the value's own.
 */
package app.misc

import java.io.Serializable

class Box<T>(@JvmField val value: T) : Serializable {
    override fun toString(): String = value.toString()
}
