/*
 * Wraps one nullable on/off flag, which stays null unless set.
 */
package com.valnenia.seeker.views.model.settings

import androidx.annotation.Keep

@Keep
class ProfileSettingStatus(
    var status: Boolean? = null
)
