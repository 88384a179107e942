package app.locale

import android.content.Context
import android.content.res.Resources
import java.util.Locale

/**
 * The app's language setting: the language chosen in the app, else the default language that the
 * application names (see [BaseApplication]). Kept in the app's shared preferences.
 */
object LocaleHelper {
    private const val PREFS = "app_locale"

    fun getSavedLanguage(context: Context): Locale = read(context, "default_language") ?: Locale.getDefault()

    fun resolveLocale(context: Context, defaultLocale: Locale): Locale = read(context, "language") ?: defaultLocale

    fun currentLocale(context: Context): Locale = resolveLocale(context, getSavedLanguage(context))

    fun setLocale(context: Context, locale: Locale) = write(context, "language", locale)

    fun setDefaultLocale(context: Context, locale: Locale) = write(context, "default_language", locale)

    /**
     * Puts [locale] into the configuration of [resources], leaving them as they are when they
     * already have it.
     */
    fun applyTo(resources: Resources, locale: Locale): Resources {
        val config = resources.configuration
        if (config.locales[0] != locale) {
            config.setLocale(locale)
            @Suppress("DEPRECATION")
            resources.updateConfiguration(config, resources.displayMetrics)
        }
        return resources
    }

    private fun read(context: Context, key: String): Locale? =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, null)?.let { Locale.forLanguageTag(it) }

    private fun write(context: Context, key: String, locale: Locale) =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, locale.toLanguageTag()).apply()
}
