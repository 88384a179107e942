/*
 * Declares a lifecycle observer with one callback for each of six lifecycle stages, each receiving
 * the owner.
 */
package androidx.lifecycle

interface FullLifecycleObserver : LifecycleObserver {

    fun onCreate(owner: LifecycleOwner)

    fun onStart(owner: LifecycleOwner)

    fun onResume(owner: LifecycleOwner)

    fun onPause(owner: LifecycleOwner)

    fun onStop(owner: LifecycleOwner)

    fun onDestroy(owner: LifecycleOwner)
}
