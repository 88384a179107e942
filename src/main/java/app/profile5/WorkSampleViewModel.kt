/*
 * Backs one online-presence row: it derives the icon, badge and text visibilities the row binds
 * to, and handles the row's overflow menu. Edit launches AddOnlinePresenceActivity with the sample
 * and the already-added list. Delete asks for confirmation through DeleteConfirmListener, then
 * deleteWorkSample posts the id and, on success, hands the removal back to WorkSampleAdapter,
 * which rebuilds the list. One instance exists per bind, holding the row's position and the shared
 * item list.
 */
package app.profile5

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.ObservableInt
import activitybase.BaseActivity
import activitybase.BindingViewHolder
import com.valnenia.seeker.views.bottomsheets.BottomsheetLinkedinKnowMore
import app.startup.DialogActionListener2
import app.config2.SessionStore
import app.startup.DateUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.userProfileReq.WorkSamples
import com.valnenia.seeker.views.utils.AnalyticsKeys
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.DialogHelper
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.view.AddOnlinePresenceActivity
import com.valnenia.seeker.views.view.home.HomeActivity

class WorkSampleViewModel(private val mContext: Context, private val workSampleModel: WorkSamples, private val holder: BindingViewHolder, private val position: Int, private val item: List<WorkSamples>, private val onlinepresence:String, private val workSampleAdapter: WorkSampleAdapter, private val alreadyAddedWorkSamples: List<String>,private val progressVis:ObservableInt) {

    /**
     * Stays at circle_appcolor when workTitle matches none of the SocialProfiles constants in
     * init.
     */
    val iconDrawable: ObservableInt = ObservableInt(R.drawable.circle_appcolor)
    /**
     * Private and only read through getAutoUpdateBadgeVisibilityValue; its GONE start value is
     * replaced in init.
     */
    private val autoUpdateBadgeVisibility: ObservableInt = ObservableInt(View.GONE)

    init {

        when(workSampleModel.workTitle){
            SessionStore.SocialProfiles.behance-> iconDrawable.set(R.drawable.ic_github)
            SessionStore.SocialProfiles.kaggle-> iconDrawable.set(R.drawable.ic_kaggle)
            SessionStore.SocialProfiles.github-> iconDrawable.set(R.drawable.ic_behance)
            SessionStore.SocialProfiles.youtube-> iconDrawable.set(R.drawable.ic_youtube)
        }

        // INVISIBLE rather than GONE keeps the badge's space in the row for samples that are not
        // auto-updated.
        if(workSampleModel.isAutoUpdated){
            autoUpdateBadgeVisibility.set(View.VISIBLE)
        }else{
            autoUpdateBadgeVisibility.set(View.INVISIBLE)
        }
    }

    /**
     * A null or empty description hides the view with GONE.
     */
    fun getDescriptionVisibility(): Int = when (!workSampleModel.description.isNullOrEmpty()) {
        true -> View.VISIBLE
        else -> View.GONE
    }

    fun getAutoUpdateBadgeVisibilityValue(): ObservableInt = autoUpdateBadgeVisibility

    fun getIconDrawableValue(): ObservableInt = this.iconDrawable

    fun getContext(): Context = this.mContext

    fun getWorkTitle(): String? =
        when (position == this.item.size - 1) {
            true -> this.workSampleModel.workTitle
            else -> this.workSampleModel.workTitle
        }

    /**
     * Each date is built as years-months-01 and reformatted by DateUtils from yyyy-MM-dd to MMM
     * yyyy; a null workingTill ends the text with " - Present". A null workingFrom puts the word
     * null into the date string, which is the case getWorkingFromVisibility marks GONE.
     */
    fun getWorkPeriod(): String =
        if (this.workSampleModel.workingTill == null) {
            DateUtils.reformatDate("${this.workSampleModel.workingFrom?.years}-${this.workSampleModel.workingFrom?.months}-01", "yyyy-MM-dd", "MMM yyyy") + " - Present"
        } else
            DateUtils.reformatDate("${this.workSampleModel.workingFrom?.years}-${this.workSampleModel.workingFrom?.months}-01", "yyyy-MM-dd", "MMM yyyy") +
                    " - " +
                    DateUtils.reformatDate("${this.workSampleModel.workingTill?.years}-${this.workSampleModel.workingTill?.months}-01", "yyyy-MM-dd", "MMM yyyy")

    fun getWorkingFromVisibility(): Int =
        when (this.workSampleModel.workingFrom == null) {
            true -> View.GONE
            else -> View.VISIBLE
        }

    fun getAdapterValue(): WorkSampleAdapter = this.workSampleAdapter

    fun getWorkSampleValue(): WorkSamples = this.workSampleModel

