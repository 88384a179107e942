package app.advancedsearch

import android.content.Context
import android.view.View
import java.util.Observable

/**
 * One of the popular cities under the search box; a tap adds it to the searched locations.
 */
class TopLocationViewModel(
    private val context: Context,
    private val location: String,
    private val viewModel: Observable,
    private val position: Int
) : Observable() {

    fun getLabel(): String = location

    fun onItemClick(view: View) {
        (viewModel as? SearchViewModel)?.addLocationFromRecent(location, position)
    }
}
