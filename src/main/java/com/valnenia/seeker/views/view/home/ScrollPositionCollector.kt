/*
 * Stores an emitted index pair in HomeActivity's shared fields, the first as selectedTabIndex and
 * the second as currentNavItem. It then schedules a delayed refresh and resets the source state.
 */
package com.valnenia.seeker.views.view.home

import app.calratro.RecruiterApplyState
import kotlinx.coroutines.flow.FlowCollector

/**
 * @param activity HomeActivity instance
 */
internal class ScrollPositionCollector(private val activity: HomeActivity) : FlowCollector<Pair<Int, Int>> {
    suspend fun onPosition(position: Pair<Int, Int>) {
        // A negative index in either position skips all steps, so the (-1, -1) reset value is
        // ignored, while (2, 0) is applied.
        if (position.first >= 0 && position.second >= 0) {
            HomeActivity.currentNavItem = position.second
            HomeActivity.selectedTabIndex = position.first
            HomeActivity.scheduleDelayedRefresh(activity)
            RecruiterApplyState.indexState.value = -1 to -1
        }
    }

    override suspend fun emit(value: Pair<Int, Int>) {
        onPosition(value)
    }
}
