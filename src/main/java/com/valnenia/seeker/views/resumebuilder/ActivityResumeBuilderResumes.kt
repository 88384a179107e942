/*
 * Shows the user's resumes in a list and lets them create, copy, rename, delete, preview, edit,
 * share, download or make one the default, opening resume-builder web pages for creating and
 * editing. User actions arrive from the adapter and bottom sheets through onFieldSet and
 * onFieldUpdate. These store the resume in selectedResume and then open a sheet, open a
 * WebViewActivity URL built from baseUrl, or call the view model. Results come back as LiveData
 * wired up in observeViewModel: most successful changes call fetchResumes, whose result refills
 * the adapter and recomputes attachedResume. Downloads pass through a permission chain before
 * ResumeDownloadTask runs with the action stored on the view model, and an AI summary banner is
 * shown or hidden from preferences, SessionStore and a one-day dismissal timer.
 */
package com.valnenia.seeker.views.resumebuilder

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.callback.FieldListener
import app.callback.FieldObserver
import app.config2.SessionStore
import app.databinding.ResumeBuilderResumesBinding
import app.profile3.DefaultResumeConfirmFragment
import app.profile3.DefaultResumeSetFragment
import app.profile3.DeleteResumeFragment
import app.profile3.ResumeCardMenuFragment
import app.profile3.TemplateFragment
import app.resume.ResumeListAdapter
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.resumebuilder.models.Resume
import com.valnenia.seeker.views.resumebuilder.models.Templates
import com.valnenia.seeker.views.resumebuilder.viewmodels.ResumeBuilderResumesViewModel
import com.valnenia.seeker.views.utils.AnalyticsKeys
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.getDomainForCountry
import com.valnenia.seeker.views.utils.getSiteData
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.setBackArrowIcon
import com.valnenia.seeker.views.utils.shareText
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.view.common.WebViewActivity
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.viewmodel.home.ProfileFragVM
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * Acts as the FieldObserver and FieldListener passed to ResumeListAdapter and the bottom sheets,
 * and as the pull-to-refresh listener.
 */
