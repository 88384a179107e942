/*
 * Activity base that applies the language and colour theme from stored preferences when it is
 * created, and restarts itself when the stored theme changes.
 */
package activitybase

import android.os.Bundle
import app.locale.BaseLocaleActivity
import app.startup.ThemeResolver
import com.valnenia.seeker.views.utils.PreferencesHolder
import com.valnenia.seeker.views.utils.isLanguageSupportEnabled

open class ThemedActivity : BaseLocaleActivity() {
    private lateinit var currentTheme: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if(isLanguageSupportEnabled(this)) {
            // A language extra on the launching intent wins and is saved; otherwise the saved
            // preference is used, and if neither has a value, "en" is stored for later launches.
            var mLanguage: String? = intent.getStringExtra("language")
            if (mLanguage.isNullOrEmpty())
                mLanguage = (PreferencesHolder.getInstance(this)
                    .getStringWithDefault("language", ""))
            else
                    (PreferencesHolder.getInstance(this)
                        .storeString("language", mLanguage))
            if (mLanguage.isNullOrEmpty()) {
                PreferencesHolder.getInstance(this)
                    .storeString("language", "en")
            }
            mLanguage?.let { setLanguage(it) }

        } else {
            (PreferencesHolder.getInstance(this)
                .storeString("language", "en"))
            setLanguage("en");
        }
        currentTheme = PreferencesHolder.getInstance(this).getStringWithDefault("current_theme", "blue")!!
        setTheme(ThemeResolver.resolveTheme(currentTheme))
    }

    override fun onResume() {
        super.onResume()
        val newTheme = PreferencesHolder.getInstance(this).getStringWithDefault("current_theme", "blue")
        // currentTheme holds the theme applied in onCreate, so a theme saved by another screen
        // while this one was paused takes effect through recreate.
        if (currentTheme != newTheme) {
            recreate()
        }
    }

}
