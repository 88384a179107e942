/*
 * Receives an operation's outcome as either a nullable value or a nullable throwable.
 */
package app.jsonconverter

interface ResultCallback {
    fun onSuccess(value: Any?)
    fun onError(throwable: Throwable?)
}
