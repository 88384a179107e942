/*
 * Row model for a toggleable master-data entry that shows its name, sets visibility from the
 * checked flag given at construction, and passes a click to toggleItem on the selector.
 */
package app.filter

import android.content.Context
import android.view.View
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import java.util.Observable

class MasterDataSelectItem(private val context: Context,
                           private val item: MasterDataItem,
                           private val isChecked: Boolean,
                           private val viewModel: MasterDataSelector):Observable() {
    val visibility get() =if (isChecked) View.VISIBLE else View.GONE
    /**
     * A null or empty name becomes an empty string for the view.
     */
    val name get() =if (item.name.isNullOrEmpty()) "" else item.name
    /**
     * The view argument is ignored, and the item alone is passed on.
     */
    fun onClick(view: View) {
        viewModel.toggleItem(item)
    }
}
