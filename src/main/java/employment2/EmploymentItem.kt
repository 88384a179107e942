/*
 * Backs one employment entry in a list, following the same path as the education entry:
 * onMoreClick opens a popup, edit starts EditEmpActivity, and delete sends tracking and then asks
 * for confirmation before deleteRemote runs. deleteRemote drops an entry with no server id from
 * the adapter directly; otherwise it posts progress events around a delete request and notifies
 * the adapter only after the server confirms.
 */
package employment2

import activitybase.BaseActivity
import com.google.gson.JsonObject
import android.content.Context
import android.content.DialogInterface
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.ObservableField
import app.education2.EmploymentAdapter2
import app.startup.DialogActionListener2
import org.greenrobot.eventbus.EventBus
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.home.events.ProgressEvent
import com.valnenia.seeker.views.model.joblisting.FollowUnfollowRes
import com.valnenia.seeker.views.model.profiebuilding.EmploymentModel
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.DialogHelper
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.view.profilebuilding.EditEmpActivity
import java.util.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers

class EmploymentItem(val context: Context,
                     val employment: EmploymentModel,
                     private val position: Int,
                     val adapter: EmploymentAdapter2) : Observable() {

    private val visibility = ObservableField<Int>(View.VISIBLE)

    /**
     * With from "2019" and till "2021", this gives "2019 <to> 2021", where the middle word is the
     * localized R.string.to text.
     */
    val periodText: String
        get() {
            val from = employment.from.get()
            val to = context.getString(R.string.to)
            val till = employment.till.get()
            return "$from $to $till"
        }

    fun deleteRemote() {
        // An updateId of null or 0 counts as never saved, so the entry is removed locally with a
        // null response; for example, 42 sends {"id":"42"}.
        if (employment.updateId == null || employment.updateId == 0L) {
            //            remove locally
            adapter.onEntryRemoved(employment, null)
        } else {
            // ProgressEvent(0) follows on both the success and the error path, so the progress
            // signal is always cleared.
            EventBus.getDefault().post(ProgressEvent(1))

            val params = JsonObject()
            params.addProperty("id", employment.updateId!!.toString())
            val application = MSApplication().getAppFrom(context)
            val compositeDisposable = CompositeDisposable()
            compositeDisposable.add(application.getApiService().deleteEmployment(params)
                    .subscribeOn(application.scheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ followUnfollowRes: FollowUnfollowRes ->
                        EventBus.getDefault().post(ProgressEvent(0))
                        // On error the entry stays in the adapter and the throwable goes to
                        // handleApiError.
                        adapter.onEntryRemoved(employment, followUnfollowRes)
                    }, { throwable: Throwable ->
                        EventBus.getDefault().post(ProgressEvent(0))
                        context.handleApiError(throwable)
                    }))

        }
    }

    private fun showMenu(anchor: View?, canDelete: Boolean) {
        if (anchor == null) return
        val popup = PopupMenu(context, anchor)
        popup.inflate(R.menu.menu_emp_edu)
        popup.menu.findItem(R.id.action_delete).isVisible = canDelete
        popup.setOnMenuItemClickListener { item -> this.onMenuItemSelected(item) }
        popup.show()
    }

    private fun onMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_edit -> {
                // The cast requires the context to be a BaseActivity; the position is passed so
                // that the edit screen can address this entry.
                EditEmpActivity.start(context as BaseActivity, employment, position, false, 1119)
                return true
            }

            R.id.action_delete -> {

                // Tracking is sent when delete is chosen, before the user's answer in the dialog.
                val model = EventDataModel()
                model.remove = "click"
                AnalyticsTrackingUtils.trackerFor(context).sendEventTrack(context, "REGISTER_EMPLOYMENT", model, "REGISTER_EMPLOYMENT_SCREEN", ScreenTracker.getPreviousScreenName())

                confirmDelete()
                return true
            }
            else -> return false
        }
    }

    fun confirmDelete() {
        val message = context.getString(R.string.are_you_sure_you_want_to_delete_this_detail)
        val okButton = context.getString(R.string.no)
        val cancelButton = context.getString(R.string.yes)
        DialogHelper.showConfirmDialog(context, "",
                message, okButton, cancelButton, false,
                object : DialogActionListener2 {

                    override fun onPositiveClick(dialog: DialogInterface) {
                        dialog.dismiss()

                        // Only the positive click deletes; the negative click just closes the
                        // dialog.
                        deleteRemote()
                    }

                    override fun onNegativeClick(dialog: DialogInterface) {
                        dialog.dismiss()
                    }
                })
    }

    fun onMoreClick(anchor: View) {
        // Position 0 never offers delete; position 1 and above do.
        showMenu(anchor, position != 0)
    }
}
