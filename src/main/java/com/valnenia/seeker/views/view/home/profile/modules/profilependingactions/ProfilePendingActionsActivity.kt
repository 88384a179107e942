/*
 * Shows the current profile's pending actions in a list and lets the user add a profile photo.
 * ProfilePhotoManager fetches the profile and reports it back through java.util.Observer, and
 * update filters the actions before passing them to the adapter. A pending-action click arrives
 * over EventBus and starts a permission request. Once it is granted, the choice dialog opens. A
 * picked or captured image goes through a crop step, is compressed at quality 85 unless
 * FileUtils.checkFileSize accepts it at a limit of 1, and is uploaded only if it passes the limit
 * of 6.
 */
package com.valnenia.seeker.views.view.home.profile.modules.profilependingactions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.config2.SessionStore
import app.databinding.AbstractTextRecyclerBinding
import app.profile.adapter.ProfilePendingActionsAdapter
import app.startup.FileUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageView
import com.canhub.cropper.CropImageOptions
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.home.events.RefreshUpSkillMyCartEvent
import com.valnenia.seeker.views.model.home.modules.pendingactions.PendingActionsClickEvent
import com.valnenia.seeker.views.model.userProfileReq.PendingActions
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.setBackArrowIcon
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.view.home.HomeActivity
import com.theartofdev.edmodo.cropper.CropImage
import com.vincent.filepicker.filter.entity.ImageFile
import id.zelory.compressor.Compressor
import activitybase.ThemedActivity
import profilephoto.ProfilePhotoManager
import java.io.File
import java.util.ArrayList
import java.util.Observable
import java.util.Observer
import org.greenrobot.eventbus.ThreadMode

class ProfilePendingActionsActivity : ThemedActivity(), Observer {
    private lateinit var viewModel: ProfilePhotoManager
    private lateinit var profilePendingActionsAdapter: ProfilePendingActionsAdapter
    private lateinit var mBinding: AbstractTextRecyclerBinding
    /**
     * Registered in onCreate and used by onActivityResult for both picked and captured images; its
     * results come back through onCropResult.
     */
    private lateinit var cropImage: ActivityResultLauncher<CropImageContractOptions>

    companion object {
        // Lives in the companion, so it is shared by every instance. It is set from outside
        // through setImagePath, read when result 1113 arrives, and cleared after the crop is
        // launched.
        private var pendingImagePath = ""

        fun setImagePath(imagePath: String) {
            pendingImagePath = imagePath
        }

        // The context must be an Activity, because the cast throws for any other Context.
        fun start(context: Context) {
            val intent = Intent(context, ProfilePendingActionsActivity::class.java)
            (context as Activity).startActivity(intent)
        }
    }

    private fun observeViewModel(observable: Observable) {
        observable.addObserver(this)
    }

