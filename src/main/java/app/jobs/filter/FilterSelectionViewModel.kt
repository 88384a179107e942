package app.jobs.filter

import android.content.Context
import android.os.Bundle
import android.view.View
import com.valnenia.seeker.views.model.joblisting.FilterItem
import com.valnenia.seeker.views.utils.joinFilterNames
import com.valnenia.seeker.views.view.jobs.joblisting.filter.FilterActivity
import io.reactivex.disposables.CompositeDisposable
import java.util.Observable

class FilterSelectionViewModel(
    private val context: Context,
) : Observable() {

    private var disposables: CompositeDisposable? = CompositeDisposable()

    /**
     * Build Bundle from selected filters.
     * Keys with no formatted value are skipped.
     */
    fun buildFilterBundle(selectedFilters: Map<String, List<FilterItem>>): Bundle {
        // Each key maps to its joined item names. Keys whose joined value is null or empty are
        // left out of the bundle entirely.
        val bundle = Bundle()

        for (key in selectedFilters.keys) {
            val selectedItems = selectedFilters[key]
            val formattedValue = selectedItems.joinFilterNames()

            if (!formattedValue.isNullOrEmpty()) {
                bundle.putString(key, formattedValue)
            }
        }

        return bundle
    }


    // ========== Button Click Handlers ==========
    /**
     * Apply button clicked.
     * Notifies observers to apply filters.
     */
    fun onApplyClick(view: View) {
        // java.util.Observable ignores notifyObservers unless setChanged was called first.
        setChanged()
        notifyObservers(FilterActivity.FilterAction.APPLY_FILTER)
    }

    /**
     * Clear all button clicked.
     * Notifies observers to clear filters.
     */
    fun onClearClick(view: View) {
        setChanged()
        notifyObservers(FilterActivity.FilterAction.CLEAR_FILTERS)
    }

    /**
     * Cancel button clicked.
     * Notifies observers to cancel filters.
     */
    fun onCancelClick(view: View) {
        setChanged()
        notifyObservers(FilterActivity.FilterAction.CANCEL_FILTERS)
    }
    // ========== Cleanup ==========

    /**
     * Dispose all subscriptions.
     */
    private fun disposeSubscriptions() {
        if (disposables != null && !disposables!!.isDisposed) {
            disposables!!.dispose()
        }
    }

    /**
     * After this, disposables is null, so a later disposeSubscriptions call does nothing.
     */
    fun release() {
        disposeSubscriptions()
        disposables = null
    }
}
