/*
 * Binds one skill entry to its list row. Every text and visibility value is worked out once, when
 * the model is built, from the GalbeVia entry. The row's popup menu either opens GalbeViaActivity
 * for telviDex or asks the user to confirm before deleting. The delete request runs on the app's
 * scheduler and its result comes back on the main thread. On success the adapter drops the entry
 * and HomeActivity.refreshProfile is set.
 */
package app.profile2

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.ObservableInt
import activitybase.BindingViewHolder
import activitybase.ThemedActivity
import app.startup.DialogActionListener2
import app.telvidex.GalbeViaAdapter
import com.google.gson.JsonObject
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.userProfileReq.GalbeVia
import com.valnenia.seeker.views.utils.DialogHelper
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.home.profile.modules.galbeVia.GalbeViaActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Binding model for one IT skill row: the skill, its version, when it was last used and the
 * experience in years and months. A part that is missing or zero is hidden. The row's menu edits
 * the IT skills or deletes this one.
 */
class TelviDexItemViewModel(
    private val mContext: Context,
    private val galbeVia: GalbeVia,
    private val holder: BindingViewHolder,
    private val position: Int,
    private val items: List<GalbeVia>,
    private val telviDex: String,
    private val adapter: GalbeViaAdapter,
    private val fromScreen: String
) {

    /**
     * Missing experience counts as zero, so the flags below hide that part. For example, 3 years
     * with null months shows the years text and hides both month views.
     */
    private val years = galbeVia.experience?.years ?: 0
    private val months = galbeVia.experience?.months ?: 0

    val skillText: String = galbeVia.skill?.text ?: ""
    val versionText: String = galbeVia.version ?: ""
    val lastUsedYear: String = galbeVia.lastUsed ?: ""
    /**
     * The texts are built even for parts that will be hidden, so a zero count still yields a
     * string such as "0 " plus the unit.
     */
    val experienceYearsText: String = "$years " + mContext.getString(R.string.years)
    val experienceMonthsText: String = "$months " + mContext.getString(R.string.css_title_exp_month)

    /**
     * These values are set once, here, and nothing in this model changes them later.
     */
    val versionVisibility = ObservableInt(if (versionText.isEmpty()) View.GONE else View.VISIBLE)
    val lastUsedVisibility = ObservableInt(if (lastUsedYear.isEmpty()) View.GONE else View.VISIBLE)
    val lastUsedLabelVisibility = ObservableInt(if (lastUsedYear.isEmpty()) View.GONE else View.VISIBLE)
    val yearsVisibility = ObservableInt(if (years > 0) View.VISIBLE else View.GONE)
    val monthsVisibility = ObservableInt(if (months > 0) View.VISIBLE else View.GONE)
    val monthsTextVisibility = ObservableInt(if (months > 0) View.VISIBLE else View.GONE)

    fun showMenu(view: View) {
        val popup = PopupMenu(mContext, view)
        popup.inflate(R.menu.menu_profile_items)
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_edit -> {
                    // The cast requires mContext to be a ThemedActivity; any other Context fails
                    // here with a ClassCastException.
                    GalbeViaActivity.start(mContext as ThemedActivity, telviDex)
                    // Returning true marks the menu click as handled, while the else branch
                    // returns false for items this menu does not know.
                    true
                }
                R.id.action_delete -> {
                    DialogHelper.showDialogWithImage(
                        mContext,
                        "",
                        mContext.getString(R.string.are_you_sure_you_want_to_delete_this_detail),
                        mContext.getString(R.string.no),
                        mContext.getString(R.string.yes),
                        false,
                        object : DialogActionListener2 {
                            override fun onPositiveClick(dialog: DialogInterface) {
                                // The dialog is closed before the request starts, so it stays
                                // closed whether the delete succeeds or fails.
                                dialog.dismiss()
                                deleteSkill()
                            }

                            override fun onNegativeClick(dialog: DialogInterface) {
                                dialog.dismiss()
                            }
                        }
                    )
                    true
                }
                else -> false
            }
        }
        popup.show()
    }

    /** An entry without a saved id has nothing to delete on the server. */
    private fun deleteSkill() {
        val id = galbeVia.id
        if (id == null || id == 0L) return
        val params = JsonObject()
        // The id goes in the request body as a string, so an id of 42 is sent as {"id":"42"}.
        params.addProperty("id", id.toString())
        val application = MSApplication().getAppFrom(mContext)
        val disposable = application.getApiService().deleteSkills(params)
            .subscribeOn(application.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                adapter.removeSkill(galbeVia, response)
                HomeActivity.refreshProfile = true
            }) { throwable -> handleApiError(mContext, throwable) }
        CompositeDisposable().add(disposable)
    }
}
