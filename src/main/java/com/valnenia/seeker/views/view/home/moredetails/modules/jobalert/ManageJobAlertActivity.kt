/*
 * Shows the user's job alerts and lets them add, edit, delete, or view jobs for each one. In
 * replace mode the user instead picks an existing alert to be replaced by the alert passed in the
 * launching intent. onCreate reads the extras and calls readIntentAndSetup, which builds the
 * binding, the view model and the adapter around one shared jobAlerts list. The view model then
 * reports back in three ways: java.util.Observer calls to update, LiveData results for delete and
 * replace, and EventBus JobAlertEvents. The adapter reports row actions through onFieldSet. The
 * view model exists only after readIntentAndSetup, so fetchAlerts, observeViewModel and every
 * later call depend on it running first.
 */
package com.valnenia.seeker.views.view.home.moredetails.modules.jobalert

import activitybase.ThemedActivity
import jobalert.ui.JobAlertAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.FieldListener
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.jobalert.JobAlertEvent
import com.valnenia.seeker.views.model.jobalert.JobAlertInfo
import com.valnenia.seeker.views.model.jobalert.JobAlertRes
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.EventBuilder
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.setBackArrowIcon
import com.valnenia.seeker.views.utils.showStatusMessage
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.utils.isNetworkConnected
import app.databinding.JobAlertsBinding
import app.config2.SessionStore.AlertStatus
import app.config2.SessionStore.LoaderEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.fragments.JobAlertFragment
import io.flutter.embedding.android.FlutterActivity
import com.google.gson.Gson
import org.greenrobot.eventbus.ThreadMode
import app.jobalert.ManageJobAlertViewModel
import java.util.Collections
import java.util.Observable
import java.util.Observer

/**
 * In this screen user is able to view all the job alerts and can add new alert or can delete old
 * alerts. Only 5 job alerts can be added at maximum.
 */
class ManageJobAlertActivity : ThemedActivity(), Observer, FieldListener {
    /**
     * View Model related to the job alert
     */
    private lateinit var viewModel: ManageJobAlertViewModel

    /**
     * Adapter for the job alerts
     */
    private lateinit var jobListingAdapter: JobAlertAdapter

    /**
     * A [DataBindingUtil.setContentView] for Job Alert screen
     */
    private lateinit var binding: JobAlertsBinding
    private val context: Context = this

