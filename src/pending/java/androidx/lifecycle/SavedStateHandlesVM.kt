/*
 * A ViewModel holding SavedStateHandle values by String key; LinkedHashMap keeps them in insertion
 * order.
 */
package androidx.lifecycle

class SavedStateHandlesVM : ViewModel() {
    val handles: MutableMap<String, SavedStateHandle> = LinkedHashMap()
}
