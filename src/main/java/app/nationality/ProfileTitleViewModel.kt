/*
 * Edits and saves the user's profile title. The input binds to title, and onTitleTextChanged keeps
 * a character counter out of 250. onSaveClick rejects an empty title and otherwise calls
 * updateProfileTitle. That method checks connectivity, posts the title as JSON on the application
 * scheduler and handles the result on the main thread. On success, the APOP path moves to the next
 * step with the summed weightage, while the other path tracks according to type, sends field-level
 * tracking and finishes UpdateProfileTitleActivity.
 */
package app.nationality

import com.google.gson.JsonObject
import android.app.Activity
import android.content.Context
import android.text.Spanned
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.config2.SessionStore
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.utils.APOPHandler
import com.valnenia.seeker.views.utils.AnalyticsKeys
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.parseLongSafe
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.utils.toSpanned
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.home.pendingActions.UpdateProfileTitleActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * isFromAPOP selects both the header and the success path. currentWeightage is shown in the header
 * and added to totalWeightage, and type chooses the analytics source outside APOP.
 */
class ProfileTitleViewModel(private val context: Context, private val isFromAPOP: Boolean, private val currentWeightage: Int, private val totalWeightage: Int, private val type: String) {

    val progressVisibility = ObservableInt(View.GONE)

    val titleError = ObservableField("")

    val characterCount = ObservableField("")

    val title = ObservableField("")



    /**
     * Holds the save subscription so it can be disposed together with the others.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()


        val headerVisibility =
        ObservableInt(View.GONE)

    val headerTitle = ObservableField("")

    val headerMessage = ObservableField<Spanned>()


    init {
        if(isFromAPOP){
            headerVisibility.set(View.VISIBLE)
            headerTitle.set(context.getString(R.string.profile_title))

            // currentWeightage is turned into text and formatted into the string resource, so 20
            // becomes "20". toSpanned then turns the result into a Spanned for headerMessage.
            headerMessage.set (
                String.format(context.resources.getString(R.string.fill_details_to_reach_ahead,""+ currentWeightage)).toSpanned()
            )

        }else{
            headerVisibility.set(View.GONE)
        }

    }


    /**
     * Sends field-level tracking for PROFILE_TITLE with the profile id parsed from preferences;
     * only the non-APOP success path calls this.
     */
    private fun refreshPendingActions(){

        val fields = ArrayList<String>()
        fields.add("PROFILE_TITLE")


        if (fields.size > 0) {
            val profileId: Long = parseLongSafe(MonsterPreferences.getInstance(context)
                .getStringWithDefault("profile-id", ""))

            AnalyticsTrackingUtils.getInstance(context).sendFieldLevelTracking(context, profileId, fields)

        }

    }

    fun onTitleTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        titleError.set("")
        // Counts characters as typed, so 12 characters shows "12/250"; this code only displays the
        // 250.
        characterCount.set(""+ (s.length)+ "/250")
    }

    fun onSaveClick(view: View) {

        // Only null or empty is rejected, so a title made of spaces is still saved.
        if (title.get().isNullOrEmpty().not()) {
            updateProfileTitle()
        } else
            titleError.set(context.getString(R.string.please_select_profile_title))
    }

   fun updateProfileTitle(){

       // Returns before the progress indicator is shown, so there is nothing to hide when offline.
       if (!isNetworkConnected(context)) {
           showToastResource(context, R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
           return
       }

       // The request body is {"title": <current text>}.
       val params = JsonObject().apply {
           addProperty("title", title.get())

       }

       progressVisibility.set(View.VISIBLE)

       val application = MSApplication().getAppFrom(context)

       // The network call runs on the application scheduler, and the callbacks come back on the
       // main thread because they change bound observables and finish the activity.
       application.getApi()
           .saveProfileTitle(params)
           .subscribeOn(application.scheduler)
           .observeOn(AndroidSchedulers.mainThread())
           .subscribe({
               progressVisibility.set(View.GONE)

               HomeActivity.darkModeSet =true

               if (isFromAPOP) {

                   // Moves on with the summed weightage, for example 60 + 10 gives 70, and then
                   // finishes the activity through a plain Activity cast.
                   APOPHandler.openNextActivity(context, (totalWeightage+currentWeightage), true)


                   AnalyticsTrackingUtils.getInstance(context).trackProfileFlow(AnalyticsKeys.FieldKeys.profileTitleField(),
                       AnalyticsKeys.AnalyticsKeys.profileTitleSource(),
                       AnalyticsKeys.AnalyticsKeys.apopFlow())

                   AnalyticsTrackingUtils.getInstance(context).trackEvent(TrackingConstants.EventName.profileTitleEvent(),true,TrackingConstants.EventGroup.apopGroup())

                   (context as Activity).finish()

               } else {

                   // A type ending in "_HOME" is tracked as a home source, and exactly
                   // "PROFILE_TITLE" as a profile-title source. Any other type records neither
                   // event but still runs the steps below.
                   if(type.endsWith("_HOME")){

                       AnalyticsTrackingUtils.getInstance(context).trackProfileFlow(AnalyticsKeys.FieldKeys.profileTitleField(),
                           AnalyticsKeys.AnalyticsKeys.homeSource(),
                           AnalyticsKeys.AnalyticsKeys.pendingActionFlow())

                       AnalyticsTrackingUtils.getInstance(context).trackEvent(TrackingConstants.EventName.profileTitleEvent(),true,TrackingConstants.EventGroup.pendingActionsGroup())




                   } else if(type == "PROFILE_TITLE"){

                       AnalyticsTrackingUtils.getInstance(context).trackProfileFlow(AnalyticsKeys.FieldKeys.profileTitleField(),
                           AnalyticsKeys.AnalyticsKeys.profileTitleSource(),
                           AnalyticsKeys.AnalyticsKeys.pendingActionFlow())

                       AnalyticsTrackingUtils.getInstance(context).trackEvent(TrackingConstants.EventName.profileTitleEvent(),true,TrackingConstants.EventGroup.pendingActionsGroup())

                   }




                   refreshPendingActions()

                   (context as UpdateProfileTitleActivity).finish()

                   // These HomeActivity flags are set only on the non-APOP path, after the
                   // activity has been finished.
                   HomeActivity.setBusy(true)
                   HomeActivity.darkModeSet =true
                   HomeActivity.isLocationChanged = true



                   // This success event is logged only outside APOP, while its failure version
                   // below is logged on both paths.
                   AnalyticsTrackingUtils.getInstance(context).trackEventWithData("SaveAddedProfileTitle", TrackingConstants.EventBuilder.build("PROFILE_TITLE_PENDING_SCREEN",true))


               }


           }, {
               AnalyticsTrackingUtils.getInstance(context).trackEventWithData("SaveAddedProfileTitle", TrackingConstants.EventBuilder.build("PROFILE_TITLE_PENDING_SCREEN",false))

               // The failure toast shows the throwable's localized message, and the typed title is
               // kept so the user can try again.
               progressVisibility.set(View.GONE)
                showToastMessage(context, it.localizedMessage, false, SessionStore.AlertStatus.FAIL)
           }).let {
               // Adds the subscription to the composite so it can be disposed together with the
               // others.
               disposables?.add(it)
           }
    }

}
