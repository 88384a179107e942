/*
 * Backs one education entry in a profile list for data binding. The constructor takes the entry,
 * its position in the full list and the list adapter, and sets the first visibility flags. The
 * layout then reads text getters, some of which set more flags, and reads the matching
 * ObservableInt getters. The options button opens a popup menu that either starts the edit screen
 * or shows a confirm dialog whose positive button calls deleteEducation, which calls the API and
 * passes the response to the adapter. getHighestQualificationText reads the flags set by
 * getSpecializationText and getCollegeText, so the divider is only right if those two run first.
 */
package app.profile2

import activitybase.BindingViewHolder
import activitybase.ThemedActivity
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.ObservableInt
import app.education3.EducationExperienceAdapter
import app.config2.SessionStore.WorkExperienceKeys
import com.valnenia.seeker.views.bottomsheets.BottomsheetLinkedinKnowMore
import app.startup.DialogActionListener2
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.joblisting.FollowUnfollowRes
import com.valnenia.seeker.views.model.userProfileReq.Educations
import com.valnenia.seeker.views.utils.AnalyticsKeys
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.DialogHelper
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.parseLongSafe
import com.valnenia.seeker.views.view.home.profile.modules.educationalQualification.EducationalExperienceActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * position is this entry's index in item, and educations is a section tag that the divider logic
 * compares with "EDUCATION".
 */
