package com.valnenia.seeker.views.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.provider.Settings
import android.text.Spanned
import android.util.Base64
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import app.calratro.invokeFlutterMethodWithData
import app.config2.AppConfig
import app.config2.SessionStore
import app.currency.data.CountryRepository
import app.currency.data.CurrencyRepository
import app.network.MSApiService
import app.startup.Logger
import app.startup.ScreenTransition
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.ErrorRes
import com.valnenia.seeker.views.model.common.ErrorResLogin
import com.valnenia.seeker.views.model.common.jobinfo.Job
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import com.valnenia.seeker.views.model.login.OAuthTokenRes
import com.valnenia.seeker.views.model.search.AutoSuggestItem
import com.valnenia.seeker.views.model.splash.sitedata.Site
import com.valnenia.seeker.views.model.splash.sitedata.SiteProp
import com.valnenia.seeker.views.model.userProfileReq.ManageProfileSection
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.model.userProfileReq.Profiles
import retrofit2.HttpException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/*
 * The app's shared helpers: toasts, API errors, network state, stored user and site data, master
 * data lists, screen names, formatting and small view helpers.
 */

// ---- Toasts and errors ----

/** Shows a message as a toast; a long one stays on screen longer. */
fun showToastMessage(context: Context, message: String, isLong: Boolean, status: SessionStore.AlertStatus) {
    if (message.isEmpty()) return
    Logger.debug("Toast", "$status: $message")
    val toast = android.widget.Toast.makeText(
        context.applicationContext ?: context,
        message,
        if (isLong) android.widget.Toast.LENGTH_LONG else android.widget.Toast.LENGTH_SHORT
    )
    lastToast = toast
    toast.show()
}

@JvmName("showToastMessageFor")
fun Context.showToastMessage(message: String, isLong: Boolean, isSuccess: SessionStore.AlertStatus) =
    showToastMessage(this, message, isLong, isSuccess)

fun showToastResource(context: Context, messageId: Int, isLong: Boolean, status: SessionStore.AlertStatus) =
    showToastMessage(context, context.getString(messageId), isLong, status)

@JvmName("showToastResourceFor")
fun Context.showToastResource(errorRes: Int, isLong: Boolean, isSuccess: SessionStore.AlertStatus) =
    showToastResource(this, errorRes, isLong, isSuccess)

fun showToast(context: Context, message: String, alert: Boolean, messageType: SessionStore.AlertStatus) =
    showToastMessage(context, message, alert, messageType)

fun showToast(context: Context, messageId: Int, alert: Boolean, messageType: SessionStore.AlertStatus) =
    showToastResource(context, messageId, alert, messageType)

@JvmName("showToastFor")
fun Context.showToast(message: String, alert: Boolean, messageType: SessionStore.AlertStatus) =
    showToastMessage(this, message, alert, messageType)

/**
 * The common handling of a failed API call. No network shows the connection message; an expired
 * session logs the user out; otherwise the server's error message is shown, or the login error's
 * description, or the generic server error.
 */
