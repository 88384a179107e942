/*
 * Carries a flat set of nullable session, device, language and URL values that Gson converts to
 * and from JSON. Hyphenated header-style keys such as x-device-id come from SerializedName, and
 * the other fields are keyed by their own property names. Every field defaults to null, so any
 * subset can be built or parsed, and Gson's default settings leave null fields out of the output.
 */
package com.valnenia.seeker.views.flutterModule.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.valnenia.seeker.views.model.splash.sitedata.Site

/**
 * Keep stops code shrinking from renaming or removing these fields, which matters because
 * unannotated ones like deviceId and sessionId take their JSON key from the field name. xDeviceId
 * and deviceId are separate keys, and xSourceSitePlatform maps to x-source-site-context.
 */
@Keep
data class GeneralDataParams (
    val selectedSiteContext: Site? = null,
    @SerializedName("x-language-Code")
    val xLanguageCode: String? = null,
    @SerializedName("loggedInVia")
    val loggedInVia: String? = null,
    @SerializedName("x-device-id")
    val xDeviceId: String? = null,
    @SerializedName("isAndroidTruecallerEnable")
    val isAndroidTruecallerEnable: Boolean? = null,
    @SerializedName("x-session-id")
    val xSessionId: String? = null,
    @SerializedName("x-device-token")
    val xDeviceToken: String? = null,
    @SerializedName("authData")
    val authData: AuthToken? = null,
    @SerializedName("buildMode")
    val buildMode: String? = null,
    @SerializedName("x-source-country")
    val xSourceCountry: String? = null,
    @SerializedName("x-source-platform-version")
    val xSourcePlatformVersion: String? = null,
    val sessionId: String? = null,
    @SerializedName("x-forwarded-for")
    val xForwardedFor: String? = null,
    val accessToken: String? = null,
    @SerializedName("x-product")
    val xProduct: String? = null,
    val deviceId: String? = null,
    val appBuild: String? = null,
    val deviceToken: String? = null,
    val appUuid: String? = null,
    val baseUrl: String? = null,
    val baseUrlV3: String? = null,
    val languageCode: String? = null,
    @SerializedName("x-device")
    val xDevice: String? = null,
    @SerializedName("x-source-platform")
    val xSourcePlatform: String? = null,
    @SerializedName("x-source-site-context")
    val xSourceSitePlatform: String? = null,
    @SerializedName("appLaunchTime")
    val appLaunchTime: String? = null
)
