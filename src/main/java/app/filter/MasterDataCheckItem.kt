/*
 * Row model for a master-data list that shows the item's name, sets visibility from the checked
 * flag fixed at construction, and passes a click to the view model's selectItem.
 */
package app.filter

import android.content.Context
import android.view.View
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import java.util.Observable

class MasterDataCheckItem(private val context: Context,
                          private val item: MasterDataItem,
                          private val isChecked: Boolean,
                          private val viewModel: MasterDataSelectionViewModel):Observable() {
    /**
     * The checked flag is a constructor value, so this result stays the same for the life of the
     * instance.
     */
    val visibility get() =if (isChecked) View.VISIBLE else View.GONE
    val name get() = if (item.name.isEmpty()) "" else item.name
    fun onClick(view: View) {
        viewModel.selectItem(item)
    }
}
