/*
 * Binds each row of the row_item_companies layout through TextLinearBinding to a fresh
 * BlockCompaniesAdapterViewModel; the adapter keeps no list and reports a count of zero.
 */
package ei

import android.content.Context
import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder
import com.valnenia.seeker.views.R
import app.databinding.TextLinearBinding
import app.profilesettings.BlockCompaniesAdapterViewModel

class BlockCompaniesAdapter(mContext: Context) : BindingRecyclerAdapter() {
    private lateinit var blockCompaniesAdapterVM: BlockCompaniesAdapterViewModel
    private lateinit var mBinding: TextLinearBinding

    override fun getLayoutIdForPosition(position: Int): Int {
        return R.layout.row_item_companies
    }

    override fun getItemForPosition(holder: BindingViewHolder, position: Int): Any {
        // A new view model is built on every bind, so this field only ever holds the one for the
        // most recently bound row.
        blockCompaniesAdapterVM = BlockCompaniesAdapterViewModel()
        mBinding = holder.binding as TextLinearBinding
        mBinding.setViewModel(blockCompaniesAdapterVM)
        return blockCompaniesAdapterVM
    }

    override fun getItemCount(): Int {
        return 0
    }
}
