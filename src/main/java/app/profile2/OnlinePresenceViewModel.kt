/*
 * Backs one row of the online presence list. At construction it picks the row's icon from the
 * entry's name and sets whether the auto-updated marker is shown. A popup menu then offers delete
 * or edit. Delete goes through a confirm dialog whose DeleteConfirmListener calls deletePresence,
 * which sends the entry's id to the API and, on success, flags the home screen for refresh and
 * hands the response to the adapter. Edit opens AddOnlinePresenceActivity in "edit" mode, and
 * analytics events are logged along both paths.
 */
package app.profile2

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import activitybase.BindingViewHolder
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.ObservableInt
import app.adapter.presence.OnlinePresenceAdapter
import app.config2.SessionStore
import com.valnenia.seeker.views.bottomsheets.BottomsheetLinkedinKnowMore
import app.startup.DialogActionListener2
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.userProfileReq.Presences
import com.valnenia.seeker.views.utils.AnalyticsKeys
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.DialogHelper
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.view.AddOnlinePresenceActivity
import activitybase.BaseActivity
import com.valnenia.seeker.views.view.home.HomeActivity
import java.util.HashMap
import java.util.Locale
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * One instance is built per row. It shares the adapter and the full list with the other rows, and
 * mContext must be a BaseActivity for onBottomSheetClick to work.
 */
