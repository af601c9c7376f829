package revenue

/** Stand-in for the ad-revenue reporter (to Adjust / Firebase, not served here): accepts and drops. */
object PaidEventReporter {
    @JvmStatic
    fun report(valueMicros: Long, currencyCode: String) {}
}
