/*
 * A function object that, when invoked with a master data type (possibly null), opens
 * SelectionActivity using the key, context, selection mode, items, request code and selected id it
 * captured at construction.
 */
package employment2

import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import com.valnenia.seeker.views.model.common.masterdata.MasterDataType
import com.valnenia.seeker.views.view.common.masterdataselection.SelectionActivity

internal class MasterDataTypeCallback(
        private val key: String,
        private val viewModel: EmploymentFormViewModel2,
        private val multiSelect: Boolean,
        private val items: MutableList<MasterDataItem>,
        private val requestCode: Int,
        private val selectedId: String) : (MasterDataType?) -> Unit {

    override fun invoke(type: MasterDataType?) {
        SelectionActivity.startWithDataType(key, viewModel.context, multiSelect, type, items, requestCode, selectedId)
    }
}