fun handleApiError(context: Context, error: Throwable?) {
    try {
        if (error is IOException) {
            showToastResource(context, R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
            return
        }
        if (error !is HttpException) {
            Logger.error("ApiError", error?.message ?: "")
            return
        }
        if (handleSessionExpired(context, error)) return
        val body = error.response()?.errorBody()?.string()
        val errorRes = Gson().fromJson(body, ErrorRes::class.java)
        if (!errorRes?.errorMessage.isNullOrEmpty()) {
            showToastMessage(context, errorRes?.errorMessage!!, true, SessionStore.AlertStatus.FAIL)
            return
        }
        val errorLogin = Gson().fromJson(body, ErrorResLogin::class.java)
        if (!errorLogin?.error_description.isNullOrEmpty()) {
            showToastMessage(context, errorLogin?.error_description!!, true, SessionStore.AlertStatus.FAIL)
        } else {
            showToastResource(context, R.string.server_error, true, SessionStore.AlertStatus.FAIL)
        }
    } catch (e: Exception) {
        showToastResource(context, R.string.server_error, true, SessionStore.AlertStatus.FAIL)
    }
}

@JvmName("handleApiErrorFor")
fun Context.handleApiError(error: Throwable?) = handleApiError(this, error)

/**
 * A 401 answer means the stored session is no longer valid: the user's data is cleared and the
 * user is told to log in again. Returns true when the error was handled here.
 */
fun handleSessionExpired(context: Context, error: Throwable?): Boolean {
    if (error !is HttpException || error.code() != 401) return false
    if (!hasStoredUser()) return false
    MonsterPreferences.getInstance(context).clearKeepingSiteData()
    SessionStore.accessToken = ""
    showToastResource(context, R.string.session_expired, true, SessionStore.AlertStatus.FAIL)
    return true
}

@JvmName("handleSessionExpiredFor")
fun Context.handleSessionExpired(error: Throwable?): Boolean = handleSessionExpired(this, error)

// ---- Network ----

fun isNetworkConnected(context: Context): Boolean {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

@JvmName("isNetworkConnectedFor")
fun Context.isNetworkConnected(): Boolean = isNetworkConnected(this)

val Context.isNetworkConnected: Boolean
    @JvmName("isNetworkConnectedNow") get() = isNetworkConnected(this)

fun isNetworkAvailable(context: Context): Boolean = isNetworkConnected(context)

// ---- Text ----

/** HTML text as styled text; plain text stays as it is. */
fun String?.toSpanned(): Spanned = HtmlCompat.fromHtml(this ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

@JvmName("toSpannedText")
fun toSpanned(text: String?): Spanned = text.toSpanned()

fun activeJobsText(text: String): Spanned = text.toSpanned()

fun htmlToText(html: String?): String = html.toSpanned().toString().trim()

fun parseHtml(html: String?): Spanned = html.toSpanned()

fun textConvertor(text: String?): Spanned = text.toSpanned()

/** "jobType" becomes "Job Type". */
fun camelCaseToWords(key: String): String =
    key.replace(Regex("([a-z0-9])([A-Z])"), "$1 $2").replaceFirstChar { it.titlecase(Locale.ENGLISH) }

fun urlEncode(value: String?): String = URLEncoder.encode(value ?: "", "UTF-8")

@JvmName("urlEncodeFor")
fun String?.urlEncode(): String = urlEncode(this)

// ---- Gson ----

fun getGson(): Gson = Gson()

fun createGson(): Gson = Gson()

// ---- Stored user ----

/** The OAuth token stored at login, or null when nobody is logged in. */
fun getUserToken(context: Context): OAuthTokenRes? {
    val json = MonsterPreferences.getInstance(context).getStringWithDefault("user_token_data", "")
    if (json.isNullOrEmpty()) return null
    return try {
        Gson().fromJson(json, OAuthTokenRes::class.java)
    } catch (e: Exception) {
        null
    }
}

fun getUserTokenValue(context: Context): String = getUserToken(context)?.access_token ?: ""

fun buildBearerToken(context: Context): String = getUserTokenValue(context)

@JvmName("buildBearerTokenFor")
fun Context.buildBearerToken(): String = getUserTokenValue(this)

/** A user is stored once a login put the user token into the preferences. */
fun hasStoredUser(): Boolean = getUserTokenValue(MSApplication.getContext()).isNotEmpty()

fun isLoggedIn(): Boolean = hasStoredUser()

fun isUserLoggedIn(): Boolean = hasStoredUser()

fun getUserEmail(context: Context): String =
    MonsterPreferences.getInstance(context).getStringWithDefault("user_email", "") ?: ""

@JvmName("getUserEmailFor")
fun Context.getUserEmail(): String = getUserEmail(this)

fun saveUserEmail(email: String?, context: Context) {
    MonsterPreferences.getInstance(context).storeString("user_email", email ?: "")
}

/** The uuid claim of a JWT access token, or "" when the token carries none. */
fun getUuidFromToken(accessToken: String?): String {
    val parts = accessToken?.split(".") ?: return ""
    if (parts.size < 2) return ""
    return try {
        val payload = String(Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP))
        val claims = JsonParser.parseString(payload).asJsonObject
        when {
            claims.has("uuid") -> claims.get("uuid").asString
            claims.has("sub") -> claims.get("sub").asString
            else -> ""
        }
    } catch (e: Exception) {
        ""
    }
}

/** Clears the stored data but the site's and the session's: the user stays signed in. */
fun clearSavedData(context: Context) {
    val prefs = MonsterPreferences.getInstance(context)
    val session = listOf("user_token_data", "user_token_value", "user_uuid", "user_expire_time").associateWith { prefs.getStringWithDefault(it, "") ?: "" }
    prefs.clearKeepingSiteData()
    session.forEach { (key, value) -> prefs.storeString(key, value) }
    validateSession(context)
}

/** Reads the stored token back into the session, so that the API calls carry it. */
fun validateSession(context: Context) {
    SessionStore.accessToken = getUserTokenValue(context)
}

@JvmName("validateSessionFor")
fun Context.validateSession() = validateSession(this)

// ---- Site ----

/** The site (country) the user chose, stored as JSON under "site_data". */
fun getSiteData(context: Context): Site? {
    val json = MonsterPreferences.getInstance(context).getStringWithDefault("site_data", "")
    if (json.isNullOrEmpty()) return null
    return try {
        Gson().fromJson(json, Site::class.java)
    } catch (e: Exception) {
        null
    }
}

@JvmName("getSiteDataFor")
fun Context.getSiteData(): Site? = getSiteData(this)

fun clearCountry(context: Context) = CountryRepository.clearCountries(context, null)

@JvmName("clearCountryFor")
fun Context.clearCountry() = clearCountry(this)

fun clearCurrency(context: Context) = CurrencyRepository.clearCurrencies(context, null)

@JvmName("clearCurrencyFor")
fun Context.clearCurrency() = clearCurrency(this)

/** "https://www.example.com/path/" becomes ".example.com": the host without its first label. */
fun removeUrlSegment(domain: String): String {
    val host = domain.substringAfter("://").substringBefore("/")
    return if (host.count { it == '.' } >= 2) host.substring(host.indexOf('.')) else ".$host"
}

/** The cart page of the site, in the app's language. */
fun buildCartUrl(context: Context): String {
    val language = MonsterPreferences.getInstance(context).getStringWithDefault("language", "en")
    val langValue = when (language) {
        "hi" -> "hi"
        "ar" -> "ar"
        else -> "en"
    }
    val domain = getSiteData(context)?.domain ?: return ""
    val isRemovedTrex = MonsterPreferences.getInstance(context).getBoolean("removeTrexCareerServices", false) ?: false
    val path = if (isRemovedTrex) "/android/$langValue/cart?app=true&platform=android" else "/trex/android/$langValue/cart?app=true&platform=android"
    return "https://www" + removeUrlSegment(domain) + path
}

@JvmName("buildCartUrlFor")
fun Context.buildCartUrl(): String = buildCartUrl(this)

/** An avatar path from the API as a full URL on the media host. */
fun buildAvatarUrl(context: Context, avatarUrl: String): String {
    if (avatarUrl.startsWith("http")) return avatarUrl
    return AppConfig.getApiBaseUrl().trimEnd('/') + "/" + avatarUrl.trimStart('/')
}

@JvmName("buildAvatarUrlFor")
fun Context.buildAvatarUrl(avatarUrl: String): String = buildAvatarUrl(this, avatarUrl)

// ---- Screens ----

/** Records that a screen was shown, unless it is already the latest one. */
fun addScreenName(screenName: String, screens: ArrayList<ScreenTransition>) {
    if (screenName.isEmpty()) return
    if (screens.lastOrNull()?.screenName == screenName) return
    screens.add(ScreenTransition(screenName, System.currentTimeMillis()))
    ScreenTracker.setCurrentScreen(screenName)
}

/** The latest screen shown, or "" before any. */
fun getFirstRecentScreen(): String = MSApplication.list.lastOrNull()?.screenName ?: ""

fun getScreenNames(): List<String> = MSApplication.list.map { it.screenName }

fun currentScreenName(): String? = MSApplication.list.lastOrNull()?.screenName

/** "JobDetailActivity" names the screen "JOB_DETAIL_SCREEN"; classes that are no screen give null. */
fun getScreenForActivity(className: String): String? = screenNameFor(className, "Activity")

fun getScreenForFragment(className: String): String? = screenNameFor(className, "Fragment")

private fun screenNameFor(className: String, suffix: String): String? {
    if (!className.endsWith(suffix) || className.length == suffix.length) return null
    return className.removeSuffix(suffix).replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").uppercase(Locale.ENGLISH) + "_SCREEN"
}

/** A screen name as the events carry it: upper case with underscores. */
fun getCanonicalScreenName(screenName: String?): String =
    (screenName ?: "").trim().replace(Regex("[\\s-]+"), "_").uppercase(Locale.ENGLISH)

// ---- Views ----

fun dpToPx(dp: Int, context: Context): Int = dpToPx(dp.toDouble(), context)

@JvmName("dpToPxFor")
fun Int.dpToPx(context: Context): Int = dpToPx(this, context)

fun dpToPx(dp: Double, context: Context): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()

fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

fun hideKeyboard(context: Context) {
    val activity = context as? Activity ?: return
    val view = activity.currentFocus ?: View(activity)
    val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow(view.windowToken, 0)
}

@JvmName("hideKeyboardFor")
fun Context.hideKeyboard() = hideKeyboard(this)

fun showKeyboard(view: View) {
    view.requestFocus()
    val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

fun expand(view: View) {
    view.visibility = View.VISIBLE
}

fun collapse(view: View) {
    view.visibility = View.GONE
}

/** With an error shown under the field, the row beside it moves down to stay in line. */
fun adjustLayoutTopMargin(context: Context, hasError: Boolean, view: View) {
    val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.topMargin = if (hasError) 0 else dpToPx(8, context)
    view.layoutParams = params
}

/** The colour a theme attribute points at. */
fun resolveThemeAttr(activity: AppCompatActivity, attr: Int): Int {
    val value = TypedValue()
    activity.theme.resolveAttribute(attr, value, true)
    return if (value.resourceId != 0) activity.getColor(value.resourceId) else value.data
}

@JvmName("resolveThemeAttrFor")
fun AppCompatActivity.resolveThemeAttr(attr: Int): Int = resolveThemeAttr(this, attr)

fun getColorFromAttr(activity: AppCompatActivity, attr: Int): Int = resolveThemeAttr(activity, attr)

/** The action bar's up arrow, in the theme's colours. */
fun setBackArrowIcon(context: Context, actionBar: ActionBar?) {
    actionBar?.setDisplayHomeAsUpEnabled(true)
    actionBar?.setHomeAsUpIndicator(R.drawable.ic_back_arrow)
}

@JvmName("setBackArrowIconFor")
fun Context.setBackArrowIcon(actionBar: ActionBar?) = setBackArrowIcon(this, actionBar)

/** Blocks a second tap while the first one's work runs: the flag goes down and comes back up. */
fun debounceClick(enabled: ObservableBoolean) {
    enabled.set(false)
    android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({ enabled.set(true) }, 1000)
}

@JvmName("debounceClickFor")
fun ObservableBoolean.debounceClick() = debounceClick(this)

// ---- Intents ----

fun dialNumber(context: Context, number: String?) {
    val uri = if (number.isNullOrEmpty()) Uri.parse("tel:") else if (number.startsWith("tel:")) Uri.parse(number) else Uri.parse("tel:$number")
    try {
        context.startActivity(Intent(Intent.ACTION_DIAL, uri))
    } catch (e: ActivityNotFoundException) {
        Logger.error("dialNumber", e.message ?: "")
    }
}

// ---- Files ----

/** Saves a bitmap in the app's cache and returns where it is. */
fun bitmapToUri(context: Context, bitmap: Bitmap): Uri {
    val file = File(context.cacheDir, "image_" + System.currentTimeMillis() + ".jpg")
    FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    return Uri.fromFile(file)
}

// ---- Master data ----

fun createMasterDataItem(name: String): MasterDataItem = MasterDataItem(name = name)

@JvmName("createMasterDataItemFor")
fun String.createMasterDataItem(): MasterDataItem = createMasterDataItem(this)

fun createMasterDataItemWithId(name: String, uuid: String): MasterDataItem = MasterDataItem(name = name, uuid = uuid)

@JvmName("createMasterDataItemWithIdFor")
fun String.createMasterDataItemWithId(uuid: String): MasterDataItem = createMasterDataItemWithId(this, uuid)

/** The selection screens hand their result back as a JSON list of master data items. */
fun parseMasterDataItems(json: String?): ArrayList<MasterDataItem> {
    if (json.isNullOrEmpty()) return ArrayList()
    return try {
        Gson().fromJson(json, object : TypeToken<ArrayList<MasterDataItem>>() {}.type) ?: ArrayList()
    } catch (e: Exception) {
        ArrayList()
    }
}

@JvmName("parseMasterDataItemsFor")
fun String.parseMasterDataItems(): ArrayList<MasterDataItem> = parseMasterDataItems(this)

/** The names of the items, comma separated. */
fun List<MasterDataItem>?.joinMasterDataNames(): String =
    this?.map { it.name.trim() }?.filter { it.isNotEmpty() }?.joinToString(", ") ?: ""

// ---- Numbers ----

fun parseLongSafe(value: String?): Long = value?.trim()?.toLongOrNull() ?: 0L

@JvmName("parseLongSafeFor")
fun String?.parseLongSafe(): Long = parseLongSafe(this)

fun parseIntSafe(value: String?): Int = value?.trim()?.toIntOrNull() ?: 0

@JvmName("parseIntSafeFor")
fun String?.parseIntSafe(): Int = parseIntSafe(this)

fun toLongSafe(value: String?): Long = parseLongSafe(value)

fun currentTimestamp(): Long = System.currentTimeMillis()

/** Now, to the microsecond ("2026-12-15 16:40:12.123456"): readers take its date, home analytics all 26 characters. */
fun getCurrentDate(): String =
    java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSSSSS", Locale.ENGLISH))

// ---- Jobs ----

/** How many of the job's skills the user's stored profile has. */
fun checkJobSkillMatch(job: Job, context: Context): Int {
    val profileJson = MonsterPreferences.getInstance(context).getStringWithDefault("user_home_profile_data", "")
    val profile = try {
        Gson().fromJson(profileJson, Profile::class.java)
    } catch (e: Exception) {
        null
    } ?: return 0
    val userSkills = profile.skillSection?.skills?.mapNotNull { it?.skill?.text?.trim()?.lowercase(Locale.ENGLISH) }?.toSet() ?: return 0
    return job.skills?.count { skill -> skill?.text?.trim()?.lowercase(Locale.ENGLISH) in userSkills } ?: 0
}

@JvmName("checkJobSkillMatchFor")
fun Job.checkJobSkillMatch(context: Context): Int = checkJobSkillMatch(this, context)

/** Follows or unfollows a company or recruiter. */
fun followUnfollow(apiService: MSApiService, type: Int, isFollow: Boolean, id: String) =
    apiService.followUnfollow(type, isFollow, id)

// ---- Pending value ----

private var storedString: String? = null

/** A value kept for the next screen that asks for it with getCachedValue. */
fun setStoredString(value: String?) {
    storedString = value
}

fun getCachedValue(): String? = storedString

// ---- Profiles ----

fun getActiveProfile(section: ManageProfileSection?): Profiles? =
    section?.profiles?.firstOrNull { it.active.equals("true", true) } ?: section?.profiles?.firstOrNull()

fun getActiveProfileId(section: ManageProfileSection?): String = getActiveProfile(section)?.id ?: "0"

@JvmName("getActiveProfileIdFor")
fun ManageProfileSection?.getActiveProfileId(): String = getActiveProfileId(this)

// ---- Live data the screens share ----

val _sessionFlagLiveData = MutableLiveData<Boolean>()

fun getSessionFlagLiveData(): MutableLiveData<Boolean> = _sessionFlagLiveData

// ---- Site properties and labels ----

/** A property of the current site, such as a feature flag, or null when the site has none. */
fun getSiteProp(name: String): SiteProp? = SessionStore.site?.site_props?.firstOrNull { it.name == name }

/** The domain of a site without its scheme and its path: "https://www.a.com/x" gives "www.a.com". */
fun stripFileName(domain: String?): String = (domain ?: "").substringAfter("://").substringBefore("/")

@JvmName("stripFileNameFor")
fun String?.stripFileName(): String = stripFileName(this)

/** The address that spam reports of a site go to. */
fun String.getSpamEmailId(): String = "spam@" + removeUrlSegment(this).trimStart('.')

fun getDomainForCountry(isoCode: String?): String {
    val site = SessionStore.site
    if (site != null && site.default_country_details.iso_code.equals(isoCode, true)) return stripFileName(site.domain).removePrefix("www.")
    return (isoCode ?: "").lowercase(Locale.ENGLISH)
}

@JvmName("getDomainForCountryFor")
fun String?.getDomainForCountry(): String = getDomainForCountry(this)

/** The country part of a site domain: "www.site.co.uk" gives "uk". */
fun getCountryFromDomain(domain: String?): String = stripFileName(domain).substringAfterLast('.')

fun getCountryName(isoCode: String?): String = Locale("", isoCode ?: "").getDisplayCountry(Locale.ENGLISH)

/** The ISO code of the site's country, or of the device's when no site is stored. */
fun getDefaultCountryIsoCode(context: Context): String =
    getSiteData(context)?.default_country_details?.iso_code?.uppercase(Locale.ENGLISH)
        ?: Locale.getDefault().country.uppercase(Locale.ENGLISH)

fun getProfileCountryIsoCode(context: Context): String =
    MonsterPreferences.getInstance(context).getStringWithDefault("profile_country_iso_code", "") ?: ""

/** The calling code of the site's country, such as "+91". */
fun getDefaultCallPrefix(context: Context): String {
    val code = getSiteData(context)?.default_country_details?.call_prefix?.takeIf { it != 0 }?.toString() ?: ""
    return if (code.isEmpty() || code.startsWith("+")) code else "+$code"
}

/** How many digits a mobile number has under a calling code. */
fun getMobileNumberLength(countryCode: String?): Int = when ((countryCode ?: "").removePrefix("+").trim()) {
    "91" -> 10
    "65" -> 8
    "852" -> 8
    "60" -> 10
    "63" -> 10
    "971" -> 9
    else -> 15
}

@JvmName("getMobileNumberLengthFor")
fun String?.getMobileNumberLength(): Int = getMobileNumberLength(this)

/** The SPL source of a link and its utm source, as one label. */
fun getSourceLabel(spl: String?, utmSource: String?): String =
    listOf(spl ?: "", utmSource ?: "").filter { it.isNotEmpty() && it != "null" }.joinToString("_")

fun getSplDisplayName(spl: String?): String = (spl ?: "").replace('_', ' ').trim()

/** The type part of an spl value: the text before its first underscore. */
fun getSplType(spl: String?): String = (spl ?: "").substringBefore('_')

/** The section a job was opened from, for the apply and view events. */
fun getSourceSection(source: String?, screenName: String?): String =
    if (!source.isNullOrEmpty()) source else (screenName ?: "").replace("_SCREEN", "_SECTION")

// ---- Validation ----

private val EMAIL_REGEX = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")

fun isValidEmail(email: String?): Boolean = !email.isNullOrEmpty() && EMAIL_REGEX.matches(email.trim())

@JvmName("isValidEmailFor")
fun String?.isValidEmail(): Boolean = isValidEmail(this)

fun matchesEmailRegex(email: String?): Boolean = isValidEmail(email)

/** A number is valid when it has only digits and the length its calling code allows. */
fun isValidMobileNumber(number: String?, countryCode: String?): Boolean {
    val digits = (number ?: "").trim()
    if (digits.isEmpty() || !digits.all { it.isDigit() }) return false
    val max = getMobileNumberLength(countryCode)
    return if (max == 15) digits.length in 6..15 else digits.length == max
}

@JvmName("isValidMobileNumberFor")
fun String?.isValidMobileNumber(countryCode: String?): Boolean = isValidMobileNumber(this, countryCode)

fun isValidPhone(number: String?): Boolean = !number.isNullOrEmpty() && number.trim().length in 6..15 && number.trim().all { it.isDigit() }

fun isValidWebUrl(context: Context, url: String?): Boolean = !url.isNullOrEmpty() && android.util.Patterns.WEB_URL.matcher(url.trim()).matches()

fun isPasswordLongEnough(password: String?): Boolean = (password ?: "").length >= 6

fun isNumeric(value: String?): Boolean = !value.isNullOrEmpty() && value.all { it.isDigit() }

fun isNumeric2(value: String?): Boolean = isNumeric(value)

@JvmName("isNumeric3For")
fun String?.isNumeric3(): Boolean = isNumeric(this?.removePrefix("+"))

// ---- Lists joined and split ----

fun joinStrings(items: List<String?>?): String = items?.filterNotNull()?.filter { it.isNotBlank() }?.joinToString(", ") ?: ""

fun joinTexts(items: List<String?>?): String = joinStrings(items)

fun joinWithComma(items: List<String?>?): String = items?.filterNotNull()?.joinToString(",") ?: ""

@JvmName("joinWithCommaFor")
fun List<String?>?.joinWithComma(): String = joinWithComma(this)

@JvmName("joinTrimmedFor")
fun List<String?>?.joinTrimmed(): String = this?.mapNotNull { it?.trim() }?.filter { it.isNotEmpty() }?.distinct()?.joinToString(",") ?: ""

fun joinLocations(locations: List<com.valnenia.seeker.views.model.common.jobinfo.Location?>?): String =
    locations?.mapNotNull { it?.city?.trim() }?.filter { it.isNotEmpty() }?.joinToString(", ") ?: ""

@JvmName("joinLocationsFor")
fun List<com.valnenia.seeker.views.model.common.jobinfo.Location?>?.joinLocations(): String = joinLocations(this)

@JvmName("joinUuidsFor")
fun List<MasterDataItem>?.joinUuids(): String = this?.map { it.uuid }?.filter { it.isNotEmpty() }?.joinToString(",") ?: ""

fun joinUuids(items: List<MasterDataItem>?): String = items.joinUuids()

fun joinMasterDataSummary(items: List<MasterDataItem>?): String = items.joinMasterDataNames()

/** Comma separated text as a list, without empty entries. */
fun splitCsvNonEmpty(text: String?): MutableList<String> =
    (text ?: "").split(",").map { it.trim() }.filter { it.isNotEmpty() }.toMutableList()

@JvmName("splitCsvNonEmptyFor")
fun String?.splitCsvNonEmpty(): MutableList<String> = splitCsvNonEmpty(this)

fun splitCommaSeparated(text: String?): List<String> = splitCsvNonEmpty(text)

@JvmName("splitCommaSeparatedFor")
fun String?.splitCommaSeparated(): List<String> = splitCsvNonEmpty(this)

/** Names and uuids, both comma separated, as master data items, pairing them by position. */
fun String.splitToMasterDataItems(uuids: String): ArrayList<MasterDataItem> {
    val names = splitCsvNonEmpty(this)
    val ids = (uuids).split(",").map { it.trim() }
    val items = ArrayList<MasterDataItem>()
    names.forEachIndexed { index, name -> items.add(MasterDataItem(name = name, uuid = ids.getOrElse(index) { "" })) }
    return items
}

// ---- Numbers and dates ----

/** 1500 becomes "1.5K", 2000000 "2M". */
fun Long.formatCount(): String = when {
    this >= 1_000_000 -> trimZero(this / 1_000_000.0) + "M"
    this >= 1_000 -> trimZero(this / 1_000.0) + "K"
    else -> toString()
}

private fun trimZero(value: Double): String {
    val text = String.format(Locale.ENGLISH, "%.1f", value)
    return if (text.endsWith(".0")) text.dropLast(2) else text
}

/** A date from the API ("yyyy-MM-dd") as "dd MMM, yyyy". */
fun formatDate(date: String?): String {
    if (date.isNullOrEmpty()) return ""
    return try {
        val parsed = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date.take(10)) ?: return date
        SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH).format(parsed)
    } catch (e: Exception) {
        date
    }
}

@JvmName("formatDateFor")
fun String?.formatDate(): String = formatDate(this)

fun formatWalkInDate(date: String?): String = formatDate(date)

/** A walk-in time given as minutes after midnight, as "10:30 AM". */
fun formatWalkInTime(minutes: Int?): String {
    val m = minutes ?: 0
    val hour = (m / 60) % 24
    val text = String.format(Locale.ENGLISH, "%d:%02d", if (hour % 12 == 0) 12 else hour % 12, m % 60)
    return text + if (hour < 12) " AM" else " PM"
}

/** How long ago a time was, in words ("5 hours ago"), or "" for a time in the future. */
fun getTimeAgo(context: Context, time: Long): String = app.startup.RelativeTimeFormatter.getTimeAgo(context, time) ?: ""

fun getRelativeTimeAgo(context: Context, timeMillis: Long): String = getTimeAgo(context, timeMillis)

fun formatFreshness(context: Context, timeMillis: Long): String = getTimeAgo(context, timeMillis)

fun getPostedLabel(context: Context, timeMillis: Long): String = getTimeAgo(context, timeMillis)

@JvmName("getPostedLabelFor")
fun Context.getPostedLabel(timeMillis: Long): String = getTimeAgo(this, timeMillis)

/** How long ago a job was posted, short: within a day in hours ("5h ago"), else as getTimeAgo. */
fun getTimeAgo2(context: Context, time: Long): String {
    val millis = if (time < 1000000000000L) time * 1000 else time
    val hours = (System.currentTimeMillis() - millis) / 3_600_000
    return if (hours in 0..23) hours.toString() + context.getString(R.string.h_ago) else getTimeAgo(context, time)
}

@JvmName("timeAgo2For")
fun Context.timeAgo2(time: Long): String = getTimeAgo2(this, time)

/** 2 for a yearly salary, 1 for a monthly one. */
fun getPeriodFactor(context: Context, salaryMode: String?): Int =
    if (salaryMode.equals(context.getString(R.string.annually), true) || salaryMode.equals("ANNUALLY", true) || salaryMode.equals("yearly", true)) 2 else 1

// ---- Screen arrows and progress ----

/** The "next" arrow points the other way in right-to-left languages. */
fun setNextArrowRotation(context: Context, rotation: androidx.databinding.ObservableField<Float>) {
    rotation.set(if (context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) 180f else 0f)
}

@JvmName("setNextArrowRotationFor")
fun Context.setNextArrowRotation(rotation: androidx.databinding.ObservableField<Float>) = setNextArrowRotation(this, rotation)

fun updateNextArrowVertical(context: Context, rotation: androidx.databinding.ObservableField<Float>) = setNextArrowRotation(context, rotation)

/** The profile-strength bar of the screens opened from pending actions. */
fun setupSeekBarPercent(isFromApop: Boolean, progressBar: android.widget.ProgressBar, totalWeightage: Int, currentWeightage: Int, progressText: android.widget.TextView) {
    if (!isFromApop) return
    progressBar.max = 100
    progressBar.progress = currentWeightage
    progressBar.secondaryProgress = (currentWeightage + totalWeightage).coerceAtMost(100)
    progressText.text = "$currentWeightage%"
}

/** Screens opened from pending actions close with a cross instead of going back. */
fun setToolbarIcon(context: Context, actionBar: ActionBar?, isFromApop: Boolean) {
    actionBar?.setDisplayHomeAsUpEnabled(true)
    actionBar?.setHomeAsUpIndicator(if (isFromApop) R.drawable.ic_close else R.drawable.ic_back_arrow)
}

fun showBackarrow(context: Context, actionBar: ActionBar?) = setBackArrowIcon(context, actionBar)

// ---- Profile weightage ----

/** How complete the profile is: 100 less the weightage of the actions still pending. */
fun getRemainingProfileWeightage(pendingActions: List<com.valnenia.seeker.views.model.userProfileReq.PendingActions>): Int =
    100 - pendingActions.sumOf { it.weightage ?: 0 }

@JvmName("getRemainingProfileWeightageOfActions")
fun getRemainingProfileWeightage(pendingActions: List<com.valnenia.seeker.views.model.home.modules.pendingactions.PendingAction>): Int =
    100 - pendingActions.sumOf { it.weightage ?: 0 }

/** The weightage of a pending action of the profile, or null when it is not pending. */
fun getPendingActionWeight(profile: Profile?, actionName: String): Int? =
    profile?.pendingActionSection?.pendingActions?.firstOrNull { it.name == actionName }?.weightage

// ---- Flutter ----

/** Tells the Flutter home which of its sections to load again. */
fun sendSectionsToFlutter(context: Context, sections: List<String>) {
    context.invokeFlutterMethodWithData(Gson().toJson(mapOf("sections" to sections)), "ntfRefreshSections")
}

// ---- Job events ----

/** A job saved, sent with the screen and the one before it. */
fun trackSavedJob(context: Context, jobId: Long, screenName: String, previousScreenName: String) {
    val model = com.valnenia.seeker.views.model.common.trackevent.EventDataModel(jobId = jobId)
    AnalyticsTrackingUtils.getInstance(context).trackEventRequest(context, "SAVE_JOB", model, screenName, previousScreenName)
}

@JvmName("trackSavedJobFor")
fun Context.trackSavedJob(jobId: Long, screenName: String, previousScreenName: String) = trackSavedJob(this, jobId, screenName, previousScreenName)

fun trackJobApply(context: Context, jobId: Long, screenName: String, previousScreenName: String, section: String?, clickedOn: String?) {
    val model = com.valnenia.seeker.views.model.common.trackevent.EventDataModel(jobId = jobId, section = section)
    if (!clickedOn.isNullOrEmpty()) model.clickedOn = clickedOn
    AnalyticsTrackingUtils.getInstance(context).trackEventRequest(context, "APPLY_JOB", model, screenName, previousScreenName)
}

@JvmName("trackJobApplyFor")
fun Context.trackJobApply(jobId: Long, screenName: String, previousScreenName: String, section: String?, clickedOn: String?) =
    trackJobApply(this, jobId, screenName, previousScreenName, section, clickedOn)

/** The search a job card came from, sent once when the card is opened. */
fun trackSearchId(context: Context, searchId: String) {
    if (searchId.isEmpty()) return
    MonsterPreferences.getInstance(context).storeString("search_id", searchId)
    AnalyticsTrackingUtils.getInstance(context).sendEvent("SearchResultOpened", hashMapOf("search_id" to searchId))
}

@JvmName("trackSearchIdFor")
fun Context.trackSearchId(searchId: String) = trackSearchId(this, searchId)

fun clearSearchId(context: Context, searchId: String) {
    val preferences = MonsterPreferences.getInstance(context)
    if (preferences.getStringWithDefault("search_id", "") == searchId) preferences.storeString("search_id", "")
}

@JvmName("clearSearchIdFor")
fun Context.clearSearchId(searchId: String) = clearSearchId(this, searchId)

private var savedVersion: String = ""

/** The version of the job list the API last answered with. */
fun saveVersion(version: String) {
    savedVersion = version
}

fun getSavedVersion(): String = savedVersion

fun saveSessionId(context: Context, sessionId: String?) {
    MonsterPreferences.getInstance(context).storeString("session_id", sessionId ?: "")
}

fun getSessionId(context: Context): String = MonsterPreferences.getInstance(context).getStringWithDefault("session_id", "") ?: ""

fun saveResultId(context: Context, resultId: String) {
    MonsterPreferences.getInstance(context).storeString("result_id", resultId)
}

/** A query's parameters as a Bundle, to start the same search again after login. */
fun Map<String, Any?>.toBundle(): android.os.Bundle {
    val bundle = android.os.Bundle()
    for ((key, value) in this) bundle.putString(key, value?.toString())
    return bundle
}

// ---- Background work ----

/** Runs doInBackground off the main thread, between onPreExecute and onPostExecute on it. */
fun <R> executeAsync(scope: CoroutineScope, onPreExecute: () -> Unit, doInBackground: () -> R, onPostExecute: (R) -> Unit) {
    scope.launch {
        onPreExecute()
        @Suppress("UNCHECKED_CAST")
        val result = withContext(Dispatchers.IO, AsyncTaskCoroutine(doInBackground)) as R
        onPostExecute(result)
    }
}

fun <R> executeAsyncTask(scope: CoroutineScope, onPreExecute: () -> Unit, doInBackground: () -> R, onPostExecute: (R) -> Unit) =
    executeAsync(scope, onPreExecute, doInBackground, onPostExecute)

/** Copies the content behind a uri into a file of the app's downloads and returns its path. */
suspend fun downloadFile(context: Context, file: File, uri: Uri?): String? = withContext(Dispatchers.IO) {
    if (uri == null) return@withContext null
    try {
        context.contentResolver.openInputStream(uri)?.use { input ->
            FileOutputStream(file).use { output -> input.copyTo(output) }
        }
        file.absolutePath
    } catch (e: IOException) {
        null
    }
}

/** Copies a picked document into the app's files under its display name. */
suspend fun downloadFile(context: Context, uri: Uri, data: Intent?): File? {
    val name = context.contentResolver.query(uri, arrayOf(android.provider.OpenableColumns.DISPLAY_NAME), null, null, null)
        ?.use { if (it.moveToFirst()) it.getString(0) else null } ?: uri.lastPathSegment ?: "document"
    val file = File(context.filesDir, File(name).name)
    return if (downloadFile(context, file, uri) != null) file else null
}

fun getRealPathFromUri(context: Context, uri: Uri?): String? {
    if (uri == null) return null
    if (uri.scheme == "file") return uri.path
    val file = File(context.cacheDir, "upload_" + System.currentTimeMillis())
    return try {
        context.contentResolver.openInputStream(uri)?.use { input -> FileOutputStream(file).use { input.copyTo(it) } }
        file.absolutePath
    } catch (e: IOException) {
        null
    }
}

fun getPathFromUri(context: Context, uri: Uri?): String = getRealPathFromUri(context, uri) ?: ""

// ---- Device and app ----

/** The app's version name, such as "5.2.1". */
fun getVersionString(): String = getVersionName(MSApplication.context)

fun getVersionName(context: Context): String =
    context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

/** The version name with its code, such as "5.2.1(520)". */
fun getVersionWithCode(context: Context): String {
    val info = context.packageManager.getPackageInfo(context.packageName, 0)
    return (info.versionName ?: "") + "(" + androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(info) + ")"
}

@JvmName("getVersionWithCodeFor")
fun Context.getVersionWithCode(): String = getVersionWithCode(this)

fun getDeviceId(context: Context): String =
    Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

/** Stores the app set id of the device for the analytics events. */
fun fetchAppSetId(context: Context) {
    MonsterPreferences.getInstance(context).storeString("app_set_id", getDeviceId(context))
}

fun isGpsEnabled(context: Context): Boolean {
    val manager = context.getSystemService(Context.LOCATION_SERVICE) as? android.location.LocationManager ?: return false
    return manager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)
}

