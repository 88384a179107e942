/*
 * Routes the user from the resume upload screen to profile building, optionally fetching a parsed
 * resume and syncing a LinkedIn URL first. onActivityResult reads the upload result and decides
 * the path. Sites whose country code is IN fetch the parsed resume behind a dialog through
 * uploadResume. Other paths either call syncLinkedIn or go straight to openProfileBuilding, and
 * the completed paths in this file end in openProfileBuilding. parserData, emailObservable and
 * three flags are shared across these steps, and the flags are reported in the registration
 * analytics event. dispose() must be called by the host to cancel pending requests and delayed
 * callbacks.
 */
package employment2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.config2.SessionStore
import app.startup.Logger
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.onlinepresence.OnlinePresenceModelReq
import com.valnenia.seeker.views.model.profiebuilding.resumeparser.ResumeParserGetIndianRollerRes
import com.valnenia.seeker.views.model.profiebuilding.resumeparser.ResumeParserRes
import com.valnenia.seeker.views.model.profiebuilding.resumeparser.resumeparsenewdata.NewResumeParserPostIndianRollerRes
import com.valnenia.seeker.views.utils.AnalyticsKeys
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.getSiteData
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.showToastResource
import activitybase.BaseActivity
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2
import com.valnenia.seeker.views.view.profilebuilding.UploadResumeActivity
import app.otpverify.LinkedInUrlViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Request code passed to UploadResumeActivity in onUploadClick and matched in onActivityResult,
 * where results carrying any other code are ignored.
 */
private const val RESUME_UPLOAD_ACTIVITY = 1009

/**
 * mContext must be an Activity, and a BaseActivity for onUploadClick, because several methods cast
 * it. edgeData is passed unchanged to profile building, while parserData is replaced by a fetched
 * resume or cleared to null.
 */
