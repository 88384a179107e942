package com.valnenia.seeker.views.view.home

import androidx.lifecycle.lifecycleScope
import io.flutter.embedding.android.FlutterFragment
import kotlinx.coroutines.launch

/**
 * @param activity HomeActivity instance
 * @param fragment Flutter fragment instance
 * @param route Route name
 * @param params Route params map
 * @param source Source identifier
 */
internal class RefreshFlutterAction(
    private val activity: HomeActivity,
    private val fragment: FlutterFragment,
    private val route: String,
    private val params: HashMap<String, String>,
    private val source: String,
) : () -> Unit {
    /**
     * The navigator is told about the fragment at once, and is skipped if it is null. The delayed
     * refresh runs in lifecycleScope, so it is cancelled if the activity is destroyed.
     */
    fun refresh() {
        val navigator = HomeActivity.getHomeNavigator(activity)
        navigator?.onFragmentChanged(fragment)
        activity.lifecycleScope.launch {
            refreshFlutterCoroutine(activity, route, params, source)
        }
    }

    override fun invoke() {
        refresh()
    }
}
