/*
 * Pulls Firebase Remote Config values and copies them into MonsterPreferences so the rest of the
 * app can read them locally. Construction sets a one-hour minimum fetch interval and loads the
 * bundled XML defaults. A call to fetch then asks Firebase for new values. When the fetch
 * succeeds, the values are activated and applyRemoteValues writes each one to a preference key.
 * Preferences change only along this path, so nothing is stored until fetch is called with a
 * Context.
 */
package com.valnenia.seeker.views.utils

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import app.remoteconfig.remoteConfig
import app.remoteconfig.remoteConfigSettings
import com.valnenia.seeker.views.R
import app.startup.Logger

open class RemoteConfigUtils{
    /**
     * init replaces this instance with the remoteConfig value from app.remoteconfig, and every
     * later call goes through that replacement.
     */
    private var remoteConfig: FirebaseRemoteConfig =FirebaseRemoteConfig.getInstance()
    private var configSettings: FirebaseRemoteConfigSettings
    private val TAG="RemoteConfigUtils"

    init {
        remoteConfig = Firebase.remoteConfig
        // The 3600-second interval is reused by fetch as its cache age, so values fetched less
        // than an hour earlier are served from cache instead of the network.
        configSettings = remoteConfigSettings {
                minimumFetchIntervalInSeconds = 3600
        }
        // Both calls return Tasks that are not awaited, so the constructor can return before the
        // settings and defaults have been applied.
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

    }

    fun fetch(context:Context){
        // Fetch results arrive on the Task listener, so callers get nothing back directly and the
        // preferences update later.
        remoteConfig.fetch(configSettings.minimumFetchIntervalInSeconds).addOnCompleteListener { task ->
            onFetchComplete(context,task)
        }
    }

    private fun onFetchComplete(context:Context,task: Task<Void>) {
        if (task.isSuccessful) {
            // The listener does not check the activate result, so applyRemoteValues runs whenever
            // activation completes and reads whatever values are active at that point.
            remoteConfig.activate().addOnCompleteListener {
                Logger.debug(TAG, "Fetch and activate succeeded")
                applyRemoteValues(context,remoteConfig)
            }
        } else {
            // On failure nothing is written, and the preferences keep the values from the last
            // successful apply.
            Logger.error(TAG,"Fetch failed")
        }
    }

    /**
     * Each value is written with its own MonsterPreferences put call, and those calls commit to
     * disk one at a time. Several remote keys are stored under different local names, and keys
     * absent from Remote Config and from the defaults read as 0, false or an empty string.
     */
    private fun applyRemoteValues(context:Context,remoteConfig: FirebaseRemoteConfig) {
        // save value to preferences
        val startTime = remoteConfig.getLong("registration_date")
        MonsterPreferences.getInstance(context).putLong("firebase_registration_start_time",startTime)
        val endTime = remoteConfig.getLong("registration_end_date")
        MonsterPreferences.getInstance(context).putLong("firebase_registration_end_time",endTime)

        MonsterPreferences.getInstance(context).putBoolean("srpFilterEnable",remoteConfig.getBoolean("srpFilterEnable"))

        // The remote key seekerMultilingual is stored as enableSeekerAppLanguageSupport, which
        // MonsterPreferences.clearKeepingSiteData keeps when it clears data, as it does the Hindi
        // flag below.
        MonsterPreferences.getInstance(context).putBoolean("enableSeekerAppLanguageSupport",remoteConfig.getBoolean("seekerMultilingual"))

        MonsterPreferences.getInstance(context).putBoolean("enableHindiLanguageSupport",remoteConfig.getBoolean("enableHindiLanguageSupport"))

        MonsterPreferences.getInstance(context).putLong("notificationIntervalHourTimeForPendingJob",remoteConfig.getLong("notificationIntervalHourTimeForPendingJob"))

        MonsterPreferences.getInstance(context).putBoolean("SearchRelevanceLike",remoteConfig.getBoolean("SearchRelevanceLike"))

        MonsterPreferences.getInstance(context).putBoolean("enableCareerServices",remoteConfig.getBoolean("enableCareerServices"))

        MonsterPreferences.getInstance(context).putBoolean("removeTrexCareerServices",remoteConfig.getBoolean("removeTrexCareerServices"))

        MonsterPreferences.getInstance(context).putBoolean("isEnableTriumph",remoteConfig.getBoolean("isEnableTriumph"))

        // storeString commits just as putString does, and the home and job-description ad unit ids
        // are renamed while the SRP id keeps its remote name.
        MonsterPreferences.getInstance(context).storeString("unitid_ads_home",remoteConfig.getString("AdsUnitIdHomeAndroid"))

        MonsterPreferences.getInstance(context).storeString("unitid_ads_jobdescription",remoteConfig.getString("AdsUnitIdJDAndroid"))

        MonsterPreferences.getInstance(context).storeString("AdsUnitIdSRPAndroid",remoteConfig.getString("AdsUnitIdSRPAndroid"))

        MonsterPreferences.getInstance(context).putBoolean("newHomeModule",remoteConfig.getBoolean("newHomeModule"))

        MonsterPreferences.getInstance(context).putBoolean("IS_TRUECALLER_ENABLED",remoteConfig.getBoolean("isAndroidTruecallerEnable"))

        MonsterPreferences.getInstance(context).putBoolean("ANDROID_INTEGRITY_TOKEN_FLOW",remoteConfig.getBoolean("androidIntegrityTokenFlow"))

        MonsterPreferences.getInstance(context).putBoolean("ANDROID_INTEGRITY_TOKEN_FLOW_REG",remoteConfig.getBoolean("androidIntegrityTokenFlowReg"))

        val intValue = if("prod".equals("qa", false) ||
            "prod".equals("rfs", false) ||
            "prod".equals("release", false)){
            remoteConfig.getLong("appUpdatePriorityTest")
        }else{
            remoteConfig.getLong("appUpdatePriority")
        }
        // Whichever Long the condition above selects is stored under the single key
        // APP_UPDATE_PRIORITY.
        MonsterPreferences.getInstance(context).putLong("APP_UPDATE_PRIORITY",intValue)


        MonsterPreferences.getInstance(context).putBoolean("IS_LINKEDIN_AVAILABLE_FOR_INDIA_ONLY",remoteConfig.getBoolean("isLinkedInAvailableForIndiaOnly"))

        MonsterPreferences.getInstance(context).putBoolean("IS_WHATSAPP_VISIBLE",remoteConfig.getBoolean("isWhatsappVisible"))

        MonsterPreferences.getInstance(context).putBoolean("IS_AI_SUMMARY_ENABLED",remoteConfig.getBoolean("androidNewAISummaryEnabled"))

        MonsterPreferences.getInstance(context).putBoolean("IS_ENABLE_BWF",remoteConfig.getBoolean("isEnableBWFAndroid"))

        MonsterPreferences.getInstance(context).putBoolean("IS_ENABLE_ASPIRE",remoteConfig.getBoolean("isEnableAspireAndroid"))

        MonsterPreferences.getInstance(context).storeString("quick_apply_syndicated_job",remoteConfig.getString("QuickApplySyndicatedJobs"))

        MonsterPreferences.getInstance(context).putLong("push_primer_visibility_duration",remoteConfig.getLong("PushPrimerVisibilityDuration"))

        MonsterPreferences.getInstance(context).putBoolean("is_career_advice_enabled",remoteConfig.getBoolean("isCareerAdviseEnabled"))

    }
}
