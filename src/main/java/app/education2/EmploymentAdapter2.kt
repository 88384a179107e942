/*
 * Shows a mutable list of employment entries as recycler rows: when the input card is shown, the
 * last row is an editable form and every other row is a title row. Construction runs
 * cleanUpEmptyEntries before any bind, so that a blank trailing entry exists for the form or a
 * blank last entry is dropped. Each bind creates a new row view model and stores it, with its
 * binding, in the shared binding and viewModel fields, so they describe only the most recently
 * bound row. Form rows also get red-asterisk labels and notice-period chips, whose clicks rebuild
 * the chip group. onEntryRemoved deletes an entry, refreshes the list and posts progress events.
 */
package app.education2

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import org.greenrobot.eventbus.EventBus
import app.startup.ResultCallback
import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder
import activitybase.BaseActivity
import app.config2.SessionStore.AlertStatus
import app.databinding.IconRowBinding
import app.databinding.ProfileFormBinding4
import app.databinding.EmploymentFormBindingBase
import com.google.android.material.chip.Chip
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.home.events.ProgressEvent
import com.valnenia.seeker.views.model.joblisting.FollowUnfollowRes
import com.valnenia.seeker.views.model.profiebuilding.EmploymentModel
import com.valnenia.seeker.views.utils.AppPreferences
import com.valnenia.seeker.views.utils.resolveThemeAttr
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.view.MandatoryDetailsActivity
import employment2.EmploymentFormViewModel2
import employment2.ItemEmploymentViewModel2
import employment2.ItemEmploymentTitleViewModel2
import java.util.Observable

