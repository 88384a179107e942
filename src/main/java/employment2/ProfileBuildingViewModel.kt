/*
 * Drives a profile-building screen through data-binding observables and keeps the user's choices
 * in jalveLio, both as MasterDataItem lists for display and as request lists (RolesReq,
 * LocationReq and so on). onClick opens a picker for the tapped field: SelectionActivity,
 * SkillsActivity or a bottom sheet, depending on flow and the REG_VALUE preference. Results return
 * through handleActivityResult, keyed by request code 256 (gallery), 1113 (camera), 1002 (skills)
 * or 1000 (master data). The photo path runs showImageOptions, then camera or gallery, then the
 * crop launcher, then handleCropResult and uploadProfilePhoto, which notifies java.util.Observable
 * observers with the image Uri. Subscriptions share the disposables container until
 * clearDisposables drops it.
 */
package employment2

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageView
import com.canhub.cropper.CropImageOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.data.db.AppDB
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import com.valnenia.seeker.views.model.home.events.ProgressEvent
import com.valnenia.seeker.views.model.personalDetailReq.MaritalStatus
import com.valnenia.seeker.views.model.profiebuilding.FunctionsReq
import com.valnenia.seeker.views.model.profiebuilding.IndustriesReq
import com.valnenia.seeker.views.model.profiebuilding.JalveLioModel
import com.valnenia.seeker.views.model.profiebuilding.LocationReq
import com.valnenia.seeker.views.model.profiebuilding.ResidentStatusReq
import com.valnenia.seeker.views.model.profiebuilding.RolesReq
import com.valnenia.seeker.views.model.profiebuilding.SkillIdReq
import com.valnenia.seeker.views.model.profiebuilding.SkillModel
import com.valnenia.seeker.views.model.profiebuilding.SkillModelDetail
import com.valnenia.seeker.views.model.profiebuilding.SkillsReq
import com.valnenia.seeker.views.model.profiebuilding.WorkAuthorizedCountriesReq
import com.valnenia.seeker.views.model.userProfileReq.Functions
import com.valnenia.seeker.views.model.userProfileReq.Industries
import com.valnenia.seeker.views.model.userProfileReq.Locations
import com.valnenia.seeker.views.model.userProfileReq.Roles
import com.valnenia.seeker.views.utils.AnalyticsKeys
import com.valnenia.seeker.views.utils.AnalyticsHelper
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.createMasterDataItem
import com.valnenia.seeker.views.utils.getSiteData
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.joinMasterDataNames
import com.valnenia.seeker.views.utils.loadProfileProgress
import com.valnenia.seeker.views.utils.parseMasterDataItems
import com.valnenia.seeker.views.utils.showToastMessage
import activitybase.BaseActivity
import com.valnenia.seeker.views.view.common.masterdataselection.SelectionActivity
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2
import com.valnenia.seeker.views.viewmodel.home.ProfileFragVM
import com.valnenia.seeker.views.viewmodel.home.profile.SkillsActivity
import com.vincent.filepicker.activity.ImagePickActivity
import com.vincent.filepicker.filter.entity.ImageFile
import id.zelory.compressor.Compressor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.Observable
import listeners.ActivityResultListener
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import app.startup.FileUtils
import app.startup.OnSelectionItemSelectedListener
import app.config2.SessionStore as Constants
import selection.MasterDataSelectionDialog
import selection.SkillsBottomSheetFragment
import app.binding.BackgroundObservable
import com.github.florent37.viewtooltip.ViewTooltip

/**
 * The context is cast to Activity for launching and inflating, to BaseActivity for showing bottom
 * sheets, and to ProfileBuildingActivity2 for the step callback, so those features need a context
 * of that type. The host activity owns the three launchers. flow is compared with "registration"
 * and "mandatoryDetails", and any other value takes the default branches.
 */
