/*
 * Holds four profile settings, each wrapped in its own nullable status object, and any setting not
 * supplied stays null.
 */
package com.valnenia.seeker.views.model.settings

import androidx.annotation.Keep

@Keep
class ProfileSettingModelRes(

    var contactVisibility: ProfileSettingStatus? = null,

    var profileVisibility: ProfileSettingStatus? = null,

    var profileActiveStatus: ProfileSettingStatus? = null,

    var autoApply: ProfileSettingStatus? = null
)
