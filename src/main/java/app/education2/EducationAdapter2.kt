/*
 * A RecyclerView adapter shows a list of education entries and binds each row to a view model
 * built for that row. When the input card is shown, the last row uses the editable layout and
 * earlier rows use the title layout. Without the input card, every row uses the title layout. The
 * constructor first adjusts the list so that there is a blank entry for input where one is needed.
 * removeItem changes the shared list, refreshes every row and posts progress events that other
 * code can receive through EventBus.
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
import app.config2.SessionStore.AlertStatus
import app.databinding.EducationBindingBase
import app.databinding.RowItemEducationalTitleBinding
import app.startup.ResultCallback
import org.greenrobot.eventbus.EventBus
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.home.events.ProgressEvent
import com.valnenia.seeker.views.model.joblisting.FollowUnfollowRes
import com.valnenia.seeker.views.model.profiebuilding.EducationModel
import com.valnenia.seeker.views.utils.dpToPx
import com.valnenia.seeker.views.utils.showToastMessage
import employment2.EducationFormViewModel
import employment2.ItemEducationalTitleViewModel
import employment2.ItemEducationalViewModel
import java.util.Observable

class EducationAdapter2(
        private val context: Context,
        items: MutableList<EducationModel>,
        private val vm: EducationFormViewModel,
        private val isShowInputCard: Boolean,
        private val flow: String = "profileBuilding",
        private val onAdapterItemClick: ResultCallback? = null
) : BindingRecyclerAdapter() {
    /**
     * Both fields are overwritten on each bind, so they hold the most recently bound row, not any
     * particular position.
     */
    lateinit var viewModel: Observable
    lateinit var mBinding: ViewDataBinding

    /**
     * The constructor's list is kept by reference, so every add and remove here also changes the
     * caller's list.
     */
    var items: MutableList<EducationModel> = items
        private set

    init {
        ensureDefaultItem()
    }

    private fun addDefaultItem() {
        // A blank entry has a null first argument, empty text fields, three GONE flags, then two
        // VISIBLE flags, and a default ObservableDouble of 0.0.
        items.add(EducationModel(null, ObservableField(""), ObservableField(""), ObservableField(""),
                ObservableField(""), ObservableField(""), ObservableField(""), ObservableField(""),
                ObservableField(""), ObservableField(""), ObservableField(""),
                ObservableInt(View.GONE), ObservableInt(View.GONE), ObservableInt(View.GONE), ObservableInt(View.VISIBLE), ObservableInt(View.VISIBLE),
                ObservableField(""), ObservableField(""), ObservableField(""), ObservableField(""),
                ObservableField(""), ObservableDouble()))
    }

    /**
     * An empty list always gets one blank entry, even without the input card. Otherwise only the
     * last entry is checked. With the input card, a filled qualification there means
     * a blank entry is appended for new input. Without it, an entry with no qualification is
     * dropped.
     */
    private fun ensureDefaultItem() {
        if (items.isEmpty()) {
            addDefaultItem()
            return
        }
        val model: EducationModel = items.last()
        if (isShowInputCard) {
            val qualification = model.highestQualification.get()
            if (qualification != null && qualification.isNotEmpty())
                addDefaultItem()
        } else {
            val qualification = model.highestQualification.get()
            if (qualification.isNullOrEmpty())
                // Only the trailing entry is checked, so blank entries earlier in the list stay.
                items.remove(model)
        }
    }

    override fun getLayoutIdForPosition(position: Int): Int {
        // For example, with 3 items and the input card, position 2 gets row_item_educational and
        // positions 0 and 1 get the title layout. Without the card, all three get the title
        // layout.
        return if (position == items.size - 1 && isShowInputCard) {
            R.layout.row_item_educational
        } else {
            R.layout.row_item_educational_title
        }
    }

    override fun getItemCount() = items.size

    override fun getItemForPosition(holder: BindingViewHolder, position: Int): Any? {
        // The holder's binding class decides which view model is built. If neither class matches,
        // the previously assigned viewModel is returned, and reading it before any assignment
        // throws because it is lateinit.
        if (holder.binding is EducationBindingBase) {
            // The position is captured at bind time and does not follow later shifts until the row
            // is rebound.
            viewModel = ItemEducationalViewModel(context, items[position], position, this, flow = flow, itemClickListener = onAdapterItemClick)
            mBinding = holder.binding as EducationBindingBase
            (mBinding as EducationBindingBase).setViewModel(viewModel as ItemEducationalViewModel)
            4.dpToPx(context)
            10.dpToPx(context)
            40.dpToPx(context)
            setRequiredLabel(position, mBinding as EducationBindingBase)

        } else if (holder.binding is RowItemEducationalTitleBinding) {
            viewModel = ItemEducationalTitleViewModel(context, items[position], position, this)
            mBinding = holder.binding as RowItemEducationalTitleBinding
            (mBinding as RowItemEducationalTitleBinding).viewModel = viewModel as ItemEducationalTitleViewModel
        }
        return viewModel
    }

    fun setRequiredLabel(position: Int, binding: EducationBindingBase) {
        when {
            position == 0 -> {
                val requiredLabelText = context.getString(R.string.highest_qualification) + "*"
                val requiredLabel: Spannable = SpannableString(requiredLabelText)
                // The span starts at the label's length and ends one past it, so only the appended
                // asterisk turns red. For example, a 21-character label gives the span 21 to 22.
                requiredLabel.setSpan(ForegroundColorSpan(Color.RED), context.getString(R.string.highest_qualification).length,
                        context.getString(R.string.highest_qualification).length + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The safe call leaves the label unchanged when the binding has no such view.
                binding.tvHighestQualification?.setText(requiredLabel, TextView.BufferType.SPANNABLE)
            }
            else -> {
                val requiredLabelText = context.getString(R.string.highest_qualification) + "*"
                val requiredLabel: Spannable = SpannableString(requiredLabelText)
                requiredLabel.setSpan(ForegroundColorSpan(Color.RED), context.getString(R.string.highest_qualification).length,
                        context.getString(R.string.highest_qualification).length + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.tvHighestQualification?.setText(requiredLabel, TextView.BufferType.SPANNABLE)
            }
        }

    }

    fun removeItem(item: EducationModel, res: FollowUnfollowRes?) {
        val idx: Int = items.indexOf(item)
        // Index 0 is never removed, and an item that is not found (-1) is ignored.
        if (idx > 0) {
            // This is computed before removal because removeAt shrinks the list and shifts the
            // last index.
            val isLast = idx == items.size - 1 && isShowInputCard
            items.removeAt(idx)
            if (isLast) {
                // You can't remove the last entry - Just reset it
                addDefaultItem()
            }
            // A full refresh covers both the removal and a blank entry appended in its place.
            notifyDataSetChanged()
            // The toast appears only when a response with a non-empty success message was passed.
            if (res != null && !res.successMessage.isNullOrEmpty()) {
                context.showToastMessage(res.successMessage!!, false, AlertStatus.SUCCESS)
            }
        }
        // These two events are posted on every call, even when nothing was removed.
        EventBus.getDefault().post(ProgressEvent(2));
        EventBus.getDefault().post(ProgressEvent(4));
    }

    fun attachView(view: View) {
        // Click handling is passed straight to the form view model given to the constructor.
        vm.onItemClick(view)
    }
}
