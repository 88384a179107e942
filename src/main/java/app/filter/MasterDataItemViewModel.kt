package app.filter

import android.content.Context
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem

/**
 * View Model class representing the view of a master data item entity.
 */
class MasterDataItemViewModel(context: Context, private val item: MasterDataItem){

    /**
     * Gets the name of the item.
     *
     * @return The name of the item.
     */
    val name: String
        get() = if (item.name.isEmpty()) "" else item.name

}
