package localization

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import app.locale.LocaleHelper
import java.util.Locale

/**
 * Applies the app's language setting ([LocaleHelper]) to one activity, and recreates the activity
 * when the setting changes.
 */
class LocaleDelegate(private val activity: Activity) {

    private var owner: LocaleOwner? = null

    /** The locale the activity is built with, read when its base context arrives. */
    private var locale: Locale? = null

    fun overrideConfiguration(base: Context): Configuration {
        val current = LocaleHelper.currentLocale(base)
        locale = current
        return Configuration(base.resources.configuration).apply { setLocale(current) }
    }

    fun attach(owner: LocaleOwner) {
        this.owner = owner
    }

    fun applyLocale() {
        locale?.let { Locale.setDefault(it) }
        owner?.onLocaleReady()
    }

    /**
     * Recreates the activity when the language was changed elsewhere while it was in the
     * background.
     */
    fun refresh(context: Context) {
        if (locale != null && LocaleHelper.currentLocale(context) != locale) activity.recreate()
    }

    fun wrapResources(resources: Resources): Resources = locale?.let { LocaleHelper.applyTo(resources, it) } ?: resources

    /**
     * Returns the same context (an application context stays the application), its resources in
     * the activity's locale.
     */
    fun wrapContext(context: Context): Context {
        wrapResources(context.resources)
        return context
    }

    fun setLocale(context: Context, language: String) {
        val newLocale = Locale(language)
        if (newLocale != LocaleHelper.currentLocale(context)) {
            LocaleHelper.setLocale(context, newLocale)
            owner?.onLanguageChanged()
            activity.recreate()
        }
    }
}