class EducationalDetailsItem(
    private val mContext: Context,
    private val educationalModel: Educations,
    private val holder: BindingViewHolder,
    private val position: Int,
    private val item: List<Educations?>,
    private val educations: String,
    private val educationalAdapter: EducationExperienceAdapter,
    private val progressVis: ObservableInt
) {

    /**
     * Every flag starts as GONE. The init block sets the qualification, type, year and edit flags.
     * The text getters set the specialization and college flags later, and
     * getHighestQualificationText sets the divider flag.
     */
    private val editButtonVisibility = ObservableInt(View.GONE)
    private val specializationVisibility = ObservableInt(View.GONE)
    private val educationTypeVisibility = ObservableInt(View.GONE)
    private val qualificationVisibility = ObservableInt(View.GONE)
    private val collegeVisibility = ObservableInt(View.GONE)
    private val yearVisibility = ObservableInt(View.GONE)
    private val dividerVisibility = ObservableInt(View.GONE)
    private val spacerVisibility = ObservableInt(View.GONE)
    private val mediumVisibility = ObservableInt(View.GONE)

    init {

        // A row is hidden only when its text is null, so an empty text still counts as present and
        // its row is shown.
        val highestQualification = educationalModel.highestQualification?.text
        if(highestQualification==null){
            qualificationVisibility.set(View.GONE)
        }else{
            qualificationVisibility.set(View.VISIBLE)
        }
        val educationType = educationalModel.educationType?.text
        if (educationType==null){
            educationTypeVisibility.set(View.GONE)
        }else{
            educationTypeVisibility.set(View.VISIBLE)
        }
        val yearOfPassing = educationalModel.yearOfPassing
        if(yearOfPassing==null){
            yearVisibility.set(View.GONE)
        }else{
            yearVisibility.set(View.VISIBLE)
        }
        // INVISIBLE hides the button but keeps its space in the layout. GONE would let the rest of
        // the row shift into that space.
        if (educationalModel.isAutoUpdated){
            editButtonVisibility.set(View.VISIBLE)
        }else{
            editButtonVisibility.set(View.INVISIBLE)
        }

    }

    /**
     * Sends field-level tracking for the single EDUCATION section, keyed by the stored profile id.
     * It is called only after a delete succeeds.
     */
    private fun fetchEducationSections() {
        val sections: MutableList<String?> = ArrayList()
        sections.add("EDUCATION")

        if (sections.isNotEmpty()) {
            // The profile id is stored as a string with "" as the default and is turned into a
            // Long by parseLongSafe.
            val profileIdStr = MonsterPreferences.getInstance(mContext)
                .getStringWithDefault("profile-id", "")

            AnalyticsTrackingUtils.getInstance(mContext).sendFieldLevelTracking(
                mContext, parseLongSafe(profileIdStr),
                sections
            )
        }
    }
    private fun showMenu(view: View?) {

        // The menu is anchored to the clicked view, so a null view shows nothing.
        if (view != null) {
            val popup = PopupMenu(mContext, view)
            popup.inflate(R.menu.menu_profile_items)

            popup.setOnMenuItemClickListener { item -> onMenuItemSelected(item) }
            if (educationalModel.isAutoUpdated) {
                // The item is hidden by index, so this depends on the order of the items in
                // menu_profile_items.
                popup.menu.getItem(1).isVisible = false
            }
            popup.show()
        }
    }

    /**
     * Returns true for the delete and edit items to mark the click as handled, and false for any
     * other item.
     */
    private fun onMenuItemSelected(menuitem: MenuItem): Boolean {
        val noti_sett: Boolean
        when (menuitem.itemId) {
            R.id.action_delete -> {
                AnalyticsTrackingUtils.getInstance(mContext).trackFirebaseSelectContent(
                    "profile_screen", "educational_experience", "delete"
                )
                // Nothing is deleted here. The listener holds this item, and deleteEducation runs
                // only if the user confirms.
                DialogHelper.showDialogWithImage(
                    mContext,
                    "",
                    mContext.getString(R.string.are_you_sure_you_want_to_delete_this_detail),
                    mContext.getString(R.string.no),
                    mContext.getString(R.string.yes),
                    false,
                    DeleteConfirmListener(this)
                )
                noti_sett = true
            }

            R.id.action_edit -> {

                AnalyticsTrackingUtils.getInstance(mContext).trackFirebaseSelectContent(
                    "profile_screen", "educational_experience", "edit"
                )
                AnalyticsTrackingUtils.getInstance(mContext).trackEvent(
                    "EditEducationalDetailsClicked",
                    TrackingConstants.EventBuilder.screenEvent("PROFILE_SCREEN")
                )
                AnalyticsTrackingUtils.getInstance(mContext)
                    .trackProfileSectionModify(AnalyticsKeys.FieldKeys.educationDetails())
                AnalyticsTrackingUtils.getInstance(mContext).trackProfileSectionClicked(
                    TrackingConstants.PageTitles.educationDetails(),
                    true,
                    TrackingConstants.EventGroup.educationEdit(),
                    false
                )
                // The edit screen gets the entry as Gson JSON together with the EDIT mode, both
                // inside a nested bundle stored under the bundle key.
                val bundle = Bundle()
                bundle.putString(
                    WorkExperienceKeys.dataKey(),
                    Gson().toJson(educationalModel)
                )
                bundle.putString(WorkExperienceKeys.modeKey(), "EDIT")
                val intent =
                    Intent(mContext, EducationalExperienceActivity::class.java)
                // mContext must be an Activity, or the cast throws when the edit screen is
                // started.
                intent.putExtra(WorkExperienceKeys.bundleKey(), bundle)
                (mContext as Activity).startActivity(intent)
                noti_sett = true
            }

            else -> noti_sett = false
        }

        return noti_sett
    }

    fun getEditButtonVisibility(): ObservableInt {
        return editButtonVisibility
    }


    /**
     * Shows the specialization and falls back to the board. For example, a null specialization
     * with board text "X" sets the flag to VISIBLE and returns "X". The row is GONE only when both
     * are null.
     */
    fun getSpecializationText(): String? {
        val specializationVisibility = educationalModel.specialization?.text
        if(specializationVisibility==null){
            if (educationalModel.board?.text==null){
                this.specializationVisibility.set(View.GONE)
            }else{
                this.specializationVisibility.set(View.VISIBLE)
            }
        }else{
            this.specializationVisibility.set(View.VISIBLE)
        }
        return if(educationalModel.specialization?.text==null){
            if (educationalModel.board?.text==null){
               null
            }else{
                educationalModel.board?.text
            }
        }else{
            educationalModel.specialization?.text
        }

    }

    fun getSpecializationVisibility(): ObservableInt {
        return specializationVisibility
    }


    // The divider is hidden on the last item and when every detail row is hidden.
    fun getHighestQualificationText(): String? {
        // The last entry never shows a divider. For example, with five entries, position 4 ends up
        // here.
        if (position == item.size-1){
            dividerVisibility.set(View.GONE)
            return educationalModel.highestQualification?.text
        }else{
            // In the EDUCATION section with more than three entries, position 2 never shows a
            // divider, whatever its rows are. Lists of three or fewer entries use only the rule
            // below.
            if (educations== "EDUCATION" && item.size>3){
                if (position==2){
                    dividerVisibility.set(View.GONE)
                }else{
                    // The divider is hidden if all six row flags are GONE. Specialization and
                    // college count as GONE until their text getters have run.
                    if (qualificationVisibility.get()==View.GONE && mediumVisibility.get()==View.GONE
                        && specializationVisibility.get()==View.GONE && collegeVisibility.get()==View.GONE &&
                        educationTypeVisibility.get()==View.GONE && yearVisibility.get()==View.GONE
                        ){
                        dividerVisibility.set(View.GONE)
                    }else{
                        dividerVisibility.set(View.VISIBLE)
                    }
                }
            }else{
                if (qualificationVisibility.get()==View.GONE && mediumVisibility.get()==View.GONE
                    && specializationVisibility.get()==View.GONE && collegeVisibility.get()==View.GONE &&
                    educationTypeVisibility.get()==View.GONE && yearVisibility.get()==View.GONE
                ){
                    dividerVisibility.set(View.GONE)
                }else{
                    dividerVisibility.set(View.VISIBLE)
                }
            }

        }
        return educationalModel.highestQualification?.text
    }

    fun getEducationTypeText(): String {
        // If the type is null, this returns the text "null". The type row is GONE in that case, so
        // the text is not seen.
        return educationalModel.educationType?.text.toString()
    }

    fun getEducationTypeVisibility(): ObservableInt {
        return educationTypeVisibility
    }

    fun getAdapter(): EducationExperienceAdapter {
        return educationalAdapter
    }

    fun getEducationalModel(): Educations {
        return educationalModel
    }


    fun getQualificationVisibility(): ObservableInt {
        return qualificationVisibility
    }

    fun getCollegeText(): String? {
        val collegeVisibility = educationalModel.college?.text
        if (collegeVisibility==null){
            if (educationalModel.medium?.text==null){
                this.collegeVisibility.set(View.GONE)
            }else{
                this.collegeVisibility.set(View.VISIBLE)
            }
        }else{
            this.collegeVisibility.set(View.VISIBLE)
        }
        return if (educationalModel.college?.text==null){
            if (educationalModel.medium?.text==null){
                null
            }else{
                educationalModel.medium?.text
            }

        }else{
            educationalModel.college?.text
        }
    }

    fun getCollegeVisibility(): ObservableInt {
        return collegeVisibility
    }

    fun getContext(): Context {
        return mContext
    }

    fun getYearVisibility(): ObservableInt {
        return yearVisibility
    }

    fun getDividerVisibility(): ObservableInt {
        return dividerVisibility
    }

    fun deleteEducation(educationalModel: Educations) {
        // The API is not called when the id is null or 0.
        if ((this.educationalModel.id == null || this.educationalModel.id == 0L) == false) {
            val requestParams = JsonObject()
            // The id is sent as a string property in the JSON body.
            requestParams.addProperty("id", this.educationalModel.id!!.toString())

            val app = MSApplication().getAppFrom(mContext)

            // The request runs on the app's scheduler, and the result is delivered on the main
            // thread so the adapter can be updated.
            app.defaultApiService().deleteEducation(requestParams)
                    .subscribeOn(app.scheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .let {
                        // The subscription is added to a new CompositeDisposable that nothing else
                        // refers to.
                        CompositeDisposable().add(
                            it.subscribe(
                                { res: FollowUnfollowRes ->
                                    AnalyticsTrackingUtils.getInstance(mContext)
                                        .trackEvent(
                                            "SuccessfullyDeletedEducationalDetails",
                                            TrackingConstants.EventBuilder.screenEvent("PROFILE_SCREEN")
                                        )

                                    // Field tracking and the adapter update happen only after a
                                    // successful response. Errors go to handleApiError, and the
                                    // list is left unchanged.
                                    fetchEducationSections()
                                    // The id comes from this.educationalModel, but the adapter is
                                    // told to remove the parameter. DeleteConfirmListener passes
                                    // the same object for both.
                                    educationalAdapter.removeEducation(
                                        educationalModel,
                                        res
                                    )
                                },
                                { throwable: Throwable ->
                                    mContext.handleApiError(throwable)
                                }
                            )
                        )
                    }
        }
    }

    fun onOptionsClick(view: View) {
        showMenu(view)
    }

    /**
     * Handles both buttons of the delete dialog. Each button logs the same event with a true or
     * false flag before closing the dialog.
     */
    class DeleteConfirmListener(private val detailsItem: EducationalDetailsItem) : DialogActionListener2 {
        override fun onPositiveClick(dialog: DialogInterface) {
            AnalyticsTrackingUtils.getInstance(detailsItem.getContext())
                .trackEvent(
                    "DeleteEducationalDetails",
                    TrackingConstants.EventBuilder.screenEventWithFlag("PROFILE_SCREEN", true)
                )
            dialog.dismiss()
            // The dialog is closed before the request starts, so the user gets no further prompt
            // while the delete runs.
            detailsItem.deleteEducation(detailsItem.getEducationalModel())
        }

        override fun onNegativeClick(dialog: DialogInterface) {
            AnalyticsTrackingUtils.getInstance(detailsItem.getContext())
                .trackEvent(
                    "DeleteEducationalDetails",
                    TrackingConstants.EventBuilder.screenEventWithFlag("PROFILE_SCREEN", false)
                )
            dialog.dismiss()
        }
    }

    /**
     * mContext must be a ThemedActivity so its fragment manager can host the sheet. The view
     * argument is not used.
     */
    fun showBottomSheet(view: View){
        val model = BottomsheetLinkedinKnowMore()
        model.show((mContext as ThemedActivity).supportFragmentManager, "bottomsheet")
    }
}
