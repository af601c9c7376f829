/*
 * A fixed version, 1.8.21, with a packed integer code used for ordering, equality and hashing.
 */
package app.misc

class Version : Comparable<Version> {
    val major: Int
    val minor: Int
    val patch: Int
    val code: Int

    init {
        major = 1
        minor = 8
        patch = 21
        require(1 in 0..255 && 8 in 0..255 && 21 in 0..255) {
            "Version components are out of range: 1.8.21"
        }
        // (major shl 16) + (minor shl 8) + patch
        code = 67605
    }

    /**
     * Every instance is built from the same constants, so compareTo always returns 0 and all
     * instances are equal.
     */
    override operator fun compareTo(other: Version): Int = code - other.code
    override fun equals(other: Any?): Boolean =
        other is Version && this.code == other.code

    override fun hashCode(): Int = code
    override fun toString(): String = "$major.$minor.$patch"

    companion object {
        @JvmField
        val CURRENT = Version()
    }
}
