/*
 * Hosts the advanced job search form. It binds a view model built over a model of ten
 * ObservableFields, each starting as an empty string, and prefills skills and locations from the
 * launching intent's extras. Successful activity results are forwarded to the view model. While
 * the activity exists it listens on EventBus and closes itself when a START_SEARCH event arrives.
 * The Launcher opens it and can bring an existing instance to the front.
 */
package com.valnenia.seeker.views.view.jobs.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.TrackerProvider
import com.valnenia.seeker.views.utils.hideKeyboard
import com.valnenia.seeker.views.utils.setBackArrowIcon
import com.valnenia.seeker.views.view.jobs.joblisting.JobListingActivity
import app.advancedsearch.AdvancedSearchViewModel
import app.search.advanced.AdvancedSearchModel
import org.greenrobot.eventbus.ThreadMode
import activitybase.ThemedActivity
import app.databinding.CardFormBinding2
import java.util.Observable
import java.util.Observer

class AdvancedSearchActivity : ThemedActivity(), Observer {

    /**
     * setupViews passes this model to AdvancedSearchViewModel, and the model backs the form
     * fields.
     */
    private var searchModel = AdvancedSearchModel( ObservableField(""),
            ObservableField(""),ObservableField(""),ObservableField(""),
            ObservableField(""),ObservableField(""),
            ObservableField(""),ObservableField(""),ObservableField(""),ObservableField(""))
    private lateinit var viewModel: AdvancedSearchViewModel
    lateinit var mBinding: CardFormBinding2

    private fun setupViews() {
        // DataBindingUtil.setContentView inflates the layout again and replaces the view set in
        // onCreate, so mBinding refers to the views actually on screen.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_advanced_search)
        viewModel = AdvancedSearchViewModel(this, searchModel)
        mBinding.setData(viewModel)

        // Enabling home-as-up adds the toolbar's back arrow, and onOptionsItemSelected handles its
        // clicks as android.R.id.home.
        setSupportActionBar(mBinding.includedLayout.toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)

        setBackArrowIcon(supportActionBar)
        mBinding.includedLayout.toolbarTitle.text = resources.getString(R.string.advanced_search)
        if (intent != null && intent.extras != null) {
            // Each extra is applied only when its key is present, so a launch without extras
            // leaves the fields at their initial values.
            if (intent.extras!!.containsKey("skills")) {
                val skills = viewModel.dataModel.skills
                skills.set(intent.extras!!.getString("skills", ""))
            }

            if (intent.extras!!.containsKey("locations")) {
                val locations =
                    intent.extras!!.getString("locations", "")
                // Splits the comma-separated string into items. For example, "Paris, Lyon" splits
                // into "Paris" and " Lyon", and trimming gives two items named Paris and Lyon.
                for (location in locations.split(",".toRegex()).toTypedArray()) {
                    val item = MasterDataItem()
                    item.name = location.trim()
                    viewModel.locations.add(item)
                }
            }
            // The whole comma-separated string also goes into the location field, so the field
            // text matches the items just built.
            viewModel.dataModel.location.set(intent.extras!!.getString("locations", ""))
        }

        // This runs after the view model exists, so update receives the view model's change
        // notifications.
        observe(viewModel)
    }

    private fun observe(observable: Observable) {
        observable.addObserver(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The keyboard is hidden for every result, including cancelled ones. Only RESULT_OK
        // results reach the view model, and their requestCode lets it tell the requests apart.
        this.hideKeyboard()
        if (resultCode == Activity.RESULT_OK) {
            viewModel.onActivityResult(requestCode, resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_advanced_search)
        // Paired with EventBus.getDefault().unregister(this) in onDestroy, so events reach this activity for its
        // whole lifetime.
        EventBus.getDefault().register(this)
        setupViews()
        // Records the screen view once for each creation, while onResume logs the screen each time
        // the activity returns to the foreground.
        TrackerProvider.getInstance(this).trackScreenView("ADVANCE_SEARCH_SCREEN")
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Closes the form the same way as the system back button.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        ScreenTracker.logScreen("ADVANCE_SEARCH_SCREEN")
    }

    override fun update(observable: Observable?, o: Any?) {
        if (observable is AdvancedSearchViewModel) {

        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so finish can be called here even
     * when the event was posted from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateEvent(event: JobListingActivity.Companion.SearchEvent) {
        // Only START_SEARCH closes the form. Every other fetch type is ignored.
        when (event.event) {
            JobListingActivity.FetchType.START_SEARCH -> finish()
            else -> {}
        }
    }

    companion object Launcher {
        /**
         * When withFlag is true, an existing instance of this activity in the task is moved to the
         * front and no new one is stacked on top.
         */
        fun launch(context: Context, withFlag: Boolean) {
            val intent = Intent(context, AdvancedSearchActivity::class.java)
            if (withFlag) {
                // A fresh Intent starts with no flags, so the sum is exactly FLAG_ACTIVITY_REORDER_TO_FRONT.
                intent.flags = intent.flags + Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            }
            context.startActivity(intent)
        }
    }
}
