/*
 * Shows the notice period form. setupScreen reads the job search and notice details from the
 * launch Intent, builds a NoticePeriodViewModel from them, binds it to the layout and sets up the
 * toolbar with an empty title. Activity results go to the view model before the base class sees
 * them. Leaving through back or the toolbar up button posts a refresh event and resets shared
 * state.
 */
package com.valnenia.seeker.views.view.home.profile

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import activitybase.ThemedActivity
import app.databinding.InputFormBinding
import app.profile2.NoticePeriodViewModel
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.home.events.RefreshEvent
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.setBackArrowIcon
import com.valnenia.seeker.views.view.home.HomeActivity
import java.util.Observable
import java.util.Observer
import org.greenrobot.eventbus.EventBus

class UpdateNoticePeriodActivity : ThemedActivity(), Observer {
    private lateinit var binding: InputFormBinding
    lateinit var viewModel: NoticePeriodViewModel

    companion object {

    }

    private fun setupScreen() {

        var jobSearchStatusId: String? = null
        var jobSearchStatus: String? = null
        var isServingNotice: Boolean? = null
        var day: Int? = null
        var isNoticeVis = false
        var lastWorkingDate: String? = null
        var showNoticePeriodPopUp: String? = null

        // Without extras, every value stays null or false. With extras, Bundle.getBoolean and
        // getInt return false and 0 for absent keys, so isServingNotice and day are never null in
        // that case.
        if (intent?.extras != null) {
            jobSearchStatusId = intent?.extras!!.getString("jobSearchStatusID")
            jobSearchStatus = intent?.extras!!.getString("jobSearchStatusText")
            isServingNotice = intent?.extras!!.getBoolean("isServingNotice")
            day = intent?.extras!!.getInt("day")
            isNoticeVis = intent?.extras!!.getBoolean("isNoticeVis")
            lastWorkingDate = intent?.extras!!.getString("lastWorkingDay")
            showNoticePeriodPopUp = intent?.extras!!.getString("from")
        }

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_update_notice_period
        )
        viewModel = NoticePeriodViewModel(
            this,
            jobSearchStatusId,
            jobSearchStatus,
            isServingNotice,
            day,
            lastWorkingDate,
            showNoticePeriodPopUp,
            isNoticeVis
        )
        binding.setViewModel(viewModel)

        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setBackArrowIcon(this, supportActionBar)
        binding.toolbar.toolbarTitle.text = ""
        observeViewModel(viewModel)
    }

    private fun observeViewModel(observable: Observable) {
        observable.addObserver(this)
    }

    /**
     * The activity registers as an observer in setupScreen, but every notification it receives is
     * ignored.
     */
    override fun update(o: Observable?, arg: Any?) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        viewModel.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // While isCovidUpdated is true, the activity stays open. The steps below still run on
        // every back press: RefreshEvent(201) is posted, the is_covid_on_off preference is set to
        // false and HomeActivity.setBusy(true) is called.
        if (viewModel.isCovidUpdated) {
            // back navigation is suppressed here
        } else {
            super.onBackPressed()
        }
        EventBus.getDefault().post(RefreshEvent(201))
        MonsterPreferences.getInstance(this).putBoolean("is_covid_on_off", false)
        HomeActivity.setBusy(true)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupScreen()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up button goes through onBackPressed, so it gets the same isCovidUpdated
            // check and the same refresh and reset steps.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

}
