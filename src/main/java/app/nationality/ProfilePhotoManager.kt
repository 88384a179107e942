/*
 * Runs the profile photo flow, from choosing camera or gallery through permission checks, capture
 * or picking, cropping and a multipart upload. The click handlers record selectedSource, and
 * requestPermissions then either opens the permission launcher for the running SDK level or calls
 * launchPicker. The camera returns under code 1113 and writes to the file kept in photoPath. The
 * picker returns under code 256. onActivityResult sends both results on to the cropImage launcher.
 * handleCropResult takes the crop outcome, compresses and size-checks it, and uploads it, toggling
 * progressVisibility around the request. The init block fills the APOP title and subtitle and
 * derives initials from the stored profile JSON.
 */
package app.nationality

import okhttp3.MediaType.Companion.toMediaType
import com.google.gson.Gson
import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.Spanned
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.canhub.cropper.CropImageView
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.utils.APOPHandler
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.utils.toSpanned
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.viewmodel.home.ProfileFragVM
import com.vincent.filepicker.activity.ImagePickActivity
import com.vincent.filepicker.filter.entity.ImageFile
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.MediaType
import okhttp3.MultipartBody
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.config2.SessionStore.AlertStatus
import app.permission.PermissionChecker
import app.startup.FileUtils
import io.reactivex.functions.Consumer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import id.zelory.compressor.Compressor

/**
 * Handles taking or picking a profile photo, cropping it and uploading it.
 *
 * Requires an [android.app.Activity] context, since it starts sub-activities for
 * camera capture and image picking.
 */
