/*
 * Lets the user take or pick a profile photo, uploads it, then refetches the profile and hands it
 * to java.util.Observable observers. requestImagePermission either launches one of the two
 * permission launchers from the constructor or opens showChoiceDialog. The dialog starts the
 * camera or the image picker through startActivityForResult with codes 1113 and 256. uploadImage
 * sends the chosen file; on success fetchProfile caches the profile JSON under
 * "user_home_profile_data", which showProfileStrengthMessage reads back later. Every path that
 * casts context requires it to be an Activity. progressVisibility is shared by the upload and the
 * profile fetch.
 */
package profilephoto

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import androidx.databinding.ObservableInt
import app.config2.SessionStore.AlertStatus
import app.permission.PermissionChecker
import app.profile4.ProfileFetcher
import app.startup.DismissListener
import app.home.PendingActionViewModel.PhotoSourceType
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.DialogHelper
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.home.profile.modules.profilependingactions.ProfilePendingActionsActivity
import com.vincent.filepicker.activity.ImagePickActivity
import com.google.gson.Gson
import app.callbacks.ProfileCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Observers registered through the inherited Observable API receive the fetched Profile as the
 * notifyObservers argument. The two launchers are chosen by API level in requestImagePermission.
 */
class ProfilePhotoManager(
    var context: Context,
    private val requestMultiplePermissions: ActivityResultLauncher<Array<String>>,
    private val requestMultiplePermissionsTiramisu: ActivityResultLauncher<Array<String>>
) : Observable() {
    var progressVisibility = ObservableInt(View.GONE)
    /**
     * Created on the first fetchProfile call and reused by later calls.
     */
    private var profileRepository: ProfileFetcher? = null
    private var disposables: CompositeDisposable? = CompositeDisposable()
    /**
     * Used below API 33, where gallery access needs the legacy storage permissions.
     */
    private val PERMISSIONS_BELOW_33 = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * Used on API 33 and above, where READ_MEDIA_IMAGES takes the place of the storage
     * permissions.
     */
    private val PERMISSIONS_33 = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_MEDIA_IMAGES
    )

    /**
     * Opens the picker limited to one image, with no camera button and with the folder list shown.
     * The result arrives in the Activity's onActivityResult under request code 256.
     */
    private fun openGallery() {
        val intent = Intent(context, ImagePickActivity::class.java)
        intent.putExtra("IsNeedCamera", false)
        intent.putExtra("IsNeedImagePager", false)
        intent.putExtra("isNeedFolderList", true)
        intent.putExtra("MaxNumber", 1)
        (context
                as Activity).startActivityForResult(
            intent,
            256
        )
    }

    private fun openCamera() {
        // The name uses a timestamp with seconds resolution. It becomes IMG_<yyyyMMdd_HHmmss>.jpg
        // in the app's external Pictures directory.
        val timeStamp: String =
            SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(
                Date()
            )

        try {
            val file =
                File((context as Activity).getExternalFilesDir(Environment.DIRECTORY_PICTURES), "/IMG_$timeStamp.jpg")

            // getUriForFile throws unless a FileProvider is registered under this authority with
            // paths covering the target file.
            val photoURI = FileProvider.getUriForFile(
                context as Activity,
                "com.valnenia.seeker.views.provider",
                file
            )

            // The path is stored before launching the camera. When EXTRA_OUTPUT is set the camera
            // writes to that URI, so the result handler has to find the file through this path
            // instead.
            ProfilePendingActionsActivity.setImagePath(file.absolutePath)
            val takePictureIntent = Intent(
                MediaStore.ACTION_IMAGE_CAPTURE
            )
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            takePictureIntent.putExtra("return-data", true)
            // Grants the camera app access to the content URI.
            takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            (context
                    as Activity).startActivityForResult(
                takePictureIntent,
                1113
            )
        } catch (e: ActivityNotFoundException) {
            // Only a missing camera app is caught here. In that case the stack trace is printed
            // and the user sees nothing.
            e.printStackTrace()
        }
    }

    fun uploadImage(file: File, selectedImageUri: Uri) {
        // When offline, a failure toast is shown and the method returns before the spinner or any
        // request.
        if (!context.isNetworkConnected) {
            context.showToastResource(
                R.string.pls_check_your_internet_connection,
                false,
                AlertStatus.FAIL
            )
            return
        }
        progressVisibility.set(View.VISIBLE)
        // The whole file is sent as the body of a form part named "file", which keeps the file's
        // own name.
        val reqFile: RequestBody =
            file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val filePart: MultipartBody.Part =
            MultipartBody.Part.createFormData("file", file.name, reqFile)


        val app = MSApplication().getAppFrom(context)
        val disposable = app.getApiService().uploadPhoto(filePart)
            .subscribeOn(app.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // The success path records an analytics event, hides the spinner, shows a
                    // toast and sets the two HomeActivity flags. fetchProfile then shows the
                    // spinner again until the profile arrives.
                    AnalyticsTrackingUtils.getTracker(context).trackEvent(
                        TrackingConstants.PageTitles.getPageTitle(),
                        false,
                        TrackingConstants.EventGroup.getEventGroup(),
                        true,
                        "PROFILE_PHOTO_SCREEN"
                    )
                    progressVisibility.set(View.GONE)
                    context.showToastMessage(
                        context.getString(R.string.image_upload_successfully),
                        true,
                        AlertStatus.SUCCESS
                    )
                    HomeActivity.setBusy(true)
                    HomeActivity.setDarkMode(true)
                    fetchProfile()
                },
                {
                    // Errors go to handleApiError, and no profile refetch happens.
                    context.handleApiError(it)
                    progressVisibility.set(View.GONE)
                }
            )
        disposables?.add(disposable)
    }

    private fun handleSortPopUpWindow(inputUrl: PhotoSourceType, from: String) {
        // Any other PhotoSourceType value does nothing.
        when (inputUrl) {
            PhotoSourceType.GALLERY -> openGallery()
            PhotoSourceType.CAMERA -> openCamera()
            else -> {}
        }
    }

    fun requestImagePermission() {
        val permissionChecker = PermissionChecker(context)
        // On API 33 and above the newer set and the Tiramisu launcher are used. If any permission
        // in the chosen set is denied, the request is launched and the dialog is not shown from
        // here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (permissionChecker.anyPermissionDenied(PERMISSIONS_33)) {
                requestMultiplePermissionsTiramisu.launch(PERMISSIONS_33)
            } else {
                showChoiceDialog()
            }
        } else {
            if (permissionChecker.anyPermissionDenied(PERMISSIONS_BELOW_33)) {
                requestMultiplePermissions.launch(PERMISSIONS_BELOW_33)
            } else {
                showChoiceDialog()
            }
        }
    }

    /**
     * Builds a centered bottom sheet over the whole window with a transparent background, dimmed
     * at 0.75. window!! throws if the dialog has no window.
     */
    fun showChoiceDialog() {
        val addBottomSheetDialogwithposition =
            BottomSheetDialog(context, R.style.DialogSlideAnim)
        val window = addBottomSheetDialogwithposition.window
        val windowAttributes = window!!.attributes
        windowAttributes.gravity =
            Gravity.CENTER
        windowAttributes.dimAmount = 0.75f
        window.attributes = windowAttributes
        window
            .setBackgroundDrawableResource(
                android.R.color.transparent
            )
        addBottomSheetDialogwithposition.window!!
            .addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        addBottomSheetDialogwithposition.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )

        val dialogView =
            (context as Activity).getLayoutInflater().inflate(R.layout.choice_option_dialog, null)
        addBottomSheetDialogwithposition.setContentView(dialogView)

        val llCamera = dialogView.findViewById<View>(R.id.llCamera) as LinearLayout
        val llGallery = dialogView.findViewById<View>(R.id.llGallery) as LinearLayout
        val llDeleteImage = dialogView.findViewById<View>(R.id.llDeleteImage) as LinearLayout
        val tvCancel = dialogView.findViewById<View>(R.id.tvCancel) as TextView

        // Each option dismisses the sheet first, then starts the camera or gallery flow.
        llCamera.setOnClickListener {
            addBottomSheetDialogwithposition.dismiss()
            handleSortPopUpWindow(
                PhotoSourceType.CAMERA,
                "from_activity"
            )
        }

        llGallery.setOnClickListener {
            addBottomSheetDialogwithposition.dismiss()
            handleSortPopUpWindow(
                PhotoSourceType.GALLERY,
                "from_activity"
            )
        }
        // Cancel only dismisses the sheet.
        tvCancel.setOnClickListener {
            addBottomSheetDialogwithposition.dismiss()
        }
        addBottomSheetDialogwithposition.show()
    }

    /**
     * Sets a new listener on the shared fetcher on every call, then requests the pending actions,
     * personal details and employments sections.
     */
    fun fetchProfile() {
        if (profileRepository == null) {
            profileRepository = ProfileFetcher(context)
        }
        profileRepository?.let {
            progressVisibility.set(View.VISIBLE)
            it.setListener(object : ProfileCallback {
                override fun onError(error: Throwable?) {
                    progressVisibility.set(View.GONE)
                }

                override fun onSuccess(response: Profile) {
                    progressVisibility.set(View.GONE)
                    // Stores the serialized Profile under the key that showProfileStrengthMessage
                    // parses.
                    val prefData = Gson().toJson(response)

                    MonsterPreferences.getInstance(context)
                        .storeString("user_home_profile_data", prefData)
                    // Without setChanged, notifyObservers would not reach the observers.
                    setChanged()
                    notifyObservers(response)
                }

            }).fetchProfile(
                "pending_actions,personal_details,employments"
            )
        }
    }

    /**
     * When the dialog closes, it logs a select-content event for the profile strength screen and
     * finishes the hosting Activity.
     */
    private class ProfileStrengthDialogListener(private val context: Context) : DismissListener {
        override fun onDismissed(dialog: DialogInterface) {
            AnalyticsTrackingUtils.getTracker(context).trackFirebaseSelectContent(
                "profile_strength_screen",
                "ok",
                ""
            )
            (context as Activity).finish()
        }
    }

    /**
     * Shows a dialog only when the cached JSON parses to a Profile that has personal details. In
     * every other case the method does nothing.
     */
    fun showProfileStrengthMessage(context: Context) {
        val profileJsonFromSession = MonsterPreferences.getInstance(context).getStringWithDefault(
            "user_home_profile_data", ""
        )
        val profile: Profile? =
            Gson().fromJson(profileJsonFromSession, Profile::class.java)
        if (profile != null) {
            val personalDetail =
                profile.personalDetailSection?.personalDetails
            if (personalDetail != null) {
                // The trimmed name is inserted into the completed-profile message.
                val userName: String = personalDetail.fullName.toString().trim()
                val message: String = context.resources.getString(
                    R.string.profile_strength_completed_message,
                    userName
                )

                val ok: String = context.resources.getString(
                    android.R.string.ok
                )
                // Uses an empty title and the system OK label. Closing the dialog goes through
                // ProfileStrengthDialogListener, so the activity finishes afterwards.
                DialogHelper.showSimpleDialog(
                    context, "", message, ok, false,
                    ProfileStrengthDialogListener(context)
                )
            }
        }
    }
}