class ResumeUploadHandler(
    private val mContext: Context,
    val edgeData: ResumeParserGetIndianRollerRes?,
    var parserData: ResumeParserGetIndianRollerRes?,
    val linkedInViewModel: LinkedInUrlViewModel
) {

    /**
     * Holds the getParsedResume and updateOnlinePresence subscriptions so dispose() can cancel
     * them together.
     */
    private val disposables = CompositeDisposable()
    /**
     * Main-looper handler for the 100 ms and 3000 ms delayed steps, and its callbacks are removed
     * in dispose().
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Bound progress visibility, set to VISIBLE only while the LinkedIn sync request is in flight.
     */
    val progressVisibility = ObservableInt(View.GONE)
    /**
     * Email handed to profile building; it first holds the upload payload and is overwritten by
     * the parsed email when the fetch succeeds.
     */
    val emailObservable = ObservableField<String>("")
    /**
     * These three flags are read only by the registration analytics event and are never reset once
     * set.
     */
    private var resumeParsed = false
    private var saveClicked = false
    private var linkedInRequested  =false
    /**
     * Forwarded both into analytics and as utm values when profile building starts.
     */
    var source: String? = null
    var medium: String? = null
    var referrer: String? = null

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == RESUME_UPLOAD_ACTIVITY && resultCode == Activity.RESULT_OK && data != null && data.extras != null && data.extras!!.containsKey("data")) {
            val result = data.extras!!.getString("data", "")
            if (result != null && result.isNotEmpty()) {
                Gson().fromJson(result, ResumeParserRes::class.java)
                val postIndianRollerRes =
                    Gson().fromJson(result, NewResumeParserPostIndianRollerRes::class.java)
                // The same payload string is exposed through emailObservable and passed to
                // uploadResume as the profile id for the parsed-resume fetch.
                if (postIndianRollerRes.payload != null && postIndianRollerRes.payload!!.isNotEmpty()) {
                    // If site data or its country is missing, toString yields "null", so the code
                    // takes the non-IN branch.
                    val countryISOCode = getSiteData(mContext)?.default_country_details?.iso_code.toString()
                    this.emailObservable.set(postIndianRollerRes.payload)

                    if (countryISOCode.equals("IN", true)) {
                        // Runs after 100 ms on the main looper, and the dialog needs the Activity
                        // cast of mContext.
                        handler.postDelayed({
                            val mBottomSheetDialog = BottomSheetDialog(
                                this.mContext as Activity,
                                R.style.DialogSlideAnim
                            )
                            uploadResume(
                                this.mContext,
                                postIndianRollerRes.payload!!,
                                postIndianRollerRes.resumeName!!,
                                mBottomSheetDialog
                            )
                        }, 100)
                    } else {
                        // An empty field goes straight to profile building, a valid URL is synced
                        // first, and a non-empty invalid URL skips the sync without showing an
                        // error.
                        if (linkedInViewModel.linkedIn.get().toString().isEmpty()) {
                            openProfileBuilding()
                        } else if (!linkedInViewModel.linkedIn.get()
                                .isNullOrEmpty() && linkedInViewModel.isValidLinkedInUrl(
                                linkedInViewModel.linkedIn.get().toString()
                            )
                        ) {
                            syncLinkedIn()
                        } else {
                            openProfileBuilding()
                        }
                    }
                } else {
                    // Without a payload no parsed data is available, so profile building receives
                    // null instead of any earlier value.
                    this.parserData = null
                    if (linkedInViewModel.linkedIn.get().toString().isEmpty()) {
                        openProfileBuilding()
                    } else if (!linkedInViewModel.linkedIn.get()
                            .isNullOrEmpty() && linkedInViewModel.isValidLinkedInUrl(
                            linkedInViewModel.linkedIn.get().toString()
                        )
                    ) {
                        syncLinkedIn()
                    } else {
                        openProfileBuilding()
                    }
                }
                // Set whenever the result string was non-empty, whether or not it carried a
                // payload.
                resumeParsed = true
            }
        }
    }
    /**
     * An empty field goes straight on, an invalid URL shows an error and stops here, and a valid
     * URL is tracked and synced.
     */
    fun onSaveClick(view: View) {
        saveClicked = true
        if (linkedInViewModel.linkedIn.get().toString().isEmpty()) {
            openProfileBuilding()
        } else if (validateLinkedInInput()) {
            // Get the tracker instance
            val trackingInstance = AnalyticsTrackingUtils.getInstance(mContext)
// Fire the event
            trackingInstance.trackEvent(
                "Linkedin_save_click",
                TrackingConstants.clickParams(
                    TrackingConstants.EventGroup.linkedInCategory(),
                    "",
                    TrackingConstants.EventGroup.linkedInLabel(),
                    TrackingConstants.EventGroup.linkedInLabel()
                )
            )

            syncLinkedIn()
        }
    }
    /**
     * The result returns through onActivityResult only when the host activity forwards its own
     * result to this handler.
     */
    fun onUploadClick(view: View) {
        UploadResumeActivity.launch(
        this.mContext as BaseActivity,
        RESUME_UPLOAD_ACTIVITY,
        SessionStore.WorkExperienceKeys.resumeUploadType())
    }
    /**
     * Fails only for non-empty text that is not a valid LinkedIn URL, so an empty field counts as
     * valid.
     */
    private fun validateLinkedInInput(): Boolean {
        return if (!linkedInViewModel.linkedIn.get().isNullOrEmpty()&& !linkedInViewModel.isValidLinkedInUrl(linkedInViewModel.linkedIn.get().toString()) ) {
            linkedInViewModel.showUrlError()
            false
        } else {
            true
        }
    }
    /**
     * Logs the registration event with the current flag values and pushes the profile status
     * before starting profile building with parserData, edgeData and the current email.
     */
    private fun openProfileBuilding() {
        (AnalyticsTrackingUtils.getInstance(this.mContext)).trackEvent(
            "Registration Form Filled",
            TrackingConstants.registrationParams(
                TrackingConstants.EventGroup.registrationCategory(),
                TrackingConstants.EventGroup.registrationAction(),
                resumeParsed = resumeParsed,
                linkedInRequested = linkedInRequested,
                saveClicked = saveClicked,
                source = source,
                medium = medium,
                referrer = referrer
            )
        )

        (AnalyticsTrackingUtils.getInstance(this.mContext)).pushProfile(
            TrackingConstants.profileParams(
                AnalyticsKeys.ProfileKeys.registrationStatus())
        )
        ProfileBuildingActivity2.startProfileBuilding(
            this.mContext as Activity,
            this.parserData,
            this.edgeData,
            this.emailObservable.get(),
            false, arrayListOf(),
            null, null, null,
            true,
            utm_source = source,
            utm_medium = medium, utm_campaign = referrer
        )
    }
    /**
     * When offline only a toast is shown, with no request and no navigation, so the user stays on
     * this screen.
     */
    private fun syncLinkedIn() {
        if (!isNetworkConnected(this.mContext)) {
            showToastResource(
                this.mContext,
                R.string.pls_check_your_internet_connection,
                false,
                SessionStore.AlertStatus.FAIL
            )
            return
        }
        progressVisibility.set(View.VISIBLE)
        val onlinePresence =
            OnlinePresenceModelReq()
        onlinePresence.name="LinkedIn"
        onlinePresence.url = linkedInViewModel.linkedIn.get().toString()
        // The consent value is written to preferences only after the request succeeds.
        onlinePresence.linkedInConsent  = linkedInViewModel.autoUpdateEnabled.get()
        // Marked before the request is sent, so the analytics event reports it on both success and
        // failure.
        linkedInRequested = true
        val arrayList = ArrayList<OnlinePresenceModelReq>()
        arrayList.add(onlinePresence)
        // The request runs on the app scheduler, and results are observed on the main thread
        // because the callbacks update bindings and start an activity.
        val applicationBase = MSApplication().getAppFrom(this.mContext)
        this.disposables.add(applicationBase.apiService().updateOnlinePresence(arrayList)
            .subscribeOn(applicationBase.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                MonsterPreferences.getInstance(this.mContext)
                    .putBoolean("linkdein_auto_consent",onlinePresence.linkedInConsent ?: false)
                progressVisibility.set(View.GONE)
                openProfileBuilding()
                AnalyticsTrackingUtils.getInstance(this.mContext).trackAction(
                    AnalyticsKeys.ActionKeys.linkedIn())
            }, { throwable ->
                progressVisibility.set(View.GONE)
                openProfileBuilding()
                handleApiError(this.mContext, throwable)
            }))
    }
    //Update bottom sheet that shows the uploaded resume name
    fun configureDialog(resumeName:String,mBottomSheetDialog: BottomSheetDialog) {
        // Not cancelable by the user, so only the callbacks in uploadResume dismiss it.
        mBottomSheetDialog.setCancelable(false)
        val window = mBottomSheetDialog.getWindow()!!
        val attributes = window.getAttributes()
        // The sheet sits mid-screen rather than at the bottom.
        attributes.gravity = Gravity.CENTER
        attributes.dimAmount = 0.75f
        window.setAttributes(attributes)
        window.setBackgroundDrawableResource(android.R.color.transparent)
        // FLAG_DIM_BEHIND makes the 0.75 dimAmount set above take effect.
        mBottomSheetDialog.getWindow()!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // Fills the screen, so together with CENTER gravity and the transparent background the
        // layout controls what is visible.
        mBottomSheetDialog.getWindow()!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        val inflater=(this.mContext as Activity).getLayoutInflater()
        val layoutView=inflater.inflate(R.layout.resume_fetch_version2_msg_dialog, null)
        mBottomSheetDialog.setContentView(layoutView)
        var tv_title = layoutView!!.findViewById<View>(R.id.tvMsg) as TextView
        var tvResumeName = layoutView!!.findViewById<View>(R.id.tvResumeName) as TextView
        // Shows the uploaded file name so the user sees which resume is being read.
        tvResumeName.setText(resumeName)
        mBottomSheetDialog.show()
    }
    /**
     * When offline it shows a toast and returns before the dialog appears, leaving the user on the
     * upload screen with no navigation.
     */
    private fun uploadResume(context: Context?,
                             profileId:String,resumeName:String,
                             mBottomSheetDialog: BottomSheetDialog
    ) {
        //=========check network available then api call other wise show toast======
        if (!isNetworkConnected(context as Activity)) {
            showToastResource(context, R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
            return
        }
        this.configureDialog(resumeName,mBottomSheetDialog)
        val jsonData = Gson().toJson(profileId)
        Logger.error("Request", jsonData)
        val applicationBase = MSApplication().getAppFrom(context)
        val getIndianRollerResObservable = applicationBase.apiService().getParsedResume(profileId).subscribeOn(applicationBase.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
        // On success the response replaces parserData, and the email becomes the parsed email,
        // which is null if the payload is missing. The dialog then stays up for 3000 ms before it
        // is dismissed and routing proceeds.
        disposables.add(getIndianRollerResObservable.subscribe({
            this.parserData = it
            Logger.error("re", Gson().toJson(it))
            var payload=this.parserData?.payload
            this.emailObservable.set(payload?.email)
            handler.postDelayed({
                mBottomSheetDialog.dismiss()
                if(linkedInViewModel.linkedIn.get().toString().isEmpty()){
                    openProfileBuilding()
                }else{
                    // Same routing as in onActivityResult: a valid URL is synced, and an invalid
                    // or empty one goes directly to profile building.
                    if (linkedInViewModel.linkedIn.get().isNullOrEmpty() || !linkedInViewModel.isValidLinkedInUrl(
                            linkedInViewModel.linkedIn.get().toString()
                        )
                    ) {
                        openProfileBuilding()
                    }else{
                        syncLinkedIn()
                    }
                }
            }, 3000)
        }, { throwable: Throwable? ->
            this.parserData = null
            mBottomSheetDialog.dismiss();
            if(linkedInViewModel.linkedIn.get().toString().isEmpty()){
                openProfileBuilding()
            }else{
                if (linkedInViewModel.linkedIn.get().isNullOrEmpty() || !linkedInViewModel.isValidLinkedInUrl(
                        linkedInViewModel.linkedIn.get().toString()
                    )
                ) {
                    openProfileBuilding()
                }else{
                    syncLinkedIn()
                }
            }

        }))
    }

    /**
     * Call when the host is destroyed. Subscriptions added after dispose are disposed immediately
     * by CompositeDisposable, so the handler cannot be reused.
     */
    fun dispose() {
        disposables.dispose()
        handler.removeCallbacksAndMessages(null)
    }

}
