/*
 * Holds one course or certification entry; every field has a default, so a no-argument constructor
 * exists.
 */
package com.valnenia.seeker.views.model.userProfileReq

import android.view.View
import androidx.annotation.Keep
import java.io.Serializable

/**
 * expiryDate is a plain string, so no date format is enforced here.
 */
@Keep
class CourseAndCertifications (
    var  id: Long? = 0,
    var  name: String? = "",
    var  issuer: String? = "",
    var expiryDate: String? = "",
    var viewVisibility: Int? = View.GONE,
    var isAutoUpdated: Boolean = false
) : Serializable {

}
