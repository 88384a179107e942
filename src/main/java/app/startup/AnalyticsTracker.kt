/*
 * Sends app events to Firebase Analytics through the analytics object that the application returns
 * from getAnalytics(). One instance exists, created lazily by the companion's SingletonHolder from
 * the first Context given to getInstance, and its init sets the analytics user id once. Each log
 * method packs its arguments as strings into a Bundle under Firebase parameter keys and logs a
 * standard or custom event. The track and fire methods only delegate to those methods. Every call
 * goes through getAnalytics()?., so a null analytics object makes each method do nothing.
 */
package app.startup

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.model.login.RegisterReq
import com.valnenia.seeker.views.utils.getVersionWithCode

class AnalyticsTracker private constructor(private val context: Context) {

    /**
     * Set once in init from getVersionWithCode on the application context and passed to setUserId;
     * nothing else reads it.
     */
    private var userId = ""
    private var application = MSApplication().getAppFrom(context.applicationContext)

    init {
        application = MSApplication().getAppFrom(context.applicationContext)
        userId = context.applicationContext.getVersionWithCode()

        application.getAnalytics()?.setUserId(userId)
    }

    fun logGenerateLead(industry: String, functions: String) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, functions)
        bundle.putString(FirebaseAnalytics.Param.VALUE, industry)

        application.getAnalytics()?.logEvent(FirebaseAnalytics.Event.GENERATE_LEAD, bundle)
    }

    fun logLogin(method: String) {
        // Logger.debug prints nothing while Logger's debugEnabled stays false, so this line has no
        // effect as the code stands.
        Logger.debug("Firebase", "method: $method")
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.METHOD, method)
        application.getAnalytics()?.logEvent(FirebaseAnalytics.Event.LOGIN, bundle)
    }

    fun logAppRegister(method: RegisterReq) {
        Logger.debug("Firebase", "method: $method")
        val bundle = Bundle()
        // The whole RegisterReq goes out as one Gson JSON string under the custom key user_data of
        // the custom event app_register.
        bundle.putString(
            "user_data",
            Gson().toJson(method)
        )
        application.getAnalytics()?.logEvent("app_register", bundle)
    }

    fun logSearch(searchTerm: String) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, searchTerm)
        application.getAnalytics()?.logEvent(FirebaseAnalytics.Event.SEARCH, bundle)
    }

    fun logShare(contentType: String, itemId: String) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType)
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId)

        application.getAnalytics()?.logEvent(FirebaseAnalytics.Event.SHARE, bundle)
    }

    fun logSignUp(method: String) {
        Logger.debug("Firebase", "method: $method")
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.METHOD, method)
        application.getAnalytics()?.logEvent(FirebaseAnalytics.Event.SIGN_UP, bundle)
    }

    fun logViewItem(itemCategory: String, locationId: String) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, itemCategory)
        bundle.putString(FirebaseAnalytics.Param.LOCATION_ID, locationId)
        application.getAnalytics()?.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle)
    }

    fun logViewItemList(itemCategory: String) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, itemCategory)
        application.getAnalytics()?.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle)
    }

    /** An event with the given properties; each value is sent as its text. */
    fun logEventWithProperties(context: Context, eventName: String, properties: Map<String, Any?>) {
        val bundle = Bundle()
        // Each value becomes its toString text, so 3 is sent as "3"; a null value is stored as a
        // null string under its key.
        properties.forEach { (key, value) -> bundle.putString(key, value?.toString()) }
        application.getAnalytics()?.logEvent(eventName, bundle)
    }

    /**
     * Logs the event with an empty bundle, that is, with no parameters.
     */
    fun logEvent(context: Context, eventName: String) = logEventWithProperties(context, eventName, emptyMap())

    fun trackEvent(context: Context, eventName: String, properties: Map<String, Any?>) =
        logEventWithProperties(context, eventName, properties)

    /**
     * Passes on the Context captured when the singleton was built, not one from the caller.
     */
    fun trackEvent(eventName: String, properties: Map<String, Any?>) = logEventWithProperties(context, eventName, properties)

    fun trackScreen(screenName: String) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        application.getAnalytics()?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    // The same events under the names other callers use
    fun fireScreenViewEvent(screenName: String) = trackScreen(screenName)
    fun trackRegistration(registerReq: RegisterReq) = logAppRegister(registerReq)
    fun trackSignUpMethod(method: String) = logSignUp(method)
    fun trackShare(contentType: String, itemId: String) = logShare(contentType, itemId)
    fun trackSearchLocation(itemCategory: String, locationId: String) = logViewItem(itemCategory, locationId)

    /**
     * The constructor is private, so AnalyticsTracker.getInstance(context) is the only way to get
     * an instance; contexts passed after the first call are ignored.
     */
    companion object : SingletonHolder<AnalyticsTracker, Context>(::AnalyticsTracker)
}
