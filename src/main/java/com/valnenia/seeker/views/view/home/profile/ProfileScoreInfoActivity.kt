/*
 * Lists the profile's pending actions and runs the flow that picks, crops, size-checks and uploads
 * a profile photo. ProfilePhotoManager is built with the two permission launchers and fetches the
 * profile. It reports back through update(), which filters and sorts the actions into the adapter.
 * Picked images arrive in onActivityResult and are handed to the CropImageContract launcher. Its
 * result goes through onCropResult and processCroppedImage to uploadImage. EventBus events from
 * other screens either start an image pick or close this screen.
 */
package com.valnenia.seeker.views.view.home.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import activitybase.ThemedActivity
import app.databinding.ListBinding2
import app.profile.adapter.ProfilePendingActionsAdapter
import app.profile2.ProfilePhotoManager
import app.startup.FileUtils
import id.zelory.compressor.Compressor
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import com.canhub.cropper.CropImageView
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.home.events.RefreshUpSkillMyCartEvent
import com.valnenia.seeker.views.model.home.modules.pendingactions.PendingActionsClickEvent
import com.valnenia.seeker.views.model.userProfileReq.PendingActions
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.hideKeyboard
import com.valnenia.seeker.views.utils.sendSectionsToFlutter
import com.valnenia.seeker.views.utils.setBackArrowIcon
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.view.home.HomeActivity
import com.theartofdev.edmodo.cropper.CropImage
import com.vincent.filepicker.filter.entity.ImageFile
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import java.io.File
import java.util.ArrayList
import java.util.Comparator
import java.util.Observable
import java.util.Observer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.config2.SessionStore

class ProfileScoreInfoActivity : ThemedActivity(), Observer {
    companion object {
        /**
         * This path lives in the companion, so every instance shares it. A path set through
         * setPendingImagePath is read in the 1113 branch of onActivityResult, and an empty value
         * means nothing is pending.
         */
        private var pendingImagePath: String = ""

        fun setPendingImagePath(path: String) {
            pendingImagePath = path
        }
    }

    private lateinit var viewModel: ProfilePhotoManager
    private lateinit var binding: ListBinding2
    private lateinit var pendingActionsAdapter: ProfilePendingActionsAdapter
    private lateinit var cropImageLauncher: ActivityResultLauncher<CropImageContractOptions>
    /**
     * Both permission launchers are registered when the activity is constructed, before onCreate,
     * and are passed to ProfilePhotoManager in setupBinding.
     */
    private val storagePermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(RequestMultiplePermissions()) { permissions -> onStoragePermissionResult(permissions) }
    private val mediaPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(RequestMultiplePermissions()) { permissions -> onMediaPermissionResult(permissions) }


    // Orders pending actions by weightage, highest first
    class WeightageComparator : Comparator<PendingActions> {
        /**
         * compareValues ranks null below any value, so swapping the arguments gives descending
         * order with null weightage last, for example 10, 5, null.
         */
        override fun compare(o1: PendingActions, o2: PendingActions): Int {
            return compareValues(o2.weightage, o1.weightage)
        }
    }

