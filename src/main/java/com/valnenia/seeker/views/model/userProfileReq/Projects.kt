/*
 * Mutable holder for one project entry; id, both date pairs and location must be passed, while the
 * remaining fields have defaults.
 */
package com.valnenia.seeker.views.model.userProfileReq

import android.view.View
import androidx.annotation.Keep
import com.valnenia.seeker.views.model.profiebuilding.LocationReq

/**
 * viewVisibility stores an Android View visibility constant and is View.GONE unless another value
 * is given.
 */
@Keep
class Projects(
    var id: Long?,
    var title: String? = "",
    var client: String? = "",
    var startDate: String?,
    var endDate: String?,
    var description: String? = "",
    var url: String? = "",
    var location: LocationReq?,
    var startDateSend: String?,
    var endDatesend: String?,
    var viewVisibility: Int? = View.GONE,
    var isAutoUpdated: Boolean = false
)
