package com.valnenia.seeker.views.viewmodel.home

import com.google.gson.Gson
import app.startup.Logger
import com.valnenia.seeker.views.model.home.thor.HomeThorRes
import com.valnenia.seeker.views.model.home.thor.Hook
import com.valnenia.seeker.views.model.home.thor.Module

/**
 * Helper class to parse complex dynamic theme data from HomeThor.
 *
 * This object handles:
 * - Parsing a "skeleton" string to determine the correct ordering of hooks.
 * - Filtering hooks and modules against a white-listed set of allowed modules.
 * - Sorting modules within hooks based on their position.
 */
class HomeThorParser {
    companion object {
        /** List of module aliases that are supported by the app UI. */
        private val ALLOWED_MODULES = listOf(
            "MODULE_USER_JOB_TRACK",
            "MODULE_BLOG",
            "MODULE_USER_PENDING_ACTIONS_V9",
            "MODULE_USER_RECOMMENDED_JOBS3",
            "MODULE_JOBS_BY_CATEGORY_MENU",
            "MODULE_CAREER_SERVICES",
            "MODULE_COURSE_AND_CERTIFICATION",
            "MODULE_VIDEOS",
            "MODULE_USER_GLEAC_REPORT",
            "MODULE_JOBS_BY_TOP_COMPANIES",
            "MODULE_ADVERTISEMENT_BANNER",
            "MODULE_FRAUD_APP",
            "MODULE_FEEDBACK_APP",
            "MODULE_GPTW_APP",
            "MODULE_USER_PROFILE_STATS_V4",
            "MODULE_SEEKER_LAST_SEARCH_APP",
            "MODULE_SEARCH_BANNER_APP",
            "MODULE_USER_CHAT_COUNT",
            "MODULE_PREMIUM_SERVICE_APP",
            "MODULE_BWF",
            "MODULE_REPORTS",
            "MODULE_USER_L1_FIELD_V6",
            "MODULE_RESUME_BUILDER"
        )

        /**
         * Copies each hook with only allowed modules in position order, and drops hooks left with
         * none. The sort is written back to the source hook, but the copy receives the filtered
         * list anyway.
         */
        private fun filterModules(hooksList: List<Hook>): List<Hook> {
            val updatedHooks = ArrayList<Hook>()
            for (idx in hooksList.indices) {
                val updatedHook = Hook.copyWithoutModules(hooksList[idx])
                // Sorting the modules based on position
                if (hooksList[idx].modules != null && hooksList[idx].modules!!.size > 1) {
                    hooksList[idx].modules =
                        hooksList[idx].modules!!.sortedWith(ModulePositionComparator())
                }

                // Adding only Allowed Modules
                val updatedModules = ArrayList<Module>()
                // A null modules list counts as empty, so its hook is dropped below.
                for (module in hooksList[idx].modules.orEmpty()) {
                    if (ALLOWED_MODULES.contains(module.alias)) {
                        updatedModules.add(module)
                    }
                }
                // Removing the Hooks if the Modules list is empty
                if (updatedModules.isNotEmpty()) {
                    updatedHook.modules = updatedModules
                    updatedHooks.add(updatedHook)
                }
            }
            return updatedHooks
        }

        /**
         * E.g. "{%cms.hook.a%}{%cms.hook.b%}" becomes "{cms.hook.a,cms.hook.b}", then ["a", "b"].
         */
        private fun parseSkeleton(data: String): List<String> {
            val hooksFilterList = ArrayList<String>()
            // The %\r\n% and %\n% separators are removed before % itself, so line breaks between
            // tags vanish entirely.
            val removeR = Regex("(%\\r\\n%)").replace(data, "")
            val filterData = Regex("(%\\n%)").replace(
                removeR, ""
            ).replace("%", "").replace("}{", ",").replace("{", "").replace("}", "")
            val parts: List<String> = Regex(",").split(filterData)
            // Trailing empty entries are dropped; empty entries in the middle are kept.
            val lastNonEmpty = parts.indexOfLast { it.isNotEmpty() }
            val partsSection = parts.take(lastNonEmpty + 1)
            for (hookFilterData in partsSection) hooksFilterList.add(
                hookFilterData.replace(
                    "cms.hook.", ""
                )
            )

            Logger.error("getCleanedHooksData:", hooksFilterList.toString())
            return hooksFilterList
        }

        private fun matchHooks(
            homeThorRes: HomeThorRes, hooksList: List<String>
        ): List<Hook> {
            val updatedHooks = ArrayList<Hook>()
            for (hookName in hooksList) {
                // A theme without a hooks list matches nothing.
                for (hook in homeThorRes.meta?.theme?.hooks.orEmpty()) {
                    // Prefix match: one name can add several hooks, and the output follows
                    // skeleton order.
                    if (hook.alias.startsWith(hookName, false)) updatedHooks.add(hook)
                }
            }
            return updatedHooks
        }

        /**
         * Returns an empty list for a null response or theme, and null when the skeleton is
         * absent. Otherwise it returns the ordered, filtered hooks.
         */
        fun parseHomeThorData(homeThorRes: HomeThorRes?): List<Hook>? {
            var hooksList: List<Hook>? = ArrayList()
            if (homeThorRes != null) {
                val theme = homeThorRes.meta?.theme
                if (theme != null) {
                    hooksList = theme.skeleton?.let { parseSkeleton(it) }
                        ?.let { matchHooks(homeThorRes, it) }
                        ?.let { filterModules(it) }
                    // Overwrites the theme's hooks, even with null when the skeleton is missing.
                    theme.hooks = hooksList
                    Logger.error("parseHomeThorData:", Gson().toJson(homeThorRes))
                }
            }
            return hooksList
        }
    }
}
