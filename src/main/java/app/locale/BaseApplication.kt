package app.locale

import android.app.Application
import android.content.Context
import java.util.Locale

/**
 * Application base that names the app's default language and starts the app in the language of
 * its setting ([LocaleHelper]).
 */
abstract class BaseApplication : Application() {

    override fun attachBaseContext(base: Context) {
        LocaleHelper.setDefaultLocale(base, getDefaultLocale(base))
        LocaleHelper.applyTo(base.resources, LocaleHelper.currentLocale(base))
        super.attachBaseContext(base)
    }

    /**
     * The language the app shows until another is chosen in it.
     */
    abstract fun getDefaultLocale(base: Context): Locale
}
