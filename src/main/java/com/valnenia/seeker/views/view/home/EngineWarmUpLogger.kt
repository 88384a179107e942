package com.valnenia.seeker.views.view.home

import android.util.Log

internal fun EngineWarmUpLogger(activity: HomeActivity) {
    // Sets the recovering flag before the warm-up success is logged.
    activity.isRecovering = true
    Log.d(HomeActivity.TAG, "Flutter engine warmed up successfully")
}