/** Languages other than English are offered when the site has more than one. */
fun isLanguageSupportEnabled(context: Context): Boolean = (getSiteData(context)?.lang?.size ?: 0) > 1

fun isSyndicatedJobEnabled(context: Context): Boolean =
    getSiteProp("syndicatedJobs")?.value.equals("true", true)

fun getFlagEnabled(): Boolean = pendingActionFlag

fun setIsFlagSet(flag: Boolean) {
    pendingActionFlag = flag
}

private var pendingActionFlag = false

private var savedReferrer: String? = null

/** The referrer a link came with, kept for the next web page that opens. */
fun setSavedValue(referrer: String?) {
    savedReferrer = referrer
}

fun getSavedLabel(): String? = savedReferrer

private var appLaunchTime: String? = null

fun setCachedText(value: String) {
    appLaunchTime = value
}

fun setSessionId(sessionId: String) = saveSessionId(MSApplication.context, sessionId)

fun resetJobApplyCount(context: Context) {
    MonsterPreferences.getInstance(context).putInt("job_apply_count", 0)
}

/** Forgets a time kept with cacheSiteTimeStamp. */
fun removeSiteFromCache(key: String, context: Context) {
    MonsterPreferences.getInstance(context).putLong(key, 0L)
}

/** Keeps a time (in seconds) under a key, such as when a visibility prompt was last answered. */
fun cacheSiteTimeStamp(key: String, timeStamp: Long, context: Context) {
    MonsterPreferences.getInstance(context).putLong(key, timeStamp)
}

