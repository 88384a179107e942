/*
 * Provides a feedback form that can attach an image from the gallery or the camera and writes the
 * image's file path into the binding's data view. checkPermission picks a permission set by SDK
 * level and requests any permission that is denied. The source dialog opens only once every
 * permission in the set is granted. The dialog's choice starts a gallery pick or a camera capture,
 * and onActivityResult tells the two apart by request code. The activity also observes
 * FeedbackViewModel and treats an Int it sends as the id of an edit text to scroll to.
 */
package com.valnenia.seeker.views.view.home.moredetails.modules.feedback

import activitybase.ThemedActivity
import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.DataBindingUtil
import app.databinding.FormBindingBase
import app.feedback.FeedbackViewModel
import app.startup.Logger
import app.permission.PermissionChecker
import app.config2.SessionStore
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.bitmapToUri
import com.valnenia.seeker.views.utils.getPathFromUri
import com.valnenia.seeker.views.utils.getRealPathFromUri
import com.valnenia.seeker.views.utils.scrollToView
import com.valnenia.seeker.views.utils.setBackArrowIcon
import com.valnenia.seeker.views.utils.showToastResource
import java.io.File
import java.util.Observable
import java.util.Observer

class FeedbackActivity : ThemedActivity(), Observer {
    private lateinit var mBinding: FormBindingBase
    private lateinit var viewModel: FeedbackViewModel
    /**
     * The two request codes must differ, since onActivityResult relies on them to route each
     * result.
     */
    private val galleryRequestCode = 1
    private val cameraRequestCode = 2
    /**
     * Used below Android 13. Each array must list exactly the keys its result callback checks.
     */
    private val legacyPermissions = arrayOf(
        android.Manifest.permission.CAMERA,
        android.Manifest.permission.READ_EXTERNAL_STORAGE,
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    private val tiramisuPermissions = arrayOf(
        android.Manifest.permission.CAMERA,
        android.Manifest.permission.READ_MEDIA_IMAGES
    )
    /**
     * The launchers are registered as field initializers, so registration happens before the
     * activity starts, as the Activity Result API requires.
     */
    private val legacyPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            onLegacyPermissionResult(results)
        }
    private val mediaPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            onTiramisuPermissionResult(results)
        }

    companion object {
        private const val SCREEN_VIEW = "FEEDBACK_SCREEN"
    }

    private fun setUpBinding() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_feedback)
        viewModel = FeedbackViewModel(this)
        mBinding.viewModel = viewModel
        setSupportActionBar(mBinding.toolbarLayout.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setBackArrowIcon(this, supportActionBar)
        mBinding.toolbarLayout.toolbarTitle.text = resources.getString(R.string.feedback)
        observe(viewModel)
        AnalyticsTrackingUtils.getInstance(this)
            .trackLoginScreen(FeedbackActivity.SCREEN_VIEW)
        // While the form has focus, the listener asks the parent not to intercept touches, so the
        // form handles them itself. An ACTION_SCROLL releases that request and is consumed. Every
        // other event returns false and keeps its normal handling.
        mBinding.formLayout.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (mBinding.formLayout.hasFocus()) {
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    when (event.action and MotionEvent.ACTION_MASK) {
                        MotionEvent.ACTION_SCROLL -> {
                            v.parent.requestDisallowInterceptTouchEvent(false)
                            return true
                        }
                    }
                }
                return false
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpBinding()
    }

    // region Result Callbacks
    private fun onLegacyPermissionResult(results: Map<String, Boolean>) {
        // A permission absent from the map yields null, which is not == true, so it counts as
        // denied. The dialog needs all three permissions granted.
        if (results[Manifest.permission.CAMERA] == true &&
            results[Manifest.permission.READ_EXTERNAL_STORAGE] == true &&
            results[Manifest.permission.WRITE_EXTERNAL_STORAGE] == true
        ) {
            showImageSourceDialog()
        } else {
            this.showToastResource(
                R.string.permission_denied_toast,
                true,
                SessionStore.AlertStatus.FAIL
            )
        }
    }

    private fun onTiramisuPermissionResult(results: Map<String, Boolean>) {
        if (results[Manifest.permission.CAMERA] == true &&
            results[Manifest.permission.READ_MEDIA_IMAGES] == true
        ) {
            showImageSourceDialog()
        } else {
            this.showToastResource(
                R.string.permission_denied_toast,
                true,
                SessionStore.AlertStatus.FAIL
            )
        }
    }

    private fun onImageSourceSelected(
        @Suppress("UNUSED_PARAMETER")
        dialog: DialogInterface,
        which: Int
    ) {
        // which is the index into pictureDialogItems, where 0 means gallery and 1 means camera.
        // Any other value does nothing.
        when (which) {
            0 -> openGallery()
            1 -> launchCamera()
        }
    }
    // endregion

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    private fun showImageSourceDialog() {
        val pictureDialog = android.app.AlertDialog.Builder(this)
        pictureDialog.setTitle("Select Action")
        val pictureDialogItems = arrayOf(
            "Select photo from gallery",
            "Capture photo from camera"
        )
        pictureDialog.setItems(pictureDialogItems) { dialog, which ->
            onImageSourceSelected(dialog, which)
        }
        pictureDialog.show()
    }

    public fun openGallery() {
        val galleryIntent =
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(galleryIntent, galleryRequestCode)
    }

    private fun launchCamera() {
        // No output extra is passed, so the capture returns a small bitmap under the "data" extra,
        // which onActivityResult reads.
        val cameraIntent = Intent("android.media.action.IMAGE_CAPTURE")
        startActivityForResult(cameraIntent, cameraRequestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // resultCode is not checked here. A pick that returns null data is skipped by the null
        // checks.
        if (requestCode == galleryRequestCode) {
            if (data != null) {
                try {
                    val contentURI = data.data
                    if (contentURI != null) {
                        // The content Uri is resolved to a file path for display. If anything
                        // throws, the stack trace is printed and the field keeps its old text.
                        val imagePath = getRealPathFromUri(this, contentURI)
                        Logger.error("image gallery url", "" + imagePath)
                        mBinding.data.setText(imagePath)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (requestCode == cameraRequestCode) {
            if (data != null) {
                try {
                    // If no bitmap is present under "data", this cast throws and the catch below
                    // handles it. Otherwise the bitmap is saved to a Uri, that Uri is resolved to
                    // a path, and the File's string form (its path) is written into the field.
                    val thumbnail = data.extras?.get("data") as Bitmap
                    val imagePath = bitmapToUri(this, thumbnail)
                    val finalFile = File(getPathFromUri(this, imagePath))
                    mBinding.data.setText("" + finalFile)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            // Request codes other than the two above are handed to the superclass.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun checkPermission() {
        val permissionChecker = PermissionChecker(applicationContext)
        // Example: on Android 13 or later with READ_MEDIA_IMAGES denied, mediaPermissionLauncher
        // asks for both CAMERA and READ_MEDIA_IMAGES. The dialog then appears only if
        // onTiramisuPermissionResult sees both granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (permissionChecker.anyPermissionDenied(tiramisuPermissions)) {
                mediaPermissionLauncher.launch(tiramisuPermissions)
            } else {
                showImageSourceDialog()
            }
        } else {
            if (permissionChecker.anyPermissionDenied(legacyPermissions)) {
                legacyPermissionLauncher.launch(legacyPermissions)
            } else {
                showImageSourceDialog()
            }
        }
    }

    override fun update(observable: Observable?, arg: Any?) {
        if (observable is FeedbackViewModel) {

            if (arg is Int) {
                // The Int is used as a view id, and the view it names is assumed to be an
                // AppCompatEditText inside nestedScroll.
                val editText: AppCompatEditText = findViewById(arg)
                scrollToView(mBinding.nestedScroll, editText)
            }
        }
    }

    private fun observe(observable: Observable) {
        observable.addObserver(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the view model release its own resources when the screen is destroyed.
        viewModel.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // This screen view is recorded on every resume, whereas trackLoginScreen runs once in
        // setUpBinding.
        ScreenTracker.trackScreen(FeedbackActivity.SCREEN_VIEW)
    }
}