class ProfileBuildingViewModel(
    val context: Context,
    private val jalveLio: JalveLioModel, //model class which keeps data
    private val requestMultiplePermissions: ActivityResultLauncher<Array<String>>,
    private val requestMultiplePermissionsTiramisu: ActivityResultLauncher<Array<String>>,
    private val cropImageLauncher: ActivityResultLauncher<CropImageContractOptions>, //used for crop image
    val flow: String
) : Observable() {
    // Observable fields for UI ATTRIBUTES
    val stepState = ObservableField(ProfileBuildingActivity2.ProfileField.PI) // PI --> Preferred_Industry , CATEGORY --> reservation Category , FUNCTION --> preferred_function LOCATION --> Preferred_Location RESIDENT_COUNTRY --> Resident status JOB_TITLE --> Preferred_Role

    // Observable fields
    val uploadVisibility = ObservableInt(View.GONE)
    /**
     * Starts VISIBLE, but init always overwrites it: each of the three registration branches and
     * the non-registration branch set it.
     */
    val jobAlertVisibility = ObservableInt(View.VISIBLE)

    //Params for camera functionality
    val cameraPermissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    //Params for camera functionality SDK >33
    val cameraPermissionsTiramisu = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_MEDIA_IMAGES
    )

    //observable fields and bind
    val dobHint = ObservableField("")
    /**
     * Cleared to "" by onFieldTextChanged.
     */
    val otherDescText = ObservableField("")
    /**
     * Switched between black and grey by onFieldTextChanged, depending on whether industryValue is
     * empty.
     */
    val otherDescBg = BackgroundObservable()
    /**
     * Cleared to "" by onOtherDescTextChanged.
     */
    val fieldError = ObservableField("")
    /**
     * Set once in init from the isFresher preference. The preference defaults to true, so the view
     * hides only when it is stored as false.
     */
    val fresherVisibility = ObservableInt(View.VISIBLE)
    /**
     * Switched by onOtherDescTextChanged, depending on whether functionText is empty.
     */
    val categoryBg = BackgroundObservable()
    val roleError = ObservableField("")
    /**
     * Replaced by the FUNCTION result, which also assigns the same list to
     * jalveLio.itemsListFunction. Its emptiness decides pfVisibility.
     */
    var functionItems: List<MasterDataItem> = ArrayList()
    val functionText = ObservableField("")
    val studentText = ObservableField("")
    val pfText = ObservableField("")
    val roleText = ObservableField("")
    val piText = ObservableField("")
    val pRoleText = ObservableField("")
    val locationVisibility = ObservableInt(View.GONE)
    val characterCountText =
        ObservableField("Characters: 0/250")
    /**
     * Passed to SkillsActivity as the current selection. It is replaced from JSON in the 1002
     * branch and rebuilt from jalveLio.listSkills in restoreSelections.
     */
    var skillModel: SkillModel = SkillModel()
    /**
     * Declared as a var because init replaces this field with a new ObservableField holding
     * VISIBLE.
     */
    var summaryVisibility = ObservableField(View.GONE)
    val locationSummary = ObservableField("")
    val skillsCount = ObservableInt(View.GONE)
    /**
     * syncRolesAndFunctions casts this list to MutableList and removes from it, so any list
     * assigned here must support removal. The initial ArrayList and the ArrayList built in
     * restoreSelections both do.
     */
    var roleItems: List<MasterDataItem> = ArrayList()
    val pfVisibility = ObservableInt(View.GONE)
    val industryVisibility = ObservableInt(View.GONE)
    val locationCardVisibility = ObservableInt(View.GONE)
    val industryText = ObservableField("")
    val industryBg = BackgroundObservable()
    val skillsText = ObservableField("")
    val studentVisibility = ObservableInt(View.GONE)
    var residentStatuses: List<ResidentStatusReq> = ArrayList()
    var workAuthCountries: List<WorkAuthorizedCountriesReq> = ArrayList()
    // Other fields
    var imagePicker: ViewTooltip? = null
    /**
     * Written by launchCamera before the camera starts and read in the 1113 result branch, so it
     * must still hold the capture path when that result arrives.
     */
    var imagePath = ""
    /**
     * Assigned once in init with six entries: single, married, widowed, divorced, separated and
     * other, in that order.
     */
    val maritalStatuses: List<MaritalStatus>
    /**
     * Filled by loadProfileProgress during init.
     */
    val profileProgress = ObservableField(0f)
    val roleVisibility = ObservableInt(View.GONE)
    val roleBg = BackgroundObservable()
    var industryItems: List<MasterDataItem> = ArrayList()
    /**
     * Holds the skills bottom sheet built in onClick, so that the sheet's own listener can dismiss
     * it before handling the 1002 result.
     */
    var skillsDialog: SkillsBottomSheetFragment? = null
    var photoOptions: ViewTooltip.TooltipView? = null
    /**
     * Holds the comma-joined names of the latest INDUSTRY selection.
     */
    val industryValue = ObservableField("")
    /**
     * Set from the site country by updateJobAlertFlag and from the switch by onJobAlertChanged.
     * Whichever runs last wins.
     */
    val jobAlertEnabled = ObservableBoolean(false)
    val studentSectionVisibility = ObservableInt(View.GONE)
    val workAuthVisibility = ObservableInt(View.GONE)
    val countryVisibility = ObservableInt(View.GONE)
    /**
     * Nullable so that clearDisposables can drop it. After that, every disposables?.add is skipped
     * and new subscriptions are no longer collected.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()
    /**
     * Holds only the most recently created selection dialog. All three result listeners dismiss
     * whatever this field points to before forwarding the result.
     */
    var bottomSheet: MasterDataSelectionDialog? = null
    companion object

    /**
     * Assigned in onClick only when the context cast to ProfileBuildingActivity2 succeeds, and
     * used straight after that assignment.
     */
    private lateinit var callBackForTag: ActivityResultListener

    //init block to initialize the data, load the data into observable fields
    init {
        // Builds the fixed marital-status options from code/label constant pairs.
        maritalStatuses = mutableListOf(
            MaritalStatus(
                Constants.MaritalStatusCode.SINGLE,
                Constants.MaritalStatusLabel.SINGLE
            ),
            MaritalStatus(
                Constants.MaritalStatusCode.MARRIED,
                Constants.MaritalStatusLabel.MARRIED
            ),
            MaritalStatus(
                Constants.MaritalStatusCode.WIDOWED,
                Constants.MaritalStatusLabel.WIDOWED
            ),
            MaritalStatus(
                Constants.MaritalStatusCode.DIVORCED,
                Constants.MaritalStatusLabel.DIVORCED
            ),
            MaritalStatus(
                Constants.MaritalStatusCode.SEPARATED,
                Constants.MaritalStatusLabel.SEPARATED
            ),
            MaritalStatus(
                Constants.MaritalStatusCode.OTHER,
                Constants.MaritalStatusLabel.OTHER
            )
        )
        // Replaces the ObservableField object itself instead of calling set, so the field starts
        // as VISIBLE.
        summaryVisibility = ObservableField(View.VISIBLE)
        // Fills profileProgress from stored data when the view model is created.
        loadProfileProgress(context, profileProgress)
        // MARK: - Initialize Profile
        if (jalveLio.userImgUri != null) {
            // Posted to the main looper after 500 ms, so only observers added by then receive the
            // existing userImgUri, which was checked for null above.
            Handler(Looper.getMainLooper()).postDelayed({
                notifyImageSelected(this)
            },500)

        }
        // Every field starts with the unfilled grey background before any flow-specific visibility
        // is applied.
        applyDefaultBackgrounds()
        //Show or hide based on flow
        if (flow == "registration") {
            //check for joblert flag is true or not
            when {
                // The job-alert switch is hidden outright when JOB_ALERT_VALUES is non-empty and
                // not "true", for example "false". That is the only registration branch that skips
                // updateJobAlertFlag. A null, empty or "true" value falls through to the
                // is_job_alert_show check.
                !MonsterPreferences.getInstance(context).getString("JOB_ALERT_VALUES").isNullOrEmpty() && MonsterPreferences.getInstance(
                    context
                ).getString("JOB_ALERT_VALUES") != "true" -> {
                    jobAlertVisibility.set(View.GONE)
                }

                MonsterPreferences.getInstance(context)
                    .getValue("is_job_alert_show", false) == true -> {
                    // Visible only when is_job_alert_show is true. In both remaining branches,
                    // updateJobAlertFlag still sets jobAlertEnabled from the site country, even
                    // when the switch stays hidden.
                    jobAlertVisibility.set(View.VISIBLE)
                    updateJobAlertFlag()
                }

                else -> {
                    jobAlertVisibility.set(View.GONE)
                    updateJobAlertFlag()
                }
            }
            //check for student
            when (MonsterPreferences.getInstance(context)
                .getValue("isStudent", false) == true) {
                // isStudent defaults to false. Only a stored true shows the student sections and
                // hides work authorization.
                true -> {
                    studentVisibility.set(View.VISIBLE)
                    studentSectionVisibility.set(View.VISIBLE)
                    workAuthVisibility.set(View.GONE)
                }

                else -> {
                    studentVisibility.set(View.GONE)
                    studentSectionVisibility.set(View.GONE)
                    workAuthVisibility.set(View.VISIBLE)
                }
            }
        } else{
            // Outside registration, the student sections and the job-alert switch are always
            // hidden and work authorization is always shown.
            studentVisibility.set(View.GONE)
            jobAlertVisibility.set(View.GONE)
            studentSectionVisibility.set(View.GONE)
            workAuthVisibility.set(View.VISIBLE)
        }
        //check for isFresher flag is true or not
        when (MonsterPreferences.getInstance(context)
            .getValue("isFresher", true) == false) {
            // The condition is true only when isFresher is stored as false. A missing value reads
            // as true and keeps the view visible.
            true -> {
                fresherVisibility.set(View.GONE)
            }

            else -> {
                fresherVisibility.set(View.VISIBLE)
            }
        }

    }

    //used to launch camera
    private fun launchCamera() {
        /////////camera intent
        try {
            // The pattern gives a name of the form IMG_yyyyMMdd_HHmmss.jpg. Locale.ENGLISH keeps
            // the digits ASCII whatever the device locale, and one-second resolution means two
            // captures in the same second share a name.
            val timeStamp =
                SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date())
            // The capture goes to the app-specific external Pictures directory.
            val myFile = File(
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "/IMG_$timeStamp.jpg"
            )
            // The authority string must match a FileProvider declared for the app; otherwise
            // getUriForFile throws before the camera starts.
            val image_uri = FileProvider.getUriForFile(
                context,
                "com.valnenia.seeker.views.provider",
                myFile
            )
            // The absolute path is kept because the camera result does not return it; the 1113
            // branch rebuilds a file Uri from this path.
            imagePath = myFile.absolutePath
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, image_uri)
            intent.putExtra("return-data", true)
            // Lets the camera app use the content Uri passed in EXTRA_OUTPUT.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            (context as Activity).startActivityForResult(intent, 1113)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    //used to clear disposables
    private fun disposeRequest() {
        // Disposes the container only if it is not already disposed. Once disposed, a
        // CompositeDisposable disposes anything added to it later straight away.
        disposables?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
    }

    //used to extract skills from list
    private fun buildSkillNames(itemsList: MutableList<SkillModelDetail>): String {
        // Joins the names with ", ". For example, names Kotlin and Java give "Kotlin, Java", one
        // name gives just that name, and an empty list gives "".
        val skillsBuilder = StringBuilder()
        for (i in itemsList.indices) {
            if (i == 0)
                skillsBuilder.append(itemsList[i].name)
            else
                skillsBuilder.append(", ${itemsList[i].name}")
        }
        return skillsBuilder.toString()
    }

    //notifies observers with image uri result
    private fun notifyImageSelected(vm: ProfileBuildingViewModel) {
        // setChanged is protected in java.util.Observable and notifyObservers delivers only while
        // the changed flag is set, so these helpers set it first. notifyObservers then clears the
        // flag. The !! relies on the caller having checked userImgUri.
        vm.setChanged()
        vm.notifyObservers(vm.jalveLio.userImgUri!!)
    }
    /**
     * Only sets the changed flag. The caller must call notifyObservers itself, as the upload
     * success path does.
     */
    private fun markChanged(vm: ProfileBuildingViewModel) {
        vm.setChanged()
    }
    /**
     * Only GALLERY opens the picker; CAMERA and every other value launch the camera.
     */
    private fun onImageOptionSelected(source: ProfileFragVM.ImageSource) {

        when (source) {
            ProfileFragVM.ImageSource.GALLERY -> openGalleryPicker()
            ProfileFragVM.ImageSource.CAMERA -> launchCamera()
            else -> launchCamera()
        }
    }

    /**
     * Posts ProgressEvent(1) before the request and ProgressEvent(0) on both success and error.
     * Observers receive the cropped Uri only after the server accepts the upload, and a failure
     * leaves them unnotified.
     */
    private fun uploadProfilePhoto(file: File, uri: Uri) {
        EventBus.getDefault().post(ProgressEvent(1))
        val requestBody =
            RequestBody.create(
                "multipart/form-data".toMediaTypeOrNull(),
                file
            )
        // The multipart field is named "file" and carries the file's own name.
        val stream = MultipartBody.Part.createFormData("file", file.name, requestBody)
        val app = MSApplication().getAppFrom(context)
        val disposable = app.getApiService()
            .uploadProfileImage(stream)
            .subscribeOn(app.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                EventBus.getDefault().post(ProgressEvent(0))
                showToastMessage(
                    context,
                    context.getString(R.string.image_upload_successfully),
                    true,
                    Constants.AlertStatus.SUCCESS
                )
                markChanged(this)
                notifyObservers(uri)
                AnalyticsHelper.getInstance(context).trackEvent(
                    "UploadProfilePhoto",
                    AnalyticsKeys.buildMap("REGISTER_JOB_PREFERENCE_SCREEN", true)
                )
            }, { error ->
                handleApiError(context, error)
                EventBus.getDefault().post(ProgressEvent(0))
                AnalyticsHelper.getInstance(context).trackEvent(
                    "UploadProfilePhoto",
                    AnalyticsKeys.buildMap("REGISTER_JOB_PREFERENCE_SCREEN", false)
                )
            })

        // If clearDisposables has already run, disposables is null and this request is not
        // collected.
        disposables?.add(disposable)
    }
    /**
     * Request code 256 must match the gallery branch of handleActivityResult, which reads the pick
     * from the "ResultPickImage" extra. MaxNumber 1 limits the pick to one image.
     */
    private fun openGalleryPicker() {
        val intent = Intent(context, ImagePickActivity::class.java).apply {
            putExtra("IsNeedCamera", false)
            putExtra("IsNeedImagePager", false)
            putExtra("isNeedFolderList", true)
            putExtra("MaxNumber", 1)
        }
        (context as Activity).startActivityForResult(intent, 256)
    }

    //used to open data selection centre based on data type
    private fun openMasterDataSelection(
        dataTypeKey: String,
        hasAllItem: Boolean,
        currentItems: List<MasterDataItem>,
        maxSelection: Int,
        resource: String?
    ) {
        // Loads the master data type by key on the io scheduler, then opens a picker on the main
        // thread. In the mandatoryDetails flow, or when REG_VALUE is empty or "false", it starts
        // SelectionActivity. Otherwise it shows a bottom sheet whose result comes back through
        // handleActivityResult with request code 1000. The error callback is empty, so a failed
        // lookup opens nothing and shows nothing.
        val disposable =
            AppDB.getDatabase(context)?.getMasterDataTypeStore()?.getByKey(dataTypeKey)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ dataType ->
                    if(flow=="mandatoryDetails") {
                        SelectionActivity.startWithJobAlert(
                            context,
                            hasAllItem,
                            dataType,
                            currentItems,
                            maxSelection,
                            from = resource
                        )
                    }else{
                        if (MonsterPreferences.getInstance(context).getString("REG_VALUE").isNullOrEmpty() || MonsterPreferences.getInstance(
                                context
                            ).getString("REG_VALUE") == "false"
                        ) {
                            SelectionActivity.startWithJobAlert(
                                context,
                                hasAllItem,
                                dataType,
                                currentItems,
                                maxSelection,
                                from = resource
                            )
                        }else {
                            // hasAllItem is passed as isSingleSelection. Request code 1000 routes
                            // the result to the master-data branch, which picks the field from the
                            // masterDataType extra.
                            bottomSheet = MasterDataSelectionDialog.create(
                                isSingleSelection = hasAllItem,
                                limit = maxSelection,
                                masterDataType = dataType,
                                initialSelectedItemsList = currentItems,
                                onSelectionItemSelected = MasterDataResultListener(this),
                                requestCode = 1000
                            )
                            // Showing the sheet needs a BaseActivity context for its fragment
                            // manager.
                            bottomSheet?.show(
                                (context as BaseActivity).supportFragmentManager,
                                "bottomsheet"
                            )
                        }
                    }
                },
                    { })
        // The chain gives null when getDatabase or the store lookup gives null; then no picker
        // opens and nothing is tracked.
        if (disposable != null) {
            disposables?.add(disposable)
        }

    }

    /**
     * Dismisses the current bottom sheet before forwarding the result, so the sheet is gone by the
     * time the fields update. It keeps a strong reference to the view model for as long as the
     * sheet keeps the listener.
     */
    private class MasterDataResultListener(private val vm: ProfileBuildingViewModel) : OnSelectionItemSelectedListener {

        override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
            vm.bottomSheet?.dismiss()
            vm.handleActivityResult(requestCode, resultCode, data)
        }
    }

    //used to open selction centre with parameters
    private fun openMasterDataSelectionWithParams(
        dataTypeKey: String,
        hasAllItem: Boolean,
        currentItems: List<MasterDataItem>,
        maxSelection: Int,
        params: Map<String, String>,
        resource: String?
    ) {
        // Same routing as openMasterDataSelection, but it also passes params and resource to both
        // pickers, and isAddShow false to the sheet. onClick uses this path to send parentUuids
        // for roles.
        val disposable =
            AppDB.getDatabase(context)?.getMasterDataTypeStore()?.getByKey(dataTypeKey)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ dataType ->
                    if(flow=="mandatoryDetails") {
                        SelectionActivity.startWithMap(
                            context,
                            hasAllItem,
                            dataType,
                            currentItems,
                            maxSelection,
                            params,
                            false,
                            resource
                        )
                    }else{
                        if (MonsterPreferences.getInstance(context).getString("REG_VALUE").isNullOrEmpty() || MonsterPreferences.getInstance(
                                context
                            ).getString("REG_VALUE") == "false"
                        ) {
                            SelectionActivity.startWithMap(
                                context,
                                hasAllItem,
                                dataType,
                                currentItems,
                                maxSelection,
                                params,
                                false,
                                resource
                            )
                        }else {
                            bottomSheet = MasterDataSelectionDialog.create(
                                isSingleSelection = hasAllItem,
                                limit = maxSelection,
                                masterDataType = dataType,
                                initialSelectedItemsList = currentItems,
                                mapData = params,
                                isAddShow = false,
                                onSelectionItemSelected = MapResultListener(this),
                                requestCode = 1000,
                               from = resource
                            )
                            bottomSheet?.show(
                                (context as BaseActivity).supportFragmentManager,
                                "bottomsheet"
                            )
                        }
                    }
                },
                    { })
        if (disposable != null) {
            disposables?.add(disposable)
        }

    }

    /**
     * Behaves exactly like MasterDataResultListener: it dismisses bottomSheet and forwards to
     * handleActivityResult.
     */
    private class MapResultListener(private val vm: ProfileBuildingViewModel) : OnSelectionItemSelectedListener {

        override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
            vm.bottomSheet?.dismiss()
            vm.handleActivityResult(requestCode, resultCode, data)
        }
    }

    //used to open selection centre with flag values
    private fun openMasterDataSelectionFlag(
        dataTypeKey: String,
        hasAllItem: Boolean,
        currentItems: List<MasterDataItem>,
        maxSelection: Int,
        excludeAll: Boolean
    ) {
        // Same routing again. Here excludeAll goes to SelectionActivity.startWithExcluded and to
        // the sheet's isAddShow, with an empty exclusion list and no resource. Unlike the other
        // two variants, a failed lookup prints its stack trace.
        val disposable =
            AppDB.getDatabase(context)?.getMasterDataTypeStore()?.getByKey(dataTypeKey)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ dataType ->
                    if(flow=="mandatoryDetails"){
                        SelectionActivity.startWithExcluded(
                            context,
                            hasAllItem,
                            dataType,
                            currentItems,
                            maxSelection,
                            excludeAll,
                            emptyList()
                        )
                    }else{
                        if (MonsterPreferences.getInstance(context).getString("REG_VALUE").isNullOrEmpty() || MonsterPreferences.getInstance(
                                context
                            ).getString("REG_VALUE") == "false"
                        ) {
                            SelectionActivity.startWithExcluded(
                                context,
                                hasAllItem,
                                dataType,
                                currentItems,
                                maxSelection,
                                excludeAll,
                                emptyList()
                            )
                        }else {
                            bottomSheet = MasterDataSelectionDialog.create(
                                isSingleSelection = hasAllItem,
                                limit = maxSelection,
                                masterDataType = dataType,
                                initialSelectedItemsList = currentItems,
                                isAddShow = excludeAll,
                                onSelectionItemSelected = RoleResultListener(this),
                                requestCode = 1000
                            )
                            bottomSheet?.show(
                                (context as BaseActivity).supportFragmentManager,
                                "bottomsheet"
                            )
                        }
                    }
                },
                    { error: Throwable -> error.printStackTrace() })
        if (disposable != null) {
            disposables?.add(disposable)
        }

    }

    /**
     * Same dismiss-and-forward behaviour as the other two listeners.
     */
    private class RoleResultListener(private val vm: ProfileBuildingViewModel) : OnSelectionItemSelectedListener {

        override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
            vm.bottomSheet?.dismiss()
            vm.handleActivityResult(requestCode, resultCode, data)
        }
    }

    //used to sync roles and functions after saving it in model
    private fun syncRolesAndFunctions()
    {
        //used to sync roles after removing the functions from preferred function
        val rolesToRemove = jalveLio.itemsListRole.filter {roleItem ->
            jalveLio.itemsListFunction.none { functionItem ->
                val rolesModelValue = roleItem.parentUuid  // Safely access
                // A role survives only if at least one selected function has a non-empty uuid that
                // its non-empty parentUuid string contains. For example, a role with parentUuid
                // "f1,f2" is kept while function f2 is selected and removed once no function is
                // selected. Because the !! runs only after the null-or-empty checks, it cannot
                // throw.
                val functionModelValue = functionItem.uuid // Safely access
                !rolesModelValue.isNullOrEmpty() && // Check roles id
                        !functionModelValue.isNullOrEmpty() && // Check function id
                        roleItem.parentUuid!!.contains(functionItem.uuid) // Match role with function?
            }
        }
        // Removal matches by element equality. When itemsListRole and roleItems are the same list,
        // as the DESIGNATION branch makes them, removing from one removes from both.
        jalveLio.itemsListRole.removeAll(rolesToRemove)
        // Keeps jalveLio.role's display text in step with the pruned role list.
        jalveLio.role.set(jalveLio.itemsListRole.joinMasterDataNames())
        // Applies the same parent rule to roleItems against functionItems. The FUNCTION branch
        // assigns functionItems and jalveLio.itemsListFunction the same list, so both filters test
        // against the same functions.
        val functionToRemove = roleItems.filter { functionItem ->
            functionItems.none { roleItem ->
                val rolesModelValue = functionItem.parentUuid  // Safely access
                val functionModelValue = roleItem.uuid // Safely access
                !rolesModelValue.isNullOrEmpty() && // Check roles id
                        !functionModelValue.isNullOrEmpty() && // Check function id
                        functionItem.parentUuid!!.contains(roleItem.uuid) // Match role with function?
            }
        }
        // Both removal lists are applied to the preferred roles
        (roleItems as MutableList<MasterDataItem>).removeAll(rolesToRemove + functionToRemove)
        // The bound role text is refreshed after both removal lists are applied.
        roleText.set(roleItems.joinMasterDataNames())
        // listRoles is rebuilt from scratch so that the request list matches the pruned
        // itemsListRole exactly.
        jalveLio.listRoles =  ArrayList()
        if (!jalveLio.itemsListRole.isNullOrEmpty()) {
            jalveLio.itemsListRole.forEach { item ->
                val req =
                    RolesReq(item.uuid, item.name)
                jalveLio.listRoles?.add(req)
            }
        }
    }

    /**
     * A null or empty input gives an empty list, null elements are skipped, and an empty id
     * becomes a null id. For example, [Roles(id "", text "X"), null] gives [RolesReq(null, "X")].
     */
    fun toRolesReqs(list: List<Roles?>?): List<RolesReq> {
        val out = ArrayList<RolesReq>()
        if (!list.isNullOrEmpty()) {
            list.forEach { r ->
                if (r != null) {
                    out.add(
                        RolesReq(
                            if (r.id.isNullOrEmpty()) null else r.id,
                            r.text
                        )
                    )
                }
            }
        }
        return out
    }

    /**
     * Same mapping as toRolesReqs, for functions: null elements are skipped and an empty id
     * becomes null.
     */
    fun toFunctionsReqs(list: List<Functions?>?): List<FunctionsReq> {
        val out = ArrayList<FunctionsReq>()
        if (!list.isNullOrEmpty()) {
            list.forEach { f ->
                if (f != null) {
                    out.add(
                        FunctionsReq(
                            if (f.id.isNullOrEmpty()) null else f.id,
                            f.text
                        )
                    )
                }
            }
        }
        return out
    }

    /**
     * Same mapping as toRolesReqs, for industries.
     */
    fun toIndustriesReqs(list: List<Industries?>?): List<IndustriesReq> {
        val out = ArrayList<IndustriesReq>()
        if (!list.isNullOrEmpty()) {
            list.forEach { i ->
                if (i != null) {
                    out.add(
                        IndustriesReq(
                            if (i.id.isNullOrEmpty()) null else i.id,
                            i.text
                        )
                    )
                }
            }
        }
        return out
    }

    /**
     * Same mapping as toRolesReqs, for locations.
     */
    fun toLocationReqs(list: List<Locations?>?): List<LocationReq> {
        val out = ArrayList<LocationReq>()
        if (!list.isNullOrEmpty()) {
            list.forEach { l ->
                if (l != null) {
                    out.add(
                        LocationReq(
                            if (l.id.isNullOrEmpty()) null else l.id,
                            l.text
                        )
                    )
                }
            }
        }
        return out
    }

    //resets all field backgrounds to the unfilled state
    fun applyDefaultBackgrounds() {
        // Resets nine backgrounds held in jalveLio and four held here to the unfilled grey
        // drawable. It is called from init.
        jalveLio.dobBG.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        jalveLio.maritalStatusBG.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        jalveLio.countryBG.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        jalveLio.categoryBG.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        jalveLio.ptBG.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        jalveLio.pLocationBG.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        jalveLio.rStatusBG.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        jalveLio.wAuthorizationBG.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        jalveLio.pRoleBG.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        industryBg.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        otherDescBg.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        categoryBg.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        roleBg.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
    }

    //MARK: Action Handlers
    fun onJobAlertChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // jobAlertEnabled always follows the switch, but the flag is written to jalveLio only
        // while the switch is visible.
        jobAlertEnabled.set(isChecked)
        if (jobAlertVisibility.get() == View.VISIBLE) {
            jalveLio.jobAlertFlag = jobAlertEnabled.get()

        }
    }
    /**
     * Sets stepState for the tapped field, opens the matching picker, then reports the step to the
     * host activity. Selections come back asynchronously through handleActivityResult, not through
     * this method.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.etKeySkills -> {
                // Skills use SkillsActivity in the mandatoryDetails flow or when REG_VALUE is
                // empty or "false". Otherwise they use a bottom sheet that returns request code
                // 1002. Activity tracking is switched to skip before the activity launches.
                if(flow=="mandatoryDetails") {
                    MSApplication.setSkipActivityTrack(true)
                    SkillsActivity.launchForResult(
                        context as BaseActivity, true, skillModel,
                        Constants.RequestCodes.SKILLS.toString()
                    )
                }

                else{
                if (MonsterPreferences.getInstance(context).getString("REG_VALUE").isNullOrEmpty() || MonsterPreferences.getInstance(
                        context
                    ).getString("REG_VALUE") == "false"
                ){
                    MSApplication.setSkipActivityTrack(true)
                    SkillsActivity.launchForResult(
                        context as BaseActivity,
                        true,
                        skillModel,
                        Constants.RequestCodes.SKILLS.toString()
                    )
                }else{
                        // The sheet is built only when jalveLio.listSkills is non-null. When it is
                        // null, skillsDialog becomes null and the show call below does nothing.
                        skillsDialog = jalveLio.listSkills?.let { list ->
                            SkillsBottomSheetFragment.newInstance(
                                onSelectionItemSelected = object : OnSelectionItemSelectedListener {
                                    override fun onResult(
                                        requestCode: Int,
                                        resultCode: Int,
                                        data: Intent?
                                    ) {
                                        skillsDialog?.dismiss()
                                        handleActivityResult(
                                            requestCode,
                                            resultCode,
                                            data
                                        )
                                    }
                                },
                                requestCode = 1002,
                                skillsReq = list
                            )
                        }
                        skillsDialog?.show(
                            (context as BaseActivity).supportFragmentManager,
                            "bottomsheet"
                        )
                    }
                }

            }

            // Both location fields share one picker with up to 5 selections. The result lands in
            // the PREFERRED_LOCATION branch.
            R.id.etLocation ,R.id.etLocationStudent-> {
                stepState.set(ProfileBuildingActivity2.ProfileField.LOCATION)
                openMasterDataSelection(
                    "PREFERRED_LOCATION",
                    false,
                    jalveLio.itemsListLocation,
                    5,
                    null

                ) }

            R.id.etRole -> {
                stepState.set(ProfileBuildingActivity2.ProfileField.JOB_TITLE)
                // Joins the uuids of the selected functions into a comma list. For example,
                // functions f1 and f2 give "f1,f2," and the trim calls reduce it to "f1,f2". With
                // no function uuids, the parentUuids key is left out and the map is passed empty.
                val currentRoleGrid=jalveLio.itemsListRole
                val builder = StringBuilder()
                jalveLio.itemsListFunction.forEach {
                    if (!it.uuid.isNullOrEmpty())
                        builder.append(it.uuid + ",")
                }

                val parentUuids = builder.toString()
                    .trim()
                    .trim(',')

                val mapData = mutableMapOf<String, String>()
                if (parentUuids.isNotEmpty()) {
                    mapData["parentUuids"] = parentUuids
                }

                // Allows up to 2 roles, and the result lands in the ROLE/DESIGNATION branch.
                openMasterDataSelectionWithParams(
                    "DESIGNATION",
                    false,                            //  No "ALL" option
                    currentRoleGrid,                  //  Previously selected roles
                    2,
                    mapData,                       //  Pass parentUuids parameter
                    "fromPreRole"
                )
            }
            R.id.etFunction -> {
                stepState.set(ProfileBuildingActivity2.ProfileField.FUNCTION)
                // Allows up to 2 functions. The FUNCTION result also prunes roles that no longer
                // match.
                openMasterDataSelection(
                    "FUNCTION",false, jalveLio.itemsListFunction, 2, null)}
            R.id.etPI -> {
                stepState.set(ProfileBuildingActivity2.ProfileField.PI)
                val currentPiGrid=jalveLio.itemsListPI
                // Preselects industryItems, the list last filled by the INDUSTRY result, with up
                // to 2 selections.
                openMasterDataSelection(
                    "INDUSTRY", false,industryItems, 2, null)
            }
            R.id.etRS -> {
                stepState.set(ProfileBuildingActivity2.ProfileField.RESIDENT_COUNTRY)
                // Resident country goes through the flag variant with a limit of 100 and no
                // exclusion.
                openMasterDataSelectionFlag("COUNTRY",false, jalveLio.itemsListRSLocation, 100,false)}
            R.id.etPR -> {
                // stepState is left unchanged, so the callback below reports whatever step was
                // last set.
                openMasterDataSelection("DESIGNATION",false,roleItems, 2,"fromPreRole")
            }
            R.id.etPF -> {
                openMasterDataSelection("FUNCTION",false,functionItems, 2,null)
            }
            // hasAllItem true makes the sheet single-selection with a limit of 1. The current
            // category is wrapped as one item even when it is an empty string.
            R.id.etCategory -> {
                stepState.set(ProfileBuildingActivity2.ProfileField.CATEGORY)
                // A null category becomes "", so createMasterDataItem always receives a non-null
                // string.
                var categoryValue = jalveLio.category.get() ?: ""
                if(categoryValue.isNullOrEmpty()) categoryValue = ""
                openMasterDataSelectionFlag(
                    "RESERVATION_CATEGORY",
                    true,
                    mutableListOf(categoryValue.createMasterDataItem()),
                    1,
                    false
                )
            }
        }
        // The step callback fires only when the context is a ProfileBuildingActivity2. Otherwise
        // the ClassCastException is caught and printed. stepState starts as PI and is only set to
        // non-null values, so the !! holds.
        try {
            callBackForTag = context as ProfileBuildingActivity2
            callBackForTag.setDataType(stepState.get()!!)
        } catch (ex: ClassCastException) {
            ex.printStackTrace()
        }
    }

    /**
     * Any result other than RESULT_OK is ignored. Codes 256 and 1113 feed the crop launcher, whose
     * result is expected in handleCropResult, and codes 1002 and 1000 update the selections.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            256 -> {
                // Only the first picked image is used. An empty pick list does nothing, and the
                // crop button is titled with the save string.
                if (data == null) return
                val selectedImage = data.getParcelableArrayListExtra<ImageFile>("ResultPickImage")!!
                if (selectedImage.isNotEmpty()) {
                    val uri = Uri.fromFile(File(selectedImage[0].path))
                    cropImageLauncher.launch(
                        CropImageContractOptions(uri, CropImageOptions(cropMenuCropButtonTitle = context.getString(R.string.saveBtn)))
                    )
                }
            }

            1113 -> {
                try {
                    // Uses the path that launchCamera stored. Any exception while building the Uri
                    // or launching the crop is printed and swallowed.
                    val uri = Uri.fromFile(File(imagePath))
                    cropImageLauncher.launch(
                        CropImageContractOptions(uri, CropImageOptions(cropMenuCropButtonTitle = context.getString(R.string.saveBtn)))
                    )
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            // A "data" extra holds a SkillModel as JSON, and an empty string means no skills.
            // skillsText and jalveLio.listSkills are then rebuilt from skillModel, using
            // getStringId for each id. Without a "data" extra, the text and both lists are
            // cleared.
            1002 -> {
                if (data?.extras != null && data.extras!!.containsKey("data")) {
                    val jsonData = data.extras!!.getString("data","")
                    if(!jsonData.isNullOrEmpty()) {
                        skillModel = Gson().fromJson(jsonData, SkillModel::class.java)
                    }else{
                        skillModel.listSkills = ArrayList()
                    }
                   skillsText.set(buildSkillNames( skillModel.listSkills))
                    jalveLio.listSkills= ArrayList()
                    skillModel.listSkills.forEach { detail ->
                        val req = SkillsReq().apply {
                            skill= SkillIdReq().apply {
                                text = detail.name
                                id = detail.getStringId()
                            }
                        }
                        jalveLio.listSkills?.add(req)

                    }
                } else {
                    skillsText.set("")
                   jalveLio.listSkills?.clear()
                   skillModel.listSkills.clear()
                }
            }
            1000 -> {
                // The masterDataType extra chooses the field to update. A missing extra returns
                // from the let block with nothing changed, and types without a branch here are
                // ignored.
                data?.let { intent ->
                    val masterDataType =
                        intent.getStringExtra("masterDataType") ?: return@let

                    when (masterDataType) {
                        "INDUSTRY" -> {
                            // The INDUSTRY result replaces industryItems and industryValue, then
                            // rebuilds listIndustries as IndustriesReq pairs of uuid and name.
                            val selectedItems =
                                intent.getStringExtra("result")!!
                                    .parseMasterDataItems()
                            industryItems=selectedItems
                            industryValue.set(selectedItems.joinMasterDataNames())
                            jalveLio.listIndustries =  ArrayList()
                            industryItems.forEach { sel ->
                                val req = IndustriesReq(sel.uuid, sel.name)
                                jalveLio.listIndustries?.add(req)
                            }
                        }

                        "FUNCTION" -> {
                            // functionItems and jalveLio.itemsListFunction get the same list. An
                            // empty selection hides the pf section.
                            val selectedItems =
                                intent.getStringExtra("result")!!
                                    .parseMasterDataItems()
                            functionItems = selectedItems
                            jalveLio.itemsListFunction = selectedItems
                            functionText.set(selectedItems.joinMasterDataNames())
                            if(functionItems.isEmpty()){
                                pfVisibility.set(View.GONE)
                            }else{
                                pfVisibility.set(View.VISIBLE)
                            }
                            // Runs after both function fields are assigned, because
                            // syncRolesAndFunctions reads them to decide which roles to drop.
                            // listFunctions is rebuilt only afterwards.
                            syncRolesAndFunctions()
                            jalveLio.listFunctions =  ArrayList()
                            functionItems.forEach { sel ->
                                val req = FunctionsReq(sel.uuid, sel.name)
                                jalveLio.listFunctions?.add(req)
                            }
                        }

                        "PREFERRED_LOCATION" -> {
                            // The location summary and listLocation come from the new selection.
                            // The old itemsListLocation is cleared before it is replaced.
                            val selectedItems =
                                intent.getStringExtra("result")!!
                                    .parseMasterDataItems()
                            locationSummary.set(selectedItems.joinMasterDataNames())
                            jalveLio.listLocation =  ArrayList()
                            selectedItems.forEach { sel ->
                                val req = LocationReq(sel.uuid, sel.name)
                                jalveLio.listLocation?.add(req)
                            }
                            jalveLio.itemsListLocation.clear()
                            jalveLio.itemsListLocation=selectedItems
                        }

                        "ROLE", "DESIGNATION" -> {
                            // ROLE and DESIGNATION are handled alike. roleItems and
                            // jalveLio.itemsListRole end up as the same list, and listRoles is
                            // rebuilt from it.
                            val selectedItems =
                                intent.getStringExtra("result")!!
                                    .parseMasterDataItems()
                            roleItems = selectedItems
                            jalveLio.itemsListRole = selectedItems
                            roleText.set(selectedItems.joinMasterDataNames())
                            jalveLio.listRoles =  ArrayList()
                            roleItems.forEach { sel ->
                                val req = RolesReq(sel.uuid, sel.name)
                                jalveLio.listRoles?.add(req)
                            }
                        }
                    }
                }
            }

        }
    }
    // Handle text change events
    fun onOtherDescTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        // The callback arguments are not read. This clears fieldError and sets categoryBg from
        // whether functionText is empty.
        fieldError.set("")
        val text = functionText.get()
        if (!text.isNullOrEmpty()) {
            categoryBg.setBackgroundRes(R.drawable.base_edittext_bg_selector_black)
        } else {
            categoryBg.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        }
    }

    /**
     * This clears otherDescText and sets otherDescBg from whether industryValue is empty. The
     * typed text is not consulted.
     */
    fun onFieldTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        otherDescText.set("")
        val text = industryValue.get()
        if (!text.isNullOrEmpty()) {
            otherDescBg.setBackgroundRes(R.drawable.base_edittext_bg_selector_black)
        } else {
            otherDescBg.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        }
    }

    /**
     * This clears roleError and sets roleBg from whether roleText is empty.
     */
    fun onRoleTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        roleError.set("")
        val text = roleText.get()
        if (!text.isNullOrEmpty()) {
            roleBg.setBackgroundRes(R.drawable.base_edittext_bg_selector_black)
        } else {
            roleBg.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        }
    }

    /**
     * This clears industryText and sets industryBg from whether skillsText is empty.
     */
    fun onIndustryTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        industryText.set("")
        val text = skillsText.get()
        if (!text.isNullOrEmpty()) {
            industryBg.setBackgroundRes(R.drawable.base_edittext_bg_selector_black)
        } else {
            industryBg.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        }

    }

    /**
     * The flag is true only for iso codes IN or SA, compared without regard to case, and false for
     * any other code. When site data or its iso_code is missing, the flag is left unchanged.
     */
    fun updateJobAlertFlag() {
        val siteData = getSiteData(context)
        if (siteData?.default_country_details != null && siteData.default_country_details.iso_code != null) {
            if (!siteData.default_country_details.iso_code.equals("IN", true)
                && !siteData.default_country_details.iso_code.equals("SA", true)
            ) {
                jobAlertEnabled.set(false)
            } else {
                jobAlertEnabled.set(true)
            }
        }
    }
    /**
     * Every option dismisses the sheet before acting. Camera and gallery go through
     * onImageOptionSelected, and the inflate needs an Activity context.
     */
    fun showImageOptions(){
        val dialog = BottomSheetDialog(context)
        val viewOverlay = (context as Activity).layoutInflater
            .inflate(R.layout.choice_option_dialog, null)
        dialog.setContentView(viewOverlay)
        val llCamera = viewOverlay.findViewById<View>(R.id.llCamera) as LinearLayout
        val llGallery = viewOverlay.findViewById<View>(R.id.llGallery) as LinearLayout
        val llDeleteImage = viewOverlay.findViewById<View>(R.id.llDeleteImage) as LinearLayout
        val tvCancel = viewOverlay.findViewById<View>(R.id.tvCancel) as TextView
        llCamera.setOnClickListener {
            dialog.dismiss()
            onImageOptionSelected(ProfileFragVM.ImageSource.CAMERA)
        }
        llGallery.setOnClickListener {
            dialog.dismiss()
            onImageOptionSelected(ProfileFragVM.ImageSource.GALLERY)
        }
        tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }
    /**
     * Disposes current subscriptions and drops the container, so call it only when no further
     * pickers or uploads are expected; later subscriptions are not collected.
     */
    fun clearDisposables () {
        disposeRequest()
        disposables = null
    }
    /**
     * Rebuilds display text and item lists from jalveLio's request lists. Each section has its own
     * try, so a null id or text caught by !! leaves that section's fields untouched while the
     * others still restore. A null request list skips its section.
     */
    fun restoreSelections() {
        // Restore skills
        try {
            val skillsList = ArrayList<SkillModelDetail>()
            if (jalveLio.listSkills != null) {
                jalveLio.listSkills!!.forEach { sel ->
                    val detail = SkillModelDetail(sel.skill.text)
                    detail.setId(sel.skill.id)
                    skillsList.add(detail)
                }
                // skillModel.listSkills ends up as skillsList, so SkillsActivity opens with the
                // restored skills.
                skillModel.listSkills = ArrayList()
                skillsText.set(buildSkillNames(skillsList))
                skillModel.listSkills = skillsList
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Restore roles
        try {
            if (jalveLio.listRoles != null) {
                val itemsList = ArrayList<MasterDataItem>()
                jalveLio.listRoles!!.forEach { item ->
                    itemsList.add(
                        MasterDataItem(uuid = item.id!!, name = item.text!!)
                    )
                }
                // roleText, jalveLio.itemsListRole and roleItems all take the same rebuilt list,
                // as they do after a DESIGNATION result.
                roleText.set(itemsList.joinMasterDataNames())
                jalveLio.itemsListRole=itemsList
                roleItems=itemsList
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Restore locations
        try {
            if (jalveLio.listLocation != null) {
                val itemsList = ArrayList<MasterDataItem>()
                jalveLio.listLocation!!.forEach { item ->
                    itemsList.add(
                        MasterDataItem(uuid = item.id!!, name = item.text!!)
                    )
                }
                // Only the summary text and itemsListLocation are restored; listLocation already
                // holds the requests.
                locationSummary.set(itemsList.joinMasterDataNames())
                jalveLio.itemsListLocation=itemsList
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //compresses the cropped image if needed and uploads it when it is small enough
    fun handleCropResult(result: CropImageView.CropResult) {
        // A file failing checkFileSize(file, 1) is compressed at quality 85. The result is
        // uploaded only if it passes checkFileSize(file, 6); otherwise the
        // file_size_greater_than_6_mb toast is shown. Any exception, including a failed path
        // lookup, is printed and nothing is uploaded.
        try {
            val uri = result.uriContent
            var file = File(result.getUriFilePath(context))
            if (!FileUtils.checkFileSize(file, 1)) {
                file = Compressor(context).setQuality(85).compressToFile(file)
            }
            if (FileUtils.checkFileSize(file, 6)) {
                // A null content Uri skips the upload without any message, because observers are
                // notified with that Uri.
                if (uri != null) {
                    uploadProfilePhoto(file, uri)
                }
            } else {
                showToastMessage(
                    context,
                    context.getString(R.string.file_size_greater_than_6_mb),
                    false,
                    Constants.AlertStatus.FAIL
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
