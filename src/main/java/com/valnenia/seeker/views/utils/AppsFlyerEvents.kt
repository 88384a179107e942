/*
 * Builds the key/value maps that go with analytics events for job applies, logins, registration
 * steps, verification and searches. Each call creates a new HashMap, so a caller can add entries
 * without touching any other map. The last block holds alternate names that delegate to the core
 * builders, so screens using different names send identical payloads. Only
 * registrationDetailsEvent copies user-entered data, taken from a RegisterReq, and it allows null
 * values.
 */
package com.valnenia.seeker.views.utils

import com.valnenia.seeker.views.model.login.RegisterReq
import java.util.Locale

class AppsFlyerEvents {
    companion object {
        fun jobApplyEvent(
            screenName: String,
            jobId: String,
            applyType: String
        ): HashMap<String, Any> {
            val eventValueMap = HashMap<String, Any>()
            // The source joins the lowercased screen name and the apply type with an underscore.
            // "JobDetail" with "quick" gives "jobdetail_quick". Only the screen name is
            // lowercased.
            eventValueMap["af_apply_source"] =
                "${screenName.lowercase()}_$applyType"
            eventValueMap["af_jobid"] = jobId
            return eventValueMap
        }

        fun applySourceEvent(
            applyType: String
        ): HashMap<String, Any> {
            val eventValueMap = HashMap<String, Any>()
            eventValueMap["af_apply_source"] = applyType
            return eventValueMap
        }

        /**
         * Callers that omit the source, such as login below, always report "login_screen".
         */
        fun loginEvent(
            loginType: String,
            loginSource: String = "login_screen"
        ): HashMap<String, Any> {
            val eventValueMap = HashMap<String, Any>()
            eventValueMap["af_login_method"] = loginType
            eventValueMap["af_login_source"] = loginSource
            return eventValueMap
        }

        fun jobPreferenceEvent(): HashMap<String, Any> {
            val eventValueMap = HashMap<String, Any>()
            eventValueMap["af_registration_source"] = "job_preference_screen"
            return eventValueMap
        }

        fun registrationEvent(
            registrationType: String
        ): HashMap<String, Any> {
            val eventValueMap = HashMap<String, Any>()
            eventValueMap["af_registration_source"] = "registration_screen"
            eventValueMap["af_registration_method"] = registrationType
            return eventValueMap
        }

        fun registrationScreenEvent(): HashMap<String, Any> {
            val eventValueMap = HashMap<String, Any>()
            eventValueMap["af_registration_source"] = "registration_screen"
            return eventValueMap
        }

        /**
         * The map type allows nulls because most RegisterReq fields are optional. Absent fields
         * stay in the map as null entries instead of being dropped.
         */
        fun registrationDetailsEvent(
            registrationType: String,
            postData: RegisterReq
        ): HashMap<String, Any?> {
            val eventValueMap = HashMap<String, Any?>()
            eventValueMap["af_registration_source"] = "registration_screen"
            eventValueMap["af_registration_method"] = registrationType
            eventValueMap["full_name"] = postData.fullName
            eventValueMap["name"] = postData.fullName
            eventValueMap["email"] = postData.email
            // The phone value comes from the nested mobile-number object. It is null when that
            // object is missing.
            eventValueMap["phone"] = postData.mobileNumber?.mobileNumber
            eventValueMap["current_location"] = postData.location?.text
            // The experience level is lowercased and its first letter is capitalized using English
            // rules, so "FRESHER" becomes "Fresher" on any device locale. A null level stays null.
            eventValueMap["experience_selected"] = postData.experienceLevel.let { str ->
                str?.lowercase(Locale.ENGLISH)?.replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(
                        Locale.ENGLISH
                    ) else it.toString()
                }
            }
            eventValueMap["immediately_available"] = postData.covidLayoff
            // If the nationality text is null or empty, it falls back to "India". Otherwise the
            // given text is sent.
            eventValueMap["nationality_selected"] =
                if (postData.nationality?.text.isNullOrEmpty()) "India" else postData.nationality?.text
            eventValueMap["work_authorization"] = postData.workVisaType?.text
            // Skill texts are joined with commas, and a missing text becomes empty. ["Java", null]
            // gives "Java,". A null list gives null, and an empty list gives "".
            eventValueMap["key_skills"] = postData.skills?.joinToString(separator = ",") { it -> it.skill?.text.orEmpty() }
            eventValueMap["preferred_industry"] =
                postData.industries?.joinToString(separator = ",") { it.text.orEmpty() }
            eventValueMap["preferred_function"] =
                postData.functions?.joinToString(separator = ",") { it.text.orEmpty() }
            eventValueMap["preferred_roles"] =
                postData.roles?.joinToString(separator = ",") { it.text.orEmpty() }
            eventValueMap["promotions_checkbox_selected"] =
                postData.promotionAndSpecialOffers
            // Years are sent as text, so 3 becomes "3" and a missing experience becomes the string
            // "null". Months keep their own type and are null when missing.
            eventValueMap["total_exp_years"] = postData.experience?.years.toString()
            eventValueMap["total_exp_months"] = postData.experience?.months

            return eventValueMap
        }

        fun fourStepRegistrationEvent(): HashMap<String, Any> {
            val eventValueMap = HashMap<String, Any>()
            eventValueMap["af_registration_source"] = "registration_screen"
            eventValueMap["af_registration_method"] = "af_fourStep"
            return eventValueMap
        }

        fun verificationEvent(): HashMap<String, Any> {
            val eventValueMap = HashMap<String, Any>()
            eventValueMap["af_registration_source"] = "verification_screen"
            return eventValueMap
        }

        fun searchEvent(searchKey: String): HashMap<String, Any> {
            val eventValueMap = HashMap<String, Any>()
            eventValueMap["af_search_string"] = searchKey
            return eventValueMap
        }

    
        // The names other screens use for the events above.
        fun buildEvent(screenName: String, jobId: String, applyType: String) = jobApplyEvent(screenName, jobId, applyType)
        /**
         * buildParams and applyEventValues return the same apply map as buildEvent.
         */
        fun buildParams(screenName: String, jobId: String, applyType: String) = jobApplyEvent(screenName, jobId, applyType)
        fun applyEventValues(screenName: String, jobId: String, applyType: String) = jobApplyEvent(screenName, jobId, applyType)
        /**
         * Because this alias passes only the type, the source is always the default
         * "login_screen".
         */
        fun login(loginType: String) = loginEvent(loginType)
        /**
         * The registration method is fixed to "google".
         */
        fun googleSocial() = registrationEvent("google")
        fun registrationInitiated(registrationType: String, postData: RegisterReq) = registrationDetailsEvent(registrationType, postData)
        /**
         * This returns the plain registrationEvent map with the given method. The map has no
         * separate failure key.
         */
        fun registrationFailure(registrationType: String) = registrationEvent(registrationType)
        fun verificationCompleted() = verificationEvent()
        fun registrationVerificationParams() = verificationEvent()
        /**
         * Only the registration_screen source is sent.
         */
        fun leadGenerated() = registrationScreenEvent()
        /**
         * This and completeRegistration both give the job_preference_screen map. The property
         * getter builds a new map on every read.
         */
        fun registrationEventValues() = jobPreferenceEvent()
        val completeRegistration: HashMap<String, Any>
            get() = jobPreferenceEvent()
        fun buildSearchParams(searchKey: String) = searchEvent(searchKey)
}
}
