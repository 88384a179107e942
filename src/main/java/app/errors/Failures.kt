/*
 * Throws an IllegalStateException through fail, with a default message when none is given.
 */
package app.errors

import java.util.concurrent.ConcurrentHashMap

object Failures {
    private val cache = ConcurrentHashMap<Function0<*>, Any>()

    fun fail(message: String = "should not be called"): Nothing {
        error(message)
    }
}
