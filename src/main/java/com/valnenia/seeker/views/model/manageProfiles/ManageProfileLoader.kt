/*
 * Wraps one mutable integer, type; @Keep stops code shrinking from removing the class.
 */
package com.valnenia.seeker.views.model.manageProfiles

import androidx.annotation.Keep

@Keep
data class ManageProfileLoader(
    var type: Int
)
