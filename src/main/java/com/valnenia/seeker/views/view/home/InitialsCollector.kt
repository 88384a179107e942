/*
 * Collects display names from a flow and, for each non-empty one, stores the name and its initials
 * on the home navigator, then clears the recruiter keyword state.
 */
package com.valnenia.seeker.views.view.home

import app.calratro.RecruiterApplyState
import kotlinx.coroutines.flow.FlowCollector

class InitialsCollector(private val activity: HomeActivity) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        updateInitials(value)
    }

    private fun updateInitials(displayName: String) {
        if (displayName.isNotEmpty()) {
            activity.homeNavigator?.displayName?.set(displayName)

            // Runs of whitespace collapse to one space, so "  Mary   Ann " gives "MA"; a single
            // word gives just its first letter.
            if (displayName.isNotEmpty() && displayName.trim().contains(" ")) {
                val newDisplayName = displayName.trim()
                    .replace("\\s+".toRegex(), " ")
                val split = newDisplayName.split(" ")
                val initial1: String = split[0].substring(0, 1)
                val initial2: String = split[1].substring(0, 1)
                activity.homeNavigator?.initials?.set(initial1 + initial2)

            } else {
                val ini = displayName.trim().take(1)
                activity.homeNavigator?.initials?.set(ini)
            }
            RecruiterApplyState.keywordState.value = ""


        }
    }
}