class EmploymentAdapter2(
    private val context: Context,
    private var items: MutableList<EmploymentModel>,
    private val isShowInputCard: Boolean,
    private val salaryModeValues: String,
    private val flow: String = "profileBuilding",
    val nestedScrollView: NestedScrollView? = null,
    private val onAdapterItemClick: ResultCallback?
) : BindingRecyclerAdapter() {
    /**
     * Overwritten on every bind, and refreshChips reads it, so it only ever refers to the last row
     * bound.
     */
    lateinit var binding: ViewDataBinding
    /**
     * Both row view model types are assigned here, and each new bind replaces the previous one.
     */
    lateinit var viewModel: Observable

    init {
        // Runs before the first layout lookup, so getLayoutIdForPosition already sees the
        // normalized list.
        cleanUpEmptyEntries()
    }

    /**
     * A checked chip gets an accent stroke, the suggested background and accent text; an unchecked
     * chip gets a grey stroke, a white background and dark text. Context is cast to
     * AppCompatActivity, so this adapter must be built with such an activity or the cast throws.
     */
    private fun styleChip(isChecked: Boolean, chip: Chip) {
        if (isChecked) {
            chip.chipStrokeColor = ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    R.color.colorAccent))
            chip.chipBackgroundColor = ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    R.color.skill_suggested_bg))

             chip.setTextColor( resolveThemeAttr(context as AppCompatActivity,com.language.R.attr.colorAccent))
        } else {
            chip.chipStrokeColor = ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    R.color.button_bg_grey))
            chip.chipBackgroundColor = ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    R.color.white))
            chip.setTextColor(resolveThemeAttr(context as AppCompatActivity,R.attr.textColorDark))

        }
    }

    /**
     * The appended entry has null as its first value, "" in every text field, 0 in both ints,
     * false in both booleans and 0 in the long, so jobTitle and company are empty and
     * cleanUpEmptyEntries treats it as blank.
     */
    private fun addEmptyEntry() {
        items.add(
            EmploymentModel(
                null,
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
                ObservableInt(),
                ObservableInt(),
                ObservableBoolean(false),
                ObservableBoolean(false),
                ObservableLong(),
                ObservableField(""),
                ObservableField(""),
                ObservableField("")
                )
        )
    }

    // Keeps one blank entry at the end while the input card is shown, otherwise drops a blank last entry
    private fun cleanUpEmptyEntries() {
        // An empty list always gets one blank entry, even when the input card is hidden, so
        // getItemCount is at least 1 after construction.
        if (items.isEmpty()) {
            addEmptyEntry()
            return
        }

        val latestItem = items.last()

        // Example: the card is shown and the last entry's jobTitle is "Engineer", so a blank entry
        // is appended for the form. If both fields are already empty, nothing is added, which
        // avoids two trailing blanks.
        if (isShowInputCard) {
            if (latestItem.jobTitle.get().isNullOrEmpty() && latestItem.company.get().isNullOrEmpty()) {
                return
            }
            addEmptyEntry()
        } else {
            // With the card hidden, only the last entry is checked, and it is removed when both
            // jobTitle and company are empty.
            if (latestItem.jobTitle.get().isNullOrEmpty() && latestItem.company.get().isNullOrEmpty()) {
                items.remove(latestItem)
            }
        }
    }

    override fun getLayoutIdForPosition(pos: Int): Int {
        // Example: with 3 items and the card shown, positions 0 and 1 use the title layout and
        // position 2 uses the form layout. With the card hidden, all 3 are title rows.
        return if (pos == items.size - 1 && isShowInputCard) {
            R.layout.row_item_employment_v2
        } else {
            R.layout.row_item_employment_title_v2
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemForPosition(holder: BindingViewHolder, pos: Int): Any? {
        // The branch is chosen by the generated binding type of the row, which follows from the
        // layout returned for that position.
        val item = when (holder.binding) {
            is IconRowBinding -> {
                viewModel = ItemEmploymentTitleViewModel2(context, items[pos], pos, this)
                binding = holder.binding as IconRowBinding

                (binding as IconRowBinding).setData(viewModel as ItemEmploymentTitleViewModel2)
                viewModel
            }

            is EmploymentFormBindingBase -> {
                viewModel = ItemEmploymentViewModel2(context, items[pos], pos, this,flow,onAdapterItemClick )
                binding = holder.binding as EmploymentFormBindingBase

                (binding as EmploymentFormBindingBase).setViewModel(
                    (viewModel as ItemEmploymentViewModel2))
                bindChips(binding as EmploymentFormBindingBase, (viewModel as ItemEmploymentViewModel2))

                applyDesignationLabel(pos, (binding as EmploymentFormBindingBase))
                applyCompanyLabel(pos, (binding as EmploymentFormBindingBase))

                applySalaryModeLabel(
                    salaryModeValues,
                    (binding as EmploymentFormBindingBase)
                )

                // The scroll observer is attached only when REG_VALUE is missing or "false", or
                // when the context is a MandatoryDetailsActivity. This activity's existing
                // observers on servingStatus are removed first, so rebinding does not stack
                // observers. The context must be a BaseActivity for these casts.
                if(AppPreferences.getInstance(context).getString("REG_VALUE").isNullOrEmpty() ||  AppPreferences.getInstance(context).getString("REG_VALUE")=="false"||  context is MandatoryDetailsActivity) {
                    (viewModel as ItemEmploymentViewModel2).servingStatus.removeObservers( context as BaseActivity)
                    (viewModel as ItemEmploymentViewModel2).servingStatus.observe( context as BaseActivity, Observer { value ->
                        if (nestedScrollView != null) {
                            // Handler() uses the current thread's looper. When the posted value is
                            // true, the page scrolls to the bottom after 500 ms, which leaves time
                            // for the layout to settle.
                            val handler = Handler()
                            handler.postDelayed(Runnable {
                                if(value) {
                                    nestedScrollView?.fullScroll(View.FOCUS_DOWN);
                                }
                            }, 500)
                        }
                    })
                }
                viewModel
            }

            else -> {
                // Any other binding type gets no item.
                null
            }
        }

        return item
    }

    /**
     * The first entry is labelled as the current company and later entries use the generic label.
     * The red span runs from the label's length to length+1, so it covers only the appended "*".
     * Example: a label of length 7 gets a red span over [7, 8).
     */
    fun applyCompanyLabel(pos: Int, binding: EmploymentFormBindingBase) {
        if (pos==0) {
            val labelHeader = context.getString(R.string.current_company) + "*"
            val spannable: Spannable = SpannableString(labelHeader)
            spannable.setSpan(
                ForegroundColorSpan(Color.RED),
                context.getString(R.string.current_company).length,
                context.getString(R.string.current_company).length + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvCompanyTitle.setText(spannable, TextView.BufferType.SPANNABLE)
        } else {
            val labelHeader = context.getString(R.string.company) + "*"
            val spannable: Spannable = SpannableString(labelHeader)
            spannable.setSpan(
                ForegroundColorSpan(Color.RED),
                context.getString(R.string.company).length,
                context.getString(R.string.company).length + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvCompanyTitle.setText(spannable, TextView.BufferType.SPANNABLE)
        }
    }


    /**
     * Same scheme as applyCompanyLabel: position 0 uses the current-designation text, and the span
     * colours only the trailing "*".
     */
    fun applyDesignationLabel(pos: Int, binding: EmploymentFormBindingBase) {
        if (pos==0) {
            val labelHeader = context.getString(R.string.current_designation) + "*"
            val spannable: Spannable = SpannableString(labelHeader)
            spannable.setSpan(
                ForegroundColorSpan(Color.RED),
                context.getString(R.string.current_designation).length,
                context.getString(R.string.current_designation).length + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvJobTitle.setText(spannable, TextView.BufferType.SPANNABLE)
        } else {
            val labelHeader = context.getString(R.string.designationHint) + "*"
            val spannable: Spannable = SpannableString(labelHeader)
            spannable.setSpan(
                ForegroundColorSpan(Color.RED),
                context.getString(R.string.designationHint).length,
                context.getString(R.string.designationHint).length + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvJobTitle.setText(spannable, TextView.BufferType.SPANNABLE)
        }
    }


    /**
     * The span bounds come from the formatted string, so the asterisk stays red however long the
     * inserted salaryModeValues text is.
     */
    fun applySalaryModeLabel(salaryModeValues: String, binding: EmploymentFormBindingBase) {
        val labelHeader = context.getString(R.string.current_salary_mode,salaryModeValues) + "*"
        val spannable: Spannable = SpannableString(labelHeader)
        spannable.setSpan(
            ForegroundColorSpan(Color.RED),
            context.getString(R.string.current_salary_mode,salaryModeValues).length,
            context.getString(R.string.current_salary_mode,salaryModeValues).length + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvSalaryTitle.setText(spannable, TextView.BufferType.SPANNABLE)
    }

    /**
     * Rebuilds the notice-period chip group from the view model's items. A null or empty list
     * returns early and leaves any existing chips in place.
     */
    fun bindChips(
        binding: EmploymentFormBindingBase,
        viewModel: ItemEmploymentViewModel2
    ) {
        val items = viewModel.noticePeriodItems
        if (items.isNullOrEmpty()) return

        // Cleared first, so repeated calls from chip clicks or refreshChips do not duplicate the
        // chips.
        if (binding.cgNoticePeriod.childCount > 0) {
            binding.cgNoticePeriod.removeAllViews()
        }

        for (i in 0 until viewModel.noticePeriodItems.size) {
            val chip =
                LayoutInflater.from(context).inflate(R.layout.item_notice_period, null) as Chip
            val currentItem = viewModel.noticePeriodItems[i]
            chip.text = currentItem.text
            chip.isClickable = true
            chip.isCheckable = true
            Log.e("chip",currentItem.text+currentItem.isSelected)
            styleChip(currentItem.isSelected, chip)
            // The tag records which notice period item this chip shows.
            chip.tag = currentItem
            // A click selects every item whose text equals the clicked one and clears all others,
            // so two items with the same text would both be selected. The group is then rebuilt so
            // each chip is restyled, and the view model is told about the choice.
            chip.setOnClickListener {
                viewModel.noticePeriodItems.forEach { item ->
                    item.isSelected = item.text == currentItem.text
                }
                bindChips(binding, viewModel)
                viewModel.onNoticePeriodSelected(currentItem)
            }
            binding.cgNoticePeriod.addView(chip)
        }
    }

    /**
     * indexOf gives -1 for a missing item, and the check skips index 0 as well, so those calls
     * change nothing. The two progress events are still posted every time.
     */
    fun onEntryRemoved(item: EmploymentModel?, successMessage : FollowUnfollowRes?) {
        val index = items.indexOf(item)
        if (index > 0) {
            // This must be computed before removeAt, because removal shrinks the size used in the
            // comparison.
            val isLastItem = index == items.size - 1 && isShowInputCard
            items.removeAt(index)

            // Removing the form's entry adds a fresh blank one, so the last row remains the input
            // form.
            if (isLastItem) {
                addEmptyEntry()
            }

            // A full refresh is used because the position that gets the form layout can change
            // after removal.
            notifyDataSetChanged()
            if(successMessage != null){
                // A toast is shown only when the response carries a non-empty message.
                if(!successMessage?.successMessage.isNullOrEmpty()) {
                    showToastMessage(context, successMessage?.successMessage!!, false, AlertStatus.SUCCESS)
                }
            }
        }
        EventBus.getDefault().post(ProgressEvent(2))
        EventBus.getDefault().post(ProgressEvent(4))
    }

    /**
     * Rebuilds the chips using the last bound binding and view model, and only when both pass the
     * type checks.
     */
    fun refreshChips() {
        if (binding is ProfileFormBinding4 && viewModel is EmploymentFormViewModel2) {
            bindChips(binding as EmploymentFormBindingBase, (viewModel as ItemEmploymentViewModel2))
        }
    }
}
