/*
 * Pairs a DeActiveAccountModel with an Int position; both arguments are required but may be null.
 */
package com.valnenia.seeker.views.model.common.masterdata

import androidx.annotation.Keep

@Keep
class DeActivateAccountEvent (
    var item: DeActiveAccountModel?,
    var position: Int?
        )
