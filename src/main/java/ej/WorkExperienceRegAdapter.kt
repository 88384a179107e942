/*
 * Shows a read-only list of EmploymentModel rows, binding each through FooterImageBinding to a
 * WorkExperienceItem that receives the holder, position, the list, this adapter and the progress
 * flag; the adapter offers no way to change the list.
 */
package ej

import android.content.Context
import androidx.databinding.ObservableInt
import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder
import app.profile2.WorkExperienceItem
import com.valnenia.seeker.views.R
import app.databinding.FooterImageBinding
import com.valnenia.seeker.views.model.profiebuilding.EmploymentModel

class WorkExperienceRegAdapter(
    private var context: Context,
    private var items: List<EmploymentModel>,
    private var progressVis: ObservableInt,
    private var employment: String
) : BindingRecyclerAdapter() {

    private lateinit var workExperienceVM: WorkExperienceItem
    private lateinit var mBinding: FooterImageBinding

    override fun getLayoutIdForPosition(position: Int): Int {
        return R.layout.row_item_work_experience_reg
    }

    override fun getItemForPosition(holder: BindingViewHolder, position: Int): Any {
        workExperienceVM = WorkExperienceItem(context, items[position], holder, position, items, this, progressVis)
        // index gets itemCount, so under the three-entry cap every row sees 3 once the list holds
        // more than three items.
        workExperienceVM.index = itemCount
        mBinding = holder.binding as FooterImageBinding
        mBinding.setModel(workExperienceVM)
        return workExperienceVM
    }

    // The employment section shows at most three entries
    override fun getItemCount(): Int {
        // Exact, case-sensitive comparison; any other string lifts the cap.
        return if (employment == "EMPLOyMENT") {
            if (items.size > 3) 3 else items.size
        } else items.size

    }
}
