/*
 * A fun interface, so a lambda taking an s_2 and an Int mode can implement it.
 */
package coroutines

import oa.s_2

fun interface ResumeCallback {
    fun onResume(task: s_2<*>, mode: Int)
}
