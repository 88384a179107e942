/*
 * Holds the largest set of event names and property-map builders, grouped into nested objects by
 * use. EventBuilder, eventBuilder and eventKeys hold per-event maps; ScreenParams, PageTitles,
 * EventGroup, Keys and other objects hold fixed strings; more builders sit on TrackingConstants
 * itself. Every builder returns a new HashMap, so callers can extend it, and most key each value
 * by its parameter name and store it unchanged, null included. All arguments are Any?, so argument
 * order alone decides which key a value lands under. Several nested names repeat top-level objects
 * of this package and win over them inside this object.
 */
package com.valnenia.seeker.views.utils

import android.content.Context

/**
 * Names and property maps of the analytics events the screens send through AnalyticsTrackingUtils.
 * A name stands for itself; a builder returns its arguments as the event's properties.
 */
object TrackingConstants {

    /**
     * Inside TrackingConstants, EventBuilder means this nested object, not the top-level
     * EventBuilder of this package. Code outside must write TrackingConstants.EventBuilder to
     * reach it.
     */
    object EventBuilder {
        /**
         * Example: screenParams("home") gives {screenName=home}, and screenParams(null) still has
         * the screenName key, mapped to null.
         */
        fun screenParams(screenName: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName)
        /**
         * flag is stored as given, so a Boolean, a String or null all pass through without
         * conversion.
         */
        fun screenResultParams(screenName: Any?, flag: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "flag" to flag)
        fun createViewEvent(job: Any?, screenName: Any?): HashMap<String, Any?> = hashMapOf("job" to job, "screenName" to screenName)
        fun createUnsaveEvent(screenName: Any?, jobId: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "jobId" to jobId)
        /**
         * Keys the screen as "currentScreenName", not "screenName". buildApplyEvent below builds
         * the identical map.
         */
        fun createApplyEvent(jobId: Any?, label: Any?, currentScreenName: Any?, job: Any?): HashMap<String, Any?> = hashMapOf("jobId" to jobId, "label" to label, "currentScreenName" to currentScreenName, "job" to job)
        fun buildSaveEvent(screenName: Any?, flag: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "flag" to flag)
        /**
         * Every parameter defaults to null. build() gives three keys, all null, and build(label =
         * "x") gives {screenName=null, status=null, label=x}. Named arguments are how a caller
         * sets only some of them.
         */
        fun build(screenName: Any? = null, status: Any? = null, label: Any? = null): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "status" to status, "label" to label)
        /**
         * Returns a property map, not a name: {country, screenName}, filled from the two
         * arguments.
         */
        fun eventNameFor(country: Any?, screenName: Any?): HashMap<String, Any?> = hashMapOf("country" to country, "screenName" to screenName)
        /**
         * Only screenName is required. The other three default to null and are written anyway, so
         * the map always has four keys.
         */
        fun buildEvent(screenName: Any?, flag: Any? = null, label: Any? = null, months: Any? = null): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "flag" to flag, "label" to label, "months" to months)
        fun buildWithRequest(screenName: Any?, jalveLioReqUpdate: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "jalveLioReqUpdate" to jalveLioReqUpdate)
        fun saveResult(screenName: Any?, flag: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "flag" to flag)
        /**
         * Six keys. The start and end dates go in exactly as passed, with no formatting or
         * ordering check.
         */
        fun projectDetails(projectTitle: Any?, startDateSend: Any?, endDateSend: Any?, detail: Any?, link: Any?, screenName: Any?): HashMap<String, Any?> = hashMapOf("projectTitle" to projectTitle, "startDateSend" to startDateSend, "endDateSend" to endDateSend, "detail" to detail, "link" to link, "screenName" to screenName)
        /**
         * A single key with no screen name, so the map carries only the claim step.
         */
        fun buildClaim(claimStep: Any?): HashMap<String, Any?> = hashMapOf("claimStep" to claimStep)
        fun buildRegisterVia(screenName: Any?, label: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "label" to label)
        fun buildSocialLogin(userEmail: Any?, label: Any?, socialProvider: Any?): HashMap<String, Any?> = hashMapOf("userEmail" to userEmail, "label" to label, "socialProvider" to socialProvider)
        /**
         * Five positional Any? values. Passing label and flag in swapped order compiles and
         * silently swaps what those keys hold.
         */
        fun buildRegistered(registerReq: Any?, flag: Any?, label: Any?, screenSource: Any?, screenName: Any?): HashMap<String, Any?> = hashMapOf("registerReq" to registerReq, "flag" to flag, "label" to label, "screenSource" to screenSource, "screenName" to screenName)
        /**
         * The two form values are required. whatsappOptedIn and socialProvider default to null, so
         * buildRegistration(a, b) still yields four keys.
         */
        fun buildRegistration(otpFormSource: Any?, formMedium: Any?, whatsappOptedIn: Any? = null, socialProvider: Any? = null): HashMap<String, Any?> = hashMapOf("otpFormSource" to otpFormSource, "formMedium" to formMedium, "whatsappOptedIn" to whatsappOptedIn, "socialProvider" to socialProvider)
        /**
         * Puts the address under "email". The eventKeys login builders use "username", except
         * buildSocialLoginDetails, which also uses "email".
         */
        fun buildLogin(email: Any?, label: Any?, socialProvider: Any?, screenSource: Any?, screenName: Any?): HashMap<String, Any?> = hashMapOf("email" to email, "label" to label, "socialProvider" to socialProvider, "screenSource" to screenSource, "screenName" to screenName)
        fun courseEvent(screenName: Any?, flag: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "flag" to flag)
        /**
         * expiryDate is stored as given; no date parsing happens here.
         */
        fun editCourseEvent(name: Any?, issuer: Any?, expiryDate: Any?, screenName: Any?): HashMap<String, Any?> = hashMapOf("name" to name, "issuer" to issuer, "expiryDate" to expiryDate, "screenName" to screenName)
        fun buildEventData(screenName: Any?, label: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "label" to label)
        fun applyEvent(screenName: Any?, status: Any?, label: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "status" to status, "label" to label)
        fun saveUploadResumeEvent(screenName: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName)
        fun createEvent(screenName: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName)
        /**
         * total goes in unchanged, so a zero or null count is written like any other value.
         */
        fun buildJobCountEventData(screenName: Any?, total: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "total" to total)
        fun buildFollowEventData(screenName: Any?, label: Any?, companiesCount: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "label" to label, "companiesCount" to companiesCount)
        /**
         * Four keys, three of them counts; none is checked for range or type.
         */
        fun buildScoresEvent(screenName: Any?, companiesCount: Any?, recruitersCount: Any?, profilePercentage: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "companiesCount" to companiesCount, "recruitersCount" to recruitersCount, "profilePercentage" to profilePercentage)
        /**
         * Same keys and argument order as createApplyEvent, so the two build interchangeable maps.
         */
        fun buildApplyEvent(jobId: Any?, label: Any?, currentScreenName: Any?, job: Any?): HashMap<String, Any?> = hashMapOf("jobId" to jobId, "label" to label, "currentScreenName" to currentScreenName, "job" to job)
        fun buildViewEvent(job: Any?, screenName: Any?): HashMap<String, Any?> = hashMapOf("job" to job, "screenName" to screenName)
        fun buildUnsaveEvent(screenName: Any?, jobId: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "jobId" to jobId)
        fun buildCardClick(screenName: Any?, jobId: Any?, label: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "jobId" to jobId, "label" to label)
        fun buildViewAll(screenName: Any?, label: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "label" to label)
        fun buildHomeEvent(screenName: Any?, label: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "label" to label)
        fun buildEditPreferenceEvent(screenName: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName)
        /**
         * Gives the same one-key map as the top-level EventBuilder.buildSubscriptionEvent.
         */
        fun buildSubscriptionEvent(name: Any?): HashMap<String, Any?> = hashMapOf("name" to name)
        fun buildEventProperties(screenName: Any?, flag: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "flag" to flag)
        /**
         * The key is "emailOrPhoneNo", which differs from the "emailOrPhone" key written by the
         * top-level EventBuilder.buildEventMap.
         */
        fun otpEventProperties(emailOrPhoneNo: Any?, label: Any?, screenName: Any?): HashMap<String, Any?> = hashMapOf("emailOrPhoneNo" to emailOrPhoneNo, "label" to label, "screenName" to screenName)
        fun verifyEventProperties(screenName: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName)
        fun skipEventProperties(screenName: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName)
        /**
         * flag defaults to null: buildScreenEvent("settings") gives {screenName=settings,
         * flag=null}.
         */
        fun buildScreenEvent(screenName: Any?, flag: Any? = null): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "flag" to flag)
        fun screenData(screenName: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName)
        fun employmentData(data: Any?, screenName: Any?): HashMap<String, Any?> = hashMapOf("data" to data, "screenName" to screenName)
        fun buildEventKey(screenName: Any?, visaTypeName: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "visaTypeName" to visaTypeName)
        fun buildScreenKey(screenName: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName)
        fun buildWithFlag(screenName: Any?, flag: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "flag" to flag)
        fun screenEvent(screenName: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName)
        fun screenEventWithFlag(screenName: Any?, flag: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "flag" to flag)
        fun screen(screenName: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName)
        fun dialogEvent(screenName: Any?, flag: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "flag" to flag)
        /**
         * forScreen is overloaded by argument count. One argument gives only screenName; two add a
         * feedback key.
         */
        fun forScreen(screenName: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName)
        fun forScreen(screenName: Any?, feedback: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "feedback" to feedback)
        fun forChoice(screenName: Any?, flag: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "flag" to flag)
        fun forStatus(screenName: Any?, flag: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "flag" to flag)
        fun screenProperties(screenName: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName)
        fun confirmationProperties(screenName: Any?, flag: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "flag" to flag)
        /**
         * The whole deactivation response is stored as one value, not spread out into separate
         * keys.
         */
        fun withScreenParam(screenName: Any?, deactivationResponse: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "deactivationResponse" to deactivationResponse)
        fun withManageFlag(screenName: Any?, flag: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "flag" to flag)
        fun awardsEventData(title: Any?, date: Any?, description: Any?, screenName: Any?): HashMap<String, Any?> = hashMapOf("title" to title, "date" to date, "description" to description, "screenName" to screenName)
        fun educationEvent(screenName: Any?, educationalDetailsReq: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "educationalDetailsReq" to educationalDetailsReq)
        /**
         * Ten keys on every call, only the first two required. registrationFormEvent(step,
         * section) gives two set values and eight nulls, and named arguments can fill any of the
         * rest.
         */
        fun registrationFormEvent(workExperienceStep: Any?, educationSection: Any?, numberOfDegree: Any? = null, isFresherStudent: Any? = null, registerSource: Any? = null, registerSourceName: Any? = null, registerSourceId: Any? = null,
            numberOfEmployments: Any? = null, jobAlertStatus: Any? = null, experienceLevel: Any? = null): HashMap<String, Any?> =
            hashMapOf("workExperienceStep" to workExperienceStep, "educationSection" to educationSection, "numberOfDegree" to numberOfDegree, "isFresherStudent" to isFresherStudent, "registerSource" to registerSource, "registerSourceName" to registerSourceName, "registerSourceId" to registerSourceId,
                "numberOfEmployments" to numberOfEmployments, "jobAlertStatus" to jobAlertStatus, "experienceLevel" to experienceLevel)
        /**
         * One key, "workExperienceStage", which differs from the "workExperienceStep" key written
         * by registrationFormEvent.
         */
        fun toMap(workExperienceStage: Any?): HashMap<String, Any?> = hashMapOf("workExperienceStage" to workExperienceStage)
        fun employmentEvent(screenName: Any?, employmentDetailsReq: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "employmentDetailsReq" to employmentDetailsReq)
        /**
         * Seven keys. buildJobPreferenceEventData on this object takes similar values but keys
         * them genderSelection, dobToSend and jobPreference, and ends with screenName instead of
         * jalveLioFrom.
         */
        fun jalveLioEvent(pt: Any?, jobType: Any?, gender: Any?, dob: Any?, maritalStatus: Any?, jalveLioReq: Any?, jalveLioFrom: Any?): HashMap<String, Any?> = hashMapOf("pt" to pt, "jobType" to jobType, "gender" to gender, "dob" to dob, "maritalStatus" to maritalStatus, "jalveLioReq" to jalveLioReq, "jalveLioFrom" to jalveLioFrom)
        /**
         * Returns a property map of screenName and employments; it creates no master-data item.
         */
        fun createMasterDataItem(screenName: Any?, employments: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "employments" to employments)
        /**
         * isChecked is stored as passed, so the map holds the switch state at the moment of the
         * call.
         */
        fun contactVisibilityStatusParams(screenName: Any?, isChecked: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "isChecked" to isChecked)
        fun jobSearchStageParams(screenName: Any?, text: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "text" to text)
        fun profileVisibilityStatusParams(screenName: Any?, isChecked: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "isChecked" to isChecked)
        fun forUpdateProfile(screenName: Any?, label: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "label" to label)
        fun forRecruiterAction(screenName: Any?, label: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "label" to label)
        /**
         * Six keys, with screenName last. yearOfPassing is stored as passed, whether number or
         * text.
         */
        fun educationDetailsProperties(highestQualification: Any?, specialisation: Any?, instituteName: Any?, yearOfPassing: Any?, educationType: Any?, screenName: Any?): HashMap<String, Any?> = hashMapOf("highestQualification" to highestQualification, "specialisation" to specialisation, "instituteName" to instituteName, "yearOfPassing" to yearOfPassing, "educationType" to educationType, "screenName" to screenName)
        fun saveStatusProperties(screenName: Any?, flag: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "flag" to flag)
        fun buildSourceParams(screenName: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName)
        fun buildEventParams(label: Any?, flag: Any?): HashMap<String, Any?> = hashMapOf("label" to label, "flag" to flag)
        fun buildScreenParams(screenName: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName)
        fun buildSettingsEvent(screenName: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName)
        fun buildAccountEvent(screenName: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName)
        fun screenEventParams(screenName: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName)
        fun buildScreenAttributes(screenName: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName)
        /**
         * Three keys and no screen name.
         */
        fun resumeBuilderRegFlowMap(uploadResume: Any?, verifyMobile: Any?, verifyEmail: Any?): HashMap<String, Any?> = hashMapOf("uploadResume" to uploadResume, "verifyMobile" to verifyMobile, "verifyEmail" to verifyEmail)
        fun saveJobMap(job: Any?, screenName: Any?, appContext: Context?, id: Any?): HashMap<String, Any?> = hashMapOf("job" to job, "screenName" to screenName, "id" to id)
        fun jobFeedMap(typeOfJobFeed: Any?): HashMap<String, Any?> = hashMapOf("typeOfJobFeed" to typeOfJobFeed)
        fun footerLinkMap(linkedClicked: Any?): HashMap<String, Any?> = hashMapOf("linkedClicked" to linkedClicked)
        fun settingClickedMap(sectionName: Any?): HashMap<String, Any?> = hashMapOf("sectionName" to sectionName)
        /**
         * Despite the name, the given map is not merged: it becomes a single value under
         * "eventMap". appendCommonParams(mapOf("a" to 1)) gives {eventMap={a=1}}.
         */
        fun appendCommonParams(eventMap: Any?): HashMap<String, Any?> = hashMapOf("eventMap" to eventMap)
        fun bannerSectionMap(eventName: Any?, valueName: Any?, sectionName: Any?): HashMap<String, Any?> = hashMapOf("eventName" to eventName, "valueName" to valueName, "sectionName" to sectionName)
        fun followRecruiterMap(recruiterCompany: Any?): HashMap<String, Any?> = hashMapOf("recruiterCompany" to recruiterCompany)
        /**
         * Also nests rather than merges: the given eventMap is one value beside expandFlag, not
         * spread into the result.
         */
        fun sectionEventMap(eventMap: Any?, expandFlag: Any?): HashMap<String, Any?> = hashMapOf("eventMap" to eventMap, "expandFlag" to expandFlag)
        fun jobAlertClickedMap(ctaName: Any?): HashMap<String, Any?> = hashMapOf("ctaName" to ctaName)
        /**
         * Adds actionType to the single ctaName key of jobAlertClickedMap above.
         */
        fun jobAlertMap(ctaName: Any?, actionType: Any?): HashMap<String, Any?> = hashMapOf("ctaName" to ctaName, "actionType" to actionType)
        /**
         * Four keys, each stored as passed, whether flags, text or lists.
         */
        fun jobAlertSetupMap(keywordAdded: Any?, preferredLocation: Any?, experienceInfo: Any?, actionType: Any?): HashMap<String, Any?> = hashMapOf("keywordAdded" to keywordAdded, "preferredLocation" to preferredLocation, "experienceInfo" to experienceInfo, "actionType" to actionType)
        /**
         * Eleven positional values, with numbered keys value7, value8 and value9. applySuccessMap
         * shares eight keys with this map but numbers its three value5 to value7 and moves
         * jobSource and cardPosition to the end. Arguments therefore cannot be copied between the
         * two calls in the same order.
         */
        fun jobCardMap(cardPosition: Any?, jobSource: Any?, companyName: Any?, freshness: Any?, string: Any?, jobId: Any?, value7: Any?, value8: Any?, value9: Any?, title: Any?, recentScreenName: Any?): HashMap<String, Any?> = hashMapOf("cardPosition" to cardPosition, "jobSource" to jobSource, "companyName" to companyName, "freshness" to freshness, "string" to string, "jobId" to jobId, "value7" to value7, "value8" to value8, "value9" to value9, "title" to title, "recentScreenName" to recentScreenName)
        fun applySuccessMap(companyName: Any?, freshness: Any?, string: Any?, jobId: Any?, value5: Any?, value6: Any?, value7: Any?, title: Any?, recentScreenName: Any?, jobSource: Any?, cardPosition: Any?): HashMap<String, Any?> = hashMapOf("companyName" to companyName, "freshness" to freshness, "string" to string, "jobId" to jobId, "value5" to value5, "value6" to value6, "value7" to value7, "title" to title, "recentScreenName" to recentScreenName, "jobSource" to jobSource, "cardPosition" to cardPosition)
        /**
         * Keys the position as "index", where jobCardMap uses "cardPosition" for a card's place.
         */
        fun cardClickedMap(index: Any?, jobSource: Any?): HashMap<String, Any?> = hashMapOf("index" to index, "jobSource" to jobSource)
        fun autoApplyEnabledMap(typeOfUpdate: Any?): HashMap<String, Any?> = hashMapOf("typeOfUpdate" to typeOfUpdate)
        fun enrichedDataMap(sectionName: Any?): HashMap<String, Any?> = hashMapOf("sectionName" to sectionName)
        /**
         * Position and value are separate keys, so the map keeps both the suggestion picked and
         * where it stood in the list.
         */
        fun autoSuggestMap(autoSuggestPosition: Any?, autoSuggestValue: Any?): HashMap<String, Any?> = hashMapOf("autoSuggestPosition" to autoSuggestPosition, "autoSuggestValue" to autoSuggestValue)
        fun bannerClickMap(sectionName: Any?): HashMap<String, Any?> = hashMapOf("sectionName" to sectionName)
        fun profileSectionClickedMap(appContext: Context?, sectionName: Any?, index: Any?, sourceOfClick: Any?, type: Any?): HashMap<String, Any?> = hashMapOf("sectionName" to sectionName, "index" to index, "sourceOfClick" to sourceOfClick, "type" to type)
        fun pushPrimerMap(screenName: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName)
        fun profileSectionSavedMap(isUpdate: Any?, sourceOfUpdate: Any?, appContext: Context?): HashMap<String, Any?> = hashMapOf("isUpdate" to isUpdate, "sourceOfUpdate" to sourceOfUpdate)
        /**
         * starsGiven is stored as passed; no range is enforced here.
         */
        fun feedbackMap(typeOfFeedback: Any?, starsGiven: Any?): HashMap<String, Any?> = hashMapOf("typeOfFeedback" to typeOfFeedback, "starsGiven" to starsGiven)
        fun resumeBuilderCardMap(resumePreview: Any?, resumeCard: Any?, copyLinkToShareResume: Any?): HashMap<String, Any?> = hashMapOf("resumePreview" to resumePreview, "resumeCard" to resumeCard, "copyLinkToShareResume" to copyLinkToShareResume)
        /**
         * A single key holding whatever build-time value the caller passes.
         */
        fun buildTimeMap(buildTime: Any?): HashMap<String, Any?> = hashMapOf("buildTime" to buildTime)
        /**
         * Two keys; here "source" is the literal key name.
         */
        fun profileUpdateMap(typeOfUpdate: Any?, source: Any?): HashMap<String, Any?> = hashMapOf("typeOfUpdate" to typeOfUpdate, "source" to source)
        /**
         * Two keys, neither of them a screen name.
         */
        fun resumeBuilderClickMap(createResumeType: Any?, selectResumeTemplate: Any?): HashMap<String, Any?> = hashMapOf("createResumeType" to createResumeType, "selectResumeTemplate" to selectResumeTemplate)
    }

    /**
     * Each function returns a fixed string. getScreenName() returns "getScreenName", its own name
     * with the prefix, not any tracked screen; ScreenTracker holds the screen actually shown.
     */
    object ScreenParams {
        fun getScreenName() = "getScreenName"
        fun defaults() = "defaults"

        /**
         * screenName() here returns the object's name, "jobsForYou", not "screenName".
         */
        object jobsForYou {
            fun screenName() = "jobsForYou"
        }

        /**
         * value() returns "appliedJobs", the object's name.
         */
        object appliedJobs {
            fun value() = "appliedJobs"
        }
        fun homeScreen() = "homeScreen"
        /**
         * A const, unlike its neighbours. It is inlined at compile time and can serve in
         * annotations and when branches, while the functions run on each call.
         */
        const val profile = "profile"

        /**
         * instance.screenName() returns "instance", the object's name.
         */
        object instance {
            fun screenName() = "instance"
        }
        fun emailVerifyScreen() = "emailVerifyScreen"
    }

    /**
     * Page names. Several exist both as a const and as a function with the same text.
     */
    object PageTitles {
        const val CV_HEADLINE = "CV_HEADLINE"
        fun courseCertificates() = "courseCertificates"
        /**
         * The const profile and the function profile() both give "profile". Kotlin tells them
         * apart by the call parentheses.
         */
        const val profile = "profile"
        fun profile() = "profile"
        fun profilePage() = "profilePage"
        const val NATIONALITY = "NATIONALITY"
        const val profileSummaryTitle = "profileSummaryTitle"
        fun skillsPage() = "skillsPage"
        fun verifyPage() = "verifyPage"
        const val pageTitle = "pageTitle"
        fun educationDetails() = "educationDetails"
        fun getCoursesCertifications() = "getCoursesCertifications"
        fun profilePhoto() = "profilePhoto"
        const val onlinePresenceTitle = "onlinePresenceTitle"
        const val personalDetails = "personalDetails"
        fun awards() = "awards"
        fun getPageTitle() = "getPageTitle"

        /**
         * PageTitles.instance.education() returns "education".
         */
        object instance {
            fun education() = "education"
        }
        const val onlinePresence = "onlinePresence"
        const val workSample = "workSample"
        /**
         * jobDetailPage() and homePage() return their own names, which differ from
         * ScreenValues.jobDetailScreen() and ScreenParams.homeScreen().
         */
        fun jobDetailPage() = "jobDetailPage"
        fun homePage() = "homePage"
        fun autoSuggestSelected() = "autoSuggestSelected"
        fun feedBack() = "feedBack"
        fun languageKnown() = "languageKnown"
    }

    /**
     * Within TrackingConstants, this nested object hides the top-level EventGroup object of this
     * package. TrackingUtils.EventGroup refers to this one.
     */
    object EventGroup {
        const val PROFILE_EDIT = "PROFILE_EDIT"
        const val saveResume = "saveResume"
        const val PROFILE_SOURCE = "PROFILE_SOURCE"
        fun getGroupName() = "getGroupName"
        fun jobDetail() = "jobDetail"
        fun jobAlert() = "jobAlert"

        /**
         * As in PageTitles, profile exists as both const and function, both "profile". The same
         * pairing repeats below for profileEvent, profileSection, apopSource and profileSource.
         */
        const val profile = "profile"
        fun profile() = "profile"
        fun apopAction() = "apopAction"
        fun homeAction() = "homeAction"
        fun editAction() = "editAction"
        fun autoUpdateAction() = "autoUpdateAction"

        /**
         * current.flowName() returns "current", the object's name.
         */
        object current {
            fun flowName() = "current"
        }
        fun getFlowName() = "getFlowName"
        const val PROFILE = "PROFILE"
        fun buyPremiumEvent() = "buyPremiumEvent"
        fun profileViewedEvent() = "profileViewedEvent"
        fun contactedYouEvent() = "contactedYouEvent"
        fun fraudWarningEvent() = "fraudWarningEvent"
        fun noticePeriodGroup() = "noticePeriodGroup"
        fun apopGroup() = "apopGroup"
        fun pendingActionsGroup() = "pendingActionsGroup"
        fun apopEvent() = "apopEvent"
        fun pendingActionEvent() = "pendingActionEvent"
        const val profileEvent = "profileEvent"
        fun profileEvent() = "profileEvent"
        /**
         * APOP, SAVE and ACTIVATED are constants equal to their own names, usable wherever a
         * compile-time value is needed.
         */
        const val APOP = "APOP"
        const val SAVE = "SAVE"
        const val ACTIVATED = "ACTIVATED"
        fun registrationSource() = "registrationSource"
        fun registrationFormType() = "registrationFormType"

        /**
         * instance.groupName() returns "instance", the object's name.
         */
        object instance {
            fun groupName() = "instance"
        }
        const val saveEvent = "saveEvent"
        const val postSaveEvent = "postSaveEvent"
        const val mobileVerification = "mobileVerification"
        const val emailVerification = "emailVerification"
        const val uploadResume = "uploadResume"
        fun skillsEvent() = "skillsEvent"
        fun verifyEvent() = "verifyEvent"
        fun getVerifiedEvent() = "getVerifiedEvent"
        fun getRemindLaterEvent() = "getRemindLaterEvent"
        fun getVerifyClickEvent() = "getVerifyClickEvent"
        fun getDefaultGroup() = "getDefaultGroup"
        fun getReminderGroup() = "getReminderGroup"
        fun remindLaterAction() = "remindLaterAction"
        fun noChangeAction() = "noChangeAction"
        fun updateAction() = "updateAction"
        /**
         * Each upper-case constant here holds its own name as its text.
         */
        const val CURRENT_SALARY_VERIFIED = "CURRENT_SALARY_VERIFIED"
        const val REMIND_LATER = "REMIND_LATER"
        const val CONFIRM_CURRENT_SALARY = "CONFIRM_CURRENT_SALARY"
        /**
         * Returns this EventGroup object itself, so getInstance().jobAlert() gives the same
         * "jobAlert" as jobAlert().
         */
        fun getInstance() = this
        fun getPersonalDetailsGroup() = "getPersonalDetailsGroup"
        fun getJobPreferences() = "getJobPreferences"
        const val remindLaterEvent = "remindLaterEvent"
        fun profileSectionName() = "profileSectionName"
        fun educationEdit() = "educationEdit"
        fun projects() = "projects"
        const val SKILL_GROUP = "SKILL_GROUP"
        fun getCoursesCertifications() = "getCoursesCertifications"
        fun profilePhotoUpload() = "profilePhotoUpload"
        const val profileSection = "profileSection"
        fun profileSection() = "profileSection"
        /**
         * Same text as ProfileKeys.FieldKeys.languageKnown and PageTitles.languageKnown().
         */
        const val languageKnown = "languageKnown"
        /**
         * The resume action names, from previewCategory to shareEventLabel, are constants, each
         * equal to its own name.
         */
        const val previewCategory = "previewCategory"
        const val previewResume = "previewResume"
        const val editResume = "editResume"
        const val renameResume = "renameResume"
        const val duplicateResume = "duplicateResume"
        const val deleteResume = "deleteResume"
        const val downloadResume = "downloadResume"
        const val shareEventName = "shareEventName"
        const val shareEventLabel = "shareEventLabel"
        fun createNewResumeEvent() = "createNewResumeEvent"
        fun screenName() = "screenName"
        fun bringDataEvent() = "bringDataEvent"
        fun startFromSampleEvent() = "startFromSampleEvent"
        const val sectionUpdated = "sectionUpdated"
        const val enrichedDataUpdated = "enrichedDataUpdated"
        fun manageProfileGroup() = "manageProfileGroup"
        fun awardsSection() = "awardsSection"
        fun autoUpdated() = "autoUpdated"
        fun workExperienceStep() = "workExperienceStep"
        fun educationSection() = "educationSection"
        fun educationStep() = "educationStep"
        fun jobPreferencesStep() = "jobPreferencesStep"
        fun jobPreferencesSection() = "jobPreferencesSection"
        fun profileStep() = "profileStep"
        fun fresherLabel() = "fresherLabel"
        fun experiencedLabel() = "experiencedLabel"
        fun linkedInCategory() = "linkedInCategory"
        fun linkedInLabel() = "linkedInLabel"
        fun registrationCategory() = "registrationCategory"
        fun registrationAction() = "registrationAction"
        fun getFlow() = "getFlow"
        fun getEventGroup() = "getEventGroup"

        /**
         * Inside EventGroup, EventItem means this object. The top-level EventGroup.EventItem and
         * EventBuilder.EventItem are separate objects with other members.
         */
        object EventItem {
            fun profileSource() = "profileSource"
            fun apopSource() = "apopSource"
            fun homeSource() = "homeSource"
            fun enrichedData() = "enrichedData"
        }
        /**
         * "apopSource" comes from this const, this function, EventItem.apopSource() and
         * Sources.apopSource(), all with the same text.
         */
        const val apopSource = "apopSource"
        fun apopSource() = "apopSource"
        fun skillScreenSource() = "skillScreenSource"
        /**
         * profileSource likewise comes from several members here and from PageKeys.profileSource,
         * all with the same text.
         */
        const val profileSource = "profileSource"
        fun profileSource() = "profileSource"
        fun skillsSavedEvent() = "skillsSavedEvent"
        fun eventsName() = "eventsName"
        const val profileCategory = "profileCategory"
        const val pendingSource = "pendingSource"
        const val defaultSource = "defaultSource"
        /**
         * The functions from consentType() down to languageAutoUpdate() each return their own
         * name.
         */
        fun consentType() = "consentType"
        fun timestamp() = "timestamp"
        fun email() = "email"
        fun platform() = "platform"
        fun profileBanner() = "profileBanner"
        fun profileBannerValue() = "profileBannerValue"
        fun sectionName() = "sectionName"
        fun sectionNameValue() = "sectionNameValue"
        fun timeSpent() = "timeSpent"
        fun sourcePage() = "sourcePage"
        fun hasAttachedResume() = "hasAttachedResume"
        fun hasVerifiedMobile() = "hasVerifiedMobile"
        fun hasVerifiedEmail() = "hasVerifiedEmail"
        fun languageSection() = "languageSection"
        fun languageAutoUpdate() = "languageAutoUpdate"
    }
    /**
     * This builder on TrackingConstants itself keys screenName and formattedText.
     * EventBuilder.buildEventData and eventKeys.buildEventData key their second value "label", so
     * the qualifier decides which keys the map gets.
     */
    fun buildEventData(screenName: Any?, formattedText: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "formattedText" to formattedText)
    /**
     * Eight keys, all required; every search filter, joined or not, goes in as passed.
     */
    fun build(screenName: Any?, skills: Any?, location: Any?, years: Any?, salaryString: Any?, industriesJoined: Any?, functionsJoined: Any?, currencies: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "skills" to skills, "location" to location, "years" to years, "salaryString" to salaryString, "industriesJoined" to industriesJoined, "functionsJoined" to functionsJoined, "currencies" to currencies)
    /**
     * Like companyFollowParams, but with "count" where that one has "id".
     */
    fun buildFollowParams(name: Any?, flag: Any?, screenName: Any?, count: Any?): HashMap<String, Any?> = hashMapOf("name" to name, "flag" to flag, "screenName" to screenName, "count" to count)
    fun buildActiveJobsParams(screenName: Any?, activeJobsCount: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "activeJobsCount" to activeJobsCount)
    /**
     * Four keys; the last two are the literal "value3" and "value4".
     */
    fun buildLinkedInEventData(linkedInProfile: Any?, label: Any?, value3: Any?, value4: Any?): HashMap<String, Any?> = hashMapOf("linkedInProfile" to linkedInProfile, "label" to label, "value3" to value3, "value4" to value4)

    /**
     * linkedInProfile here is also the first key written by buildLinkedInEventData.
     */
    object PageKeys {
        const val linkedInProfile = "linkedInProfile"
        const val profileSource = "profileSource"
    }
    /**
     * Seven positional values, with screenName last.
     */
    fun buildJobPreferenceEventData(pt: Any?, jobType: Any?, genderSelection: Any?, dobToSend: Any?, maritalStatus: Any?, jobPreference: Any?, screenName: Any?): HashMap<String, Any?> = hashMapOf("pt" to pt, "jobType" to jobType, "genderSelection" to genderSelection, "dobToSend" to dobToSend, "maritalStatus" to maritalStatus, "jobPreference" to jobPreference, "screenName" to screenName)

    /**
     * Screen names; the upper-case ones hold their own names as text.
     */
    object ScreenNames {
        const val basicDetails = "basicDetails"
        const val SRP_JOBS = "SRP_JOBS"
        const val RECOMMENDED_JOBS = "RECOMMENDED_JOBS"
        const val SIMILAR_JOBS = "SIMILAR_JOBS"
        const val APPLIEDALSOAPPLIED = "APPLIEDALSOAPPLIED"
    }

    object Screens {
        fun projectScreen() = "projectScreen"
    }

    /**
     * Each function returns its own name; apopSource() and profileSource() match the EventGroup
     * constants of the same names.
     */
    object Sources {
        fun apopSource() = "apopSource"
        fun profileSource() = "profileSource"
        fun autoUpdateSource() = "autoUpdateSource"
        fun sectionSource() = "sectionSource"
        fun profileSaveSource() = "profileSaveSource"
        fun profileRemindSource() = "profileRemindSource"
    }

    /**
     * otpFormSource() returns "otpFormSource". Passed as the first argument of
     * EventBuilder.buildRegistration, it gives the pair otpFormSource=otpFormSource.
     */
    object FormValues {
        fun otpFormSource() = "otpFormSource"
        fun formMedium() = "formMedium"
        fun formSource() = "formSource"
    }

    /**
     * Mixes constants and functions. The constants are fixed at compile time; the functions from
     * locationKey() on return their own names.
     */
    object Keys {
        const val linkedInAdded = "linkedInAdded"
        const val registrationMethod = "registrationMethod"
        const val email = "email"
        const val platform = "platform"
        /**
         * android holds the text "android", matching its name.
         */
        const val android = "android"
        const val identity = "identity"
        const val emailId = "emailId"
        const val registrationStep = "registrationStep"
        const val personalDetails = "personalDetails"
        const val loginType = "loginType"
        const val google = "google"
        const val truecaller = "truecaller"
        const val eventName = "eventName"
        const val registrationSource = "registrationSource"
        const val mobile = "mobile"
        fun locationKey() = "locationKey"
        fun skillsKey() = "skillsKey"
        fun jobPanelType() = "jobPanelType"
        fun eventGroupKey() = "eventGroupKey"
        fun jobIdKey() = "jobIdKey"
        fun companyNameKey() = "companyNameKey"
        fun jobTitleKey() = "jobTitleKey"
        fun channelKey() = "channelKey"
        fun channelValue() = "channelValue"
        fun platformKey() = "platformKey"
        fun platformValue() = "platformValue"
    }

    /**
     * Funnels, Values and the other small objects below hold single names used as event text.
     */
    object Funnels {
        const val registration = "registration"
    }

    object Values {
        const val resumeUpload = "resumeUpload"
    }

    /**
     * Within TrackingConstants, EventKeys means this object, not the top-level EventKeys enum of
     * this package.
     */
    object EventKeys {
        fun buildViewAllEvent(screenName: Any?, label: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "label" to label)
        /**
         * The fourth key is "value4", where companyFollowParams on this object uses "id" for the
         * same position.
         */
        fun buildCompanyActionEvent(name: Any?, flag: Any?, screenName: Any?, value4: Any?): HashMap<String, Any?> = hashMapOf("name" to name, "flag" to flag, "screenName" to screenName, "value4" to value4)
        fun buildRecruiterActionEvent(name: Any?, flag: Any?, screenName: Any?, value4: Any?): HashMap<String, Any?> = hashMapOf("name" to name, "flag" to flag, "screenName" to screenName, "value4" to value4)
    }

    /**
     * Hides the top-level FieldKeys object inside TrackingConstants; pageName() returns
     * "pageName".
     */
    object FieldKeys {
        fun pageName() = "pageName"
    }
    /**
     * Three keys, with status last.
     */
    fun actionEventParams(screenName: Any?, label: Any?, status: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "label" to label, "status" to status)
    fun saveUploadResumeParams(screenName: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName)
    /**
     * Two keys; status is stored as passed.
     */
    fun deleteResumeParams(screenName: Any?, status: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "status" to status)

    /**
     * Each constant's text equals its name, so BIOAPP_SCREEN_NAME is "BIOAPP_SCREEN_NAME".
     */
    object AnalyticsKeys {
        const val BIOAPP_SCREEN_NAME = "BIOAPP_SCREEN_NAME"
        const val COMPANY_DETAILS_SCREEN_NAME = "COMPANY_DETAILS_SCREEN_NAME"
        const val COMPANY_SRC = "COMPANY_SRC"
        const val COMPANY_TO_SRC_CLICK = "COMPANY_TO_SRC_CLICK"
        const val JOB_ID = "JOB_ID"
        const val COMPANY_NAME = "COMPANY_NAME"
        const val JOB_TITLE = "JOB_TITLE"
        const val LOCATION = "LOCATION"
        const val TAGS = "TAGS"
        const val BIOAPP_SOURCE_TYPE = "BIOAPP_SOURCE_TYPE"
        const val LAPP = "LAPP"
        const val BIOAPP_POSITION = "BIOAPP_POSITION"
        const val LINECARD = "LINECARD"
    }

    /**
     * The lowercase eventBuilder is an object separate from EventBuilder. The function
     * eventBuilder below shares its name: Kotlin picks the function for eventBuilder(x) and the
     * object for eventBuilder.createEvent(...).
     */
    object eventBuilder {
        /**
         * Two keys and no screen name.
         */
        fun buildRelevanceFeedbackProps(label: Any?, status: Any?): HashMap<String, Any?> = hashMapOf("label" to label, "status" to status)
        /**
         * Six keys, with the screen under "currentScreenName".
         */
        fun buildSearchRatingProps(currentScreenName: Any?, rating: Any?, keyword: Any?, location: Any?, resultId: Any?, label: Any?): HashMap<String, Any?> = hashMapOf("currentScreenName" to currentScreenName, "rating" to rating, "keyword" to keyword, "location" to location, "resultId" to resultId, "label" to label)
        /**
         * Keeps the current screen and sourceScreen as separate keys.
         */
        fun createEvent(screenName: Any?, label: Any?, sourceScreen: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "label" to label, "sourceScreen" to sourceScreen)
        fun createEventWithValue(screenName: Any?, label: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "label" to label)
    }
    /**
     * Gives the same one-key map as screenParams and the other single-screen builders.
     */
    fun eventBuilder(screenName: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName)
    fun createAlertEventData(screenName: Any?, keywords: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "keywords" to keywords)
    /**
     * Same keys as createAlertEventData; only the call site separates the two events.
     */
    fun addPreferencesEventData(screenName: Any?, keywords: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "keywords" to keywords)
    fun buildEventMap(screenName: Any?, jobId: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "jobId" to jobId)
    /**
     * companyFollowParams and recruiterFollowParams build identical key sets.
     */
    fun companyFollowParams(name: Any?, flag: Any?, screenName: Any?, id: Any?): HashMap<String, Any?> = hashMapOf("name" to name, "flag" to flag, "screenName" to screenName, "id" to id)
    fun recruiterFollowParams(name: Any?, flag: Any?, screenName: Any?, id: Any?): HashMap<String, Any?> = hashMapOf("name" to name, "flag" to flag, "screenName" to screenName, "id" to id)

    object ScreenValues {
        fun jobDetailScreen() = "jobDetailScreen"
    }
    /**
     * flag defaults to null and is still written.
     */
    fun buildScreenEvent(screenName: Any?, flag: Any? = null): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "flag" to flag)
    fun buildCardClickEvent(screenName: Any?, label: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "label" to label)

    object EventName {
        fun profileTitleEvent() = "profileTitleEvent"
    }

    object eventKeys {
        /**
         * Keys the login method as "loginType", where EventBuilder.buildLogin above uses
         * "socialProvider".
         */
        fun buildLoginEvent(username: Any?, label: Any?, loginType: Any?): HashMap<String, Any?> = hashMapOf("username" to username, "label" to label, "loginType" to loginType)
        fun buildLoginDetails(username: Any?, label: Any?, screenSource: Any?, screenName: Any?): HashMap<String, Any?> = hashMapOf("username" to username, "label" to label, "screenSource" to screenSource, "screenName" to screenName)
        fun buildScreenDetails(screenName: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName)
        fun buildSocialLoginDetails(email: Any?, label: Any?, loginType: Any?, screenSource: Any?, screenName: Any?): HashMap<String, Any?> = hashMapOf("email" to email, "label" to label, "loginType" to loginType, "screenSource" to screenSource, "screenName" to screenName)
        /**
         * weightage and title are stored as passed.
         */
        fun buildScoreEventData(screenName: Any?, weightage: Any?, title: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "weightage" to weightage, "title" to title)
        fun buildEventData(screenName: Any?, label: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "label" to label)
        fun viewAllJobsProperties(screenName: Any?, label: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "label" to label)
        fun topSkillsProperties(screenName: Any?, label: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "label" to label)
    }
    /**
     * The third key is the literal "value3".
     */
    fun buildLoginMap(username: Any?, label: Any?, value3: Any?): HashMap<String, Any?> = hashMapOf("username" to username, "label" to label, "value3" to value3)
    fun screenProperties(screenName: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName)
    /**
     * Passing EventGroup.registrationSource() and EventGroup.registrationFormType() makes each key
     * hold its own name as its value.
     */
    fun registrationProperties(registrationSource: Any?, registrationFormType: Any?): HashMap<String, Any?> = hashMapOf("registrationSource" to registrationSource, "registrationFormType" to registrationFormType)
    fun otpProperties(emailOrPhoneNo: Any?, label: Any?, screenName: Any?): HashMap<String, Any?> = hashMapOf("emailOrPhoneNo" to emailOrPhoneNo, "label" to label, "screenName" to screenName)
    fun getEventProperties(screenName: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName)
    fun screen(screenName: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName)
    fun eventWithAction(screenName: Any?, label: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "label" to label)
    fun eventBuilderWithAction(screenName: Any?, actionText: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "actionText" to actionText)
    /**
     * Returns TrackingConstants itself, not the nested eventKeys object.
     * getEventKeys().buildLoginMap(...) therefore works, while getEventKeys().buildLoginEvent(...)
     * does not compile.
     */
    fun getEventKeys() = this
    fun keyFor(screenName: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName)
    /**
     * The second key is the literal "joinToString".
     */
    fun keyWithValue(screenName: Any?, joinToString: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "joinToString" to joinToString)
    fun eventPropertiesWithSkills(screenName: Any?, listSkills: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "listSkills" to listSkills)
    fun eventProperties(screenName: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName)

    /**
     * The Category and Action functions return their own names.
     */
    object Category {
        fun userEngagement() = "userEngagement"
        fun profile() = "profile"
        fun editProfile() = "editProfile"
    }

    object Action {
        fun addEducation() = "addEducation"
        fun educationLabel() = "educationLabel"
        fun apopSave() = "apopSave"
        fun homeSave() = "homeSave"
        fun editSave() = "editSave"
    }
    /**
     * The only builder here that replaces null. getJobAlertAttributes(null, "x") gives an
     * empty-string name and label=x, and the map's value type is the non-null Any.
     */
    fun getJobAlertAttributes(name: Any?, label: Any?): HashMap<String, Any> = hashMapOf("name" to (name ?: ""), "label" to (label ?: ""))

    object PageNames {
        const val SKILLS_TITLE = "SKILLS_TITLE"
    }
    fun buildEventParams(screenName: Any?, request: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "request" to request)
    /**
     * Returns an empty map, a new one on each call, so callers adding entries do not affect one
     * another.
     */
    fun popupCreateProfileData(): HashMap<String, Any?> = hashMapOf()
    fun screenData(screenName: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName)
    /**
     * enableProfileData and deleteProfileData share three keys; the delete map adds flag.
     */
    fun enableProfileData(screenName: Any?, id: Any?, title: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "id" to id, "title" to title)
    fun deleteProfileData(screenName: Any?, id: Any?, title: Any?, flag: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "id" to id, "title" to title, "flag" to flag)
    /**
     * Twelve keys; the tenth is the literal "value10".
     */
    fun buildProfileEventData(fullname: Any?, text: Any?, nationality: Any?, workVisaType: Any?, email: Any?, mobileno: Any?, profileTitle: Any?, label: Any?, salary: Any?, value10: Any?, screenName: Any?, appSource: Any?): HashMap<String, Any?> = hashMapOf("fullname" to fullname, "text" to text, "nationality" to nationality, "workVisaType" to workVisaType, "email" to email, "mobileno" to mobileno, "profileTitle" to profileTitle, "label" to label, "salary" to salary, "value10" to value10, "screenName" to screenName, "appSource" to appSource)
    fun screenParams(screenName: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName)
    fun clickParams(linkedInCategory: Any?, label: Any?, linkedInLabel: Any?, value4: Any?): HashMap<String, Any?> = hashMapOf("linkedInCategory" to linkedInCategory, "label" to label, "linkedInLabel" to linkedInLabel, "value4" to value4)
    /**
     * Eight keys, none of them a screen name.
     */
    fun registrationParams(registrationCategory: Any?, registrationAction: Any?, resumeParsed: Any?, linkedInRequested: Any?, saveClicked: Any?, source: Any?, medium: Any?, referrer: Any?): HashMap<String, Any?> = hashMapOf("registrationCategory" to registrationCategory, "registrationAction" to registrationAction, "resumeParsed" to resumeParsed, "linkedInRequested" to linkedInRequested, "saveClicked" to saveClicked, "source" to source, "medium" to medium, "referrer" to referrer)
    fun profileParams(registrationStatus: Any?): HashMap<String, Any?> = hashMapOf("registrationStatus" to registrationStatus)
    /**
     * Returns the same value as ScreenTracker.getPreviousScreenName().
     */
    fun getPreviousScreenName() = ScreenTracker.getPreviousScreenName()
    fun skillSaveParams(screenName: Any?, flag: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "flag" to flag)
    fun skillListParams(screenName: Any?, skillDetails: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "skillDetails" to skillDetails)

    /**
     * pageTitles and PageTitles are different objects, because Kotlin names are case-sensitive.
     */
    object pageTitles {
        const val pendingActions = "pendingActions"
        const val education = "education"
        const val coursesCertifications = "coursesCertifications"
        const val galbeVia = "galbeVia"
        const val projects = "projects"
        const val keySkills = "keySkills"
        const val resume = "resume"
    }

    /**
     * eventGroup holds one constant and is separate from EventGroup.
     */
    object eventGroup {
        const val groupName = "groupName"
    }
    /**
     * Not the same as EventBuilder.buildEvent, which takes screenName first and defaults its other
     * three values. Here all four values are required.
     */
    fun buildEvent(profileCategory: Any?, label: Any?, profileSource: Any?, isFromAPOP: Any?): HashMap<String, Any?> = hashMapOf("profileCategory" to profileCategory, "label" to label, "profileSource" to profileSource, "isFromAPOP" to isFromAPOP)
    /**
     * The second key is the literal "value2".
     */
    fun buildSearchMap(screenName: Any?, value2: Any?, joinToString: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "value2" to value2, "joinToString" to joinToString)
    fun pageViewedProperties(screenName: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName)
    fun getEventObject(screenName: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName)
    fun footerLinkParams(label: Any?): HashMap<String, Any?> = hashMapOf("label" to label)
    fun screenViewProperties(screenName: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName)

    object CardEvents {
        fun jobCardClicked() = "jobCardClicked"
    }
    /**
     * Returns a property map of name and label, not an event name.
     */
    fun buildEventName(name: Any?, label: Any?): HashMap<String, Any?> = hashMapOf("name" to name, "label" to label)
    fun screenEventName(screenName: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName)
    fun getEventParams(label: Any?, flag: Any?): HashMap<String, Any?> = hashMapOf("label" to label, "flag" to flag)
    /**
     * Six keys; read, write and speak status each go in separately, as passed.
     */
    fun buildLanguageParams(languagetext: Any?, proficiencyText: Any?, readStatus: Any?, writeStatus: Any?, speakStatus: Any?, screenName: Any?): HashMap<String, Any?> = hashMapOf("languagetext" to languagetext, "proficiencyText" to proficiencyText, "readStatus" to readStatus, "writeStatus" to writeStatus, "speakStatus" to speakStatus, "screenName" to screenName)
}

/** The tracking groups and event properties under the names the web screens use. */
object TrackingUtils {
    /**
     * The val holds the EventGroup object itself, so TrackingUtils.EventGroup.jobAlert() and
     * TrackingConstants.EventGroup.jobAlert() both give "jobAlert".
     */
    val EventGroup = TrackingConstants.EventGroup
    /**
     * Holds the eventKeys object, so its builders give the same maps whichever way they are
     * reached.
     */
    val eventKeys = TrackingConstants.eventKeys
}

/** The screens whose events carry a screen name, with the key it goes under. */
enum class EventKeys(val screenName: String) { HOME_SCREEN("screenName") }
