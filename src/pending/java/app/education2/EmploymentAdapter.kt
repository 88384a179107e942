/*
 * A RecyclerView adapter over a mutable list of EmploymentModel entries that shows entries as
 * read-only title rows and, when isShowInputCard is set, shows the last entry as an editable form.
 * getLayoutIdForPosition picks the layout per position, and getItemForPosition builds a view model
 * for each row and stores it, with its binding, in the shared viewModel and binding fields. The
 * chip click listener and refreshNoticeChips later read those fields, so they act on the most
 * recently bound row. Form rows get notice period chips, red-asterisk field labels, a salary
 * tooltip popup when the site's default country ISO code is IN, and a delayed scroll-to-bottom
 * observer. initEntries shapes the list at construction, and onEmploymentDeleted removes entries
 * while keeping a blank input card.
 */
package app.education2

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import org.greenrobot.eventbus.EventBus

import com.google.android.material.chip.Chip
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.home.events.ProgressEvent
import com.valnenia.seeker.views.model.joblisting.FollowUnfollowRes
import com.valnenia.seeker.views.model.profiebuilding.EmploymentModel
import com.valnenia.seeker.views.utils.AppPreferences
import com.valnenia.seeker.views.utils.getSiteData
import com.valnenia.seeker.views.utils.resolveThemeAttr
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.view.MandatoryDetailsActivity

import activitybase.BaseActivity
import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder

import app.config2.SessionStore
import app.databinding.ProfileFormBinding4
import app.databinding.ListItemBindingBase
import app.startup.ResultCallback

import employment2.ItemEmploymentTitleViewModel
import employment2.ItemEmploymentViewModel

import ui.notice.NoticePeriodChipModel

import java.util.Observable

/**
 * Adapter for user employment list
 */
