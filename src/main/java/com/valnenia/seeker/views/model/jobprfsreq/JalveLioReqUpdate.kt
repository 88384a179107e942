/*
 * Gathers a job-preference update in a mutable holder whose fields all start null, so a caller
 * sets only the preferences it means to send. Values are filled in by assignment after
 * construction, because no constructor takes them.
 */
package com.valnenia.seeker.views.model.jobprfsreq

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.profiebuilding.EmploymentGoalReq
import com.valnenia.seeker.views.model.profiebuilding.EmploymentTypeReq
import com.valnenia.seeker.views.model.profiebuilding.ExpectedSalaryReq
import com.valnenia.seeker.views.model.profiebuilding.FunctionsReq
import com.valnenia.seeker.views.model.profiebuilding.IndustriesReq
import com.valnenia.seeker.views.model.profiebuilding.JobTypeReq
import com.valnenia.seeker.views.model.profiebuilding.LocationReq
import com.valnenia.seeker.views.model.profiebuilding.PreferredShiftReq
import com.valnenia.seeker.views.model.profiebuilding.RolesReq
import com.valnenia.seeker.views.model.profiebuilding.WorkPlaceReq

@Keep
class JalveLioReqUpdate {
    /**
     * Every list field is a MutableList that can grow in place, except industries, which is a
     * read-only List and must be replaced whole.
     */
    var employmentGoals: MutableList<EmploymentGoalReq>? = null
    var employmentType: EmploymentTypeReq? = null
    var expectedSalary: ExpectedSalaryReq? = null
    var functions: MutableList<FunctionsReq>? = null
    var industries: List<IndustriesReq>? = null
    var jobType: JobTypeReq? = null
    var locations: MutableList<LocationReq>? = null
    var preferredShift: PreferredShiftReq? = null
    var roles: MutableList<RolesReq>? = null
    /**
     * These nullable Booleans keep three states, so an unset null stays distinct from an explicit
     * false.
     */
    var sixDayWeek: Boolean? = null
    var startUp: Boolean? = null
    var workplace: WorkPlaceReq? = null
}
