/*
 * Mutable holder of nullable strings that default to empty, plus a flag that defaults to false; as
 * a plain class it compares by identity.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep

@Keep
class Profiles(
    var id: String?="",
    var title: String?="",
    var active: String?="",
    var country: String?="",
    var countryName: String?="",
    var isAutoUpdated: Boolean = false
)
