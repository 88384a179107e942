/*
 * Lets a user pick or capture a profile photo, uploads it, then reloads the profile and sends it
 * to observers. pickImage checks camera and image permissions for the running Android version. It
 * either launches a caller-supplied permission request or opens a bottom-sheet choice that starts
 * the gallery picker or the camera for a result. uploadImage sends a chosen file as multipart, and
 * on success calls fetchProfile, which caches the profile JSON in preferences and notifies
 * java.util.Observable observers. progressVisibility is shared by upload and fetch, and the
 * Context must be an Activity because dialogs and activity starts cast it.
 */
package app.profile2

import com.google.gson.Gson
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
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import androidx.databinding.ObservableInt
import app.callbacks.ProfileCallback
import app.config2.SessionStore
import app.home.PendingActionViewModel
import app.permission.PermissionChecker
import app.profile4.ProfileFetcher
import app.startup.DismissListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.DialogHelper
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.home.profile.ProfileScoreInfoActivity
import com.vincent.filepicker.activity.ImagePickActivity
import okhttp3.RequestBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Both launchers are registered by the caller; pickImage uses one or the other depending on
 * whether the device runs API 33 or later.
 */
class ProfilePhotoManager(
    private val context: Context,
    private val requestMultiplePermissions: ActivityResultLauncher<Array<String>>,
    private val requestMultiplePermissionsTiramisu: ActivityResultLauncher<Array<String>>
) : Observable() {

    /**
     * Created on the first fetchProfile call and reused after that.
     */
    private var profileRepository: ProfileFetcher? = null
    /**
     * Shared by upload and profile fetch: a successful upload sets it to GONE, and fetchProfile
     * sets it back to VISIBLE right after.
     */
    private var progressVisibility= ObservableInt(View.GONE)
    /**
     * java.util.Observable.setChanged is protected, and notifyObservers does nothing unless it was
     * called first, so this wrapper must run before each notify.
     */
    private fun markChanged() {
        super.setChanged()
    }

    /**
     * Only GALLERY and CAMERA start anything; any other source type is ignored.
     */
    private fun handleSource(source: PendingActionViewModel.PhotoSourceType, from: String) {

        when (source) {

            PendingActionViewModel.PhotoSourceType.GALLERY -> {
                openGallery()
            }
            PendingActionViewModel.PhotoSourceType.CAMERA -> {
                openCamera()
            }
            else -> {}
        }
    }
 /**
  * Launches the file picker for a single image, with the folder list shown and no in-picker camera
  * or pager; the pick arrives in the host activity's onActivityResult with request code 256.
  */
 private fun openGallery(){
     val intent = Intent(context, ImagePickActivity::class.java)
     intent.putExtra("IsNeedCamera", false)
     intent.putExtra("IsNeedImagePager", false)
     intent.putExtra("isNeedFolderList", true)
     intent.putExtra("MaxNumber", 1)
     (context as Activity).startActivityForResult(intent, 256)
 }
    private fun openCamera(){
        try {
            // A timestamp to the second keeps successive captures from reusing a file name.
            val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date())

            // The file sits in the app-specific external pictures directory, and the camera app
            // writes to it through the content URI rather than a raw path.
            val mImageFile = File(
                (context as Activity).getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "/IMG_$timeStamp.jpg"
            )
            // The authority must match a FileProvider declared in the manifest for this call to
            // produce a URI.
            val uri = FileProvider.getUriForFile(
                context,
                "com.valnenia.seeker.views.provider",
                mImageFile
            )
            // With EXTRA_OUTPUT set, the camera writes the full image to the URI and need not
            // return it in the result intent, so the file path is recorded here before launching.
            ProfileScoreInfoActivity.setPendingImagePath(mImageFile.absolutePath)
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            intent.putExtra("return-data", true)
            // Grants the camera app access to the URI; the result comes back with request code
            // 1113.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            (context as Activity).startActivityForResult(intent, 1113)
        } catch (e:ActivityNotFoundException) {
           e.printStackTrace()
        }
    }
    private val disposables = CompositeDisposable()


    /**
     * Requires a network connection; without one, a failure toast is shown and no request is made.
     */
    fun uploadImage(file: File, selectedImageUri: Uri) {
        if (!context.isNetworkConnected()) {
            showToastResource(
                context,
                R.string.pls_check_your_internet_connection,
                false,
                SessionStore.AlertStatus.FAIL
            )
            return
        }
        progressVisibility.set(View.VISIBLE)

        // The whole file becomes one multipart form part named "file", carrying the file's own
        // name.
        val requestBody: RequestBody = RequestBody.create("multipart/form-data".toMediaType(), file)
        val filePart: MultipartBody.Part = MultipartBody.Part.createFormData("file", file.name, requestBody)
        val app = MSApplication().getAppFrom(context)
        val disposable = app.getApiService()
            .uploadProfilePhoto(filePart)
            .subscribeOn(app.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {

                    // Success path: track the upload, hide progress, show a toast, set the two
                    // HomeActivity flags, then call fetchProfile, which shows progress again and
                    // notifies observers with the refreshed profile.
                    AnalyticsTrackingUtils.getInstance(context).trackScreenEvent(
                        TrackingConstants.PageTitles.profilePhoto(),
                        isRequireEvent = false,
                        TrackingConstants.EventGroup.profilePhotoUpload(),
                        isRefreshClicked = true,
                        "PROFILE_PHOTO_SCREEN"
                    )
                    progressVisibility.set(View.GONE)

                    showToastMessage(context,context.getString(R.string.image_upload_successfully),true,SessionStore.AlertStatus.SUCCESS)
                    HomeActivity.setBusy(true)
                    HomeActivity.setDarkMode(true)
                    fetchProfile()
                },
                {
                    // handleApiError reports the failure; only the progress indicator is reset
                    // here.
                    handleApiError(context, it)
                    progressVisibility.set(View.GONE)

                }
            )
        disposables.add(disposable)
    }


    /**
     * Requested below API 33, where reading images from the gallery still uses the storage
     * permissions.
     */
    private val permissionsBelow33 = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * From API 33, READ_MEDIA_IMAGES replaces the storage permissions for reading images.
     */
    private val permissionsFrom33 = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_MEDIA_IMAGES
    )


    /**
     * If any permission in the version's set is missing, the whole set is requested and the dialog
     * is not shown; the caller's launcher callback decides what happens next. With all permissions
     * granted, the choice dialog opens at once.
     */
    fun pickImage() {
        val checker = PermissionChecker(context)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checker.anyPermissionDenied(permissionsFrom33)
            ) requestMultiplePermissionsTiramisu.launch(permissionsFrom33)
            else
                showChoiceDialog()
        }
        else{
            if (checker.anyPermissionDenied(permissionsBelow33)
            ) requestMultiplePermissions.launch(permissionsBelow33)
            else
                showChoiceDialog()
        }
    }

    /**
     * Shows a centered, full-screen bottom sheet on a transparent window, dimming what is behind
     * it at 0.75.
     */
    fun showChoiceDialog(  ) {
        val dialog =  BottomSheetDialog(context, R.style.DialogSlideAnim)
        val window: Window = dialog.window!!
        val wlp: WindowManager.LayoutParams = window.attributes
        wlp.gravity = Gravity.CENTER
        wlp.dimAmount = 0.75f
        window.attributes = wlp
        window.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)

        val inflater =  (context as Activity).layoutInflater
        val dialogView: View = inflater.inflate(R.layout.choice_option_dialog, null)
        dialog.setContentView(dialogView)
        val llCamera: LinearLayout = dialogView.findViewById(R.id.llCamera)
        val llGallery:LinearLayout = dialogView.findViewById(R.id.llGallery)
        val llDeleteImage:LinearLayout = dialogView.findViewById(R.id.llDeleteImage)
        val tvCancel:TextView = dialogView.findViewById(R.id.tvCancel)

        // Each option dismisses the sheet before starting the camera or the picker.
        llCamera.setOnClickListener {  dialog.dismiss()
            handleSource(PendingActionViewModel.PhotoSourceType.CAMERA, "from_activity")
        }
        llGallery.setOnClickListener { dialog.dismiss()
            handleSource(PendingActionViewModel.PhotoSourceType.GALLERY, "from_activity")
        }

        tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }
    fun getContext(): Context {
        return context
    }

    /**
     * Shows progress and loads the three named profile sections. On success, it stores the profile
     * as JSON under user_home_profile_data and then notifies observers with it; on error, it only
     * hides progress.
     */
    fun fetchProfile() {

        if (profileRepository == null) {
            profileRepository = ProfileFetcher(context)
        }


        profileRepository?.let { repo ->
            progressVisibility.set(View.VISIBLE)
            // A new callback is set on every call, so the reused fetcher reports to the latest
            // one.
            repo.setListener(object : ProfileCallback {
                override fun onError(throwable: Throwable?) {
                    progressVisibility.set(View.GONE)
                }
                override fun onSuccess(response: Profile) {
                    progressVisibility.set(View.GONE)
                    // showProfileStrength reads this cached JSON back.
                    val jsonProfile = Gson().toJson(response)
                    MonsterPreferences.getInstance(
                        context
                    ).storeString("user_home_profile_data", jsonProfile)
                    // setChanged must come first; notifyObservers then clears the flag, so each
                    // successful fetch notifies observers once.
                    markChanged()
                    notifyObservers(response)
                }
            }).fetchProfile("pending_actions,personal_details,employments")
        }
    }
    fun getProgressVisibility(): ObservableInt {
        return progressVisibility
    }
    /**
     * Acts as the dismiss action of the completion dialog: it records an analytics event and
     * finishes the Activity that the context must be.
     */
    class ProfileStrengthOkListener internal constructor(private val context: Context) :
        DismissListener {

        override fun onDismissed(dialog: DialogInterface) {

            AnalyticsTrackingUtils.getInstance(context).trackEvent("profile_strength_screen", "ok", "")
            (context as Activity).finish()
        }
    }

    /**
     * Reads the profile from the JSON cached by fetchProfile rather than from the network, so it
     * reflects the last successful fetch.
     */
    fun showProfileStrength(context: Context) {
        var profile: Profile? = null
        val response = MonsterPreferences.getInstance(
            context
        ).getStringWithDefault("user_home_profile_data", "")


        // An empty cache leaves profile null, and the ?. chain then skips the dialog; a profile
        // without personal details is skipped the same way.
        profile = Gson().fromJson(response, Profile::class.java)

        val personalDetails = profile?.personalDetailSection?.personalDetails
        if (personalDetails != null) {
            // The trimmed full name fills the placeholder in the completion message.
            val userName = personalDetails.fullName.toString().trim()
            val message = context.resources.getString(
                R.string.profile_strength_completed_message,
                userName
            )
            val okTitle = context.resources.getString(android.R.string.ok)
            // The dialog has an empty title; dismissing it runs ProfileStrengthOkListener, which
            // finishes the activity.
            DialogHelper.showSimpleDialog(
                context, "", message, okTitle, false,
                ProfileStrengthOkListener(context)
            )
        }
    }
}
