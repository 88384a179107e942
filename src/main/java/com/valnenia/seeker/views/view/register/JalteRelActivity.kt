/*
 * Lets the user pick a work-experience status (fresher, student, or a number of years and months)
 * and hands it back to the caller through setResult. onCreate registers on the default EventBus
 * and calls readIntentExtras, which restores the previous choice, builds the binding, view model
 * and two number lists, then subscribes to the view model as an Observer. Year and month row
 * events come in through onAdapterClick, and option and Done taps come in through update(). Both
 * paths write the shared fields isFresher, isStudent, years and months, and ON_DONE_CLICK packs
 * those fields into the result intent.
 */
package com.valnenia.seeker.views.view.register

import activitybase.ThemedActivity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ExperienceBaseBinding
import app.jalterel.JalteRelViewModel
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.collapse
import com.valnenia.seeker.views.utils.expand
import com.valnenia.seeker.views.utils.parseIntSafe
import com.valnenia.seeker.views.utils.setBackArrowIcon
import com.valnenia.seeker.views.utils.showToastResource
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Observable
import java.util.Observer
import selection.NumberSelectionAdapter
import app.config2.SessionStore

class JalteRelActivity : ThemedActivity(), Observer {
    /**
     * The same values are used as EventBus payloads for onAdapterClick and as the arg that the
     * view model passes to update().
     */
    enum class  AdapterEvent {
        ON_FRESHER_CLICK,
        ON_DONE_CLICK,
        ON_YEAR_CLICK,
        ON_MONTH_CLICK, ON_EXP_CLICK, ON_STUDENT_CLICK
    }
    /**
     * Assigned in readIntentExtras, so any access before onCreate has run throws.
     */
    lateinit var mBinding : ExperienceBaseBinding
    private lateinit var viewModel: JalteRelViewModel
    /**
     * Null means nothing has been chosen yet, and ON_DONE_CLICK refuses to finish while it is
     * null.
     */
    private var isFresher:Boolean? = null
    private var isStudent:Boolean? = null
    /**
     * Holds the selected list item as text, and empty means no selection; parseIntSafe turns it
     * into a number wherever a value is compared or returned.
     */
    private var years="";
    private var months="";
    /**
     * When this is "professionalDetails", option taps leave the years/months section as it is, and
     * both the exp and fresher icons start unticked.
     */
    private var flow="";
    private lateinit var yearsAdapter: NumberSelectionAdapter
    private lateinit var monthsAdapter: NumberSelectionAdapter
    /**
     * Besides reading extras, this builds the whole screen. A missing isFresher stays null, while
     * a missing isStudent becomes false. start() sets neither flow nor isStudent, so a launch
     * through it gets flow "" and isStudent false.
     */
    private fun readIntentExtras() {
        if(intent?.extras!=null) {
            val bundle = intent?.extras
            isFresher = if (bundle!!.containsKey("isFresher")) {
                bundle.getBoolean("isFresher")
            }else {
                null;
            };
            years = if (bundle.containsKey("years")) {
                bundle.getString("years","")
            }else {
                ""
            };
            months = if (bundle.containsKey("months")) {
                bundle.getString("months","")
            }else {
                ""
            };
            flow = if (bundle.containsKey("flow")) {
                bundle.getString("flow","")
            }else {
                ""
            };
            isStudent = if (bundle.containsKey("isStudent")) {
                bundle.getBoolean("isStudent")
            }else {
                false;
            };
        }
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_exp_selection)
        viewModel = JalteRelViewModel(this);
        mBinding.setViewModel(viewModel)
        AnalyticsTrackingUtils.TrackerProvider.forActivity(this).trackLoginScreen("WORK_EXPERIENCE_SCREEN")
        // The section starts collapsed; only ON_EXP_CLICK or the onExpClick replay below can open
        // it again.
        collapse(mBinding.yearsMonthsLayout)

        if(flow.equals("professionalDetails")) {
            viewModel.expIcon.set(R.drawable.ic_untick_new)
            viewModel.fresherIcon.set(R.drawable.ic_untick_new)
        }