/** The engagement API calls carry the site, its country and language, and the rule last applied. */
fun getEngagementHeaders(context: Context, isUpdate: Boolean): HashMap<String, String> {
    val preferences = MonsterPreferences.getInstance(context)
    val site = getSiteData(context)
    val headers = HashMap<String, String>()
    headers["x-source-country"] = site?.default_country_details?.iso_code?.uppercase(Locale.ENGLISH) ?: ""
    headers["x-source-site-context"] = site?.context ?: ""
    headers["x-language-code"] = preferences.getStringWithDefault("language", "en") ?: "en"
    headers["x-rule-applied"] = preferences.getStringWithDefault("ruleApplied", "") ?: ""
    headers["x-rule-version"] = preferences.getStringWithDefault("ruleVersion", "") ?: ""
    headers["x-engagement-update"] = isUpdate.toString()
    return headers
}

@JvmName("getEngagementHeadersFor")
fun Context.getEngagementHeaders(isUpdate: Boolean): HashMap<String, String> = getEngagementHeaders(this, isUpdate)

// ---- Links ----

fun getLastPathSegment(uri: Uri?): String? = uri?.lastPathSegment

/** The first segment of a link's path: "/seeker/job-details/1" gives "seeker". */
fun getPathPrefix(path: String): String = path.trim('/').substringBefore('/')

