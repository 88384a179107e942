package app.advancedsearch

import android.content.Context
import android.view.View
import androidx.databinding.ObservableField
import com.valnenia.seeker.views.model.search.AutoSuggestItem
import java.util.Observable

/**
 * One keyword or location suggestion of the search screens. A tap selects it on the screen's
 * model: a skill or a location on SearchViewModel, a location on LocationSearchViewModel.
 */
class AutoSuggestViewModel(
    private val context: Context,
    private val item: AutoSuggestItem,
    private val isSelected: Boolean,
    private val viewModel: Observable,
    private val position: Int,
    private val type: String,
    private val selectedItem: ObservableField<String>
) : Observable() {

    val text: String
        get() = item.name.orEmpty()

    fun onClick(view: View) {
        selectedItem.set(item.name)
        when (viewModel) {
            is SearchViewModel ->
                if (type == "location") viewModel.addSelectedLocation(item) else viewModel.addSelectedSkill(item, position)
            is LocationSearchViewModel -> viewModel.toggleItem(item)
        }
    }
}
