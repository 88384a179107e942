/*
 * Lets the user add a profile photo, either on its own or as one step of the APOP flow, with the
 * photo work delegated to ProfilePhotoManager. Starter.start writes the weightage and APOP extras,
 * and setupViews reads them back before building the manager. The manager gets three launchers:
 * two permission launchers and the crop launcher. Their results come back through the callbacks
 * here, and each callback hands control back to the manager only when its conditions hold. The
 * isFromApop flag switches the header between the APOP progress view and a plain title, and it
 * also decides how back and up navigation leave the screen.
 */
package com.valnenia.seeker.views.view.home.pendingActions

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import activitybase.ThemedActivity
import app.databinding.ApopDetailBinding
import app.nationality.ProfilePhotoManager
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageView
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.utils.APOPHandler
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.setToolbarIcon
import com.valnenia.seeker.views.utils.setupSeekBarPercent

class AddProfilePictureActivity : ThemedActivity() {

    private lateinit var binding: ApopDetailBinding
    private lateinit var viewModel: ProfilePhotoManager
    /**
     * The weightage fields stay at 0 when the intent lacks the matching extras; they feed both the
     * manager and the progress bar.
     */
    private var currentWeightage = 0
    private var totalWeightage = 0
    /**
     * Defaults to false, which gives the plain title and normal back behaviour.
     */
    private var isFromApop = false

    /**
     * Assigned in setupViews, before the manager is constructed, because the manager receives it
     * as a constructor argument.
     */
    private lateinit var cropImageLauncher:ActivityResultLauncher<CropImageContractOptions>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    // Launcher functions
    /**
     * This variable holds the launcher reference to trigger request for reading external storage permission
     */
    private val storagePermissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { StoragePermissionResult ->
        onStoragePermissionResult(StoragePermissionResult)
    }
    /**
     * Both permission launchers are registered as property initializers, so they exist before
     * onCreate runs, and registration happens before the activity is STARTED as the Activity
     * Result API requires.
     */
    private val mediaPermissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { MediaPermissionResult ->
        onMediaPermissionResult(MediaPermissionResult)
    }

    /**
     * To initialize all the view resources
     */
    private fun setupViews() {
        // Extras are read before anything else so the manager and header see the passed values;
        // any missing key leaves its field at the default.
        intent?.let { intent ->
            intent.extras?.let {
                if (it.containsKey("current_weightage")) {
                    currentWeightage = it.getInt("current_weightage", 0)
                }
                if (it.containsKey("total_weightage")) {
                    totalWeightage = it.getInt("total_weightage", 0)
                }
                if (it.containsKey("is_from_apop")) {
                    isFromApop = it.getBoolean("is_from_apop", false)
                }
            }
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_profile_picture)
        // Registered in onCreate, which is still before STARTED and therefore allowed; each crop
        // result is routed to onCropResult.
        cropImageLauncher = registerForActivityResult(CropImageContract())
        {
            onCropResult(it)
        }
        // The manager receives the launchers so it can start permission requests and cropping
        // itself, while the outcomes return through this activity's callbacks.
        viewModel = ProfilePhotoManager(
            this,
            isFromApop,
            currentWeightage,
            totalWeightage,
            storagePermissionLauncher,
            mediaPermissionLauncher,
            cropImageLauncher
        )
        binding.setViewModel(viewModel)
        setSupportActionBar(binding.toolbarLayout.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setToolbarIcon(this, supportActionBar, isFromApop)
        // In APOP mode the ahead text is the string resource filled with currentWeightage as text,
        // so a value of 40 passes "40"; the progress bar and its label come from the total and
        // current weightage.
        if (isFromApop) {
            binding.toolbarLayout.tvTitle.text =
                resources.getString(R.string.update_your_profile)
            binding.apopView.tvAeadValue.text =
                resources.getString(R.string._8_ahead, "$currentWeightage")
            setupSeekBarPercent(
                isFromApop,
                binding.apopView.pbWeightage,
                totalWeightage,
                currentWeightage,
                binding.apopView.tvProgress
            )
        } else {
            binding.toolbarLayout.tvTitle.text =
                resources.getString(R.string.profile_title)
        }
    }

    /**
     * This callback receives the result of the image crop
     */
    private fun onCropResult(result: CropImageView.CropResult) {
        // Failed or cancelled crops are dropped without notifying the manager.
        if (result.isSuccessful) {
            viewModel.handleCropResult(result)
        }

    }

    /**
     * This callback receives the result of Storage Permission
     */
    private fun onStoragePermissionResult(granted: Map<String, Boolean>) {
        // All three permissions must map to true; a missing key yields null, which fails the ==
        // true test, so a partial grant does nothing.
        if (granted["android.permission.CAMERA"] == true &&
            granted["android.permission.READ_EXTERNAL_STORAGE"] == true &&
            granted["android.permission.WRITE_EXTERNAL_STORAGE"] == true
        ) {
            viewModel.requestPermissions()
        }
    }

    /**
     * This callback receives the result of Media Permission
     */
    private fun onMediaPermissionResult(granted: Map<String, Boolean>) {
        // Same rule as the storage callback, checking only the camera and READ_MEDIA_IMAGES
        // entries.
        if (granted["android.permission.CAMERA"] == true &&
            granted["android.permission.READ_MEDIA_IMAGES"] == true
        ) {
            viewModel.requestPermissions()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Unlike the crop callback, this forwards every result regardless of resultCode, passing
        // only the request code and data.
        viewModel.onActivityResult(requestCode, data)
    }

    companion object Starter {
        /**
         * The extra keys written here must match the ones setupViews reads, or the screen falls
         * back to defaults.
         */
        fun start(
            currentActivity: ThemedActivity,
            type: String?,
            currentWeightage: Int,
            totalWeigtage: Int,
            isFromApop: Boolean
        ) {
            val i = Intent(currentActivity, AddProfilePictureActivity::class.java)
            i.putExtra("type", type)
            i.putExtra("current_weightage", currentWeightage)
            i.putExtra("total_weightage", totalWeigtage)
            i.putExtra("is_from_apop", isFromApop)
            currentActivity.startActivity(i)
        }
    }

    /**
     * This method will be triggered on back press
     */
    override fun onBackPressed() {
        // In APOP mode the system back button is ignored, so the only exit is the toolbar up
        // arrow.
        if (!isFromApop) {
            super.onBackPressed()
        }
    }

    /**
     * This method will be triggered on item click in action toolbar
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // In APOP mode, up closes the screen and suspends APOP handling instead of going
                // through onBackPressed, which would do nothing.
                if (isFromApop) {
                    finish()
                    APOPHandler.instance.suspendHandling()
                } else {
                    onBackPressed()
                }
                return true;
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Screen tracking runs on every resume.
        ScreenTracker.trackScreen("ADD_PROFILE_PICTURE_SCREEN")
    }

}