/** A partner app's link opens in that app when it is installed, else in the browser. */
fun openZunoApp(context: Context, uri: Uri) {
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        Logger.error("openZunoApp", e.message ?: "")
    }
}

fun Activity.openPlayStore() {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: ActivityNotFoundException) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
    }
}

fun AppCompatActivity.playYoutubeVideo(videoId: String) {
    val appIntent = Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:$videoId"))
    try {
        startActivity(appIntent)
    } catch (e: ActivityNotFoundException) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=$videoId")))
    }
}

fun sendEmail(context: Context, email: String?) {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + (email ?: "")))
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Logger.error("sendEmail", e.message ?: "")
    }
}

fun Activity.sendEmailWithSubject(email: String, subject: String?) {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")).putExtra(Intent.EXTRA_SUBJECT, subject ?: "")
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Logger.error("sendEmail", e.message ?: "")
    }
}

fun shareText(context: Context, text: String) {
    val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

fun Activity.shareLink(subject: String, link: String) {
    val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
        .putExtra(Intent.EXTRA_SUBJECT, subject)
        .putExtra(Intent.EXTRA_TEXT, link)
    startActivity(Intent.createChooser(intent, subject))
}

@JvmName("shareLinkOf")
fun shareLink(activity: Activity, subject: String, link: String) = activity.shareLink(subject, link)

// ---- Login prompt ----

/** Asks a logged-out user to log in; Login opens the welcome screen. */
fun showLoginPrompt(context: Context) {
    androidx.appcompat.app.AlertDialog.Builder(context)
        .setMessage(R.string.please_login_to_continue)
        .setPositiveButton(R.string.login) { dialog, _ ->
            dialog.dismiss()
            context.startActivity(Intent(context, com.valnenia.seeker.views.view.login.WelcomeActivity::class.java))
        }
        .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
        .show()
}

@JvmName("showLoginPromptFor")
fun Context.showLoginPrompt() = showLoginPrompt(this)

fun loginPrompt(context: Context) = showLoginPrompt(context)

// ---- Toast status messages ----

fun showStatusMessage(context: Context, status: SessionStore.AlertStatus, message: String) =
    showToastMessage(context, message, true, status)

fun showStatusToast(context: Context, status: SessionStore.AlertStatus, message: String, isLong: Boolean) =
    showToastMessage(context, message, isLong, status)

fun showJobAlertMessage(context: Context, status: SessionStore.AlertStatus, message: String, info: Any? = null) =
    showToastMessage(context, message, true, status)

// ---- Views ----

fun scrollToView(scrollView: androidx.core.widget.NestedScrollView, view: View) {
    scrollView.post { scrollView.smoothScrollTo(0, view.top) }
}

@JvmName("scrollToViewFor")
fun androidx.core.widget.NestedScrollView.scrollToView(view: View) = scrollToView(this, view)

fun setEditFocusable(view: android.widget.EditText, focusable: Boolean) {
    view.isFocusable = focusable
    view.isFocusableInTouchMode = focusable
}

/** The text size of the job description follows the user's font scale. */
fun setTextSizeScale(context: Context, scale: androidx.databinding.ObservableField<Float>) {
    scale.set(context.resources.configuration.fontScale)
}

/** A progress dialog that dims the screen by dimAmount while shown. */
private var progressDialog: android.app.Dialog? = null

fun toggleDialog(context: Context, show: Boolean, dimAmount: Float = 0.5f) {
    if (!show) {
        progressDialog?.dismiss()
        progressDialog = null
        return
    }
    if (progressDialog?.isShowing == true) return
    val dialog = android.app.Dialog(context)
    dialog.setContentView(android.widget.ProgressBar(context))
    dialog.setCancelable(false)
    dialog.window?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
    dialog.window?.setDimAmount(dimAmount)
    dialog.show()
    progressDialog = dialog
}

@JvmName("toggleDialogFor")
fun Context.toggleDialog(show: Boolean) = toggleDialog(this, show)

/** Keeps the screen on while a Flutter page runs. */
fun updateWindowState(activity: Activity, keepScreenOn: Boolean) {
    if (keepScreenOn) activity.window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    else activity.window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}

/** Puts a fragment into a container of the activity. */
fun androidx.fragment.app.Fragment.replaceFragment(addToBackStack: Boolean, activity: AppCompatActivity, containerId: Int) {
    val transaction = activity.supportFragmentManager.beginTransaction().replace(containerId, this)
    if (addToBackStack) transaction.addToBackStack(this.javaClass.simpleName)
    transaction.commit()
}

@JvmName("replaceFragmentOf")
fun replaceFragment(fragment: androidx.fragment.app.Fragment, addToBackStack: Boolean, activity: AppCompatActivity, containerId: Int) =
    fragment.replaceFragment(addToBackStack, activity, containerId)

fun preventDoubleClick(flag: ObservableBoolean) = debounceClick(flag)

@JvmName("setClickableFor")
fun ObservableBoolean.setClickable() = debounceClick(this)

// ---- Live data the Flutter pages and the home screen share ----

/** The jobs tab the home screen shows. */
val intLiveData = MutableLiveData<Int>()

fun getJobsTabLiveData(): MutableLiveData<Int> = intLiveData

/** Whether the bottom bar shows. */
val visibilityLiveData = MutableLiveData<Boolean>()

@JvmName("visibilityLiveDataOf")
fun getVisibilityLiveData(): MutableLiveData<Boolean> = visibilityLiveData

/** Whether the home loader shows. */
val loadingState = MutableLiveData<Boolean>()

@JvmName("loadingStateOf")
fun getLoadingState(): MutableLiveData<Boolean> = loadingState

/** Set when the pending actions are to be loaded again. */
val loadingFlagLiveData = MutableLiveData<Boolean>()

@JvmName("loadingFlagLiveDataOf")
fun getLoadingFlagLiveData(): MutableLiveData<Boolean> = loadingFlagLiveData

/** How many job applications have gone through; home tells the user with a notification. */
val stringLiveData = MutableLiveData<String?>()

/** The pending action a Flutter page asks the home screen to open. */
private val pendingActionLiveData = MutableLiveData<String?>()

fun getPendingActionLiveData(): MutableLiveData<String?> = pendingActionLiveData

// ---- Pending actions ----

/** Title and action of a pending profile action. */
fun getPendingActionInfo(context: Context, actionName: String): com.valnenia.seeker.views.model.home.modules.pendingactions.PendingActionsInfo =
    com.valnenia.seeker.views.model.home.modules.pendingactions.PendingActionsInfo(
        actionName.lowercase(Locale.ENGLISH).split('_').joinToString(" ") { it.replaceFirstChar { c -> c.titlecase(Locale.ENGLISH) } },
        actionName
    )

fun getPendingActionInfo2(context: Context, actionName: String) = getPendingActionInfo(context, actionName)

// ---- Joined texts of the API models ----

fun joinFunctions(items: List<com.valnenia.seeker.views.model.jobalert.Functions>?): String =
    items?.map { it.text.trim() }?.filter { it.isNotEmpty() }?.joinToString(", ") ?: ""

@JvmName("joinFunctionTextsFor")
fun List<com.valnenia.seeker.views.model.jobalert.Functions>?.joinFunctionTexts(): String = joinFunctions(this)

/** Comma separated names as alert functions, locations or roles. */
fun parseFunctions(text: String?): List<com.valnenia.seeker.views.model.jobalert.Functions> =
    splitCsvNonEmpty(text).map { com.valnenia.seeker.views.model.jobalert.Functions(text = it) }

@JvmName("parseFunctionsFor")
fun String?.parseFunctions(): List<com.valnenia.seeker.views.model.jobalert.Functions> = parseFunctions(this)

@JvmName("joinEqualOpportunityTextsFor")
fun List<com.valnenia.seeker.views.model.profiebuilding.EqualOpportunityDetails>?.joinEqualOpportunityTexts(): String =
    this?.mapNotNull { it.text }?.joinToString(", ") ?: ""

fun joinResidentStatusTexts(items: List<com.valnenia.seeker.views.model.profiebuilding.ResidentStatusReq>?): String =
    items?.mapNotNull { it.text }?.joinToString(", ") ?: ""

fun joinWorkAuthorizedCountries(items: List<com.valnenia.seeker.views.model.profiebuilding.WorkAuthorizedCountriesReq>?): String =
    items?.mapNotNull { it.text }?.joinToString(", ") ?: ""

@JvmName("joinFilterNamesFor")
fun List<com.valnenia.seeker.views.model.joblisting.FilterItem>?.joinFilterNames(): String = this?.mapNotNull { it.name }?.joinToString(",") ?: ""

fun getMasterDataItems(names: String, uuids: String): ArrayList<MasterDataItem> = names.splitToMasterDataItems(uuids)

@JvmName("joinMasterDataNamesOf")
fun joinMasterDataNames(items: List<MasterDataItem>?): String = items.joinMasterDataNames()

@JvmName("splitToMasterDataItemsOf")
fun splitToMasterDataItems(names: String, uuids: String): ArrayList<MasterDataItem> = names.splitToMasterDataItems(uuids)

// ---- Salary and experience ----

/** A salary range as "min - max currency", with the currency of the minimum. */
fun formatSalaryRange(minimum: com.valnenia.seeker.views.model.jobalert.SalaryRange?, maximum: com.valnenia.seeker.views.model.jobalert.SalaryRange?): String {
    val min = minimum?.absoluteValue ?: -1
    val max = maximum?.absoluteValue ?: -1
    if (min < 0 && max < 0) return ""
    val currency = minimum?.currency?.takeIf { it.isNotEmpty() } ?: maximum?.currency ?: ""
    val range = if (min >= 0 && max >= 0) "$min - $max" else if (min >= 0) "$min" else "$max"
    return if (currency.isEmpty()) range else "$currency $range"
}

/** The same range with thousands shortened: "30K - 50K". */
fun formatSalaryRange2(minimum: com.valnenia.seeker.views.model.jobalert.SalaryRange?, maximum: com.valnenia.seeker.views.model.jobalert.SalaryRange?): String {
    val min = minimum?.absoluteValue?.takeIf { it >= 0 }?.toLong()?.formatCount()
    val max = maximum?.absoluteValue?.takeIf { it >= 0 }?.toLong()?.formatCount()
    if (min == null && max == null) return ""
    val currency = minimum?.currency?.takeIf { it.isNotEmpty() } ?: maximum?.currency ?: ""
    val range = listOfNotNull(min, max).joinToString(" - ")
    return if (currency.isEmpty()) range else "$currency $range"
}

/** A job alert's salary, such as "INR 500000". */
fun formatSalary(salary: com.valnenia.seeker.views.model.jobalert.SalaryData?): String {
    val value = salary?.absoluteValue ?: 0L
    if (value <= 0L) return ""
    return listOf(salary?.currency ?: "", value.toString()).filter { it.isNotEmpty() }.joinToString(" ")
}

/** A job alert's experience, such as "3 Years 2 Months". */
fun formatExperience(experience: com.valnenia.seeker.views.model.jobalert.Experience?): String {
    val years = experience?.years ?: 0
    val months = experience?.months ?: 0
    if (years == 0 && months == 0) return "Fresher"
    return listOf(if (years > 0) "$years Years" else "", if (months > 0) "$months Months" else "").filter { it.isNotEmpty() }.joinToString(" ")
}

fun formatFrequency(frequency: com.valnenia.seeker.views.model.jobalert.Frequency?): String = frequency?.text ?: ""

// ---- Jobs ----

/** The position of a job in a list, or -1. */
fun findJobIndex(jobId: Long?, jobs: List<Job?>?): Int = jobs?.indexOfFirst { it?.jobId == jobId } ?: -1

private val savedJobIds = HashSet<Long>()

/** The saved state of the jobs a list answer brought, kept for the cards of other lists. */
fun updateSavedJobs(jobs: List<Job>?, isSavedList: Boolean) {
    jobs?.forEach { job ->
        val id = job.jobId ?: return@forEach
        if (isSavedList) savedJobIds.add(id)
    }
}

fun refreshJobs(jobs: List<Job>?) = updateSavedJobs(jobs, false)

/** Follows or unfollows from a notification: isFollowing is whether the seeker follows now, and the request turns it around. */
fun getFollowRequest(apiService: MSApiService, type: Int, isFollowing: Boolean, id: String) = followUnfollow(apiService, type, !isFollowing, id)

/** The A/B variant of an experiment the server assigns to this user. */
fun fetchAutoAttachVariant(context: Context, experimentName: String, callback: app.startup.ApiCallback) {
    val application = MSApplication().getAppFrom(context)
    application.getMSApiService().getAutoAttachVariant(experimentName)
        .subscribeOn(application.getScheduler())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe({ callback.onSuccess(it) }, { handleApiError(context, it); callback.onError(it) })
}

// ---- Sites ----

/** The site among the downloaded ones that matches the stored one, by id. */
fun List<Site>?.findMatchingSite(): Site? {
    val stored = SessionStore.site ?: return null
    return this?.firstOrNull { it.id == stored.id }
}

/** Stores the sites of a splash answer and refreshes the chosen one from them. */
fun syncSites(splashRes: com.valnenia.seeker.views.model.splash.sitedata.SplashRes, context: Context) {
    val site = splashRes.sites.findMatchingSite() ?: return
    MonsterPreferences.getInstance(context).storeString("site_data", Gson().toJson(site))
    SessionStore.site = site
}

/** The languages of a site's region, starting with the given one. */
fun getCountriesForRegion(languageCode: String): List<String> {
    val languages = SessionStore.site?.lang?.mapNotNull { it.title } ?: emptyList()
    return (listOf(languageCode) + languages).distinct()
}

// ---- Profiles ----

fun getUserFullName(context: Context): String {
    val profile = try {
        Gson().fromJson(MonsterPreferences.getInstance(context).getStringWithDefault("user_home_profile_data", ""), Profile::class.java)
    } catch (e: Exception) {
        null
    }
    return profile?.personalDetailSection?.personalDetails?.fullName ?: ""
}

fun getLinkedInUrl(context: Context): String = MonsterPreferences.getInstance(context).getStringWithDefault("linkedin_url", "") ?: ""

/** The profiles made for the site's country. */
fun filterProfilesByCountry(context: Context, section: ManageProfileSection?): ManageProfileSection? {
    val iso = getSiteData(context)?.default_country_details?.iso_code ?: return section
    val profiles = section?.profiles?.filter { it.country.isNullOrEmpty() || it.country.equals(iso, true) }
    return if (section == null) null else ManageProfileSection(profiles?.toMutableList())
}

fun isValidLinkedInUrl(context: Context, url: String?): Boolean =
    isValidWebUrl(context, url) && (url ?: "").contains("linkedin.com", true)

fun loadProfileProgress(context: Context, rotation: androidx.databinding.ObservableField<Float>) = setNextArrowRotation(context, rotation)

// ---- Notifications ----

/** The notifications of the types the app shows. */
fun filterNotificationsByType(context: Context, notifications: List<com.valnenia.seeker.views.model.notifications.NotificationsRes>?): List<com.valnenia.seeker.views.model.notifications.NotificationsRes> =
    notifications?.filter { !it.notificationType.isNullOrEmpty() } ?: emptyList()

/** "PROFILE_VIEWED" names the section "Profile Viewed". */
fun getSectionTitle(context: Context, key: String?): String =
    (key ?: "").lowercase(Locale.ENGLISH).split('_').filter { it.isNotEmpty() }.joinToString(" ") { it.replaceFirstChar { c -> c.titlecase(Locale.ENGLISH) } }

@JvmName("getSectionTitleFor")
fun Context.getSectionTitle(key: String?): String = getSectionTitle(this, key)

/** The icon of a notification category: the drawable "ic_" + the category key, when the app has one. */
fun getCategoryDrawable(context: Context, key: String?): android.graphics.drawable.Drawable? {
    if (key.isNullOrEmpty()) return null
    val id = context.resources.getIdentifier("ic_" + key.lowercase(Locale.ENGLISH), "drawable", context.packageName)
    return if (id == 0) null else androidx.core.content.ContextCompat.getDrawable(context, id)
}

@JvmName("getCategoryDrawableFor")
fun Context.getCategoryDrawable(key: String?): android.graphics.drawable.Drawable? = getCategoryDrawable(this, key)

/**
 * A bell notification's title, message and date; its type is the action a tap on it takes. The
 * types that only the action button opens get its word.
 */
fun Context.toSolsaRel(notification: com.valnenia.seeker.views.model.notifications.NotificationsRes?): com.valnenia.seeker.views.model.notifications.BellNotificationsInfo =
    com.valnenia.seeker.views.model.notifications.BellNotificationsInfo(
        getSectionTitle(this, notification?.notificationSubCategory),
        notification?.notificationInfo?.name ?: "",
        notification?.notificationDate ?: 0,
        when (notification?.notificationType) {
            "PROFILE_VIEWED", "PROFILE_VIEWED_BY_FOLLOWED", "PROFILE_CONSIDERED" -> getString(R.string.profile_performance)
            "CAREER_SERVICE_CAREER_BOOSTER", "CAREER_SERVICE_RIGHT_RESUME", "CAREER_SERVICE_RESUME_HIGHLIGHTER",
            "CAREER_SERVICE_XPRESS_RESUME_PLUS" -> getString(R.string.career_services)
            "INACTIVE_LAST_WEEK" -> getString(R.string.update_your_profile)
            "NEW_PROFILE_CREATED" -> getString(R.string.ue_dialog_success_clickable_text)
            "APPLY_IN_OTHER_COUNTRIES" -> getString(R.string.change_country)
            "CREATE_ANOTHER_PROFILE" -> getString(R.string.create_new_profile)
            else -> ""
        },
        notification?.notificationType ?: ""
    )

/** The push campaign a notification came from. */
fun String?.getPushSourceName(): String = if (isNullOrEmpty()) "" else "clevertap"

fun getToast(): android.widget.Toast? = lastToast

private var lastToast: android.widget.Toast? = null

// ---- Theme ----

fun getThemeAttrData(context: Context, attr: Int): Int {
    val value = TypedValue()
    context.theme.resolveAttribute(attr, value, true)
    return if (value.resourceId != 0) androidx.core.content.ContextCompat.getColor(context, value.resourceId) else value.data
}

@JvmName("getThemeAttrDataFor")
fun Context.getThemeAttrData(attr: Int): Int = getThemeAttrData(this, attr)

/** The drawable a theme attribute points at. */
fun getThemeDrawable(activity: AppCompatActivity, attr: Int): android.graphics.drawable.Drawable? {
    val value = TypedValue()
    activity.theme.resolveAttribute(attr, value, true)
    return if (value.resourceId != 0) androidx.core.content.ContextCompat.getDrawable(activity, value.resourceId) else null
}

@JvmName("getThemeDrawableFor")
fun AppCompatActivity.getThemeDrawable(attr: Int): android.graphics.drawable.Drawable? = getThemeDrawable(this, attr)

/** A follow button: filled while following, outlined otherwise. */
fun styleAccentButton(activity: AppCompatActivity, button: android.widget.Button, isFollowing: Boolean) {
    button.background = getThemeDrawable(activity, if (isFollowing) R.attr.buttonAccentBgDrawable else R.attr.buttonGreyLightBgDrawable)
    button.setTextColor(resolveThemeAttr(activity, if (isFollowing) R.attr.textColorWhite else R.attr.textColorDark))
}

fun setFollowButtonStyle(activity: AppCompatActivity, button: android.widget.Button, isFollowing: Boolean) = styleAccentButton(activity, button, isFollowing)

fun styleSecondaryButton(activity: AppCompatActivity, button: android.widget.Button, small: Boolean) = styleAccentButton(activity, button, small)

@JvmName("styleSecondaryButtonFor")
fun AppCompatActivity.styleSecondaryButton(button: android.widget.Button, small: Boolean) = styleAccentButton(this, button, small)

fun styleStrokeButton(activity: AppCompatActivity, button: android.widget.Button, isFollowing: Boolean) = styleAccentButton(activity, button, isFollowing)

/** The title of a settings row gets the dropdown arrow at its end. */
fun Context.setDropdownDrawable(view: android.widget.TextView) {
    view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down, 0)
}

