/*
 * Hosts the employment edit form: the caller's EmploymentModel arrives as JSON in the launch
 * intent, is parsed in setupForm and handed with the binding to EmploymentItemViewModel, which
 * drives the layout through data binding. The activity adds what the view model does not: the
 * toolbar, a salary tooltip popup for sites whose default country is IN, and the notice period
 * chips, whose selection is written back into viewModel.noticePeriodItems before the view model is
 * told. onCreate must create the tooltip before setupForm wires the listeners that show it, and
 * activity results and teardown are forwarded to the view model.
 */
package com.valnenia.seeker.views.view.profilebuilding

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.profiebuilding.EmploymentModel
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.getSiteData
import com.valnenia.seeker.views.utils.resolveThemeAttr
import com.valnenia.seeker.views.utils.showBackarrow
import activitybase.ThemedActivity
import app.databinding.FormActivityBinding
import employment2.EmploymentItemViewModel
import ui.notice.NoticePeriodChipModel
import java.util.Observable
import java.util.Observer

class EditEmpActivity : ThemedActivity(), Observer {
    /**
     * Zero unless the intent carries "data"; then it takes the "count" extra, or 1 when that extra
     * is absent.
     */
    private var count = 0
    private lateinit var binding: FormActivityBinding
    private lateinit var viewModel: EmploymentItemViewModel
    /**
     * Stays null on sites whose country is not IN, so every tooltip call checks it first.
     */
    private var tooltipWindow: PopupWindow? = null

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The view model sees the result before the superclass does.
        viewModel.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun setupForm() {
        var isReplace = false
        var value = EmploymentModel()
        // With no "data" extra the form starts from an empty EmploymentModel, count 0 and no
        // replace mode.
        if (intent?.extras != null && intent.extras!!.containsKey("data")) {
            value = Gson().fromJson(intent.extras!!.getString("data"), EmploymentModel::class.java)
            count = intent.extras!!.getInt("count", 1)
            isReplace = intent.extras!!.getBoolean("isReplace", false)
        }
        // The layout is inflated only after the extras are read, because the view model needs the
        // parsed model and count when it is built.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_emp)
        viewModel = EmploymentItemViewModel(this, value, count, binding)
        binding.setViewModel(viewModel)
        setSupportActionBar(binding.footerState.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        showBackarrow(this, supportActionBar)
        binding.footerState.toolbarTitle.text = resources.getString(R.string.employment_background)
        // In replace mode a progress indicator shows for one second, then the loaded employment is
        // validated; the check on isFinishing keeps the delayed block from touching a closing
        // screen.
        if (isReplace) {
            viewModel.progressVisibility.set(View.VISIBLE)
            Handler(Looper.getMainLooper()).postDelayed({
                if (!isFinishing) {
                    viewModel.progressVisibility.set(View.GONE)
                    val emp = viewModel.employment
                    viewModel.validate(emp, viewModel.position)
                }
            }, 1000)
        }

        // The salary tooltip is only used when the site's default country is IN
        val countryIsoCode = getSiteData(this)?.default_country_details?.iso_code
        // The nullable equals returns false for a null code, so a missing country skips the
        // tooltip setup.
        val isCountryCodeIN = countryIsoCode.equals("IN", true)
        if(isCountryCodeIN)
        {
            binding.inputFieldTwo.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Lengths 1 to 5 show the tooltip and anything else hides it, so 0 or 6 or
                    // more characters remove it; changes made while the field lacks focus are
                    // ignored.
                    val textLength = s?.length ?: 0
                    if (binding.inputFieldTwo.hasFocus()) {
                        if (textLength in 1..5) {
                            // Shows only when createTooltip ran in onCreate, so this path never
                            // builds the popup itself.
                            if (tooltipWindow != null && !tooltipWindow!!.isShowing) {
                                showTooltip()
                            }
                        } else {
                            hideTooltip()
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })

            // Any scroll in the field's view tree hides the tooltip rather than leaving it at a
            // stale screen position.
            binding.inputFieldTwo.viewTreeObserver.addOnScrollChangedListener {
                if (tooltipWindow != null && tooltipWindow!!.isShowing) {
                    hideTooltip()
                }
            }

            binding.inputFieldTwo.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    hideTooltip()
                }
            }
        }

        // The chips are built here and again after every chip click.
        renderNoticePeriodChips()

