package com.valnenia.seeker.views.utils

/**
 * The screen the user is on and the one before it. Screens set themselves when shown; the
 * analytics events read the previous screen as their referral.
 */
object ScreenTracker {
    private var currentScreenName = ""
    private var previousScreenName = ""

    fun getPreviousScreenName(): String = previousScreenName

    fun getCurrentScreenName(): String = currentScreenName

    fun setPreviousScreenName(screenName: String) {
        previousScreenName = screenName
    }

    /**
     * The screen shown now. The one shown before becomes the previous screen; showing the same
     * screen again keeps both as they are.
     */
    fun setCurrentScreen(screenName: String) {
        if (screenName == currentScreenName) return
        previousScreenName = currentScreenName
        currentScreenName = screenName
    }

    fun setCurrentScreenName(screenName: String) = setCurrentScreen(screenName)
    fun setScreenName(screenName: String) = setCurrentScreen(screenName)
    fun setScreen(screenName: String) = setCurrentScreen(screenName)
    fun setCurrent(screenName: String) = setCurrentScreen(screenName)
    fun trackScreen(screenName: String) = setCurrentScreen(screenName)
    fun track(screenName: String) = setCurrentScreen(screenName)
    fun logScreen(screenName: String) = setCurrentScreen(screenName)
}
