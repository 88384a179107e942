/*
 * Shows a screen where the user picks work experience as a month count and a year count from two
 * selection lists, then returns the choice to the caller. Initial values come from the launching
 * intent and preselect entries in both lists. List clicks arrive as EventBus AdapterEvent messages
 * and update the shared years, months and fresherFlag state, with the two lists kept consistent
 * with each other. The Done press arrives through the Observer callback from ExperienceViewModel.
 * It packs that state into a RESULT_OK intent and finishes the screen.
 */
package com.valnenia.seeker.views.view.common.userEngagement

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.BaseToolbarBinding
import app.dashboard.cards.ExperienceViewModel
import activitybase.ThemedActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.utils.parseIntSafe
import com.valnenia.seeker.views.utils.setBackArrowIcon
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.view.register.JalteRelActivity.AdapterEvent
import app.config2.SessionStore
import org.greenrobot.eventbus.ThreadMode
import selection.NumberSelectionAdapter
import java.util.Observable
import java.util.Observer

class UpdateJalteRelActivity : ThemedActivity(), Observer {

    companion object {}

    lateinit var mBinding: BaseToolbarBinding
    private lateinit var yearsAdapter: NumberSelectionAdapter
    private lateinit var monthsAdapter: NumberSelectionAdapter
    private lateinit var viewModel: ExperienceViewModel
    /**
     * Selected year and month labels as shown in the lists; empty means nothing chosen or passed
     * in.
     */
    private var years = ""
    private var months = ""
    /**
     * Null means the caller gave no "isFresher" extra; this differs from false, because any
     * non-null value lets Done succeed even with no years or months.
     */
    private var fresherFlag: Boolean? = null

