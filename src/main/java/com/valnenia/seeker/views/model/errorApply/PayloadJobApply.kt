/*
 * Wraps one ResultJobApply, which defaults to an empty instance rather than null.
 */
package com.valnenia.seeker.views.model.errorApply

import androidx.annotation.Keep

@Keep
data class PayloadJobApply(
    var result: ResultJobApply? = ResultJobApply()
)
