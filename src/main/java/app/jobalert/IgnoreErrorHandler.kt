/*
 * Error callback for Rx subscriptions that drops the throwable without any action.
 */
package app.jobalert

object IgnoreErrorHandler {
    fun ignoreError(ignoredThrowable: Throwable) {}
}