internal class EmploymentAdapter(
    private val context: Context,
    private var items: MutableList<EmploymentModel>,
    private val isShowInputCard: Boolean,
    private val salaryModeValues: String,
    private val flow: String = "profileBuilding",
    val nestedScrollView: NestedScrollView? = null,
    private val onAdapterItemClick: ResultCallback?
) : BindingRecyclerAdapter() {

    // ------------------------------------------------------------
    // Salary tooltip overlay
    // ------------------------------------------------------------
    private var tooltipWindow: PopupWindow? = null

    /**
     * Runs before any binding, so getItemCount and getLayoutIdForPosition see the adjusted list
     * from the first layout pass.
     */
    init {
        initEntries()
    }

    /**
     * Does nothing when the popup was never created or is already hidden.
     */
    private fun hideTooltip() {
        if (tooltipWindow?.isShowing == true) {
            tooltipWindow?.dismiss()
        }
    }

    /**
     * Each call inflates a new popup and replaces the stored reference, and it does not dismiss
     * any popup already stored.
     */
    private fun createTooltip() {
        val layout = LayoutInflater.from(context)
            .inflate(R.layout.layout_salary_tooltip, null)

        val popup = PopupWindow(
            layout,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Not focusable, so the salary field keeps keyboard focus and keeps receiving text while
        // the tooltip is visible.
        popup.isFocusable = false
        popup.isOutsideTouchable = false
        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        tooltipWindow = popup
    }

    /**
     * Posting defers the call until after the current layout pass, so getLocationOnScreen returns
     * the field's placed coordinates.
     */
    private fun showTooltipWhenLaidOut(etCurrentSalary: AppCompatEditText) {
        // Ensure view is laid out so screen position is valid, then show
        etCurrentSalary.post {
            showTooltipAt(etCurrentSalary)
        }
    }

    /**
     * Creates the popup lazily if needed, then places its top-left corner in screen coordinates.
     * Example: field top at y=800 and height 120 gives y = 800 - 120 - 110 = 570.
     */
    private fun showTooltipAt(etCurrentSalary: AppCompatEditText) {
        if (tooltipWindow == null) createTooltip()

        val location = IntArray(2)
        etCurrentSalary.getLocationOnScreen(location)

        // Align to left edge of field
        val x = location[0]

        // Position above by EditText height
        val y = location[1] - etCurrentSalary.height - 110

        // A hidden popup is shown anchored to the field's window. A visible one is only moved, and
        // -1 for width and height keeps its current size.
        if (tooltipWindow?.isShowing == false) {
            tooltipWindow?.showAtLocation(etCurrentSalary, Gravity.NO_GRAVITY, x, y)
        } else {
            tooltipWindow?.update(x, y, -1, -1)
        }
    }

    // ------------------------------------------------------------
    // Notice period chips
    // ------------------------------------------------------------

    private val chipClickListener = View.OnClickListener { view ->
        if (view is Chip && view.tag != null && view.tag is NoticePeriodChipModel) {
            // The tag is the NoticePeriodChipModel that bindNoticePeriodChips attached to this
            // chip.
            val item = view.tag as NoticePeriodChipModel
            // Reads the shared lateinit fields, so at least one row must have been bound first,
            // and the click updates whichever row was bound last.
            if (binding is ProfileFormBinding4 && viewModel is ItemEmploymentViewModel) {
                (viewModel as ItemEmploymentViewModel).noticePeriodItems.forEach {
                    // Single selection by text match: only chips whose text equals the clicked one
                    // become selected, and duplicate texts would all be selected together.
                    it.isSelected = it.text == item.text
                }
                // Rebuilds all chips so their styles reflect the new selection, and only then
                // notifies the view model.
                bindNoticePeriodChips(binding as ProfileFormBinding4, viewModel as ItemEmploymentViewModel)
                (viewModel as ItemEmploymentViewModel).onNoticePeriodSelected(item)
            }
        }
    }

    /**
     * Applies stroke, background and text colours for the selected or unselected state. The
     * context must be an AppCompatActivity, or the casts throw.
     */
    private fun styleChip(isSelected: Boolean, chipView: Chip) {
        if (isSelected) {
            // selected
            chipView.chipStrokeColor =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorAccent))
            chipView.setChipBackgroundColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        R.color.skill_suggested_bg
                    )
                )
            )
            chipView.setTextColor((context as AppCompatActivity).resolveThemeAttr(R.attr.colorAccent))
        } else {
            // not selected
            chipView.chipStrokeColor =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.button_bg_grey))
            chipView.setChipBackgroundColor(
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white))
            )
            chipView.setTextColor((context as AppCompatActivity).resolveThemeAttr(R.attr.textColorDark))
        }
    }

    /**
     * Appends a blank entry: null first argument, empty strings, zeroed ints and long, and false
     * flags. initEntries and onEmploymentDeleted use it as the blank input card.
     */
    private fun addEmptyEmployment () {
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

    /**
     * Keeps the tail of the list in line with the input card mode, looking only at the last entry.
     * An empty list always gets one blank entry, whatever the mode.
     */
    private fun initEntries() {
        if (items == null || items.isEmpty()) {
            addEmptyEmployment()
        } else {
            // Example: [A with title "Dev"] with the input card on becomes [A, blank]. With the
            // input card off, a trailing entry with no title and no company is removed.
            val model: EmploymentModel = items.last()
            if (this.isShowInputCard) {
                // Empty branch: the last entry already has no title and no company, so it is
                // reused as the input card instead of adding another.
                if (model.jobTitle.get().isNullOrEmpty() && model.company
                        .get().isNullOrEmpty()
                ) {
                } else {
                    addEmptyEmployment()
                }
            } else {
                if (model.jobTitle.get().isNullOrEmpty() && model.company
                        .get().isNullOrEmpty()
                ) {
                    // Only the trailing blank is dropped; blank entries earlier in the list stay.
                    items.remove(model)
                }
            }
        }
    }

    /**
     * Overwritten on every getItemForPosition call, so these fields always refer to the last bound
     * row. Reading them before any bind throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: Observable
    lateinit var binding: ViewDataBinding

    /**
     * Bind notice period chips in employment item
     *
     * @param binding Employment item
     * @param viewModel  Employment view model
     */
    fun bindNoticePeriodChips(
        binding: ProfileFormBinding4,
        viewModel: ItemEmploymentViewModel
    ) {

        // An empty or null list returns early and leaves any chips already in the group untouched.
        if (viewModel.noticePeriodItems.isNullOrEmpty()) {
            return
        }

        // Clears old chips so that rebinding, for example after a chip click, does not duplicate
        // them.
        if (binding.chipGroup.childCount > 0) {
            binding.chipGroup.removeAllViews()
        }

        for (i in 0 until viewModel.noticePeriodItems.size) {
            // Inflated without a parent. The layout's root must be a Chip, or the cast below
            // throws.
            val chipView = LayoutInflater.from(context).inflate(R.layout.item_notice_period, null)
            // Add chip
            val chip = chipView as Chip
            chip.text = viewModel.noticePeriodItems[i].text
            chip.isClickable = true
            chip.isCheckable = true

            // Logs each chip's text followed by its selected flag.
            Log.e(
                "chip",
                viewModel.noticePeriodItems[i].text + viewModel.noticePeriodItems[i].isSelected
            )
            styleChip(viewModel.noticePeriodItems[i].isSelected, chip)
            // The tag carries the model to chipClickListener, which decides selection from it.
            chip.tag = viewModel.noticePeriodItems[i]
            chip.setOnClickListener(this.chipClickListener)
            binding.chipGroup.addView(chip)
        }
    }

    /**
     * Employment deleted callback
     *
     * @param employmentModel Employment model
     * @param res             api res
     */
    fun onEmploymentDeleted(employmentModel: EmploymentModel?, res: FollowUnfollowRes?) {
        // indexOf gives -1 for a null or missing model. The check index > 0 also skips position 0,
        // so the first entry is never removed here.
        val index: Int = items.indexOf(employmentModel)
        if (index > 0) {
            // Computed before removal. Example: three entries with the input card on; deleting
            // index 2 removes the card and appends a fresh blank one, so the size stays 3.
            val wasInputCard =
                index == items.size - 1 && isShowInputCard
            items.removeAt(index)
            if (wasInputCard) {
                addEmptyEmployment()
            }
            // Full refresh, because positions and layout types after the removed index may change.
            notifyDataSetChanged()
            if (res != null && !res.successMessage.isNullOrEmpty()) {
                showToastMessage(context, res.successMessage!!, false, SessionStore.AlertStatus.SUCCESS)
            }
        }
        // Both progress events are posted on every call, even when nothing was removed.
        EventBus.getDefault().post(ProgressEvent(2))
        EventBus.getDefault().post(ProgressEvent(4))
    }

    /**
     * Public method to refresh all notice period chips in the currently bound item
     */
    fun refreshNoticeChips() {
        // Rebinds chips only if the last bound row was a form row; after a title row was bound it
        // does nothing.
        if (binding is ProfileFormBinding4 && viewModel is ItemEmploymentViewModel) {
            bindNoticePeriodChips(binding as ProfileFormBinding4, viewModel as ItemEmploymentViewModel)
        }
    }

    /**
     * Example: with three entries and the input card on, positions 0 and 1 use the title layout
     * and position 2 uses the form. With the input card off, every position uses the title layout.
     */
    override fun getLayoutIdForPosition(position: Int): Int {
        return if (position != items.size - 1 || !this.isShowInputCard) {
            R.layout.row_item_employment_title
        } else R.layout.row_item_employment
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The holder's binding type decides which view model is built. The shared fields are
     * reassigned and the view model is returned, or null for any other binding.
     */
    override fun getItemForPosition(holder: BindingViewHolder, position: Int): Any? {
        val any: Any?
        if (holder.binding is ListItemBindingBase) {
            // Saved employment title row
            viewModel = ItemEmploymentTitleViewModel(context, items[position], position, this)
            binding = holder.binding as ListItemBindingBase
            (binding as ListItemBindingBase).setViewModel(viewModel as ItemEmploymentTitleViewModel)
            any = viewModel
        } else if (holder.binding is ProfileFormBinding4) {
            // Input employment
            viewModel = ItemEmploymentViewModel(
                context,
                items[position],
                position,
                this,
                this.flow,
                this.onAdapterItemClick
            )
            binding = holder.binding as ProfileFormBinding4
            (binding as ProfileFormBinding4).setViewModel(viewModel as ItemEmploymentViewModel)

            // A null site config or missing country code compares as not equal, so the tooltip
            // setup is skipped.
            if (getSiteData(context)?.default_country_details?.iso_code.equals("IN", true)) {
                createTooltip()
            }
            if (getSiteData(context)?.default_country_details?.iso_code.equals("IN", true)) {
                (binding as ProfileFormBinding4).salaryInput.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        if ((s?.length ?: 0) in 1..5) {
                            if (tooltipWindow?.isShowing == false) {
                                showTooltipWhenLaidOut((binding as ProfileFormBinding4).salaryInput)
                            }
                        } else {
                            hideTooltip()
                        }
                    }
                    override fun afterTextChanged(s: Editable?) {}
                })

                (binding as ProfileFormBinding4).salaryInput.viewTreeObserver.addOnScrollChangedListener {
                    if (tooltipWindow?.isShowing == true) {
                        hideTooltip()
                    }
                }

                (binding as ProfileFormBinding4).salaryInput.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        hideTooltip()
                    }
                }
            }

            // Chips are rebuilt on every bind, because recycled rows may still hold another row's
            // chips.
            bindNoticePeriodChips(
                (binding as ProfileFormBinding4),
                (viewModel as ItemEmploymentViewModel)
            )

            setDesignationLabel(position, (binding as ProfileFormBinding4))
            setCompanyLabel(position, (binding as ProfileFormBinding4))
            setSalaryModeLabel(salaryModeValues, (binding as ProfileFormBinding4))

            // The scroll observer is attached only when REG_VALUE is missing or "false", or when
            // the host is MandatoryDetailsActivity. The context must be both a BaseActivity and a
            // LifecycleOwner.
            if (AppPreferences.getInstance(context).getString("REG_VALUE").isNullOrEmpty()
                || AppPreferences.getInstance(context)
                    .getString("REG_VALUE") == "false" || context is MandatoryDetailsActivity
            ) {
                (viewModel as ItemEmploymentViewModel).scrollToBottom.removeObservers(context as BaseActivity)
                (viewModel as ItemEmploymentViewModel).scrollToBottom.observe(
                    context as LifecycleOwner,
                    Observer { isScroll ->
                        if (nestedScrollView != null) {
                            // The no-argument Handler uses the current thread's looper, here the
                            // main thread during binding.
                            val handler = Handler()
                            // Waits 500 ms, then scrolls to the bottom only if the emitted value
                            // is true.
                            handler.postDelayed({
                                if (isScroll)
                                    nestedScrollView.fullScroll(View.FOCUS_DOWN)
                            }, 500)
                        }
                    }
                )
            }
            any = viewModel
        } else {
            any = null
        }
        return any
    }

    /**
     * Set company label
     *
     * @param position Employement item position
     * @param binding  Employment item
     */
    fun setCompanyLabel(position: Int, binding: ProfileFormBinding4) {
        // Position 0 uses the "current company" text, and other positions use the plain company
        // text. The label goes into titleLabel.
        if (position == 0) {
            val companyFieldLabel = context.getString(R.string.current_company) + "*"
            val spannableString = SpannableString(companyFieldLabel)
            // Colours only the appended asterisk: its index equals the base string's length.
            // Example: a base of length 7 gets a span of [7, 8).
            spannableString.setSpan(
                ForegroundColorSpan(Color.RED),
                context.getString(R.string.current_company).length,
                context.getString(R.string.current_company).length + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.titleLabel.setText(spannableString, TextView.BufferType.SPANNABLE)
        } else {
            val companyFieldLabel = context.getString(R.string.company) + "*"
            val spannableString = SpannableString(companyFieldLabel)
            spannableString.setSpan(
                ForegroundColorSpan(Color.RED),
                context.getString(R.string.company).length,
                context.getString(R.string.company).length + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.titleLabel.setText(spannableString, TextView.BufferType.SPANNABLE)
        }
    }

    /**
     * Set designation label
     *
     * @param position Employement item position
     * @param binding  Employment item
     */
    fun setDesignationLabel(position: Int, binding: ProfileFormBinding4) {
        // Same asterisk scheme as setCompanyLabel, writing the designation text into salaryLabel.
        if (position == 0) {
            val designationFieldLabel = context.getString(R.string.current_designation) + "*"
            val spannableString = SpannableString(designationFieldLabel)
            spannableString.setSpan(
                ForegroundColorSpan(Color.RED),
                context.getString(R.string.current_designation).length,
                context.getString(R.string.current_designation).length + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.salaryLabel.setText(spannableString, TextView.BufferType.SPANNABLE)
        } else {
            val designationFieldLabel = context.getString(R.string.designationHint) + "*"
            val spannableString = SpannableString(designationFieldLabel)
            spannableString.setSpan(
                ForegroundColorSpan(Color.RED),
                context.getString(R.string.designationHint).length,
                context.getString(R.string.designationHint).length + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.salaryLabel.setText(spannableString, TextView.BufferType.SPANNABLE)
        }
    }

    /**
     * Set salary mode
     *
     * @param salaryModeValues Salary mode value
     * @param binding          Employment item
     */
    fun setSalaryModeLabel(salaryModeValues: String, binding: ProfileFormBinding4) {
        // The salary mode text is formatted with salaryModeValues, and the asterisk span starts at
        // that formatted text's length. The label goes into skillsLabel.
        val designationFieldLabel = context.getString(R.string.current_salary_mode, salaryModeValues) + "*"
        val spannableString = SpannableString(designationFieldLabel)
        spannableString.setSpan(
            ForegroundColorSpan(Color.RED),
            context.getString(R.string.current_salary_mode, salaryModeValues).length,
            context.getString(R.string.current_salary_mode, salaryModeValues).length + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.skillsLabel.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

}
