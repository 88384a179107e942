/*
 * Drives the resume list UI. Each server call sets loading, runs on the application scheduler,
 * switches to the main thread, and posts its result or failure into a LiveData that the UI
 * observes, while the subscription goes into one CompositeDisposable. The two downloads build
 * their own Retrofit client so that DownloadHeaderInterceptor can attach the session headers.
 * Opening or sharing a saved file returns here through a local broadcast: setupBroadcastReciever
 * creates the receiver, setAction picks which broadcast it listens for, and
 * registerDownloadReceiver must run after both. Permission checks post to LiveData in the same
 * way.
 */
package com.valnenia.seeker.views.resumebuilder.viewmodels

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.JsonObject
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.resumebuilder.models.Resume
import com.valnenia.seeker.views.resumebuilder.models.ResumeListResponse
import com.valnenia.seeker.views.resumebuilder.models.TemplatesResponse
import com.valnenia.seeker.views.utils.getDomainForCountry
import com.valnenia.seeker.views.utils.getSiteData
import com.valnenia.seeker.views.utils.getUserTokenValue
import com.valnenia.seeker.views.utils.hasStoredUser
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.viewmodel.home.ProfileFragVM
import app.config2.AppConfig
import app.config2.SessionStore
import app.config2.SessionStore.AlertStatus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.startup.Logger
import app.network.SeekerApiService
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import app.permission.PermissionChecker
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ResumeBuilderResumesViewModel(
    private val msApiService: SeekerApiService, private val msApplication: MSApplication
) : ViewModel() {

    /**
     * Goes true when a call starts and back to false in both its success and failure callbacks, so
     * it reflects whether the latest call is still running.
     */
    internal val loading = MutableLiveData<Boolean>()
    internal val resumeList = MutableLiveData<ResumeListResponse>()
    /**
     * Receives the Throwable from failed list, template, rename, template-change, share, delete
     * and copy calls; download and AI summary failures never reach it.
     */
    internal val error = MutableLiveData<Throwable>()
    private var downloadReceiver: BroadcastReceiver? = null
    private var broadcastManager: LocalBroadcastManager? = null
    internal val copySuccess = MutableLiveData<Boolean>()
    internal val templateChanged = MutableLiveData<Boolean>()
    internal val deleteSuccess = MutableLiveData<Boolean>()
    internal val renamed = MutableLiveData<Boolean>()
    /**
     * Pairs the resume's display name with the body from downloadNamedResume; a null display name
     * becomes an empty string.
     */
    internal val downloadedResume = MutableLiveData<Pair<String, ResponseBody>>()
    /**
     * Private and read through getDownloadedFile; only downloadResumeFile fills it.
     */
    private val downloadedFile = MutableLiveData<ResponseBody>()
    internal var shareLink: MutableLiveData<String> = MutableLiveData()
    /**
     * Collects the subscription returned by each server call made in this class.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()
    internal val templates = MutableLiveData<TemplatesResponse>()

    /**
     * Posts exactly one value per call. On API 33 and above it checks mediaPermissions, and below
     * that the storage permissions from ProfileFragVM. If any is denied it posts the matching
     * missing flag, otherwise permissionsGranted.
     */
    fun checkMediaPermissions(context: Context) {
        val checker = PermissionChecker(context)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checker.anyPermissionDenied(mediaPermissions)) {
                mediaPermissionsMissing.value = true
            } else {
                permissionsGranted.value = true
            }
        } else {
            if (checker.anyPermissionDenied(ProfileFragVM.storagePermissions())) {
                storagePermissionsMissing.value = true
            } else {
                permissionsGranted.value = true
            }
        }
    }

    /**
     * Checked on API 33 and above in place of the storage permissions.
     */
    internal val mediaPermissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_MEDIA_IMAGES
    )

    /**
     * Becomes true only after a non-null summary has been stored in SessionStore.
     */
    internal var aiSummaryReady = MutableLiveData<Boolean>()
    internal val mediaPermissionsMissing = MutableLiveData<Boolean>()
    private val storagePermissionsMissing = MutableLiveData<Boolean>()
    internal val permissionsGranted = MutableLiveData<Boolean>()
    internal val permissionRequestCode = 101
    internal var shareIntent = MutableLiveData<Intent>()

    /**
     * Selects the broadcast that registerDownloadReceiver listens for: "download" selects
     * download_progress and "share_copy" selects share_file. Any other value, including the empty
     * default, leaves the filter with no action, so nothing is received.
     */
    internal var action: String = ""

    /**
     * Shows the pattern every server call here follows: loading goes true, the request runs on
     * msApplication.scheduler, both callbacks run on the main thread and clear loading, and the
     * subscription joins disposables.
     */
    fun fetchResumes() {
        loading.value = true
        msApiService.getResumeList()
            .subscribeOn(msApplication.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loading.value = false
                resumeList.value = it
            }, {
                loading.value = false
                error.value = it
            }).also {
                disposables?.add(it)
            }
    }

    /**
     * Requires setupBroadcastReciever to have run first, since downloadReceiver!! throws while it
     * is null, and setAction to have chosen the mode. Unregistering before registering means a
     * repeat call swaps the filter instead of adding a second registration.
     */
    fun registerDownloadReceiver(context: Context) {
        val bm = LocalBroadcastManager.getInstance(context)
        broadcastManager = bm
        val intentFilter = IntentFilter()

        when (action) {
            "download" -> intentFilter.addAction("download_progress")
            "share_copy" -> intentFilter.addAction("share_file")
        }

        bm.unregisterReceiver(downloadReceiver!!)
        bm.registerReceiver(downloadReceiver!!, intentFilter)
    }

    /**
     * Unregisters from the manager saved by registerDownloadReceiver; if that never ran,
     * broadcastManager is null and nothing happens.
     */
    override fun onCleared() {
        downloadReceiver?.let { broadcastManager?.unregisterReceiver(it) }
        super.onCleared()
    }

    internal var pendingAction = MutableLiveData<Boolean>()
    /**
     * Only builds the receiver and does not register it. Any earlier receiver is removed from the
     * manager first, so replacing it does not leave the old one listening.
     */
    fun setupBroadcastReciever(context: Context) {
        downloadReceiver?.let { broadcastManager?.unregisterReceiver(it) }
        downloadReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action.equals("download_progress")) {
                    // A download_progress broadcast opens the file only when is_download is true;
                    // resume_path must then be present or the !! below throws.
                    val isDownload = intent.getBooleanExtra("is_download", false)
                    val resumePath = intent.getStringExtra("resume_path")
                    if (isDownload) {
                        val file = File(resumePath!!)

                        val uri: Uri

                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            uri = Uri.fromFile(file)
                        } else {
                            uri = FileProvider.getUriForFile(
                                context,
                                "com.valnenia.seeker.views.provider", file
                            )
                        }
                        // Open PDF
                        viewModelScope.launch(Dispatchers.Main) {
                            // Waits one second on the main thread before building and starting the
                            // viewer intent.
                            delay(1000)
                            try {

                                val mime: MimeTypeMap = MimeTypeMap.getSingleton()
                                val intent = Intent(Intent.ACTION_VIEW)
                                // The MIME type comes from the path's extension: a path ending in
                                // .pdf gives "pdf" and then application/pdf, while an unknown
                                // extension leaves the type null.
                                if (!resumePath.isNullOrEmpty()) {
                                    try {
                                        val ext = getFileExtension(resumePath)
                                        val type: String? = mime.getMimeTypeFromExtension(ext)
                                        intent.setDataAndType(uri, type)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                                // NEW_TASK is needed because the receiver's context need not be an
                                // Activity, and the read grant lets the viewer open the content
                                // URI.
                                intent.flags =
                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION

                                // Set before the launch, so it stays true even when no viewer is
                                // found.
                                HomeActivity.fileOpenFlag = true

                                try {
                                    // When no installed app handles the type, a failure toast is
                                    // shown instead.
                                    context.startActivity(intent)
                                } catch (e: ActivityNotFoundException) {
                                    context.showToastMessage(
                                        context.getString(R.string.no_handle_for_this_type_of_file),
                                        false, AlertStatus.FAIL
                                    )
                                }
                            } catch (e: ActivityNotFoundException) {
                                context.showToastMessage(
                                    context.getString(R.string.something_went_wrong_common),
                                    false, AlertStatus.FAIL
                                )
                            }
                        }
                    }
                }

                // Checked independently of the download_progress branch, and without reading
                // is_download.
                if (intent.action.equals("share_file")) {
                    val resumePath = intent.getStringExtra("resume_path")
                    // A missing resume_path extra makes this !! throw.
                    val file = File(resumePath!!)
                    val uri: Uri

                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        uri = Uri.fromFile(file)
                    } else {
                        uri = FileProvider.getUriForFile(
                            context,
                            "com.valnenia.seeker.views.provider", file
                        )
                    }

                    val share = Intent(Intent.ACTION_SEND)
                    // If the file no longer exists, no chooser is posted and the share does
                    // nothing. Otherwise the observer of shareIntent is the one that starts the
                    // chooser.
                    if (File(resumePath).exists()) {
                        share.type = "application/pdf"
                        share.putExtra(
                            Intent.EXTRA_STREAM,
                            uri
                        )
                        share.putExtra(Intent.EXTRA_SUBJECT, "Sharing File...")
                        share.putExtra(Intent.EXTRA_TEXT, "Sharing File...")
                        shareIntent.value = Intent.createChooser(share, "Share File")
                    }
                }
            }
        }
    }


    /**
     * Same pattern as fetchResumes, with the response posted to templates.
     */
    fun fetchTemplates() {
        loading.value = true
        msApiService.getResumeTemplates().subscribeOn(msApplication.scheduler)
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                loading.value = false
                templates.value = it
            }, {
                loading.value = false
                error.value = it
            }
            ).also { disposables?.add(it) }
    }

    /**
     * Sends resumeId and the new name as a JSON body. Success only posts true to renamed and does
     * not refresh resumeList.
     */
    fun renameResume(resumeId: String, resumeName: String) {
        loading.value = true
        val param = JsonObject()
        param.addProperty("resumeId", resumeId)
        param.addProperty("name", resumeName)
        msApiService.updateResumeName(param)
            .subscribeOn(msApplication.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loading.value = false
                renamed.value = true
            }, {
                loading.value = false
                error.value = it
            }).also {
                disposables?.add(it)
            }
    }

    /**
     * Attaches the named template to the resume; success posts true to templateChanged.
     */
    fun changeTemplate(resumeId: String, resumeTemplateName: String) {
        loading.value = true
        msApiService.attachResume(resumeId, resumeTemplateName)
            .subscribeOn(msApplication.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loading.value = false
                templateChanged.value = true
            }, {
                loading.value = false
                error.value = it
            }).also {
                disposables?.add(it)
            }
    }

    /**
     * Builds the public host from getDomainForCountry applied to the site's default country ISO
     * code, then appends a fixed path and the url returned by the server.
     */
    fun shareResume(resumeId: String, context: Context) {
        loading.value = true
        var domian = ""
        if ("prod".contentEquals("qa")) {
            domian = "https://qa1." + getDomainForCountry(
                getSiteData(context)?.default_country_details?.iso_code
            )
        } else if ("prod".contentEquals("rfs")) {
            domian = "https://rfs." + getDomainForCountry(
                getSiteData(context)?.default_country_details?.iso_code
            )
        } else {
            domian = "https://www." + getDomainForCountry(
                getSiteData(context)?.default_country_details?.iso_code
            )
        }
        msApiService.getShareResumeLink(resumeId).subscribeOn(msApplication.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loading.value = false
                shareLink.value =
                    "${domian}/seeker/resume-builder/resume?url=" + it.url

            }, {
                loading.value = false
                error.value = it
            }).also {
                disposables?.add(it)
            }
    }

    /**
     * On success, a non-null summary is saved in SessionStore and aiSummaryReady becomes true. On
     * failure, the stored summary is cleared to null and error is left unchanged.
     */
    fun fetchAiSummary(){
        loading.value = true
        msApiService.fetchAiSummary()
            .subscribeOn(msApplication.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ summary ->
                loading.value = false
                summary?.let {
                    SessionStore.setAiSummary(it)
                    aiSummaryReady.value = true
                }
            }, {
                loading.value = false
                SessionStore.setAiSummary(null)
            }).also {
                disposables?.add(it)
            }
    }

    /**
     * Success posts true to deleteSuccess; resumeList is not updated here.
     */
    fun deleteResume(resumeId: String) {
        loading.value = true
        msApiService.deleteResumeData(resumeId)
            .subscribeOn(msApplication.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loading.value = false
                deleteSuccess.value = true
            }, {
                loading.value = false
                error.value = it
            }).also {
                disposables?.add(it)
            }
    }

    fun copyResume(resumeId: String, resumeName: String) {
        val param = JsonObject()
        param.addProperty("resumeId", resumeId)
        // The copy's name gets (1) appended, so "CV" becomes "CV(1)", and copying "CV(1)" gives
        // "CV(1)(1)".
        param.addProperty("resumeName", "$resumeName(1)")
        loading.value = true
        msApiService.duplicateResume(param)
            .subscribeOn(msApplication.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loading.value = false
                copySuccess.value = true
            }, {
                loading.value = false
                error.value = it
            }).also {
                disposables?.add(it)
            }
    }

    /**
     * Uses a client built for this one call instead of msApiService, with
     * DownloadHeaderInterceptor attaching the current session values; the body goes to
     * downloadedFile.
     */
    fun downloadResumeFile(context: Context) {
        var appToken = ""
        var deviceId: String? = ""
        loading.value = true
        val appLanguage = SessionStore.getLanguage()
        var siteContext=""
        var country=""
        // The guest token becomes the device id only when it is non-empty, otherwise that header
        // is sent empty. The Bearer token is added only for a stored user.
        if (SessionStore.getGuestToken().length > 0) {
            deviceId = SessionStore.getGuestToken()
        }
        if (hasStoredUser()) {
            appToken = "Bearer " + getUserTokenValue(context)
        }
        // The country is upper-cased with the English locale, so "ae" becomes "AE". Without site
        // data, both siteContext and country stay empty.
        SessionStore.getSiteData()?.let { site ->
            site.context?.let {
                siteContext=it.toString()
            }
            site.default_country_details.iso_code?.let {
                if (it.isNullOrEmpty().not()) {
                    country = it.uppercase(Locale.ENGLISH)
                }
            }
        }
        // Connecting and reading each time out after 40 seconds.
        val client = OkHttpClient.Builder()
            .connectTimeout(40, TimeUnit.SECONDS)
            .readTimeout(40, TimeUnit.SECONDS)
        client.addInterceptor(
            DownloadHeaderInterceptor(
                appToken, "Android", "seeker", appLanguage,
                deviceId,siteContext,country
            )
        )
        // The base URL is read from AppConfig.apiBaseUrl on every call, so a change takes
        // effect on the next download.
        val retrofitClient =
            Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(AppConfig.apiBaseUrl)
                .client(client.build()).build()
        val apiService = retrofitClient.create(SeekerApiService::class.java)
        apiService.downloadLatestResume()
            .subscribeOn(msApplication.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A null body only clears loading. Failures clear loading and are logged, but are
                // not posted to error.
                if (it != null) {
                    loading.value = false
                    downloadedFile.value = it
                } else {
                    loading.value = false
                }
            }, {
                loading.value = false
                it.printStackTrace()
                Logger.debug("Failure", "" + Unit)
            }).also {
                disposables?.add(it)
            }
    }

    /**
     * Same header and client setup as downloadResumeFile, but fetches one resume by its id;
     * resumeId must be non-null or the !! throws.
     */
    fun downloadNamedResume(resume: Resume, context: Context) {
        var appToken = ""
        var deviceId: String? = ""
        loading.value = true
        val appLanguage = SessionStore.getLanguage()
        var siteContext=""
        var country=""
        if (SessionStore.getGuestToken().length > 0) {
            deviceId = SessionStore.getGuestToken()
        }
        if (hasStoredUser()) {
            appToken = "Bearer " + getUserTokenValue(context)
        }
        SessionStore.getSiteData()?.let { site ->
            site.context?.let {
                siteContext=it.toString()
            }
            site.default_country_details.iso_code?.let {
                if (it.isNullOrEmpty().not()) {
                    country = it.uppercase(Locale.ENGLISH)
                }
            }
        }
        val client = OkHttpClient.Builder()
            .connectTimeout(40, TimeUnit.SECONDS)
            .readTimeout(40, TimeUnit.SECONDS)
        client.addInterceptor(
            DownloadHeaderInterceptor(
                appToken, "Android", "seeker", appLanguage,deviceId,siteContext,country
            )
        )

        val retrofitClient =
            Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(AppConfig.apiBaseUrl)
                .client(client.build()).build()
        val apiService = retrofitClient.create(SeekerApiService::class.java)
        apiService.downloadResume(resume.resumeId!!)
            .subscribeOn(msApplication.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it != null) {
                    loading.value = false
                    downloadedResume.value = Pair(resume.resumeDisplayName ?: "", it)
                } else {
                    loading.value = false
                }
            }, {
                loading.value = false
                it.printStackTrace()
                Logger.debug("Failure", "" + Unit)
            }).also {
                disposables?.add(it)
            }
    }
    
    /**
     * Returns the lower-cased extension of a path or URL, or an empty string when it has no
     * period. It drops the query first, then cuts the text after the last period at any % or /.
     * For example, "files/CV.PDF?v=2" gives "pdf", "cv.pdf%20x" gives "pdf", and "dir.v2/file"
     * gives "v2".
     */
    fun getFileExtension(_url: String): String {
        var value = _url

        // step 1: remove query params
        if (value.indexOf("?") > -1) {
            value = value.substring(0, value.indexOf("?"))
        }

        // Step 2: test if there is an extension (a period)
        if (value.lastIndexOf(".") == -1) return ""

        // Step 3: extract extension, remove encoding and separators
        var ext = value.substring(value.lastIndexOf(".") + 1)
        if (ext!!.indexOf("%") > -1) {
            ext = ext!!.substring(0, ext!!.indexOf("%"))
        }
        if (ext!!.indexOf("/") > -1) {
            ext = ext!!.substring(0, ext!!.indexOf("/"))
        }
        return ext!!.lowercase(Locale.ENGLISH)
    }

    /**
     * These getters return the same MutableLiveData instances, so callers can both observe them
     * and set their values.
     */
    fun getError() = error
    fun getMediaPermissionsMissing() = mediaPermissionsMissing
    fun getStoragePermissionsMissing() = storagePermissionsMissing
    fun getAiSummaryReady()=aiSummaryReady

    fun getDownloadedFile() = downloadedFile
    fun getDownloadedResume() = downloadedResume
    fun getPermissionsGranted() = permissionsGranted
    fun getPermissionRequestCode() = permissionRequestCode
    fun getShareIntent() = shareIntent
    fun getMediaPermissions() = mediaPermissions
    fun getAction() = action
    fun getLoading() = loading
    fun getDeleteSuccess() = deleteSuccess
    fun getCopySuccess() = copySuccess
    fun getResumeList() = resumeList
    fun getTemplateChanged() = templateChanged
    fun getRenamed() = renamed
    fun getTemplates() = templates
    fun getShareLink() = shareLink
    fun getPendingAction() = pendingAction
    fun setAction(action: String) {
        this.action = action
    }
}
