/*
 * Backs one row of the profile-management list: it decides which of the active label, switch and
 * delete button are shown, and it runs the activate and delete requests for that row's profile.
 * Each request posts a ManageProfileLoader event with 0 when it starts and 1 when it ends, so a
 * subscriber can show and hide a loader. On success the shared items list is edited in place and
 * the adapter redraws, which builds new row view models from the updated list.
 */
package profile

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.ObservableInt
import activitybase.BindingViewHolder
import com.google.gson.JsonObject
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.manageProfiles.ManageProfileLoader
import com.valnenia.seeker.views.model.userProfileReq.Profiles
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.DialogHelper
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.view.home.HomeActivity
import app.config2.SessionStore.AlertStatus
import org.greenrobot.eventbus.EventBus
import app.startup.DialogActionListener2
import app.startup.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/**
 * items is the adapter's own list, so edits here are what the adapter shows; position is the row
 * index at bind time.
 */
class ProfileItemViewModel(private val context: Context, private var profileModel: Profiles?, private var holder: BindingViewHolder, val position: Int,
                           private val items: MutableList<Profiles>, private var adapter: ProfileAdapter?) {
    private var disposables: CompositeDisposable? = CompositeDisposable()
    val switchVisibility = ObservableInt(View.GONE)
    val deleteVisibility = ObservableInt(View.GONE)
    val activeLabelVisibility = ObservableInt(View.VISIBLE)

    /**
     * For example, with one profile the label and switch are hidden and delete is shown; with
     * three profiles the label is shown, delete is hidden, and the switch appears only on rows
     * whose active value is not "true" in any letter case.
     */
    init {
        if (getProfileCount() == 1) {
            activeLabelVisibility.set(View.GONE)
            deleteVisibility.set(View.VISIBLE)
            switchVisibility.set(View.GONE)
        }
        else {
            activeLabelVisibility.set(View.VISIBLE)
            deleteVisibility.set(View.GONE)
            switchVisibility.set(View.VISIBLE)
        }
        // This second check overrides the switch state set above, hiding the switch on the active
        // row even when there are several profiles.
        if(getProfileCount()==1 || profileModel?.active.equals("true",true)) {
            switchVisibility.set(View.GONE)
        }
        else
            switchVisibility.set(View.VISIBLE)
    }

     fun getProfiles() = items
    private fun getProfileCount() = items.size
    fun isActive() = profileModel?.active.equals("true")
    /**
     * profileModel and its id must be non-null, or !! throws before the request is made.
     */
    private fun activateProfile() {
        postLoadingEvent(0)
      val app = MSApplication().getAppFrom(context)
      val activateObserver=  app.getApiService().activateProfile(profileModel?.id!!)
                .subscribeOn(app.scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action {
                    HomeActivity.setBusy(true)
                    HomeActivity.setDarkMode(true)
                    // On success, rows whose id matches become "true" and all other rows become
                    // "false", and the enable event is logged for each match.
                    for (item in items) {
                        if (profileModel?.id!! == item.id) {
                            item.active = "true"
                            AnalyticsTrackingUtils.getInstance(context).logEvent("EnableProfile",  TrackingConstants.enableProfileData("MANAGE_PROFILE_SCREEN",profileModel?.id,profileModel?.title))
                        } else {
                            item.active = "false"
                        }
                    }
                    // A full refresh rebinds every row, so switch visibility is worked out again
                    // from the new active values.
                    adapter?.notifyDataSetChanged()
                    postLoadingEvent(1)
                }, Consumer<Throwable> {
                    postLoadingEvent(1)
                    context.handleApiError(it)
                })



        disposables?.add(activateObserver)

    }
fun onItemClick(view: View){

}
    /**
     * Removes this row's profile from items by its id, wherever it sits in the list now.
     */
    private fun deleteProfile() {
        postLoadingEvent(0)
        val params = JsonObject()
        params.addProperty("id",profileModel?.id!!)

        postLoadingEvent(0)
        val app = MSApplication().getAppFrom(context)
        val deleteObserver =  app.getApiService().deleteProfiles(params)
            .subscribeOn(app.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Action {
                HomeActivity.setBusy(true)
                HomeActivity.setDarkMode(true)
                AnalyticsTrackingUtils.getInstance(context)
                    .logEvent("DeleteProfile", TrackingConstants.deleteProfileData("MANAGE_PROFILE_SCREEN",profileModel?.id, profileModel?.title,true))
                items.removeAll { it.id == profileModel?.id }
                // Rebinding makes each new view model count items again, so if one profile is
                // left, its row shows the delete button.
                adapter?.notifyDataSetChanged()
                context.showToastMessage(context.getString(R.string.success_msg_delete_profile), false, AlertStatus.SUCCESS)
                postLoadingEvent(1)
            },  Consumer<Throwable> {
                postLoadingEvent(1)
                context.handleApiError(it)
            })



        disposables?.add(deleteObserver)

    }

    /**
     * Type 0 marks a request starting and type 1 marks it ending.
     */
    private fun postLoadingEvent(type: Int) {
        var loader = ManageProfileLoader(type)
        EventBus.getDefault().post(loader)
    }

    fun onCheckedChanged(view: CompoundButton, ischecked: Boolean) {
        // Only presses by the user are handled, not changes made to the switch in code.
        if (view.isPressed) {
            if (profileModel?.active.equals("true",true)) {
                context.showToastMessage(context.getString(R.string.already_activate_msg), false, AlertStatus.FAIL)
                (view as SwitchCompat).isChecked = true
            } else {
                (view as SwitchCompat).isChecked = false
                // The switch is turned back off first, and only the success path marks this
                // profile active; after the refresh, that row shows no switch.
                activateProfile()
            }

        }
    }

    /**
     * Deleting is refused with a toast when this is the only profile or the active one; otherwise
     * a confirmation dialog decides.
     */
    fun onDeleteClick(view: View) {
        if(getProfileCount()==1 || profileModel?.active.equals("true",true))
            context.showToastMessage(context.getString(R.string.error_delete_active_profile), false, AlertStatus.FAIL)

        else
            showDeleteDialog()
    }

    /**
     * Confirm runs deleteProfile and closes the dialog; cancel only logs a not-deleted event for
     * the profile at this row's bound position, then closes it.
     */
    private fun showDeleteDialog() {
        DialogHelper.showConfirmDialog(context, "",
                context.getString(R.string.dialog_delete_profile_title),
            context.getString(android.R.string.cancel), context.getString(R.string.delete),false,
                object : DialogActionListener2 {
                    override fun onPositiveClick(dialog: DialogInterface) {
                        deleteProfile()
                        dialog.dismiss()
                    }

                    override fun onNegativeClick(dialog: DialogInterface) {
                        AnalyticsTrackingUtils.getInstance(context)
                            .logEvent("DeleteProfile", TrackingConstants.deleteProfileData("MANAGE_PROFILE_SCREEN",getProfiles().get(position).id,getProfiles().get(position).title,false))
                        dialog.dismiss()
                    }
                })

    }

    fun getTitleText() : String {
        Logger.debug("PROFILES ID", "PROFILEID "+profileModel?.active+" "+profileModel?.id+ " "+profileModel?.country)
        // Falls back to the empty-profile string when the title is null or empty.
        if(profileModel?.title.isNullOrEmpty())
        return context.getString(R.string.empty_profile_message)
        else
            return profileModel?.title.toString()
    }
}