// ---- Misc ----

/** Inserts a key at a position of an ordered map, keeping the order of the others. */
fun <V> putAtPosition(map: Map<String, V>?, position: Int, key: String, value: V): LinkedHashMap<String, V> {
    val result = LinkedHashMap<String, V>()
    val entries = map?.entries?.toList() ?: emptyList()
    entries.forEachIndexed { index, entry ->
        if (index == position) result[key] = value
        result[entry.key] = entry.value
    }
    if (!result.containsKey(key)) result[key] = value
    return result
}

/** The filter groups that have a selection, for the filter event. */
fun Map<String, List<com.valnenia.seeker.views.model.joblisting.FilterItem>?>.getFilterCategories(): List<String> =
    filter { !it.value.isNullOrEmpty() }.keys.toList()

fun joinSuggestionNames(items: List<Any?>?): String =
    items?.mapNotNull { item -> (item as? MasterDataItem)?.name ?: (item as? AutoSuggestItem)?.name ?: item?.toString() }?.joinToString(",") ?: ""

@JvmName("joinSuggestionNamesFor")
fun List<Any?>?.joinSuggestionNames(): String = joinSuggestionNames(this)

/** The picked suggestions that the search screen hands on as its query entities, as JSON. */
fun List<AutoSuggestItem>.buildSearchQuery(): String = Gson().toJson(this)

