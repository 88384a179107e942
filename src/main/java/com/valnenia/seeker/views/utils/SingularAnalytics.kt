/*
 * Sets up the Singular SDK and sends analytics events through it. init builds a SingularConfig
 * from the API key and secret for the current build type. It also attaches a deep-link handler and
 * a CLEVERTAPID global property read from MonsterPreferences, then starts the SDK. Every event
 * goes through sendEvent, which fills the map with shared site, device and user attributes before
 * sending it to Singular as JSON.
 */
package com.valnenia.seeker.views.utils

import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import app.config.getCurrentBuildType
import app.config.resolveConfig
import app.config2.SessionStore
import com.singular.sdk.Singular
import com.singular.sdk.SingularConfig
import com.singular.sdk.SingularLinkParams
import com.valnenia.seeker.views.MSApplication
import java.util.Calendar
import org.json.JSONObject

/**
 * Wraps the Singular SDK: initialization with deep-link handling, user identity,
 * common event attributes and event tracking.
 */
object SingularAnalytics {
    /**
     * Null until init runs, and replaced on each later init call.
     */
    private var singularConfig: SingularConfig? = null

    // handles the link resolved by the SDK
    private fun handleDeepLink(link: SingularLinkParams) {
        Log.d("this", link.deeplink)
        // The same deep link that is logged is passed to setSessionId.
        setSessionId(link.deeplink)
        link.passthrough
        link.isDeferred

    }

    fun init(context: Context, intent: Intent) {
        // resolveConfig is called twice with the same build type, so the key and the secret both
        // come from that build type's config.
        singularConfig =
            SingularConfig(resolveConfig(getCurrentBuildType()).singularApiKey,resolveConfig(
                getCurrentBuildType()
            ).singularSecret)
                .withLoggingEnabled()
                .withLogLevel(1)
                .withSingularLink(intent) { link -> handleDeepLink(link) }
        // The clevertap_id value is read once, at init time, so later changes to it reach Singular
        // only if init runs again. The true argument lets it replace an existing value.
        singularConfig = singularConfig?.withGlobalProperty(
            "CLEVERTAPID",
            MonsterPreferences.getInstance(context).getStringWithDefault("clevertap_id", ""),
                true
            )
        // Exceptions from Singular.init are caught and only logged, so the app keeps running
        // without Singular.
        try {
            Log.e("clevertapid",MonsterPreferences.getInstance(context).getStringWithDefault("clevertap_id", "").toString())
            Singular.init(context, singularConfig)
        } catch (e: Exception) {
            Log.e("this", "Singular init error: ${e.message}")
        }
    }

    fun setIdentity(uid: String?) {
        Singular.setDeviceCustomUserId(uid)
    }

    fun setCustomerId(customerId: String) {
        Singular.setCustomUserId(customerId)
    }

    //singular common attributes
    fun addCommonAttributes(hashMap: HashMap<String, Any?>, vovNotif: Boolean = false) {
        // Writes into the caller's map in place. Site fields are added only when SessionStore has
        // a site. The referrer is left out for vovNotif calls.
        val calendar = Calendar.getInstance()

        //site data section
        val siteDataPref = SessionStore.accessor
        if (siteDataPref.site != null) {
            hashMap["platform"] = "Android"
            if(!vovNotif) hashMap["referrer"] = getSecondRecentScreen().uppercase()
            //common attributes added
            hashMap["date_time"] = calendar.time
            hashMap["site_language"] = "English"
            hashMap["platform"] = "Android"
            hashMap["device_OS_Version"] = Build.VERSION.SDK_INT
            hashMap["device_model"] = Build.BRAND + " " + Build.MODEL
            val kiwiChannelId = getSiteProp("kiwi_channel_id")
            hashMap["channel_id"] = kiwiChannelId?.value

            val kiwiSubChannelId = getSiteProp("kiwi_subchannel_id")
            hashMap["sub_channel_id"] = kiwiSubChannelId?.value
            // If the default country has languages, the first language's name is used, otherwise
            // the site name. For example, an empty lang list gives site.name.
            hashMap["channel_name"] =
                (if (siteDataPref.site?.default_country_details?.lang.isNullOrEmpty()) siteDataPref.site!!.name.toString() else siteDataPref.site?.default_country_details?.lang!![0].name).toString()

        }

        //user data section
        val userData = MonsterPreferences.getInstance(MSApplication.context).getStringWithDefault("user_token_data", "")
        // A non-empty user_token_data marks the user as logged in and adds the stored email.
        // Otherwise the user is tagged Guest.
        if (!userData.isNullOrEmpty()) {
            hashMap["user_type"] = "User"
            hashMap["Email"] = MonsterPreferences.getInstance(MSApplication.context).getStringWithDefault("user_email","")
        }else hashMap["user_type"] = "Guest"
        hashMap["source"]="singular"
    }

    // The names the other senders use for the two calls below.
    fun trackSimpleEvent(eventName: String, screenName: String?) = trackEvent(eventName, screenName)

    /**
     * Copying into a new HashMap<String, Any?> matches sendEvent's parameter type and leaves the
     * caller's map unchanged.
     */
    fun trackAttributedEvent(eventName: String, attributes: HashMap<String, Any>) = sendEvent(eventName, HashMap<String, Any?>(attributes))

    //singular events
    fun trackEvent(eventName: String, screenName: String? = null) {
        val hashMap = HashMap<String, Any?>()
        addCommonAttributes(hashMap)
        screenName?.let { hashMap["screen_name"] = it }
        // sendEvent adds the common attributes again and rewrites those keys with fresh values.
        // screen_name is not one of them, so it is kept.
        sendEvent(eventName, hashMap)
    }

    //singular event sender
    fun sendEvent(eventName: String, map: HashMap<String, Any?>) {
        // Common attributes are written after the caller's entries, so a caller key with the same
        // name, such as platform or user_type, is overwritten.
        addCommonAttributes(map)
        Singular.eventJSON(eventName, JSONObject(map))
    }

    //singular flush
    fun flush(){
        // Asks the SDK to send queued events now instead of waiting for its own schedule.
        Singular.flush()
    }



}
