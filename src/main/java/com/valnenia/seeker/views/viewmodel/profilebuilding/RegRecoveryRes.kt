/*
 * Holds the regActionType string, which is null when not supplied.
 */
package com.valnenia.seeker.views.viewmodel.profilebuilding

import androidx.annotation.Keep

@Keep
data class RegRecoveryRes(
        val regActionType: String? = null
)
