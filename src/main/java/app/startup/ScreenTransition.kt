/*
 * Immutable record of a screen name and a time in milliseconds.
 */
package app.startup

data class ScreenTransition(
    val screenName: String,
    val timeMillis: Long
)
