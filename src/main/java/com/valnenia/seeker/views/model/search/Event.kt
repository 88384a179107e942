/*
 * Records one tracked event with identity, session, network and timestamp fields; every field is
 * nullable and defaults to an empty string or 0L, so an Event can be built with no arguments.
 */
package com.valnenia.seeker.views.model.search

import androidx.annotation.Keep

@Keep
data class Event(
    var accessedUrl: String ?= "",
    var action: String?= "",
    var channel: String?= "",
    var clusterIp: String?= "",
    var currentTimestamp: Long?= 0L,
    var deviceId: String?= "",
    var id: String?= "",
    var label: String?= "",
    var modifiedTimestamp: Long?= 0L,
    var referenceId: String?= "",
    var referralUrl: String?= "",
    var serverTimestamp: Long?= 0L,
    var sessionId: String?= "",
    var site: String?= "",
    var tenant: String?= "",
    var userIp: String?= "",
    var userType: String?= "",
    var uuid: String?= ""
)
