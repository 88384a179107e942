/*
 * Hosts the home screen: it inflates the layout, builds a HomeFragmentViewModel over the content
 * container, and listens to it as a java.util.Observer, rendering module responses and stopping
 * the swipe spinner when told. Refreshes come from pull-to-refresh, an EventBus RefreshEvent of
 * type 1, a session flag LiveData, offline mode on resume, or a returning activity result. The
 * "type" argument decides whether screen tracking runs; only "homenewappversionten", the default,
 * is tracked.
 */
package com.valnenia.seeker.views.view.home

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.valnenia.seeker.views.R
import activitybase.BaseFragment
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.home.events.ProfileProgressUpdateEvent
import com.valnenia.seeker.views.model.home.events.RefreshEvent
import com.valnenia.seeker.views.model.home.thor.HomeThorRes
import com.valnenia.seeker.views.utils.FunkyTracker
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.getSessionFlagLiveData
import com.valnenia.seeker.views.viewmodel.home.HomeFragmentViewModel
import app.databinding.HomeScrollBinding
import app.config2.SessionStore.LoaderEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Observable
import java.util.Observer

class HomeFragment : BaseFragment(), Observer {

    private lateinit var binding: HomeScrollBinding
    private lateinit var viewModel: HomeFragmentViewModel
    private var profileText: SpannableString = SpannableString("")
    private var screenType: String = "homenewappversionten"

    companion object {
        /**
         * onCreateView reads this type string back; if it is absent, the default screen type stays
         * in force.
         */
        fun newInstance(type: String): HomeFragment {
            val fragment = HomeFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Registered here and unregistered in onDestroyView, so EventBus deliveries follow the
        // view's lifetime rather than the fragment's.
        EventBus.getDefault().register(this)
        if (activity != null && requireArguments().containsKey("type")) {
            screenType = requireArguments().getString("type")!!
        }
        profileText = SpannableString(getString(R.string.tap_here_to_view_your_profile))
        // Restyles the last nine characters as NORMAL; the string needs at least nine characters,
        // or the start index goes negative and setSpan throws.
        profileText.setSpan(StyleSpan(Typeface.NORMAL), profileText.length - 9, profileText.length, 0)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        // Built after inflation because it takes binding.contentLayout.
        viewModel = HomeFragmentViewModel(mContext, screenType, binding.contentLayout)
        binding.setViewModel(viewModel)
        binding.refreshLayout.setOnRefreshListener(viewModel.onRefreshListener())
        // Observer registration must come after binding is set, because update() writes to
        // binding.contentLayout and binding.refreshLayout.
        observeViewModel(viewModel)
        if (screenType == "homenewappversionten") {
            FunkyTracker.TrackerProvider.getTracker(mContext).trackLoginScreen("HOME_SCREEN")
        }
        observeRefreshEvents()
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        viewModel.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded to the view model first; request code 10024 with RESULT_OK
        // also forces a home data fetch.
        if (requestCode == 10024 && resultCode == Activity.RESULT_OK) {
            viewModel.fetchHomeThor(true)
        }
    }

    private fun observeRefreshEvents() {
        // Observing with viewLifecycleOwner drops the observer along with the view, matching the
        // viewModel release in onDestroyView.
        getSessionFlagLiveData().observe(viewLifecycleOwner) { viewModel.refreshHomeByEvent(true) }
    }

    @Subscribe
    fun messageEvent(event: RefreshEvent) {
        // Only type 1 refreshes; every other type is ignored.
        when (event.type) {
            1 -> {
                viewModel.refreshHomeByEvent(true)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        viewModel.release()
    }

    private fun observeViewModel(observable: Observable) {
        observable.addObserver(this)
    }

    override fun update(observable: Observable?, o: Any?) {
        // Null sources or payloads are skipped, and payloads of any other type, or LoaderEvent
        // values other than STOP_SWIPE_REFRESH, fall through with no effect.
        if (observable != null && o != null) {
            when {
                observable is HomeFragmentViewModel -> {
                    when {
                        o is HomeThorRes -> observable.renderModules(o, binding.contentLayout)
                        o is LoaderEvent -> {
                            when (o) {
                                LoaderEvent.STOP_SWIPE_REFRESH -> binding.refreshLayout.isRefreshing = false
                                else -> {}
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (screenType == "homenewappversionten") {
            ScreenTracker.setCurrentScreen("HOME_SCREEN")
            val eventDataModel = EventDataModel()
            eventDataModel.eventValue = "landing"
            FunkyTracker.TrackerProvider.getTracker(mContext).sendEventTrack(mContext, "DASHBOARD", eventDataModel, "HOME_SCREEN", ScreenTracker.getPreviousScreenName())
        }
        if (HomeActivity.offlineMode) {
            viewModel.refreshHomeByEvent(true)
            EventBus.getDefault().post(ProfileProgressUpdateEvent(-1))
        }
        // Runs only once HomeActivity reports jobs fetched, and clears its profileLoaded flag in
        // the same step.
        if (screenType == "homenewappversionten" && HomeActivity.jobsFetched) {
            viewModel.loadCovidLayoffStatus()
            HomeActivity.profileLoaded = false
        }
        // Progress 0 is posted on every resume, after the -1 that is posted in offline mode.
        EventBus.getDefault().post(ProfileProgressUpdateEvent(0))
        viewModel.loadAiSummary()
    }
}
