/*
 * Carries a single nullable title that defaults to empty, not null.
 */
package com.valnenia.seeker.views.model.settings

import androidx.annotation.Keep

@Keep
class SettingsModel(
    var title: String? = ""
)
