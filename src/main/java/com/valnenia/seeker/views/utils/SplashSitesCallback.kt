/*
 * Builds a ResultCallback tied to one SplashRes and Context. A failure is only logged. On success
 * it logs, serializes the site picked from res.sites into the "site_data" entry of the
 * PendingActionsLoader store, clears the application's API service, and then passes what
 * getSiteData returns to SessionStore.setV.
 */
package com.valnenia.seeker.views.utils

import android.content.Context
import com.google.gson.Gson
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.model.splash.sitedata.SplashRes
import app.startup.Logger
import app.config2.SessionStore as Constants
import app.jsonconverter.ResultCallback

/**
 * Stores the chosen site after the sites data has been replaced.
 */
val SplashSitesCallback: (SplashRes, Context) -> ResultCallback = { res, context ->
    object : ResultCallback {
        override fun onError(throwable: Throwable?) {
            Logger.error("deleteAndInsertSitesData", "1-0")
        }

        override fun onSuccess(value: Any?) {
            Logger.error("deleteAndInsertSitesData", "1-1")
            val selectedSite = res.sites.findMatchingSite()
            if (selectedSite != null){
                val jsonSite = Gson().toJson(selectedSite)
                PendingActionsLoader.getInstance(context)
                    .storeString("site_data", jsonSite)
                MSApplication().getAppFrom(context).clearApiService()
            }
            // This runs even when no site matched, so SessionStore then gets whatever getSiteData
            // reads from the data already stored.
            Constants.setV(getSiteData(context))
        }
    }
}
