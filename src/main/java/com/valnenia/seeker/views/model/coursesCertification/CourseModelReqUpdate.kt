/*
 * Has CourseModelReq's four lateinit strings plus an id, which stays 0 unless set.
 */
package com.valnenia.seeker.views.model.coursesCertification

import androidx.annotation.Keep

@Keep
class CourseModelReqUpdate {
    lateinit var name: String
    lateinit var expiryDate: String
    lateinit var issuer: String
    lateinit var lastUsed: String
    var id: Long = 0
}
