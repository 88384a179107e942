/*
 * Describes one account-deactivation option with its texts, an enabled flag, an ordering value and
 * a selection state.
 */
package com.valnenia.seeker.views.model.common.masterdata

import androidx.annotation.Keep

/**
 * Not a data class, so instances compare by identity; every property has a default, which also
 * yields a no-argument constructor.
 */
@Keep
class DeActiveAccountModel(

    var id: String? = null,
    var uuid: String? = null,
    var language: String? = null,
    var name: String? = null,
    var type: String? = null,
    var deactivationResponse: String? = null,
    var deactivationControl: String? = null,
    var deactivationTextToReplace: String? = null,
    var enabled: Boolean? = false,
    var kiwiId: Long? = 0,
    var orderBy: Long? = 0,
    var isSelected: Boolean?=false,
    var otherText: String? = null

)
