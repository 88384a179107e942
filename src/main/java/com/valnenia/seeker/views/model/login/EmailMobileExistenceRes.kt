/*
 * Wraps one nullable message string; as a data class it compares by value.
 */
package com.valnenia.seeker.views.model.login

import androidx.annotation.Keep

@Keep
data class EmailMobileExistenceRes(
    var message: String?
)
