/*
 * Holds one award entry; every field has a default, so Awards() is valid.
 */
package com.valnenia.seeker.views.model.userProfileReq

import android.view.View
import androidx.annotation.Keep
import java.io.Serializable

/**
 * viewVisibility takes an Android View visibility constant and starts hidden as View.GONE.
 */
@Keep
class Awards (
    var id: Long? = 0,
    var title: String? = "",
    var description: String? = "",
    var date: String? = "",
    var viewVisibility: Int? = View.GONE,
    var isAutoUpdated: Boolean = false
) : Serializable {

}
