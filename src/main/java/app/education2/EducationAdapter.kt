/*
 * Lists education entries, showing an editable card as the last row when isShowInputCard is true
 * and title rows for the rest. The constructor normalizes the caller's list so that its last entry
 * decides that layout. getItemForPosition builds the row's view model by binding type:
 * ItemEducationalViewModel2 for EducationBindingBase rows and ItemEducationalTitleViewModel2 for
 * HeaderBinding rows. The list is shared with the caller and changed in place. removeEducation
 * deletes an entry, restores a blank card when needed, redraws, toasts and posts progress events.
 */
package app.education2

import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import app.config2.SessionStore
import app.startup.ResultCallback
import org.greenrobot.eventbus.EventBus
import com.valnenia.seeker.views.R
import app.databinding.HeaderBinding
import app.databinding.EducationBindingBase
import com.valnenia.seeker.views.model.home.events.ProgressEvent
import com.valnenia.seeker.views.model.joblisting.FollowUnfollowRes
import com.valnenia.seeker.views.model.profiebuilding.EducationModel
import com.valnenia.seeker.views.utils.dpToPx
import com.valnenia.seeker.views.utils.showToastMessage
import employment2.EducationViewModel2
import com.valnenia.seeker.views.viewmodel.profilebuilding.ItemEducationalTitleViewModel2
import com.valnenia.seeker.views.viewmodel.profilebuilding.ItemEducationalViewModel2
import java.util.Observable

class EducationAdapter(
    private val context: Context, val items: MutableList<EducationModel>, private val profileVM: EducationViewModel2,
    private val isShowInputCard: Boolean, private val flow : String = "profileBuilding",
    private val onItemClick: ResultCallback? = null
) : BindingRecyclerAdapter() {

    /**
     * Both fields hold only the most recently bound row's model and binding, and each bind
     * replaces them.
     */
    lateinit var viewModel: Observable

    lateinit var binding: ViewDataBinding

    init {
        validateItems()
    }

    /**
     * Builds a blank entry with every text field empty, board, medium and percentage hidden, and
     * specialisation and institute name shown.
     */
    private fun addDefaultEducation() {
        val item = EducationModel(
            highestQualification = ObservableField(""),
            specialisation = ObservableField(""),
            instituteName = ObservableField(""),
            gradingSystem = ObservableField(""),
            yearOfPassing = ObservableField(""),
            board = ObservableField(""),
            medium = ObservableField(""),
            percentage = ObservableField(""),
            educationType = ObservableField(""),
            highestQualificationID = ObservableField(""),
            isVisibleBoard = ObservableInt(View.GONE),
            isVisibleMedium = ObservableInt(View.GONE),
            isVisiblePercentage = ObservableInt(View.GONE),
            isVisibleSpecialisation = ObservableInt(View.VISIBLE),
            isVisibleInstituteName = ObservableInt(View.VISIBLE),
            educationId = ObservableField(""),
            specialisationID = ObservableField(""),
            instituteNameID = ObservableField(""),
            boardId = ObservableField(""),
            mediumID = ObservableField(""),
            percentageValue = ObservableDouble(),
            )

        // items is the caller's list, so the blank entry also appears in the list that was passed
        // in.
        items.add(item)
    }

    // Keeps exactly one empty input card at the end when input is shown, and drops a trailing empty one otherwise
    private fun validateItems() {
        if (!items.isNullOrEmpty()) {
            val last = items.last()
            if (isShowInputCard) {
                // Example with the flag on: [A], where A has a qualification, becomes [A, blank]
                // and position 1 gets the input layout; [A, blank] is left as it is.
                if (last.highestQualification.get().isNullOrEmpty()) {
                    return
                }
                addDefaultEducation()
            } else {
                if (last.highestQualification.get().isNullOrEmpty()) {
                    // With the flag off, a trailing blank entry is dropped so no empty title row
                    // shows; only the last entry is checked.
                    items.remove(last)
                }
            }
        } else {
            // An empty list gets a blank entry whatever the flag, so with the flag off it shows as
            // a title row.
            addDefaultEducation()
        }
    }

    override fun getLayoutIdForPosition(position: Int): Int {
        // Only the last position uses the input layout, and only with the flag on; with 3 items,
        // that is position 2.
        return if (position == items.size - 1 && isShowInputCard)
            R.layout.row_item_educational_v2
        else
            R.layout.row_item_educational_title_v2
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemForPosition(holder: BindingViewHolder, position: Int): Any? {
        when (holder.binding) {
            is EducationBindingBase -> {
                viewModel = ItemEducationalViewModel2(context, items[position], position, this, flow, onItemClick)
                this.binding = holder.binding as EducationBindingBase
                (this.binding as EducationBindingBase).item = viewModel as ItemEducationalViewModel2
                val left: Int = dpToPx(4, context)
                val top: Int = dpToPx(10, context)
                val right: Int = dpToPx(40, context)
                setQualificationLabel(position,(this.binding as EducationBindingBase))
            }
            is HeaderBinding -> {

                viewModel = ItemEducationalTitleViewModel2(context, items[position], position, this)
                this.binding = holder.binding as HeaderBinding
                (this.binding as HeaderBinding).setItem(viewModel as ItemEducationalTitleViewModel2)
            }
        }
        return viewModel
    }

    /**
     * Appends an asterisk to the qualification label and colours only that character red. A label
     * of n characters yields n+1 characters, with the span covering [n, n+1).
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either end uncoloured. The result does not
     * depend on position.
     */
    fun setQualificationLabel(position: Int, binding: EducationBindingBase) {
        if (position == 0){
            val text: String =
                context.getString(R.string.highest_qualification)+ "*"
            val spannable: Spannable = SpannableString(text)
            spannable.setSpan(
                ForegroundColorSpan(Color.RED),
                context.getString(R.string.highest_qualification).length,
                context.getString(R.string.highest_qualification).length + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.highestQualificationLabel?.setText(spannable, TextView.BufferType.SPANNABLE)
        }else{
            val text: String =
                context.getString(R.string.highest_qualification)+ "*"
            val spannable: Spannable = SpannableString(text)
            spannable.setSpan(
                ForegroundColorSpan(Color.RED),
                context.getString(R.string.highest_qualification).length,
                context.getString(R.string.highest_qualification).length + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.highestQualificationLabel?.setText(spannable, TextView.BufferType.SPANNABLE)
        }
    }


    /**
     * Finds the entry by equality; index 0 and entries not in the list (index -1) are left alone.
     * Example with the flag on: removing the last entry of [A, B, blank] leaves [A, B] and a fresh
     * blank is appended, while removing B gives [A, blank].
     */
    fun removeEducation(item: EducationModel?, res: FollowUnfollowRes?) {
        val index = items.indexOf(item)
        if (index > 0) {
            val last = items.size - 1
            // Decided before removal because last holds the old final index.
            val addDefault = index == last && isShowInputCard
            items.removeAt(index)
            if (addDefault) {
                addDefaultEducation()
            }
            // A full refresh is used because removal shifts positions and can change which layout
            // the last position gets.
            notifyDataSetChanged()

            res?.let {
                if (!it.successMessage.isNullOrEmpty()) {
                    showToastMessage(context, it.successMessage!!, false, status = SessionStore.AlertStatus.SUCCESS)
                }
            }
        }
        // These two progress events are posted even when nothing was removed.
        EventBus.getDefault().post(ProgressEvent(2))
        EventBus.getDefault().post(ProgressEvent(4))
    }

    fun onClick(view: View) {
        profileVM.onSaveClick(view)
    }


}
