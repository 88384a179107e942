/*
 * Fetches the list of profiles available for import and hands it to java.util.Observable observers
 * wrapped in a ProfileImportRes, while exposing a loading visibility flag for the bound view.
 * fetchProfiles checks connectivity, then runs the API call on the application's scheduler and
 * delivers the result on the main thread. On success the result goes to publishProfiles, and on
 * error the error goes to handleApiError; both paths hide the loading flag. Each subscription is
 * kept in disposables until release cancels them all.
 */
package profileimport

import android.content.Context
import android.view.View
import androidx.databinding.ObservableInt
import app.config2.SessionStore
import app.databinding.RecyclerListBinding4
import app.startup.Logger
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.profileImport.ProfileImport
import com.valnenia.seeker.views.model.profileImport.ProfileImportRes
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.showToastResource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Observable

/**
 * Loads the profiles available for import
 */
class ProfileImportListViewModel(private var mContext: Context, private var mBinding: RecyclerListBinding4) :
    Observable() {

    /**
     * Starts as VISIBLE, so a bound progress view shows before the first fetch finishes.
     */
    private var loading = ObservableInt(View.VISIBLE)

    private var disposables: CompositeDisposable? = CompositeDisposable()

    fun getContext(): Context {
        return mContext
    }

    /**
     * Get all import options
     */
    fun fetchProfiles() {
        // With no connection it shows a toast and returns, leaving loading at its current value.
        if (!mContext.isNetworkConnected()) {
            mContext.showToastResource(R.string.pls_check_your_internet_connection, false, SessionStore.ToastType.FAIL)
            return
        }
        loading.set(View.VISIBLE)
        val application = MSApplication().getAppFrom(mContext)
        val disposable = application.getApiService().getProfileImports()
            .subscribeOn(application.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Logger.debug("Response", it.toString())
                publishProfiles(it)
            }, {
                loading.set(View.GONE)
               mContext.handleApiError(it)
            })
        // This lets release cancel a pending call; once release has set disposables to null, the
        // safe call skips the add.
        disposables?.add(disposable)
    }

    fun getLoading(): ObservableInt {
        return loading
    }

    /*****
     * Publish responses
     */
    private fun publishProfiles(response: List<ProfileImport>?) {
        loading.set(View.GONE)
        // A null response hides the loader but notifies no observer.
        if (response != null) {
            // java.util.Observable only calls its observers after setChanged, so this call must
            // come before notifyObservers.
            setChanged()
            notifyObservers(
                ProfileImportRes(
                    response.toMutableList()          // data
                )
            )
        }
    }

    fun release() {
        disposeSubscription()
        disposables = null;
    }

    private fun disposeSubscription() {
        // Disposing a CompositeDisposable also disposes anything added to it later, so this
        // instance is then dropped in release.
        if (disposables != null && disposables?.isDisposed == false) {
            disposables?.dispose()
        }
    }
}