        setSupportActionBar(mBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setBackArrowIcon(this, supportActionBar);
        mBinding.professionalDetailsText.text = resources.getString(R.string.professional_details)
        // Restores the ticks from the incoming choice. True ticks expIcon. False ticks fresherIcon
        // only when years is non-empty, so isFresher=false with years "" leaves both unticked.
        if(isFresher!=null) {
            if (isFresher == true) {
                viewModel.expIcon.set(R.drawable.ic_tick_new)
                viewModel.fresherIcon.set(R.drawable.ic_untick_new)
            } else {
                viewModel.expIcon.set(R.drawable.ic_untick_new)
                if(years.isNotEmpty()) {
                    viewModel.fresherIcon.set(R.drawable.ic_tick_new)
                }else{
                    viewModel.fresherIcon.set(R.drawable.ic_untick_new)
                }
            }
        }

        // Both adapters must exist before the observer is registered, because update() and
        // onAdapterClick call into them.
        setupMonthsAdapter()
        setupYearsAdapter();

        registerObserver(viewModel)

        // Replays an experience tap through the view model when a previous value came in, for
        // example years "3" with months "".
        if(years.isNotEmpty() || months.isNotEmpty()) {
            viewModel.onExpClick(null)
        }
    }

    private fun setupMonthsAdapter() {
        val list: List<Int> = viewModel.monthOptions;
        monthsAdapter = NumberSelectionAdapter(this, list,9,months)
        mBinding.rvMonths.layoutManager = LinearLayoutManager(this)
        // The list scrolls together with its parent instead of scrolling on its own.
        mBinding.rvMonths.isNestedScrollingEnabled = false
        mBinding.rvMonths.adapter = monthsAdapter
    }

    private fun setupYearsAdapter() {
        val list: List<Int> = viewModel.getYearOptions();
        yearsAdapter = NumberSelectionAdapter(this, list,8,years)
        mBinding.rvYears.layoutManager = LinearLayoutManager(this)
        mBinding.rvYears.isNestedScrollingEnabled = false
        mBinding.rvYears.adapter = yearsAdapter
    }

    private fun registerObserver(observable: Observable) {
        observable.addObserver(this)
    }