    fun deleteWorkSample(onlinePresenceModel: WorkSamples) {
        // A request is sent only for a non-null, nonzero id; otherwise the method returns and the
        // row stays. The id goes as a string property in the JSON body.
        if (workSampleModel.id != null && workSampleModel.id != 0L) {
            val requestObj = JsonObject()
            requestObj.addProperty("id", workSampleModel.id!!.toString())
            val application = MSApplication().create(mContext)
            // Work runs on the application's scheduler and results are observed on the main
            // thread, so the adapter's list change and notify happen on the UI thread.
            application.getApiService().post(requestObj)
                .subscribeOn(application.getScheduler()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    AnalyticsTrackingUtils.getInstance(mContext).sendEvent("SuccessfullyDeletedOnlinePresence", AnalyticsKeys.EventBuilder.forScreen("PROFILE_SCREEN"))
                    // On success the home screen is flagged for refresh and the argument, not the
                    // field, is passed on; DeleteConfirmListener passes workSampleModel, so both
                    // are the same object there.
                    HomeActivity.markRefreshNeeded(true)
                    workSampleAdapter.onWorkSampleDeleted(onlinePresenceModel, it)
                },
                    { err ->
                        mContext.handleApiError(err)
                    })
                .let {
                    CompositeDisposable().add(
                        it)
                }
        }
    }

    fun onMoreClick(view: View) {
        showOverflowMenu(view)
    }

    fun showOverflowMenu(view: View?) {
        if (view != null) {
            val popup = PopupMenu(mContext, view)
            popup.inflate(R.menu.menu_profile_items)
            popup.setOnMenuItemClickListener { onMenuItemClick(it) }

            // Auto-updated samples hide the second menu entry
            if (workSampleModel.isAutoUpdated) {
                // Hides by position, so this relies on the order of entries in menu_profile_items.
                popup.menu.getItem(1).isVisible = false
            }

            popup.show()
        }
    }


    /**
     * A nested class, not inner, so it keeps an explicit viewModel reference; Kotlin still lets it
     * read the outer class's private mContext and workSampleModel.
     */
    class DeleteConfirmListener(private val viewModel: WorkSampleViewModel) : DialogActionListener2 {
        override fun onPositiveClick(dialog: DialogInterface) {
            dialog.dismiss()
            // The boolean passed to withScreen is true on confirm and false on cancel, so the same
            // event name records both outcomes.
            AnalyticsTrackingUtils.getInstance(viewModel.mContext).sendEvent("DeleteOnlinePresence",AnalyticsKeys.EventBuilder.withScreen("PROFILE_SCREEN",true))
            viewModel.deleteWorkSample(viewModel.workSampleModel);
        }

        override fun onNegativeClick(dialog: DialogInterface) {
            AnalyticsTrackingUtils.getInstance(viewModel.mContext).sendEvent("DeleteOnlinePresence",AnalyticsKeys.EventBuilder.withScreen("PROFILE_SCREEN",false))
            dialog.dismiss()
        }
    }

    /**
     * Returns true for the edit and delete items to mark the click handled, and false for any
     * other id.
     */
    private fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_edit -> {
                AnalyticsTrackingUtils.getInstance(mContext)
                    .trackFirebaseSelectContent("profile_screen", "online_presence", "edit")
                AnalyticsTrackingUtils.getInstance(mContext)
                    .sendEvent("EditOnlinePresenceClicked", AnalyticsKeys.EventBuilder.forScreen("PROFILE_SCREEN"))
                AnalyticsTrackingUtils.getInstance(mContext)
                    .trackProfileSectionModify(TrackingConstants.FieldKeys.pageName())
                AnalyticsTrackingUtils.getInstance(mContext).trackProfileSectionClicked(
                    AnalyticsKeys.PageTitles.onlinePresenceSection,
                    true,
                    AnalyticsKeys.EventGroup.profileGroup,
                    false
                )
                val bundle = Bundle()
                bundle.putString(
                    SessionStore.WorkExperienceKeys.workSampleKey(),
                    Gson().toJson(workSampleModel)
                )
                Intent(
                    mContext,
                    AddOnlinePresenceActivity::class.java
                ).putExtra(SessionStore.WorkExperienceKeys.bundleKey(), bundle)
                // Opens the edit screen in "edit" mode with this row's sample and the list of
                // already-added samples passed through from the adapter.
                AddOnlinePresenceActivity.launchForResult(
                    mContext,
                    "edit",
                    "",
                    null,
                    workSampleModel,
                    "workSample",
                    alreadyAddedWorkSamples
                )
                true
            }

            R.id.action_delete -> {
                AnalyticsTrackingUtils.getInstance(mContext).trackFirebaseSelectContent("profile_screen","online_presence","delete")
                // Nothing is deleted here; the request only goes out from
                // DeleteConfirmListener.onPositiveClick once the user confirms.
                DialogHelper.showConfirmDialog(mContext, "", mContext.getString(R.string.are_you_sure_you_want_to_delete_this_detail),
                    mContext.getString(R.string.no), mContext.getString(R.string.yes), false, DeleteConfirmListener(this))
                true
            }

            else -> false
        }
    }


    /**
     * mContext must be a BaseActivity, since its supportFragmentManager is needed; any other
     * Context makes the cast throw ClassCastException.
     */
    fun showBottomSheet(view: View) {
        // Instantiate BottomsheetLinkedinKnowMore
         val bottomSheetFragment = BottomsheetLinkedinKnowMore()

        // Get the FragmentManager
        val fragmentManager = (mContext as BaseActivity).supportFragmentManager

        // Show the bottom sheet
        bottomSheetFragment.show(fragmentManager, "bottomsheet")
    }


    /**
     * A null or empty url hides it with GONE.
     */
    fun getUrlVisibility(): Int = when (!workSampleModel.url.isNullOrEmpty()) {
        true -> View.VISIBLE
        else -> View.GONE
    }
}
