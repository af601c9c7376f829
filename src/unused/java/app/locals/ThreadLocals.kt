package app.locals

object ThreadLocals {

    @JvmField
    val defaultIndex = 0

    init {
        // Four thread-local slots are created when the class loads; the array itself is not kept.
        val locals = arrayOfNulls<ThreadLocal<*>>(4)
        for (i in locals.indices) {
            locals[i] = ThreadLocal<Any?>()
        }
    }
}
