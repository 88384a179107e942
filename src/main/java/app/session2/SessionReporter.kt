package app.session2

interface SessionReporter {
    /**
     * Whether this reporter is enabled.
     */
    val isEnabled: Boolean

    fun onSessionStarted(details: SessionDetails)

    /**
     * Type of this reporter.
     */
    val reporterType: ReporterType

    enum class ReporterType {
        CRASHLYTICS,
        PERFORMANCE,
        MATT_SAYS_HI
    }

    /**
     * Carries only the session id; each reporter receives the same details.
     */
    data class SessionDetails(val sessionId: String,)

}