    /**
     * Alert decoded from the "data" extra. In replace mode it is the new alert that takes the
     * selected one's place. applyUpdatedAlert also sends it to the view model as an update.
     */
    private var alertToEdit: JobAlertInfo?=null
    /**
     * Taken from the "jobId" extra and passed to the view model and to fetchAlertsByJob. update
     * resets it to an empty string once an alert is opened for editing.
     */
    private var jobId:String = ""
    /**
     * The same list instance is handed to both the view model and the adapter. Later changes
     * therefore clear and refill it rather than reassigning it.
     */
    private var jobAlerts: MutableList<JobAlertInfo> = ArrayList()
    /**
     * Chooses what the submit button does and what its label says. It starts from the "isReplace"
     * extra and is cleared only after a successful replace.
     */
    private var isReplacing = false
    fun setReplacing(replacing:Boolean) {
        isReplacing = replacing
    }
    /**
     * The existing alert the user chose in the adapter (the "replace" action). It is the alert
     * whose id gets overwritten.
     */
    private var selectedAlert: JobAlertInfo? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)


        // A missing "jobId" extra leaves the field as an empty string.
        if(intent!=null && intent.extras!=null){
            if(intent.extras!!.containsKey("jobId")){
                jobId = intent.extras!!.getString("jobId","")
            }
        }

        // readIntentAndSetup runs exactly once on every branch. Replace mode is honoured only when
        // a "data" extra is present, so startClearTop and extra-less launches always open in
        // normal mode.
        if (intent != null && intent.extras != null) {
            if (intent.extras!!.containsKey("data")) {
                alertToEdit = Gson().fromJson(intent.extras!!.getString("data"),
                    JobAlertInfo::class.java)
                isReplacing = intent.extras!!.getBoolean("isReplace",false)
                readIntentAndSetup(intent.extras!!.getBoolean("isReplace",false))
            } else {
                readIntentAndSetup(false)
            }
        } else {
            readIntentAndSetup(false)
        }
        // Requires viewModel, which readIntentAndSetup has just created. onResume then triggers a
        // second fetch through updateViews.
        viewModel.fetchAlerts()
        observeViewModel()
    }

    /**
     * Observe changes in view model
     */
    private fun observeViewModel() {
        // After a delete, the list is fetched again and a confirmation is shown.
        viewModel.deleteResult.observe(this) {
            updateViews()
            showStatusMessage(this,
                AlertStatus.JOB_ALERT_DELETED, "Job alert deleted successfully")
        }
        // Only a true result leaves replace mode. It hides the row radio buttons, and updateViews
        // then relabels the button "Create Job Alert".
        viewModel.replaceResult.observe(this) {
            if(it){
                setReplacing(false)
                jobListingAdapter.setRadioVisible(false)
                jobListingAdapter.notifyDataSetChanged()
                updateViews()
                showStatusMessage(this,
                    AlertStatus.JOB_ALERT_CREATED_MANAGE_JOB_ALERT, "Job alert replaced successfully")
            }

        }
    }

    /**
     * Of the extras read here, only title is kept. It decides at the end whether the add flow
     * opens at once.
     */
    private fun readIntentAndSetup(isReplace:Boolean) {
        var title = ""
        if (intent != null && intent.extras != null) {
            if (intent.extras!!.containsKey("data")) {
                val jobAlert = Gson().fromJson(intent.extras!!.getString("data"),
                    JobAlertInfo::class.java)
            }
            if (intent.extras!!.containsKey("listSize")) {
                val maxJobAlerts = intent.extras!!.getInt("listSize", 0)
            }
            if (intent.extras!!.containsKey("title")) {
                title = intent.extras!!.getString("title", "")
            }
        }
        // Must come before any binding access below.
        binding = DataBindingUtil.setContentView<JobAlertsBinding>(this, R.layout.activity_manage_job_alerts)
        // Creates the list before the view model and adapter are built, so both capture the same
        // instance.
        initJobAlerts()
        setSupportActionBar(binding.included3.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setBackArrowIcon(this, supportActionBar)
        binding.included3.toolbarTitle.text = resources.getString(R.string.manage_job_alert_title)
        val helper = AnalyticsTrackingUtils.getInstance(this)
        helper.trackLoginScreen("MANAGE_JOB_ALERT_SCREEN")

        viewModel = ManageJobAlertViewModel(this,isReplace, jobAlerts, jobId)
        binding.setViewModel(viewModel)
        binding.submitButton.text= getString(R.string.create_job_alert)
        // Replace needs both the existing alert chosen in the list and the incoming alertToEdit.
        // If either is missing, a failure toast is shown and nothing is sent.
        binding.submitButton.setOnClickListener {
            if(isReplacing){
                if(selectedAlert==null){
                    showToastMessage(this,"No Job Alert selected for replacement",true, AlertStatus.FAIL)
                    return@setOnClickListener
                }
                if(alertToEdit==null){
                    showToastMessage(this,"No Job Alert selected",true, AlertStatus.FAIL)
                    return@setOnClickListener
                }
            AnalyticsTrackingUtils.getInstance(this).trackJobAlertReplace(
                selectedAlert!!,
                alertToEdit!!
            )
                AnalyticsTrackingUtils.getInstance(this).trackJobAlertClicked("Replace Job Alert")
                viewModel.replaceAlert(selectedAlert?.id!!, alertToEdit!!)
            }else {
                AnalyticsTrackingUtils.getInstance(this).trackFirebaseSelectContent("ACCOUNT_SCREEN","manage_job_alert","add")
                AnalyticsTrackingUtils.getInstance(this).trackJobAlertClicked("Create Job Alert")
                viewModel.addAlert()
            }
        }
        // This second action button starts the add flow directly, with none of the analytics
        // tracking the submit button does.
        binding.included2.actionButton.setOnClickListener { viewModel.addAlert()}
        // Retry: while offline it only shows a toast. Once connected it hides the retry view and
        // fetches again.
        binding.included1.actionButton.setOnClickListener {
        if (!isNetworkConnected()) {
            showToastResource(this, R.string.pls_check_your_internet_connection,
                false, AlertStatus.FAIL)
        } else {
            viewModel.retryVisibility.set(View.GONE)
            updateViews()
        }}
        binding.refreshLayout.setOnRefreshListener(viewModel.refreshListener)
        setupRecyclerView(isReplace)
        observeSource(viewModel)
        // For title "job_alert_add" (matched ignoring case), the add flow opens only if the cached
        // alert list in preferences holds fewer than 5 entries. For example, 3 cached alerts opens
        // it, while 5 do not. An empty cache or null data does nothing, and malformed JSON makes
        // Gson throw.
        if(title.equals("job_alert_add", true)){
            val manangeDirectory = MonsterPreferences.getInstance(this).getStringWithDefault("manange_jb_alerts_data", "")
            if(!manangeDirectory.isNullOrEmpty()){
                val manangeJbAlertRes: JobAlertRes? = Gson().fromJson(manangeDirectory, JobAlertRes::class.java)

                val size = manangeJbAlertRes?.data?.size
                if (size != null) {
                    if (size < 5){
                        viewModel.addAlert()
                    }
                }
            }
        }
    }

    /**
     * Replaces the field with a fresh list. Calling it after the view model and adapter are built
     * would disconnect them from the list the activity fills.
     */
    private fun initJobAlerts() {
        // Start with an empty list of alerts
        jobAlerts = ArrayList<JobAlertInfo>()
    }

    /**
     * Delivered on the main thread because both handlers touch views or start a popup. Events with
     * any other type are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(event: JobAlertEvent) {
        // 1: an alert was updated, 2: the menu of an alert was requested
        when (event.type) {
            1 -> applyUpdatedAlert(event)
            2 -> showAlertMenu(event)

            else -> {}
        }
    }

    /**
     * Copies the event alert's id onto alertToEdit, so the view model updates that stored alert
     * with the pending content. It does nothing when no alert came in the intent.
     */
    private fun applyUpdatedAlert(event: JobAlertEvent) {
        if(alertToEdit!=null){
            alertToEdit?.id= event.info.id
            viewModel.updateAlert(alertToEdit!!)
        }
    }

    /**
     * A menu needs an anchor view, so events without one are dropped.
     */
    private fun showAlertMenu(event: JobAlertEvent) {
        if (event.view != null) {
            val view = event.view!!
            val popup = PopupMenu(this, view)
            popup.inflate(R.menu.menu_alert_job)
            popup.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.action_delete -> {
                        val helper = AnalyticsTrackingUtils.getInstance(this)
                        helper.trackFirebaseSelectContent("ACCOUNT_SCREEN","manage_job_alert","delete")
                        // Delete from the menu goes through the JobAlertFragment bottom sheet
                        // rather than calling the view model directly.
                        JobAlertFragment.newInstance(this, event.info).show(
                            supportFragmentManager,
                            "bottomsheet"
                        )
                        true
                    }
                    R.id.action_edit -> {
                        val helper = AnalyticsTrackingUtils.getInstance(this)
                        helper.trackFirebaseSelectContent("ACCOUNT_SCREEN","manage_job_alert","edit")
                        helper.trackEvent(
                            "JobAlertEdit",
                            EventBuilder.buildEvent("MANAGE_JOB_ALERT_SCREEN")
                        )
                        CreateJobAlertActivity.start(this, event.info, 0, "job_alert_edit",true)
                        true
                    }
                    R.id.action_view_jobs -> {
                        val helper = AnalyticsTrackingUtils.getInstance(this)
                        helper.trackFirebaseSelectContent("ACCOUNT_SCREEN","manage_job_alert","view_jobs")
                        helper.trackEvent("ViewJobAlert",EventBuilder.buildEventWithSource("MANAGE_JOB_ALERT_SCREEN", this.jobId))

                        // Keywords are joined with " ,", so ["java","kotlin"] is stored as "java
                        // ,kotlin". The stored location is cleared.
                        MonsterPreferences.getInstance(this).storeString("KeywordForCleverTap", event.info.keywords.joinToString(" ,"))
                        MonsterPreferences.getInstance(this).storeString("LocationForCleverTap", "")
                        GenericJobListActivity.startWithJobAlert(this, event.info, "", 0L,
                            "MANAGE_VIEW_JOB_SCREEN",
                            "MANAGE_JOB_ALERT_SCREEN",
                            "JOBS_ALERT_SECTION",
                            "")
                        // Each handled item returns true to consume the click. Unknown items
                        // return false.
                        true
                    }
                    else -> false
                }
            }
            popup.show()
        }
    }

    /**
     * Fetching again on every resume picks up changes made in screens launched from here, such as
     * CreateJobAlertActivity.
     */
    override fun onResume() {
        super.onResume()
        ScreenTracker.trackScreen("MANAGE_JOB_ALERT_SCREEN")
        updateViews()

    }

    /**
     * Refresh the job alerts
     */
    private fun updateViews() {
        // When online, it fetches with the current jobId, shows the progress view and labels the
        // button for the current mode. When offline, it shows only the retry view.
        val status = isNetworkConnected()
        if (status) {
            viewModel.fetchAlertsByJob(jobId)
            viewModel.retryVisibility.set(View.GONE)
            viewModel.progressVisibility.set(View.VISIBLE)
            if(isReplacing)
            {
                binding.submitButton.text= "Replace Job Alert"
                binding.replaceInfoView.visibility= View.VISIBLE
            }
            else
                binding.submitButton.text= "Create Job Alert"

        } else {
            viewModel.retryVisibility.set(View.VISIBLE)
            viewModel.progressVisibility.set(View.GONE)
        }

    }

    /**
     * The toolbar home arrow behaves like the back button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * After this, each notifyObservers call on the view model arrives in update.
     */
    private fun observeSource(observable: Observable) {
        observable.addObserver(this)
    }

    /**
     * Setup RecyclerView for the alerts screen
     */
    private fun setupRecyclerView(isReplace: Boolean) {
        // The activity serves as both the context and the FieldListener that receives the row
        // actions.
        jobListingAdapter = JobAlertAdapter(this,this)
        jobListingAdapter.setJobAlerts(jobAlerts)
        jobListingAdapter.setRadioVisible(isReplace)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = jobListingAdapter
    }

    /**
     * Orders alerts by updatedAt with the larger value first, because o2 is compared to o1. Every
     * alert needs a non-null updatedAt, or the !! throws.
     */
    private object UpdatedAtComparator : Comparator<JobAlertInfo> {
        override fun compare(o1: JobAlertInfo?, o2: JobAlertInfo?) =
            o2?.updatedAt?.compareTo(o1?.updatedAt!!)!!
    }

    /**
     * Handles three kinds of view model notification. A JobAlertRes replaces the list contents, a
     * LoaderEvent controls the swipe spinner, and a JobAlertInfo opens that alert for editing.
     */
    override fun update(o: Observable?, arg: Any?) {
        if (o is ManageJobAlertViewModel && arg is JobAlertRes) {
            // A list is shown only if it is non-empty and its first element is a JobAlertInfo.
            // Anything else clears the rows and shows the empty view.
            if (arg.data.isNotEmpty() && arg.data[0] is JobAlertInfo) {
                Collections.sort(arg.data, UpdatedAtComparator)
                // clear and addAll keep the list instance shared with the adapter and view model.
                jobAlerts.clear()
                viewModel.emptyVisibility.set(View.GONE)
                jobAlerts.addAll(arg.data)
                jobListingAdapter.notifyDataSetChanged()
            } else {
                jobAlerts.clear()
                jobListingAdapter.notifyDataSetChanged()
                viewModel.emptyVisibility.set(View.VISIBLE)
            }
        } else if (o is ManageJobAlertViewModel && arg is LoaderEvent) {
            when (arg) {
                LoaderEvent.STOP_SWIPE_REFRESH -> {
                    binding.refreshLayout.isRefreshing = false
                }
                else -> {
                }
            }
        } else if (o is ManageJobAlertViewModel && arg is JobAlertInfo) {
            // A saved alert is opened for editing
            if (arg.id!!.isNotEmpty()) {
                // Later refreshes then call fetchAlertsByJob with an empty id instead of the
                // launching job's id.
                jobId=""

                CreateJobAlertActivity.start(this@ManageJobAlertActivity,arg,0,"job_alert_edit")
            }
        }
    }

    /**
     * Adapter callback. "delete" deletes at once, "replace" records the chosen alert, and other
     * actions are ignored. The alert must be a JobAlertInfo, or the cast throws.
     */
    override fun onFieldSet(action: String, alert: Any?) {
        if (action == "delete") {
            viewModel.deleteAlert(alert as JobAlertInfo)
        }else if(action=="replace"){
            selectedAlert = alert as JobAlertInfo
        }
    }

    /**
     * Pairs with the register call in onCreate so EventBus stops delivering to this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        viewModel.dispose()
    }

    companion object {
        /**
         * The "data" extra is added only for a non-null job. A title of "job_alert_add" makes the
         * screen open the add flow itself.
         */
        fun start(
            context: Context,
            job: JobAlertInfo?,
            listSize: Int,
            title: String
        ) {
            context.startActivity(Intent(context, ManageJobAlertActivity::class.java).apply {
                job?.let {
                    putExtra("data", Gson().toJson(job))
                }
                putExtra("listSize", listSize)
                putExtra("title", title)
            })
        }
        /**
         * The later putExtra overwrites the earlier true, so the isReplace argument decides the
         * mode.
         */
        fun startReplace(
            context: Context,
            info: JobAlertInfo,
            isReplace:Boolean
        ) {
            context.startActivity(Intent(context, ManageJobAlertActivity::class.java).apply {
                putExtra("isReplace", true)
                putExtra("data", Gson().toJson(info))
                putExtra("isReplace", isReplace)
            })
        }
        /**
         * Request code 10012 is used for either host type. A context that is neither an
         * AppCompatActivity nor a FlutterActivity launches nothing.
         */
        fun startForResult(
            context: Context,
            info: JobAlertInfo,
            isReplace:Boolean
        ) {
            var intent = Intent(context, ManageJobAlertActivity::class.java).apply {
                putExtra("isReplace", isReplace)
                putExtra("data", Gson().toJson(info))
            }
            if (context is AppCompatActivity) {
                context.startActivityForResult(intent, 10012)
            }
            if (context is FlutterActivity) {
                context.startActivityForResult(intent, 10012)
            }
        }

        fun startClearTop(context: Context, replacement: Boolean) {
            val i = Intent(context, ManageJobAlertActivity::class.java)
            if (replacement) {
                // A new Intent has flags 0, so the addition gives exactly FLAG_ACTIVITY_CLEAR_TOP.
                i.flags = i.flags + Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            context.startActivity(i)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are passed on to the view model, which decides what to do with each request
        // code.
        viewModel.onActivityResult(requestCode, resultCode, data)
    }
}
