/*
 * Waits 100 ms, then, if the fragment is added and not detached, navigates the activity to the
 * tab, rebinds the native method channel and records the referrer source.
 */
package com.valnenia.seeker.views.view.home

import android.util.Log
import app.calratro.NativeChannelHelper
import io.flutter.embedding.android.FlutterFragment
import kotlinx.coroutines.delay

internal suspend fun FlutterTabSwitchRetry(
    flutterFragment: FlutterFragment,
    activity: HomeActivity,
    tab: String,
    params: HashMap<String, String>,
    source: String
) {
    delay(100)
    if (flutterFragment.isAdded && !flutterFragment.isDetached) {
        HomeActivity.navigateFlutterTab(activity, tab, params)
        NativeChannelHelper.setMethodChannelForFragment(activity)
        HomeActivity.setReferrerSource(activity, source)
        Log.d(HomeActivity.TAG, "Successfully switched to Flutter tab: $source")
        return
    }
    Log.w(HomeActivity.TAG, "Fragment not properly attached, retrying...")
    delay(200)
    // This is the second and last attempt, 300 ms after the call began; if the fragment is still
    // unattached, nothing further happens or is logged.
    if (flutterFragment.isAdded && !flutterFragment.isDetached) {
        HomeActivity.navigateFlutterTab(activity, tab, params)
        NativeChannelHelper.setMethodChannelForFragment(activity)
        HomeActivity.setReferrerSource(activity, source)
    }
}
