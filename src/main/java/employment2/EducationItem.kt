/*
 * Backs one education entry in a list: it sets visibility for the institute and board rows, shows
 * an edit/delete popup menu, and deletes the entry after the user confirms. Control runs from
 * onMoreClick to showMenu to onMenuItemSelected. Edit starts EditEduActivity. Delete sends a
 * tracking event, and then confirmDelete shows a dialog whose positive click calls submit. submit
 * removes an entry that has no server id straight from the adapter; otherwise it sends a delete
 * request and updates the adapter only after the server answers.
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
import app.education2.EducationAdapter
import app.startup.DialogActionListener2
import org.greenrobot.eventbus.EventBus
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.home.events.ProgressEvent
import com.valnenia.seeker.views.model.joblisting.FollowUnfollowRes
import com.valnenia.seeker.views.model.profiebuilding.EducationModel
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.DialogHelper
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.parseLongSafe
import com.valnenia.seeker.views.view.profilebuilding.EditEduActivity
import java.util.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The context must be a BaseActivity for the edit action's cast to succeed, and position decides
 * whether delete is offered.
 */
class EducationItem(val context: Context,
                    val education: EducationModel,
                    private val position: Int,
                    val adapter: EducationAdapter) : Observable() {
    val year_visibility = ObservableField<Int>(View.VISIBLE)

    /**
     * This field and board_visibility are set once in init; nothing shown recomputes them if the
     * model's text changes later.
     */
    val institute_visibility = ObservableField<Int>(View.GONE)
    val board_visibility = ObservableField<Int>(View.GONE)

    /**
     * Sends field-level tracking for EDUCATION with the stored profile id; it is called only on
     * submit's success path.
     */
    private fun fetchMasterData() {
        val fieldLevelFlags = ArrayList<String>()
        fieldLevelFlags.add("EDUCATION")

        if (fieldLevelFlags.size > 0) {
            val profileId = MonsterPreferences.getInstance(context).getStringWithDefault("profile-id", "")
            AnalyticsTrackingUtils.trackerFor(context).sendFieldLevelTracking(context, profileId.parseLongSafe(), fieldLevelFlags)
        }
    }

    /**
     * Null or empty text hides the row: a null institute name gives GONE, and any non-empty name
     * gives VISIBLE; the board row follows the same rule.
     */
    init {

        if (education.instituteName.get().isNullOrEmpty()) {
            institute_visibility.set(View.GONE)
        } else {
            institute_visibility.set(View.VISIBLE)
        }
        if (education.board.get().isNullOrEmpty()) {
            board_visibility.set(View.GONE)
        } else {
            board_visibility.set(View.VISIBLE)
        }
    }

    /**
     * A null anchor shows nothing; the same menu resource serves both cases, with delete hidden
     * when canDelete is false.
     */
    private fun showMenu(anchor: View?, canDelete: Boolean) {
        if (anchor == null) return

        val popup = PopupMenu(context, anchor)
        popup.inflate(R.menu.menu_emp_edu)
        popup.menu.findItem(R.id.action_delete).isVisible = canDelete
        popup.setOnMenuItemClickListener { item -> this.onMenuItemSelected(item) }
        popup.show()
    }

    /**
     * Returns true for the two handled ids so the popup treats the click as consumed, and false
     * for any other item.
     */
    private fun onMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_edit -> {
                EditEduActivity.start(context as BaseActivity, education, position, false, 1120)
                return true
            }

            R.id.action_delete -> {

                // The tracking event goes out as soon as delete is chosen, whatever the user then
                // answers in the dialog.
                val model = EventDataModel()
                model.remove = "click"
                AnalyticsTrackingUtils.trackerFor(context).sendEventTrack(context, "REGISTER_EDUCATION", model, "REGISTER_EDUCATION_SCREEN", ScreenTracker.getPreviousScreenName())

                confirmDelete()
                return true
            }
            else -> return false
        }
    }

    val yearText: String
        get() = education.yearOfPassing.get().toString()

    fun submit() {
        education.isFromMasterData.set(false)
        // An entry without an updateId is removed at once with a null response; an updateId of
        // "57" instead sends {"id":"57"} and waits for the server.
        if (education.updateId.isNullOrEmpty()) {
            //            remove locally
            adapter.removeEducation(education, null)
        } else {
            // Both the success and the error path post ProgressEvent(0), so this start signal is
            // always paired with a stop.
            EventBus.getDefault().post(ProgressEvent(1))

            val params = JsonObject()
            params.addProperty("id", education.updateId!!.toString())
            val application = MSApplication().getAppFrom(context)
            val compositeDisposable = CompositeDisposable()
            compositeDisposable.add(application.getApiService().deleteEducation(params)
                    .subscribeOn(application.scheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ followUnfollowRes: FollowUnfollowRes ->
                        fetchMasterData()
                        EventBus.getDefault().post(ProgressEvent(0))
                        // The entry leaves the adapter only on success; on error it stays in the
                        // list and handleApiError deals with the throwable.
                        adapter.removeEducation(education, followUnfollowRes)
                    }, { throwable: Throwable ->
                        EventBus.getDefault().post(ProgressEvent(0))
                        context.handleApiError(throwable)
                    }))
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

                        submit()
                    }

                    override fun onNegativeClick(dialog: DialogInterface) {
                        dialog.dismiss()
                    }
                })
    }

    /**
     * Position 0 gets a menu without delete, so it can only be edited; position 1 and above can
     * also be deleted.
     */
    fun onMoreClick(anchor: View) {
        showMenu(anchor, position != 0)
    }
}
