package app.locale

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import localization.LocaleDelegate
import localization.LocaleOwner

/**
 * Base activity that routes locale handling through [LocaleDelegate].
 *
 * The delegate is wired into attachBaseContext, onCreate and onResume, as well as
 * the [Context]/[Resources] getters, so that they return locale-aware values.
 *
 * @see LocaleDelegate
 * @see LocaleOwner
 */
abstract class BaseLocaleActivity : AppCompatActivity(), LocaleOwner {

    /**
     * Central handler for all locale logic. Attached to `this` in [onCreate]
     * and used for the context and resources wrapping.
     */
    private val helper: LocaleDelegate by lazy { LocaleDelegate(this) }

    // ---- Lifecycle entry points ----------------------------------------

    /**
     * Applies the configuration provided by [LocaleDelegate] before attaching the base context.
     */
    override fun attachBaseContext(newBase: Context) {
        // Built from newBase because the base context is not attached yet; this first use also
        // creates the lazy helper. The override has to be applied before resources are first read,
        // or ContextThemeWrapper throws.
        applyOverrideConfiguration(helper.overrideConfiguration(newBase))
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        // Attach and apply run before super.onCreate, so the locale is set before the superclass
        // creation work runs.
        helper.attach(this)
        helper.applyLocale()
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        helper.refresh(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    // ---- Context getters ------------------------------------------------

    override fun getResources(): Resources = helper.wrapResources(super.getResources())

    /**
     * Both context getters hand out the delegate's wrapped context, so every caller receives it in
     * place of the raw one.
     */
    override fun getBaseContext(): Context = helper.wrapContext(super.getBaseContext())

    override fun getApplicationContext(): Context =
        helper.wrapContext(super.getApplicationContext())

    // ---- LocaleOwner callbacks -----------------------------------------

    override fun onLocaleReady() {
    }

    override fun onLanguageChanged() {
    }

    // ---- Public APIs ---------------------------------------------------

    /**
     * Switches the active language through the locale delegate.
     *
     * @param language the language to apply.
     */
    fun setLanguage(language: String) {
        helper.setLocale(this, language)
    }
}
