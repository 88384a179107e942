/*
 * When an emitted pair's flag is true, fetches a Flutter engine with a callback that carries the
 * action, then resets the shared pair state to false and null.
 */
package com.valnenia.seeker.views.view.home

import app.calratro.FlutterEngineHolder
import kotlinx.coroutines.flow.FlowCollector

/**
 * @param activity HomeActivity instance
 */
internal class HomeActivityStateCollector(private val activity: HomeActivity) : FlowCollector<Pair<Boolean, String?>> {
    suspend fun onState(state: Pair<Boolean, String?>) {
        if (state.first) {
            // A null action becomes "none" here, so the engine callback's empty-string fallback
            // never applies on this path.
            val action = state.second ?: "none"
            FlutterEngineHolder.fetchEngine(HomeActivityFlutterInit(activity, action))
            FlutterEngineHolder.pairState.value = false to null
        }
    }

    override suspend fun emit(value: Pair<Boolean, String?>) {
        onState(value)
    }
}
