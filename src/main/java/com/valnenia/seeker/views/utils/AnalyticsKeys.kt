/*
 * Keeps analytics key strings, screen names and property-map builders in one class. Nested objects
 * group the strings by role and are reached without an instance, as AnalyticsKeys.Keys. Companion
 * members are called on the class itself, but buildEventData is an instance method and needs
 * AnalyticsKeys() first. Members with the same name in different groups give the same value:
 * apopLabel() returns "apopLabel" in EventKeys, ActionKeys and the companion alike. Builders
 * return a new HashMap keyed by parameter names, nulls included.
 */
package com.valnenia.seeker.views.utils

/**
 * Names and property maps of the analytics events the screens send through AnalyticsTrackingUtils.
 * A name stands for itself; a builder returns its arguments as the event's properties.
 */
class AnalyticsKeys {
    /**
     * Runs only on an AnalyticsKeys object. For example, AnalyticsKeys().buildEventData(a, b,
     * null, null, null) still holds all five keys, three of them mapped to null.
     */
    fun buildEventData(registerValue: Any?, welcomeSourceValue: Any?, searchQuery: Any?, tag: Any?, location: Any?): HashMap<String, Any?> = hashMapOf("registerValue" to registerValue, "welcomeSourceValue" to welcomeSourceValue, "searchQuery" to searchQuery, "tag" to tag, "location" to location)

    /**
     * Keys here and keys further down are separate nested objects whose names differ only in case;
     * Kotlin treats them as two types.
     */
    object Keys {
        fun sourceScreen() = "sourceScreen"
        fun searchQuery() = "searchQuery"
        fun searchType() = "searchType"
        fun recentSearch() = "recentSearch"
        fun screenNameKey() = "screenNameKey"
        fun eventKey() = "eventKey"
        fun eventValue() = "eventValue"
        // getScreenNameKey() gives "getScreenNameKey", not the value of screenNameKey(). The get
        // prefix is part of the string, and getEventKey() and getEventValue() follow the same
        // pattern.
        fun getScreenNameKey() = "getScreenNameKey"
        fun getEventKey() = "getEventKey"
        fun getEventValue() = "getEventValue"
        fun keyScreen() = "keyScreen"
        fun keySource() = "keySource"
        fun keyJobId() = "keyJobId"
        fun keyCompanyName() = "keyCompanyName"
        // keyJobTitle() gives the same "keyJobTitle" as the constant
        // AnalyticsConstants.AnalyticsKeys.keyJobTitle, and keyLocation() likewise matches
        // keyLocation there.
        fun keyJobTitle() = "keyJobTitle"
        fun keyLocation() = "keyLocation"
        fun keySkills() = "keySkills"
        fun keyEventCategory() = "keyEventCategory"
        fun keyEventAction() = "keyEventAction"
        fun companyScreen() = "companyScreen"
        fun srpSource() = "srpSource"
        fun recommendedScreen() = "recommendedScreen"
        fun eventCategoryValue() = "eventCategoryValue"
        fun eventActionValue() = "eventActionValue"
        fun screenKey() = "screenKey"
        // sourceKey(), sourceValue() and screenKey() give the same strings as the members of the
        // same name in EventKeys, so either group yields one key.
        fun sourceKey() = "sourceKey"
        fun sourceValue() = "sourceValue"
        fun companyScreenValue() = "companyScreenValue"
        fun recommendedScreenValue() = "recommendedScreenValue"
        fun kiwiJobIdKey() = "kiwiJobIdKey"
        fun companyNameKey() = "companyNameKey"
        fun titleKey() = "titleKey"
        fun locationKey() = "locationKey"
        fun skillsKey() = "skillsKey"
        fun referrerKey() = "referrerKey"
        fun referrerValue() = "referrerValue"
        fun jobSourceKey() = "jobSourceKey"
        fun jobSourceValue() = "jobSourceValue"
        fun defaultSectionName() = "defaultSectionName"
        fun similarJobsSection() = "similarJobsSection"
    }

