package app.filter

import android.content.Context
import android.view.View
import app.advancedsearch.LocationSearchViewModel
import app.advancedsearch.SearchViewModel
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import com.valnenia.seeker.views.model.search.AutoSuggestItem
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import java.util.Observable

/**
 * ViewModel for displaying individual suggestion items that can be deleted
 */
class SearchSuggestionAltViewModel : Observable {

    private val context: Context
    private val item: Any
    private val viewModel: Observable

    constructor(context: Context, item: Any, viewModel: Observable) {
        this.context = context
        this.item = item
        this.viewModel = viewModel
    }

    /**
     * Gets the text of the suggestion item from the actual item object
     */
    val text: String?
        get() {
            // Unlike SearchSuggestionViewModel, an AutoSuggestItem's name is returned unchecked,
            // so text can be null. Unknown item types give "".
            return if (item is MasterDataItem) {
                (item as MasterDataItem).name?.takeIf { it.isNotEmpty() } ?: ""
            } else if (item is AutoSuggestItem) {
                (item as AutoSuggestItem).name
            } else {
                ""
            }
        }

    /**
     * Handles click on delete suggestion action
     */
    fun onClick(view: View) {
        // Track the event
        AnalyticsTrackingUtils.getInstance(context)
            .trackFirebaseSelectContent("search_screen", "search_suggestion", "")
        
        // Execute appropriate method based on the view model type
        if (viewModel is MasterDataSelector && item is MasterDataItem) {
            // MasterDataItems are removed through MasterDataSelector.removeItem rather than
            // deselectItem. A pair matching no branch only records the analytics event.
            viewModel.removeItem(item as MasterDataItem)
        } else if (viewModel is SearchViewModel && item is AutoSuggestItem) {
            viewModel.removeSelectedSkill(item as AutoSuggestItem)
        } else if (viewModel is LocationSearchViewModel && item is AutoSuggestItem) {
            viewModel.removeItem(item as AutoSuggestItem)
        }
    }
}
