/*
 * Drives one row of the language picker. getTitle shows or hides the row's current-language marker
 * by comparing the row's code with the stored "language" preference. onApplyClicked either returns
 * that code to the calling activity or saves the new code and restarts the home screen 2400 ms
 * later through relaunchHome. Both paths cast mContext to Activity, so the presenter must be built
 * with an Activity.
 */
package app.language.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.databinding.ObservableInt
import activitybase.BindingViewHolder
import app.config2.SessionStore
import app.calratro.NativeChannelHelper
import com.valnenia.seeker.views.model.changelanguage.ChangeLanguageModel
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.toggleDialog
import com.valnenia.seeker.views.view.home.HomeActivity
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale

class LanguageChangePresenter(
    private var mContext: Context,
    private var changeLanguageModel: ChangeLanguageModel,
    private var holder: BindingViewHolder,
    screenName: Boolean
) {
    private var eventData = EventDataModel()
    /**
     * Set by getTitle: VISIBLE only when this row's code equals the stored language, GONE
     * otherwise.
     */
    val visibility = ObservableInt(View.VISIBLE)
    private var adapter: CompositeDisposable = CompositeDisposable()

    fun getTitle(): String {
        val userCurrLanguageVal = MonsterPreferences
            .getInstance(mContext as Activity)
            .getStringWithDefault("language", "en")

        val languageVal = changeLanguageModel.code ?: ""

        // Example: with "hi" stored, the "hi" row shows the marker and the "en" row hides it; with
        // nothing stored, the "en" default marks English.
        if (languageVal == userCurrLanguageVal) {
            visibility.set(View.VISIBLE)
        } else {
            visibility.set(View.GONE)
        }

        // Throws NullPointerException if the model has no title; getSubtitle does the same for the
        // subtitle.
        return changeLanguageModel.title!!
    }

    fun getSubtitle(): String {
        return changeLanguageModel.subtitle!!
    }

    fun onApplyClicked(view: View) {
        val userCurrLanguageVal = MonsterPreferences
            .getInstance(mContext as Activity)
            .getStringWithDefault("language", "en")

        val languageVal = if (changeLanguageModel.code.isNullOrEmpty()) {
            ""
        } else {
            changeLanguageModel.code
        }

        // Picking the language already in use stores nothing and just hands the code back to the
        // caller under "result".
        if (languageVal == userCurrLanguageVal) {
            val arguments = Intent()
            arguments.putExtra("result", if (changeLanguageModel.code.isNullOrEmpty()) "" else changeLanguageModel.code)
            (mContext as Activity).setResult(Activity.RESULT_OK, arguments)
            (mContext as Activity).finish()
        } else {
            // The new code is stored before the delayed relaunch is scheduled, so it is already
            // saved when relaunchHome starts the home screen.
            MonsterPreferences.getInstance(mContext).storeString("language", languageVal.toString())
            // Only the first character is upper-cased, using Locale.ROOT, e.g. "hindi" becomes
            // "Hindi"; a null title sends "".
            val title = changeLanguageModel.title?.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString()
            } ?: ""
            NativeChannelHelper.sendLanguageChange(title)
            SessionStore.setLoginEvent(true)
            HomeActivity.busy = true
            HomeActivity.darkMode = true
            mContext.toggleDialog(true)
            // The calling thread must have a Looper or the !! throws; relaunchHome later runs on
            // that same thread.
            Handler(Looper.myLooper()!!).postDelayed({ relaunchHome(this) }, 2400)
        }
    }

    // Restarts the home screen in a new task after the delay
    private fun relaunchHome(presenter: LanguageChangePresenter) {
        // Undoes the toggleDialog(true) made in onApplyClicked before the home screen is started.
        presenter.mContext.toggleDialog(false)
        val intent = Intent(mContext, HomeActivity::class.java)
        intent.putExtra("change_home_launguage_settings", true)
        // CLEAR_TASK together with NEW_TASK discards the current task's activities, so the home
        // screen starts alone instead of on top of the settings screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        mContext.startActivity(intent)
    }
}