    override fun finish() {
        // Every finish, including the one triggered from myCartUpSkillCall, first passes the
        // homeProfileDetails section to sendSectionsToFlutter.
        sendSectionsToFlutter(this, arrayListOf("homeProfileDetails"))
        super.finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun myCartUpSkillCall(event: RefreshUpSkillMyCartEvent) {
        // Only an event with both flags set closes this screen. A new
        // RefreshUpSkillMyCartEvent(true) is posted before finishing.
        if (event.isRefresh && event.isClearProfilePendingScreen) {
            val refreshEvent =
                RefreshUpSkillMyCartEvent(true)
            EventBus.getDefault().post(refreshEvent)
            finish()
        }
    }

    private fun setupBinding() {
        // The activity is registered here and unregistered in onDestroy, so both @Subscribe
        // methods receive events between onCreate and onDestroy.
        EventBus.getDefault().register(this)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_score_info)
        setSupportActionBar(binding.contentBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setBackArrowIcon(this, supportActionBar)
        binding.contentBinding.toolbarTitle.text = resources.getString(R.string.improve_profile_score)

        // observeViewModel adds this activity as an Observer, which makes update() the receiver of
        // the manager's notifications.
        viewModel =
            ProfilePhotoManager(this, storagePermissionLauncher, mediaPermissionLauncher)
        binding.setViewModel(viewModel)
        observeViewModel(viewModel)

        AnalyticsTrackingUtils.getInstance(this).trackLoginScreen("PROFILE_STRENGTH_SCREEN")
    }

    override fun update(o: Observable?, arg: Any?) {
        // Only a Profile sent by ProfilePhotoManager is handled; any other notification is
        // ignored.
        if ((o is ProfilePhotoManager) && arg != null && arg is Profile) {
            val pendingActionsList = arg.pendingActionSection?.pendingActions

            if (pendingActionsList != null && pendingActionsList.isNotEmpty()) {
                val totalList: ArrayList<PendingActions> = ArrayList()
                for (i in pendingActionsList.indices) {
                    // Actions with weightage 0 are dropped, while null and non-zero ones are kept.
                    // For example, weightages 0, 5, null, 10 keep 5, null, 10, which then sort to
                    // 10, 5, null.
                    if (pendingActionsList[i].weightage == null || pendingActionsList[i].weightage != 0)
                        totalList.add(pendingActionsList[i])
                }
                if (totalList.size > 1)
                    totalList.sortWith(WeightageComparator())
                pendingActionsAdapter.updateItems(totalList)
                // If every action had weightage 0, the list ends up empty and the view model is
                // asked to show the profile strength. A missing or empty pending list only clears
                // the adapter.
                if (totalList.size == 0) {
                    viewModel.showProfileStrength(this)
                }
            } else {
                pendingActionsAdapter.updateItems(ArrayList())
            }
        }
    }

    private fun observeViewModel(observable: Observable) {
        observable.addObserver(this)
    }

    private fun setupRecyclerView() {
        pendingActionsAdapter =
            ProfilePendingActionsAdapter(this, ArrayList())
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = pendingActionsAdapter
    }

    private val onCropResult = { result: CropImageView.CropResult ->
        if (result.isSuccessful) {
            processCroppedImage(result)
        }
    }

    private fun onStoragePermissionResult(permissions: Map<String, Boolean>) {
        // A permission missing from the map reads as null, which fails the == true test. So
        // pickImage runs only when camera, read storage and write storage are all granted.
        val cameraPermission = permissions[android.Manifest.permission.CAMERA]
        if ((cameraPermission == true &&
                    permissions[android.Manifest.permission.READ_EXTERNAL_STORAGE] == true &&
                    permissions[android.Manifest.permission.WRITE_EXTERNAL_STORAGE] == true)
        ) {
            viewModel.pickImage()
        }
    }

    private fun onMediaPermissionResult(permissions: Map<String, Boolean>) {
        val cameraPermission = permissions[android.Manifest.permission.CAMERA]
        // This repeats the storage check, with READ_MEDIA_IMAGES in place of the two storage
        // permissions; any denial stops the flow here.
        if ((cameraPermission == true && permissions[android.Manifest.permission.READ_MEDIA_IMAGES] == true)) {
            viewModel.pickImage()
        }
    }

    fun processCroppedImage(result: CropImageView.CropResult) {
        try {
            if (result.isSuccessful) {
                val resultUri = result.uriContent
                val selectedPath = result.getUriFilePath(this)
                var _file = File(selectedPath)
                // A file that fails the size check with 1 is replaced by a copy compressed at
                // quality 85. The file must then pass the check with 6 to be uploaded; otherwise
                // the size error toast is shown.
                if (!FileUtils.checkFileSize(_file, 1)) {
                    _file = Compressor(this).setQuality(85).compressToFile(_file)
                }
                if (FileUtils.checkFileSize(_file, 6)) {
                    // The upload also needs the content URI; when it is null, nothing is uploaded
                    // and no message is shown.
                    resultUri?.let { viewModel.uploadImage(_file, it) }
                } else {
                    showToastMessage(
                        this,
                        resources.getString(R.string.file_size_greater_than_6_mb),
                        false,
                        SessionStore.AlertStatus.FAIL
                    )
                }
            }
        } catch (e: Exception) {
            // Any exception here is only printed, so the user sees no error and nothing is
            // uploaded.
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBinding()

        viewModel.fetchProfile()
        setupRecyclerView()
        HomeActivity.setRetryEnabled(true)
        cropImageLauncher = registerForActivityResult(CropImageContract(), onCropResult)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // The first ImageFile in the ResultPickImage extra is opened in the crop screen, with
            // the save label on its crop button. A null Intent does nothing.
            256 -> {
                if (data != null) {
                    val list: ArrayList<ImageFile>? =
                        data.getParcelableArrayListExtra("ResultPickImage")
                    if (list!!.isNotEmpty()) {
                        val sourceUri = Uri.fromFile(File(list[0].path))
                        cropImageLauncher.launch(CropImageContractOptions(sourceUri, CropImageOptions(
                            cropMenuCropButtonTitle = resources.getString(R.string.saveBtn)
                        )))
                    }
                }
            }

            203 -> if (resultCode == Activity.RESULT_OK) {
                // This branch runs the same compress, size check and upload steps as
                // processCroppedImage, but it takes the path from FileUtils.getFilePath on the
                // returned URI.
                val resultUri = CropImage.getActivityResult(data).uri
                // Upload the cropped image
                try {
                    val selectedPath =
                        FileUtils.getFilePath(this, resultUri)
                    var _file = File(selectedPath)

                    if (!FileUtils.checkFileSize(_file, 1)) {
                        _file = Compressor(this).setQuality(85).compressToFile(_file)
                    }
                    if (FileUtils.checkFileSize(_file, 6)) {
                        viewModel.uploadImage(_file, resultUri)
                    } else {
                        showToastMessage(
                            this,
                            resources.getString(R.string.file_size_greater_than_6_mb),
                            false,
                            SessionStore.AlertStatus.FAIL
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // This branch crops the image stored through setPendingImagePath. The path is cleared
            // only after launch returns, so a launch that throws leaves the path set.
            1113 -> if (pendingImagePath.isNotEmpty()) {
                try {
                    val sourceUri = Uri.fromFile(File(pendingImagePath))
                    cropImageLauncher.launch(CropImageContractOptions(sourceUri, CropImageOptions(
                        cropMenuCropButtonTitle = resources.getString(R.string.saveBtn)

                    )))
                    pendingImagePath = ""
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onResume() {
        // The keyboard is hidden 300 ms after resume, on the main thread. The coroutine runs in
        // the lifecycle scope, which cancels it if the activity is destroyed first.
        lifecycle.coroutineScope.launch(Dispatchers.Main) {
            delay(300)
            hideKeyboard(this@ProfileScoreInfoActivity)
        }
        super.onResume()
        ScreenTracker.trackScreen("PROFILE_STRENGTH_SCREEN")
        // The profile is fetched again on resume only when HomeActivity reports dark mode or
        // offline mode.
        if (HomeActivity.isDarkModeOn() || HomeActivity.isOfflineMode()) {
            viewModel.fetchProfile()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateEvent(event: PendingActionsClickEvent) {
        // A clicked pending action starts the same image pick that the permission callbacks
        // resume.
        if (event.isClicked) {
            viewModel.pickImage()
        }
    }
}
