/*
 * Packages a tab switch as a no-argument function: invoking it makes the Flutter fragment the
 * navigator's current fragment, then starts the delayed, retried switch.
 */
package com.valnenia.seeker.views.view.home

import androidx.lifecycle.lifecycleScope
import io.flutter.embedding.android.FlutterFragment
import kotlinx.coroutines.launch

class TabSwitchLauncher(
    private val activity: HomeActivity,
    private val flutterFragment: FlutterFragment,
    private val tab: String,
    private val params: HashMap<String, String>,
    private val source: String
) : () -> Unit {

    override fun invoke() {
        launchTabSwitch()
    }

    private fun launchTabSwitch() {
        // Set active Flutter fragment in navigator
        activity.homeNavigator?.onFragmentChanged(flutterFragment)
        
        // Use retry logic to ensure fragment is ready
        activity.lifecycleScope.launch {
            FlutterTabSwitchRetry(flutterFragment, activity, tab, params, source)
        }
    }
}
