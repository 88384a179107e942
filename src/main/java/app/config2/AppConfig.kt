/*
 * Keeps process-wide endpoint URLs and a client id in mutable static fields, each seeded from
 * resolveConfig(currentBuildType) when the companion is first initialized. The setters overwrite
 * those shared fields. The computed getters such as baseUrl, getApiBaseUrl and getBaseServerURL
 * read the current value on each call, so they follow any later change.
 */
package app.config2

import app.config.currentBuildType
import app.config.resolveConfig

class AppConfig {

    companion object {
        @JvmField var authBaseUrl: String = resolveConfig(currentBuildType).authBaseUrl
        @JvmField var webBaseUrl: String = resolveConfig(currentBuildType).webBaseUrl
        @JvmField var mediaBaseUrl: String = resolveConfig(currentBuildType).mediaBaseUrl
        @JvmField var searchBaseUrl: String = resolveConfig(currentBuildType).searchBaseUrl
        @JvmField var apiBaseUrl: String = resolveConfig(currentBuildType).apiBaseUrl
        @JvmField var clientId: String = resolveConfig(currentBuildType).clientId
        /**
         * Copied once at class init, so later writes to apiBaseUrl leave defaultValue
         * unchanged.
         */
        val defaultValue: String = apiBaseUrl
        /**
         * Like defaultValue, this is a snapshot taken at init and does not follow setWebBaseUrl.
         */
        val WEBVIEW_DEFAULT: String = webBaseUrl
        val baseUrl: String get() = apiBaseUrl
        fun baseUrl(): String = apiBaseUrl
        /**
         * The JvmName is required because the default getter name would clash on the JVM with
         * getSearchBaseUrl() below.
         */
        @get:JvmName("searchBaseUrlOf") val SearchBaseUrl: String get() = searchBaseUrl

        fun getApiBaseUrl(): String = apiBaseUrl
        fun getSearchBaseUrl(): String = searchBaseUrl
        fun getSearchApiBase(): String = searchBaseUrl
        fun getBaseServerURL(): String = apiBaseUrl
        fun setApiBaseUrl(url: String) { apiBaseUrl = url }
        fun setAuthBaseUrl(url: String) { authBaseUrl = url }
        fun setWebBaseUrl(url: String) { webBaseUrl = url }
        fun setMediaBaseUrl(url: String) { mediaBaseUrl = url }
        fun setClientId(id: String) { clientId = id }
    }

    /** The skill screen type that searches skills of every category. */
    interface Keys {
        companion object {
            /**
             * Both keys alias the same constant, so they cannot be told apart when used as keys.
             */
            const val SkillTypeKey = SessionStore.WorkExperienceKeys.profileNameKey
            const val SearchTypeKey = SessionStore.WorkExperienceKeys.profileNameKey
        }
    }

}
