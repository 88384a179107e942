/*
 * Backs one project row in a profile list. On construction it derives visibility flags for the
 * title, location, dates and auto-update badge from the Projects model, and it exposes text
 * getters for binding. The overflow click opens a popup menu. Its edit entry sends the project as
 * JSON to the create-project screen. Its delete entry opens a confirmation dialog, and confirming
 * calls deleteProject. That call posts the id to the API service and, on success, logs analytics,
 * sets the home refresh flag and asks the adapter to remove the row; failures go to
 * handleApiError.
 */
package app.profile2

import com.google.gson.Gson
import com.google.gson.JsonObject
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.config2.SessionStore
import com.valnenia.seeker.views.bottomsheets.BottomsheetLinkedinKnowMore
import app.startup.DateUtils
import app.startup.DialogActionListener2
import activitybase.BindingViewHolder
import activitybase.ThemedActivity
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.userProfileReq.Projects
import com.valnenia.seeker.views.utils.AnalyticsKeys
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.DialogHelper
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.parseLongSafe
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.home.profile.modules.createProject.CreateProjectActivity
import projectprofile.ProjectsAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * projectsModel may be null and every read of it uses safe calls. With a null model, init leaves
 * every flag GONE except autoUpdateVisibility, which becomes INVISIBLE.
 */
