/*
 * After a 100 ms pause, navigates the Flutter tab to the route, rebinds the method channel and
 * records the source. It then runs a cleanup specific to "profile" or "home", and always resets
 * the engine.
 */
package com.valnenia.seeker.views.view.home

import app.calratro.setMethodChannelForFragment
import kotlinx.coroutines.delay

internal suspend fun refreshFlutterCoroutine(
    activity: HomeActivity,
    route: String,
    params: HashMap<String, String>,
    source: String
) {
    delay(100)
    HomeActivity.navigateFlutterTab(activity, route, params)
    activity.setMethodChannelForFragment()
    HomeActivity.setReferrerSource(activity, source)
    when (source) {
        "profile" -> HomeActivity.resetEngineState(activity)
        "home" -> HomeActivity.releaseFlutterView(activity)
    }
    HomeActivity.resetFlutterEngine(activity)
}
