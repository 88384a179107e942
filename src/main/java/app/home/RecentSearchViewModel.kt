/*
 * Builds the home screen's recent search row from the first entry of the last search data. The row
 * is shown only when that entry has a query or locations. A click reopens the search results
 * screen with the same stored query and locations.
 */
package app.home

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.valnenia.seeker.views.flutterModule.activity.FlutterNavigationActivity
import com.valnenia.seeker.views.model.joblisting.LastSearchData
import com.valnenia.seeker.views.utils.joinTrimmed
import java.util.Observable

class RecentSearchViewModel(
    private val context: Context,
    private val lastSearch: LastSearchData?
) : Observable() {

    private val queryText = ObservableField<String>("")
    private val visibility = ObservableInt(View.GONE)
    private var query = ""
    private var locations = ""

    init {
        // Only entry 0 is read, and a null or empty list keeps the row hidden.
        if (lastSearch?.data != null && lastSearch.data!!.size > 0) {
            visibility.set(View.VISIBLE)

            lastSearch.data!![0]?.query?.let { query = it }

            if (lastSearch.data?.size ?: 0 > 0) {
                lastSearch.data!![0].locations?.let {
                    locations = it.toMutableList().joinTrimmed().trim().trimEnd(',')
                }
            }
            // For example, query "java," with locations "Pune" shows "java, Pune". With neither a
            // query nor locations, the row is hidden again and the text is empty.
            val text = if (locations.isNotEmpty() && query.isNotEmpty()) {
                "${query.trimTrailingComma()}, $locations"
            } else if (locations.isNotEmpty() && query.isEmpty()) {
                locations
            } else if (query.isNotBlank()) {
                query.trimTrailingComma()
            } else {
                visibility.set(View.GONE)
                ""
            }
            queryText.set(text)
        } else {
            visibility.set(View.GONE)
        }
    }

    /**
     * Removes one trailing comma for display, so "java," becomes "java".
     */
    private fun String.trimTrailingComma(): String {
        return if (isNotEmpty() && trim().last() == ',') {
            substring(0, length - 1)
        } else this
    }

    fun getQueryText() = queryText
    fun getVisibility() = visibility

    fun onSearchClick(v: View) {
        val bundle = Bundle().apply {
            // The raw query is sent, so a trailing comma that was dropped for display is still
            // passed here.
            putString("query", query)
            putString("locations", locations)
        }

        FlutterNavigationActivity.openSrpWithBundle(
            context, true, bundle, false,
            "", "HOMEPAGE", ""
        )
    }
}
