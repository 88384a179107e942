/*
 * Backs one row of the education list. It exposes visibility flags for the institute and board
 * lines, the year of passing as text, and an edit/delete popup menu. Deleting runs onMoreClick,
 * then showPopupMenu (which logs a click event), then submit (a confirmation dialog), then
 * onbuttonClick. onbuttonClick drops an entry with no server id from the adapter at once.
 * Otherwise it calls the delete API, and on success sends field-level tracking and removes the
 * item with the response. ProgressEvent 1 is posted before the request and ProgressEvent 0 in both
 * callbacks.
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
import com.valnenia.seeker.views.model.profiebuilding.EducationModel
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.DialogHelper
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.parseLongSafe
import com.valnenia.seeker.views.view.profilebuilding.EditEduActivity
import java.util.Observable
import app.startup.DialogActionListener2
import activitybase.BaseActivity
import app.education2.EducationAdapter2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class EducationItemViewModel(val context: Context, val education: EducationModel, private val position:Int,val adapter: EducationAdapter2) : Observable() {

        val loadingVisibility =ObservableField(View.VISIBLE)

        val instituteVisibility =ObservableField(View.GONE)

        val boardVisibility =ObservableField(View.GONE)


        /**
         * The flags are computed once, at construction; later edits to instituteName or board do
         * not update them.
         */
        init{
            // Null and empty text are both hidden. The board check below is a separate statement,
            // not part of this else.
            if (education.instituteName.get().isNullOrEmpty())
                instituteVisibility.set(View.GONE)
                else
                instituteVisibility.set(View.VISIBLE)
                if (education.board.get().isNullOrEmpty())
                boardVisibility.set(View.GONE)
                else
                boardVisibility.set(View.VISIBLE)

        }

        // Reports the changed education section for field-level tracking
        private fun refreshSection() {
            val sectionlist=ArrayList<String>()
            sectionlist.add("EDUCATION")
            if(sectionlist.isNotEmpty()) {
                // The stored profile-id string, with an empty default, goes through parseLongSafe
                // before being sent with the section list.
                val profileId = MonsterPreferences.Holder.getPreferences(context).getStringWithDefault("profile-id","")
                AnalyticsTrackingUtils.getTracker(context).sendFieldLevelTracking(context, profileId.parseLongSafe(), sectionlist)
            }
        }

        /**
         * If the stored value is null, toString yields the text null rather than a null reference.
         */
        fun getYearOfPassingText(): String? {
            return  education.yearOfPassing.get().toString()
        }

        fun submit() {
                // Only the positive button goes on to onbuttonClick. Each button dismisses the
                // dialog itself.
                DialogHelper.showConfirmDialog(context, "", context.getString(R.string.are_you_sure_you_want_to_delete_this_detail),
                        context.getString(R.string.no),
                        context.getString(R.string.yes), false, object : DialogActionListener2{
                    override fun onPositiveClick(dialog: DialogInterface) {
                        dialog.dismiss()
                        onbuttonClick()
                    }

                    override fun onNegativeClick(dialog: DialogInterface) {
                        dialog.dismiss()
                    }
                })
        }

        fun onbuttonClick() {
            // The flag is cleared on the model before either removal path runs.
            education.isFromMasterData.set(false)
            // Entries without a server id are only removed locally
            if (education.updateId.isNullOrEmpty()) {
                // Null stands for the server response, since no request is made for an unsaved
                // entry.
                adapter.removeItem(education,null)
        }
            
            else
            {

                // Posted before the request. Both callbacks post ProgressEvent(0), so listeners
                // see the end whether the call succeeds or fails.
                EventBus.getDefault().post(ProgressEvent(1))
                var params=JsonObject()
                params!!.addProperty("id",education.updateId!!.toString())
                var application=MSApplication().getAppFrom(context)
                // The request runs on the application's scheduler. Results are observed on the
                // main thread, so the adapter is changed on the UI thread.
                val subscriber=application!!.getApiService().deleteEducation(params).subscribeOn(application.scheduler).observeOn(AndroidSchedulers.mainThread()).subscribe({
                    
                    // Tracking is sent only after the server confirms the delete.
                    refreshSection()

                    EventBus.getDefault().post(ProgressEvent(0))
                    adapter!!.removeItem(education, it)
                },
                        {
                            EventBus.getDefault().post(ProgressEvent(0))
                            (context).handleApiError(it)
                        })
                val disposables = CompositeDisposable()
                disposables.add(subscriber)
            }
        }

        fun onMoreClick(view: View) {
            // The delete action is hidden for the first entry
            showPopupMenu(view, position!=0)
        }

        private fun showPopupMenu(view: View?, showDelete:Boolean) {
                if (view != null) {
                    var popupMenu = PopupMenu(context,view)

                    popupMenu!!.inflate(R.menu.menu_emp_edu)
                    // The edit item stays visible for every row. Only delete depends on the
                    // position.
                    popupMenu!!.menu.findItem(R.id.action_delete).isVisible = showDelete
                    popupMenu!!.setOnMenuItemClickListener (object: PopupMenu.OnMenuItemClickListener {
                         override
                        fun onMenuItemClick(item: MenuItem): Boolean {
                            when (item.itemId) {
                                R.id.action_edit -> {
                                    // The context must be a BaseActivity here. This row's model
                                    // and position are passed with request code 1120.
                                    EditEduActivity.start(context as BaseActivity, education, position, false,1120)
                                    return true
                                }
                                R.id.action_delete -> {

                                    val eventDataModel = EventDataModel()
                                    eventDataModel.remove = "click"
                                    // Logged when delete is picked, before the confirmation, so it
                                    // counts even if the user then answers no.
                                    AnalyticsTrackingUtils.getTracker(context).sendEventTrack(context, "REGISTER_EDUCATION", eventDataModel, "REGISTER_EDUCATION_SCREEN", ScreenTracker.getPreviousScreenName())


                                    submit()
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