    /**
     * Mostly functions, but registerScreen is a const val and is read without parentheses.
     */
    object ScreenNames {
        fun srpJobsScreen() = "srpJobsScreen"
        fun recommendedJobsScreen() = "recommendedJobsScreen"
        fun similarJobsScreen() = "similarJobsScreen"
        fun appliedAlsoScreen() = "appliedAlsoScreen"
        fun similarJobsSource() = "similarJobsSource"
        fun defaultJobsScreen() = "defaultJobsScreen"
        fun welcomeScreenName() = "welcomeScreenName"
        fun searchScreenName() = "searchScreenName"
        fun welcomeScreen() = "welcomeScreen"
        fun defaultScreen() = "defaultScreen"
        fun srpScreen() = "srpScreen"
        /**
         * recommendedScreen() gives the same "recommendedScreen" as Keys.recommendedScreen(), and
         * jobDetailScreen() matches AnalyticsConstants.ScreenNames.jobDetailScreen().
         */
        fun recommendedScreen() = "recommendedScreen"
        fun appliedAlsoAppliedScreen() = "appliedAlsoAppliedScreen"
        fun similarJobsCardScreen() = "similarJobsCardScreen"
        fun jobDetailScreen() = "jobDetailScreen"
        const val registerScreen = "registerScreen"
        fun jobAlertScreen() = "jobAlertScreen"
        fun similarJobsSection() = "similarJobsSection"
    }

    /**
     * Holds const and fun members side by side. PROFILE_MAIN and NATIONALITY are upper-case
     * constants whose values are their own names.
     */
    object FieldKeys {
        const val PROFILE_MAIN = "PROFILE_MAIN"
        fun getFieldKey() = "getFieldKey"
        const val education = "education"
        const val employment = "employment"
        const val jobPreferences = "jobPreferences"
        const val personalDetails = "personalDetails"
        const val basicDetails = "basicDetails"
        fun screen() = "screen"
        fun profileTitleField() = "profileTitleField"
        fun profileSection() = "profileSection"
        const val NATIONALITY = "NATIONALITY"
        fun getName() = "getName"
        fun profileFlowName() = "profileFlowName"
        /**
         * Returns the FieldKeys object itself rather than a string, so
         * FieldKeys.getInstance().education reads the same constant as FieldKeys.education.
         */
        fun getInstance() = this
        fun getPreferredLocation() = "getPreferredLocation"
        fun screenName() = "screenName"
        const val flowName = "flowName"
        fun workExperienceSection() = "workExperienceSection"
        fun awardsKey() = "awardsKey"
        fun educationDetails() = "educationDetails"
        fun projectSection() = "projectSection"
        fun getCoursesAndCertifications() = "getCoursesAndCertifications"
        const val onlinePresenceKey = "onlinePresenceKey"
        fun profileField() = "profileField"
        fun educationField() = "educationField"
        fun employmentField() = "employmentField"
        fun jobPreferenceField() = "jobPreferenceField"
        fun registrationCompleteField() = "registrationCompleteField"
        fun profileDetailsField() = "profileDetailsField"
        fun siteRegistrationField() = "siteRegistrationField"
        fun profileCategory() = "profileCategory"
        fun languageKnown() = "languageKnown"
    }

    /**
     * Two constants with different strings, one for an action and one for a label.
     */
    object EventItem {
        const val CV_HEADLINE_ADDED_ACTION = "CV_HEADLINE_ADDED_ACTION"
        const val CV_HEADLINE_ADDED_LABEL = "CV_HEADLINE_ADDED_LABEL"
    }

    object EventKeys {
        fun keywordKey() = "keywordKey"
        fun sourceKey() = "sourceKey"
        fun sourceValue() = "sourceValue"
        fun positionKey() = "positionKey"
        fun screenKey() = "screenKey"
        fun queryKey() = "queryKey"
        fun locationsKey() = "locationsKey"
        fun sourceScreenKey() = "sourceScreenKey"
        fun flowCategory() = "flowCategory"
        fun flowAction() = "flowAction"
        fun addSkillsAction() = "addSkillsAction"
        /**
         * apopLabel() and profileLabel() give the same strings as the functions of the same name
         * in ActionKeys.
         */
        fun apopLabel() = "apopLabel"
        fun homeSkillsAction() = "homeSkillsAction"
        fun skillScreenLabel() = "skillScreenLabel"
        fun profileLabel() = "profileLabel"
    }

