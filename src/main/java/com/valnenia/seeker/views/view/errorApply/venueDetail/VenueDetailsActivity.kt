/*
 * Lets the user pick a walk-in venue, date and time through three chained spinners, then returns
 * that choice to the calling screen. The job-apply payload arrives as JSON in the "data" extra and
 * is handed to VenueDetailsViewModel. The activity registers itself as a java.util.Observer on
 * that model, and the model sends UiEvent values back. Choosing an address rebuilds the date
 * spinner, choosing a date rebuilds the time spinner, and DONE_CLICK packs the selection into a
 * result Intent and finishes. All three spinners read the nested map from getSchedulesByVenue,
 * keyed first by venue name and then by date.
 */
package com.valnenia.seeker.views.view.errorApply.venueDetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.databinding.SpinnerFormBinding
import app.spinner.VenueAddressSpinnerAdapter
import app.spinner.VenueDateSpinnerAdapter
import app.spinner.VenueTimeSpinnerAdapter
import activitybase.ThemedActivity
import com.google.gson.Gson
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.errorApply.PayloadJobApply
import com.valnenia.seeker.views.model.errorApply.WalkInSchedules
import com.valnenia.seeker.views.model.errorApply.WalkInVenueModel
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.setBackArrowIcon
import venuedetail.VenueDetailsViewModel
import java.util.Observable
import java.util.Observer

class VenueDetailsActivity : ThemedActivity(), Observer {

    private lateinit var mBinding: SpinnerFormBinding
    private lateinit var viewModel: VenueDetailsViewModel
    private lateinit var payload: PayloadJobApply

    companion object {

        /**
         * The payload travels as JSON under "data". The activity starts only when context is an
         * AppCompatActivity, because startActivityForResult needs an Activity; for any other
         * context the call does nothing.
         */
        fun start(context: Context, payload: PayloadJobApply) {
            val intent = Intent(context, VenueDetailsActivity::class.java)
            intent.putExtra("data", Gson().toJson(payload))
            if (context is AppCompatActivity) {
                // The caller receives the chosen venue in onActivityResult
                context.startActivityForResult(intent, 10015)
            }
        }
    }

    /**
     * The order is required here. The payload must be parsed before the view model is built from
     * it, and the binding must exist before the toolbar and spinners are set up.
     */
    private fun initViews() {
        if (intent != null && intent.extras != null && intent.extras!!.containsKey("data")) {
            payload = Gson().fromJson(intent.extras!!.getString("data"), PayloadJobApply::class.java)
        }
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_venue_details)
        setSupportActionBar(mBinding.loaderBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setBackArrowIcon(this, supportActionBar)
        mBinding.loaderBinding.toolbarTitle.text = getString(R.string.venue_details)
        viewModel = VenueDetailsViewModel(this, payload)
        mBinding.setViewModel(viewModel)
        observeViewModel(viewModel)
        setupVenueSpinner()
    }

    private fun setupVenueSpinner() {
        // The adapter gets the whole nested map and its key list, so each spinner position matches
        // the venue key at the same index.
        val mapOfVenue = viewModel.getSchedulesByVenue()
        val list = viewModel.getSchedulesByVenue().keys.toList()
        val adapter = VenueAddressSpinnerAdapter(this, mapOfVenue, list)
        mBinding.firstSpinner.adapter = adapter
    }

    /**
     * The dates are the inner keys stored for venueName. For example, a venue with dates d1 and d2
     * yields two entries. An unknown venue or an empty map gives an empty adapter, which clears
     * any dates left from a previously chosen venue.
     */
    private fun setupDateSpinner(venueName: String) {
        var list: List<String>? = null
        if (viewModel.getSchedulesByVenue()[venueName] != null) {
            list = viewModel.getSchedulesByVenue()[venueName]!!.keys.toList()
        }

        val adapter = if (!list.isNullOrEmpty()) VenueDateSpinnerAdapter(this, list) else VenueDateSpinnerAdapter(this, ArrayList())
        mBinding.secondSpinner.adapter = adapter
    }

    /**
     * Looks up the venue first, then the date. If either is missing or the slot list is empty, the
     * time spinner is reset to an empty adapter.
     */
    private fun setupTimeSpinner(venueName: String, date: String) {
        var listOfTime: List<WalkInSchedules>? = null
        if (viewModel.getSchedulesByVenue()[venueName] != null)
            listOfTime = viewModel.getSchedulesByVenue()[venueName]!![date]
        val adapter = if (!listOfTime.isNullOrEmpty()) VenueTimeSpinnerAdapter(this, listOfTime) else VenueTimeSpinnerAdapter(this, ArrayList())
        mBinding.thirdSpinner.adapter = adapter
    }



    /**
     * Only this activity is attached, and notifications reach it through update().
     */
    private fun observeViewModel(observable: Observable) {
        observable.addObserver(this)
    }

    /**
     * These are the values the view model passes as the notification argument.
     */
    enum class UiEvent {
        ON_VENUE_ADDRESS_SELECTED,
        ON_VENUE_DATE_SELECTED,
        DONE_CLICK,
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        ScreenTracker.trackScreen("WALK_IN_VENUE_SCREEN")
        AnalyticsTrackingUtils.tracker(this).trackScreen("WALK_IN_VENUE_SCREEN")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Notifications from any other observable, or with a non-UiEvent argument, are ignored.
     */
    override fun update(o: Observable?, arg: Any?) {
        if (o is VenueDetailsViewModel && arg != null && arg is UiEvent) {
            when (arg) {
                UiEvent.ON_VENUE_ADDRESS_SELECTED -> {
                    setupDateSpinner(viewModel.venueName)
                }
                UiEvent.ON_VENUE_DATE_SELECTED -> {
                    setupTimeSpinner(viewModel.venueName, viewModel.selectedDate)
                }
                // The result carries the chosen venue as JSON under "result", the original payload
                // under "data", the jobId (or -1 when the payload has no result or no job) and a
                // fixed type string.
                UiEvent.DONE_CLICK -> {
                    val walkInVenueModel = WalkInVenueModel()
                    walkInVenueModel.venue = viewModel.venueName
                    walkInVenueModel.venueAddress = viewModel.venueAddress
                    walkInVenueModel.walkinDate = viewModel.selectedDate
                    walkInVenueModel.timeSlot = viewModel.selectedTime
                    var intent = Intent()
                    intent.putExtra("result", Gson().toJson(walkInVenueModel))
                    intent.putExtra("data", Gson().toJson(payload))
                    val jobId = if (payload.result != null && payload.result!!.job != null) payload.result!!.job!!.jobId!! else -1L
                    intent.putExtra("jobId", jobId)
                    intent.putExtra("type", "apply_walkin_pro_type")
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

}
