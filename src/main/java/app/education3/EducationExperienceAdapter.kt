/*
 * Binds a list of education entries to recycler rows, creating one EducationalDetailsItem per
 * bound row and attaching it to the row's binding. Each row item receives this adapter, the shared
 * list and the progress flag, so it can call removeEducation after a delete. That method drops the
 * entry, updates the row and posts EventBus events that other screens react to. replaceItems swaps
 * the whole list in place.
 */
package app.education3

import android.content.Context
import androidx.databinding.ObservableInt
import org.greenrobot.eventbus.EventBus
import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder
import app.config2.SessionStore
import app.databinding.RowItemEducationExperienceBinding
import app.profile2.EducationalDetailsItem
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.home.events.EmptyEvent
import com.valnenia.seeker.views.model.home.events.ProgressEvent
import com.valnenia.seeker.views.model.home.events.SeeMoreEvent
import com.valnenia.seeker.views.model.joblisting.FollowUnfollowRes
import com.valnenia.seeker.views.model.userProfileReq.Educations
import com.valnenia.seeker.views.utils.showToastMessage

class EducationExperienceAdapter(
    private val mContext: Context,
    private val items: MutableList<Educations>,
    private val education: String,
    private val progressVis: ObservableInt
) : BindingRecyclerAdapter() {

    private lateinit var educationExperienceVM: EducationalDetailsItem
    private lateinit var mBinding: RowItemEducationExperienceBinding

    private val selectedItems = mutableListOf<Educations>()

    override fun getLayoutIdForPosition(position: Int): Int {
        return R.layout.row_item_education_experience
    }

    override fun getItemForPosition(holder: BindingViewHolder, position: Int): Any {
        // Reassigned on every bind, so this field and mBinding only ever refer to the most
        // recently bound row.
        educationExperienceVM = EducationalDetailsItem(
            mContext,
            items[position],
            holder,
            position,
            items,
            education,
            this,
            progressVis
        )

        mBinding = holder.binding as RowItemEducationExperienceBinding
        mBinding.viewModel = educationExperienceVM
        return educationExperienceVM
    }

    override fun getItemCount(): Int {
        // The education list shows at most three entries
        return if (education == "EDUCATION") {
            // Example: with the EDUCATION flag and five entries the count is 3; with any other
            // flag string all five rows are bound.
            if (items.count() > 3) {
                3
            } else {
                items.count()
            }
        } else {
            items.count()
        }
    }

    fun removeEducation(item: Educations, it: FollowUnfollowRes) {
        // An entry not in the list is ignored, but the ProgressEvent below is still posted.
        val position = items.indexOf(item)
        if (position >= 0) {
            items.removeAt(position)
            notifyItemRemoved(position)
            it.successMessage?.let {
                if (!it.isNullOrEmpty()) {
                    (mContext).showToastMessage(it, false, SessionStore.AlertStatus.SUCCESS)
                }
            }
            if (items.count() == 0) {
                EventBus.getDefault().post(EmptyEvent(2))
            }
            // Fires when a removal brings the list down to exactly three entries, for example from
            // four to three.
            if (items.count() == 3) {
                EventBus.getDefault().post(SeeMoreEvent(2))
            }
        }
        EventBus.getDefault().post(ProgressEvent(4))
    }

    fun replaceItems(items: List<Educations>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

}