    object ProfileFlowKeys {
        fun getSourceKey() = "getSourceKey"
        fun getPageKey() = "getPageKey"
        fun getDestinationKey() = "getDestinationKey"
        fun getActionKey() = "getActionKey"
        fun courseSection() = "courseSection"
        fun addedCoursesAction() = "addedCoursesAction"
        fun homeSection() = "homeSection"
        fun homeAction() = "homeAction"
        fun editCoursesAction() = "editCoursesAction"
    }

    /**
     * Constants only, so all four can appear as when branches.
     */
    object CommonKeys {
        const val linkedInAdded = "linkedInAdded"
        const val flowStatus = "flowStatus"
        const val flowSource = "flowSource"
        const val profileScreen = "profileScreen"
    }

    /**
     * Only MORE and linkedInSaved are constants; the other members are functions, so just those
     * two can serve as when branches or annotation arguments.
     */
    object ActionKeys {
        const val linkedInSaved = "linkedInSaved"
        fun linkedInUrlAdded() = "linkedInUrlAdded"
        fun submitAction() = "submitAction"
        fun apopLabel() = "apopLabel"
        fun homeSubmitAction() = "homeSubmitAction"
        fun pendingActionLabel() = "pendingActionLabel"
        fun profileLabel() = "profileLabel"
        fun linkedIn() = "linkedIn"
        const val MORE = "MORE"
    }

    object Events {
        const val formName = "formName"
        const val platformName = "platformName"
        fun registerNowEvent() = "registerNowEvent"
        fun getJobPreferencesUpdated() = "getJobPreferencesUpdated"
        /**
         * Gives "linkedinSaved", while ActionKeys.linkedInSaved gives "linkedInSaved". The case
         * differs, so the two strings are not equal.
         */
        const val linkedinSaved = "linkedinSaved"
        const val tabChanged = "tabChanged"
    }

    /**
     * The object is named instance, in lower case, and is reached as
     * AnalyticsKeys.instance.apopKey(); it holds only string functions.
     */
    object instance {
        fun apopKey() = "apopKey"
        fun apopFlow() = "apopFlow"
        fun otpKey() = "otpKey"
        fun otpFlow() = "otpFlow"
    }

    object ProfileKeys {
        fun linkedIn() = "linkedIn"
        fun getScreenValue() = "getScreenValue"
        fun getPageSource() = "getPageSource"
        fun workExperienceStage() = "workExperienceStage"
        fun educationStage() = "educationStage"
        fun flowCategory() = "flowCategory"
        fun flowAction() = "flowAction"
        fun jobPreferenceStage() = "jobPreferenceStage"
        fun basicDetailsStage() = "basicDetailsStage"
        fun registrationStatus() = "registrationStatus"
    }

    /**
     * forScreen("s") gives {screenName=s}; withScreen also adds a flag key, even when the flag is
     * null.
     */
    object EventBuilder {
        fun forScreen(screenName: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName)
        fun withScreen(screenName: Any?, flag: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "flag" to flag)
        /**
         * Six values keyed by parameter name. For example, forEducation(s, "X", null, null, 2020,
         * null) still has six keys, three mapped to null.
         */
        fun forEducation(screenName: Any?, hqName: Any?, specName: Any?, collegeName: Any?, yearOfPassing: Any?, educationType: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "hqName" to hqName, "specName" to specName, "collegeName" to collegeName, "yearOfPassing" to yearOfPassing, "educationType" to educationType)
    }

    object PageTitles {
        const val onlinePresenceSection = "onlinePresenceSection"
        fun engagementScreen() = "engagementScreen"
    }

    object EventGroup {
        const val profileGroup = "profileGroup"
        fun saveEducation() = "saveEducation"
        fun remindEducationLater() = "remindEducationLater"
        fun noEducationUpdate() = "noEducationUpdate"
    }

