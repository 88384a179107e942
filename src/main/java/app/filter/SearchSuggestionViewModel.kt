/*
 * Holds one removable suggestion chip together with the Observable that owns the selection. text
 * shows the item's name, and a click asks the owner to drop the item. The item and the owner must
 * pair up as MasterDataItem with MasterDataSelectionViewModel, or AutoSuggestItem with
 * SearchViewModel or LocationSearchViewModel. Any other pair is ignored.
 */
package app.filter

import android.content.Context
import android.view.View
import app.advancedsearch.LocationSearchViewModel
import app.advancedsearch.SearchViewModel
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import com.valnenia.seeker.views.model.search.AutoSuggestItem
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import java.util.Observable

class SearchSuggestionViewModel : Observable{

    private  val context: Context
    private val item :Any
    private val viewModel : Observable

    constructor(
            context: Context,
            item: Any, viewModel: Observable){
        this.context = context
        this.item = item
        this.viewModel = viewModel
    }


    /**
     * A MasterDataItem with a null or empty name, or an item of any other type, reads as "". A
     * null AutoSuggestItem name throws at the !! assertion.
     */
    val text: String
        get() {
            var text = ""
            if (item is MasterDataItem) {
                if (item.name != null && !item.name.isEmpty()) {
                    text = item.name
                }
            }else if(item is  AutoSuggestItem){
                text = item.name!!
            }
            return text
        }

    fun onClick(view: View) {
        AnalyticsTrackingUtils.getInstance(context).
                trackFirebaseSelectContent("search_screen","search_suggestion","")
        //Check for proper instance and call the method on the view model
        if(viewModel is MasterDataSelectionViewModel && item is MasterDataItem){
            // Analytics are recorded before this dispatch, so every click is tracked even when no
            // branch matches.
            viewModel.deselectItem(item as MasterDataItem)
        }else if(viewModel is SearchViewModel && item is AutoSuggestItem){
            viewModel.removeSelectedSkill(item as AutoSuggestItem)
        }else if(viewModel is LocationSearchViewModel && item is AutoSuggestItem){
            viewModel.removeItem(item as AutoSuggestItem)
        }

    }
}
