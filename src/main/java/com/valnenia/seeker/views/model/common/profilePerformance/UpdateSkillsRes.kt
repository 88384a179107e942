/*
 * Pairs a SkillSection with a TelviDexSection; neither has a default, so both must be passed, each
 * possibly null.
 */
package com.valnenia.seeker.views.model.common.profilePerformance

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.userProfileReq.TelviDexSection
import com.valnenia.seeker.views.model.userProfileReq.SkillSection

@Keep
data class UpdateSkillsRes(
    var skillSection: SkillSection?,
    var telviDexSection: TelviDexSection?
)
