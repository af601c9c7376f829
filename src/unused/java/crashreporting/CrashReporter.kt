/*
 * Defines a crash reporter that reports a session by its id and says whether reporting is enabled.
 */
package crashreporting

interface CrashReporter {
    fun reportSession(sessionDetails: SessionDetails)
    fun isEnabled(): Boolean
    enum class ReporterType {
        CRASHLYTICS,
        PERFORMANCE,
        MATT_SAYS_HI
    }
    data class SessionDetails(val sessionId: String)
}
