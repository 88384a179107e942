package com.valnenia.seeker.views.utils

import android.content.Context
import android.content.SharedPreferences
import app.config.setDebugEnabled
import app.config2.SessionStore
import app.startup.SingletonHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * This class is used to access the Aplication Based data
 * Any data that needs to be persistent & needed throughout the aplication should be put in here.
 */
class MonsterPreferences private constructor(ctx: Context) {

    /* Creates preference object */

    private val context = ctx
    val prefName: String = "Monster_Preference"
    /**
     * MODE_PRIVATE keeps the file readable only by this app.
     */
    private var prefs: SharedPreferences? = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE)


    /**
     * An absent key counts as a fresh install, so this stays true until setFreshInstall(false) is
     * stored.
     */
    var isFreshInstall: Boolean
        get() = prefs?.getBoolean("IS_FRESH_INSTALL", true) ?: true
        @JvmName("setFreshInstallFlag") set(value) = setFreshInstall(value)

    /**
     * Clears the preferences and
     * restores the site data, language, session and install related values.
     */
    fun clearKeepingSiteData() {
        // Every kept value is read before the clear below, since clear() drops them all.
        val siteData = this.getStringWithDefault("site_data", "")
        val userLoc = this.getStringWithDefault("userLocation", "")!!
        val countrySelected = this.getBoolean("isCountrySelected", false)
        val appLang = this.getStringWithDefault("language","en")
        val appLangSupport = this.getBoolean("enableSeekerAppLanguageSupport",false)
        val appHindiLangSupport = this.getBoolean("enableHindiLanguageSupport",false)
        val appArabicLangSupport = this.getBoolean("enableArabicLanguageSupport",false)
        val fcmDeviceId = this.getStringWithDefault("fcm_device_token", "")
        val bannerSesions = this.getInt("bannerConsecutiveSessions",0)
        val isFresh = this.getBoolean("IS_FRESH_INSTALL",true)
        val abTestingId = this.getStringWithDefault("ab_testing_id","")
        // apply() updates the in-memory map at once, so the reads and commits that follow see the
        // cleared store, though the disk write happens later.
        prefs?.edit()?.clear()?.apply()
        // Only when site_data was stored are the other values written back. With no site data, the
        // store is left empty apart from the FCM token.
        if (!siteData.isNullOrEmpty()){
            this.storeString("site_data", siteData)
            this.storeString("userLocation", userLoc)
            // A missing "language" key reads as "en", so "en" is written back in that case.
            appLang?.let { this.storeString("language", it) }
            this.putBoolean("isCountrySelected", countrySelected)
            this.putBoolean("enableSeekerAppLanguageSupport",appLangSupport)
            this.putBoolean("enableHindiLanguageSupport",appHindiLangSupport)
            this.putBoolean("enableArabicLanguageSupport",appArabicLangSupport)
            // The !! holds because getInt returns the default 0 when no value is stored.
            this.putInt("bannerConsecutiveSessions",bannerSesions!!)
            this.storeString("ab_testing_id",abTestingId ?: "")
            this.setFreshInstall(isFresh!!)
            setDebugEnabled(false)
            with(SessionStore.accessor){
                deviceId = getDeviceId(context)
                siteInfo = getSiteData(context)
                filters = org.json.JSONArray()
            }
        }
        // The FCM token is restored whether or not site data was present.
        fcmDeviceId?.let { this.storeString("fcm_device_token", it) }

    }

    /**
     * Removes the User Access tokens
     */
    fun clearUserTokens() {
        val edit = prefs?.edit()
        edit?.run {
            remove("profilecheckfor15")
            remove("contactcheckfor15")
            remove("user_token_value")
            apply()
        }
    }

    /**
     * Fetches String value from preferences as per the provided key
     */
    fun getString(key: String): String? {
        // Missing keys read as "", not null.
        return if (prefs != null) prefs?.getString(key, "") else ""
    }

    /**
     * Fetches Boolean value from preferences as per the provided key
     */
    fun getBoolean(key: String, defaultValue: Boolean?): Boolean? {
        // A null defaultValue throws here. Callers must always pass a non-null default.
        return if (prefs != null) prefs?.getBoolean(key, defaultValue!!) else defaultValue
    }

    /**
     * Fetches Map<String,Any> value from preferences as per the provided key
     */
    fun getMap(key: String?): Map<String, Any> {
        val sMap = prefs?.getString(key, "")
        val type = object : TypeToken<Map<String, Any>>() {}.type
        // Gson reads JSON numbers into Any as Double, so a stored {"count": 3} comes back as 3.0.
        return Gson().fromJson(sMap, type) ?: emptyMap()
    }

    /**
     * Fetches Integer value from preferences as per the provided key
     */
    fun getInt(key: String, defaultValue: Int): Int? {
        return if (prefs != null) prefs?.getInt(key, defaultValue) else defaultValue
    }

    /**
     * Fetches Long value from preferences as per the provided key
     */
    fun getLong(key: String, defaultValue: Long): Long? {
        return if (prefs != null) prefs?.getLong(key, defaultValue) else defaultValue
    }

    /**
     * Fetches String set from preferences as per the provided key
     */
    fun getStringSet(key: String, defaultValue: Set<String>): Set<String>? {
        return if (prefs != null) prefs?.getStringSet(key, defaultValue) else defaultValue
    }

    /**
     * Fetches String from preferences as per the provided key
     */
    fun getStringWithDefault(key: String, defaultValue: String): String? {
        return if (prefs != null) prefs?.getString(key, defaultValue) else defaultValue
    }

    /**
     * Stores a boolean in preferences
     */
    fun setFreshInstall(value: Boolean) {
        // This uses apply(), which returns before the disk write. The put methods below use
        // commit(), which blocks the caller until the write finishes.
        prefs?.edit()?.putBoolean("IS_FRESH_INSTALL", value)?.apply()
    }

    fun putString(key: String, value: String) {
        prefs?.edit()?.putString(key, value)?.commit()
    }

    fun putBoolean(key: String, value: Boolean?) {
        // A null value throws.
        prefs?.edit()?.putBoolean(key, value!!)?.commit()
    }

    fun putMap(key: String, value: Map<String, Any>?) {
        // A null map is stored as the JSON text "null".
        val json = Gson().toJson(value)
        prefs?.edit()?.putString(key, json)?.commit()
    }

    fun putInt(key: String, value: Int) {
        prefs?.edit()?.putInt(key, value)?.commit()
    }

    fun putLong(key: String, value: Long?) {
        prefs?.edit()?.putLong(key, value!!)?.commit()
    }

    fun putStringSet(key: String, value: Set<String>) {
        prefs?.edit()?.putStringSet(key, value)?.commit()
    }

    fun storeString(key: String, value: String){
        prefs?.edit()?.putString(key, value)?.commit()
    }



    /**
     * Instances come from getInstance(context) on this holder, since the constructor is private.
     */
    companion object PreferencesHolder : SingletonHolder<MonsterPreferences, Context>(::MonsterPreferences) {
        val holder get() = this
        @get:JvmName("holderValue") val Holder get() = this
        val PreferencesHolder get() = this
        operator fun get(context: Context) = getInstance(context)
        fun instance(context: Context) = getInstance(context)
        fun getPreferences(context: Context) = getInstance(context)
        fun getNewInstance(context: Context) = getInstance(context)
    }

    // The same reads and writes under the names other screens use.
    fun getString(key: String, defaultValue: String): String? = getStringWithDefault(key, defaultValue)
    fun getSavedData(key: String, defaultValue: String): String? = getStringWithDefault(key, defaultValue)
    fun getStringOrDefault(key: String, defaultValue: String): String = getStringWithDefault(key, defaultValue) ?: defaultValue
    fun getPreferenceString(key: String, defaultValue: String): String? = getStringWithDefault(key, defaultValue)
    fun getValue(key: String, defaultValue: Boolean): Boolean? = getBoolean(key, defaultValue)
    fun get(key: String, defaultValue: Boolean): Boolean? = getBoolean(key, defaultValue)
    fun put(key: String, value: Boolean) = putBoolean(key, value)
    fun getPreference(key: String, defaultValue: Boolean): Boolean? = getBoolean(key, defaultValue)
}
