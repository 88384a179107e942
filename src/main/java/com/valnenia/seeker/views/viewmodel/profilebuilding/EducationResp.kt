/*
 * Groups nullable education, skill and TelviDex sections into one object; any of them may be
 * absent.
 */
package com.valnenia.seeker.views.viewmodel.profilebuilding

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.userProfileReq.TelviDexSection
import com.valnenia.seeker.views.model.userProfileReq.SkillSection

@Keep
data class EducationResp
(
        val educationDetailSection : EducationDetailSectionRes?,
        val skillSection : SkillSection?,
        val telviDexSection: TelviDexSection?
)
