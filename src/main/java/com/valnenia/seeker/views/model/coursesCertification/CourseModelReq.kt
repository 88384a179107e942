/*
 * Carries a course's name, issuer, expiry and last-used strings; reading one before assignment
 * throws.
 */
package com.valnenia.seeker.views.model.coursesCertification

import androidx.annotation.Keep

@Keep
class CourseModelReq {
    lateinit var name: String
    lateinit var expiryDate: String
    lateinit var issuer: String
    lateinit var lastUsed: String
}
