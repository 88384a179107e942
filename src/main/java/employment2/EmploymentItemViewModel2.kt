/*
 * Backs one row of the employment list with the same menu-driven delete flow as the education row.
 * The path is onMoreClick, then showPopupMenu (which logs a click event), then confirmDelete, then
 * submit. submit hands an entry with a null or zero updateId straight to adapter.onEntryRemoved
 * with a null response. Otherwise it calls deleteEmployment, posting ProgressEvent 1 before the
 * call and 0 in both callbacks, and passes the server response to the adapter on success. No
 * field-level tracking is sent after a successful delete here.
 */
package employment2

import android.content.Context
import android.content.DialogInterface
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.ObservableField
import com.google.gson.JsonObject
import org.greenrobot.eventbus.EventBus
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.home.events.ProgressEvent
import com.valnenia.seeker.views.model.profiebuilding.EmploymentModel
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.DialogHelper
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.view.profilebuilding.EditEmpActivity
import java.util.Observable
import app.startup.DialogActionListener2
import activitybase.BaseActivity
import app.education2.EmploymentAdapter2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class EmploymentItemViewModel2(val context: Context,private var employment: EmploymentModel, private val position:Int,val adapter: EmploymentAdapter2) : Observable() {

        private val progressState=ObservableField(0)

        /**
         * The getter reads the employment field at each call, so it returns whatever model the row
         * holds at that moment.
         */
        val user :EmploymentModel
          get() {
            return employment

        }
    /**
     * Joins from, the localized to string and till with single spaces. A null from or till shows
     * up as the text null.
     */
    val periodText: String?
        get() =employment.from.get() + " " + context.getString(R.string.to) + " " + employment.till.get()


    fun submit() {
        // Entries without a server id are only removed locally
        if(null==employment.updateId || employment.updateId==0L)
            adapter.onEntryRemoved(employment, null)
        else
        {

            EventBus.getDefault().post(ProgressEvent(1))
            var params=JsonObject()
            params.addProperty("id",employment.updateId!!.toString())
            var application=MSApplication().getAppFrom(context)
            // The request runs on the application's scheduler, and results are observed on the
            // main thread before the adapter is touched.
            val subscriber=application.getApiService().deleteEmployment(params).subscribeOn(application.scheduler).observeOn(
                AndroidSchedulers.mainThread()).subscribe({
                EventBus.getDefault().post(ProgressEvent(0))
                // This passes the same model as employment, through the user getter.
                adapter.onEntryRemoved(this.user, it)
            },
            {
                EventBus.getDefault().post(ProgressEvent(0))
                (context).handleApiError(it)
            })
            val disposables = CompositeDisposable()
            disposables.add(subscriber)
        }
    }

    fun confirmDelete() {
        // Only the positive button calls submit. Each button dismisses the dialog itself.
        DialogHelper.showConfirmDialog(context, "", context.getString(R.string.are_you_sure_you_want_to_delete_this_detail),
                context.getString(R.string.no),
                context.getString(R.string.yes), false, object : DialogActionListener2{
            override fun onPositiveClick(dialog: DialogInterface) {
                dialog.dismiss()
                submit()
            }

            override fun onNegativeClick(dialog: DialogInterface) {
                dialog.dismiss()
            }
        })
    }
    fun onMoreClick(view: View) {
        // The delete action is hidden for the first entry
        showPopupMenu(view, position!=0)
    }

    private fun showPopupMenu(view: View?, showDelete:Boolean) {

            if (view != null) {
                var popupMenu = PopupMenu(context,view)
                popupMenu!!.inflate(R.menu.menu_emp_edu)
                // Edit stays visible for every row. Only delete depends on showDelete.
                popupMenu!!.menu.findItem(R.id.action_delete).isVisible = showDelete
                popupMenu!!.setOnMenuItemClickListener (object: PopupMenu.OnMenuItemClickListener {
                    override
                    fun onMenuItemClick(item: MenuItem): Boolean {
                        when (item.itemId) {
                            R.id.action_edit -> {
                                // The context must be a BaseActivity. This row's model and
                                // position are passed with request code 1119.
                                EditEmpActivity.start(context as BaseActivity, employment, position, false, 1119)
                                return true
                            }
                            R.id.action_delete -> {
                                val eventDataModel = EventDataModel()
                                eventDataModel.remove = "click"
                                // Logged before the confirmation dialog, so a cancelled delete is
                                // still counted.
                                AnalyticsTrackingUtils.getTracker(context)
                                        .sendEventTrack(context, "REGISTER_EMPLOYMENT", eventDataModel, "REGISTER_EMPLOYMENT_SCREEN", ScreenTracker.getPreviousScreenName())


                                confirmDelete()

                                return true
                            }
                            else -> {
                            }
                        }
                        // Other item ids are reported as not handled.
                        return false
                    }
                })
                popupMenu!!.show()
            }
        }

 }
