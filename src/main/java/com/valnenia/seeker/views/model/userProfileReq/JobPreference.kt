/*
 * Bundles job preferences: lists of locations, industries, functions, roles and employment goals,
 * plus single request objects for job type, employment type, shift, expected salary and workplace.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.profiebuilding.EmploymentGoalReq
import com.valnenia.seeker.views.model.profiebuilding.EmploymentTypeReq
import com.valnenia.seeker.views.model.profiebuilding.ExpectedSalaryReq
import com.valnenia.seeker.views.model.profiebuilding.JobTypeReq
import com.valnenia.seeker.views.model.profiebuilding.PreferredShiftReq
import com.valnenia.seeker.views.model.profiebuilding.WorkPlaceReq

/**
 * Only sixDayWeek and startUp have defaults, both false; every other argument is nullable but has
 * no default, so callers must pass each one, even as null.
 */
@Keep
class JobPreference(
    var locations: List<Locations>?,
    var industries: List<Industries>?,
    var functions: List<Functions>?,
    var roles: List<Roles>?,
    var jobType: JobTypeReq?,
    var employmentType: EmploymentTypeReq?,
    var preferredShift: PreferredShiftReq?,
    var sixDayWeek: Boolean = false,
    var startUp: Boolean = false,
    var expectedSalary: ExpectedSalaryReq?,
    var workplace: WorkPlaceReq?,
    var employmentGoals: List<EmploymentGoalReq>?
)
