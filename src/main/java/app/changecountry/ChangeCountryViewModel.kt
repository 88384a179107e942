/*
 * Backs the country-selection screen as a java.util.Observable. loadAndNotify shows an optional
 * error message, then fetches all sites and passes the result to observers. The back button's
 * visibility is fixed at construction, and Done finishes the Activity only when site data is
 * already stored.
 */
package app.changecountry

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.databinding.ObservableInt
import app.config2.SessionStore.AlertStatus
import app.currency.data.SiteRepository
import app.jsonconverter.ResultCallback
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.getSiteData
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.view.home.HomeActivity
import io.reactivex.disposables.CompositeDisposable
import java.util.Observable

class ChangeCountryViewModel(
    private val context: Context,
    showBackButton:Int,
    private val message: String
) : Observable() {
    private var disposables: CompositeDisposable? = CompositeDisposable()

    fun loadAndNotify(){
        // A blank message skips the toast; the site fetch runs either way.
        if(!message.isBlank()) {
            showToastMessage(context, message, true, AlertStatus.FAIL)
        }
        SiteRepository.fetchAllSites(context, object : ResultCallback {
            override fun onSuccess(data:Any?) {
                // setChanged is required, otherwise Observable.notifyObservers delivers nothing.
                setChanged()
                notifyObservers(data)
            }

            override fun onError(error: Throwable?) {
                // Errors are only printed, so observers receive no call on failure.
                error?.printStackTrace()
            }
        })
    }

    val backVisibility= ObservableInt(View.GONE)

    val doneVisibility= ObservableInt(View.GONE)

    init {

        // Only the value 1 shows the back button; any other value keeps it hidden.
        if (showBackButton == 1) {
            backVisibility.set(View.VISIBLE)
        } else {
            backVisibility.set(View.GONE)
        }
    }

    fun onDoneClick(view: View){
        // Done requires stored site data; without it, an error toast appears and the screen stays
        // open.
        if(getSiteData(context) !=null){
            HomeActivity.setBusy(true)
            MonsterPreferences.getInstance(context).putBoolean("isCountrySelected", true);
            (context as Activity).finish()
        }else{
            showToastResource(context, R.string.error_no_country_selected,false, AlertStatus.FAIL)
        }
    }

    private fun disposeProfileAPI() {
        disposables?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    /**
     * After this the field is null, so later calls to disposeProfileAPI do nothing.
     */
    fun dispose() {
        disposeProfileAPI()
        disposables = null
    }
}
