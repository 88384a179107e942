/*
 * Thin wrapper over android.util.Log at four levels. debugEnabled is a constant false, so as
 * written no method writes anything. log, d, logDebug and logError only forward to debug or error.
 */
package app.startup

import android.util.Log

object Logger {

    private val debugEnabled = false

    fun debug (tag:String, message:String){
        if (debugEnabled) Log.d(tag,message)
    }

    fun error (tag:String, message:String){
        if (debugEnabled) Log.e(tag,message)
    }

    fun info (tag:String, message:String){
        if (debugEnabled) Log.i(tag,message)
    }

    fun verbose (tag:String, message:String){
        if (debugEnabled) Log.v(tag,message)
    }

    // The same levels under the names other callers use
    fun log(tag: String, message: String) = debug(tag, message)
    fun d(tag: String, message: String) = debug(tag, message)
    fun logDebug(tag: String, message: String) = debug(tag, message)
    fun logError(tag: String, message: String) = error(tag, message)


}
