package app.document.util

/**
 * Utility class for housing time units.
 */
internal object TimeUnits {
    /**
     * Number of picoseconds in a second.
     */
    var picosPerSecond = 1000000000000L

    /**
     * Number of nanoseconds in a second.
     */
    var nanosPerSecond = 1000000000L

    /**
     * Number of microseconds in a second.
     */
    var microsPerSecond = 1000000L
}