class ProjectItemViewModel(
    private val mContext: Context,
    val projectsModel: Projects?,
    private val holder: BindingViewHolder,
    private val position: Int,
    private val item: List<Projects>,
    private val projects: String,
    private val projectsAdapter: ProjectsAdapter,
    private val progressVis: ObservableInt
) {

    /**
     * These read-only aliases let the nested DeleteProjectDialogListener and the API success
     * callback reach the context, adapter and model.
     */
    val context: Context get() = mContext
    val adapter: ProjectsAdapter get() = projectsAdapter
    val project: Projects? get() = projectsModel

    /**
     * Starts GONE, but init always overwrites it with VISIBLE or INVISIBLE, so a hidden badge
     * still keeps its layout space.
     */
    val autoUpdateVisibility = ObservableInt(View.GONE)
    private val startDateVisibility = ObservableInt(View.GONE)
    private val endDateVisibility = ObservableInt(View.GONE)
    val locationVisibility = ObservableInt(View.GONE)
    /**
     * VISIBLE only when both dates are non-empty. For example, startDate "2020-01-01" with an
     * empty endDate leaves it GONE.
     */
    val endDateTextVisibility = ObservableInt(View.GONE)
    val titleVisibility = ObservableInt(View.GONE)
    private val startDateText = ObservableField<String?>("")
    private val endDateText = ObservableField<String?>("")

    init {
        // Show each row only when its data is present
        if (!projectsModel?.title.isNullOrEmpty()) {
            titleVisibility.set(View.VISIBLE)
        } else {
            titleVisibility.set(View.GONE)
        }

        if (!projectsModel?.location?.text.isNullOrEmpty()) {
            locationVisibility.set(View.VISIBLE)
        } else {
            locationVisibility.set(View.GONE)
        }

        if (!projectsModel?.startDate.isNullOrEmpty() && !projectsModel?.endDate.isNullOrEmpty()) {
            endDateTextVisibility.set(View.VISIBLE)
        } else {
            endDateTextVisibility.set(View.GONE)
        }

        if (!projectsModel?.startDate.isNullOrEmpty()) {
            startDateVisibility.set(View.VISIBLE)
            projectsModel?.startDateSend = projectsModel?.startDateSend
            startDateText.set(projectsModel?.startDate)
            projectsModel?.startDate = startDateText.get()
        } else {
            startDateVisibility.set(View.GONE)
        }

        if (!projectsModel?.endDate.isNullOrEmpty()) {
            endDateVisibility.set(View.VISIBLE)
            projectsModel?.endDatesend = projectsModel?.endDatesend
            endDateText.set(projectsModel?.endDate)
            projectsModel?.endDate = endDateText.get()
        } else {
            endDateVisibility.set(View.GONE)
        }

        // isAutoUpdated is a nullable Boolean, and both null and false select INVISIBLE.
        if (projectsModel?.isAutoUpdated == true) {
            autoUpdateVisibility.set(View.VISIBLE)
        } else {
            autoUpdateVisibility.set(View.INVISIBLE)
        }
    }

    /**
     * Sends field-level tracking for the PROJECTS section with the stored profile id. A missing id
     * defaults to "" before it is passed through parseLongSafe.
     */
    private fun reloadProjects() {
        val sectionNames = ArrayList<String>()
        sectionNames.add("PROJECTS")
        if (sectionNames.isNotEmpty()) {
            val profileId = MonsterPreferences.getInstance(mContext)
                .getStringWithDefault("profile-id", "")
            AnalyticsTrackingUtils.getInstance(mContext).sendFieldLevelTracking(
                mContext, profileId.parseLongSafe(), sectionNames)
        }
    }

    /**
     * The guard and the request body use this.projectsModel's id. The parameter is only passed on
     * to adapter.removeProject after success. A null or zero id returns before any request is
     * built.
     */
    fun deleteProject(projectsModel: Projects?) {
        if (this.projectsModel?.id == 0L || this.projectsModel?.id == null) return
        val params = JsonObject()
        params.addProperty("id", this.projectsModel!!.id!!)

        val adapp = MSApplication().getAppFrom(mContext)
        val apiInterface = adapp.getApiService()
        val disposables = CompositeDisposable()
        disposables.add(
            apiInterface.request(params)
                .subscribeOn(adapp.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ followUnfollowRes ->
                    AnalyticsTrackingUtils.getInstance(context).trackEvent(
                        "SuccessfullyDeletedProject",
                        TrackingConstants.EventBuilder.screen("PROFILE_SCREEN")
                    )
                    // On success this runs the tracking, then sets the home screen's refresh flag,
                    // then removes the row, in that order.
                    reloadProjects()
                    HomeActivity.setRefreshRequired(true)
                    // The adapter receives the project to drop together with the API response
                    // object.
                    adapter.removeProject(projectsModel, followUnfollowRes)
                }, { throwable -> handleApiError(context, throwable) }))
    }

    fun onMoreClick(view: View) {
        showProjectMenu(view)
    }

    /**
     * Requires mContext to be a ThemedActivity, because the cast is unchecked and the sheet needs
     * its supportFragmentManager.
     */
    fun showBottomSheet(view: View) {
        val bottomSheetFragment = BottomsheetLinkedinKnowMore()
        bottomSheetFragment.show((mContext as ThemedActivity).supportFragmentManager, "bottomsheet")
    }

    private fun showProjectMenu(view: View?) {
        if (view != null) {
            val popup = PopupMenu(mContext, view)
            popup.inflate(R.menu.menu_profile_items)
            // Returning true marks the click as handled. Any other item id returns false.
            popup.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    // Several analytics calls fire before navigation: a select-content event, a
                    // named event, a section-modify event and a section-clicked event.
                    R.id.action_edit -> {
                        AnalyticsTrackingUtils.getInstance(mContext).trackFirebaseSelectContent(
                            "profile_screen",
                            "projects",
                            "edit"
                        )
                        AnalyticsTrackingUtils.getInstance(mContext).trackEvent(
                            "EditProjectsDetailsClicked",
                            TrackingConstants.EventBuilder.screen("PROFILE_SCREEN")
                        )
                        AnalyticsTrackingUtils.getInstance(mContext).trackProfileSectionModify(
                            AnalyticsKeys.FieldKeys.projectSection())
                        AnalyticsTrackingUtils.getInstance(mContext).trackProfileSectionClicked(
                            TrackingConstants.PageTitles.profile(), true, TrackingConstants.EventGroup.projects(), false)
                        val bundle = Bundle()
                        // The model goes to JSON with Gson under projectKey inside a Bundle, and
                        // that Bundle is the extra under bundleKey. The receiving screen must read
                        // both keys.
                        bundle.putString(SessionStore.WorkExperienceKeys.projectKey(), Gson().toJson(projectsModel))
                        val i = Intent(mContext, CreateProjectActivity::class.java)
                        i.putExtra(SessionStore.WorkExperienceKeys.bundleKey(), bundle)
                        (mContext as Activity).startActivity(i)
                        true
                    }
                    R.id.action_delete -> {
                        AnalyticsTrackingUtils.getInstance(mContext).trackFirebaseSelectContent(
                            "profile_screen",
                            "projects",
                            "delete"
                        )
                        // The title is empty. Deletion happens only through
                        // DeleteProjectDialogListener's positive click.
                        DialogHelper.showDialog(mContext,
                            "",
                            mContext.getString(R.string.are_you_sure_you_want_to_delete_this_detail),
                            mContext.getString(R.string.no),
                            mContext.getString(R.string.yes),
                            false,
                            DeleteProjectDialogListener(this))
                        true
                    }
                    else -> false
                }
            }

            // For auto-updated projects, the second item of menu_profile_items is hidden. This
            // depends on the item order in that menu resource.
            if (projectsModel?.isAutoUpdated == true) {
                val menu = popup.menu
                menu.getItem(1).isVisible = false
            }
            popup.show()
        }
    }

    /**
     * Both dates are reformatted from yyyy-MM-dd to MMM yyyy. For example, "2021-03-15" and
     * "2022-06-01" give "Mar 2021 - Jun 2022".
     */
    fun getDateRangeText(): String {
        return "${DateUtils.reformatDate(projectsModel?.startDate, "yyyy-MM-dd", "MMM yyyy")} - ${DateUtils.reformatDate(projectsModel?.endDate, "yyyy-MM-dd", "MMM yyyy")}"
    }

    /**
     * The title and client are joined with " - " only when both are non-empty. For example, title
     * "App" with client "Acme" gives "App - Acme", while an empty title with client "Acme" gives
     * "Acme".
     */
    fun getTitleAndClientText(): String {
        val stringBuilder = StringBuilder()
        if (!projectsModel?.title.isNullOrEmpty()) {
            stringBuilder.append(projectsModel?.title.toString())
        }
        if (!projectsModel?.client.isNullOrEmpty()) {
            if (stringBuilder.isNotEmpty()) {
                stringBuilder.append(" - ")
            }
            stringBuilder.append(projectsModel?.client.toString())
        }
        return stringBuilder.toString()
    }

    fun getLocationText(): String {
        // If the location or its text is null, Kotlin's nullable toString yields the text "null".
        // In that case init has already set locationVisibility to GONE.
        return projectsModel?.location?.text.toString()
    }

    /**
     * Holds the view model so the dialog buttons can reach it. Both buttons log the same
     * "DeleteProject" event with a true or false flag and then dismiss the dialog.
     */
    private class DeleteProjectDialogListener(viewModel: ProjectItemViewModel) : DialogActionListener2 {
        private val viewModel: ProjectItemViewModel = viewModel

        override fun onPositiveClick(dialog: DialogInterface) {
            AnalyticsTrackingUtils.getInstance(viewModel.context).trackEvent(
                "DeleteProject",
                TrackingConstants.EventBuilder.dialogEvent("PROFILE_SCREEN", true)
            )
            dialog.dismiss()
            // Dismissal happens before the request, so the dialog is closed while the API call
            // runs.
            viewModel.deleteProject(viewModel.project)
        }

        override fun onNegativeClick(dialog: DialogInterface) {
            AnalyticsTrackingUtils.getInstance(viewModel.context).trackEvent(
                "DeleteProject",
                TrackingConstants.EventBuilder.dialogEvent("PROFILE_SCREEN", false)
            )
            dialog.dismiss()
        }
    }
}