    /**
     * Shares its simple name with the outer class, so from outside it is
     * AnalyticsKeys.AnalyticsKeys. Its emailValue and loginTypeKey hold the same strings as the
     * members of the same name in keys.
     */
    object AnalyticsKeys {
        fun profileTitleSource() = "profileTitleSource"
        fun apopFlow() = "apopFlow"
        fun homeSource() = "homeSource"
        fun pendingActionFlow() = "pendingActionFlow"
        /**
         * These upper-case constants hold their own names as values, so SAVE is "SAVE" and
         * SAVE_AND_NEXT is "SAVE_AND_NEXT".
         */
        const val TRIGGEREDBY_APOP = "TRIGGEREDBY_APOP"
        const val SAVE_AND_NEXT = "SAVE_AND_NEXT"
        const val TRIGGEREDBY_STFDM = "TRIGGEREDBY_STFDM"
        const val SAVE = "SAVE"
        const val ACTIVE = "ACTIVE"
        const val linkedinFlagKey = "linkedinFlagKey"
        const val emailKey = "emailKey"
        const val userIdKey = "userIdKey"
        const val loginTypeKey = "loginTypeKey"
        const val emailValue = "emailValue"
        const val sourceKey = "sourceKey"
        const val sourceValue = "sourceValue"
        const val socialTypeKey = "socialTypeKey"
        const val googleValue = "googleValue"
        const val whatsappValue = "whatsappValue"
        const val truecallerValue = "truecallerValue"
        const val registerKey = "registerKey"
        fun eventCategory() = "eventCategory"
        fun eventAction() = "eventAction"
    }

    /**
     * sourceKey exists as both a constant and a function, and the function returns the constant,
     * so both give "sourceKey".
     */
    object Params {
        const val sourceKey = "sourceKey"
        fun sourceKey() = sourceKey
        fun actionKey() = "actionKey"
        fun clickValue() = "clickValue"
        fun registerValue() = "registerValue"
        fun welcomeSourceValue() = "welcomeSourceValue"
    }

    object Sources {
        fun welcomeValue() = "welcomeValue"
    }

    /**
     * The lower-case keys object is separate from Keys, and its strings partly repeat those in the
     * nested AnalyticsKeys object.
     */
    object keys {
        const val loginTypeKey = "loginTypeKey"
        const val passwordLoginValue = "passwordLoginValue"
        const val resultKey = "resultKey"
        const val successValue = "successValue"
        const val emailValue = "emailValue"
        const val mobileLoginValue = "mobileLoginValue"
    }

    object AnalyticsValues {
        fun getFlowKey() = "getFlowKey"
        fun getFlowSource() = "getFlowSource"
    }

    object defaults {
        const val generateErrorKey = "generateErrorKey"
        const val attemptsLeftKey = "attemptsLeftKey"
        const val generateSuccessKey = "generateSuccessKey"
    }

    /**
     * apopFlow() and homeSource() give the same strings as the functions of the same name in the
     * nested AnalyticsKeys object.
     */
    object ScreenKeys {
        fun getScreenKey() = "getScreenKey"
        fun editProfileSource() = "editProfileSource"
        fun apopFlow() = "apopFlow"
        fun homeSource() = "homeSource"
        fun pendingFlow() = "pendingFlow"
        fun editFlow() = "editFlow"
        fun buildProfile() = "buildProfile"
        fun educationDetails() = "educationDetails"
        fun homeFlow() = "homeFlow"
        fun apopScreen() = "apopScreen"
    }

    /**
     * getInstance() returns FlowKeys itself, as FieldKeys.getInstance() does. getFlowSource()
     * gives "getFlowSource" while flowSource() gives "flowSource", two different strings.
     */
    object FlowKeys {
        fun getFlowSource() = "getFlowSource"
        fun getFlowTarget() = "getFlowTarget"
        fun getInstance() = this
        fun getFlowName() = "getFlowName"
        fun getSourceName() = "getSourceName"
        fun flowSource() = "flowSource"
        fun flowTarget() = "flowTarget"
        const val flowStart = "flowStart"
        const val flowEnd = "flowEnd"
        fun languageStep() = "languageStep"
        fun languageScreen() = "languageScreen"
    }

    object Param {
        const val source = "source"
    }

    /**
     * templateNameKey() matches AnalyticsConstants.AnalyticsParams.templateNameKey(), and
     * actionKey() matches Params.actionKey().
     */
    object Properties {
        fun actionKey() = "actionKey"
        fun templateNameKey() = "templateNameKey"
    }

