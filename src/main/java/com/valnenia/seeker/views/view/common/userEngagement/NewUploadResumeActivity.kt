/*
 * Shows a resume upload screen and collects one resume file, from the device, a document picker or
 * Dropbox, for the ResumeUploader view model that the layout binds to. onCreate runs
 * initFromIntent first, which parses the JSON extra, inflates the binding and builds the view
 * model; every later method relies on binding and viewModel being set. requestFileSelection asks
 * for camera plus storage or media permissions, depending on API level, before letting the view
 * model pick a source. onActivityResult sorts the returned results by request code, hands the file
 * to the view model, shows its name and enables the submit button.
 */
package com.valnenia.seeker.views.view.common.userEngagement

import activitybase.ThemedActivity
import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.config2.SessionStore
import app.dashboard.cards.ResumeUploader
import app.databinding.SummaryActivityBinding
import app.permission.PermissionChecker
import app.startup.Logger
import com.dropbox.chooser.android.DbxChooser
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.profilePerformance.UpdateUploadResumeModel
import com.valnenia.seeker.views.model.profiebuilding.UploadFileModel
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.downloadFile
import com.valnenia.seeker.views.utils.executeAsyncTask
import com.valnenia.seeker.views.utils.resolveThemeAttr
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.utils.toSpanned
import com.vincent.filepicker.filter.entity.NormalFile
import employment2.ResumeUploadPresenter
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.buffer
import okio.sink
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.Observable
import java.util.Observer

class NewUploadResumeActivity : ThemedActivity(), Observer {

