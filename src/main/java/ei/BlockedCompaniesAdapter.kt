/*
 * Shows a mutable list of CompanyDetail entries as chips, giving each row an
 * UnblockCompanyViewModel that holds the shared Observable and this adapter. removeCompany deletes
 * an entry in place, animates the removal, shows a success toast and posts EmptyEvent(-1) on the
 * default EventBus once nothing is left.
 */
package ei

import android.content.Context
import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder
import com.valnenia.seeker.views.R
import app.databinding.ItemBlockChipSelectedBinding
import com.valnenia.seeker.views.model.blockcompanies.CompanyDetail
import com.valnenia.seeker.views.model.home.events.EmptyEvent
import com.valnenia.seeker.views.utils.showToastMessage
import org.greenrobot.eventbus.EventBus
import app.profilesettings.UnblockCompanyViewModel
import app.config2.SessionStore.AlertStatus
import java.util.Observable

class BlockedCompaniesAdapter(
    private val context: Context,
    private var items: MutableList<CompanyDetail>,
    private var viewModel: Observable
) : BindingRecyclerAdapter() {

    override fun getLayoutIdForPosition(position: Int): Int = R.layout.item_block_chip_selected

    override fun getItemForPosition(holder: BindingViewHolder, position: Int): Any {
        val jobItemViewModel = UnblockCompanyViewModel(context, items[position], viewModel, this)
        val binding = holder.binding as ItemBlockChipSelectedBinding
        binding.viewModel = jobItemViewModel
        return jobItemViewModel
    }

    override fun getItemCount() = items.size

    /**
     * Returns the adapter's own list, not a copy, so changes made through it skip the notify
     * calls.
     */
    fun getItems(): MutableList<CompanyDetail> = items

    /**
     * A null argument leaves the list untouched; otherwise the contents are replaced inside the
     * same list object, so a reference taken from getItems stays current.
     */
    fun setItems(items: List<CompanyDetail>?) {
        items?.let {
            this.items.clear()
            this.items.addAll(items)
            notifyDataSetChanged()
        }
    }

    fun removeCompany(companyItem: CompanyDetail?) {
        companyItem?.let {
            // indexOf matches by equals and takes the first hit; an absent company gives -1, so
            // nothing is removed and no toast appears.
            val indexOf = items.indexOf(companyItem)
            if (indexOf >= 0) {
                items.removeAt(indexOf)
                notifyItemRemoved(indexOf)
                showToastMessage(context, context.getString(R.string.the_company_has_been_unblock_successfully), false, AlertStatus.SUCCESS)
                if (items.size == 0) {
                    EventBus.getDefault().post(EmptyEvent(-1))
                }

            }
        }
    }

}