class OnlinePresenceViewModel(
    val mContext: Context,
    val onlinePresenceModel: Presences,
    private val holder: BindingViewHolder,
    private val position: Int,
    private val item: List<Presences>,
    private val onlinepresence: String,
    val onlinePresenceAdapter: OnlinePresenceAdapter,
    private val progressVis: ObservableInt,
    private val alreadyAddedSocialPresences: List<String>
) {
    /**
     * The default circle icon stays when the name is null or matches none of the four social names
     * checked in init.
     */
    val iconResource = ObservableInt(R.drawable.circle_appcolor)
    val visibility = ObservableInt(View.GONE)

    init {
        // Both sides are lowercased, so matching ignores case: a name of "LinkedIn" selects
        // ic_linkedin, and a null name matches no branch.
        val name = onlinePresenceModel.name?.lowercase()
        when (name) {
            SessionStore.SocialNames.facebook.lowercase() -> iconResource.set(R.drawable.ic_facebook)
            SessionStore.SocialNames.linkedin.lowercase() -> iconResource.set(R.drawable.ic_linkedin)
            SessionStore.SocialNames.twitter.lowercase() -> iconResource.set(R.drawable.ic_twitter)
            SessionStore.SocialNames.instagram.lowercase() -> iconResource.set(R.drawable.ic_instagram)
        }
        // Entries that are not auto-updated get INVISIBLE rather than the initial GONE, so the
        // marker still takes its layout space.
        if (onlinePresenceModel != null && onlinePresenceModel.isAutoUpdated) {
            visibility.set(View.VISIBLE)
        } else {
            visibility.set(View.INVISIBLE)
        }
    }

    fun onMenuClick(view: View) {
        showMenu(view)
    }

    private fun showMenu(view: View?) {
        view?.let {
            val popup = PopupMenu(mContext, it)
            popup.inflate(R.menu.menu_profile_items)
            // The listener returns whatever onMenuItemSelected returns, so any item other than
            // delete or edit is reported as not handled.
            popup.setOnMenuItemClickListener { onMenuItemSelected(it) }
            // Auto-updated entries cannot be edited
            if (onlinePresenceModel.isAutoUpdated) {
                // The item is hidden by its position in menu_profile_items, so reordering that
                // menu resource would hide a different item.
                popup.menu.getItem(1).isVisible = false
            }
            popup.show()
        }
    }


    private fun onMenuItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_delete -> {
                AnalyticsTrackingUtils.TrackerProvider.getInstance(mContext).trackFirebaseSelectContent(
                    "profile_screen",
                    "online_presence",
                    "delete"
                )
                // Nothing is deleted at this point; deletion runs only when the user chooses yes,
                // through DeleteConfirmListener.onPositiveClick.
                DialogHelper.showConfirmDialog(
                    mContext,
                    "", mContext.getString(R.string.are_you_sure_you_want_to_delete_this_detail),
                    mContext.getString(R.string.no),
                    mContext.getString(R.string.yes), false, DeleteConfirmListener(this)
                )
                true
            }

            R.id.action_edit -> {
                AnalyticsTrackingUtils.TrackerProvider.getInstance(mContext).trackFirebaseSelectContent(
                    "profile_screen",
                    "online_presence",
                    "edit"
                )
                AnalyticsTrackingUtils.TrackerProvider.getInstance(mContext).trackEvent(
                    "EditOnlinePresenceClicked",
                    TrackingConstants.EventBuilder.forScreen("PROFILE_SCREEN")
                )
                AnalyticsTrackingUtils.TrackerProvider.getInstance(mContext).trackProfileSectionModify(
                    AnalyticsKeys.FieldKeys.onlinePresenceKey
                )

                AnalyticsTrackingUtils.TrackerProvider.getInstance(mContext).trackProfileSectionClicked(
                    TrackingConstants.PageTitles.onlinePresenceTitle,
                    true,
                    TrackingConstants.EventGroup.profileSection,
                    false
                )
                val bundle = Bundle()
                bundle.putString(SessionStore.IntentKeys.presenceJsonKey, Gson().toJson(onlinePresenceModel))
                val intent = Intent(mContext, AddOnlinePresenceActivity::class.java)
                intent.putExtra(SessionStore.IntentKeys.bundleKey, bundle)
                // The entry and the names already added are passed so the edit screen opens on
                // this entry in "edit" mode.
                AddOnlinePresenceActivity.launchForResult(
                    mContext,
                    "edit",
                    "",
                    onlinePresenceModel,
                    null,
                    "socialPresence",
                    alreadyAddedSocialPresences
                )
                true
            }
            else -> false
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun onBottomSheetClick(view: View) {
        val sheet = BottomsheetLinkedinKnowMore()
        // The cast throws ClassCastException if mContext is not a BaseActivity, for example an
        // application context.
        sheet.show((mContext as BaseActivity).supportFragmentManager, "bottomsheet")
    }

    fun getName(): String? {
        return if (position == item.size - 1) {
            onlinePresenceModel?.name
        } else {
            onlinePresenceModel?.name
        }
    }

    /**
     * The id check and the request use this instance's model, while the parameter decides the
     * LinkedIn flag and goes to the adapter. DeleteConfirmListener passes the same model for both.
     */
    fun deletePresence(onlinePresenceModel: Presences) {
        val id = this.onlinePresenceModel.id
        // Only entries stored on the server (non-zero id) are deleted remotely
        if ((id == null || id != 0L) && this.onlinePresenceModel.id != null) {
            val params = JsonObject()

            // For LinkedIn entries the profile flag is pushed as false before the request is sent,
            // whether or not the request later succeeds.
            if (onlinePresenceModel.name?.lowercase(Locale.ROOT) == "linkedin") {
                val map = HashMap<String, Any>()
                map[AnalyticsKeys.AnalyticsKeys.linkedinFlagKey] = false
                AnalyticsTrackingUtils.TrackerProvider.getInstance(mContext).pushProfile(map)
            }

            // The guard above ensures the id is non-null here, and it is sent as a string: an id
            // of 42L becomes "42".
            params.addProperty("id", this.onlinePresenceModel.id!!.toString())

            val application = MSApplication().getAppFrom(mContext)
            // The call runs on the application's scheduler and its result is observed on the main
            // thread, so the adapter update below touches views on the UI thread.
            application.getApiService().followUnfollow(params)
                .subscribeOn(application.scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    AnalyticsTrackingUtils.TrackerProvider.getInstance(mContext).trackEvent(
                        "SuccessfullyDeletedOnlinePresence",
                        TrackingConstants.EventBuilder.forScreen("PROFILE_SCREEN")
                    )
                    // Marks the home screen to reload once the entry is gone.
                    HomeActivity.setRefreshPending(true)
                    // The adapter gets both the entry and the server response so it can update the
                    // list.
                    onlinePresenceAdapter.updateAfterFollowUnfollow(onlinePresenceModel, it)
                }, {
                    // On failure only the error handler runs; the list and the refresh flag are
                    // left unchanged.
                    handleApiError(mContext, it)
                }).apply { CompositeDisposable().add(this) }
        }
    }

    /**
     * Receives the answer from the delete confirm dialog shown in onMenuItemSelected and holds the
     * row's view model to act on it.
     */
    class DeleteConfirmListener(private val viewModel: OnlinePresenceViewModel) : DialogActionListener2 {
        override fun onPositiveClick(dialog: DialogInterface) {
            // The dialog is dismissed first, then a true status is logged and the delete request
            // is started.
            dialog.dismiss()
            AnalyticsTrackingUtils.TrackerProvider.getInstance(viewModel.mContext).trackEvent(
                "DeleteOnlinePresence",
                TrackingConstants.EventBuilder.forStatus("PROFILE_SCREEN", true)
            )
            viewModel.deletePresence(viewModel.onlinePresenceModel)
        }

        /**
         * A false status is logged and the dialog closes without deleting anything.
         */
        override fun onNegativeClick(dialog: DialogInterface) {
            AnalyticsTrackingUtils.TrackerProvider.getInstance(viewModel.mContext).trackEvent(
                "DeleteOnlinePresence",
                TrackingConstants.EventBuilder.forStatus("PROFILE_SCREEN", false)
            )
            dialog.dismiss()
        }
    }

}
