/*
 * Declares an observer that receives each lifecycle event together with its source owner.
 */
package androidx.lifecycle

interface LifecycleEventObserver : LifecycleObserver {

    fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event)
}