    /**
     * Registration here is undone in onDestroy. It must happen before any adapter event can be
     * posted.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        readIntentExtras();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdapterClick(event: AdapterEvent) {
        when(event) {
            JalteRelActivity.AdapterEvent.ON_MONTH_CLICK -> {
                // With years at 50, any month other than position 0 is rejected. Tapping month row
                // 2 resets the selection to 0, shows a toast, and returns with months unchanged.
                if (years.parseIntSafe() == 50 ) {
                    if(monthsAdapter.getSelectedPosition()>0) {
                        monthsAdapter.setSelectedPosition(0)
                        monthsAdapter.setSelectedData("0")
                        monthsAdapter.notifyDataSetChanged()
                        showToastResource(this,R.string.error_max_work_exp, false, SessionStore.AlertStatus.FAIL);
                        return
                    }
                }
                isFresher = false;
                viewModel.expIcon.set(R.drawable.ic_untick_new)
                // A negative position means nothing is selected, and in that case the last months
                // value is kept.
                if (monthsAdapter.getSelectedPosition() >= 0) {
                    months = monthsAdapter.getItems()[monthsAdapter.getSelectedPosition()]
                }

            }

            // Picking a year also clears the fresher state. If the year becomes 50 while months is
            // above 0, months is forced back to "0": years "50" with months "6" becomes months
            // "0".
            JalteRelActivity.AdapterEvent.ON_YEAR_CLICK -> {
                isFresher = false;
                viewModel.expIcon.set(R.drawable.ic_untick_new)
                if (yearsAdapter.getSelectedPosition() >= 0) {
                    years = yearsAdapter.getItems()[yearsAdapter.getSelectedPosition()]
                }
                if (years.parseIntSafe() == 50 &&
                    months.parseIntSafe() > 0) {
                    monthsAdapter.setSelectedPosition(0)
                    monthsAdapter.setSelectedData("0")
                    monthsAdapter.notifyDataSetChanged()
                    months = "0"
                }

            }
            else -> {}

        }
    }
    /**
     * Releases the view model and unregisters from EventBus, pairing with onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.release()
        EventBus.getDefault().unregister(this);
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        ScreenTracker.trackScreen("WORK_EXPERIENCE_SCREEN");

    }

    companion object {
        /**
         * Null arguments are left out of the intent, so readIntentExtras sees isFresher as null
         * and years/months as "". Years and months travel as strings here but come back as ints
         * from ON_DONE_CLICK. The caller receives the result under request code 10001.
         */
        fun start(context: ThemedActivity, isFresher:Boolean?,years:Int?,months:Int?) {
            val intent = Intent(context, JalteRelActivity::class.java)
            if(isFresher!=null) {
                intent.putExtra("isFresher", isFresher)
            }
            if(years!=null) {
                intent.putExtra("years", years.toString())
            }
            if(months!=null) {
                intent.putExtra("months", months.toString())
            }
            context.startActivityForResult(intent, 10001)
        }

    }

    /**
     * Only notifications from JalteRelViewModel are handled, and arg values with no branch are
     * ignored.
     */
    override fun update(observable: Observable?, arg:Any?) {
        when (observable) {
            is JalteRelViewModel -> {
                when (arg) {
                    // Clears both lists and both strings, then sets the result immediately. A back
                    // press after this therefore still returns isFresher true and isStudent false,
                    // without years or months.
                    JalteRelActivity.AdapterEvent.ON_FRESHER_CLICK -> {
                        monthsAdapter.clearSelection()
                        yearsAdapter.clearSelection()
                        years = ""
                        months = ""
                        isFresher = true;
                        isStudent = false
                        val intent = Intent()
                        intent.putExtra("isFresher", true);
                        intent.putExtra("isStudent",false);
                        this.setResult(RESULT_OK, intent);
                        viewModel.expIcon.set(R.drawable.ic_tick_new)
                        viewModel.fresherIcon.set(R.drawable.ic_untick_new)
                        viewModel.studentIcon.set(R.drawable.ic_untick_new)

                        if(!flow.equals("professionalDetails")) {
                            if (mBinding.yearsMonthsLayout.visibility == View.VISIBLE) {
                                viewModel.collapseView(mBinding.yearsMonthsLayout)
                            }
                        }
                    }

                    JalteRelActivity.AdapterEvent.ON_DONE_CLICK -> {
                        val intent = Intent()
                        // Any option tap or list click sets isFresher to a non-null value, so this
                        // toast appears only when nothing has been chosen.
                        if(isFresher==null) {
                            showToastResource(this,R.string.please_select_work_exp, false, SessionStore.AlertStatus.FAIL);
                            return
                        }
                        intent.putExtra("isFresher", isFresher!!);
                        intent.putExtra("isStudent",isStudent)
                        // Years and months are added only when they were chosen, as numbers. For
                        // example, years "7" becomes 7, and an empty months is left out.
                        if(years.isNotEmpty()) {
                            intent.putExtra("years", years.parseIntSafe());
                        }
                        if(months.isNotEmpty()) {
                            intent.putExtra("months", months.parseIntSafe());
                        }
                        this.setResult(RESULT_OK, intent);
                        finish()
                    }


                    // Marks the user as experienced and opens the years/months section if it is
                    // hidden. Existing list selections are kept.
                    JalteRelActivity.AdapterEvent.ON_EXP_CLICK -> {
                        viewModel.expIcon.set(R.drawable.ic_untick_new)
                        viewModel.fresherIcon.set(R.drawable.ic_tick_new)
                        viewModel.studentIcon.set(R.drawable.ic_untick_new)
                        isStudent = false
                        isFresher = false
                        if(!flow.equals("professionalDetails")) {
                            if (mBinding.yearsMonthsLayout.visibility == View.GONE) {
                                expand(mBinding.yearsMonthsLayout)
                            }
                        }
                    }


                    // A student counts as a fresher, so both flags are set to true. Unlike
                    // ON_FRESHER_CLICK, this leaves years, months and the list selections
                    // unchanged and sets no result until Done is tapped.
                    JalteRelActivity.AdapterEvent.ON_STUDENT_CLICK -> {
                        viewModel.expIcon.set(R.drawable.ic_untick_new)
                        viewModel.fresherIcon.set(R.drawable.ic_untick_new)
                        viewModel.studentIcon.set(R.drawable.ic_tick_new)
                        isStudent = true
                        isFresher = true
                        if(!flow.equals("professionalDetails")) {
                            if (mBinding.yearsMonthsLayout.visibility == View.VISIBLE) {
                                viewModel.collapseView(mBinding.yearsMonthsLayout)
                            }
                        }
                    }


                }
            }

        }
    }

}
