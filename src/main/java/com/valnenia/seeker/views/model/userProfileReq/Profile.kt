/*
 * Aggregates seventeen profile sections into one object, from personal details and pending actions
 * through skills, employment, education, projects, languages, awards and saved searches to social
 * presence and work samples.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep

/**
 * Each section is nullable but has no default, so all seventeen must be passed at construction,
 * with null standing for an absent section. Profile itself does not implement Serializable.
 */
@Keep
class Profile(var personalDetailSection: PersonalDetailSection?,
                   var pendingActionSection: PendingActionSection?,
                   var manageProfileSection: ManageProfileSection?,
                   var resumeSection: ResumeSection?,
                   var skillSection: SkillSection?,
                   var telviDexSection: TelviDexSection?,
                   var jobPreferenceSection: JobPreferenceSection?,
                   var employmentDetailSection: EmploymentDetailSection?,
                   var educationDetailSection: EducationDetailSection?,
                   var projectDetailSection: ProjectDetailSection?,
                   var courseAndCertificationSection: CourseAndCertificationSection?,
                   var languageSection: LanguageSection?,
                   var profileStatsSection: ProfileStatsSection?,
                   var awardSection: AwardSection?,
                   var savedSearchSection: SavedSearchSection?,
                   var socialPresenceSection: SocialPresenceSection?,var workSampleSection: WorkSampleSection?)
