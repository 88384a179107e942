package app.advancedsearch

import android.content.Context
import androidx.databinding.ObservableInt
import com.valnenia.seeker.views.model.search.RecentSearchItem
import com.valnenia.seeker.views.utils.AnalyticsKeys
import com.valnenia.seeker.views.view.jobs.search.SearchActivity
import java.util.HashMap
import java.util.Observable
import search.adapters.RecentSearchAdapter

/**
 * ViewModel for a single recent search item.
 *
 * @param context    Current context.
 * @param item       The recent-search item to present. Can be `null`.
 * @param recentSearchAdapter Adapter of the recent-search list.
 * @param progressVis Observable progress visibility.
 * @param fromScreen Source screen name for analytics.
 */
class RecentSearchViewModel(
    private val context: Context,
    private val item: RecentSearchItem?,
    private val recentSearchAdapter: RecentSearchAdapter,
    private val progressVis: ObservableInt,
    private val fromScreen: String
) : Observable() {

    private val locationsVisibility = ObservableInt(android.view.View.GONE)

    fun getLocationsVisibility(): ObservableInt {
        return locationsVisibility
    }

    private fun trimTrailingComma(text: String): String {
        if (text.trim().length > 0) {
            // The check uses the trimmed text, but the cut is made on the original, and only one
            // character is removed. For example, "Java," becomes "Java" and "Java,," becomes
            // "Java,".
            if (text.trim().toCharArray()[text.trim().length - 1] == ',') {
                return text.substring(0, text.length - 1)
            }
        }
        return text
    }

    /**
     * Returns a comma-joined display string of recent locations; hides view if empty.
     */
    fun getLocationsText(): String {
        val recentLocations = item?.locations
        // A null item or null locations hides the row and gives an empty string. joinToString
        // uses ", ", so ["Pune", "Delhi"] gives "Pune, Delhi".
        return if (recentLocations != null && recentLocations.size > 0) {
            // Visibility is set only as a side effect of this getter, so the location row updates
            // only when the binding reads the text.
            locationsVisibility.set(android.view.View.VISIBLE)
            recentLocations!!.joinToString()
        } else {
            locationsVisibility.set(android.view.View.GONE)
            ""
        }
    }

    /**
     * Returns the query text to display without a trailing comma, or an empty string when absent.
     */
    fun getQueryText(): String {
        val recentQuery = item?.query // null-safe
        return if (recentQuery != null && recentQuery.isNotEmpty()) {
            trimTrailingComma(recentQuery)
        } else {
            ""
        }
    }

    /**
     * Called when a recent search item row is tapped.
     * Forwards the tap to the hosting activity and builds the analytics params.
     *
     * @param view the tapped view (from data-binding)
     */
    fun onItemClick(view: android.view.View) {
        // Taps do nothing unless the host is a SearchActivity and the item is non-null.
        if (context is SearchActivity) {
            if (item != null) {
                context.onRecentSearchClicked(item)

                val params: HashMap<String, String?> = HashMap()
                // Only the exact string "WELCOME_SCREEN" maps to the welcome screen name. Any
                // other source maps to the default.
                params[AnalyticsKeys.Keys.sourceScreen()] =
                    if (fromScreen == "WELCOME_SCREEN") AnalyticsKeys.ScreenNames.welcomeScreen()
                    else AnalyticsKeys.ScreenNames.defaultScreen()
                params[AnalyticsKeys.Keys.searchQuery()] = item.query
                params[AnalyticsKeys.Keys.searchType()] =
                    AnalyticsKeys.Keys.recentSearch()
            }
        }
    }

}
