/*
 * Builds the languages offered for selection: English always, with Hindi and Arabic added when
 * their preference flags are true. release disposes the subscription holder and then drops it.
 */
package app.language.settings

import android.content.Context
import android.view.View
import androidx.databinding.ObservableInt
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.changelanguage.ChangeLanguageModel
import com.valnenia.seeker.views.utils.MonsterPreferences
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import java.util.Observable

class LanguageListModel(private val mContext: Context) : Observable() {

    val visibility = ObservableInt(View.GONE)
    private var subscription: CompositeDisposable? = CompositeDisposable()
    private lateinit var languageList: MutableList<ChangeLanguageModel>


    fun getLanguages(): List<ChangeLanguageModel> {

        // Each call starts a new list, so repeated calls never pile up duplicate entries.
        languageList = ArrayList<ChangeLanguageModel>()
        languageList.add(
            ChangeLanguageModel(
                mContext.getString(R.string.english),
                mContext.getString(R.string.english),
                "en"
            )
        )


        // Check which optional languages are enabled in the preferences
        val enableHindiLanguage =
            MonsterPreferences.getInstance(mContext).getBoolean("enableHindiLanguageSupport", false)
        val enableArabicLanguage =
            MonsterPreferences.getInstance(mContext).getBoolean("enableArabicLanguageSupport", false)

        // Entries are appended in a fixed order: English, then Hindi, then Arabic. Example: only
        // the Arabic flag set gives [en, ar]; both flags set give [en, hi, ar].
        if (enableHindiLanguage == true) {
            languageList.add(
                ChangeLanguageModel(
                    mContext.getString(R.string.hindi),
                    mContext.getString(R.string.hindi_title),
                    "hi"
                )
            )
        }
        if (enableArabicLanguage == true) {
            languageList.add(
                ChangeLanguageModel(
                    mContext.getString(R.string.arabic),
                    mContext.getString(R.string.arabic_title),
                    "ar"
                )
            )
        }

        return languageList
    }

    private fun disposeSubscription() {
        // The safe call skips everything once release has nulled the field, and the isDisposed
        // check avoids disposing twice.
        subscription?.run {
            if (!isDisposed)
                dispose()
        }
    }

    fun release() {
        disposeSubscription()
        // Nulling the field makes any later release or disposeSubscription call do nothing.
        subscription = null
    }
}
