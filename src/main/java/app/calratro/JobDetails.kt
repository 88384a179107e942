/*
 * Holds an optional job identifier; a no-argument instance has jobId null.
 */
package app.calratro

data class JobDetails(
    val jobId: String? = null
)
