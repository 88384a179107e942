/*
 * Runs a feedback screen: it binds the layout to a FeedbackDialog view model, shows the feedback
 * categories from a string array as a single-select list, and lets the user pick or capture an
 * image whose file path is shown in a label. onCreate must run setupViews before
 * setupFeedbackTypes, because the second uses the binding and view model the first creates.
 * Permission results open an image source dialog, which starts the gallery or camera activity, and
 * onActivityResult routes the returned data by request code. The activity also observes the view
 * model, and an Int notification scrolls the matching edit field into view.
 */
package com.valnenia.seeker.views.view.home.moredetails.modules.feedback

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ListActivityBinding
import app.feedback.FeedbackDialog
import app.feedback.HomeFeedbackItemModel as FeedbackTypeItem
import app.feedback.FeedbackTypeListener
import app.feedback.FeedbackTypesAdapter
import app.startup.Logger
import activitybase.ThemedActivity
import app.config2.SessionStore.AlertStatus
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
import java.util.ArrayList
import java.util.Observable
import java.util.Observer

/**
 * Acts as an Observer so the view model can ask for scrolling, and as FeedbackTypeListener so
 * category rows report clicks back here.
 */
class HomeFeedbackActivity : ThemedActivity(), Observer, FeedbackTypeListener {
    companion object

