/*
 * Pairs an item with a sub-item, both nullable text.
 */
package com.valnenia.seeker.views.model.profile

import androidx.annotation.Keep

@Keep
class JobPreferenceModel(
    var item: String? = "",
    var subItem: String? = ""
)
