/*
 * Builds the screen for adding or editing a profile project and hands its form state to a
 * ProjectEditor view model. onCreate calls readIntentAndBind, which reads the launch extras,
 * inflates the layout and sets up the toolbar and an optional progress header. If the extras carry
 * a project bundle, it also pre-fills the shared ObservableFields, then creates the editor and the
 * attachment grid. The activity and the editor share those field objects and the attachments list.
 * Activity results are forwarded to the editor, and the activity registers itself as an Observer
 * of it.
 */
package com.valnenia.seeker.views.view.home.profile.modules.createProject

import com.google.gson.Gson
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.GridLayoutManager
import app.config2.SessionStore
import app.databinding.FormLayoutBinding3
import app.education2.UploadFilesAdapter
import app.profile.project.ProjectEditor
import app.startup.DateUtils
import activitybase.ThemedActivity
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.profiebuilding.UploadFileModel
import com.valnenia.seeker.views.model.userProfileReq.Projects
import com.valnenia.seeker.views.utils.APOPHandler
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.AnalyticsUtils
import com.valnenia.seeker.views.utils.setToolbarIcon
import com.valnenia.seeker.views.utils.setupSeekBarPercent
import employment2.ResumeUploadPresenter
import java.util.Observable
import java.util.Observer

class CreateProjectActivity : ThemedActivity(), Observer {

    /**
     * Stays null unless the incoming project JSON has an id, so ProjectEditor receives null for a
     * project with no id.
     */
    private var projectId: Long? = null
    private lateinit var mBinding: FormLayoutBinding3
    private lateinit var viewModel: ProjectEditor
    /**
     * When true, the back key does nothing and only the toolbar home button leaves the screen.
     */
    private var fromApop: Boolean = false
    /**
     * Progress values from the launch extras; both stay 0 when the one-argument start overload was
     * used.
     */
    private var currentWeightage: Int = 0
    private var totalWeightage: Int = 0

    private var projectType = ""
    private val projectTitleHint = ObservableField("")
    private val clientHint = ObservableField("")
    private val skillsText = ObservableField("")
    private val teamSizeText = ObservableField("")
    private val roleName = ObservableField("")
    private val companyName = ObservableField("")
    private val designation = ObservableField("")
    /**
     * Each field from here to startDate is passed by reference to ProjectEditor, so the activity
     * and the editor share the same instances; extraField is never set here and stays empty.
     */
    private var title = ObservableField("")
    private var client = ObservableField("")
    private var startMonth = ObservableField("")
    private var endMonth = ObservableField("")
    private var description = ObservableField("")
    private var location = ObservableField("")
    private var extraField = ObservableField("")
    private var url = ObservableField("")
    private var endDate = ObservableField("")
    private var startDate = ObservableField("")

    /**
     * The same list object is handed to UploadFilesAdapter in setupAttachmentList, and
     * addCameraPlaceholder appends to it later.
     */
    private var attachments = arrayListOf<UploadFileModel>()
    private lateinit var adapter: UploadFilesAdapter

