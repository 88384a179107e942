/*
 * Exposes two coroutine dispatchers, primary and secondary, each set once when the object
 * initializes.
 */
package app.dispatch

import coroutines.CoroutineDispatcher

object Dispatchers {

    val primary: CoroutineDispatcher = coroutines.Dispatchers.c()

    val secondary: CoroutineDispatcher = coroutines.Dispatchers.b()
}
