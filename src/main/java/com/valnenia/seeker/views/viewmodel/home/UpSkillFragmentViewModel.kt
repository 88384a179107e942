/*
 * Backs the upskill and career-services screen, publishing results through LiveData that the view
 * observes. loadUpSkills shows a loading state around a network request and writes either the
 * response body or a failure marker into url. onMyCartClicked logs an analytics event and picks
 * the language and host from preferences, site data and the configured API base URL. It then posts
 * the target activity and the cart URL to navigation. The CompositeDisposable collects each
 * request subscription.
 */
package com.valnenia.seeker.views.viewmodel.home

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.config2.AppConfig
import app.config2.SessionStore
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.splash.sitedata.Site
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.getSiteData
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.removeUrlSegment
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.view.home.CareerServiceActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class UpSkillFragmentViewModel(private val trackingUtils: AnalyticsTrackingUtils,
                               private val mContext: Context
) : ViewModel() {

    val loadingVisibility = MutableLiveData<Int>()
    val url: MutableLiveData<String> = MutableLiveData()
    val navigation: MutableLiveData<Pair<Class<*>, String>> = MutableLiveData()
    private var site: Site? = null

    private var disposable: CompositeDisposable? = CompositeDisposable()

    fun loadUpSkills() {
        if (isNetworkConnected(mContext)) {
            loadingVisibility.setValue(View.VISIBLE)
            val application = MSApplication().getAppFrom(mContext)
            val apiService = application.getApiService()
            val upSkillsObservable: Disposable = apiService.fetchUpSkills()
                .subscribeOn(application.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    loadingVisibility.setValue(View.GONE)
                    if (response != null) {
                        // The whole response body is read as text and published as the URL.
                        url.setValue(response.string())
                    }
                }, { error: Throwable? ->
                    loadingVisibility.setValue(View.GONE)
                    // On failure url receives the literal "0" instead of a URL, so observers must
                    // treat that value as an error marker.
                    url.setValue("0")

                })
            disposable?.add(upSkillsObservable)

        } else {
            // Without a connection only a toast is shown; no request starts and loadingVisibility
            // is left unchanged.
            showToastResource(mContext, R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL);
        }
    }

    fun onMyCartClicked() {
        trackingUtils.trackEvent(
            "MyCartClicked", TrackingConstants.EventBuilder.forScreen(
                "CAREER_SERVICES_SCREEN"
            )
        )
        val preferences = MonsterPreferences.getInstance(mContext)
        // Only a stored "hi" or "ar" overrides the default, so any other value, or none, yields
        // "en".
        var language = "en"
        if (preferences.getStringWithDefault("language", "en") == "hi") {
            language = "hi"
        } else if (preferences.getStringWithDefault(
                "language",
                "en"
            ) == "ar"
        ) {
            language = "ar"
        }
        site = getSiteData(mContext)

        val removeTrex = MonsterPreferences.getInstance(mContext)
            .getBoolean("removeTrexCareerServices", false)!!

        var cartUrlTemplate: String = "<host-address>/trex/android/<dynamic-language>/cart?app=true&platform=android"
        if (removeTrex) {
            cartUrlTemplate = "<host-address>/android/<dynamic-language>/cart?app=true&platform=android"
        }

        var finalUrl = ""
        // Without a site domain finalUrl stays empty, yet navigation is still posted with that
        // empty URL.
        if (site?.domain != null) {
            val seekerSelectedSiteUrl = removeUrlSegment(site!!.domain!!)
            var hostAdd = ""
            //If user in QA1 then use that URL for test trex, else www because it's production case
            if (AppConfig.apiBaseUrl.substringBefore(".") == "https://qa1" || AppConfig.apiBaseUrl.substringBefore(".") == "http://rfs") hostAdd = AppConfig.apiBaseUrl.substringBefore(".") + seekerSelectedSiteUrl
            else hostAdd = "https://www" + seekerSelectedSiteUrl

            // For example, with removeTrex false, language "hi" and host H, the result is
            // H/trex/android/hi/cart?app=true&platform=android.
            finalUrl = cartUrlTemplate.replace("<host-address>", hostAdd, false)
            finalUrl = finalUrl.replace("<dynamic-language>", language, false)
        }
        navigation.setValue(Pair(CareerServiceActivity::class.java, finalUrl))
    }
}
