package com.valnenia.seeker.views.view.home

import android.util.Log

internal fun EngineWarmUpLogger(activity: HomeActivity) {
    // Marks the engine as warmed up, which lets the home and profile tabs switch to it, before
    // the warm-up success is logged.
    activity.isConnected = true
    Log.d(HomeActivity.TAG, "Flutter engine warmed up successfully")
}
