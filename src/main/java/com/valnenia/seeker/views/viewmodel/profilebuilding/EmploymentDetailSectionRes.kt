/*
 * Wraps one nullable employment detail section; @Keep stops code shrinking from removing or
 * renaming it.
 */
package com.valnenia.seeker.views.viewmodel.profilebuilding

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.userProfileReq.EmploymentDetailSection

@Keep
data class EmploymentDetailSectionRes
(
        val employmentDetailSection: EmploymentDetailSection?)