    companion object {
        fun start(context: Activity, type: String) {
            val intent = Intent(context, CreateProjectActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
        /**
         * Unlike the other overload, this adds the progress extras and the apop flag; a null type
         * is stored as-is.
         */
        fun start(context: ThemedActivity,  type: String?, currentWeightage: Int, totalWeightage: Int, isFromApop: Boolean) {
            val intent = Intent(context, CreateProjectActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("current_weightage", currentWeightage)
            intent.putExtra("total_weightage", totalWeightage)
            intent.putExtra("is_from_apop", isFromApop)
            context.startActivity(intent)
        }
    }

    /**
     * With fromApop false this is plain back navigation; with it true the key is swallowed.
     */
    override fun onBackPressed() {
        if (!fromApop) {
            super.onBackPressed()
        }
    }

    /**
     * Builds an android.resource URI to the ic_camera_fill drawable and pairs it with a null first
     * argument. INVISIBLE, unlike GONE, hides the remove cross but keeps its layout space.
     */
    private fun addCameraPlaceholder() {
        val drawableUri = Uri.parse("android.resource://" + packageName + "/drawable/ic_camera_fill")
        val cameraPlaceholder = UploadFileModel(null, drawableUri)
        cameraPlaceholder.isCrossVisible.set(View.INVISIBLE)
        attachments.add(cameraPlaceholder)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun readIntentAndBind() {
        val extras = intent.extras
        if (extras != null) {
            // Present only when the caller packed an existing project; it decides which branch
            // below runs.
            val bundle = extras.getBundle(SessionStore.WorkExperienceKeys.holder.getProjectsBundleKey())
            // These extras must be read before the UI setup below, because fromApop and both
            // weightage values drive the toolbar icon, title and progress bar.
            if (extras.containsKey("type")) {
                projectType = extras.getString("type", "")
            }
            if (extras.containsKey("current_weightage")) {
                currentWeightage = extras.getInt("current_weightage", 0)
            }
            if (extras.containsKey("total_weightage")) {
                totalWeightage = extras.getInt("total_weightage", 0)
            }
            if (extras.containsKey("is_from_apop")) {
                fromApop = extras.getBoolean("is_from_apop", false)
            }
            if (bundle != null) {
                val gson = Gson()
                // The bundle holds the project as a JSON string under the project key, and Gson
                // maps it onto Projects.
                val projects = gson.fromJson(
                    bundle.getString(
                        SessionStore.WorkExperienceKeys.holder.getProjectJsonKey()
                    ), Projects::class.java
                ) as Projects
                mBinding = DataBindingUtil.setContentView(
                    this@CreateProjectActivity, R.layout.activity_create_project
                )
                setSupportActionBar(mBinding.includedBinding.toolbar)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                setToolbarIcon(this@CreateProjectActivity, supportActionBar, fromApop)
                // In apop mode the title changes, the ahead text is formatted with
                // currentWeightage as its argument, and the seek bar is driven by both weightage
                // values.
                if (fromApop)
                {
                    mBinding.includedBinding.titleText.text = resources.getString(R.string.update_your_profile)
                    mBinding.apopView.tvAeadValue.text = resources.getString(R.string._8_ahead,"$currentWeightage")
                    setupSeekBarPercent(fromApop, mBinding.apopView.pbWeightage, totalWeightage, currentWeightage, mBinding.apopView.tvProgress)
                }
                else
                {
                    mBinding.includedBinding.titleText.text = resources.getString(R.string.projectToolbarTitle)
                }
                title.set(projects.title)
                client.set(projects.client)
                // startDate keeps the raw yyyy-MM-dd string, while startMonth gets a display form
                // in the MMM, yyyy pattern. Under that pattern, 2021-03-01 would read Mar, 2021.
                // Both fields go to the editor.
                startMonth.set(
                    DateUtils.reformatDate(
                        projects.startDate, "yyyy-MM-dd",
                        "MMM, yyyy"
                    )
                )
                startDate.set(projects.startDate)
                endDate.set(projects.endDate)
                endMonth.set(
                    DateUtils.reformatDate(
                        projects.endDate,
                        "yyyy-MM-dd",
                        "MMM, yyyy"
                    )
                )
                description.set(projects.description)
                // The location is an object, and only its text is kept; a null location leaves the
                // field null.
                location.set(projects.location?.text)
                url.set(projects.url)
                if (projects.id != null) projectId = (projects.id)
                // Only this branch passes the project's isAutoUpdated flag; the other two pass
                // false.
                viewModel = ProjectEditor(
                    this@CreateProjectActivity,
                    projectId,
                    title,
                    client,
                    startMonth,
                    startDate,
                    endMonth,
                    endDate,
                    description,
                    location,
                    extraField,
                    url,
                    projectType,
                    fromApop,currentWeightage,totalWeightage,autoUpdated = projects.isAutoUpdated
                )
                // The binding gets the editor before the activity subscribes to it and before the
                // grid is built, so the layout binds to a ready view model.
                mBinding.setViewModel(viewModel)
                observeViewModel(viewModel)
                setupAttachmentList()
            } else {
                // A new project of the given type: the fields stay empty and projectId stays null.
                mBinding = DataBindingUtil.setContentView(
                    this, R.layout.activity_create_project
                )
                setSupportActionBar(mBinding.includedBinding.toolbar)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                setToolbarIcon(this, supportActionBar, fromApop)
                if (fromApop)
                {
                    mBinding.includedBinding.titleText.text = resources.getString(R.string.update_your_profile)
                    mBinding.apopView.tvAeadValue.text = resources.getString(R.string._8_ahead,"$currentWeightage")
                    setupSeekBarPercent(fromApop, mBinding.apopView.pbWeightage, totalWeightage, currentWeightage, mBinding.apopView.tvProgress)
                }
                else
                {
                    mBinding.includedBinding.titleText.text = resources.getString(R.string.projectToolbarTitle)
                }
                viewModel = ProjectEditor(
                    this@CreateProjectActivity,
                    projectId,
                    title,
                    client,
                    startMonth,
                    startDate,
                    endMonth,
                    endDate,
                    description,
                    location,
                    extraField,
                    url,
                    projectType,
                    fromApop,currentWeightage,totalWeightage,autoUpdated = false
                )
                mBinding.setViewModel(viewModel)
                observeViewModel(viewModel)
                setupAttachmentList()
            }
        } else {
            // No extras at all: projectType is empty, weightages are 0, fromApop is false, and
            // every field is empty.
            mBinding = DataBindingUtil.setContentView(
                this, R.layout.activity_create_project
            )
            setSupportActionBar(mBinding.includedBinding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            setToolbarIcon(this@CreateProjectActivity, supportActionBar, fromApop)
            if (fromApop)
            {
                mBinding.includedBinding.titleText.text = resources.getString(R.string.update_your_profile)
                mBinding.apopView.tvAeadValue.text = resources.getString(R.string._8_ahead,"$currentWeightage")
                setupSeekBarPercent(fromApop, mBinding.apopView.pbWeightage, totalWeightage, currentWeightage, mBinding.apopView.tvProgress)
            }
            else
            {
                mBinding.includedBinding.titleText.text = resources.getString(R.string.projectToolbarTitle)
            }
            viewModel = ProjectEditor(
                this@CreateProjectActivity,
                projectId,
                title,
                client,
                startMonth,
                startDate,
                endMonth,
                endDate,
                description,
                location,
                extraField,
                url,
                projectType,
                fromApop,currentWeightage,totalWeightage,autoUpdated = false
            )
            mBinding.setViewModel(viewModel)
            observeViewModel(viewModel)
            setupAttachmentList()
        }

        // Let the focused field scroll itself instead of its scrolling parent
        mBinding.phoneInput.setOnTouchListener(object : View.OnTouchListener {
            // While the phone input has focus, the parent is told not to intercept touches, so the
            // field keeps its own gestures.
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                if (mBinding.phoneInput.hasFocus()) {
                    view.parent.requestDisallowInterceptTouchEvent(true)
                    when (event.action and MotionEvent.ACTION_MASK) {
                        // A scroll event gives interception back to the parent and is consumed;
                        // every other event returns false so the view still handles it normally.
                        MotionEvent.ACTION_SCROLL -> {
                            view.parent.requestDisallowInterceptTouchEvent(false)
                            return true
                        }
                    }
                }
                return false
            }
        })
    }

    /**
     * Needs mBinding to be set, so it runs only after setContentView in each branch. The grid uses
     * three columns, and the adapter gets the CAMERA upload action.
     */
    private fun setupAttachmentList() {
        adapter = UploadFilesAdapter(this@CreateProjectActivity, attachments, ResumeUploadPresenter.UploadAction.CAMERA)
        mBinding.listView.layoutManager = GridLayoutManager(this, 3)
        mBinding.listView.adapter = adapter
    }

    /**
     * Registers the activity with the java.util.Observable editor, so the editor's notifications
     * reach update.
     */
    private fun observeViewModel(observable: Observable) {
        observable.addObserver(this)
    }

    /**
     * viewModel is lateinit but is assigned in every branch of readIntentAndBind, so it exists by
     * the time results arrive.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * readIntentAndBind must run first, because it creates mBinding, viewModel and the adapter.
     * The placeholder is appended to the attachments list after the adapter already holds it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readIntentAndBind()
        AnalyticsTrackingUtils.TrackerProvider.get(this).trackLoginScreen("PROJECT_SCREEN")
        addCameraPlaceholder()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // In apop mode, home finishes the screen and calls suspendHandling on the shared
        // APOPHandler. Otherwise it goes through onBackPressed, which with fromApop false does the
        // normal back.
        return if (id == android.R.id.home) {
            if (fromApop)
            {
                finish()
                APOPHandler.instance.suspendHandling()
            }
            else
            {
                onBackPressed()
            }
            true
        } else super.onOptionsItemSelected(item)

    }

    /**
     * Runs on every resume, while the trackLoginScreen call in onCreate happens once per creation.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsUtils.trackScreen("PROJECT_SCREEN")
    }

    /**
     * Called for notifications from any Observable this activity subscribed to; it takes no action
     * for any of them.
     */
    override fun update(observable: Observable?, o: Any?) {
        if (observable is ProjectEditor) {
            // view model changes need no reaction here
        }
    }
}
