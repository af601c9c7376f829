/*
 * A singleton implementing o1_2 that prints as Active.
 */
package coroutines

import coroutines.o1_2

object ActiveState : o1_2 {
    override fun toString(): String = "Active"
}