    /**
     * Both launchers are created as property initializers, so they are registered before the
     * activity starts, as registerForActivityResult requires. A permission that is denied or
     * missing from the result map compares unequal to true, so one failure is enough to skip the
     * dialog.
     */
    private val legacyPermissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        // Handle granted permissions for legacy storage.
        val permissionsGranted =
            result[Manifest.permission.CAMERA] == true &&
                    result[Manifest.permission.READ_EXTERNAL_STORAGE] == true &&
                    result[Manifest.permission.WRITE_EXTERNAL_STORAGE] == true
        if (permissionsGranted) {
            viewModel.showChoiceDialog()
        }
    }

    /**
     * Checks the camera plus READ_MEDIA_IMAGES instead of the two storage permissions.
     * ProfilePhotoManager receives both launchers and picks which one to launch.
     */
    private val mediaPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        // Handle granted permissions for media storage.
        val permissionsGranted =
            result[Manifest.permission.CAMERA] == true &&
                    result[Manifest.permission.READ_MEDIA_IMAGES] == true
        if (permissionsGranted) {
            viewModel.showChoiceDialog()
        }
    }

    private fun setupRecyclerView() {
        // Starts empty; items arrive only when update receives a Profile.
        profilePendingActionsAdapter = ProfilePendingActionsAdapter(this, arrayListOf())
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = profilePendingActionsAdapter
    }

    // initialize views and data binding stuff
    private fun initViews() {
        // Paired with the unregister in onDestroy, so click and refresh events reach this activity
        // for its whole lifetime.
        EventBus.getDefault().register(this)
        mBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_profile_pending_actions
        )
        setSupportActionBar(mBinding.included.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
        }
        setBackArrowIcon(this, supportActionBar)
        mBinding.included.titleView.text = resources.getString(R.string.profile_strength_title)

        // The manager takes both permission launchers, so it can request access itself when
        // requestImagePermission is called.
        viewModel = ProfilePhotoManager(this, legacyPermissionsLauncher, mediaPermissionLauncher)
        mBinding.setViewModel(viewModel)
        // Without this, update would never receive the fetched Profile and the list would stay
        // empty.
        observeViewModel(viewModel)
        AnalyticsTrackingUtils.provide(this)
            .trackLoginScreen("PROFILE_STRENGTH_SCREEN")
    }


    /**
     * Handle the result of crop images
     */
    private fun onCropResult(result: CropImageView.CropResult) {
        // Failed or cancelled crops are dropped without any message.
        if (result.isSuccessful) {
            handleCropResult(result)
        }
    }

    /**
     * Handle the result of crop images and upload the cropped image.
     */
    fun handleCropResult(result: CropImageView.CropResult) {
        try {
            if (result.isSuccessful) {
                val resultUri = result.uriContent
                // Reads the cropped file through its path, while the upload below also passes the
                // content URI.
                val image = File(result.getUriFilePath(this))
                val compressedImage = if (FileUtils.checkFileSize(image, 1)) {
                    image
                } else {
                    Compressor(this).setQuality(85).compressToFile(image)
                }
                val lessThen6MB = FileUtils.checkFileSize(compressedImage, 6)
                if (lessThen6MB) {
                    // If the crop returned no content URI, nothing is uploaded and no message is
                    // shown.
                    resultUri?.let { uri ->
                        viewModel.uploadImage(compressedImage, uri)
                    }
                } else {
                    val message = resources.getString(R.string.file_size_greater_than_6_mb)
                    showToastMessage(this, message, false, SessionStore.AlertStatus.FAIL)
                }
            }
        } catch (e: Exception) {
            // Any failure while reading, compressing or uploading is only logged, and the user
            // sees no message.
            e.printStackTrace()
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun myCartUpSkillCall(event: RefreshUpSkillMyCartEvent) {
        // Only an event with both flags set closes this screen. Before finishing, it posts a new
        // event built with just true, which this instance also receives while it is still
        // registered.
        if (event.isRefresh) {
            if (event.isClearProfilePendingScreen) {
                val event = RefreshUpSkillMyCartEvent(true)
                EventBus.getDefault().post(event)
                finish()
            }
        }
    }

    /**
     * Handle the result of Image picker.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 256: image picker, 203: crop activity, 1113: camera capture
        if (requestCode == 256 && data != null) {
            val list: ArrayList<ImageFile> =
                data.getParcelableArrayListExtra("ResultPickImage")!!
            if (list.isNullOrEmpty().not()) {
                cropImage.launch(
                    CropImageContractOptions(
                        uri = Uri.fromFile(File(list[0].path)), CropImageOptions(
                        guidelines = CropImageView.Guidelines.ON,
                        cropMenuCropButtonTitle = resources.getString(R.string.saveBtn))
                    )
                )
            }
        } else if (requestCode == 203 && resultCode == RESULT_OK) {
            // Handles results from the older edmodo cropper. It uses the same compress-then-limit
            // steps as handleCropResult, but resolves the file path with FileUtils.getPathFromUri.
            val result = CropImage.getActivityResult(data)
            val resultUri = result.uri
            try {
                val image = File(FileUtils.getPathFromUri(this, resultUri))
                val compressedImage = if (FileUtils.checkFileSize(image, 1)) {
                    image
                } else {
                    Compressor(this).setQuality(85).compressToFile(image)
                }
                val lessThen6MB = FileUtils.checkFileSize(compressedImage, 6)

                if (lessThen6MB) {
                    viewModel.uploadImage(compressedImage, resultUri)
                } else {
                    val message = resources.getString(R.string.file_size_greater_than_6_mb)
                    showToastMessage(this, message, false, SessionStore.AlertStatus.FAIL)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else if (requestCode == 1113 && pendingImagePath.isNotEmpty()) {
            try {
                cropImage.launch(
                    CropImageContractOptions(
                        uri = Uri.fromFile(File(pendingImagePath)), CropImageOptions(
                        guidelines = CropImageView.Guidelines.ON,
                        cropMenuCropButtonTitle = resources.getString(R.string.saveBtn))
                    )
                )
                // Cleared only after the launch succeeds, so a later 1113 result cannot crop the
                // same file again. If the launch throws, the path stays set.
                pendingImagePath = ""
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        // Called here and again in onResume, where it runs only while HomeActivity reports being
        // in the foreground.
        viewModel.fetchProfile()
        setupRecyclerView()
        // Registered in onCreate, before the activity is started, so onActivityResult can launch
        // it later.
        cropImage = registerForActivityResult(CropImageContract()) {
            onCropResult(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like the system back action.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        ScreenTracker.trackScreen("PROFILE_STRENGTH_SCREEN")
        if (HomeActivity.isForeground())
            viewModel.fetchProfile()
    }

    override fun update(observable: Observable?, data: Any?) {
        // Updates from other observables, and data that is null or not a Profile, leave the list
        // unchanged.
        if (observable is ProfilePhotoManager) {
            if (data != null && data is Profile) {
                val profile: Profile = data
                if (profile.pendingActionSection?.pendingActions.isNullOrEmpty().not()) {
                    // remove the section if weightage is 0
                    val newActions: ArrayList<PendingActions> = ArrayList()
                    profile.pendingActionSection?.pendingActions?.forEach {
                        // A null weightage gives null, which is not 0, so that action is kept. For
                        // example, weightages 20, 0 and null keep the first and the third.
                        if (it.weightage?.toInt() != 0) {
                            newActions.add(it)
                        }
                    }

                    profilePendingActionsAdapter.updateItems(newActions)
                    // When actions existed but every one had weightage 0, the list empties and the
                    // profile strength message is shown instead.
                    if (newActions.size == 0) {
                        viewModel.showProfileStrengthMessage(this)
                    }
                } else {
                    // A missing or empty pending-action list clears the adapter without showing
                    // the strength message.
                    profilePendingActionsAdapter.updateItems(arrayListOf())
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateEvent(event: PendingActionsClickEvent) {
        if (event.isClicked) {
            // This only asks for permissions. The choice dialog opens from the launcher callbacks
            // above, once every required permission is granted.
            viewModel.requestImagePermission()
        }
    }
}
