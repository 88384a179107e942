/*
 * Shows course and certification entries in a single-layout RecyclerView, capping the visible rows
 * at three when link is "COURSES". Each bound row gets a CourseItemViewModel built with the entry,
 * the holder, the full list, the link, this adapter and the shared progressVisibility. removeItem
 * deletes an entry and rebuilds the list through updateItems, which sets each item's
 * viewVisibility and redraws. It then shows any success toast and posts EventBus events based on
 * the remaining count.
 */
package app.zennotec

import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder
import android.content.Context
import android.view.View
import androidx.databinding.ObservableInt
import app.config2.SessionStore
import app.profile2.CourseItemViewModel
import org.greenrobot.eventbus.EventBus
import com.valnenia.seeker.views.R
import app.databinding.TitleImageBinding
import com.valnenia.seeker.views.model.home.events.EmptyEvent
import com.valnenia.seeker.views.model.home.events.SeeMoreEvent
import com.valnenia.seeker.views.model.joblisting.FollowUnfollowRes
import com.valnenia.seeker.views.model.userProfileReq.CourseAndCertifications
import com.valnenia.seeker.views.utils.showToastMessage

class CoursesCertificationAdapter(private val context: Context,
                                  private var items: MutableList<CourseAndCertifications>,
                                  private val link: String,
                                  private val progressVisibility :ObservableInt
): BindingRecyclerAdapter() {
    private lateinit var binding: TitleImageBinding
    private lateinit var coursesCertificationVM: CourseItemViewModel
    override fun getLayoutIdForPosition(position: Int): Int {
        return R.layout.row_item_courses_certification
    }

    override fun getItemCount(): Int {
        // With link "COURSES" at most three rows show: 5 items give a count of 3 and 2 items give
        // 2. Any other link shows every item.
        var size = items.size
        if (link == "COURSES") {
            size = if (items.size >3) {
                3
            } else{
                items.size
            }
        }
        return size
    }

    override fun getItemForPosition(holder: BindingViewHolder, position: Int): Any? {
        coursesCertificationVM = CourseItemViewModel(context, items[position], holder, position, items, link, this, progressVisibility)
        binding = holder.binding as TitleImageBinding
        binding.setModel(coursesCertificationVM)
        return coursesCertificationVM

    }

    fun removeItem(item: CourseAndCertifications, res:FollowUnfollowRes){
        items?.let {
            val itemToRemove = it.indexOf(item)
            if (itemToRemove >= 0) {
                items.removeAt(itemToRemove)
                // A copy is passed because updateItems clears items before iterating newItems;
                // passing items itself would leave the list empty.
                val updatedList: MutableList<CourseAndCertifications> = mutableListOf()
                updatedList.addAll(items)
               updateItems(updatedList)
                if (!res.successMessage.isNullOrEmpty()) {
                    showToastMessage(
                            context,
                            res.successMessage!!,
                            false,
                            status = SessionStore.AlertStatus.SUCCESS
                    )
                }

                // The size after removal picks the event: zero posts EmptyEvent, and exactly three
                // posts SeeMoreEvent.
                if (items.size == 0){
                    EventBus.getDefault().post(EmptyEvent(4))
                }

                if (items.size == 3) {
                    EventBus.getDefault().post(SeeMoreEvent(4))
                }
            }
        }
    }

    /**
     * Sets each item's viewVisibility before storing the list. The last item is GONE, and under
     * COURSES so is index 2, the last row getItemCount lets show. Example with 5 courses: indices
     * 0, 1 and 3 are VISIBLE, and 2 and 4 are GONE. With 3 items, index 2 matches the first branch
     * and is GONE.
     */
    fun updateItems(newItems: List<CourseAndCertifications>) {
        items.clear()
        newItems.forEachIndexed { index, course ->
            when (index){
                newItems.size-1 -> {
                    course.viewVisibility = View.GONE
                }

                2->
                    if (link == "COURSES"){
                        course.viewVisibility = View.GONE
                    }else{
                        course.viewVisibility = View.VISIBLE
                    }
                else -> { course.viewVisibility = View.VISIBLE }
            }
        }
        items.addAll(newItems)
        notifyDataSetChanged()
    }
}