class ActivityResumeBuilderResumes : ResumeBuilderBaseActivity(), FieldObserver,
    FieldListener, SwipeRefreshLayout.OnRefreshListener {

    lateinit var viewModel: ResumeBuilderResumesViewModel
    lateinit var adapter: ResumeListAdapter
    /**
     * The resume last acted on through onFieldSet or a Resume-valued onFieldUpdate. Later events
     * whose value is not a Resume, such as confirmations from the delete and default sheets, read
     * it, so it must be set first.
     */
    private var selectedResume: Resume? = null
    /**
     * The resume the banner's Try Now button edits: the one flagged attached, else the first in
     * the list, else null.
     */
    private var attachedResume: Resume? = null
    /**
     * Each branch appends the same resume-builder path and query to a host on the domain for the
     * site's default country. Callers append "&" parameters, which works because the query already
     * has one. As a property initializer it runs while the activity is constructed, with this as
     * the context passed to getSiteData.
     */
    private val baseUrl ="https://" + if("prod".contentEquals("qa")) "qa1."+getDomainForCountry(getSiteData(this)?.default_country_details?.iso_code)+"/seeker/resume-builder?app=true&platform=android" else if ("prod".contentEquals("rfs")) "rfs."+getDomainForCountry(getSiteData(this)?.default_country_details?.iso_code)+"/seeker/resume-builder?app=true&platform=android" else "www."+getDomainForCountry(getSiteData(this)?.default_country_details?.iso_code)+"/seeker/resume-builder?app=true&platform=android"
    lateinit var binding: ResumeBuilderResumesBinding
    private var resumes: List<Resume> = ArrayList()
    /**
     * Registered during construction, because the Activity Result API needs launchers registered
     * before the activity starts.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { perms ->
            onPermissionsResult(perms)
        }

    /**
     * Unlike selectAttachedResume, this returns null instead of falling back to the first resume
     * when none is flagged; the result is passed as the current default to the confirm sheet.
     */
    private fun findAttachedResume(): Resume? {
        for (resume in resumes) {
            if (resume.attached == true) {
                return resume
            }
        }

        return null
    }

    /**
     * Takes the first flagged resume. With attached flags [false, true, true] it picks the second;
     * with none flagged it picks the first; an empty list gives null.
     */
    private fun selectAttachedResume(resumes: List<Resume>) {
        for (resume in resumes) {
            if (resume.attached == true) {
                attachedResume = resume
                return
            }
        }

        attachedResume = resumes.firstOrNull()
    }

    private fun observeViewModel() {
        // Each observer is wrapped in ResumeLiveDataObserver and bound to this activity's
        // lifecycle, so updates arrive only while it is started.
        viewModel.loading.observe(this, ResumeLiveDataObserver {
            if (it) {
                binding.progressBar.visibility = View.VISIBLE
            }else{
                binding.progressBar.visibility = View.GONE
        }
        })
        viewModel.aiSummaryReady.observe(this, ResumeLiveDataObserver { ready ->
            updateAiSummaryVisibility()
        })
        // Pull-to-refresh posts here. Reloading and stopping the spinner happen together, without
        // waiting for the reload to finish.
        viewModel.pendingAction.observe(this, ResumeLiveDataObserver {
            viewModel.fetchResumes()
            binding.swipeRefresh.isRefreshing =false
        })
        // Reached from onPermissionsResult. Nothing happens if no resume was picked, and the
        // receiver is registered before the download is requested.
        viewModel.permissionsGranted.observe(this, ResumeLiveDataObserver { _ ->
            if (selectedResume!=null){
                viewModel.registerDownloadReceiver(this)
                viewModel.downloadNamedResume(selectedResume!!, this)
            }
        })

        // Opens a bottom sheet listing templates; choosing one comes back to onFieldUpdate with a
        // Templates value.
        viewModel.templates.observe(this, ResumeLiveDataObserver { templates ->
            try {
                TemplateFragment.create(this,templates)
                    .show(supportFragmentManager, "bottomsheet")
            }catch (e: Exception){
                e.printStackTrace()
            }
        })
        viewModel.shareIntent.observe(this, ResumeLiveDataObserver {
            startActivity(it)
        })
        viewModel.error.observe(this, ResumeLiveDataObserver {
            handleApiError(this, it)
        })

        // Replaces the local list that enforces the five-resume limit, feeds the adapter and then
        // recomputes attachedResume. notifyDataSetChanged redraws every row.
        viewModel.resumeList.observe(this, ResumeLiveDataObserver { resumeList ->
            resumes =  resumeList.resumeList
            adapter.setResumes(resumeList.resumeList)
            selectAttachedResume(resumes)

            adapter.notifyDataSetChanged()
        })
        // Copy, delete and rename each reload the list from the view model rather than patching it
        // locally.
        viewModel.copySuccess.observe(this, ResumeLiveDataObserver {
            viewModel.fetchResumes()
        })
        viewModel.deleteSuccess.observe(this, ResumeLiveDataObserver {
            viewModel.fetchResumes()
        })
        viewModel.renamed.observe(this, ResumeLiveDataObserver {
            viewModel.fetchResumes()
        })

        // Both halves of the pair are asserted non-null. viewModel.action, set to "download" or
        // "share_copy" in onFieldUpdate, tells the task what to do with the file.
        viewModel.downloadedResume.observe(this, ResumeLiveDataObserver { downloadData ->
            val downloadTask = ResumeDownloadTask(this)
            downloadTask.download(
                downloadData.first!!,
                viewModel.action,
                downloadData.second!!
            )
        })

        // After the default changes, this shows the success sheet, reloads the list and flags
        // HomeActivity to refresh.
        viewModel.templateChanged.observe(this, ResumeLiveDataObserver {
            if (selectedResume!=null){
                DefaultResumeSetFragment
                    .create(selectedResume!!)
                    .show(supportFragmentManager, "bottomsheet")
                viewModel.fetchResumes()
                HomeActivity.setRefreshPending(true)
            }
        })
        viewModel.shareLink.observe(this, ResumeLiveDataObserver {
            shareText(this, it)
        })

        // Only a true value launches the multi-permission request, whose answer goes to
        // onPermissionsResult.
        viewModel.mediaPermissionsMissing.observe(this, ResumeLiveDataObserver { missing ->
            if (missing) {
                permissionLauncher.launch(viewModel.mediaPermissions)
            }
        })
        // The answer to this request comes back through onRequestPermissionsResult with
        // viewModel.permissionRequestCode.
        viewModel.getStoragePermissionsMissing().observe(this, ResumeLiveDataObserver {
            ActivityCompat.requestPermissions(
                this,
                ProfileFragVM.PERMISSIONS_CAMERA_STORAGE,
                viewModel.permissionRequestCode
            )
        })
    }


    /**
     * Must run before observeViewModel, because the resumeList observer uses the lateinit adapter.
     * The adapter starts with an empty list.
     */
    private fun setupRecyclerView() {
        adapter = ResumeListAdapter(this, this)
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setHasFixedSize(true)
        adapter.setResumes(ArrayList())
    }

    private fun onAddResumeClicked(view: View) {
        // Five is the cap on resumes, and duplicate checks the same cap. Below it, the template
        // sheet opens through the templates LiveData.
        if (resumes.size >= 5) {
            showToastMessage(this,getString(R.string.maximum_resume_limit_reached),true, SessionStore.AlertStatus.FAIL)

        } else {
            viewModel.fetchTemplates()
        }

    }

    /**
     * Stores the dismissal time in seconds. updateAiSummaryVisibility compares against it to keep
     * the banner hidden for a day.
     */
    private fun onDismissAiSummary(view: View) {
        val currentTime = System.currentTimeMillis() / 1000
        MonsterPreferences.getInstance(this)
            .putLong("ai_summary_check_for_1_day", currentTime)

        binding.aiGenerateLayout.visibility = View.GONE
    }

    private fun onEditClicked(view: View){
        // Uses attachedResume's id and template; if attachedResume is null, these fields are
        // written as the text null.
        val editUrl: String = baseUrl+"&edit=true" + "&resumeId=" + attachedResume?.resumeId + "&template=" + attachedResume?.template+"&aiTryNow=true"
        WebViewActivity.openResumeUrl(this, editUrl, getString(R.string.edit), selectedResume)
    }
    /**
     * Only when both camera and image access are granted does this post true to permissionsGranted,
     * whose observer starts the download of selectedResume.
     */
    private fun onPermissionsResult(perms: Map<String, Boolean>) {
        if (perms[Manifest.permission.CAMERA] == true && perms[Manifest.permission.READ_MEDIA_IMAGES] == true) {
            viewModel.permissionsGranted.value =true
        }
    }

    /**
     * Shows the banner only when all of these hold: the preference flag is on, and SessionStore
     * has an AI summary whose user is eligible with leftOutAttempt true. The banner must also
     * never have been dismissed, or have been dismissed at least a full day ago.
     */
    fun updateAiSummaryVisibility() {
        val isAiSummaryEnabled = MonsterPreferences
            .getInstance(this).getBoolean("IS_AI_SUMMARY_ENABLED", false)
        if (isAiSummaryEnabled == true) {
            if (SessionStore.getAiSummary() !== null && SessionStore.getAiSummary()!!
                    .isUserEligible &&
                SessionStore.getAiSummary()?.leftOutAttempt == true) {
                // The banner comes back once a day has passed since it was dismissed
                val last = MonsterPreferences.getInstance(this).getLong("ai_summary_check_for_1_day", 0)
                val current = System.currentTimeMillis() / 1000
                // Elapsed whole days, rounded down. Dismissed 30 hours ago gives 108000 seconds,
                // which is 1 day, so the banner shows; 20 hours ago gives 72000 seconds, 0 days,
                // so it stays hidden.
                val days: Long = TimeUnit.SECONDS.toDays(current - last!!)
                // A stored value of 0 means the banner was never dismissed. As text, "0" sorts
                // below "1", while "1" and "10" do not.
                if (last.toInt() == 0 || days.toString().compareTo("1") >= 0) {
                    binding.aiGenerateLayout.visibility = View.VISIBLE
                } else {
                    binding.aiGenerateLayout.visibility = View.GONE
                }
            } else {
                binding.aiGenerateLayout.visibility = View.GONE
            }
        } else {
            binding.aiGenerateLayout.visibility = View.GONE

        }
    }

    /**
     * Dispatches on the value's type first. A Resume sets selectedResume and is then acted on, and
     * a Templates value starts a new resume from that template. Any other value is a confirmation
     * that acts on the resume already in selectedResume.
     */
    override fun onFieldUpdate(action: String, value: Any?) {
        when (value) {
            is Resume -> {
                selectedResume = value
                when (action) {
                    "share_copy" -> {
                        viewModel.action = action
                        viewModel.checkMediaPermissions(this)
                    }

                    "share_link" -> {
                        viewModel.shareResume(selectedResume?.resumeId!!, this)
                    }

                    "delete" -> {
                        DeleteResumeFragment.create(this, selectedResume!!)
                            .show(supportFragmentManager, "bottomsheet")
                    }

                    "rename" -> {
                        // newResumeName is read off the resume object, so the rename sheet must
                        // have set it before posting this action; a null name throws.
                        viewModel.renameResume(selectedResume?.resumeId!!, selectedResume?.newResumeName!!)
                    }

                    "preview" -> {
                        val previewUrl = baseUrl + "&preview=true" + "&resumeId=" + selectedResume?.resumeId + "&template=" + selectedResume?.template
                        Log.e("preview", previewUrl)
                        WebViewActivity.openResumeUrl(this, previewUrl, getString(R.string.preview), selectedResume)
                    }

                    "edit" -> {
                        var editUrl =""
                        // When the AI summary reports leftOutAttempt, the builder page gets
                        // leftOutAttempt=true. The three create paths below do the same.
                        if (SessionStore.getAiSummary()?.leftOutAttempt == true) {
                             editUrl = baseUrl + "&edit=true" + "&resumeId=" + selectedResume?.resumeId + "&template=" + selectedResume?.template+"&leftOutAttempt=true"
                        } else {

                             editUrl = baseUrl + "&edit=true" + "&resumeId=" + selectedResume?.resumeId + "&template=" + selectedResume?.template
                        }
                        Log.e("preview", editUrl)
                        WebViewActivity.openResumeUrl(this, editUrl, getString(R.string.edit), selectedResume)
                    }

                    "duplicate" -> {
                        // Same five-resume cap as onAddResumeClicked, since a copy adds a resume.
                        if (resumes.size >= 5) {
                            showToastMessage(this,getString(R.string.maximum_resume_limit_reached),true,
                                SessionStore.AlertStatus.FAIL)

                        } else {
                            viewModel.copyResume(selectedResume?.resumeId!!, selectedResume?.resumeDisplayName!!)
                        }

                    }

                    "download" -> {
                        viewModel.action = action
                        viewModel.checkMediaPermissions(this)
                    }
                }
            }

            is Templates -> {
                // Each choice opens the builder page with a different create_source and no resume
                // attached.
                when (action) {
                    "create_new_resume" -> {
                        var url: String? =""
                        if (SessionStore.getAiSummary()?.leftOutAttempt == true) {
                             url =  baseUrl+"&create_source=create_new&template=" + value.templateName+"&leftOutAttempt=true"
                        } else {
                             url =  baseUrl+"&create_source=create_new&template=" + value.templateName
                        }
                        WebViewActivity.openResumeUrl(this,url!!, getString(R.string.create_new_resume),null)
                    }
                    "start_from_sample" -> {
                        val url = if (SessionStore.getAiSummary()?.leftOutAttempt == true) {
                            baseUrl+"&create_source=sample_resume&template=" + value.templateName+"&leftOutAttempt=true"
                        } else {
                            baseUrl+"&create_source=sample_resume&template=" + value.templateName
                        }
                        WebViewActivity.openResumeUrl(this,url!!, getString(R.string.start_from_sample_resume),null)

                    }
                    "bring_data" ->{
                        val url = if (SessionStore.getAiSummary()?.leftOutAttempt == true) {
                            baseUrl+"&create_source=fetchData_fromFoundit&template=" + value.templateName+"&leftOutAttempt=true"
                        } else {
                            baseUrl+"&create_source=fetchData_fromFoundit&template=" + value.templateName
                        }
                        WebViewActivity.openResumeUrl(this,url!!,getString(R.string.fetch_data_from_foundit), null)

                    }
                }
            }

            else -> {
                when (action) {
                    "set_default_confirmation" -> {
                        // Needs both an id and a template, otherwise nothing happens. On success
                        // the templateChanged observer shows the done sheet.
                        if (selectedResume?.resumeId!=null && selectedResume?.template!=null)
                            viewModel.changeTemplate(selectedResume?.resumeId!!, selectedResume?.template!!)
                    }

                    "delete_resume_confirmation" -> {
                        // Throws if no resume was selected before the delete sheet confirmed.
                        viewModel.deleteResume(selectedResume?.resumeId!!)
                    }
                }
            }

        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with this request code reload the list; other results are ignored here.
        if (requestCode == 10026) {
            viewModel.fetchResumes()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ResumeBuilderResumesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarLayout.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setBackArrowIcon(this, supportActionBar)
        binding.toolbarLayout.toolbarTitle.text = resources.getString(R.string.resume_builder)

        // Order matters here. The recycler view and adapter are set up before the observers
        // attach. fetchResumes may start first because LiveData hands its latest value to an
        // observer once it attaches.
        viewModel = ViewModelProvider(this).get(ResumeBuilderResumesViewModel::class.java)
        updateAiSummaryVisibility()
        setupRecyclerView()
        viewModel.fetchResumes()
        binding.submitButton.setOnClickListener { view -> onAddResumeClicked(view) }
        observeViewModel()
        // Called once here, so the receiver is set up before any download starts.
        viewModel.setupBroadcastReciever(this)
        binding.swipeRefresh.setOnRefreshListener(this)
        binding.closeImage.setOnClickListener{view -> onDismissAiSummary(view)}
        binding.tryNowButton.setOnClickListener{view -> onEditClicked(view)}
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // The AI summary is requested again each time the screen comes back. The banner is
        // refreshed by the aiSummaryReady observer, not here.
        viewModel.fetchAiSummary()
    }

    /**
     * Handles taps on a resume card. "more" opens the card's menu sheet, and "make_default" opens
     * a confirmation that compares the chosen resume with the current attached one; the
     * confirmation returns through onFieldUpdate.
     */
    override fun onFieldSet(action: String, value: Any?) {
        if (value is Resume) {
            selectedResume = value
            if (action == "more") {
                ResumeCardMenuFragment.FACTORY.create(this, selectedResume!!)
                    .show(supportFragmentManager, "bottomsheet")
            } else if (action == "make_default") {
                DefaultResumeConfirmFragment
                    .create(selectedResume!!, findAttachedResume(), this)
                    .show(supportFragmentManager, "bottomsheet")
                val map = HashMap<String, String>()
                map[AnalyticsKeys.Params.sourceKey] = "resume_card"
            }
        }
    }

    override fun onRefresh() {
        // The reload itself happens in the pendingAction observer.
        viewModel.pendingAction.value = true
    }

    /**
     * Retries checkMediaPermissions once write-storage access is granted, matching grantResults to
     * permissions by index. Other grants and any denial are ignored.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode== viewModel.permissionRequestCode){
            if (grantResults.size>0){
                for(i in grantResults.indices){
                    if(Manifest.permission.WRITE_EXTERNAL_STORAGE == permissions[i]){
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            viewModel.checkMediaPermissions(this@ActivityResumeBuilderResumes)
                        }
                    }
                }
            }
        }
    }

    /**
     * Adapts a Kotlin lambda to LiveData's Observer interface.
     */
    private class ResumeLiveDataObserver<T>(private val function: (T) -> Unit) : Observer<T> {

        override fun onChanged(value: T) {
            function.invoke(value)
        }

        /**
         * Two wrappers are equal when they hold the same function instance, and hashCode matches
         * that rule. Any lookup keyed by observer therefore treats them as one.
         */
        override fun equals(other: Any?): Boolean {
            if (other !is Observer<*>)
                return false

            if (other !is ResumeLiveDataObserver<*>)
                return false

            return function == other.function
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }
    }
}
