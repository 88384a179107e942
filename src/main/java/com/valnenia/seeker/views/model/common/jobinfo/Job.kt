/*
 * Holds one job posting as a mutable model. The constructor properties carry the posting's ids,
 * company and recruiter details, salary and experience bounds, locations, skills and per-user
 * flags, while the body properties carry list and search context. equals and hashCode both switch
 * on itemViewType: at 0 a Job is identified by jobId alone, and at any other value equality is by
 * instance and the hash folds every constructor property. getCompanyName picks the name to display
 * and honours hideCompanyName. Because every field is var, set itemViewType and jobId before
 * putting a Job in a hash-based set or map.
 */
package com.valnenia.seeker.views.model.common.jobinfo

import android.view.View
import androidx.annotation.Keep
import androidx.databinding.ObservableInt

import com.valnenia.seeker.views.model.errorApply.WalkInSchedules
import com.valnenia.seeker.views.model.jobalert.SalaryRange


@Keep
data class Job(
    var jobId: Long? = 0,
    var id: Long? = 0,
    var kiwiJobId: String? = "",
    var hideCompanyName: Int? = 0,
    var redirectUrl: String? = null,
    var applyUrl: String? = null,
    var companyId: Long? = 0,
    var kiwiCompanyId: String? = "",
    var recruiterId: String? = "",
    var recruiterUuid: String = "",
    var kiwiRecruiterId: String? = "",
    var company: Company? = Company(),
    var recruiterName: String? = "",
    var jobSalaryConfidential: Boolean = false,
    var recruiter: Recruiter? = Recruiter(),
    var recruiterContactNumber: String? = "",
    var walkInVenue: Venue? = Venue(),
    var walkInSchedules: MutableList<WalkInSchedules?>? = ArrayList(),
    var description: String? = "",
    var designation: String? = "",
    var employmentTypes: MutableList<String?>? = mutableListOf(),
    var functions: MutableList<String?>? = mutableListOf(),
    var industries: MutableList<String>? = mutableListOf(),
    var galbeVia: MutableList<SkillItem?>? = ArrayList(),
    var skills: MutableList<SkillItem?>? = ArrayList(),
    var locations: MutableList<Location>? = mutableListOf(),
    var maximumExperience: Experience? = Experience(),
    var maximumExperienceFilter: Int? = 0,
    var minimumExperience: Experience? = Experience(),
    var minimumExperienceFilter: Int? = 0,
    var minimumSalary: SalaryRange? = SalaryRange(),
    var maximumSalary: SalaryRange? = SalaryRange(),
    var minimumSalaryFilter: Int? = 0,
    var maximumSalaryFilter: Int? = 0,
    var postedAt: Long? = 0,
    var freshness: Long? = 0,
    var roles: MutableList<String?>? = mutableListOf(),
    var summary: String? = "",
    var title: String? = "",
    var updatedAt: Long? = 0,
    var applicants: MutableList<Applicants?>? = mutableListOf(),
    var isVisible: ObservableInt = ObservableInt(View.GONE),
    var jobTypes: MutableList<String?>? = mutableListOf(),
    var isSJS: Boolean = false,
    var companyLogoUrl: String? = "",
    var earlyApplicant: Boolean = false,
    var jobFrom: String = "",
    var qualifications: MutableList<String?>? = mutableListOf(),
    var specializations: MutableList<String?>? = mutableListOf(),
    var isSaved: String? = "false",
    var isApplied: String? = "false",
    var isViewed: String? = "false",
    var isFollowedCompany: String? = "false",
    var isFollowedRecruiter: String? = "false",
    var isSearchLogo: Int? = 0,
    var isJdLogo: Int? = 0,
    var jobAppliedDate: Long? = 0,
    //For Contact details
    var showContactDetails: Int? = 0,
    var isCJT: Int = 0,
    var isMicrosite: Int = 0,
    var micrositeUrl :String? ="",
    var walkInPro : Boolean =false,
    var totalApplicants: Int = 0,
    var autoMatch: Int = 0,
    var jobSource: String? ="",
    var isGptwCompany: Int? =0,
    var index: Long? = 0L,
    var type: String? = "",
    var quickApplyJob: Int? = 0,
    var jobClassification: String? =""
) {
    // Selects how equals and hashCode behave. The default 0 makes jobId the identity, and any
    // other value, including null, makes equality by instance. Changing it while the Job sits in a
    // HashSet or HashMap changes its hash.
    var itemViewType: Int? = 0

    // These body properties are outside the primary constructor, so the data class's copy(),
    // toString() and componentN functions ignore them. copy() returns a Job with them back at
    // their defaults, including itemViewType 0. They also play no part in equals or hashCode.
    var resultsID: String? = ""
    var version:String? = ""
    var searchId:String? = ""
    var keywords:String? = ""
    var sort:String? = ""
    var jobCities: MutableList<String?>? = mutableListOf()
    var salaryRanges: MutableList<String?>? = mutableListOf()
    var location: MutableList<String?>? = mutableListOf()
    var experienceRanges: MutableList<String?>? = mutableListOf()
    var employerTypes: MutableList<String?>? = mutableListOf()
    var resultCount: String? = ""
    var isFilterApplied: Boolean? = false

    // Folds every constructor property in declaration order with the usual 31 multiplier. While
    // itemViewType is 0 only jobId is hashed, to agree with equals; other body properties such as
    // resultsID never affect it, and a null field contributes
    // 0. All fields are var, so changing one after the object is stored in a hash-based collection
    // changes its hash.
    override fun hashCode(): Int {
        // Keeps the hash in step with equals, where Jobs of view type 0 on both sides are equal
        // when their jobId matches. Example: jobId 42L hashes to 42 whatever the other fields
        // hold.
        if (itemViewType == 0) return jobId.hashCode()
        // Outside view type 0, equals falls back to identity, so this hash only has to stay stable
        // for a single instance. It still changes whenever a constructor field is reassigned or a
        // held list is mutated.
        var result = jobId.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + kiwiJobId.hashCode()
        result = 31 * result + hideCompanyName.hashCode()
        result = 31 * result + redirectUrl.hashCode()
        result = 31 * result + applyUrl.hashCode()
        result = 31 * result + companyId.hashCode()
        result = 31 * result + kiwiCompanyId.hashCode()
        result = 31 * result + recruiterId.hashCode()
        result = 31 * result + recruiterUuid.hashCode()
        result = 31 * result + kiwiRecruiterId.hashCode()
        result = 31 * result + company.hashCode()
        result = 31 * result + recruiterName.hashCode()
        // Booleans add 1 for true and 0 for false, and isSJS, earlyApplicant and walkInPro below
        // are folded the same way.
        result = 31 * result + (if (jobSalaryConfidential) 1 else 0)
        result = 31 * result + recruiter.hashCode()
        result = 31 * result + recruiterContactNumber.hashCode()
        result = 31 * result + walkInVenue.hashCode()
        result = 31 * result + walkInSchedules.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + designation.hashCode()
        result = 31 * result + employmentTypes.hashCode()
        result = 31 * result + functions.hashCode()
        result = 31 * result + industries.hashCode()
        result = 31 * result + galbeVia.hashCode()
        result = 31 * result + skills.hashCode()
        result = 31 * result + locations.hashCode()
        result = 31 * result + maximumExperience.hashCode()
        result = 31 * result + maximumExperienceFilter.hashCode()
        result = 31 * result + minimumExperience.hashCode()
        result = 31 * result + minimumExperienceFilter.hashCode()
        result = 31 * result + minimumSalary.hashCode()
        result = 31 * result + maximumSalary.hashCode()
        result = 31 * result + minimumSalaryFilter.hashCode()
        result = 31 * result + maximumSalaryFilter.hashCode()
        result = 31 * result + postedAt.hashCode()
        result = 31 * result + freshness.hashCode()
        result = 31 * result + roles.hashCode()
        result = 31 * result + summary.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + applicants.hashCode()
        result = 31 * result + isVisible.hashCode()
        result = 31 * result + jobTypes.hashCode()
        result = 31 * result + (if (isSJS) 1 else 0)
        result = 31 * result + companyLogoUrl.hashCode()
        result = 31 * result + (if (earlyApplicant) 1 else 0)
        result = 31 * result + jobFrom.hashCode()
        result = 31 * result + qualifications.hashCode()
        result = 31 * result + specializations.hashCode()
        result = 31 * result + isSaved.hashCode()
        result = 31 * result + isApplied.hashCode()
        result = 31 * result + isViewed.hashCode()
        result = 31 * result + isFollowedCompany.hashCode()
        result = 31 * result + isFollowedRecruiter.hashCode()
        result = 31 * result + isSearchLogo.hashCode()
        result = 31 * result + isJdLogo.hashCode()
        result = 31 * result + jobAppliedDate.hashCode()
        result = 31 * result + showContactDetails.hashCode()
        result = 31 * result + isCJT.hashCode()
        result = 31 * result + isMicrosite.hashCode()
        result = 31 * result + micrositeUrl.hashCode()
        result = 31 * result + (if (walkInPro) 1 else 0)
        result = 31 * result + totalApplicants.hashCode()
        result = 31 * result + autoMatch.hashCode()
        result = 31 * result + jobSource.hashCode()
        result = 31 * result + isGptwCompany.hashCode()
        result = 31 * result + index.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + quickApplyJob.hashCode()
        result = 31 * result + jobClassification.hashCode()
        // Int multiplication wraps on overflow, so the result can be negative, and that is
        // harmless for a hash.
        return result
    }

    // Items of view type 0 on both sides are equal when their jobId matches
    override fun equals(other: Any?): Boolean {
        if (other is Job) {
            // A null itemViewType is not 0, so such a Job only ever equals itself.
            if (other.itemViewType == 0 && itemViewType==0){
                // Example: two Jobs with itemViewType 0 and jobId 7L are equal even if their
                // titles differ. Two with a null jobId are also equal, since null == null.
                // super.equals is Any's identity check.
                return jobId == other.jobId || super.equals(other)
            }
        }
        // Any other pairing, such as a view type 0 Job against one of view type 1, or a non-Job
        // argument, is equal only when it is the same instance.
        return super.equals(other)
    }
    // Returns "Confidential" whenever hideCompanyName is anything but 0, null included. Otherwise
    // it returns company.name if that is non-empty, then recruiter.companyName, then an empty
    // string. Example: hideCompanyName 0, company.name "" and recruiter.companyName "Alpha" gives
    // "Alpha".
    fun getCompanyName(): String{
        return if (hideCompanyName==0){
            // A null company or a null name makes this false, so the recruiter's value is used
            // instead.
            if (company?.name?.isNotEmpty()==true){
                company?.name?:""
            }else{
                // A null recruiter or a null companyName yields "", so the result is never null.
                recruiter?.companyName?:""
            }
        }else{
            "Confidential"
        }
    }

}
