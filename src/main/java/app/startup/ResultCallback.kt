/*
 * Single-method callback that delivers a result of any non-null type.
 */
package app.startup

interface ResultCallback {
    fun onResult(result: Any)
}
