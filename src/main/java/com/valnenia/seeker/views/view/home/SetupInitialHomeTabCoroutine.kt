/*
 * After a 150 ms pause, serializes the map to JSON and sends it to Flutter as "moveToHomeTab". It
 * then rebinds the method channel, records "home" as the referrer source and hides the included
 * layout.
 */
package com.valnenia.seeker.views.view.home

import android.util.Log
import android.view.View
import com.google.gson.Gson
import app.calratro.invokeFlutterMethodWithData
import app.calratro.setMethodChannelForFragment
import kotlinx.coroutines.delay

internal suspend fun setupInitialHomeTabCoroutine(
    mapData: HashMap<String, Any?>,
    activity: HomeActivity
) {
    delay(150)
    try {
        val jsonString = Gson().toJson(mapData)
        activity.invokeFlutterMethodWithData(jsonString, "moveToHomeTab")
        activity.setMethodChannelForFragment()
        HomeActivity.setReferrerSource(activity, "home")
        activity.binding.included.root.visibility = View.GONE
    } catch (e: Exception) {
        // A failure at any step is only logged, and the steps after it are not run.
        Log.e(HomeActivity.TAG, "Error sending initial home data: ${e.message}")
    }
}
