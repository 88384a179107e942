package com.valnenia.seeker.views.view.home

import com.valnenia.seeker.views.model.home.events.NavigateEvent
import com.valnenia.seeker.views.model.home.events.ProfileProgressUpdateEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.alphabet.HomeViewModel

class HomeActivity: BaseActivity() {

    private lateinit var viewModel: HomeViewModel

    private suspend fun onMessageEvent(event: NavigateEvent) {
        delay(100)
        // Posts on the main dispatcher whatever context the caller runs on.
        withContext(Dispatchers.Main) { viewModel.eventPoster.post(event) }
    }

    private suspend fun onUpdateEvent(event: ProfileProgressUpdateEvent, activity: HomeActivity) {
        when {
            // Zero counts as valid progress; only negative values reach setupLanguage.
            event.profileProgress >= 0 -> withContext(Dispatchers.Main) { activity.viewModel.loadProfileAvatar() }
            else -> withContext(Dispatchers.Main) { activity.viewModel.setupLanguage() }
        }
    }

    /**
     * Waits for the given delay, then opens the tab stored in [selectedTabIndex]
     * and clears the pending selection.
     */
    private suspend fun handleTabNavigation(millis: Long, activity: HomeActivity) {
        delay(millis)
        when (selectedTabIndex) {
            0 -> activity.viewModel.onDashboardClick(null)
            1 -> activity.viewModel.onTrackJobClick(null)
            2 -> activity.viewModel.onProfileClick(null)
            3 -> activity.viewModel.onCareerServicesClick(null)
            4 -> activity.viewModel.onAccountClick(null)
        }
        // Reset even when nothing matched, so a stale index never reopens a tab later.
        selectedTabIndex = -1
    }

    companion object {
        /**
         * Shared by all HomeActivity instances; -1 means no pending tab, and only 0 to 4 open one.
         */
        var selectedTabIndex = -1
    }
}
