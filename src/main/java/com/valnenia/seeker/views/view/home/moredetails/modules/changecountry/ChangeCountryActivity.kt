/*
 * Lets the user pick a country from a list filled by ChangeCountryViewModel. onCreate registers
 * with EventBus, reads the intent extras, builds the data-bound layout and view model, starts
 * loading, subscribes to the view model as a java.util.Observer, and then attaches an empty
 * adapter. The view model pushes lists through update, and only non-empty lists of Site reach the
 * adapter. ProgressEvents from the bus toggle the done view, and launch type 1 removes the ways to
 * leave the screen. onDestroy unregisters from the bus and disposes the view model.
 */
package com.valnenia.seeker.views.view.home.moredetails.modules.changecountry

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ChangeCountryAdapter
import app.changecountry.ChangeCountryViewModel
import app.databinding.RecyclerButtonBinding
import activitybase.ThemedActivity
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.home.events.ProgressEvent
import com.valnenia.seeker.views.model.profileImport.ProfileImport
import com.valnenia.seeker.views.model.splash.sitedata.Site
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.setBackArrowIcon
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.Observable
import java.util.Observer

class ChangeCountryActivity : ThemedActivity(), Observer {

    private lateinit var binding: RecyclerButtonBinding
    private lateinit var viewModel: ChangeCountryViewModel
    private var countries: MutableList<ProfileImport> = mutableListOf()

    private lateinit var adapter: ChangeCountryAdapter

    /**
     * Launch mode from the "type" extra, default 0; value 1 hides the up arrow and makes back do
     * nothing.
     */
    private var type = 0
    /**
     * Forwarded to the adapter when it is built in initRecyclerView.
     */
    private var isFromSettings = false
    private var firstLoad = true
    /**
     * Handed to the view model; stays empty when the extra is absent.
     */
    private var changeCountryMsg: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy so the default bus does not keep delivering to a
        // destroyed activity.
        EventBus.getDefault().register(this)
        initExtrasAndViews()
        initRecyclerView()
    }

    // Event type 0 hides the done view, type 1 shows it
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showProgress(progressEvent: ProgressEvent) {
        // Any other type value leaves the done view's visibility unchanged.
        when (progressEvent.type) {
            0 -> {
                viewModel.doneVisibility.set(View.GONE)
            }
            1 -> {
                viewModel.doneVisibility.set(View.VISIBLE)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        viewModel.dispose()
    }

    private fun initExtrasAndViews() {
        // With no extras at all, the defaults above stay: type 0, not from settings, empty
        // message.
        intent?.extras?.let {
            type = it.getInt("type", 0)
            isFromSettings = it.getBoolean("is_from_settings")
            changeCountryMsg = it.getString("changeCountryMsg", "")
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_changecountry)
        setSupportActionBar(binding.includedLayout.toolbar)
        // Matches onBackPressed: a type 1 screen shows no up arrow because going back is blocked
        // anyway.
        if (type != 1) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            setBackArrowIcon(this, supportActionBar)
        }
        // Only an exact true picks the "change" title; false or any other result shows the
        // "choose" title.
        if (MonsterPreferences.getInstance(this).getValue("isCountrySelected", false) == true) {
            binding.includedLayout.title.text = resources.getString(R.string.change_country)
        } else {
            binding.includedLayout.title.text = resources.getString(R.string.choose_country)
        }
        // Left padding only, taken from the large spacing dimension and truncated to whole pixels.
        binding.includedLayout.title.setPadding(resources.getDimension(R.dimen.spacing_large).toInt(), 0, 0, 0)

        viewModel = ChangeCountryViewModel(this, type, changeCountryMsg)
        binding.setData(viewModel)
        AnalyticsTrackingUtils.getInstance(this).trackLoginScreen("CHANGE_COUNTRY_SCREEN")
        viewModel.loadAndNotify()
        observeViewModel(viewModel)
    }

    private fun initRecyclerView() {
        // Starts with an empty list; rows arrive later through update.
        adapter = ChangeCountryAdapter(this, ArrayList(), isFromSettings)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    private fun observeViewModel(observable: Observable) {
        observable.addObserver(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Routes the up arrow through onBackPressed so the type 1 block applies to it as
                // well.
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    // Type 1 requires a country to be chosen, so back is blocked
    override fun onBackPressed() {
        if (type != 1)
            super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        ScreenTracker.track("CHANGE_COUNTRY_SCREEN")
    }

    /**
     * Notifications from other observables, non-list payloads and empty lists are ignored; only
     * the first element's type is checked before the list is passed to the adapter as Site items.
     */
    override fun update(observable: Observable?, o: Any?) {
        if (observable is ChangeCountryViewModel) {
            if (o is List<*> && o.isNotEmpty()) {
                if (o[0] is Site) {
                    adapter.updateItems(o as MutableList<Site>)
                }
            }

        }
    }

    companion object ChangeCountryCompanion {

        private var sFromSettings = false

        fun setFromSettings(fromSettings: Boolean) {
            sFromSettings = fromSettings
        }

        /**
         * Puts the three extras read by initExtrasAndViews and starts for a result with request
         * code 1006, which the calling activity uses to recognise the reply.
         */
        fun start(
            context: ThemedActivity,
            type: Int,
            isFromSettings: Boolean,
            changeCountryMsg: String
        ) {
            val actIntent = Intent(context, ChangeCountryActivity::class.java)
            actIntent.putExtra("type", type)
            actIntent.putExtra("is_from_settings", isFromSettings)
            actIntent.putExtra("changeCountryMsg", changeCountryMsg)
            context.startActivityForResult(actIntent, 1006)

        }

    }
}
