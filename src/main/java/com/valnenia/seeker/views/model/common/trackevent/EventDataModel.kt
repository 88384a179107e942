/*
 * Holds the properties of a single event as one flat, mutable data class, where each constructor
 * parameter is optional and callers set only the fields an event needs. Unset fields keep their
 * declared defaults: null for most strings and numbers, false for the flags, empty strings for the
 * navigation parameters, and empty lists for the search properties. Since the class is a data
 * class, equals, hashCode, toString and copy all cover every field. Because Kotlin evaluates a
 * default argument at each constructor call, every instance gets its own new
 * validationErrorMessages list and its own SimilarJobs object, so changing them on one event never
 * alters another.
 */
package com.valnenia.seeker.views.model.common.trackevent

import androidx.annotation.Keep

/**
 * The annotation tells code shrinkers such as R8 and ProGuard to keep this class and its members
 * under their declared names, so any code that reads the properties by name still finds them in a
 * release build.
 */
@Keep
data class EventDataModel(
        var eventValue: String? = null,
        var socialPlatformName: String? = null,
        var copyPasteResume: Boolean? = false,
        var chooseFile: Boolean? = false,
        var forgotPassword: Boolean? = false,
        var loginWithSameEmailId: Boolean? = false,
        var changeNumber: Boolean? = false,
        var claimNumber: Boolean? = false,
        var recievePromotions: Boolean? = false,
        var cloudSource: String? = null,
        var addPreviousEmployment: String? = null,
        var addPreviousEducation: String? = null,
        var remove: String? = null,
        var addOtherEducation : String? = null,
        var skipThisStep : String? = null,
        var section: String? = null,
        var platform: String? = null,

        //SrpFilterSelectionScreenDataModel
        var filterName:String?=null,
        var linkName:String?=null,

        //change jobs
        var pageNumber: Int? = null,
        var dropDownValue: String? = null,


        //Validation errors
        var pageType: String? = null,
        var validationErrorMessages: MutableList<ErrorMessagesModel>? = arrayListOf(),

        //Srp Screen events

        var filters: List<String> = emptyList(),
        var jobId: Long? = null,
        var similarJobsId: String? = null,
        var clickedOn: String? = null,
        var jobRank: Int? = null,
        var pageNo: Int? = null,
        var pageSize: Int? = null,
        var cardName: String? = null,
        var cardClickType: String? = null,
        var similarJobs: SimilarJobs = SimilarJobs(),

        //NLPSource navigation Params
        var source:String? = "",
        var spl:String? = "",
        var sort:String? = "",
        var jobIds:String? = "",
        var limit:Int? = null,
        var page_nos:Int? = null,

        //SearchPageProps
        var query: List<String>? = emptyList(),
        var jobTypes: List<String>? = emptyList(),
        var qualifications: List<String>? = emptyList(),
        var specializations: List<String>? = emptyList(),
        var jobCities: List<String>? = emptyList(),
        var salaryRanges: List<String>? = emptyList(),
        var locations: List<String>? = emptyList(),
        var experienceRanges: List<String>? = emptyList(),
        var employmentTypes: List<String>? = emptyList(),
        var functions: List<String>? = emptyList(),
        var industries: List<String>? = emptyList(),
        var employerTypes: List<String>? = emptyList(),
        var roles: List<String>? = emptyList(),

        //valid search
        var searchId: String = ""



)
