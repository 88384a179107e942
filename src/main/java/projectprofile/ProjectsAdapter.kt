/*
 * Shows a list of Projects rows and binds each row to a new ProjectItemViewModel. That view model
 * receives the item, its position, the whole shared list, the mode string, this adapter and the
 * progress flag. removeProject deletes one item from that shared list. It then rebuilds the list
 * through replaceProjects, which sets each item's viewVisibility from its new position and redraws
 * the list. When the last item is removed, an EmptyEvent(3) is posted on the default EventBus.
 */
package projectprofile

import android.content.Context
import android.view.View
import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder
import app.config2.SessionStore.AlertStatus
import androidx.databinding.ObservableInt
import org.greenrobot.eventbus.EventBus
import com.valnenia.seeker.views.R
import app.databinding.ImageOverlayBinding
import com.valnenia.seeker.views.model.home.events.EmptyEvent
import com.valnenia.seeker.views.model.joblisting.FollowUnfollowRes
import com.valnenia.seeker.views.model.userProfileReq.Projects
import com.valnenia.seeker.views.utils.showToastMessage
import app.profile2.ProjectItemViewModel

class ProjectsAdapter(
    private val mContext: Context,
    private var items: MutableList<Projects>,
    private val projects: String,
    private val progressVis: ObservableInt
) : BindingRecyclerAdapter() {

    /**
     * Overwritten on each bind, so these hold only the most recently bound row's view model and
     * binding.
     */
    private lateinit var projectsProfileVM: ProjectItemViewModel
    private lateinit var mBinding: ImageOverlayBinding

    override fun getLayoutIdForPosition(position: Int): Int { return R.layout.row_item_projects_profile }

    // The "PROJECTS" list shows at most three items
    override fun getItemCount(): Int {
        return if (projects == "PROJECTS")
            // For example, 5 items give 3 rows and 2 items give 2.
            if (items?.size!! > 3) 3 else items?.size!!
        else
            items?.size!!
    }

    override fun getItemForPosition(holder: BindingViewHolder, position: Int): Any? {
        projectsProfileVM = ProjectItemViewModel(mContext, items[position], holder, position,items, projects, this ,progressVis )
        mBinding = holder.binding as ImageOverlayBinding
        mBinding.setViewModel(projectsProfileVM)
        return projectsProfileVM
    }

    /**
     * indexOf uses equality, so only the first equal item is removed; with no match, nothing
     * changes and no toast appears.
     */
    fun removeProject(project: Projects?, it: FollowUnfollowRes) {
        if (items != null) {
            val index = items.indexOf(project)
            if (index >= 0) {
                items.removeAt(index)
                // Copies first because replaceProjects clears items before adding its argument;
                // passing items itself would leave the list empty.
                val projectsList: MutableList<Projects> = ArrayList()
                projectsList.addAll(items)
                replaceProjects(projectsList)
                val message = it.successMessage
                if (!message.isNullOrEmpty()) {
                    mContext.showToastMessage(message, false, AlertStatus.SUCCESS)
                }
                if (items!!.size == 0) {
                    EventBus.getDefault().post(EmptyEvent(3))
                }
            }
        }

    }

    // Hides the view of the last item, and of the third item in the "PROJECTS" list
    fun replaceProjects(item: List<Projects>) {
        val projectsCount = item.size
        items.clear()
        var count = 0
        for (project in item) {
            // With four items in PROJECTS mode, indexes 0 and 1 become VISIBLE and indexes 2 and 3
            // become GONE; in other modes, index 2 keeps whatever visibility it had.
            if (count == projectsCount - 1) {
                project.viewVisibility = View.GONE
            } else if (count == 2) {
                if (projects == "PROJECTS") {
                    project.viewVisibility = View.GONE
                }
            } else {
                project.viewVisibility = View.VISIBLE
            }
            count++
        }
        items.addAll(item)
        notifyDataSetChanged()
    }
}