    object Registration {
        const val JOB_PREFERENCES = "JOB_PREFERENCES"
        const val REGISTRATION_SOURCE = "REGISTRATION_SOURCE"
        const val ANALYTICS_FROM_ANDROID_APP = "ANALYTICS_FROM_ANDROID_APP"
        const val EDUCATION_DETAILS = "EDUCATION_DETAILS"
    }

    /**
     * Each constant holds its own name as its value, e.g. CT_PROFILE_FLOW_EDUCATION is
     * "CT_PROFILE_FLOW_EDUCATION".
     */
    object ProfileFlow {
        const val CT_PROFILE_FLOW_SKILLS_PREFERENCES = "CT_PROFILE_FLOW_SKILLS_PREFERENCES"
        const val CT_PROFILE_FLOW_RESUME_ATS_PIE = "CT_PROFILE_FLOW_RESUME_ATS_PIE"
        const val CT_PROFILE_FLOW_PROFILE_DETAILS = "CT_PROFILE_FLOW_PROFILE_DETAILS"
        const val CT_PROFILE_FLOW_SKILLS_PREFERENCES_GULF_COUNTRY = "CT_PROFILE_FLOW_SKILLS_PREFERENCES_GULF_COUNTRY"
        const val CT_PROFILE_FLOW_WORK_EXPERIENCE = "CT_PROFILE_FLOW_WORK_EXPERIENCE"
        const val CT_PROFILE_FLOW_EDUCATION = "CT_PROFILE_FLOW_EDUCATION"
    }

    object Props {
        const val linkedinProfile = "linkedinProfile"
        const val sourceHome = "sourceHome"
        const val pendingAction = "pendingAction"
        const val sourceProfile = "sourceProfile"
        const val defaultAction = "defaultAction"
        const val apopAction = "apopAction"
    }

    object Sections {
        const val onlinePresence = "onlinePresence"
        const val workSample = "workSample"
    }

    /**
     * Companion members are called on the class with no instance, as AnalyticsKeys.saveLabel(),
     * unlike buildEventData above.
     */
    companion object {
        fun projectAction() = "projectAction"
        fun saveLabel() = "saveLabel"
        fun apopLabel() = "apopLabel"
        fun homeAction() = "homeAction"
        fun editLabel() = "editLabel"
        /**
         * Three values keyed by parameter name; a null argument becomes an entry, not a missing
         * key.
         */
        fun userProfileProperties(emailValue: Any?, label: Any?, socialProvider: Any?): HashMap<String, Any?> = hashMapOf("emailValue" to emailValue, "label" to label, "socialProvider" to socialProvider)
        fun registeredUserProperties(registerReq: Any?, isResumeAdded: Any?, label: Any?, launchSource: Any?, screenName: Any?): HashMap<String, Any?> = hashMapOf("registerReq" to registerReq, "isResumeAdded" to isResumeAdded, "label" to label, "launchSource" to launchSource, "screenName" to screenName)
        /**
         * isLinkedInAdded defaults to null, so a five-argument call still yields six keys, the
         * last mapped to null.
         */
        fun registrationFormProperties(formName: Any?, platformName: Any?, whatsappOptedIn: Any?, provider: Any?, isResumeAdded: Any?, isLinkedInAdded: Any? = null): HashMap<String, Any?> = hashMapOf("formName" to formName, "platformName" to platformName, "whatsappOptedIn" to whatsappOptedIn, "provider" to provider, "isResumeAdded" to isResumeAdded, "isLinkedInAdded" to isLinkedInAdded)
        fun loginProperties(socialEmailValue: Any?, label: Any?, socialProvider: Any?, launchSource: Any?, screenName: Any?): HashMap<String, Any?> = hashMapOf("socialEmailValue" to socialEmailValue, "label" to label, "socialProvider" to socialProvider, "launchSource" to launchSource, "screenName" to screenName)
        fun registerViaProperties(screenName: Any?, label: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "label" to label)
        /**
         * This buildParams keys total, while AnalyticsHelper.EventBuilder.buildParams keys
         * joinTrimmed; the same name builds different maps depending on where it is called.
         */
        fun buildParams(screenName: Any?, total: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "total" to total)
        /**
         * Builds the same keys as EventBuilder.withScreen: screenName and flag.
         */
        fun buildMap(screenName: Any?, flag: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "flag" to flag)
    }
}
