/*
 * Lists job screens, each paired with a string value.
 */
package app.calratro

enum class JobScreen(val value: String) {
    HOME_SCREEN("home"),
    SRP_SCREEN("srp"),
    SAVED_SCREEN("savedJobs"),
    NETWORK_SCREEN("networkJobs"),
    COMPANY_MORE_JOB_SCREEN("viewAllJobs"),
    MANAGE_VIEW_JOB_SCREEN("createJobAlert"),
    APPLIED_SCREEN("appliedJobs");

    companion object {
        /**
         * Matches the constant name rather than its value, so fromName("SRP_SCREEN") returns
         * SRP_SCREEN while fromName("srp") returns null.
         */
        fun fromName(value: String): JobScreen? {
            for (screen in values()) {
                if (screen.name == value) return screen
            }
            return null
        }
    }
}
