/*
 * Lets the user supply a resume as a document from device storage, Google Drive or Dropbox, or as
 * a set of camera or gallery images, and passes each file to ResumeUploadPresenter for upload.
 * requestUploadSource first checks runtime permissions, then hands the chosen source to the
 * presenter. Every picker, camera, crop and chooser result comes back through onActivityResult,
 * which dispatches on the request code. Each image is compressed and size-checked, decoded into
 * the shared BitmapHolder, cropped in ImageCropActivity, then saved by addImageFromBitmap into
 * imageList, which is shown in a bottom sheet. onCreate must run initFromIntent before anything
 * touches binding, viewModel, imageList or googleDriveService.
 */
package com.valnenia.seeker.views.view.profilebuilding

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import activitybase.ThemedActivity
import app.config2.SessionStore
import app.config2.SessionStore.WorkExperienceKeys
import app.databinding.ActionSheetBinding
import app.drive.DriveCallback
import app.drive.GoogleDriveService
import app.education2.UploadFilesAdapter
import app.permission.PermissionChecker
import app.startup.Logger
import com.dropbox.chooser.android.DbxChooser
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.documentscanner.ImageCropActivity
import com.valnenia.seeker.views.model.profiebuilding.UploadFileModel
import com.valnenia.seeker.views.utils.APOPHandler
import com.valnenia.seeker.views.utils.AnalyticsKeys
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.TrackerProvider
import com.valnenia.seeker.views.utils.downloadFile
import com.valnenia.seeker.views.utils.executeAsync
import com.valnenia.seeker.views.utils.setToolbarIcon
import com.valnenia.seeker.views.utils.setupSeekBarPercent
import com.valnenia.seeker.views.utils.showToastMessage
import com.vincent.filepicker.activity.ImagePickActivity
import com.vincent.filepicker.filter.entity.ImageFile
import com.vincent.filepicker.filter.entity.NormalFile
import employment2.ResumeUploadPresenter
import employment2.ResumeUploadPresenter.UploadAction
import imaging.BitmapHolder
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.buffer
import okio.sink
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.Observable
import java.util.Observer

class UploadResumeActivity : ThemedActivity(), Observer, DriveCallback {

    /**
     * Set in initFromIntent by DataBindingUtil.setContentView, so no view can be reached through
     * it before onCreate has run.
     */
    private lateinit var binding: ActionSheetBinding
    /**
     * Built in initFromIntent from the launch extras, so the values it receives are fixed for the
     * life of this screen.
     */
    private lateinit var viewModel: ResumeUploadPresenter
    /**
     * Images chosen for a resume, shown by userAdapter. After initImageList or each
     * clear-and-readd in onActivityResult, a camera placeholder sits at index 0, and the size
     * passed to the presenter and the six-image limit both count it.
     */
    private lateinit var imageList: ArrayList<UploadFileModel>
    private var activeFile: UploadFileModel? = null
    private lateinit var userAdapter: UploadFilesAdapter
    private lateinit var googleDriveService: GoogleDriveService
    /**
     * True only when launchFromApop set is_from_apop. It switches the toolbar title and progress
     * header, blocks the back button and makes the home button finish the screen.
     */
    private var fromApop: Boolean = false
    /**
     * Shown in the header text and progress bar only when fromApop is true; both values default to
     * 0 when the extras are absent.
     */
    private var currentWeightage: Int = 0
    private var totalWeightage: Int = 0
    /**
     * Never reassigned, so it stays 0. The same value goes to the presenter, and onActivityResult
     * treats a result with this code as a Dropbox chooser result.
     */
    private var requestCode: Int = 0
    /**
     * Copied from the auto-updated extra that only launchWithFlags sets, then passed to
     * viewModel.updateRequested.
     */
    private var resumeStatus: Boolean = false
    /**
     * Read from the update-resume extra that launch and launchWithFlags set. launchFromApop does
     * not set it, so it stays false on that path.
     */
    private var onTop: Boolean = false
    private var mDropboxChooser: DbxChooser? = null
    /**
     * Stored by requestUploadSource before the permission request, so the launcher callbacks know
     * which source to open once permission is granted.
     */
    private var uploadAction: UploadAction = UploadAction.CAMERA
    /**
     * Either "from_activity" or "from_item". Picker and camera results replace imageList for the
     * first and append to it for the second.
     */
    private var from: String = "from_activity"
    /**
     * Absolute path of the file that captureImage asks the camera to write. The 1113 result reads
     * it here, because the image goes to EXTRA_OUTPUT rather than into the result Intent.
     */
    private var imagePath: String = ""
    /**
     * 1 makes addImageFromBitmap open a new bottom sheet, and 2 makes it refresh the adapter of
     * the sheet already open. It is set when picker and camera results arrive, before the crop
     * result that reads it.
     */
    private var uploadFrom: Int = 1
    /**
     * Launch type, or "" when the extra is missing or null. Each analytics block runs only when it
     * equals WorkExperienceKeys.workExperienceKey.
     */
    private var type: String = ""