/** Whether the typed keyword is one of the picked suggestions. */
fun List<AutoSuggestItem>?.containsSuggestion(text: String): Boolean = this?.any { it.name.equals(text.trim(), true) } ?: false

fun playLoginSound() {
    Thread { android.media.MediaPlayer.create(MSApplication.context, R.raw.login_sound)?.start() }.start()
}

/** Shows the screen name as the current one. */
fun track(screenName: String) = ScreenTracker.setCurrentScreen(screenName)

/** How long ago a job was posted, as the job events carry it. */
fun getFreshnessText(context: Context, timeMillis: Long): String = getTimeAgo(context, timeMillis)

/** The screen shown last, if any. */
fun getRecentScreenName(): String? = currentScreenName()

/** The ids of a list of jobs. */
fun getJobIds(jobs: List<Job>): List<Long> = jobs.mapNotNull { it.jobId }

/** The screen shown before the latest one, or "". */
fun getSecondRecentScreen(): String = MSApplication.list.dropLast(1).lastOrNull()?.screenName ?: ""

@JvmName("openPlayStoreOf")
fun openPlayStore(activity: Activity) = activity.openPlayStore()

/** A number kept as text, or 0. */
fun stringToInt(value: String?): Int = parseIntSafe(value)

/** Comma separated text from a site property, as a list without empty entries. */
fun getListFromString(value: String?): List<String> = splitCsvNonEmpty(value)

