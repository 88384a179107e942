/*
 * Reacts to an in-app update check result. When an update is available and the stored priority
 * allows it, a flexible update flow starts. When an update has already downloaded, the home tabs
 * refresh on the main thread. Because the class is a function type, an instance can be passed
 * directly as the result callback.
 */
package com.valnenia.seeker.views.view.home

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.valnenia.seeker.views.utils.MonsterPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * @param activity HomeActivity instance
 */
internal class AppUpdateListener(private val activity: HomeActivity) :
    (AppUpdateInfo) -> Unit {
    fun onAppUpdate(info: AppUpdateInfo) {
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            val priority = MonsterPreferences.getInstance(activity)
                .getLong("APP_UPDATE_PRIORITY", 0)
            // An unset priority reads as 0 and starts nothing; priority 2 starts the flexible
            // flow, while 4 is skipped.
            if (priority!! > 0 && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) && priority <= 3) {
                try {
                    // A null result from getJobDetails skips the flow without notice, and any
                    // exception is only printed.
                    HomeActivity.getJobDetails()?.startUpdateFlowForResult(
                        info,
                        AppUpdateType.FLEXIBLE,
                        activity,
                        HomeActivity.IN_APP_UPDATE_REQUEST_CODE
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (info.installStatus() == InstallStatus.DOWNLOADED) {
            CoroutineScope(Dispatchers.Main).launch {
                appUpdateCoroutine(activity)
            }
        }
    }

    override fun invoke(info: AppUpdateInfo) {
        onAppUpdate(info)
    }
}
