/*
 * Property-map builders for search, login, apply, registration and profile-form events, plus small
 * objects whose functions return their own names. Every builder returns a fresh HashMap whose keys
 * are exactly its parameter names, with values stored unchanged, null included, so a caller may
 * add entries to the result freely. Builders with defaulted parameters still write those keys,
 * holding null, when the argument is left out.
 */
package com.valnenia.seeker.views.utils

/**
 * Names and property maps of the analytics events the screens send through AnalyticsTrackingUtils.
 * A name stands for itself; a builder returns its arguments as the event's properties.
 */
object EventBuilder {
    /**
     * forScreen, buildScreenMap, build and buildScreenData give identical one-key maps. Which one
     * a caller uses changes nothing in the result.
     */
    fun forScreen(screenName: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName)
    fun buildSearchEvent(screenName: Any?, joinSuggestionNames: Any?, locationQuery: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "joinSuggestionNames" to joinSuggestionNames, "locationQuery" to locationQuery)
    fun buildEventMap(emailOrPhone: Any?, label: Any?, screenName: Any?): HashMap<String, Any?> = hashMapOf("emailOrPhone" to emailOrPhone, "label" to label, "screenName" to screenName)
    fun buildScreenMap(screenName: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName)
    /**
     * Keys the screen as "currentScreenName", unlike buildApplyEvent below, which uses
     * "screenName" for the same third argument. Code reading the map must match the builder that
     * made it.
     */
    fun buildApplyBundle(jobId: Any?, label: Any?, currentScreenName: Any?, job: Any?): HashMap<String, Any?> = hashMapOf("jobId" to jobId, "label" to label, "currentScreenName" to currentScreenName, "job" to job)
    fun buildUnsaveBundle(screenName: Any?, jobId: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "jobId" to jobId)
    fun buildViewBundle(job: Any?, screenName: Any?): HashMap<String, Any?> = hashMapOf("job" to job, "screenName" to screenName)
    fun buildApplyEvent(jobId: Any?, label: Any?, screenName: Any?, job: Any?): HashMap<String, Any?> = hashMapOf("jobId" to jobId, "label" to label, "screenName" to screenName, "job" to job)
    /**
     * buildScreenEvent("home") gives {screenName=home, totalApplicants=null}, which is two keys,
     * not one.
     */
    fun buildScreenEvent(screenName: Any?, totalApplicants: Any? = null): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "totalApplicants" to totalApplicants)
    fun buildCardClick(screenName: Any?, searchId: Any?, label: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "searchId" to searchId, "label" to label)

    /**
     * Sources.source() and every EventItem function return their own name as the string.
     */
    object Sources {
        fun source() = "source"
    }
    fun buildEvent(screenName: Any?, value2: Any? = null): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "value2" to value2)
    fun buildSubscriptionEvent(name: Any?): HashMap<String, Any?> = hashMapOf("name" to name)
    /**
     * The second key is the literal "replaceFirstChar", whatever value is passed in.
     */
    fun buildEventKey(screenName: Any?, replaceFirstChar: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "replaceFirstChar" to replaceFirstChar)
    fun getEventValue(label: Any?): HashMap<String, Any?> = hashMapOf("label" to label)
    /**
     * Seven positional Any? arguments: the compiler accepts them in any order, so each must be
     * passed in the position of the key it is meant to fill.
     */
    fun buildJobPrefEvent(pt: Any?, jobType: Any?, genderSelection: Any?, dobToSend: Any?, maritalStatus: Any?, jalveLioReq: Any?, screenName: Any?): HashMap<String, Any?> = hashMapOf("pt" to pt, "jobType" to jobType, "genderSelection" to genderSelection, "dobToSend" to dobToSend, "maritalStatus" to maritalStatus, "jalveLioReq" to jalveLioReq, "screenName" to screenName)
    /**
     * Fifteen keys: several numbered ones (value3 to value6, value10, value11, value13 to value15)
     * plus one named "boolean". All fifteen are written on every call, nulls included.
     */
    fun buildRegistrationEvent(jobPreferences: Any?, userType: Any?, value3: Any?, value4: Any?, value5: Any?, value6: Any?, experienceLevel: Any?, employments: Any?, educationDetails: Any?, value10: Any?, value11: Any?, boolean: Any?, value13: Any?, value14: Any?, value15: Any?): HashMap<String, Any?> = hashMapOf("jobPreferences" to jobPreferences, "userType" to userType, "value3" to value3, "value4" to value4, "value5" to value5, "value6" to value6, "experienceLevel" to experienceLevel, "employments" to employments, "educationDetails" to educationDetails, "value10" to value10, "value11" to value11, "boolean" to boolean, "value13" to value13, "value14" to value14, "value15" to value15)

    object EventItem {
        fun userType() = "userType"
        fun experienceSection() = "experienceSection"
        fun profileSection() = "profileSection"
        fun educationSection() = "educationSection"
        fun sourceName() = "sourceName"
        fun workExpSection() = "workExpSection"
    }
    /**
     * buildEducationEvent and buildEmploymentEvent produce the same two keys, screenName and req.
     * Their maps differ only in the value stored under req.
     */
    fun buildEducationEvent(screenName: Any?, req: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "req" to req)
    fun buildEmploymentEvent(screenName: Any?, req: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "req" to req)
    fun buildEventData(screenName: Any?, educationItems: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "educationItems" to educationItems)
    fun build(screenName: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName)
    fun buildScreenData(screenName: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName)
    /**
     * Despite its name, the map has no source key. It holds screenName and jobId, the same shape
     * as buildUnsaveBundle.
     */
    fun buildEventWithSource(screenName: Any?, jobId: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "jobId" to jobId)
}
