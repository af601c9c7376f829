/*
 * Exposes the Java class that a reference stands for.
 */
package runtime

interface ClassHolder {
    val jClass: Class<*>
}