class ProfilePhotoManager(
    private val context: Context,
    val isFromAPOP: Boolean,
    val currentWeightage: Int,
    val totalWeightage: Int,
    private val requestMultiplePermissions: ActivityResultLauncher<Array<String>>,
    private val requestMultiplePermissionsTiramisu: ActivityResultLauncher<Array<String>>,
    private val cropImage: ActivityResultLauncher<CropImageContractOptions>
) {

    // region Observables
    val titleVisibility = ObservableInt(View.GONE)
    val title = ObservableField("")
    val subtitle = ObservableField<Spanned>()
    /**
     * Shown when an upload starts and hidden again by either the success or the error consumer.
     */
    val progressVisibility = ObservableInt(View.GONE)
    /**
     * Two letters for a multi-word name or one for a single word, computed once in init.
     */
    val initials = ObservableField("")
    // endregion

    // region Private state
    private var disposables: CompositeDisposable? = CompositeDisposable()
    /**
     * Absolute path of the camera output file. launchCamera sets it before capture, and the 1113
     * branch reads it back; it stays empty until a camera launch.
     */
    private var photoPath: String = ""
    /**
     * Either "CAMERA" or "GALLERY" once a click handler runs. While empty, launchPicker opens
     * nothing.
     */
    private var selectedSource: String = ""
    // endregion

    companion object {
        /**
         * Checked below Tiramisu.
         */
        private val cameraPermissions = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        /**
         * Checked on Tiramisu and later, where READ_MEDIA_IMAGES takes the place of the storage
         * permissions.
         */
        private val mediaPermissions = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES
        )
    }

    init {
        if (isFromAPOP) {
            titleVisibility.set(View.VISIBLE)
            title.set(context.getString(R.string.add_profile_picture))
            // Concatenating with "" turns currentWeightage into the string argument for the
            // resource placeholder.
            val response = context.resources.getString(R.string.fill_details_to_reach_ahead, "" + currentWeightage)
            val formattedString = String.format(response)
            subtitle.set(formattedString.toSpanned())
        } else {
            titleVisibility.set(View.GONE)
        }

        // A missing or unparsable profile is tolerated by the null-safe chain below.
        val homeProfileResp = Gson().fromJson(
            MonsterPreferences.getInstance(context)
                .getStringWithDefault("user_home_profile_data", ""),
            Profile::class.java
        )
        // Both personalDetails and fullName must be present, otherwise initials keeps its empty
        // default.
        if (homeProfileResp?.personalDetailSection?.personalDetails != null &&
            homeProfileResp.personalDetailSection?.personalDetails?.fullName != null
        ) {
            val fullName: String =
                homeProfileResp.personalDetailSection?.personalDetails?.fullName?.trim()!!
            if (fullName.contains(" ")) {
                // Collapsing whitespace runs first keeps split from producing empty tokens. For
                // example, "Ana   Maria Lopez" becomes ["Ana","Maria","Lopez"], giving "AM"; words
                // after the second are ignored.
                val strArr: List<String> = fullName.replace("\\s+".toRegex(), " ").split(" ")
                initials.set(strArr[0].substring(0, 1) + strArr[1].substring(0, 1))
            } else {
                // With a single word such as "Ana", the initials are just "A".
                initials.set(
                    homeProfileResp.personalDetailSection?.personalDetails?.fullName?.trim()
                        ?.substring(0, 1)
                )
            }
        }
    }

    // region Click handlers
    /**
     * Selects the camera as image source and requests the needed permissions.
     */
    fun onCameraClick(view: View) {
        selectedSource = "CAMERA"
        requestPermissions()
    }

    /**
     * Selects the gallery as image source and requests the needed permissions.
     */
    fun onGalleryClick(view: View) {
        selectedSource = "GALLERY"
        requestPermissions()
    }
    // endregion

    // region Permission handling

    fun requestPermissions() {
        // If any permission in the set is denied, only the launcher runs and no picker opens.
        // launchPicker has to be called again once access is granted, which the 1115 branch does.
        val permissionChecker = PermissionChecker(context)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (permissionChecker.anyPermissionDenied(mediaPermissions)) {
                requestMultiplePermissionsTiramisu.launch(mediaPermissions)
            } else {
                launchPicker()
            }
        } else if (permissionChecker.anyPermissionDenied(cameraPermissions)) {
            requestMultiplePermissions.launch(cameraPermissions)
        } else {
            launchPicker()
        }
    }

    /**
     * Dispatches to [launchCamera] or [launchImagePicker] based on [selectedSource].
     */
    fun launchPicker() {
        // Guards against a permission result that arrives before any source was chosen.
        if (selectedSource.isNotEmpty()) {
            if (selectedSource == "CAMERA") launchCamera()
            else launchImagePicker()
        }
    }
    // endregion

    // region Camera & gallery launchers

    /**
     * Opens the camera, writing the photo to a new file whose path is kept in [photoPath].
     */
    fun launchCamera() {
        try {
            // The timestamp makes file names unique per second, so two captures within the same
            // second would share a name.
            val simpleDateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH)
            val format = simpleDateFormat.format(Date())
            // context must be an Activity here, and the catch below only handles
            // ActivityNotFoundException.
            val storageDir: File? = (context as Activity).getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val image = File(storageDir, "/IMG_$format.jpg")
            // The camera app gets a content URI from the FileProvider under this authority rather
            // than a raw file path.
            val photoURI =
                FileProvider.getUriForFile(context, "com.valnenia.seeker.views.provider", image)
            // Stored before launching so the 1113 branch can find the captured image.
            photoPath = image.absolutePath
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // With EXTRA_OUTPUT the camera writes the full image to the URI, so the 1113 branch
            // reads the file and never looks at the returned Intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            intent.putExtra("return-data", true)
            // Lets the receiving camera app access the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // 1113: camera capture request code
            (context as Activity).startActivityForResult(intent, 1113)
        } catch (ae: ActivityNotFoundException) {
            // Without a camera app, nothing is launched, but photoPath has already been updated.
            ae.printStackTrace()
        }
    }

    /**
     * Launches [ImagePickActivity] to pick a single profile photo.
     */
    fun launchImagePicker() {
        // Picker extras turn off its own camera and image pager, show the folder list and allow at
        // most one image.
        val intent = Intent(context, ImagePickActivity::class.java)
        intent.putExtra("IsNeedCamera", false)
        intent.putExtra("IsNeedImagePager", false)
        intent.putExtra("isNeedFolderList", true)
        intent.putExtra("MaxNumber", 1)
        // 256: image picker request code
        (context as Activity).startActivityForResult(intent, 256)
    }
    // endregion

    // region Crop & upload

    /**
     * Compresses the cropped image when needed and uploads it if it is not larger than 6 MB.
     */
    fun handleCropResult(result: CropImageView.CropResult) {
        try {
            // When this is null, the upload below is skipped with no message.
            val croppedUri = result.uriContent
            var sourceFile = File(result.getUriFilePath(context))
            // Only a file that fails the size check against 1 is compressed, at quality 85. The
            // check against 6 then decides whether it can be uploaded.
            if (!FileUtils.checkFileSize(sourceFile, 1)) {
                sourceFile = Compressor(context).setQuality(85).compressToFile(sourceFile)
            }
            val canUpload = FileUtils.checkFileSize(sourceFile, 6)
            if (canUpload) {
                if (croppedUri != null) {
                    uploadImage(sourceFile, croppedUri)
                }
            } else {
                showToastMessage(
                    context,
                    context.getString(R.string.file_size_greater_than_6_mb),
                    false,
                    AlertStatus.FAIL
                )
            }
        } catch (ex: Exception) {
            // Any failure, including resolving the file path, is only printed and the user sees
            // nothing.
            ex.printStackTrace()
        }
    }

    fun uploadImage(file: File, selectedImageUri: Uri) {
        // When offline, no request is built and the spinner stays hidden.
        if (!isNetworkConnected(context)) {
            showToastResource(
                context,
                R.string.pls_check_your_internet_connection,
                false,
                AlertStatus.FAIL
            )
        } else {
            progressVisibility.set(View.VISIBLE)
            // Sends the whole file as a multipart part named "file" under its own file name.
            val requestFile = RequestBody.create("multipart/form-data".toMediaType(), file)
            val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
            val msAppPRef: MSApplication = MSApplication().getAppFrom(context)
            // Tracking the subscription in the composite lets it be disposed together with any
            // others held there.
            disposables?.add(
                msAppPRef.getApiService().uploadProfileImage(body)
                    .subscribeOn(msAppPRef.getScheduler()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer<ResponseBody> { _ ->
                        progressVisibility.set(View.GONE)
                        HomeActivity.setProfileImageUpdated(true)
                        showToastMessage(
                            context,
                            context.getString(R.string.image_upload_successfully),
                            true,
                            AlertStatus.SUCCESS
                        )
                        // In the APOP flow, the next step gets the summed weightage (for example
                        // 40 + 10 = 50), and the host Activity then finishes.
                        if (isFromAPOP) {
                            APOPHandler.openNextActivity(
                                context,
                                totalWeightage + currentWeightage,
                                true
                            )
                            (context as Activity).finish()
                        }
                    }, Consumer<Throwable> { t ->
                        handleApiError(context, t)
                        // The error is handed to handleApiError before the spinner is hidden, so a
                        // failed upload leaves the screen usable again.
                        progressVisibility.set(View.GONE)
                    })
            )

        }
    }

    /**
     * Routes permission, camera and gallery results by their request code.
     */
    fun onActivityResult(requestCode: Int, data: Intent?) {
        // resultCode is not passed in, so each branch runs whenever its request code comes back.
        when (requestCode) {
            // 1115: returning from the permission request
            1115 -> {
                // Checks the permissions again after the request. If any are still denied, nothing
                // opens.
                val permissionChecker = PermissionChecker(context)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (!permissionChecker.anyPermissionDenied(ProfileFragVM.mediaPermissions)) {
                        launchPicker()
                    }
                } else {
                    // Below Tiramisu this branch checks ProfileFragVM.storagePermissions, not
                    // cameraPermissions.
                    if (!permissionChecker.anyPermissionDenied(ProfileFragVM.storagePermissions)) {
                        launchPicker()
                    }
                }
            }
            1113 -> {
                try {
                    val sourceUri = Uri.fromFile(File(photoPath))
                    // The crop screen opens on the captured file with its confirm button titled
                    // from saveBtn, and the result goes to the cropImage launcher's callback.
                    val cropOptions: CropImageContractOptions = CropImageContractOptions(sourceUri, CropImageOptions(cropMenuCropButtonTitle = context.getString(R.string.saveBtn)))
                    cropImage.launch(cropOptions)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            256 -> {
                when (data) {
                    // A null Intent, such as when the picker is closed without a choice, ends
                    // handling here.
                    null -> return
                    else -> {
                        val imageFileList =
                            data.getParcelableArrayListExtra<ImageFile>("ResultPickImage")!!
                        if (!imageFileList.isNullOrEmpty()) {
                            // Only the first image is used, which matches MaxNumber being 1.
                            val sourceUri = Uri.fromFile(File(imageFileList[0].path))
                            val cropOptions: CropImageContractOptions = CropImageContractOptions(sourceUri, CropImageOptions(cropMenuCropButtonTitle = context.getString(R.string.saveBtn)))
                            cropImage.launch(cropOptions)
                        }
                    }
                }


            }
        }
    }
    // endregion
}
