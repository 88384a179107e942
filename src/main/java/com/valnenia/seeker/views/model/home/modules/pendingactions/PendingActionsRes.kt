/*
 * Holds the pending-actions response in one mutable data class. It groups a pending-action section
 * with profile sections taken from the user-profile model package.
 */
package com.valnenia.seeker.views.model.home.modules.pendingactions

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.userProfileReq.EmploymentDetailSection
import com.valnenia.seeker.views.model.userProfileReq.TelviDexSection
import com.valnenia.seeker.views.model.userProfileReq.JobPreferenceSection
import com.valnenia.seeker.views.model.userProfileReq.ManageProfileSection
import com.valnenia.seeker.views.model.userProfileReq.PersonalDetailSection
import com.valnenia.seeker.views.model.userProfileReq.ResumeSection
import com.valnenia.seeker.views.model.userProfileReq.SkillSection
import com.valnenia.seeker.views.model.userProfileReq.SocialPresenceSection

@Keep
data class PendingActionsRes(
	var pendingActionSection: PendingActionSection? = PendingActionSection(),
	var personalDetailSection: PersonalDetailSection? = null,
	var skillSection: SkillSection? = SkillSection(),
	var telviDexSection: TelviDexSection? = TelviDexSection(),
	var manageProfileSection: ManageProfileSection? = null,
	var employmentDetailSection:EmploymentDetailSection?= null,
	var jobPreferenceSection: JobPreferenceSection?= null,
	var resumeSection: ResumeSection?=null,
	var socialPresenceSection: SocialPresenceSection? = null
)
