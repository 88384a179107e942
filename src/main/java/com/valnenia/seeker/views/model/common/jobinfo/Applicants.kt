/*
 * Holds profile and seeker ids, a uuid and an appliedAt time, all nullable with zero or empty
 * defaults.
 */
package com.valnenia.seeker.views.model.common.jobinfo

import androidx.annotation.Keep

@Keep
data class Applicants(var profileId: Int? = 0,
                      var seekerId: Int? = 0,
                      var uuid: String? = "",
                      var appliedAt:Long? = 0L) {
                          /**
                           * Empty companion lets extensions be declared on Applicants.Companion.
                           */
                          companion object {}
                      }
