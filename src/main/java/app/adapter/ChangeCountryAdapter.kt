/*
 * Binds each Site in the list to an item_changecountry row by creating a ChangeCountryController
 * from the activity, the site, the holder, the settings flag and the row binding, then setting
 * that controller as the binding's model. updateItems swaps the list contents in place and redraws
 * every row.
 */
package app.adapter

import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder
import app.changecountry.ChangeCountryController
import app.databinding.ItemChangecountryBinding
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.splash.sitedata.Site
import com.valnenia.seeker.views.view.home.moredetails.modules.changecountry.ChangeCountryActivity

class ChangeCountryAdapter(private var mContext : ChangeCountryActivity, private var item: MutableList<Site>, private var isFromSettings: Boolean):
    BindingRecyclerAdapter() {
    /**
     * Both fields are overwritten on every bind, so they only refer to the most recently bound
     * row.
     */
    private lateinit var changeCountryAdapterVM: ChangeCountryController
    private lateinit var mBinding: ItemChangecountryBinding

    override fun getLayoutIdForPosition(position: Int): Int {
        return R.layout.item_changecountry
    }

    override fun getItemForPosition(holder: BindingViewHolder, position: Int): Any? {
        mBinding = holder.binding as ItemChangecountryBinding
        changeCountryAdapterVM =
            ChangeCountryController(mContext, item[position], holder, isFromSettings, mBinding)
        mBinding.model =changeCountryAdapterVM;
        return changeCountryAdapterVM
    }

    override fun getItemCount(): Int {
        return item.size
    }

    fun updateItems(_items: List<Site>) {
        item.clear()
        item.addAll(_items)
        notifyDataSetChanged()
    }
}
