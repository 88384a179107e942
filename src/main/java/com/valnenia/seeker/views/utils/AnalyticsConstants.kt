/*
 * Groups analytics strings into nested singletons by role: keys, values, events, parameters and
 * screen names. Each member returns or holds a literal equal to its own name, for example
 * Keys.userId() gives "userId". Members declared with fun return the literal on every call. const
 * val members are compile-time constants, so they can also serve as when branches or annotation
 * arguments.
 */
package com.valnenia.seeker.views.utils

/**
 * Names and property maps of the analytics events the screens send through AnalyticsTrackingUtils.
 * A name stands for itself; a builder returns its arguments as the event's properties.
 */
object AnalyticsConstants {

    /**
     * Property names used inside event maps; each must be called with parentheses, as
     * Keys.email().
     */
    object Keys {
        fun claimStep() = "claimStep"
        fun socialPlatform() = "socialPlatform"
        fun google() = "google"
        fun medium() = "medium"
        fun app() = "app"
        fun truecaller() = "truecaller"
        fun platform() = "platform"
        fun email() = "email"
        fun mobile() = "mobile"
        fun registrationMethod() = "registrationMethod"
        fun userId() = "userId"
        fun identity() = "identity"
        fun otpVerifiedStep() = "otpVerifiedStep"
        fun registrationStep() = "registrationStep"
        fun contentType() = "contentType"
        fun contentId() = "contentId"
        fun loginMethod() = "loginMethod"
    }

    object Values {
        fun sdkName() = "sdkName"
    }

    object Events {
        fun registrationComplete() = "registrationComplete"
    }

    /**
     * personalDetails holds the same string as AnalyticsKeys.FieldKeys.personalDetails, so both
     * refer to one field.
     */
    object FieldKeys {
        const val personalDetails = "personalDetails"
    }

    /**
     * Mixes const val and fun members: flowAction is read as a property, while screenKey() must be
     * called. jobTitleKey() gives "jobTitleKey" and keyJobTitle gives "keyJobTitle", which a
     * receiver sees as two different keys.
     */
    object AnalyticsKeys {
        const val flowAction = "flowAction"
        const val flowLabel = "flowLabel"
        fun screenKey() = "screenKey"
        fun screenNameKey() = "screenNameKey"
        fun jobIdKey() = "jobIdKey"
        fun jobTitleKey() = "jobTitleKey"
        const val keyPageSource = "keyPageSource"
        const val keyAttachType = "keyAttachType"
        const val keyAlertId = "keyAlertId"
        const val keyKeywords = "keyKeywords"
        /**
         * keyLocation equals the string from AnalyticsKeys.Keys.keyLocation(); one is a constant
         * and the other a call.
         */
        const val keyLocation = "keyLocation"
        const val keyYears = "keyYears"
        const val keyMonths = "keyMonths"
        const val keyExperience = "keyExperience"
        const val keySourceScreen = "keySourceScreen"
        const val keyUserType = "keyUserType"
        const val postReg = "postReg"
        const val keyResponseTime = "keyResponseTime"
        const val keySourceProfile = "keySourceProfile"
        const val keySourceSystem = "keySourceSystem"
        const val sourceApplication = "sourceApplication"
        const val keySourcePage = "keySourcePage"
        const val keyReferralPage = "keyReferralPage"
        const val keySourceSection = "keySourceSection"
        const val keyCardPosition = "keyCardPosition"
        const val keyJobSource = "keyJobSource"
        const val keyJobAge = "keyJobAge"
        const val keyJobTitle = "keyJobTitle"
        const val keyJobIndustry = "keyJobIndustry"
        const val keyJobSkill = "keyJobSkill"
        const val keyJobLocation = "keyJobLocation"
        const val keyJobFunction = "keyJobFunction"
        const val keyJobMinExperience = "keyJobMinExperience"
        const val keyJobMaxExperience = "keyJobMaxExperience"
        const val keyTargetText = "keyTargetText"
        const val keyNavigatedFrom = "keyNavigatedFrom"
        const val keyTypeClicked = "keyTypeClicked"
        const val keyConsentAdded = "keyConsentAdded"
    }

    /**
     * Names for resume-builder actions; EventNames below holds the per-option click names.
     */
    object AnalyticsEvents {
        fun resumeBuilderOpened() = "resumeBuilderOpened"
        fun resumeDeleted() = "resumeDeleted"
        fun defaultResumeSet() = "defaultResumeSet"
        fun defaultResumeUpdated() = "defaultResumeUpdated"
        fun selectTemplateEvent() = "selectTemplateEvent"
        fun resumeOptionClickEvent() = "resumeOptionClickEvent"
    }

    object EventNames {
        fun resumeShareLinkClicked() = "resumeShareLinkClicked"
        fun resumeShareCopyClicked() = "resumeShareCopyClicked"
        fun resumePreviewClicked() = "resumePreviewClicked"
        fun resumeEditClicked() = "resumeEditClicked"
        fun resumeRenameClicked() = "resumeRenameClicked"
        fun resumeShareClicked() = "resumeShareClicked"
        fun resumeDuplicateClicked() = "resumeDuplicateClicked"
        fun resumeDeleteClicked() = "resumeDeleteClicked"
        fun resumeDownloadClicked() = "resumeDownloadClicked"
        fun resumeRenameSaved() = "resumeRenameSaved"
    }

    /**
     * templateNameKey() gives the same string as AnalyticsKeys.Properties.templateNameKey(), so
     * both refer to one property.
     */
    object AnalyticsParams {
        fun templateNameKey() = "templateNameKey"
        fun sourceKey() = "sourceKey"
    }

    /**
     * source() gives "source", the same value as the constant AnalyticsKeys.Param.source.
     */
    object EventProperties {
        fun source() = "source"
    }

    /**
     * jobDetailScreen() here and AnalyticsKeys.ScreenNames.jobDetailScreen() both give
     * "jobDetailScreen". jobAlertInfo is a constant, read without parentheses.
     */
    object ScreenNames {
        fun screenName() = "screenName"
        fun jobDetailScreen() = "jobDetailScreen"
        const val jobAlertInfo = "jobAlertInfo"
    }
}
