/*
 * Runs the splash-screen startup and reports each stage to observers as a SplashActivity.LoadStep
 * through java.util.Observable. A country code is taken from preferences, then from telephony, and
 * last from a network location fix that is reverse-geocoded; once it is known, updateVisibility
 * starts initSplash unless the device is offline with no stored site. initSplash refreshes master
 * data, validates the session, fetches remote config and loads splash data from the API, or from a
 * bundled asset on failure. loadSites, loadCountries and loadCurrencies each set their own flag,
 * and SPLASH_DATA_API is sent once all three are set. buildTrackingUrl and handleSplParam copy
 * deep-link query values into SessionStore.
 */
package splash.viewmodel

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.UrlQuerySanitizer
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import com.valnenia.seeker.views.model.common.masterdata.MasterDataType
import com.valnenia.seeker.views.model.splash.sitedata.SplashRes
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.RemoteConfigUtils
import com.valnenia.seeker.views.utils.clearCountry
import com.valnenia.seeker.views.utils.clearCurrency
import com.valnenia.seeker.views.utils.findMatchingSite
import com.valnenia.seeker.views.utils.getSiteData
import com.valnenia.seeker.views.utils.getSourceLabel
import com.valnenia.seeker.views.utils.getSplDisplayName
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.validateSession
import com.valnenia.seeker.views.view.splash.SplashActivity
import app.jsonconverter.ResultCallback
import app.startup.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.permission.PermissionChecker
import app.currency.data.CountryRepository
import app.currency.data.CurrencyRepository
import app.currency.data.MasterDataTypeStore
import app.currency.data.SiteRepository
import app.config2.SessionStore
import app.config2.SessionStore.TrackingCategories
import java.io.IOException
import java.io.InputStream
import java.net.URLDecoder
import java.nio.charset.Charset
import java.util.Locale
import java.util.Observable

/**
 * Observers receive LoadStep values on whatever thread the step finishes on: the main thread for
 * the Rx success path, and an IO coroutine for TIMER and for the asset fallback.
 */
