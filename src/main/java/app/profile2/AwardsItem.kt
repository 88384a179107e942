/*
 * Binds one award entry of a profile list to its row view and handles that row's overflow menu.
 * The constructor sets the edit-icon visibility from the auto-updated flag, and layout bindings
 * then read the formatted date and the title. Tapping the more button shows a popup. Edit
 * serializes the award to JSON and opens the editing screen, while delete asks for confirmation
 * through a dialog whose listener calls deleteAward. A successful delete request flags the home
 * profile for a refresh and tells the adapter to drop the entry, passing along the server
 * response.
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
import com.valnenia.seeker.views.bottomsheets.BottomsheetLinkedinKnowMore
import app.startup.DateUtils
import app.startup.DialogActionListener2
import awards.AwardsAdapter
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.joblisting.FollowUnfollowRes
import com.valnenia.seeker.views.model.userProfileReq.Awards
import com.valnenia.seeker.views.utils.AnalyticsHelper
import com.valnenia.seeker.views.utils.AnalyticsKeys
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.DialogHelper
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.home.profile.modules.pririRo.PririRoActivity
import app.config2.SessionStore
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers

class AwardsItem(
    val mContext: Context,
    val awardsAchivementModel: Awards,
    private val holder: BindingViewHolder,
    private val position: Int,
    private val item: List<Awards>,
    private val awards: String,
    val awardsAchiveAdapter: AwardsAdapter,
    private val progressVis: ObservableInt
) {

    /**
     * GONE is only the starting value. Once init runs, the field holds VISIBLE for auto-updated
     * awards and INVISIBLE for the rest, so the icon slot keeps its layout space even when hidden.
     */
    val editVisibility = ObservableInt(View.GONE)

    init {
        if (awardsAchivementModel.isAutoUpdated) {
            editVisibility.set(View.VISIBLE)
        } else {
            editVisibility.set(View.INVISIBLE)
        }
    }

    /**
     * In an English locale, a stored date such as "2021-03-15" becomes "Mar, 2021". A null or
     * empty date returns an empty string and never reaches the reformatter.
     */
    fun getFormattedDate(): String {
        return if (awardsAchivementModel.date != null && awardsAchivementModel.date?.isNotEmpty()!!) {
            DateUtils.reformatDate(awardsAchivementModel.date, "yyyy-MM-dd", "MMM, yyyy")
        } else ""
    }

    fun getDisplayTitle(): String? {
        var valueString: String? = ""
        var isLastItem = false
        isLastItem = position == item.size - 1
        if (isLastItem)
            valueString = awardsAchivementModel.title
        else
            valueString = awardsAchivementModel.title
        return valueString
    }

    fun onMoreClicked(view: View) {

        showMenu(view)
    }


    /**
     * Casts the context to ThemedActivity to reach its fragment manager, so any other kind of
     * context throws a ClassCastException here.
     */
    fun showBottomSheet(view: View) {
        val bottomSheetFragment = BottomsheetLinkedinKnowMore()
        bottomSheetFragment.show(
            (mContext as ThemedActivity).supportFragmentManager,
            "bottomsheet"
        )
    }


    private fun showMenu(v: View?) {
        if (v != null) {
            val popup = PopupMenu(mContext, v)
            popup.inflate(R.menu.menu_profile_items)
            popup.setOnMenuItemClickListener { item -> onMenuItemClick(item) }
            // Auto-updated entries cannot be deleted
            if (awardsAchivementModel.isAutoUpdated) {
                // Hiding by position depends on delete being the second entry of
                // menu_profile_items, a resource the work-experience row also inflates.
                popup.menu.getItem(1).isVisible = false
            }
            popup.show()
        }
    }

    /**
     * Returns true when the edit or delete id is handled. Any other id returns false, which leaves
     * the click unconsumed for the popup.
     */
    private fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_edit -> {
                // All four analytics calls fire before navigation, so the edit is recorded even if
                // starting the activity then fails.
                AnalyticsTrackingUtils.getInstance(mContext).trackFirebaseSelectContent(
                    "profile_screen",
                    "awards_achievements",
                    "edit"
                )
                AnalyticsTrackingUtils.getInstance(mContext).trackEvent(
                    "EditAwardsClicked",
                    AnalyticsHelper.EventBuilder.screenParams("PROFILE_SCREEN")
                )
                AnalyticsTrackingUtils.getInstance(mContext).trackProfileSectionModify(
                    AnalyticsKeys.FieldKeys.awardsKey()
                )
                AnalyticsTrackingUtils.getInstance(mContext).trackProfileSectionClicked(
                    AnalyticsHelper.PageTitles.profilePage(), true,
                    AnalyticsHelper.EventGroup.awardsSection(), false)

                // The award travels as a JSON string inside a nested Bundle stored under
                // awardsBundleKey. The receiving screen must first take out that bundle and then
                // parse awardsDataKey. The later cast requires the context to be an Activity.
                val bundle = Bundle()
                bundle.putString(
                    SessionStore.WorkExperienceKeys.awardsDataKey,
                    Gson().toJson(awardsAchivementModel)
                )
                val intent = Intent(
                    mContext,
                    PririRoActivity::class.java
                )
                intent.putExtra(
                    SessionStore.WorkExperienceKeys.awardsBundleKey,
                    bundle
                )
                (mContext as Activity).startActivity(intent)

                return true
            }


            R.id.action_delete -> {
                AnalyticsTrackingUtils.getInstance(mContext).trackFirebaseSelectContent(
                    "profile_screen",
                    "awards_achievements",
                    "delete"
                )
                // Nothing is removed at this point. Deletion waits for the positive button, whose
                // label is Yes, and is routed through AwardsDeleteListener.
                DialogHelper.showDialogWithImage(
                    mContext,
                    "",
                    mContext.getString(R.string.are_you_sure_you_want_to_delete_this_detail),
                    mContext.getString(R.string.no),
                    mContext.getString(R.string.yes),
                    false, AwardsDeleteListener(this)
                )


                return true
            }
        }
        return false
    }

    /**
     * Declared as a nested class rather than an inner one, so it holds the row explicitly and
     * reaches the context and model through their public properties.
     */
    class AwardsDeleteListener(private val item: AwardsItem) : DialogActionListener2 {

        /**
         * Records the confirmation and closes the dialog, then starts the network delete for this
         * row's award.
         */
        override fun onPositiveClick(dialog: DialogInterface) {
            AnalyticsTrackingUtils.getInstance(item.mContext).trackEvent(
                "DeleteAwards",
                AnalyticsHelper.EventBuilder.awardsDeleteParams("PROFILE_SCREEN", true)
            )
            dialog.dismiss()
            item.deleteAward(item.awardsAchivementModel)
        }

        override fun onNegativeClick(dialog: DialogInterface) {
            AnalyticsTrackingUtils.getInstance(item.mContext).trackEvent(
                "DeleteAwards",
                AnalyticsHelper.EventBuilder.awardsDeleteParams("PROFILE_SCREEN", false)
            )
            dialog.dismiss()
        }
    }


    fun deleteAward(awardsAchivementModel: Awards) {
        // Without a usable id (null or 0) the method returns at once: no request is sent, no
        // analytics event is logged, and the adapter is left unchanged.
        if (this.awardsAchivementModel.id == 0L || this.awardsAchivementModel.id == null) {
            return
        } else {
            val params = JsonObject()
            // The id is sent as a string property, so an id of 42 produces the body {"id":"42"}.
            params.addProperty("id", this.awardsAchivementModel.id!!.toString())
            val app = MSApplication().fromContext(mContext)
            // The request runs on the application's scheduler, and results arrive on the main
            // thread because the success branch updates the adapter and UI state.
            CompositeDisposable().add(app.getApiService()
                .deleteAwards(params)
                .subscribeOn(app.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: FollowUnfollowRes? ->
                    AnalyticsTrackingUtils.getInstance(mContext).trackEvent(
                        "SuccessfullyDeletedAwards",
                        AnalyticsHelper.EventBuilder.screenParams("PROFILE_SCREEN")
                    )
                    // Marks the home screen's profile for reloading before the local list is
                    // updated.
                    HomeActivity.setRefreshProfile(true)
                    awardsAchiveAdapter.removeAward(awardsAchivementModel, response!!)
                }, { error: Throwable? -> handleApiError(mContext, error) }))
        }
    }
}
