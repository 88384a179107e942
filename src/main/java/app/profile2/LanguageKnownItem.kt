/*
 * Acts as the data-binding model for one row in a list of known languages. At construction it
 * turns the entry's read, write and speak flags, the edit flag and the auto-update flag into
 * observable labels and visibilities. The more button opens a popup menu. Edit opens
 * LanguageKnownActivity with the entry serialized to JSON, and delete asks for confirmation
 * through DeleteDialogListener before calling deleteLanguage. A successful delete logs tracking,
 * asks the adapter to remove the entry and marks the profile for refresh; mContext is cast to
 * Activity or ThemedActivity along the way, so it must be one.
 */
package app.profile2

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import activitybase.BindingViewHolder
import activitybase.ThemedActivity
import app.config2.SessionStore
import com.google.gson.Gson
import com.google.gson.JsonObject
import app.profile.languages.LanguageKnownAdapter
import com.valnenia.seeker.views.bottomsheets.BottomsheetLinkedinKnowMore
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import app.startup.DialogActionListener2
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.userProfileReq.LanguagesProfile
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.DialogHelper
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.ProfileKeys
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.parseLongSafe
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.home.profile.modules.languageKnown.LanguageKnownActivity

class LanguageKnownItem(
    val mContext: Context,
    val languageKnownModel: LanguagesProfile,
    private val holder: BindingViewHolder,
    private val position: Int,
    private val item: List<LanguagesProfile>,
    val languageKnownAdapter: LanguageKnownAdapter,
    progressVis: ObservableInt,
    private val language: String,
    isFromProfile: Boolean
) {

    /**
     * Fixed ability labels for the binding; nothing in this class changes them.
     */
    val readLabel    = ObservableField("Read")
    val writeLabel   = ObservableField("Write")
    val speakLabel   = ObservableField("Speak")


    /**
     * Every visibility starts as GONE, and init or updateVisibilities then sets the ones that
     * apply.
     */
    val readVisibility   = ObservableInt(View.GONE)
    val writeVisibility  = ObservableInt(View.GONE)
    val speakVisibility  = ObservableInt(View.GONE)
    val editVisibility   = ObservableInt(View.GONE)

    /**
     * These are only ever switched to VISIBLE, never back to GONE. That is enough because
     * updateVisibilities runs once, from init.
     */
    val readSeparatorVisibility  = ObservableInt(View.GONE)
    val writeSeparatorVisibility = ObservableInt(View.GONE)

    /**
     * Starts as GONE, but init always replaces it with VISIBLE or INVISIBLE.
     */
    val autoUpdateVisibility = ObservableInt(View.GONE)

    /**
     * Returns the language text, or "" when the language or its text is null or empty, so the
     * binding never receives null.
     */
    val languageText: String
        get() {
            item.size
            return if (languageKnownModel.language?.text != null && !languageKnownModel.language?.text.isNullOrEmpty())
                languageKnownModel.language?.text!!
            else ""
        }


    /**
     * Falls back to "" in the same way as languageText, here for a null or empty proficiency.
     */
    val proficiencyText: String
        get() {
            return if (languageKnownModel.proficiency?.text != null && !languageKnownModel.proficiency?.text.isNullOrEmpty())
                languageKnownModel.proficiency?.text!!
            else ""
        }



    /**
     * Runs once per instance, so later changes to the model are not reflected in these
     * observables.
     */
    init {
        updateVisibilities()

        if (isFromProfile) {
            editVisibility.set(View.VISIBLE)
        } else {
            editVisibility.set(View.GONE)
        }

        val isAutoUpdate = languageKnownModel != null && languageKnownModel.isAutoUpdated
        if (isAutoUpdate) {
            autoUpdateVisibility.set(View.VISIBLE)
        } else {
            // INVISIBLE rather than GONE keeps the badge's space in the row, so rows with and
            // without the badge line up.
            autoUpdateVisibility.set(View.INVISIBLE)
        }
    }

    /**
     * Does nothing for a null view. For auto-updated entries it hides the menu item at index 1 of
     * menu_profile_items, chosen by position rather than by id.
     */
    private fun showMenu(view: View?) {
        if (view != null) {
            val popup = PopupMenu(mContext, view)
            popup.inflate(R.menu.menu_profile_items)
            popup.setOnMenuItemClickListener { item -> onMenuItemClick(this, item) }
            val isAutoUpdate = languageKnownModel.isAutoUpdated
            if (isAutoUpdate)
                popup.menu.getItem(1).isVisible = false
            popup.show()
        }
    }

    /**
     * Sends field-level tracking for the single key "LANG_KNOWN", with the profile id taken from
     * preferences (default "") and passed through parseLongSafe. It is called only after a
     * successful delete.
     */
    private fun fetchLanguages() {
        val editList = ArrayList<String>()
        editList.add("LANG_KNOWN")
        if (editList.size > 0) {
            val profileId = MonsterPreferences.getInstance(mContext).getStringWithDefault("profile-id", "")
            AnalyticsTrackingUtils.getInstance(mContext).sendFieldLevelTracking(
                mContext,
                parseLongSafe(
                    profileId
                ),
                editList
            )
        }
    }

    fun onMoreClick(view: View) {
        showMenu(view)
    }

    // A separator follows an ability only when a later ability is shown too.
    private fun updateVisibilities() {
        // An ability is shown only when its flag is exactly 1, and null or any other value hides
        // it. For example, read=1, write=0, speak=1 shows Read and Speak with only the read
        // separator visible, because write is hidden and the write separator stays GONE.
        if (languageKnownModel.read == null || languageKnownModel.read != 1) {
            readVisibility.set(View.GONE)
        } else {
            readVisibility.set(View.VISIBLE)
        }

        if (languageKnownModel.write == null || languageKnownModel.write != 1) {
            writeVisibility.set(View.GONE)
        } else {
            writeVisibility.set(View.VISIBLE)
            if (readVisibility.get() == View.VISIBLE)
                readSeparatorVisibility.set(View.VISIBLE)
        }

        if (languageKnownModel.speak == null || languageKnownModel.speak != 1) {
            speakVisibility.set(View.GONE)
        } else {
            speakVisibility.set(View.VISIBLE)
            if (readVisibility.get() == View.VISIBLE)
                readSeparatorVisibility.set(View.VISIBLE)
            if (writeVisibility.get() == View.VISIBLE)
                writeSeparatorVisibility.set(View.VISIBLE)
        }

    }

    /**
     * owner is always the item that built the popup. The method returns true for the edit and
     * delete items so the menu treats them as handled, and false for anything else.
     */
    private fun onMenuItemClick(owner: LanguageKnownItem, item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_edit -> {
                // Edit fires four tracking calls before navigating: select-content, an edit-click
                // event, a section-modify event and a section-clicked event.
                AnalyticsTrackingUtils.getInstance(owner.mContext)
                    .trackFirebaseSelectContent(
                        "profile_screen",
                        "language_known",
                        "edit"
                    )
                AnalyticsTrackingUtils.getInstance(owner.mContext)
                    .trackEvent(
                        "EditLanguagesKnownClicked",
                        TrackingConstants.EventBuilder.screenProperties("PROFILE_SCREEN"))
                AnalyticsTrackingUtils.getInstance(owner.mContext)
                    .trackProfileSectionModify(ProfileKeys.FieldKeys.languageKnown)
                AnalyticsTrackingUtils.getInstance(owner.mContext)
                    .trackProfileSectionClicked(
                        TrackingConstants.PageTitles.profile,
                        true,
                        TrackingConstants.EventGroup.languageKnown,
                        false
                    )
                // The entry travels as Gson JSON stored under the profile key inside a nested
                // Bundle, and that bundle is placed in the intent under the bundle key. Both keys
                // come from SessionStore.WorkExperienceKeys.
                val bundle = Bundle()
                bundle.putString(
                    SessionStore.WorkExperienceKeys.getProfileKey(),
                    Gson().toJson(owner.languageKnownModel)
                )
                val intent = Intent(owner.mContext, LanguageKnownActivity::class.java)
                intent.putExtra(SessionStore.WorkExperienceKeys.getBundleKey(), bundle)
                (owner.mContext as Activity).startActivity(intent)
                true
            }

            R.id.action_delete -> {
                AnalyticsTrackingUtils.getInstance(owner.mContext)
                    .trackFirebaseSelectContent(
                        "profile_screen",
                        "language_known",
                        "delete"
                    )
                // Shows a confirmation with an empty title, "no" as the negative button and "yes"
                // as the positive one. The listener holds the owner so a confirmation can call
                // back into deleteLanguage.
                DialogHelper.showDialogWithImage(
                    owner.mContext,
                    "",
                    owner.mContext.getString(R.string.are_you_sure_you_want_to_delete_this_alert),
                    owner.mContext.getString(R.string.no),
                    owner.mContext.getString(com.valnenia.seeker.views.R.string.yes),
                    false, DeleteDialogListener(owner)
                )
                true
            }

            else -> false
        }
    }


    /**
     * Both buttons log DeleteLanguagesKnown with the user's choice and dismiss the dialog. Only
     * the positive button goes on to delete, and it dismisses first.
     */
    private class DeleteDialogListener(private val owner: LanguageKnownItem) :
        DialogActionListener2 {
        override fun onPositiveClick(dialog: DialogInterface) {
            AnalyticsTrackingUtils.getInstance(owner.mContext)
                .trackEvent(
                    "DeleteLanguagesKnown",
                    TrackingConstants.EventBuilder.confirmationProperties(
                        "PROFILE_SCREEN",
                        true
                    )
                )
            dialog.dismiss()
            owner.deleteLanguage(owner.languageKnownModel)
        }

        override fun onNegativeClick(dialog: DialogInterface) {
            AnalyticsTrackingUtils.getInstance(owner.mContext)
                .trackEvent(
                    "DeleteLanguagesKnown",
                    TrackingConstants.EventBuilder.confirmationProperties(
                        "PROFILE_SCREEN",
                        false
                    )
                )
            dialog.dismiss()
        }
    }

    /**
     * An id of 0 or null sends nothing. The request body is {"id": "<id as string>"} built from
     * this item's own model, while the adapter removal uses the langKnownModel argument; the
     * dialog passes the same object for both.
     */
    fun deleteLanguage(langKnownModel: LanguagesProfile) {
        if (languageKnownModel.id == 0L) {
        } else if (languageKnownModel.id != null) {
            val params = JsonObject()
            params.addProperty("id", this.languageKnownModel.id!!.toString())
            val disposables = CompositeDisposable()
            val application = MSApplication().getAppFrom(mContext)
            // The request runs on the application's scheduler and its result is observed on the
            // main thread, so the adapter update and the static flag change happen on the UI
            // thread. Failures go to handleApiError, and the list is left unchanged.
            val disposable = application.provideApplicationService().deleteLanguage(
                    params
                )
                .subscribeOn(application.provideScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    AnalyticsTrackingUtils.getInstance(mContext).trackEvent(
                        "SuccessfullyDeletedLanguagesKnown",
                        TrackingConstants.EventBuilder.screenProperties("PROFILE_SCREEN")
                    )
                    fetchLanguages()
                    this.languageKnownAdapter.removeLanguage(langKnownModel, response)
                    // Static flag on HomeActivity, set after the adapter removal so the profile is
                    // reloaded there later.
                    HomeActivity.refreshProfile = true
                }) { throwable -> handleApiError(this.mContext, throwable) }

            disposables.add(disposable)
        }
    }

    fun showBottomSheet(view : View){
        // Shows the LinkedIn know-more bottom sheet with the tag "bottomsheet". The cast requires
        // mContext to be a ThemedActivity and throws ClassCastException otherwise.
        var bottomSheet = BottomsheetLinkedinKnowMore()
        bottomSheet.show((mContext as ThemedActivity).getSupportFragmentManager(), "bottomsheet")

    }

}
