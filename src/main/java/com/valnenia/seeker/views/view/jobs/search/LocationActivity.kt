/*
 * Lets the user search for and pick locations, showing suggestions in a vertical list and chosen
 * items in a horizontal strip, and can fill in the current location once permission is granted.
 * The activity builds a LocationSearchViewModel, hands it to both adapters and the layout binding,
 * then registers itself as an Observer of it. The view model then signals list changes through
 * string messages to update(), which refreshes only the affected rows. Location permission comes
 * from requestLocationPermission() through the permission launcher. A refused permission is sent
 * to analytics and shown as a toast.
 */
package com.valnenia.seeker.views.view.jobs.search

import android.Manifest
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.activity.result.contract.ActivityResultContracts
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.trackevent.ErrorMessagesModel
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.search.AutoSuggestItem
import com.valnenia.seeker.views.model.search.GetLocationsRes
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.setBackArrowIcon
import com.valnenia.seeker.views.utils.showToastResource
import app.advancedsearch.LocationSearchViewModel
import search.adapters.AutoSuggestAdapter
import app.permission.PermissionChecker
import activitybase.ThemedActivity
import app.config2.SessionStore
import selection.SelectionAdapter
import app.databinding.ToolbarActivityBinding
import java.util.Observable
import java.util.Observer

class LocationActivity : ThemedActivity(), Observer {

    companion object

    private val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * Registered as a property initializer so it exists before the activity starts, which
     * registerForActivityResult requires; the callback reads viewModel, which onCreate has set by
     * the time any result arrives.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val isCoarseGranted =
                permissions[Manifest.permission.ACCESS_COARSE_LOCATION] ?: false
            val isFineGranted =
                permissions[Manifest.permission.ACCESS_FINE_LOCATION] ?: false
            // Both coarse and fine access must be granted; a partial grant such as coarse only
            // takes the failure path.
            if (isCoarseGranted && isFineGranted) {
                viewModel.fetchCurrentLocation()
            } else {
                // Do the error tracking here.
                val eventDataModel = EventDataModel()
                val errorMessagesModel = ErrorMessagesModel()
                errorMessagesModel.field = getString(R.string.current_location)
                errorMessagesModel.message = getString(R.string.permission_denied_toast)
                // If validationErrorMessages is null the safe call skips the add, and the event is
                // sent without an error entry.
                eventDataModel.validationErrorMessages?.add(errorMessagesModel)

                AnalyticsTrackingUtils.getInstance(this@LocationActivity)
                    .sendEventTrack(
                        this@LocationActivity, "CURRENT_LOCATION",
                        eventDataModel, "SEARCH_LOCATION_SCREEN",
                        ScreenTracker.getPreviousScreenName()
                    )

                // Emptied after sending so the model carries no leftover entries.
                eventDataModel.validationErrorMessages?.clear()
                showToastResource(
                    this@LocationActivity, R.string.permission_denied_toast,
                    true, SessionStore.AlertStatus.FAIL
                )
            }
        }

    private lateinit var binding: ToolbarActivityBinding
    private lateinit var viewModel: LocationSearchViewModel
    private lateinit var suggestionsAdapter: AutoSuggestAdapter
    private lateinit var selectedAdapter: SelectionAdapter

    private fun addViewModelObserver(observable: Observable) {
        observable.addObserver(this)
    }

    /**
     * Reacts only to notifications from the location view model; a CharSequence argument names
     * which adapters to refresh, and any other message is ignored.
     */
    override fun update(observable: Observable?, arg: Any?) {
        if (observable is LocationSearchViewModel) {
            if (arg is GetLocationsRes) {
                // Location results need no handling here.
            } else if (arg is CharSequence) {
                when {
                    arg == "refreshAdaptersRemove" -> {
                        // Runs after the item is already gone from selectedItems, so selectedIndex
                        // is its old position in the strip.
                        selectedAdapter.notifyItemRemoved(viewModel.selectedIndex)
                        val list = suggestionsAdapter.getItems()
                        // Redraws the suggestion row of the removed item so it no longer shows as
                        // selected.
                        val index = list.indexOf(viewModel.lastRemovedItem)
                        suggestionsAdapter.notifyItemChanged(index)
                    }
                    arg == "refreshAdaptersAdd" -> {
                        // Assumes the new item was appended; with three selected items this
                        // refreshes position 2, and last() below needs the list to be non-empty.
                        selectedAdapter.notifyItemChanged(viewModel.selectedItems.size - 1)
                        val list = suggestionsAdapter.getItems()
                        val index = list.indexOf(
                            viewModel.selectedItems.last()
                        )
                        suggestionsAdapter.notifyItemChanged(index)
                        // Scrolls the horizontal strip so the newest selection, at index size - 1,
                        // is in view.
                        binding.secondaryList.smoothScrollToPosition(viewModel.selectedItems.size - 1)
                    }
                    arg == "refreshSelected" -> {
                        selectedAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    private fun setupBinding() {
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_location
        )
        // The view model must exist before both lists are set up, because each adapter is built
        // with it.
        viewModel = LocationSearchViewModel(this)
        binding.setViewModel(viewModel)
        AnalyticsTrackingUtils.getInstance(this).trackLoginScreen("SEARCH_LOCATION_SCREEN")
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setBackArrowIcon(this, supportActionBar)

        binding.searchField.setOnEditorActionListener { v, actionId, event ->
            viewModel.onEditorAction(v, actionId, event)
        }
        setupSuggestionsList()
        setupSelectedList()
        // Registered last, so notifications can only arrive once both adapters are assigned.
        addViewModelObserver(viewModel)
    }

    private fun setupSuggestionsList() {
        // Suggestions start empty and are filled as the user searches.
        val list = ArrayList<AutoSuggestItem>()
        suggestionsAdapter = AutoSuggestAdapter(
            this, list,
            viewModel, "location"
        )
        binding.primaryList.setLayoutManager(LinearLayoutManager(this))
        binding.primaryList.setNestedScrollingEnabled(false)
        binding.primaryList.setAdapter(suggestionsAdapter)
    }

    private fun setupSelectedList() {
        // The adapter receives the view model's own selectedItems list, so changes the view model
        // makes to it appear after the notify calls in update().
        val list = viewModel.selectedItems
        selectedAdapter = SelectionAdapter(this, list, viewModel)
        binding.secondaryList.setLayoutManager(
            LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL, false
            )
        )
        binding.secondaryList.setNestedScrollingEnabled(false)
        binding.secondaryList.setAdapter(selectedAdapter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBinding()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the view model release its resources when the screen is destroyed.
        viewModel.onCleared()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        ScreenTracker.trackScreen("SEARCH_LOCATION_SCREEN")
        // Fetches the location again on return, for example after the view model has sent the user
        // to location settings.
        if (viewModel.locationSettingsRequested) {
            viewModel.fetchCurrentLocation()
        }
    }

    fun requestLocationPermission() {
        val permissionChecker = PermissionChecker(applicationContext)
        // Asks only when coarse or fine access is still denied; otherwise fetches the location
        // right away.
        if (permissionChecker.anyPermissionDenied(locationPermissions)) {
            permissionLauncher.launch(locationPermissions)
        } else {
            viewModel.fetchCurrentLocation()
        }
    }
}