    /**
     * Only its size is read, and it is passed to chooseSource; it is created empty by
     * initImageList and nothing in this class adds to it.
     */
    private lateinit var imageList: ArrayList<UploadFileModel>
    private var selectedFile: UploadFileModel? = null
    private lateinit var binding: SummaryActivityBinding
    /**
     * Stays 0. The same value is given to ResumeUploader and matched in onActivityResult, so a
     * Dropbox result is recognised by request code 0.
     */
    private var dropboxRequestCode = 0
    private var dropboxChooser: DbxChooser? = null
    private lateinit var viewModel: ResumeUploader
    /**
     * Hold the source and origin of the last requestFileSelection call.
     */
    private var pendingAction: ResumeUploader.UploadSource = ResumeUploader.UploadSource.CAMERA
    private var pendingFrom: String = "from_activity"
    /** Permissions requested below API 33. */
    private val cameraStoragePermissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
    )

    /** Permissions requested on API 33 and above. */
    private val cameraMediaPermissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_MEDIA_IMAGES,
    )
    private val permissionRequestCode = 91
    private val permissionHelper = PermissionChecker(this)

    /**
     * Both launchers are registered as field initialisers because the Activity Result API requires
     * registration before the activity reaches STARTED.
     */
    private val storagePermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { map ->
        onStoragePermissionResult(map)
    }

    private val mediaPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { map ->
        onMediaPermissionResult(map)
    }

    private fun initImageList() {
        imageList = ArrayList()
    }

    companion object {
        /**
         * When data is null the extra is left out, so initFromIntent parses an empty string and
         * the model passed to ResumeUploader is null, because Gson returns null for empty input.
         */
        fun start(context: Context, data: String?) {
            val intent = Intent(context, NewUploadResumeActivity::class.java)
            if (data != null) {
                intent.putExtra("data", data)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Does not call super, so the back key leaves this screen open.
     */
    override fun onBackPressed() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before showUploadMessage, which writes to the binding created here.
        initFromIntent()
        showUploadMessage()
    }

    private fun initFromIntent() {
        val bundle = intent?.getExtras()
        var type = ""
        if (bundle?.containsKey("type") == true) {
            type = bundle.getString("type", "")
        }
        // Stays "" when the extra is missing. Gson then returns null for both "" and an explicitly
        // stored null.
        var data: String? = ""
        if (bundle?.containsKey("data") == true) {
            data = bundle.getString("data");
        }
        val uploadResumeModel =
            Gson().fromJson(data, UpdateUploadResumeModel::class.java);
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_new_upload_resume
        )
        // Created before the view model, whose constructor dereferences it with !!.
        dropboxChooser =
            DbxChooser(resources.getString(R.string.dropbox_api_key))
        ScreenTracker.trackScreen(
            "USER_ENGAGEMENT_UPLOAD_RESUME_SCREEN"
        )
        AnalyticsTrackingUtils.getInstance(this).trackLoginScreen("USER_ENGAGEMENT_UPLOAD_RESUME_SCREEN")
        AnalyticsTrackingUtils.getInstance(this).trackEvent(
            "UploadResumeOnAppRelaunch",
            TrackingConstants.EventBuilder.buildScreenAttributes("USER_ENGAGEMENT_UPLOAD_RESUME_SCREEN")
        )
        // The submit button starts dimmed and unclickable until a file result arrives in
        // onActivityResult.
        setSubmitEnabled(false)
        viewModel =
            ResumeUploader(
                this, dropboxChooser!!,
                dropboxRequestCode, uploadResumeModel
            )
        // type defaults to "" when the intent has no such extra.
        viewModel.setResumeId(type)
        binding.setViewModel(viewModel)
        selectedFile = UploadFileModel(null, null)
        initImageList()
    }

    private fun onStoragePermissionResult(map: Map<String, Boolean>) {
        // All three permissions must be granted. If any is denied, nothing happens: there is no
        // message and no new request.
        val granted = map[Manifest.permission.CAMERA] == true &&
                map[Manifest.permission.READ_EXTERNAL_STORAGE] == true &&
                map[Manifest.permission.WRITE_EXTERNAL_STORAGE] == true
        if (granted) {
            viewModel.onPermissionsGranted()
        }
    }

    private fun onMediaPermissionResult(map: Map<String, Boolean>) {
        val granted = map[Manifest.permission.CAMERA] == true &&
                map[Manifest.permission.READ_MEDIA_IMAGES] == true
        if (granted) {
            viewModel.onPermissionsGranted()
        }
    }

    /**
     * Only when a needed permission is missing is the system dialog launched, and the method
     * returns. After a grant, the launcher callback calls onPermissionsGranted instead of
     * chooseSource. When everything is already granted, chooseSource is called at once with the
     * current imageList size. For example, on API 33 with camera granted but READ_MEDIA_IMAGES
     * denied, only the dialog appears.
     */
    fun requestFileSelection(source: ResumeUploader.UploadSource, from: String) {
        pendingAction = source
        pendingFrom = from
        // TIRAMISU is API 33. From there on, the media permission set replaces the storage set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (permissionHelper.anyPermissionDenied(cameraMediaPermissions)) {
                mediaPermissionLauncher.launch(cameraMediaPermissions)
            } else {
                viewModel.chooseSource(source, from, imageList.size)
            }
        } else {
            if (permissionHelper.anyPermissionDenied(cameraStoragePermissions)) {
                storagePermissionLauncher.launch(cameraStoragePermissions)
            } else {
                viewModel.chooseSource(source, from, imageList.size)
            }
        }
    }

    private fun showUploadMessage() {
        binding.labelTwo.setText(
            toSpanned(getResources().getString(R.string.upload_resume_message))
        )
    }

    override fun update(o: Observable?, arg: Any?) {
        if (o is ResumeUploadPresenter) {

        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A file picker result arrives as a NormalFile list under "ResultPickFILE". Only the first
        // entry is used, and if its path is null or empty the submit button stays disabled.
        if (requestCode == 1024) {
            if (resultCode == RESULT_OK && data != null) {
                val list =
                    data.getParcelableArrayListExtra<NormalFile>("ResultPickFILE")!!
                if (!list.isNullOrEmpty()) {
                    val picturePath: String? = list.first().path
                    if (!picturePath.isNullOrEmpty()) {
                        val file = File(list.first().path);
                        viewModel.setFile(file)
                        val filename: String = list.first().name
                        viewModel.setFileName(filename)
                        binding.labelOne.text = list.first().name
                        binding.labelOne.setTextColor(
                            resolveThemeAttr(
                                this, (R.attr.textColorDark)
                            )
                        )
                        setSubmitEnabled(true)
                    }
                }
            }
        } else if (requestCode == 1025) {
            if (resultCode == RESULT_OK && data != null) {
                if (resultCode == RESULT_OK) {
                    try {
                        // The content URI is copied to a File by downloadFile inside a
                        // lifecycleScope coroutine. The UI is updated only when a non-null file
                        // comes back.
                        val fileUri: Uri? = data.data
                        if (fileUri != null) {
                            lifecycleScope.launch {
                                val file = downloadFile(this@NewUploadResumeActivity, fileUri, data)
                                if (file != null) {
                                    viewModel.setFile(file)
                                    viewModel.setFileName(file.name)
                                    binding.labelOne.text = file.name
                                    binding.labelOne.setTextColor(
                                        resolveThemeAttr(
                                            this@NewUploadResumeActivity,
                                            (R.attr.textColorDark)
                                        )
                                    )
                                    setSubmitEnabled(true)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        showToastMessage(
                            this@NewUploadResumeActivity, getString(
                                R.string.error_in_fetching_file),
                            true, SessionStore.AlertStatus.FAIL
                        )
                    }

                }
            }
        } else if (requestCode == 1112) {
           // This code is not handled here. The raw result is passed on to the view model.
           viewModel.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 1024) {
            if (data != null) {
                try {
                    val list =
                        data.getParcelableArrayListExtra<NormalFile>("ResultPickFILE")
                    if (!list.isNullOrEmpty()) {
                        val file = File(list.get(0)?.path);
                        viewModel.progress.set(View.VISIBLE)
                        viewModel.setFile(file)
                        viewModel.setFileName("");
                        setSubmitEnabled(true);
                    }
                } catch (e: Exception) {
                    showToastMessage(
                        this, getString(R.string.error_in_fetching_file),
                        true, SessionStore.AlertStatus.FAIL
                    )
                }
            }
        } else if (requestCode == dropboxRequestCode) {
            if (resultCode == RESULT_OK && data != null) {
                val result =
                    DbxChooser.Result(data)
                Logger.debug(
                    "main", "Link to selected file: " + result.link!!
                )
                val externalFilesDir: File? = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                val fileName: String = result.name!!.toString()
                // The extension keeps its dot, only the last dot counts and it is compared in lower
                // case: "cv.final.PDF" gives ".pdf". A name with no dot gives "", and the check
                // below then does nothing and shows no toast.
                val dotIndex = fileName.lastIndexOf(".")
                val extension: String =
                    if (dotIndex >= 0) fileName.substring(dotIndex).lowercase(Locale.ROOT) else ""
                // Dropbox files are limited to 6 MB
                if (result.size < 6291456) {
                    if (result.link != null && extension != "") {
                        // Accepted types are .doc, .pdf, .rtf and .docx. Any other extension shows
                        // the only_pdf_allowed toast, and the progress indicator is not shown.
                        if (extension == ".doc" ||
                            extension == ".pdf" || extension == ".rtf"
                            || extension == ".docx"
                        ) {
                            viewModel.progress.set(View.VISIBLE)
                            downloadDropboxFile(
                                result.link!!.toString(),
                                fileName
                            )
                        } else {
                            showToastMessage(
                                this, getString(R.string.only_pdf_allowed),
                                true, SessionStore.AlertStatus.FAIL
                            )
                        }
                    }
                } else {
                    showToastMessage(
                        this, getString(R.string.file_size_greater_than_6_mb),
                        true, SessionStore.AlertStatus.FAIL
                    )
                }
            }
        }
    }

    /**
     * Passes the blocking download and the no-op EmptyAction to executeAsyncTask, scoped to
     * lifecycleScope. The trailing lambda receives the downloaded file and always hides the
     * progress indicator. It touches the view model and labels only if the activity is not
     * finishing, and shows the filename argument rather than the file's own name.
     */
    private fun downloadDropboxFile(downloadUrl: String, filename: String) {
        executeAsyncTask(
            lifecycleScope,
            EmptyAction,
            DownloadFileTask(downloadUrl, this, filename),
        ) { file ->
            viewModel.progress.set(View.GONE)
            if (!isFinishing) {
                viewModel.setFile(file)
                binding.labelOne.setText(filename)
                binding.labelOne.setTextColor(
                    resolveThemeAttr(this, (R.attr.textColorDark))
                )
                setSubmitEnabled(true)
            }
        }

    }

    /**
     * A function object that downloads one URL into the app's external Downloads folder under the
     * given name and returns that File. It blocks while the request and copy run.
     */
    private class DownloadFileTask(
        private val downloadUrl: String,
        private val context: Context,
        private val filename: String
    ) : () -> File {
        override fun invoke(): File {
            var file: File? = null
            try {
                val request = Request.Builder()
                    .url(downloadUrl)
                    .build()
                // A synchronous OkHttp call, routed through the Firebase Performance wrapper so
                // the request is measured.
                val response = FirebasePerfOkHttpClient.execute(OkHttpClient().newCall(request))
                val downloadsDir: File? =
                    context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                val target = File(downloadsDir, filename)
                // Canonical paths resolve ".." and symlinks, so a Dropbox name such as "../x.pdf"
                // is rejected before any file is created.
                if (!isInside(downloadsDir, target)) {
                    throw IOException("File name resolves outside the downloads folder: $filename")
                }
                file = target
                // createNewFile does nothing if the name already exists. The sink then truncates
                // and overwrites that file.
                file.createNewFile()
                val responseBody = response.body
                val sink = file.sink().buffer()
                val bodyReader = responseBody?.source()
                // Both the body source and the file sink are closed by the nested use blocks, even
                // if writeAll throws. A null body leaves an empty file.
                bodyReader.use {
                    sink.use {
                        if (bodyReader != null) {
                            it.writeAll(bodyReader)
                        }
                    }
                }
            } catch (e: Exception) {
                Logger.debug(
                    "",
                    "Error in doInBackground " + e.message
                )
            }
            return file!!
        }

        /**
         * Returns true only when target's canonical path lies strictly below baseDir. With base
         * "/a/Download", "cv.pdf" becomes "/a/Download/cv.pdf" and passes, while
         * "/a/Download2/cv.pdf" fails because the separator is added to the prefix. A null baseDir
         * falls back to File(""), whose canonical path is the process working directory.
         */
        private fun isInside(baseDir: File?, target: File): Boolean {
            val basePath = (baseDir ?: File("")).canonicalPath
            val targetPath = target.canonicalPath
            val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
            return targetPath.startsWith(prefix)
        }
    }

    /** No-op run before the download starts. */
    private object EmptyAction : () -> Unit {
        fun doNothing() {}

        override fun invoke() = doNothing()
    }



    /**
     * Uses alpha 255 for fully opaque and enabled, and 80 of 255 (about 31%) for the dimmed,
     * unclickable state. Only the background drawable's alpha changes, not the view's.
     */
    private fun setSubmitEnabled(enabled: Boolean) {
        if (enabled) {
            binding.actionButton.background.setAlpha(255)
            binding.actionButton.isClickable = true;
        } else {
            binding.actionButton.background.setAlpha(80)
            binding.actionButton.isClickable = false;
        }

    }
}