    /**
     * The two request codes must differ, because onActivityResult tells gallery results from
     * camera results only by this value.
     */
    private val galleryRequestCode = 1
    private val cameraRequestCode = 2
    /**
     * handleStoragePermissionResult requires all three of these grants before it offers an image
     * source.
     */
    private val storagePermissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * handleMediaPermissionResult requires both of these grants, using the image-only media
     * permission instead of the storage pair.
     */
    private val mediaPermissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_MEDIA_IMAGES
    )

    private lateinit var mBinding: ListActivityBinding
    private lateinit var viewModel: FeedbackDialog
    private lateinit var homeFeedbackAdapter: FeedbackTypesAdapter
    /**
     * Holds the category titles in resource order; onItemClick indexes it by adapter position, so
     * its order must match the adapter's items.
     */
    private var feedbackTypes: List<String> = ArrayList()

    /**
     * Both launchers are created as property initializers, so they are registered before the
     * activity starts, which the Activity Result API requires.
     */
    private val storagePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        handleStoragePermissionResult(permissions)
    }

    private val mediaPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        handleMediaPermissionResult(permissions)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reversing these calls would touch mBinding and viewModel before they are set and throw
        // UninitializedPropertyAccessException.
        setupViews()
        setupFeedbackTypes()
    }

    private fun setupViews() {
        mBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_home_feedback
        )

        viewModel = FeedbackDialog(this)
        mBinding.setViewModel(viewModel)

        setSupportActionBar(mBinding.footerState.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setBackArrowIcon(this, supportActionBar)
        mBinding.footerState.title.text = resources.getString(R.string.share_feedback)
        // Registers this activity so update receives the view model's notifications.
        observe(viewModel)
        AnalyticsTrackingUtils.getInstance(this).trackLoginScreen("FEEDBACK_SCREEN")
        // While the field has focus, the listener stops the parent scroll container from taking
        // the touch, so the field can handle the gesture itself.
        mBinding.searchField.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // Check if the EditText has focus
                if (mBinding.searchField.hasFocus()) {
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    when (event.action and MotionEvent.ACTION_MASK) {
                        MotionEvent.ACTION_SCROLL -> {
                            // If the user scrolls, allow the parent to intercept
                            v.parent.requestDisallowInterceptTouchEvent(false)
                            return true
                        }
                    }
                }
                // Returning false leaves the touch unconsumed, so the EditText still handles it
                // normally.
                return false
            }
        })
    }

    private fun setupFeedbackTypes() {
        val feedbackTypeArray = resources.getStringArray(R.array.feedback_type)
        // An empty array here would make feedbackTypes[0] below throw IndexOutOfBoundsException.
        feedbackTypes = feedbackTypeArray.toList() // Convert to List<String>

        // Dynamically populate the list of FeedbackTypeItem for the adapter
        val feedbackTypeItems = feedbackTypes.mapIndexed { index, type ->
            FeedbackTypeItem(
                title = type,
                isSelected = index == 0  // Mark the first item as selected
            )
        }
        homeFeedbackAdapter = FeedbackTypesAdapter(
            context = this,
            items = feedbackTypeItems.toMutableList(),  // Pass FeedbackTypeItem list to the adapter
            homeFeedbackItemListener = this
        )
        mBinding.recyclerList.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerList.adapter = homeFeedbackAdapter

        // Default the ViewModel category to the first option
        viewModel.category.set(feedbackTypes[0])
    }

    private fun observe(observable: Observable) {
        observable.addObserver(this)
    }


    override fun onResume() {
        super.onResume()
        // Tracks the screen on every resume, not only on the first creation.
        ScreenTracker.trackScreen("FEEDBACK_SCREEN")
    }

    /**
     * Loading Gallery
     */
    fun openGallery() {
        // ACTION_PICK on external images returns the chosen content URI, which is delivered under
        // galleryRequestCode.
        val galleryIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(galleryIntent, galleryRequestCode)
    }

    private fun showImageSourceDialog() {
        // The order of these labels fixes the which values handled below: 0 opens the gallery and
        // 1 opens the camera.
        val options = arrayOf<CharSequence>("Select photo from gallery", "Capture photo from camera")
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Select Action")
        builder.setItems(options) { dialog, which ->
            when (which) {
                0 -> openGallery() // Open gallery
                1 -> openCamera()  // Open camera
            }
        }
        builder.show()
    }

    private fun openCamera() {
        val openCameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        startActivityForResult(openCameraIntent, cameraRequestCode)
    }
    private fun handleStoragePermissionResult(permissions: Map<String, Boolean>) {
        // A permission missing from the result map counts as denied through the false default, so
        // any denial shows the failure toast.
        val cameraGranted = permissions[Manifest.permission.CAMERA] ?: false
        val readStorageGranted = permissions[Manifest.permission.READ_EXTERNAL_STORAGE] ?: false
        val writeStorageGranted = permissions[Manifest.permission.WRITE_EXTERNAL_STORAGE] ?: false

        if (cameraGranted && readStorageGranted && writeStorageGranted) {
            showImageSourceDialog()
        } else {
            showToastResource(
                this,
                R.string.permission_denied_toast,
                true,
                AlertStatus.FAIL
            )
        }
    }

    private fun handleMediaPermissionResult(permissions: Map<String, Boolean>) {
        val cameraGranted = permissions[Manifest.permission.CAMERA] ?: false
        val mediaImagesGranted = permissions[Manifest.permission.READ_MEDIA_IMAGES] ?: false

        if (cameraGranted && mediaImagesGranted) {
            showImageSourceDialog()
        } else {
            showToastResource(
                this,
                R.string.permission_denied_toast,
                true,
                AlertStatus.FAIL
            )
        }
    }

    override fun onItemClick(position: Int) {
        // Rebuilds every item so exactly one is selected; with three types and position 2, the
        // flags become false, false, true, and the category becomes the third title.
        val updatedItems = feedbackTypes.mapIndexed { index, type ->
            FeedbackTypeItem(
                title = type,
                isSelected = index == position  // Mark only the clicked position as selected
            )
        }

        // Update the adapter with the new selection state
        homeFeedbackAdapter.updateItems(updatedItems.toMutableList())

        // Update the ViewModel category
        viewModel.category.set(feedbackTypes[position])
    }

    /**
     * Shows the path of the image picked from the gallery or captured by the camera.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Resolves the picked content URI to a file path and shows that path in the label text;
        // any failure is only printed.
        if (requestCode == galleryRequestCode) {
            if (data != null) {
                try {
                    var selectedImage = data.data
                    if (selectedImage != null) {
                        var galleryUrl = getRealPathFromUri(this, selectedImage)
                        Logger.debug("image gallery url", galleryUrl.toString())
                        mBinding.emptyLabel.text = galleryUrl
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (requestCode == cameraRequestCode) {
            if (data != null) {
                try {
                    // Without an output URI, the camera returns a small bitmap in the "data"
                    // extra; if the extra is absent, the cast throws and the catch below absorbs
                    // it.
                    var bitmap= data.extras?.get("data") as Bitmap
                    val cameraUrl = bitmapToUri(this, bitmap)
                    // The bitmap is first saved to get a URI, and that URI is then turned back
                    // into a file path for display.
                    var file = File(getPathFromUri(this, cameraUrl))
                    mBinding.emptyLabel.text = file.toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            // Any other request code goes to the superclass.
            super.onActivityResult(requestCode, resultCode, data)
        }

    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow, enabled in setupViews, behaves like the back button.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else
            super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the view model release its own resources once the activity is destroyed.
        viewModel.onDestroy()
    }

    override fun update(o: Observable?, arg: Any?) {
        // Only Int notifications from the FeedbackDialog are used; the value is taken as a view
        // id, and the nested scroll view is scrolled to that edit field.
        if (o is FeedbackDialog) {
            if (arg is Int) {
                val et = findViewById<AppCompatEditText>(arg)
                scrollToView(mBinding.nestedScroll, et)
            }
        }
    }
}
