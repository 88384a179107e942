/*
 * Each builder packs its arguments into a new HashMap keyed by the parameter names, storing nulls
 * and any value type as given, so a caller can add to or change one map without touching another.
 * The screen calls do no work of their own: they pass straight to ScreenTracker, and its two names
 * are the only state they touch.
 */
package com.valnenia.seeker.views.utils

/**
 * Names and property maps of the analytics events the screens send through AnalyticsTrackingUtils.
 * A name stands for itself; a builder returns its arguments as the event's properties.
 */
object AnalyticsUtils {
    /**
     * Reads ScreenTracker's previous screen. After setCurrentScreen("search") and then
     * setCurrentScreen("jobDetail"), it returns "search". Until a second distinct screen has been
     * set, it returns the tracker's initial value.
     */
    fun getPreviousScreenName() = ScreenTracker.getPreviousScreenName()
    /**
     * All four arguments are Any?, so the compiler accepts a swapped jobId and job without
     * complaint. Only the position of an argument decides which key its value lands under.
     */
    fun buildApplyJobsMap(jobId: Any?, label: Any?, screenName: Any?, job: Any?): HashMap<String, Any?> = hashMapOf("jobId" to jobId, "label" to label, "screenName" to screenName, "job" to job)
    fun buildJobAlertMap(screenName: Any?, addDetail: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "addDetail" to addDetail)
    fun buildViewAllMap(screenName: Any?, id: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "id" to id)
    fun buildUpdateSkillsMap(screenName: Any?, label: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "label" to label)

    /**
     * Each function in Sections and Sources returns its own name as a string, built on every call
     * rather than held in a constant.
     */
    object Sections {
        fun skills() = "skills"
    }

    object Sources {
        fun jobDescription() = "jobDescription"
    }
    fun buildDeleteJobAlertMap(screenName: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName)
    fun buildCompanyNameMap(screenName: Any?, companyNameText: Any?, jobDescriptionPage: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "companyNameText" to companyNameText, "jobDescriptionPage" to jobDescriptionPage)
    fun buildCompanyActionMap(name: Any?, flag: Any?, screenName: Any?, id: Any?): HashMap<String, Any?> = hashMapOf("name" to name, "flag" to flag, "screenName" to screenName, "id" to id)
    fun buildMoreJobsMap(screenName: Any?, id: Any?, name: Any?, companyId: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "id" to id, "name" to name, "companyId" to companyId)
    fun buildPostedJobsMap(screenName: Any?, id: Any?, recruiterName: Any?, recruiterId: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "id" to id, "recruiterName" to recruiterName, "recruiterId" to recruiterId)
    fun buildRecruiterNameMap(screenName: Any?, recruiterNameText: Any?, jobDescriptionPage: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "recruiterNameText" to recruiterNameText, "jobDescriptionPage" to jobDescriptionPage)
    fun buildRecruiterActionMap(name: Any?, flag: Any?, screenName: Any?, id: Any?): HashMap<String, Any?> = hashMapOf("name" to name, "flag" to flag, "screenName" to screenName, "id" to id)
    fun buildUnsaveJobMap(screenName: Any?, jobId: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "jobId" to jobId)
    fun buildShareJobMap(screenName: Any?, jobId: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "jobId" to jobId)
    /**
     * setCurrentScreen, trackScreen, track and sendAnalyticsScreen all reach the same
     * ScreenTracker call. Example: with current "home", calling with "search" makes previous
     * "home" and current "search". Calling again with "search" changes nothing.
     */
    fun setCurrentScreen(screenName: String) = ScreenTracker.setCurrentScreen(screenName)
    fun trackScreen(screenName: String) = ScreenTracker.setCurrentScreen(screenName)
    fun createEvent(label: Any?, flag: Any?): HashMap<String, Any?> = hashMapOf("label" to label, "flag" to flag)
    fun screenParams(screenName: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName)
    fun track(screenName: String) = ScreenTracker.setCurrentScreen(screenName)
    fun sendAnalyticsScreen(screenName: String) = ScreenTracker.setCurrentScreen(screenName)
    /**
     * The keys are the literal parameter names, including "value4", so anything reading the map
     * must use those exact keys.
     */
    fun eventParams(label: Any?, utmSource: Any?, fromDeeplink: Any?, value4: Any?): HashMap<String, Any?> = hashMapOf("label" to label, "utmSource" to utmSource, "fromDeeplink" to fromDeeplink, "value4" to value4)
}
