/*
 * Declares one method that takes the owner, the event, an onAny flag and a MethodCallsLogger.
 */
package androidx.lifecycle

interface GeneratedAdapter {

    fun callMethods(source: LifecycleOwner, event: Lifecycle.Event, onAny: Boolean, logger: MethodCallsLogger)
}