    private fun initData() {
        intent?.let {
            if (it.extras != null) {
                fresherFlag = if (it.extras!!.containsKey("isFresher")) it.extras!!.getBoolean(
                    "isFresher"
                )
                else null
                years = if (it.extras!!.containsKey("years")) it.extras!!.getString(
                    "years",
                    ""
                ) else ""
                // Unlike years, months keeps its initial empty value when the extra is absent.
                if (it.extras!!.containsKey("months"))
                    months = it.extras!!.getString("months", "")
            }
        }

        // The binding and view model must exist before the lists are set up, because both setup
        // methods read mBinding and viewModel.
        mBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_update_exp_selection
        )
        viewModel = ExperienceViewModel(this)
        mBinding.setModel(viewModel)
        setSupportActionBar(mBinding.toolbar)

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
        }
        setBackArrowIcon(this, supportActionBar)

        mBinding.subtitleText.text = resources.getString(R.string.update_work_experience)

        setupMonthsList()
        setupYearsList()
        observeViewModel(viewModel)

    }


    private fun setupMonthsList() {

        monthsAdapter = NumberSelectionAdapter(
            this,
            viewModel.getMonthOptions(),
            9,
            months,
            true
        )
        mBinding.primaryList.layoutManager = LinearLayoutManager(this)
        mBinding.primaryList.isNestedScrollingEnabled = false
        mBinding.primaryList.adapter = monthsAdapter
    }


    private fun setupYearsList() {

        yearsAdapter = NumberSelectionAdapter(
            this,
            viewModel.getYearOptions(),
            8,
            if (fresherFlag == true) "Fresher" else years,
            true
        )
        mBinding.secondaryList.layoutManager = LinearLayoutManager(this)
        mBinding.secondaryList.isNestedScrollingEnabled = false
        mBinding.secondaryList.adapter = yearsAdapter
    }


    private fun observeViewModel(observable: Observable) {
        observable.addObserver(this)
    }


    /**
     * MAIN delivery keeps adapter changes and toasts on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdapterClick(event: AdapterEvent) {
        when (event) {

            AdapterEvent.ON_MONTH_CLICK -> {
                // At 50 years no extra months may be chosen
                if (years.parseIntSafe() == 50) {
                    // Example: years is "50" and the user taps month entry 3; months is reset to
                    // entry 0 with data "0", a toast is shown, and the method returns before
                    // months is updated.
                    if (monthsAdapter.getSelectedPosition() > 0) {
                        monthsAdapter.setSelectedPosition(0)
                        monthsAdapter.setSelectedData("0")
                        monthsAdapter.notifyDataSetChanged()
                        showToastResource(this, R.string.error_max_work_exp, false, SessionStore.AlertStatus.FAIL)
                        return
                    }
                }
                // Any month pick means the user is not a fresher.
                fresherFlag = false
                if (monthsAdapter.getSelectedPosition() >= 0) {
                    // When the year list sits on its first entry, that entry is reselected with
                    // data "0" and redrawn.
                    if (yearsAdapter.getSelectedPosition() == 0) {
                        yearsAdapter.setSelectedPosition(0)
                        yearsAdapter.setSelectedData("0")
                        yearsAdapter.notifyDataSetChanged()
                    }
                }
                // This index needs a valid selected position; a negative one would throw here.
                months = monthsAdapter.getItems()[monthsAdapter.getSelectedPosition()]
            }

            AdapterEvent.ON_YEAR_CLICK -> {
                fresherFlag = false
                if (yearsAdapter.getSelectedPosition() >= 0) {
                    // Picking the first year entry resets months to their first entry as well.
                    if (yearsAdapter.getSelectedPosition() == 0) {
                        monthsAdapter.setSelectedPosition(0)
                        monthsAdapter.setSelectedData("0")
                        monthsAdapter.notifyDataSetChanged()
                    }
                }

                years = yearsAdapter.getItems()[yearsAdapter.getSelectedPosition()]
                // Example: months is "6" and the user then picks year "50"; the month list and
                // months both drop to "0", so the total stays at 50 years.
                if (years.parseIntSafe() == 50 && months.parseIntSafe() > 0) {
                    monthsAdapter.setSelectedPosition(0)
                    monthsAdapter.setSelectedData("0")
                    monthsAdapter.notifyDataSetChanged()
                    months = "0"
                }
            }

            else -> {

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering before initData means adapter events from the new lists find a subscriber.
        EventBus.getDefault().register(this)
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model is disposed before the EventBus registration is removed.
        viewModel.dispose()
        EventBus.getDefault().unregister(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun update(o: Observable?, arg: Any?) {
        // Only ON_DONE_CLICK from ExperienceViewModel has an effect; all other notifications are
        // ignored.
        if (o is ExperienceViewModel && arg is AdapterEvent) {
            when (arg) {
                AdapterEvent.ON_DONE_CLICK -> {
                    val returnIntent = Intent()
                    // At least one value must be present; otherwise a toast asks for a selection
                    // and the screen stays open.
                    if (years.isNotEmpty()
                        || months.isNotEmpty()
                        || fresherFlag != null
                    ) {
                        // A fresher result clears years and months and sends only "isFresher".
                        if (fresherFlag == true) {
                            years = ""
                            months = ""
                            fresherFlag = true
                            returnIntent.putExtra("isFresher", true)
                        } else {
                            if (years.isNotEmpty()) {
                                // Choosing the "Fresher" year entry counts as a fresher result
                                // too.
                                if (years == "Fresher") {
                                    years = ""
                                    months = ""
                                    fresherFlag = true
                                    returnIntent.putExtra("isFresher", true)
                                } else {
                                    // Non-digit characters are stripped before parsing, so a label
                                    // such as "12 years" becomes 12.
                                    returnIntent.putExtra(
                                        "years",
                                        years.replace(Regex("[^0-9]"), "").parseIntSafe()
                                    )
                                }
                            }
                            if (months.isNotEmpty()) returnIntent.putExtra(
                                "months",
                                months.replace(Regex("[^0-9]"), "").parseIntSafe()
                            )
                        }

                        // The caller receives RESULT_OK with whichever extras were added above.
                        setResult(Activity.RESULT_OK, returnIntent)
                        finish()
                    } else {
                        showToastResource(this, R.string.please_select_work_exp, false, SessionStore.AlertStatus.FAIL)
                    }
                }
                else -> {

                }
            }
        }
    }
}