fun showProgress(context: Context, show: Boolean) = toggleDialog(context, show)

/** Closes the progress dialog that showProgress opened. */
fun dismissDialogs(context: Context) = toggleDialog(context, false)

/** Opens a link of the app path in the app that handles it. */
fun openInAppLink(context: Context, uri: Uri?) {
    if (uri != null) openZunoApp(context, uri)
}

/** A time kept under a key, in seconds. */
fun getSiteLongValue(key: String, context: Context): Long = MonsterPreferences.getInstance(context).getLong(key, 0L) ?: 0L

fun formatTime(minutes: Int?): String = formatWalkInTime(minutes)

fun stringToLong(value: String?): Long = parseLongSafe(value)

/** The tracking source of a link, as the search page names it. */
fun formatSource(source: String?): String = (source ?: "").trim().lowercase(Locale.ENGLISH)

fun safeCurrentScreenName(): String? = currentScreenName()

/** The id resource of a name, or 0. */
fun Context.getResourceId(name: String): Int = resources.getIdentifier(name, "id", packageName)

/** A pending action done elsewhere (a verified email or number) leaves the stored profile's list. */
fun removeAutomatedPendingItem(context: Context, actionName: String) {
    val preferences = MonsterPreferences.getInstance(context)
    val json = preferences.getStringWithDefault("user_home_profile_data", "")
    if (json.isNullOrEmpty()) return
    try {
        val profile = JsonParser.parseString(json).asJsonObject
        val section = profile.getAsJsonObject("pendingActionSection") ?: return
        val actions = section.getAsJsonArray("pendingActions") ?: return
        val kept = com.google.gson.JsonArray()
        actions.forEach { action ->
            val name = action.asJsonObject.get("name")
            if (name == null || name.isJsonNull || name.asString != actionName) kept.add(action)
        }
        section.add("pendingActions", kept)
        preferences.storeString("user_home_profile_data", profile.toString())
    } catch (e: Exception) {
        Logger.error("removeAutomatedPendingItem", e.message ?: "")
    }
}

@JvmName("getTimeAgoFor")
fun Context.getTimeAgo(time: Long): String = getTimeAgo(this, time)
