/*
 * Drives a logout button bound to a layout. logout() checks connectivity and shows progress
 * through progressVisibility. It then calls the logout endpoint on the app's scheduler and handles
 * the result on the main thread. Local data is cleared only after the server call succeeds.
 */
package logout

import android.content.Context
import android.view.View
import androidx.databinding.ObservableInt
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.data.db.AppDB
import com.valnenia.seeker.views.flutterModule.fragment.FlutterLaunchActivity
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.view.home.moredetails.modules.settings.SettingsActivity
import app.config2.SessionStore
import app.config2.SessionStore.AlertStatus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Logs out on the server, then wipes local state and relaunches the Flutter entry screen. The
 * success path closes the task of the activity it is built with (context must be an Activity).
 */
class LogoutViewModel(mContext: Context) {
    var context: Context = mContext
    /**
     * Holds the logout subscription so it can be disposed with any others. The safe-call means
     * nothing is tracked if this is ever null.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()
    /**
     * Starts hidden. A bound view watches this ObservableInt and updates itself whenever set()
     * changes it.
     */
    var progressVisibility = ObservableInt(View.GONE)

    fun hideProgress() {
        progressVisibility.set(View.GONE)
    }

    fun showProgress() {
        progressVisibility.set(View.VISIBLE)
    }

    fun logout(view: View) {
        // When offline, a failure toast is shown and the method returns before the spinner appears
        // or any request is sent.
        if (!context.isNetworkConnected) {
            context.showToastResource(
                R.string.pls_check_your_internet_connection,
                false,
                AlertStatus.FAIL
            )
            return
        }
        showProgress()
        val app = MSApplication().getAppFrom(context)
        val disposable = app.getApiService().logoutUser()
            .subscribeOn(app.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    hideProgress()
                    // The order is database, then session store, then preferences. The preference
                    // read below therefore sees only what clearKeepingSiteData kept.
                    AppDB.reset(context)
                    SessionStore.clear(context)
                    MonsterPreferences.getInstance(context).clearKeepingSiteData()
                    val isCountrySelected = MonsterPreferences.getInstance(context)
                        .getBoolean("isCountrySelected", false)
                    // A null or false flag both fall through to the else branch, which launches
                    // with an empty route.
                    if (isCountrySelected != null && isCountrySelected) {
                        // Call FlutterLaunchActivity.start method
                        FlutterLaunchActivity.start(context, "ntfMoveToLoginScreen")
                    } else {
                        FlutterLaunchActivity.start(context, "")
                    }
                    (context as android.app.Activity).finishAffinity()
                },
                {
                    // A failed request only hides the spinner and prints the error. Local data is
                    // left as it was, and the activity stays open.
                    hideProgress()
                    it.printStackTrace()
                }
            )
        disposables?.add(disposable)
    }
}
