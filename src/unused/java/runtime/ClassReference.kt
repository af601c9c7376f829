/*
 * Wraps a Java class; references are equal when their classes are equal, and toString notes that
 * reflection is unavailable.
 */
package runtime

class ClassReference(override val jClass: Class<*>) : ClassHolder {

    override fun equals(other: Any?): Boolean = other is ClassReference && jClass == other.jClass

    override fun hashCode(): Int = jClass.hashCode()

    override fun toString(): String = "$jClass (Kotlin reflection is not available)"

}
