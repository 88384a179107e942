/*
 * Error callback for Rx subscriptions that prints the throwable's stack trace.
 */
package app.jobalert

object PrintErrorHandler {
    fun printError(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