        observeViewModel(viewModel)
    }


    private fun createTooltip() {
        val binding = LayoutInflater.from(this).inflate(R.layout.layout_salary_tooltip, null)
        tooltipWindow = PopupWindow(
            binding,
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Not focusable and not touchable outside, so the popup leaves input focus and touches
        // with the salary field.
        tooltipWindow?.isFocusable = false
        tooltipWindow?.isOutsideTouchable = false
        // A background drawable is set, here transparent, so the popup shows only the inflated
        // layout.
        tooltipWindow?.setBackgroundDrawable((ColorDrawable(Color.TRANSPARENT)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val countryIsoCode = getSiteData(this)?.default_country_details?.iso_code
        val isCountryCodeIN = countryIsoCode.equals("IN", true)
        if(isCountryCodeIN)
        {
            createTooltip()
        }
        // setupForm must follow createTooltip, since the text listener only shows an existing
        // popup.
        setupForm()
        AnalyticsTrackingUtils.trackerProvider(this).trackLoginScreen("REGISTER_EDIT_EMPLOYMENT_SCREEN")
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.onDetach()
    }

    /**
     * The activity is registered as a java.util.Observer in observeViewModel; only notifications
     * from EmploymentItemViewModel are looked at.
     */
    override fun update(observable: Observable?, arg: Any?) {
        if (observable is EmploymentItemViewModel) {
            val flagNextActivity = arg is EmploymentModel
        }
    }

    private fun observeViewModel(viewModel: Observable) {
        viewModel.addObserver(this)
        // Tied to the activity lifecycle; a true value scrolls the form so the second section's
        // top is at the top of the scroll view.
        this.viewModel.servingNoticeLive.observe(this) {
            if (it) {
                binding.scrollContainer.scrollTo(0, binding.sectionTwo.top)

            }
        }
    }

    override fun onResume() {
        super.onResume()
        ScreenTracker.trackScreen("REGISTER_EDIT_EMPLOYMENT_SCREEN")
    }

    // Places the tooltip above the salary field once the field has been laid out
    private fun showTooltip() {
        // Posting waits for the field to be laid out, so getLocationOnScreen and height hold real
        // values.
        binding.inputFieldTwo.post {
            if (tooltipWindow == null) {
                createTooltip()
            }
            val location = IntArray(2)
            binding.inputFieldTwo.getLocationOnScreen(location)
            val inputFieldTwoX = location[0]
            val inputFieldTwoY = location[1]

            val tooltipHeight = 110
            // The popup's y is placed above the field by its height plus 110; a field at y 800
            // with height 120 puts it at 800 minus 120 minus 110, which is 570.
            val tooltipY = inputFieldTwoY - binding.inputFieldTwo.height - tooltipHeight

            if (tooltipWindow != null && !tooltipWindow!!.isShowing) {
                tooltipWindow?.showAtLocation(binding.inputFieldTwo, Gravity.NO_GRAVITY, inputFieldTwoX, tooltipY)
            } else {
                // When already showing, the popup only moves; the two -1 values keep its current
                // width and height.
                tooltipWindow?.update(inputFieldTwoX, tooltipY, -1, -1)
            }
        }
    }

    private fun hideTooltip() {
        if (tooltipWindow != null && tooltipWindow!!.isShowing) {
            tooltipWindow!!.dismiss()
        }
    }

    // Rebuilds the notice period chips from the view model's items
    fun renderNoticePeriodChips() {
        val items = viewModel.noticePeriodItems
        // With no items the existing chips stay as they are.
        if (items.isNullOrEmpty()) return
        if(binding.chipGroup.childCount > 0){
            // Clearing first stops a re-render from adding a second set of chips.
            binding.chipGroup.removeAllViews()
        }
        for (i in items.indices) {
            val chip = LayoutInflater.from(this).inflate(R.layout.item_notice_period, null) as Chip
            chip.text = items[i].text
            chip.isClickable = true
            chip.isCheckable = true
            Log.e("chip",items[i].text+items[i].isSelected)
            styleChip(items[i].isSelected, chip)
            // The item is kept on the chip so the click listener can find which notice period was
            // tapped.
            chip.tag = items[i]
            chip.setOnClickListener(chipClickListener)
            binding.chipGroup.addView(chip)

        }
    }

    private val chipClickListener = View.OnClickListener { v ->
        if (v is Chip && v.tag != null && v.tag is NoticePeriodChipModel) {
            val chip = v.tag as NoticePeriodChipModel
            // Selection is single choice by text: every item whose text equals the tapped one is
            // marked selected and all others cleared.
            for (chipModels in viewModel.noticePeriodItems) {
                val isSelected = chipModels.text == chip.text
                chipModels.isSelected = isSelected
            }
            // Re-rendering restyles all chips from the updated flags before the view model hears
            // of the choice.
            renderNoticePeriodChips()
            viewModel.onNoticePeriodSelected(chip)
        }
    }

    /**
     * Selected chips get the accent stroke and text and the suggested background; unselected ones
     * get a grey stroke, a white background and the dark text colour.
     */
    private fun styleChip(isSelected: Boolean, lesDeckTagChip: Chip) {
        if (isSelected) {
            lesDeckTagChip.chipStrokeColor = ColorStateList.valueOf(
                ContextCompat.getColor(
                    this,
                    R.color.colorAccent
                )
            )
            lesDeckTagChip.chipBackgroundColor = ColorStateList.valueOf(
                ContextCompat.getColor(
                    this,
                    R.color.skill_suggested_bg
                )
            )
            lesDeckTagChip.setTextColor(resolveThemeAttr(this, R.attr.colorAccent))
        } else {
            lesDeckTagChip.chipStrokeColor = ColorStateList.valueOf(
                ContextCompat.getColor(
                    this,
                    R.color.button_bg_grey
                )
            )
            lesDeckTagChip.chipBackgroundColor = ColorStateList.valueOf(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
            lesDeckTagChip.setTextColor(resolveThemeAttr(this, R.attr.textColorDark))
        }

    }

    companion object {
        /**
         * Launches the screen for a result; the model goes over as JSON under "data", and the
         * "data", "count" and "isReplace" keys must match what setupForm reads.
         */
        fun start(context: ThemedActivity, user: EmploymentModel, count: Int, isReplace: Boolean, requestCode: Int) {
            val i = Intent(context, EditEmpActivity::class.java)
            i.putExtra("data", Gson().toJson(user))
            i.putExtra("count", count)
            i.putExtra("isReplace", isReplace)
            context.startActivityForResult(i, requestCode)
        }
    }
}
