/*
 * Drives the screen where the user either imports an existing profile or creates a default one.
 * Tapping etExisting opens ExistingProfileListActivity for a result under RESULT_CODE_LIST.
 * onActivityResult then stores the chosen id and shows its name in emailInput. Tapping btnCreate
 * sends that id to getProfileById when maleRadio is checked and emailInput is not blank; otherwise
 * it requests the default profile. Both success paths end in navigateToHome, and errors hide the
 * loader and go to handleApiError.
 */
package profileimport

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.databinding.ObservableInt
import app.config2.SessionStore
import app.databinding.RadioFormBinding3
import app.startup.Logger
import com.google.gson.JsonObject
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.profileImport.ProfileImport
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.home.moredetails.modules.settings.events.RefreshCountryEvent
import com.valnenia.seeker.views.view.profieImport.ExistingProfileListActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Observable
import org.greenrobot.eventbus.EventBus

/**
 * Handles profile import option selection screen
 */
class ProfileImportViewModel(
    private val mContext: Context?,
    private val binding: RadioFormBinding3,
    private val countryName: String
) : Observable(){

    /**
     * Loading and disposables start null; every use of them and of the context below goes through
     * safe calls or !!.
     */
    private  var loading: ObservableInt?= null

    private var disposables: CompositeDisposable? = null

    /**
     * Get default profile and create new profile
     */
    private fun loadDefaultProfile() {
        // It returns early only when a context exists and reports no network.
        if (mContext?.isNetworkConnected() == false) {
            mContext?.showToastResource(R.string.pls_check_your_internet_connection, false, SessionStore.ToastType.FAIL)
            return
        }
        loading?.set(View.VISIBLE)
        val application = MSApplication().getAppFrom(mContext!!)
        val disposable = application.getApiService().getDefaultProfile()
            .subscribeOn(application.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Logger.debug("Response", it.toString())
                // The default-profile response body is only logged; the code reacts to success
                // just by leaving for the home screen.
                navigateToHome()
            }, {
                loading?.set(View.GONE)
                mContext?.handleApiError(it)
            })
        disposables?.add(disposable)
    }

    fun getContext(): Context? {
       return  mContext
    }


    fun getLoading(): ObservableInt? {
        return loading
    }

    /**
     * Get profile based on selected
     */
    private var profiles: List<ProfileImport>? = null
    private lateinit var profileId: String
    private fun loadProfileById() {
        if (mContext?.isNetworkConnected() == false) {
            mContext?.showToastResource(R.string.pls_check_your_internet_connection, false, SessionStore.ToastType.FAIL)
            return
        }
        loading?.set(View.VISIBLE)

        // The request body is {"profileId": <chosen id>}.
        val params = JsonObject()
        // profileId is lateinit; onActivityResult assigns it when a profile is picked.
        params.addProperty("profileId", profileId)

        val application = MSApplication().getAppFrom(mContext!!)
        val disposable = application.getApiService().getProfileById(params)
            .subscribeOn(application.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Logger.debug("Response", it.toString())
                navigateToHome()
            }, {
                loading?.set(View.GONE)
                mContext?.handleApiError(it)
            })
        disposables?.add(disposable)
    }


    /**
     * Handles user Navigation
     */
    private fun navigateToHome() {
        loading?.set(View.GONE)
        // Marks the session as logged in before HomeActivity starts, so the home screen opens as a
        // signed-in session.
        SessionStore.sessionAccessor.setLoggedIn(true)
        HomeActivity.homeController = true
        MonsterPreferences.PreferencesHolder.getInstance(mContext!!).putBoolean("isCountrySelected", true)
        // Subscribers to RefreshCountryEvent receive the country name this screen was built with.
        EventBus.getDefault().post(RefreshCountryEvent(true, countryName))
        val intent = Intent(mContext, HomeActivity::class.java)
        intent.putExtra("is_from_settings", true)
        // The intent is new and its flags start at 0, so adding these distinct flags gives the
        // same result as a bitwise OR. NEW_TASK together with CLEAR_TASK removes the existing
        // task, so pressing back cannot return to this screen.
        intent.flags = intent.flags + Intent.FLAG_ACTIVITY_NEW_TASK
        intent.flags = intent.flags + Intent.FLAG_ACTIVITY_CLEAR_TASK
        mContext?.startActivity(intent)
    }



    fun onClick(view: View) {
       when (view.id) {
           R.id.etExisting -> {
               val bundle = Bundle()
               // profiles may be null (nothing here loads it); a non-null one must be an ArrayList.
               bundle.putParcelableArrayList("result_profile_list", profiles as ArrayList<out Parcelable>?)
               // The cast requires mContext to be an Activity; the result comes back through the
               // owner's onActivityResult with RESULT_CODE_LIST.
               ActivityCompat.startActivityForResult((mContext as Activity), Intent(mContext, ExistingProfileListActivity::class.java), RESULT_CODE_LIST, bundle)
           }
            R.id.btnCreate -> {
                if(binding.maleRadio.isChecked){
                    // Whitespace-only text counts as no selection, so loadProfileById runs only
                    // after a name has been filled in.
                    if(binding.emailInput.getText().toString().trim().length > 0){
                        loadProfileById()
                    }else{
                        mContext?.showToastMessage(mContext!!.getString(R.string.please_select_existing_profile), false, SessionStore.ToastType.FAIL)
                    }
                }else{
                    // if create new profile is selected
                    loadDefaultProfile()
                }
            }
        }
    }


    /**
     * The profile picked on ExistingProfileListActivity: its id is what loadProfileById sends, and
     * its name fills emailInput, which btnCreate checks.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // If the intent is missing or has no profile id, both profileId and emailInput are left
        // unchanged.
        intent?.getStringExtra(SessionStore.sessionAccessor.profileIdKey)?.let {
            profileId = it
            binding.emailInput.setText(intent.getStringExtra(SessionStore.sessionAccessor.profileNameKey))
        }
    }


    companion object {
        /**
         * Passed as the request code to startActivityForResult when the existing-profile list is
         * opened.
         */
        const val RESULT_CODE_LIST= 10011
    }

}
