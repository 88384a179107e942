/*
 * Holds one tracking event as a mutable record of session, page, device and action details, with a
 * nullable flag for each button or choice and a text popUp field.
 */
package com.valnenia.seeker.views.model.common.trackevent

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its properties, so the
 * property names in release builds stay as written. Every property is a nullable var that defaults
 * to null, so an instance can be built with no arguments and filled in one field at a time.
 */
@Keep
data class GleacTrackingModel(
    var siteContext: String? = null,
    var sessionId: String? = null,
    var tenant: String? = null,
    var pageType: String? = null,
    var action: String? = null,
    var currentTimestamp: Long? = null,
    var referralUrl: String? = null,
    var userAgent: String? = null,
    var accessedUrl: String? = null,
    var uuid: String? = null,
    var deviceId: String? = null,
    var channel: String? = null,
    var learnMore:Boolean? = null,
    var notNow:Boolean? = null,
    var later:Boolean? = null,
    var start:Boolean? = null,
    var viewReport:Boolean? = null,
    var myProfile:Boolean? = null,
    var dismiss:Boolean? = null,
    var showThisToEmployer:Boolean? = null,
    var hideFromEmployers:Boolean? = null,
    var turnItOff:Boolean? = null,
    var keepItOn:Boolean? = null,
    var viewSampleReport:Boolean? = null,
    var continueClick:Boolean? = null,
    var payAmount:Boolean? = null,
    var popUp:String? = null,
)