class SplashViewModel(
    private val context: Context,
    private val requestMultiplePermissions: ActivityResultLauncher<Array<String>>
) : Observable() {

    /**
     * Completion flags for the three splash-data writes. Each is set on success and on error, so a
     * failed write never holds back SPLASH_DATA_API. Nothing in this class resets them to false.
     */
    private var sitesLoaded = false
    private var countriesLoaded = false
    private var currenciesLoaded = false

    /**
     * Assigned only in fallbackToLocation. While it is null, checkLocationPermission's ?. call
     * skips the update request.
     */
    private var locationManager: LocationManager? = null
    /**
     * Holds the latest fix from locationListener. It stays 0.0 until the first update arrives.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    private var defaultCountry = ObservableField("India")

    /**
     * Nullable so that releaseDisposable can drop it. After that, the disposables?.add in
     * fetchSplashData leaves a new subscription untracked.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()

    /**
     * Limits reverse geocoding to the first accepted fix. The listener stays registered and keeps
     * overwriting latitude and longitude, because this class never calls removeUpdates.
     */
    private var locationPending = true

    /**
     * VISIBLE only while updateVisibility finds the device offline with no stored site.
     * contentVisibility is always set to the opposite value.
     */
    private val loaderVisibility = ObservableInt(View.GONE)
    private val contentVisibility = ObservableInt(View.VISIBLE)

    /**
     * Both permissions are checked and requested together. anyPermissionDenied is true when either
     * one is missing.
     */
    private val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    private val locationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            latitude = location.latitude
            longitude = location.longitude
            // A fix passes when at least one coordinate is positive. For example, 12.9, 77.6 is
            // accepted, while -33.9, -18.4 is ignored and leaves locationPending true so a later
            // fix can still trigger the lookup. The flag is cleared after reverseGeocode returns,
            // even when no country was found.
            if ((latitude > 0 || longitude > 0) && locationPending) {
                reverseGeocode(latitude, longitude)
                locationPending = false
            }
        }

        override fun onProviderDisabled(provider: String) {
        }

        override fun onProviderEnabled(provider: String) {
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        }
    }
    /**
     * Success hands the response to handleSplashResponse on the main thread. On any error, an IO
     * coroutine parses the bundled asset with Gson instead. If the asset cannot be read,
     * readFallbackJson returns null, Gson yields null, and handleSplashResponse sends
     * SPLASH_DATA_API without loading anything.
     */
    @SuppressLint("CheckResult")
    private fun fetchSplashData() {
        val application = MSApplication().getAppFrom(context)
        application.getApiService().getCachedValue(

        )
            .subscribeOn(application.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { splashRes ->
                    Logger.error("Response", splashRes.toString())
                    handleSplashResponse(splashRes)
                },
                {
                    // On failure, fall back to the splash data bundled in the assets
                    CoroutineScope(Dispatchers.IO).launch {
                        delay(100)
                        val res: SplashRes? = Gson().fromJson(readFallbackJson(), SplashRes::class.java)
                        handleSplashResponse(res)
                    }
                }
            ).also { disposables?.add(it) }

    }

    /**
     * A null response notifies observers at once. Otherwise the three loads start in this order
     * and run independently. Whichever callback sets the last of the three flags sends the
     * notification.
     */
    private fun handleSplashResponse(splashRes: SplashRes?) {
        if (splashRes != null) {
            Logger.error("deleteAndInsertSitesData","1")
            loadSites(splashRes)
            loadCountries(splashRes)
            loadCurrencies(splashRes)
        } else {
            notifySplashDataApi()
        }
    }

    /**
     * setChanged must come first, because java.util.Observable sends nothing unless the changed
     * flag is set. notifyObservers clears the flag again, so every step needs its own setChanged
     * call.
     */
    private fun notifySplashDataApi() {
        setChanged()
        notifyObservers(SplashActivity.LoadStep.SPLASH_DATA_API)
    }

    /**
     * A failed task is logged and ignored. An empty token is dropped. Otherwise the token is
     * pushed to analytics and stored under "fcm_device_token".
     */
    private fun onFcmTokenComplete(task: Task<String>) {
        if (!task.isSuccessful) {
            Logger.error("FCM", "Fetching FCM registration token failed " + task.exception)
            return
        }
        val token = task.result
        Logger.debug("FCM", "Token: $token")

        if (token.isNotEmpty()) {
            AnalyticsTrackingUtils.getInstance(context).pushDeviceToken(token)
            MonsterPreferences.PreferencesHolder.getInstance(context).storeString("fcm_device_token", token)
        }
    }

    /**
     * Disposing cancels the pending splash API subscription, so neither of its callbacks runs
     * afterwards.
     */
    private fun disposeIfActive() {
        if (disposables != null) {
            if (!disposables!!.isDisposed) {
                disposables!!.dispose()
            }
        }

    }

    /**
     * Stored countries are cleared first, and the new list is saved only after the clear succeeds.
     * An error at either step still marks countries as done. A null or empty list leaves the
     * stored rows untouched. In that case only the other two flags need checking, because this one
     * was just set.
     */
    private fun loadCountries(splashRes: SplashRes) {
        if (splashRes.countries != null && splashRes.countries!!.isNotEmpty()) {
            CountryRepository.clearCountries(context, object : ResultCallback {
                override fun onError(throwable: Throwable?) {
                    countriesLoaded = true
                    if (sitesLoaded && countriesLoaded && currenciesLoaded) {
                        notifySplashDataApi()
                    }
                }

                override fun onSuccess(data: Any?) {
                    CountryRepository.saveCountries(context, splashRes.countries, object : ResultCallback {
                        override fun onError(throwable: Throwable?) {
                            countriesLoaded = true
                            if (sitesLoaded && countriesLoaded && currenciesLoaded) {
                                notifySplashDataApi()
                            }

                        }

                        override fun onSuccess(data: Any?) {
                            countriesLoaded = true
                            if (sitesLoaded && countriesLoaded && currenciesLoaded) {
                                notifySplashDataApi()
                            }
                        }
                    })
                }
            })
        } else {
            countriesLoaded = true
            if (sitesLoaded && currenciesLoaded) {
                notifySplashDataApi()
            }
        }
    }

    /**
     * Same clear-then-save sequence as loadCountries, applied to currencies. Errors count as
     * completion, and a null or empty list skips the repository entirely.
     */
    private fun loadCurrencies(splashRes: SplashRes) {
        if (splashRes.currencies != null && splashRes.currencies!!.isNotEmpty()) {
            CurrencyRepository.clearCurrencies(context, object : ResultCallback {
                override fun onError(throwable: Throwable?) {
                    currenciesLoaded = true
                    if (sitesLoaded && countriesLoaded && currenciesLoaded) {
                        notifySplashDataApi()
                    }
                }

                override fun onSuccess(data: Any?) {
                    CurrencyRepository.saveCurrencies(context, splashRes.currencies, object : ResultCallback {
                        override fun onError(throwable: Throwable?) {
                            currenciesLoaded = true
                            if (sitesLoaded && countriesLoaded && currenciesLoaded) {
                                notifySplashDataApi()
                            }
                        }

                        override fun onSuccess(data: Any?) {
                            currenciesLoaded = true
                            if (sitesLoaded && countriesLoaded && currenciesLoaded) {
                                notifySplashDataApi()
                            }
                        }
                    })
                }
            })
        } else {
            currenciesLoaded = true
            if (sitesLoaded && countriesLoaded) {
                notifySplashDataApi()
            }
        }
    }

    /**
     * After sites are saved, findMatchingSite picks the current site. A match is stored as JSON
     * under "site_data", and clearApiService is called on the application. SessionStore.setSite
     * runs whether or not a match was found. Errors and an empty or null list still set
     * sitesLoaded.
     */
    private fun loadSites(splashRes: SplashRes) {
        if (splashRes.sites != null && splashRes.sites!!.isNotEmpty()) {
            Logger.error("deleteAndInsertSitesData","0")
            SiteRepository.clearSites(context, object : ResultCallback {
                override fun onError(throwable: Throwable?) {
                    Logger.error("deleteAndInsertSitesData","0-0")
                    sitesLoaded = true
                    if (sitesLoaded && countriesLoaded && currenciesLoaded) {
                        notifySplashDataApi()
                    }
                }

                override fun onSuccess(data: Any?) {
                    Logger.error("deleteAndInsertSitesData","1")
                    SiteRepository.saveSites(context, splashRes.sites, object : ResultCallback {
                        override fun onError(throwable: Throwable?) {
                            Logger.error("deleteAndInsertSitesData","1-0")
                            sitesLoaded = true
                            if (sitesLoaded && countriesLoaded && currenciesLoaded) {
                                notifySplashDataApi()
                            }
                        }

                        override fun onSuccess(data: Any?) {
                            Logger.error("deleteAndInsertSitesData","1-1")
                            val currentSite = splashRes.sites.findMatchingSite()
                            if (currentSite != null) {
                                val siteData = Gson().toJson(currentSite)
                                MonsterPreferences.PreferencesHolder.getInstance(context).storeString("site_data", siteData)
                                MSApplication().getAppFrom(context).clearApiService()
                            }
                            SessionStore.setSite(context.getSiteData())
                            sitesLoaded = true
                            if (sitesLoaded && countriesLoaded && currenciesLoaded) {
                                notifySplashDataApi()
                            }
                        }
                    })
                }
            })
        } else {
            Logger.error("deleteAndInsertSitesData","0-0-0")
            sitesLoaded = true
            if (countriesLoaded && currenciesLoaded) {
                notifySplashDataApi()
            }
        }
    }

    /**
     * Exposes the loader visibility to data binding. The backing field stays private so only this
     * class can change it.
     */
    val loaderVisibility_: ObservableInt
        get() = loaderVisibility

    /**
     * With no network and no stored site, the loader is shown and nothing starts. In every other
     * case initSplash runs before the content is shown. Each passing call starts the whole
     * initSplash sequence again.
     */
    fun updateVisibility() {
        val site = context.getSiteData()
        if (!context.isNetworkConnected && site == null) {
            loaderVisibility.set(View.VISIBLE)
            contentVisibility.set(View.GONE)
        } else {
            initSplash()
            loaderVisibility.set(View.GONE)
            contentVisibility.set(View.VISIBLE)
        }
    }

    /**
     * Both markers are matched without regard to case. For example,
     * ".../seeker/ab12=?return_url=x" gives "ab12". If either marker is missing, the fixed string
     * "magicCodeIsNull" is returned instead.
     */
    fun extractReturnPath(url: String): String {
        if (url.contains("seeker/", true) && url.contains("=?return_url", true)) {
            return url.substringAfter("seeker/").substringBefore("=?return_url")
        }
        return "magicCodeIsNull"
    }

    /**
     * Sources are tried in order: a non-empty stored "countryCode", then telephony, then location.
     * Only the first two paths continue to updateVisibility synchronously.
     */
    fun checkCountryCode() {
        val countryCode =  MonsterPreferences.PreferencesHolder.getInstance(context).getStringWithDefault("countryCode","")
        if (countryCode != null && countryCode.equals("").not()) {
            updateVisibility()
        } else {
            // The branch is chosen by simCountryIso being non-null, but the value stored is
            // networkCountryIso. A missing TelephonyManager also falls through to location.
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            if (tm?.simCountryIso != null) {
                MonsterPreferences.PreferencesHolder.getInstance(context).storeString("countryCode", tm.networkCountryIso.toString())
                updateVisibility()
            } else {
               fallbackToLocation()
            }
        }
    }

    /**
     * The LocationManager must be set before checkLocationPermission runs; otherwise no updates
     * are requested.
     */
    fun fallbackToLocation() {
        locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        checkLocationPermission()
    }

    /**
     * The steps start in this order, and none of them waits for another. TIMER is sent from an IO
     * coroutine 1500 ms later, whether or not the splash data has arrived.
     */
    fun initSplash() {
        fetchMasterData()
        validateSession(context)
        RemoteConfigUtils().fetch(context)
        fetchSplashData()
        context.clearCountry()
        context.clearCurrency()
        CoroutineScope(Dispatchers.IO).launch {
            delay(1500)
            setChanged()
            notifyObservers(SplashActivity.LoadStep.TIMER)
        }
    }

    /**
     * Compares the stored type count with MasterDataType.getAll(). For example, 5 stored against 7
     * known deletes the stored types and inserts all 7, while equal counts do nothing. Errors are
     * only logged, and the splash steps never wait on this chain.
     */
    private fun fetchMasterData() {
        MasterDataTypeStore.countAll( context , object : ResultCallback {
            override fun onError(throwable: Throwable?) {
                Logger.error("onError", throwable.toString())
            }
            override fun onSuccess(data: Any?) {
                // Reload the master data when the stored count differs from the known types
                if (data as Int != MasterDataType.getAll().size) {
                    MasterDataTypeStore.deleteType(context, object : ResultCallback {
                        override fun onError(throwable: Throwable?) {
                            Logger.error("onError", throwable.toString())
                        }

                        override fun onSuccess(data: Any?) {
                            MasterDataTypeStore.insertAll(context, object : ResultCallback {
                                override fun onError(throwable: Throwable?) {
                                    Logger.error("onError", throwable.toString())
                                }

                                override fun onSuccess(data: Any?) {
                                    Logger.error("onSuccess", data.toString())
                                }
                            }, MasterDataType.getAll())
                        }
                    }, null, true)
                }
            }
        })
    }
    private var masterDataItems: MutableList<MasterDataItem> = ArrayList()

    /**
     * Reads the whole asset in one call to read, into a buffer sized by available(), and decodes
     * it as UTF-8. An IOException returns null, which the fallback path turns into a null
     * response.
     */
    private fun readFallbackJson(): String? {
        return try {
            val inputStream: InputStream = context.getAssets().open("splash_failed_datav3.json")
            val size: Int = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            String(buffer, Charset.forName("UTF-8"))
        } catch (ex: IOException) {
            ex.printStackTrace()
            null
        }
    }

    /**
     * The key is the two parts joined with no separator. For example, "Profile_Update" plus
     * "Auto_Mailer" gives "Profile_UpdateAuto_Mailer", which maps to "profile targeted mailer".
     * Any key not listed maps to "other sources".
     */
    private fun trackSourceType(sp: String, cat: String) {
        (sp + cat).let {
            SessionStore.setSourceType(when (it) {
                "AcqJob_Alert" -> "job alert mailer"
                "Job_ApplyJob_Alert" -> "job alert mailer"
                "BrandJob_Alert" -> "job alert mailer"
                "Profile_UpdateJob_Alert" -> "job alert mailer"
                "Resume_UploadJob_Alert" -> "job alert mailer"

                "Profile_UpdateManual_Mailer" -> "profile targeted mailer"
                "Profile_UpdateAuto_Mailer" -> "profile targeted mailer"

                "AcqAuto_Mailer" -> "other mailers"
                "AcqManual_Mailer" -> "other mailers"
                "BrandAuto_Mailer" -> "other mailers"
                "BrandManual_Mailer" -> "other mailers"
                "Job_ApplyAuto_Mailer" -> "other mailers"
                "Job_ApplyManual_Mailer" -> "other mailers"
                "Resume_UploadAuto_Mailer" -> "other mailers"
                "Resume_UploadManual_Mailer" -> "other mailers"
                else -> "other sources"
            })
        }
    }

    /**
     * Every tracking field is blanked first, so values from an earlier link never carry over. Null
     * or empty input returns "". The URL is decoded once and parsed with unregistered names
     * allowed. A value is stored only if it is non-empty and not the literal text "null", compared
     * without regard to case.
     */
    fun buildTrackingUrl(url: String?): String {
        SessionStore.setSplDisplayName("")
        SessionStore.setUtmMedium("")
        SessionStore.setUtmTerm("")
        SessionStore.setUtmSource("")
        SessionStore.setCorpId("")
        SessionStore.setFolderId("")
        SessionStore.setMessageCode("")
        SessionStore.setMessageId("")
        SessionStore.setJobId("")
        SessionStore.setUtmContent("")

        // Returning here happens after the reset, so an empty link still clears the earlier
        // tracking values.
        if (url == null || url.isEmpty())
            return ""
        try {
            val finalUrl = URLDecoder.decode(url, "UTF-8")
            val sanitizer = UrlQuerySanitizer()
            sanitizer.allowUnregisteredParamaters = true
            sanitizer.parseUrl(finalUrl)
            val utmMedium = sanitizer.getValue("utm_medium")
            val utmTerm = sanitizer.getValue("utm_term")
            val utmSource = sanitizer.getValue("utm_source")
            val corpId = sanitizer.getValue("corpid")
            val folderId = sanitizer.getValue("folderid")
            val messageCode = sanitizer.getValue("messagecode")
            val messageId = sanitizer.getValue("messageid")
            val jobId = sanitizer.getValue("jobId")
            val utmContent = sanitizer.getValue("utm_content")

            if (utmMedium != null && utmMedium.isNotEmpty() && !utmMedium.equals("null", ignoreCase = true))
                SessionStore.setUtmMedium(utmMedium)
            if (utmTerm != null && utmTerm.isNotEmpty() && !utmTerm.equals("null", ignoreCase = true))
                SessionStore.setUtmTerm(utmTerm)
            if (utmSource != null && utmSource.isNotEmpty() && !utmSource.equals("null", ignoreCase = true))
                SessionStore.setUtmSource(utmSource)
            if (corpId != null && corpId.isNotEmpty() && !corpId.equals("null", ignoreCase = true))
                SessionStore.setCorpId(corpId)
            if (folderId != null && folderId.isNotEmpty() && !folderId.equals("null", ignoreCase = true))
                SessionStore.setFolderId(folderId)
            if (messageCode != null && messageCode.isNotEmpty() && !messageCode.equals("null", ignoreCase = true))
                SessionStore.setMessageCode(messageCode)
            if (messageId != null && messageId.isNotEmpty() && !messageId.equals("null", ignoreCase = true))
                SessionStore.setMessageId(messageId)
            if (jobId != null && jobId.isNotEmpty() && !jobId.equals("null", ignoreCase = true))
                SessionStore.setJobId(jobId)
            if (utmContent != null && utmContent.isNotEmpty() && !utmContent.equals("null", ignoreCase = true))
                SessionStore.setUtmContent(utmContent)

            // Only the exact, case-sensitive text "true" is kept. Any other value, including a
            // missing one, becomes "".
            var autoApply: String? = sanitizer.getValue("autoApply")
            if (!autoApply.equals("true")) {
                autoApply = ""
            }

            val returnURL = sanitizer.getValue("return_url")
            val spl = sanitizer.getValue("spl")
            val utmCampaign = sanitizer.getValue("utm_campaign")

            // Without a usable return_url the result is "", although the tracking values above are
            // already stored. Absent parameters are concatenated as the text null by Kotlin string
            // templates.
            if (returnURL != null && returnURL.isNotEmpty() && !returnURL.equals("null", ignoreCase = true)) {
                // Carry over search filters that the return URL does not already contain
                val locations = if (!returnURL.contains("locations=")) sanitizer.getValue("locations") else null
                val query = if (!returnURL.contains("query=")) sanitizer.getValue("query") else null
                val salaryRanges = if (!returnURL.contains("salaryRanges=")) sanitizer.getValue("salaryRanges") else null
                val functions = if (!returnURL.contains("functions=")) sanitizer.getValue("functions") else null
                val experienceRanges = if (!returnURL.contains("experienceRanges=")) sanitizer.getValue("experienceRanges") else null
                val prefillSearchForm = if(sanitizer.hasParameter("prefillSearchForm")) sanitizer.getValue("prefillSearchForm") else null
                // With spl present, the display name and a source label from getSourceLabel are
                // added. Without it, source is left empty. Both branches append the same non-empty
                // filters.
                if (spl != null && spl.isNotEmpty()) {
                    SessionStore.setSplDisplayName("")
                    SessionStore.setSplDisplayName(getSplDisplayName(spl))
                    val source = getSourceLabel(spl, utmSource.toString())
                    var urlWithParam = returnURL + "&spl=" + spl + "&autoApply=" + autoApply +
                            "&utm_source=" + utmSource + "&utm_term=" + utmTerm + "&utm_medium=" + utmMedium +
                            "&source=" + source + "&corpid=" + corpId + "&messageid=" + messageId + "&messagecode=" + messageCode + "&jobId=" + jobId +
                            "&utm_content=" + utmContent + "&prefillSearchForm=" + prefillSearchForm + "&return_url=" + returnURL + "&utm_campaign=" + utmCampaign
                    if (locations != null && locations.isNotEmpty()) {
                        urlWithParam = urlWithParam.plus("&locations=" + locations)
                    }
                    if (salaryRanges != null && salaryRanges.isNotEmpty()) {
                        urlWithParam = urlWithParam.plus("&salaryRanges=" + salaryRanges)
                    }
                    if (functions != null && functions.isNotEmpty()) {
                        urlWithParam = urlWithParam.plus("&functions=" + functions)
                    }
                    if (query != null && query.isNotEmpty()) {
                        urlWithParam = urlWithParam.plus("&query=" + query)
                    }
                    if (experienceRanges != null && experienceRanges.isNotEmpty()) {
                        urlWithParam = urlWithParam.plus("&experienceRanges=" + experienceRanges)
                    }
                    return urlWithParam
                } else {
                    var urlWithParam = returnURL + "&autoApply=" + autoApply +
                            "&utm_source=" + utmSource + "&utm_term=" + utmTerm + "&utm_medium=" +
                            utmMedium + "&source=" + "" + "&corpid=" + corpId + "&messageid=" + messageId + "&messagecode=" + messageCode + "&jobId=" + jobId +
                            "&utm_content=" + utmContent + "&prefillSearchForm=" + prefillSearchForm + "&return_url=" + returnURL + "&utm_campaign=" + utmCampaign
                    if (locations != null && locations.isNotEmpty()) {
                        urlWithParam = urlWithParam.plus("&locations=" + locations)
                    }
                    if (salaryRanges != null && salaryRanges.isNotEmpty()) {
                        urlWithParam = urlWithParam.plus("&salaryRanges=" + salaryRanges)
                    }
                    if (functions != null && functions.isNotEmpty()) {
                        urlWithParam = urlWithParam.plus("&functions=" + functions)
                    }
                    if (experienceRanges != null && experienceRanges.isNotEmpty()) {
                        urlWithParam = urlWithParam.plus("&experienceRanges=" + experienceRanges)
                    }
                    if (query != null && query.isNotEmpty()) {
                        urlWithParam = urlWithParam.plus("&query=" + query)
                    }
                    return urlWithParam
                }
            }
        } catch (e: Exception) {
            return ""
        }
        return ""
    }

    /**
     * spl is stored as both spl and spl code. Its first three characters are dropped before
     * matching. For example, "xyzMain_Sub..." becomes "Main_Sub...". The first main category that
     * prefixes this wins, then the first sub category that follows it after "_". If either match
     * fails, the source type keeps its previous value.
     */
    fun handleSplParam(url: String?) {
        if (url == null || url.isEmpty()) {
            return
        }
        val sanitizer = UrlQuerySanitizer()
        sanitizer.allowUnregisteredParamaters = true
        sanitizer.parseUrl(url)
        val sp = sanitizer.getValue("spl")
        if (sp != null && sp.isNotEmpty()) {
            SessionStore.setSpl(sp.toString())
            SessionStore.setSplCode(sp)
            val subSp = sp.drop(3)
            var mainCategory = ""
            for (mainCat in TrackingCategories.getMainCategories()) {
                if (subSp.startsWith(mainCat)) {
                    mainCategory = mainCat
                    break
                }
            }
            if (mainCategory.isNotEmpty()) {
                var subCategory = ""
                for (subCat in TrackingCategories.getSubCategories()) {
                    if (subSp.startsWith(mainCategory.plus("_").plus(subCat))) {
                        subCategory = subCat
                        break
                    }
                }
                if (subCategory.isNotEmpty()) {
                    trackSourceType(mainCategory, subCategory)
                }
            }
        }
    }

    /**
     * Dropping the container after disposing means any later subscription is not tracked.
     */
    fun releaseDisposable() {
        disposeIfActive()
        disposables = null
    }

    /**
     * The token arrives asynchronously. Storing and pushing it happen only in onFcmTokenComplete.
     */
    fun fetchFcmToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task -> onFcmTokenComplete(task) }
    }

    /**
     * This step reaches observers separately from TIMER and SPLASH_DATA_API, so observers see them
     * in whatever order they happen.
     */
    fun onAnimationFinished() {
        setChanged()
        notifyObservers(SplashActivity.LoadStep.IS_ANIMATION_FINISHED)
    }

    /**
     * If a permission is missing, the request is launched and its result arrives through the
     * launcher's callback, not here. If both are granted, network-provider updates are requested
     * with zero minimum time and distance. A SecurityException is only logged, which leaves the
     * splash waiting.
     */
    fun checkLocationPermission() {
        if (PermissionChecker(context).anyPermissionDenied(locationPermissions)) {
            requestMultiplePermissions.launch(locationPermissions)
        } else {
            try {
            locationManager?.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER, 0, 0.0f, locationListener)            }
            catch (se: SecurityException){
                Logger.error("myTag", "Security Exception, no location available")

            }
        }
    }    private fun reverseGeocode(lat: Double, lng: Double) {
        // Uses only the first address. If it has a country code, the code is stored and
        // updateVisibility continues the startup. With no address, no country code, or an
        // IOException, nothing more happens. Because locationPending is cleared afterwards, the
        // lookup is not retried.
        val geocoder = Geocoder(context, Locale.getDefault())
        try {
            val addresses = geocoder.getFromLocation(lat, lng, 1)

            val myAddress: Address? = addresses?.firstOrNull()

            myAddress?.countryCode?.let {
                Logger.error("CounteryCode", myAddress.countryCode)
                MonsterPreferences.PreferencesHolder.getInstance(context).storeString("countryCode", myAddress.countryCode)
                updateVisibility()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

}
