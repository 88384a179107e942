/*
 * Declares an interface whose implementers expose a ViewModelStore through a read-only property.
 */
package androidx.lifecycle

interface ViewModelStoreOwner {

    val viewModelStore: ViewModelStore
}