    /**
     * Permission set requested below API 33 (TIRAMISU). All three must be granted before
     * multiImagePermissionLauncher continues.
     */
    private val permission = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * Permission set requested on API 33 and above, where READ_MEDIA_IMAGES is checked instead of
     * the storage permissions.
     */
    private val mediaImagePermissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_MEDIA_IMAGES
    )

    private val multiImageRequest = 91
    /**
     * Request code for ImageCropActivity. Every crop started by scanAndCrop, cropImagesFromItem or
     * the 256 result uses it, so each crop returns through the same branch of onActivityResult.
     */
    private val cropRequest = 1234
    private val permissionChecker = PermissionChecker(this)

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity is started, as the Activity Result API requires.
     */
    private val multiImagePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val allGranted = result[Manifest.permission.CAMERA] == true &&
                result[Manifest.permission.READ_EXTERNAL_STORAGE] == true &&
                result[Manifest.permission.WRITE_EXTERNAL_STORAGE] == true
            // If any permission is refused, nothing happens and the user stays on the screen
            // without feedback.
            if (allGranted) {
                // CAMERA and GALLERY go to onImageSourceSelected with the current list size. Any
                // other action opens the document picker.
                when (uploadAction) {
                    UploadAction.CAMERA -> viewModel.onImageSourceSelected(
                        UploadAction.CAMERA,
                        from,
                        imageList.size
                    )

                    UploadAction.GALLERY -> viewModel.onImageSourceSelected(
                        UploadAction.GALLERY,
                        from,
                        imageList.size
                    )

                    else -> viewModel.openDocumentPicker()
                }
            }
        }

    /**
     * Same flow as multiImagePermissionLauncher, but only CAMERA and READ_MEDIA_IMAGES must be
     * granted.
     */
    private val mediaImagePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val allGranted = result[Manifest.permission.CAMERA] == true &&
                result[Manifest.permission.READ_MEDIA_IMAGES] == true
            if (allGranted) {
                when (uploadAction) {
                    UploadAction.CAMERA -> viewModel.onImageSourceSelected(
                        UploadAction.CAMERA,
                        from,
                        imageList.size
                    )

                    UploadAction.GALLERY -> viewModel.onImageSourceSelected(
                        UploadAction.GALLERY,
                        from,
                        imageList.size
                    )

                    else -> viewModel.openDocumentPicker()
                }
            }
        }

    /**
     * Performs all setup for onCreate. It reads the optional extras, inflates the layout, sets up
     * the toolbar and header, builds the presenter, then creates the image list and the Google
     * Drive service.
     */
    private fun initFromIntent() {
        // Each extra is copied only if its key is present, so a missing key keeps the field
        // default (0, false or "").
        if (intent != null && intent.extras != null) {
            val extras = intent.extras
            if (extras!!.containsKey("type")) this.type = extras.getString("type", "")
            if (extras.containsKey("current_weightage")) this.currentWeightage =
                extras.getInt("current_weightage", 0)
            if (extras.containsKey("total_weightage")) this.totalWeightage =
                extras.getInt("total_weightage", 0)
            if (extras.containsKey("is_from_apop")) this.fromApop =
                extras.getBoolean("is_from_apop", false)
            if (extras.containsKey(SessionStore.getUpdateResumeKey())) this.onTop =
                extras.getBoolean(SessionStore.getUpdateResumeKey(), false)
            if (extras.containsKey(SessionStore.getAutoUpdatedKey())) this.resumeStatus =
                extras.getBoolean(SessionStore.getAutoUpdatedKey(), false)
        }

        // Must come before any use of binding. The toolbar and header lookups below depend on this
        // layout.
        binding =
            DataBindingUtil.setContentView(
                this,
                R.layout.activity_upload_resume
            )
        // The Dropbox API key comes from a string resource. The chooser is created before the
        // presenter, which receives it non-null.
        mDropboxChooser = DbxChooser(this.getResources().getString(R.string.dropbox_api_key))

        val toolbar: androidx.appcompat.widget.Toolbar = binding.footer.toolbar
        setSupportActionBar(toolbar)

        val supportActionBar = getSupportActionBar()
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true)
        }
        setToolbarIcon(
            this,
            supportActionBar,
            fromApop
        )
        // The APOP path shows the update-profile title with weightage text and progress. Every
        // other path only sets the upload title.
        if (this.fromApop) {
            binding.footer.toolbarTitle.setText(this.getResources().getString(R.string.update_your_profile))
            binding.headerBar.tvAeadValue.setText(
                getResources().getString(
                    R.string._8_ahead,
                    this.currentWeightage.toString() + ""
                )
            )


            setupSeekBarPercent(
                fromApop,
                binding.headerBar.progressBar,
                this.totalWeightage,
                this.currentWeightage,
                binding.headerBar.tvProgress
            )
        } else {
            binding.footer.toolbarTitle.setText(this.getResources().getString(R.string.upload_your_resume))

        }
        // Built after the extras are read, because it takes type, fromApop, onTop and both
        // weightage values at construction.
        this.viewModel = ResumeUploadPresenter(
            this,
            mDropboxChooser!!,
            this.requestCode,
            this.type,
            this.fromApop,
            this.currentWeightage,
            this.totalWeightage,
            this.onTop
        )

        binding.setViewModel(this.viewModel)
        this.activeFile = UploadFileModel(null, null)
        this.initImageList()
        // The service reports back through the DriveCallback methods of this class: onSignedIn,
        // onDownloaded, onCancelled and onError.
        this.googleDriveService = GoogleDriveService(this)
        this.googleDriveService.callback = this
        // Set after construction, so the presenter sees resumeStatus only from this point on.
        this.viewModel.updateRequested = this.resumeStatus

    }

    /**
     * Replaces the list object, so an adapter created earlier would still point at the old list.
     * showBottomSheet therefore builds a new adapter each time.
     */
    private fun initImageList() {
        this.imageList = ArrayList()
        this.addCameraPlaceholder()
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into the app's internal files directory. The File
     * is returned even when the write throws, so the caller may get a path with no complete image
     * behind it.
     */
    private fun saveBitmapToFiles(bitmap: Bitmap, filename: String): File {
        val directory = this.filesDir
        val file = File(directory, "$filename.jpg")
        try {
            val fos = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
        } catch (e: Exception) {
            Logger.error("ERROR", "Error writing bitmap" + e)
        }
        return file
    }

    /**
     * Builds a new UploadFilesAdapter and dialog on every call. The adapter is stored in
     * userAdapter so that removeImageAt and later addImageFromBitmap calls can notify it.
     */
    private fun showBottomSheet(imageList: ArrayList<UploadFileModel>) {
        this.userAdapter = UploadFilesAdapter(this, imageList, this.uploadAction)
        val dialog = BottomSheetDialog(this)
        val view = layoutInflater.inflate(
            R.layout.bottom_sheet_upload_image, null
        )
        dialog.setContentView(view)
        // With cancel and outside-touch turned off, the dialog can be closed only by the close
        // icon or by the presenter during upload.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val ivCloseDialog = view.findViewById<ImageView>(R.id.ivCloseDialog)
        val rvResumeImages = view.findViewById<RecyclerView>(R.id.rvResumeImages)
        val btnUploadResume = view.findViewById<Button>(R.id.btnUploadResume)
        val translucentLayout = view.findViewById<LinearLayout>(R.id.translucent_layout)
        rvResumeImages.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rvResumeImages.isNestedScrollingEnabled = false
        rvResumeImages.adapter = this.userAdapter
        // Shows the overlay first, then hands both the list and the overlay to the presenter. The
        // presenter can then manage the overlay while the upload runs.
        btnUploadResume.setOnClickListener {
            translucentLayout.setVisibility(View.VISIBLE)
            viewModel.uploadImages(imageList, translucentLayout)
            if (type == WorkExperienceKeys.workExperienceKey) {
                val eventName: MutableMap<String, String> = HashMap()
                eventName[AnalyticsKeys.Keys.getScreenNameKey()] =
                    "EDIT_RESUME_SCREEN"
                eventName[AnalyticsKeys.Keys.getEventKey()] =
                    AnalyticsKeys.Keys.getEventValue()
            }
        }
        // Closing also clears the shared imageList, including the camera placeholder, so the next
        // picker or camera result for "from_activity" starts from an empty list with the
        // placeholder re-added.
        ivCloseDialog.setOnClickListener {
            dialog.dismiss()
            imageList.clear()
            userAdapter.notifyDataSetChanged()
            if (type == WorkExperienceKeys.workExperienceKey) {
                val eventName: MutableMap<String, String> = HashMap()
                eventName[AnalyticsKeys.Keys.getScreenNameKey()] =
                    "EDIT_RESUME_SCREEN"
                eventName[AnalyticsKeys.Keys.getEventKey()] =
                    AnalyticsKeys.Keys.getEventValue()
            }
        }
        dialog.show()
    }

    /**
     * Runs off the main thread through executeAsync tied to lifecycleScope. The result is null if
     * the request, the response status, file creation or the write fails. A partly written file
     * is deleted, and uploadFile hides the loading indicator for a null result instead of uploading.
     */
    private fun downloadDropboxFile(
        fileUrl: String,
        fileName: String,
        viewModel: ResumeUploadPresenter
    ) {
        executeAsync(
            lifecycleScope,
            onPreExecute = {},
            doInBackground = {
                var mLastPath: File? = null
                try {
                    // The call runs through the Firebase Performance wrapper, which times the
                    // request while running it synchronously on the background thread.
                    val response = FirebasePerfOkHttpClient.execute(
                        OkHttpClient().newCall(
                            Request.Builder().url(fileUrl).build()
                        )
                    )
                    // A non-2xx response is closed and turned into an exception, so the catch
                    // below yields a null result with no file left behind.
                    if (!response.isSuccessful) {
                        response.close()
                        throw Exception("Download returned status " + response.code)
                    }
                    // Saved in the app-specific external Downloads directory under the name
                    // Dropbox reported, overwriting any earlier file with that name.
                    val downloadDirectory =
                        this.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                    mLastPath = File(downloadDirectory, fileName)
                    mLastPath.createNewFile()
                    val body = response.body
                    val outputStream = mLastPath.sink().buffer()
                    val inputSource = body?.source()
                    // Both use blocks close the source and the sink, even if writeAll fails
                    // partway. writeAll copies the whole body into the file.
                    inputSource.use {
                        outputStream.use { output ->
                            if (inputSource != null) output.writeAll(inputSource)
                        }
                    }

                } catch (e: Exception) {
                    Logger.debug("", "Error in doInBackground " + e.message)
                    // Deletes whatever part of the file was written before the failure and clears
                    // the result, so onPostExecute gets null.
                    mLastPath?.delete()
                    mLastPath = null
                }

                mLastPath
            },
            onPostExecute = { result ->
                viewModel.uploadFile(result, "DropBox")

            }
        )
    }


    /**
     * The placeholder points at the ic_camera_fill drawable through an android.resource URI. Its
     * cross is set INVISIBLE, unlike images added by addImageFromBitmap.
     */
    private fun addCameraPlaceholder() {
        val stockUri = Uri.parse(
            android.content.ContentResolver.SCHEME_ANDROID_RESOURCE
                    + "://"
                    + this.getPackageName()
                    + "/drawable/ic_camera_fill"
        )
        val cameraPlaceholder = UploadFileModel(null, stockUri)
        cameraPlaceholder.isCrossVisible.set(View.INVISIBLE)
        this.imageList.add(cameraPlaceholder)
    }

    /**
     * Compresses the captured file, decodes it into the shared BitmapHolder and starts the crop
     * screen, which returns with cropRequest. Any exception is swallowed, so imageList stays
     * unchanged.
     */
    private fun scanAndCrop(imagePath: String) {
        try {
            Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            var file: File = File(imagePath)
            var imgUri = Uri.fromFile(this.viewModel.compressImage(file, this))
            BitmapHolder.bitmap = MediaStore.Images.Media.getBitmap(
                this.getContentResolver(), imgUri
            )
            val intentCrop = Intent(this, ImageCropActivity::class.java)
            this.startActivityForResult(intentCrop, this.cropRequest)
        } catch (e: Exception) {
        }
    }

    /**
     * Adds picked images to a list that already has items, capped at six entries in total
     * including the placeholder. For example, a list of 4 with 5 picked leaves room for 2: only
     * the first two are cropped, and the max_images toast is shown.
     */
    private fun cropImagesFromItem(imageData: ArrayList<ImageFile>) {
        val imageLimit: Int = 6
        val addedImages: Int = this.imageList.size
        var imageSelected: Int = imageData.size
        var limitExceeded: Boolean = false
        var fileSizeWarning: Boolean = false
        var totalImages: Int
        // When the list already holds six or more entries, nothing is cropped and only the
        // max_images toast appears.
        if (addedImages < imageLimit) {
            totalImages = imageLimit - addedImages
            if (imageSelected > totalImages) {
                imageSelected = totalImages
                limitExceeded = true
            }
            for (i in 0 until imageSelected) {
                var file = File(imageData[i].path)
                var compressedFile = this.viewModel.compressImage(file, this)
                // Only compressed files that pass the presenter's size check are decoded and
                // cropped. Any other file sets the warning flag and is skipped, while the loop
                // goes on.
                if (this.viewModel.isFileWithinOneMb(Uri.fromFile(compressedFile))) {
                    BitmapHolder.bitmap = MediaStore.Images.Media.getBitmap(
                        this.getContentResolver(), Uri.fromFile(compressedFile)
                    )
                    val intent = Intent(this, ImageCropActivity::class.java)
                    this.startActivityForResult(intent, this.cropRequest)
                } else {
                    fileSizeWarning = true
                }
            }
            // Set to 2 so that the crop results add to the open sheet through notifyDataSetChanged
            // instead of opening a second one.
            this.uploadFrom = 2
            if (fileSizeWarning) {
                val message = this.getString(
                    R.string.error_images_ocr
                )
                showToastMessage(
                    this,
                    message,
                    false,
                    SessionStore.AlertStatus.FAIL
                )
            }
            if (limitExceeded) {
                val message = this.getResources().getString(R.string.max_images)
                showToastMessage(
                    this,
                    message,
                    false,
                    SessionStore.AlertStatus.FAIL
                )
            }
        } else {
            val message = this.getResources().getString(R.string.max_images)
            showToastMessage(
                this,
                message,
                false,
                SessionStore.AlertStatus.FAIL
            )

        }
    }

    /**
     * Entry point for choosing a source. It stores action and from first, because the permission
     * callbacks read them after the system dialog returns.
     */
    fun requestUploadSource(action: UploadAction, from: String) {
        this.uploadAction = action
        this.from = from
        // On API 33 and above only the media permission set is checked. Older versions check the
        // camera and storage set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (permissionChecker.anyPermissionDenied(mediaImagePermissions)) {
                mediaImagePermissionLauncher.launch(mediaImagePermissions)
            } else {
                viewModel.onImageSourceSelected(
                    action, from, imageList.size
                )
            }
        } else if (permissionChecker.anyPermissionDenied(permission)) {
            multiImagePermissionLauncher.launch(permission)
        } else {
            viewModel.onImageSourceSelected(
                action, from, imageList.size
            )
        }
    }

    /**
     * Opens the image picker with one selectable image, no camera tile, no pager and a folder
     * list. The result returns with code 256.
     */
    fun openImagePicker() {
        val intent = Intent(this, ImagePickActivity::class.java)
        intent.putExtra("IsNeedCamera", false)
        intent.putExtra("MaxNumber", 1)
        intent.putExtra("IsNeedImagePager", false)
        intent.putExtra("isNeedFolderList", true)
        startActivityForResult(intent, 256)
    }

    /**
     * After removal, notifyItemRangeChanged rebinds every later item so that their positions stay
     * current. For example, removing index 1 from five items leaves four, so positions 1 to 3 are
     * rebound.
     */
    fun removeImageAt(index: Int) {
        imageList.removeAt(index)
        userAdapter.notifyItemRemoved(index)
        userAdapter.notifyItemRangeChanged(index, imageList.size - index)
    }

    /**
     * Called by the Drive service once sign-in succeeds. It goes straight on to the file picker.
     */
    override fun onSignedIn() {
        googleDriveService.pickFile(this)
    }


    /**
     * Saves the cropped bitmap under the current time in milliseconds, marks it as GALLERY and
     * appends it. The inContext parameter is not read.
     */
    public fun addImageFromBitmap(inContext: Context, inImage: Bitmap) {
        val newImageModel = UploadFileModel(
            null,
            Uri.fromFile(saveBitmapToFiles(inImage, System.currentTimeMillis().toString()))
        )
        newImageModel.type = "GALLERY"
        imageList.add(newImageModel)
        // userAdapter is lateinit and only showBottomSheet sets it, so the refresh branch depends
        // on a sheet having been opened earlier.
        if (uploadFrom == 1) {
            showBottomSheet(imageList)
        } else {
            userAdapter.notifyDataSetChanged()
        }
    }

    fun getCurrentType(): String {
        return type
    }

    /**
     * Calls signOut first, then checkSignedIn. The picker is opened directly only if checkSignedIn
     * still reports a signed-in account; otherwise sign-in starts and onSignedIn opens the picker
     * later.
     */
    fun handleGoogleDriveSignIn() {
        googleDriveService.signOut()
        if (googleDriveService.checkSignedIn()) {
            googleDriveService.pickFile(this)
        } else {
            googleDriveService.checkSignedIn()
            googleDriveService.startSignIn()
        }
    }

    /**
     * Drive download callback. It shows the presenter's loading indicator before uploading the
     * file with source "Google".
     */
    override fun onDownloaded(file: File) {
        viewModel.loadingVisibility.set(View.VISIBLE)
        viewModel.uploadFile(file, "Google")
        if (type == WorkExperienceKeys.workExperienceKey) {
            val eventName: MutableMap<String, String> = HashMap()
            eventName[AnalyticsKeys.Keys.getScreenNameKey()] = "UPLOAD_RESUME_SCREEN"
            eventName[AnalyticsKeys.Keys.getEventKey()] = AnalyticsKeys.Keys.getEventValue()
        }
    }

    /**
     * The file name includes the time to the second, in an English-locale format, so two captures
     * within the same second share one name.
     */
    fun captureImage() {
        try {
            // File name with time added
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date())
            val imageFile = File(
                getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "/IMG_$timeStamp.jpg"
            )
            // The authority must match a FileProvider declared for the app, and the directory must
            // be one it exposes. Otherwise getUriForFile throws, and only
            // ActivityNotFoundException is caught here.
            val imageUri = FileProvider.getUriForFile(
                this,
                "com.valnenia.seeker.views.provider",
                imageFile
            )
            // Remembered for the 1113 result, since scanAndCrop needs the path.
            imagePath = imageFile.absolutePath
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
            cameraIntent.putExtra("return-data", true)
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            this.startActivityForResult(cameraIntent, 1113)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    override fun onCancelled() {
        if (type == WorkExperienceKeys.workExperienceKey) {
            val eventName: MutableMap<String, String> = HashMap()
            eventName[AnalyticsKeys.Keys.getScreenNameKey()] = "UPLOAD_RESUME_SCREEN"
            eventName[AnalyticsKeys.Keys.getEventKey()] = AnalyticsKeys.Keys.getEventValue()
        }
    }

    /**
     * Shows the exception message in the status_error string as a failure toast.
     */
    override fun onError(exception: Exception) {
        val message = this.getString(R.string.status_error, exception.message)
        showToastMessage(this, message, false, SessionStore.AlertStatus.FAIL)
        if (type == WorkExperienceKeys.workExperienceKey) {
            val eventName: MutableMap<String, String> = HashMap()
            eventName[AnalyticsKeys.Keys.getScreenNameKey()] = "UPLOAD_RESUME_SCREEN"
            eventName[AnalyticsKeys.Keys.getEventKey()] = AnalyticsKeys.Keys.getEventValue()
        }
    }

    /**
     * The Drive service sees every result first, then the request code picks a branch. Dropbox is
     * compared last against requestCode (0), so it cannot take a code matched earlier.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        googleDriveService.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)

        // Document picker result: a list of NormalFile under ResultPickFILE. Only the first entry
        // is uploaded, with source "Mobile". A missing list makes the non-null assertion throw,
        // which the catch turns into the fetch-error toast.
        if (requestCode == 1024) {
            if (resultCode == RESULT_OK && data != null) {
                try {
                    val docPaths =
                        data.getParcelableArrayListExtra<NormalFile>("ResultPickFILE")!!
                    if (docPaths != null && docPaths.isNotEmpty()) {
                        val filePath = docPaths.first().path
                        if (filePath != null && filePath.isNotEmpty()) {
                            val inDoc =
                                File(docPaths.first().path)
                            viewModel.uploadFile(inDoc, "Mobile")
                            if (type == WorkExperienceKeys.workExperienceKey) {
                                val eventName: MutableMap<String, String> = HashMap()
                                eventName[AnalyticsKeys.Keys.getScreenNameKey()] =
                                    "UPLOAD_RESUME_SCREEN"
                                eventName[AnalyticsKeys.Keys.getEventKey()] =
                                    AnalyticsKeys.Keys.getEventValue()
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    showToastMessage(
                        this,
                        getString(R.string.error_in_fetching_file),
                        true,
                        SessionStore.AlertStatus.FAIL
                    )
                }
            } else if (resultCode == RESULT_CANCELED) {
                if (type == WorkExperienceKeys.workExperienceKey) {
                    val eventName: MutableMap<String, String> = HashMap()
                    eventName[AnalyticsKeys.Keys.getScreenNameKey()] = "UPLOAD_RESUME_SCREEN"
                    eventName[AnalyticsKeys.Keys.getEventKey()] = AnalyticsKeys.Keys.getEventValue()
                }
            }
        } else if (requestCode == 1025) {
            if (resultCode == RESULT_OK && data != null) {
                try {
                    if (resultCode == RESULT_OK) {
                        val downloadedFile = data.data
                        if (downloadedFile != null) {
                            lifecycleScope.launch {
                                val filePath = downloadFile(
                                    this@UploadResumeActivity,
                                    downloadedFile,
                                    data
                                )
                                if (filePath != null) {
                                    viewModel.uploadFile(filePath, "Mobile")
                                    if (type == WorkExperienceKeys.workExperienceKey) {
                                        val eventName: MutableMap<String, String> = HashMap()
                                        eventName[AnalyticsKeys.Keys.getScreenNameKey()] =
                                            "UPLOAD_RESUME_SCREEN"
                                        eventName[AnalyticsKeys.Keys.getEventKey()] =
                                            AnalyticsKeys.Keys.getEventValue()
                                    }
                                }
                            }

                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    showToastMessage(
                        this,
                        getString(R.string.error_in_fetching_file),
                        true,
                        SessionStore.AlertStatus.FAIL
                    )
                }
            } else if (resultCode == RESULT_CANCELED) {
                if (type == WorkExperienceKeys.workExperienceKey) {
                    val eventName: MutableMap<String, String> = HashMap()
                    eventName[AnalyticsKeys.Keys.getScreenNameKey()] = "UPLOAD_RESUME_SCREEN"
                    eventName[AnalyticsKeys.Keys.getEventKey()] = AnalyticsKeys.Keys.getEventValue()
                }
            }
        } else if (requestCode == 256) {
            try {
                if (resultCode == RESULT_OK && data != null) {
                    if (from == "from_activity") {
                        this.imageList.clear()
                        this.addCameraPlaceholder()
                        if (type == WorkExperienceKeys.workExperienceKey) {
                            val eventName: MutableMap<String, String> = HashMap()
                            eventName[AnalyticsKeys.Keys.getScreenNameKey()] =
                                "UPLOAD_RESUME_SCREEN"
                            eventName[AnalyticsKeys.Keys.getEventKey()] =
                                AnalyticsKeys.Keys.getEventValue()
                        }
                        val docPaths =
                            data.getParcelableArrayListExtra<ImageFile>("ResultPickImage")!!
                        if (docPaths != null && docPaths.isNotEmpty()) {
                            var imageSelected = docPaths.size
                            var fileSizeWarning: Boolean = false
                            // Caps a fresh selection at five images and shows max_images whenever
                            // five or more were picked. For example, 7 picked gives a toast and
                            // the first 5 cropped, and exactly 5 picked also shows the toast.
                            if (imageSelected >= 5) {
                                val message = this.getString(R.string.max_images)
                                showToastMessage(
                                    this,
                                    message,
                                    false,
                                    SessionStore.AlertStatus.FAIL
                                )
                                imageSelected = 5
                            }
                            for (i in 0 until imageSelected) {
                                val mFileTemp = File(docPaths[i].path)
                                var compressedFile =
                                    this.viewModel.compressImage(mFileTemp, this)
                                // Each image that passes the size check starts its own crop screen
                                // with cropRequest. Any other image only sets the warning, and the
                                // file-size toast is shown once after the loop.
                                if (this.viewModel.isFileWithinOneMb(Uri.fromFile(compressedFile))) {
                                    BitmapHolder.bitmap = MediaStore.Images.Media.getBitmap(
                                        this.getContentResolver(), Uri.fromFile(compressedFile)
                                    )
                                    val intent = Intent(this, ImageCropActivity::class.java)
                                    this.startActivityForResult(intent, this.cropRequest)
                                } else {
                                    fileSizeWarning = true
                                }
                            }
                            // Set to 1 so that the crop results open the bottom sheet for this new
                            // list.
                            this.uploadFrom = 1

                            if (fileSizeWarning) {
                                val message = this.getString(R.string.file_size_greater_than_6_mb)
                                showToastMessage(
                                    this,
                                    message,
                                    false,
                                    SessionStore.AlertStatus.FAIL
                                )
                                if (type == WorkExperienceKeys.workExperienceKey) {
                                    val eventName: MutableMap<String, String> = HashMap()
                                    eventName[AnalyticsKeys.Keys.getScreenNameKey()] =
                                        "UPLOAD_RESUME_SCREEN"
                                    eventName[AnalyticsKeys.Keys.getEventKey()] =
                                        AnalyticsKeys.Keys.getEventValue()
                                }
                            }
                        }
                    } else if (from == "from_item") {
                        val docPaths =
                            data.getParcelableArrayListExtra<ImageFile>("ResultPickImage")!!
                        if (docPaths != null && docPaths.isNotEmpty()) {
                            cropImagesFromItem(docPaths)
                        }
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    if (type == WorkExperienceKeys.workExperienceKey) {
                        val eventName: MutableMap<String, String> = HashMap()
                        eventName[AnalyticsKeys.Keys.getScreenNameKey()] = "UPLOAD_RESUME_SCREEN"
                        eventName[AnalyticsKeys.Keys.getEventKey()] = AnalyticsKeys.Keys.getEventValue()
                    }
                }
            } catch (e: Exception) {
            }
        } else if (requestCode == 1113) {
            if (resultCode == RESULT_OK) {
                if (from == "from_activity") {
                    if (resultCode == RESULT_OK) {
                        this.imageList.clear()
                        this.addCameraPlaceholder()
                        scanAndCrop(imagePath)
                        // uploadFrom can be set after scanAndCrop, because the crop result arrives
                        // in a later onActivityResult call.
                        uploadFrom = 1
                    }
                } else if (from == "from_item") {
                    if (resultCode == RESULT_OK) {
                        scanAndCrop(imagePath)
                        uploadFrom = 2
                    }
                }
                if (type == WorkExperienceKeys.workExperienceKey) {
                    val eventName: MutableMap<String, String> = HashMap()
                    eventName[AnalyticsKeys.Keys.getScreenNameKey()] = "UPLOAD_RESUME_SCREEN"
                    eventName[AnalyticsKeys.Keys.getEventKey()] = AnalyticsKeys.Keys.getEventValue()
                }
            } else if (resultCode == RESULT_CANCELED) {
                if (type == WorkExperienceKeys.workExperienceKey) {
                    val eventName: MutableMap<String, String> = HashMap()
                    eventName[AnalyticsKeys.Keys.getScreenNameKey()] = "UPLOAD_RESUME_SCREEN"
                    eventName[AnalyticsKeys.Keys.getEventKey()] = AnalyticsKeys.Keys.getEventValue()
                }
            }
        } else if (requestCode == cropRequest) {
            if (resultCode == RESULT_OK) {
                BitmapHolder.bitmap?.let { this.addImageFromBitmap(this, it) }
                if (type == WorkExperienceKeys.workExperienceKey) {
                    val eventName: MutableMap<String, String> = HashMap()
                    eventName[AnalyticsKeys.Keys.getScreenNameKey()] = "UPLOAD_RESUME_SCREEN"
                    eventName[AnalyticsKeys.Keys.getEventKey()] = AnalyticsKeys.Keys.getEventValue()
                }
            } else if (resultCode == RESULT_CANCELED) {
                if (type == WorkExperienceKeys.workExperienceKey) {
                    val eventName: MutableMap<String, String> = HashMap()
                    eventName[AnalyticsKeys.Keys.getScreenNameKey()] = "UPLOAD_RESUME_SCREEN"
                    eventName[AnalyticsKeys.Keys.getEventKey()] = AnalyticsKeys.Keys.getEventValue()
                }
            }
        } else if (requestCode == 1112) {
            viewModel.onActivityResult(requestCode, resultCode, data)
        } else if (requestCode == this.requestCode) {
            if (resultCode == RESULT_OK) {
                val result = DbxChooser.Result(data)
                Logger.debug("main", "Link to selected file: " + result.link!!)
                getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                // The non-null assertions on link and name throw outside the try block, so a
                // result without them ends onActivityResult with an exception.
                var link = result.link!!.toString()
                var fileName = result.name!!.toString()
                try {
                    // The extension runs from the last dot and is compared in lower case, so
                    // "my.cv.PDF" gives ".pdf" and is accepted.
                    var extension =
                        fileName.substring(
                            fileName.lastIndexOf(".")
                        ).lowercase(Locale.ROOT)
                    // Dropbox files are limited to 6 MB
                    if (result.size < 6291456) {
                        // A name without a dot makes lastIndexOf return -1 and substring throw,
                        // and the empty catch absorbs it, so nothing is shown. The checks here are
                        // only reached after the extension was found.
                        if (result.link != null && extension != "") {
                            when (extension) {
                                ".doc", ".pdf", ".rtf", ".docx" -> {
                                    // The loading indicator is shown before the background
                                    // download starts. uploadFile, through downloadDropboxFile's
                                    // onPostExecute, ends it on failure.
                                    viewModel.loadingVisibility.set(View.VISIBLE)
                                    downloadDropboxFile(link, fileName, viewModel)
                                    if (type == WorkExperienceKeys.workExperienceKey) {
                                        val eventName: MutableMap<String, String> = HashMap()
                                        eventName[AnalyticsKeys.Keys.getScreenNameKey()] =
                                            "UPLOAD_RESUME_SCREEN"
                                        eventName[AnalyticsKeys.Keys.getEventKey()] =
                                            AnalyticsKeys.Keys.getEventValue()
                                    }
                                }

                                else -> {
                                    showToastMessage(
                                        this,
                                        getString(R.string.only_pdf_allowed),
                                        true,
                                        SessionStore.AlertStatus.FAIL
                                    )
                                    if (type == WorkExperienceKeys.workExperienceKey) {
                                        val eventName: MutableMap<String, String> = HashMap()
                                        eventName[AnalyticsKeys.Keys.getScreenNameKey()] =
                                            "UPLOAD_RESUME_SCREEN"
                                        eventName[AnalyticsKeys.Keys.getEventKey()] =
                                            AnalyticsKeys.Keys.getEventValue()
                                    }
                                }
                            }
                        }

                    } else {
                        showToastMessage(
                            this,
                            getString(R.string.file_size_greater_than_6_mb),
                            true,
                            SessionStore.AlertStatus.FAIL
                        )
                        if (type == WorkExperienceKeys.workExperienceKey) {
                            val eventName: MutableMap<String, String> = HashMap()
                            eventName[AnalyticsKeys.Keys.getScreenNameKey()] =
                                "UPLOAD_RESUME_SCREEN"
                            eventName[AnalyticsKeys.Keys.getEventKey()] =
                                AnalyticsKeys.Keys.getEventValue()
                        }
                    }
                } catch (e: Exception) {
                }
            } else if (resultCode == RESULT_CANCELED) {
                if (type == WorkExperienceKeys.workExperienceKey) {
                    val eventName: MutableMap<String, String> = HashMap()
                    eventName[AnalyticsKeys.Keys.getScreenNameKey()] = "UPLOAD_RESUME_SCREEN"
                    eventName[AnalyticsKeys.Keys.getEventKey()] = AnalyticsKeys.Keys.getEventValue()
                }
            }
        }
    }


    /**
     * On the APOP path the system back button does nothing, so the only way out is the toolbar
     * home button, which also calls APOPHandler.suspendHandling.
     */
    override fun onBackPressed() {
        if (!this.fromApop) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must follow super.onCreate, since it sets the content view and builds all later state.
        this.initFromIntent()
        TrackerProvider.getInstance(this).logScreenView("UPLOAD_RESUME_SCREEN")
    }


    override fun onDestroy() {
        super.onDestroy()
        // The presenter is released after the superclass teardown, when the activity is destroyed.
        this.viewModel.release()
    }

    /**
     * Only the home item is handled here. Any other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var handled = false
        if (item.itemId == android.R.id.home) {
            // The APOP path finishes first, then suspends APOP handling. Other paths call
            // onBackPressed, which reaches super.onBackPressed because fromApop is false.
            if (this.fromApop) {
                finish()
                APOPHandler.suspendHandling()
            } else {
                if (type == WorkExperienceKeys.workExperienceKey) {
                    val eventName: MutableMap<String, String> = HashMap()
                    eventName[AnalyticsKeys.Keys.getScreenNameKey()] = "UPLOAD_RESUME_SCREEN"
                    eventName[AnalyticsKeys.Keys.getEventKey()] = AnalyticsKeys.Keys.getEventValue()
                }
                onBackPressed()
            }
            handled = true
        }
        return handled || super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, while the TrackerProvider screen view in onCreate is logged
        // once per creation.
        ScreenTracker.trackScreen("UPLOAD_RESUME_SCREEN")
    }

    override fun update(observable: Observable?, o: Any?) {
        val isViewModelUpdated: Boolean = (observable is ResumeUploadPresenter)
    }


    /**
     * Builders for the three ways in. Only launchFromApop sets the weightage and APOP extras, and
     * only launchWithFlags sets the auto-updated flag.
     */
    companion object ActivityLauncher {
        fun launch(context: Activity, code: Int, type: String?, onTop: Boolean = false) {
            val intent = Intent(context, UploadResumeActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra(SessionStore.getUpdateResumeKey(), onTop)
            // A code of 0 means the caller wants no result, so the activity is started with
            // startActivity. Any other value starts it for a result with that code.
            if(code==0) {
                context.startActivity(intent)
            } else {
                context.startActivityForResult(intent, code)
            }
        }

        /**
         * Same as launch, but it also passes resumeStatus, which initFromIntent hands on to
         * viewModel.updateRequested.
         */
        fun launchWithFlags(context: Activity, code: Int, type: String?, onTop: Boolean, resumeStatus: Boolean) {
            val intent = Intent(context, UploadResumeActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra(SessionStore.getUpdateResumeKey(), onTop)
            intent.putExtra(SessionStore.getAutoUpdatedKey(), resumeStatus)
            if(code==0) {
                context.startActivity(intent)
            } else {
                context.startActivityForResult(intent, code)
            }
        }


        /**
         * Always starts the activity without asking for a result. onTop is not passed here, so it
         * stays false on this path.
         */
        fun launchFromApop(context: ThemedActivity, type: String?, currentWeightage: Int, totalWeightage: Int, fromApop: Boolean) {
            val intent = Intent(context, UploadResumeActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("current_weightage", currentWeightage)
            intent.putExtra("total_weightage", totalWeightage)
            intent.putExtra("is_from_apop", fromApop)
            context.startActivity(intent)
        }
    }
}
