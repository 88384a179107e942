/*
 * Drives a profile-building screen: it holds data-binding observables for job preferences
 * (functions, roles, industries, preferred locations, key skills), a job-alert switch and the
 * profile photo, and writes each pick into the shared JalveLioModel held in dataValue.
 * onViewClicked opens a picker, either a selection activity or a bottom sheet depending on flow
 * and the stored REG_VALUE preference, and every result comes back through
 * onActivityResultHandled, which dispatches on request code and, for code 1000, on the
 * masterDataType extra. Photos go showPhotoOptions, then camera or gallery, then the crop
 * launcher, then onImageCropped and uploadProfilePhoto, which finally notifies observers with the
 * image Uri. Rx subscriptions are collected in one CompositeDisposable that onCleared releases.
 */
package employment2

import okhttp3.MediaType.Companion.toMediaType
import com.google.gson.Gson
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
import com.canhub.cropper.CropImageView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.data.db.AppDB
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import com.valnenia.seeker.views.model.common.masterdata.MasterDataType
import com.valnenia.seeker.views.model.home.events.ProgressEvent
import com.valnenia.seeker.views.model.personalDetailReq.AdditionalPersonalDetail
import com.valnenia.seeker.views.model.personalDetailReq.Category
import com.valnenia.seeker.views.model.personalDetailReq.Gender
import com.valnenia.seeker.views.model.personalDetailReq.MaritalStatus
import com.valnenia.seeker.views.model.personalDetailReq.PersonalDetailReq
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
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.model.userProfileReq.Roles
import com.valnenia.seeker.views.model.userProfileReq.WorkVisaTypeModel
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.AppUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.view.common.masterdataselection.SelectionActivity
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2
import com.valnenia.seeker.views.viewmodel.home.ProfileFragVM
import com.valnenia.seeker.views.viewmodel.home.profile.SkillsActivity
import com.vincent.filepicker.activity.ImagePickActivity
import com.vincent.filepicker.filter.entity.ImageFile
import activitybase.BaseActivity
import app.binding.BackgroundObservable
import com.github.florent37.viewtooltip.ViewTooltip
import callbacks.ActivityResultListener
import app.config2.SessionStore
import id.zelory.compressor.Compressor
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import selection.MasterDataSelectionDialog
import selection.SkillsBottomSheetFragment
import app.startup.FileUtils
import app.startup.Logger
import app.startup.OnSelectionItemSelectedListener
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import java.util.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import okhttp3.RequestBody
import okhttp3.MediaType
import okhttp3.MultipartBody

/**
 * Extends java.util.Observable so a host can observe it for profile-image Uris, sent once from
 * init and again after each successful upload. flow selects behaviour: "registration" enables the
 * job-alert and student logic in init, "mandatoryDetails" forces every picker to open as a full
 * selection activity, and any other value uses the non-student layout. context is cast to
 * Activity, BaseActivity or ProfileBuildingActivity2 at various points, so it must be a real host
 * activity rather than an application context.
 */
class ProfileBuildingViewModel4(
    val context: Context,
    dataValue: JalveLioModel,
    private val requestMultiplePermissions: ActivityResultLauncher<Array<String>>,
    private val requestMultiplePermissionsTiramisu: ActivityResultLauncher<Array<String>>,
    private var cropImage: ActivityResultLauncher<CropImageContractOptions>,
    val flow: String,
) : Observable() {
    companion object

    var dialogListener: ViewTooltip? = null
    var tooltipListener: ViewTooltip.ListenerHide? = null
    // The user's loaded profile, as the home screen stores it; null when none is stored.
    private var profile: Profile? = Gson().fromJson(
        MonsterPreferences.getInstance(context).getStringWithDefault("user_home_profile_data", ""), Profile::class.java)
    /**
     * Kept so the sheet's own result callback can dismiss it before forwarding the result; it is
     * null when dataValue.listSkills was null at click time.
     */
    var bottomSheet: SkillsBottomSheetFragment? = null
        private set
    /**
     * Assigned on each onViewClicked by casting context; it stays uninitialised if that cast
     * fails.
     */
    private lateinit var tagCallback: ActivityResultListener
    /**
     * Holds the most recently created master-data sheet so its callback can dismiss it; each new
     * picker overwrites it.
     */
    var masterDataSheet: MasterDataSelectionDialog? = null

    /**
     * The shared form model; picker results write both its display lists (itemsList...) and its
     * request lists (list...), and restoreSelections rebuilds the display state from the request
     * lists.
     */
    var dataValue: JalveLioModel = dataValue
        private set
    /**
     * The field most recently opened by onViewClicked; it is reported to the host through
     * setDataType after every click, including clicks that leave it unchanged.
     */
    private var currentField =
        ObservableField(ProfileBuildingActivity2.ProfileField.PI)
    var progressVisibility =
        ObservableInt(View.GONE)
        private set
    var pLocationText = ObservableField("")
    var pinText = ObservableField("")
        private set
    var pincodeBackground = BackgroundObservable()
        private set
    var nameText = ObservableField("")
        private set
    var fieldBackground = BackgroundObservable()
        private set
    var pincodeText = ObservableField("")
        private set
    /**
     * Current function picks, used as the prefilled list for etPF and as the reference set when
     * roles are filtered.
     */
    private var functionItems: MutableList<MasterDataItem> = ArrayList()
    var functionDisplay = ObservableField("")
        private set
    var pLocationDisplay = ObservableField("")
        private set
    var headlineText = ObservableField("")
    var roleDisplay = ObservableField("")
        private set
    private var summaryText = ObservableField("")
    val workAuthText = ObservableField("")
    val workAuthVisibility = ObservableInt(View.GONE)
    private var charCountText = ObservableField("Characters: 0/250")
    /**
     * Skill selection handed to SkillsActivity and replaced wholesale by a 1002 result;
     * restoreSelections refills its listSkills from dataValue.
     */
    var skillModel: SkillModel =
        SkillModel()
        private set
    private var spinnerVisibility =
        ObservableField(View.GONE)
    var locationDisplay = ObservableField("")
        private set
    var skillsVisibility =
        ObservableInt(View.GONE)
        private set
    /**
     * Current role picks; after a ROLE or DESIGNATION result or a restore this is the same list
     * object as dataValue.itemsListRole, so a change made through either reference shows in both.
     */
    var roleItems: MutableList<MasterDataItem> = ArrayList()
        private set
    private var functionVisibility = ObservableInt(View.GONE)
    var locationVisibility = ObservableInt(View.GONE)
        private set
    var roleVisibility = ObservableInt(View.GONE)
        private set
    val keySkillsText = ObservableField("")
    var keySkillsBackground = BackgroundObservable()
        private set
    var skillsSummary = ObservableField("")
        private set
    private var residentCountries: MutableList<ResidentStatusReq>? = ArrayList()
    private var workAuthorizedCountries: MutableList<WorkAuthorizedCountriesReq>? = ArrayList()
    private var dobVisibility = ObservableInt(View.GONE)
    private var pinVisibility = ObservableInt(View.GONE)
    var studentVisibility = ObservableInt(View.GONE)
        private set
    var jobAlertVisibility = ObservableInt(View.VISIBLE)
        private set
    /**
     * Nullable because onCleared sets it to null; every add goes through ?. and is then silently
     * skipped, so those subscriptions are no longer tracked.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()
    /**
     * Set by launchCamera and read by the 1113 result branch; the camera app writes to this path,
     * so it must survive until the result arrives.
     */
    private var currentPhotoPath: String = ""
    var locationBackground: BackgroundObservable = BackgroundObservable()
        private set
    /**
     * Current industry picks; they are prefilled into the etPI picker and converted into
     * dataValue.listIndustries.
     */
    private var industryItems: MutableList<MasterDataItem> = ArrayList()
    var arrowRotation = ObservableField(0.0f)
        private set
    var industryText = ObservableField("")
        private set
    var studentLocationVisibility =
        ObservableInt(View.GONE)
        private set
    var nonStudentVisibility =
        ObservableInt(View.GONE)
        private set
    private val legacyPermissions = arrayOf<String>(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
    )
    private val modernPermissions = arrayOf<String>(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_MEDIA_IMAGES,
    )
    private val maritalStatuses: List<MaritalStatus> = mutableListOf(
        MaritalStatus(SessionStore.MaritalStatusKeys.single, SessionStore.MaritalStatusLabels.single),
        MaritalStatus(SessionStore.MaritalStatusKeys.married, SessionStore.MaritalStatusLabels.married),
        MaritalStatus(SessionStore.MaritalStatusKeys.widowed, SessionStore.MaritalStatusLabels.widowed),
        MaritalStatus(SessionStore.MaritalStatusKeys.divorced, SessionStore.MaritalStatusLabels.divorced),
        MaritalStatus(SessionStore.MaritalStatusKeys.separated, SessionStore.MaritalStatusLabels.separated),
        MaritalStatus(SessionStore.MaritalStatusKeys.other, SessionStore.MaritalStatusLabels.other),
    )
    /**
     * Starts false; loadSiteDefaults may turn it on, and onJobAlertToggled mirrors the switch into
     * it.
     */
    var jobAlertEnabled = ObservableBoolean(false)
        private set

    init {
        // Replaces the GONE instance built by the field initializer, so bindings must read this
        // field only after construction.
        spinnerVisibility = ObservableField(View.VISIBLE)
        AppUtils.setNextArrowRotation(context, arrowRotation)
        // The check reads the constructor parameter, while the delayed lambda reads the property;
        // both are the same object at this point.
        if (dataValue.userImgUri != null) {
            Handler(Looper.getMainLooper())
                .postDelayed({
                    // java.util.Observable only delivers to observers when setChanged has been
                    // called first, and posting 500 ms later on the main thread lets observers
                    // added right after construction still receive the initial Uri.
                    setChanged()
                    notifyObservers(this.dataValue.userImgUri!!)
                }, 500L)
        }

        // Runs before the flow checks, so every background starts grey whatever the flow is.
        applyDefaultBackgrounds()
        if (flow == "registration") {
            val jobAlertValue = MonsterPreferences.getInstance(context).getString("JOB_ALERT_VALUES")
            // JOB_ALERT_VALUES set to anything other than "true" hides the switch and skips
            // loadSiteDefaults, so jobAlertEnabled stays false; when it is absent, empty or
            // "true", the is_job_alert_show flag decides visibility and the site defaults are
            // loaded either way. Example: "false" → hidden with no defaults; "" with
            // is_job_alert_show true → visible with defaults.
            if (!jobAlertValue.isNullOrEmpty() && MonsterPreferences.getInstance(context)
                    .getString("JOB_ALERT_VALUES") != "true"
            ) {
                jobAlertVisibility.set(View.GONE)
            } else if (MonsterPreferences.getInstance(context)
                    .getBoolean("is_job_alert_show", false) == true
            ) {
                jobAlertVisibility.set(View.VISIBLE)
                loadSiteDefaults()
            } else {
                jobAlertVisibility.set(View.GONE)
                loadSiteDefaults()
            }
            // The student flag swaps which location layout shows: students get the student fields
            // and student location field, everyone else gets the non-student group.
            if (MonsterPreferences.getInstance(context).getBoolean("isStudent", false) == true) {
                studentVisibility.set(View.VISIBLE)
                studentLocationVisibility.set(View.VISIBLE)
                nonStudentVisibility.set(View.GONE)
            } else {
                studentVisibility.set(View.GONE)
                studentLocationVisibility.set(View.GONE)
                nonStudentVisibility.set(View.VISIBLE)
            }
        } else {
            // Outside registration the student and job-alert groups are always hidden and only the
            // non-student layout shows.
            studentVisibility.set(View.GONE)
            jobAlertVisibility.set(View.GONE)
            studentLocationVisibility.set(View.GONE)
            nonStudentVisibility.set(View.VISIBLE)
        }
    }

    // Removes roles that don't have a matching parent function
    private fun filterRolesAndFunctions() {
        // Collects the unmatched roles from the first pass and keeps collecting in the second, so
        // the roleItems removeAll also removes items found by the first pass.
        val itemsToRemove: MutableList<MasterDataItem> =
            ArrayList<MasterDataItem>()
        for (role in dataValue.itemsListRole) {
            var matched = false
            for (function in dataValue.itemsListFunction) {
                // A role matches when its parentUuid text contains the function's uuid as a
                // substring, so a parentUuid that lists several uuids matches any of them; a role
                // with an empty parentUuid never matches and is always removed.
                if (!role.parentUuid.isNullOrEmpty() && !function.uuid.isNullOrEmpty() &&
                    role.parentUuid!!.contains(function.uuid)
                ) {
                    matched = true
                    break
                }
            }
            if (!matched) {
                itemsToRemove.add(role)
            }
        }

        // Removes from dataValue.itemsListRole in place, then rebuilds the role text from what
        // remains.
        dataValue.itemsListRole.removeAll(itemsToRemove)
        dataValue.role.set(
            AppUtils.joinMasterDataNames(
                dataValue.itemsListRole
            )
        )

        // Filter roles list - remove roles that don't match any function
        for (role in roleItems) {
            var matched = false
            for (function in functionItems) {
                if (!role.parentUuid.isNullOrEmpty() && !function.uuid.isNullOrEmpty() &&
                    role.parentUuid!!.contains(function.uuid)
                ) {
                    matched = true
                    break
                }
            }
            if (!matched) {
                itemsToRemove.add(role)
            }
        }

        // When roleItems and dataValue.itemsListRole are the same list object, this removal acts
        // on a list that has already been filtered.
        roleItems.removeAll(itemsToRemove)
        roleDisplay.set(AppUtils.joinMasterDataNames(roleItems))

        // Update the modelsRole list
        dataValue.listRoles = ArrayList<RolesReq>()
        // Rebuilt from scratch so the request list keeps exactly the roles that survived the
        // filter; no roles left gives an empty, non-null list.
        if (!dataValue.itemsListRole.isNullOrEmpty()) {
            for (item in dataValue.itemsListRole) {
                val roleReq: RolesReq = RolesReq(item.uuid, item.name)
                dataValue.listRoles?.add(roleReq)
            }
        }
    }

    /**
     * Looks up the MasterDataType for dataType on an io thread and opens the picker on the main
     * thread. The error callback is empty, so a failed lookup shows nothing; a null database or
     * store skips the lookup entirely. fromFlow is forwarded only to the selection-activity path.
     */
    private fun showMasterDataSelection(
        dataType: String,
        singleSelection: Boolean,
        preFilled: List<MasterDataItem>,
        requestCode: Int,
        fromFlow: String? = null,
    ) {
        // The chain is null when AppDB has no database, and then nothing is subscribed and nothing
        // is added to disposables.
        val disposable = AppDB.getDatabase(context)?.getMasterDataTypeStore()
            ?.getByKey(dataType)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ masterDataType: MasterDataType ->
                if (flow == "mandatoryDetails") {
                    SelectionActivity.startWithJobAlert(
                        context,
                        singleSelection,
                        masterDataType,
                        preFilled,
                        requestCode,
                        from = fromFlow
                    )
                } else {
                    // Bottom sheet when REG_VALUE is set, selection screen otherwise
                    val regValue = MonsterPreferences.getInstance(context).getString("REG_VALUE")
                    // Both checks read the same key: a value that is absent, empty or "false"
                    // falls back to the selection activity, and any other value opens the bottom
                    // sheet.
                    if (!regValue.isNullOrEmpty() && MonsterPreferences.getInstance(context)
                            .getString("REG_VALUE") != "false"
                    ) {
                        // This is used when REG_VALUE is set to anything other than "false".
                        // The sheet's requestCode 1000 matches the 1000 branch of
                        // onActivityResultHandled. That branch dispatches on the masterDataType
                        // extra rather than on the per-field requestCode passed here.
                        masterDataSheet = MasterDataSelectionDialog.create(
                            singleSelection,
                            requestCode,
                            masterDataType,
                            preFilled,
                            onSelectionItemSelected = object : OnSelectionItemSelectedListener {
                                override fun onResult(
                                    requestCode: Int,
                                    resultCode: Int,
                                    data: Intent?,
                                ) {
                                    masterDataSheet?.dismiss()
                                    onActivityResultHandled(requestCode, resultCode, data)
                                }
                            },
                            requestCode = 1000
                        )
                        // This cast to BaseActivity throws ClassCastException for any other host,
                        // and the exception is raised inside the subscriber.
                        masterDataSheet?.show(
                            (context as BaseActivity).supportFragmentManager,
                            "bottomsheet"
                        )
                    } else {
                        SelectionActivity.startWithJobAlert(
                            context,
                            singleSelection,
                            masterDataType,
                            preFilled,
                            requestCode,
                            from = fromFlow
                        )
                    }
                }
            }, { })
        if (disposable != null) {
            disposables?.add(disposable)
        }
    }

    /**
     * Same routing as showMasterDataSelection, but forwards masterDataObjectMap, which for roles
     * carries the parentUuids filter, and passes false for work authorisation on both paths.
     */
    private fun showMasterDataMapSelection(
        dataType: String,
        singleSelection: Boolean,
        preFilled: List<MasterDataItem>,
        requestCode: Int,
        masterDataObjectMap: Map<String, String>,
    ) {
        val disposable = AppDB.getDatabase(context)?.getMasterDataTypeStore()
            ?.getByKey(dataType)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ masterDataType: MasterDataType ->
                if (flow == "mandatoryDetails") {
                    SelectionActivity.startWithMap(
                        context,
                        singleSelection,
                        masterDataType,
                        preFilled,
                        requestCode,
                        masterDataObjectMap,
                        false
                    )
                } else {
                    val regValue = MonsterPreferences.getInstance(context).getString("REG_VALUE")
                    if (!regValue.isNullOrEmpty() && MonsterPreferences.getInstance(context)
                            .getString("REG_VALUE") != "false"
                    ) {
                        // Sheet results return with requestCode 1000 and are routed by their
                        // masterDataType extra in onActivityResultHandled.
                        masterDataSheet = MasterDataSelectionDialog.create(
                            singleSelection,
                            requestCode,
                            masterDataType,
                            preFilled,
                            mapData = masterDataObjectMap,
                            isWorkAuthorization = false,
                            onSelectionItemSelected = object : OnSelectionItemSelectedListener {
                                override fun onResult(
                                    requestCode: Int,
                                    resultCode: Int,
                                    data: Intent?,
                                ) {
                                    masterDataSheet?.dismiss()
                                    onActivityResultHandled(requestCode, resultCode, data)
                                }
                            },
                            requestCode = 1000
                        )
                        masterDataSheet?.show(
                            (context as BaseActivity).supportFragmentManager,
                            "bottomsheet"
                        )
                    } else {
                        SelectionActivity.startWithMap(
                            context,
                            singleSelection,
                            masterDataType,
                            preFilled,
                            requestCode,
                            masterDataObjectMap,
                            false
                        )
                    }
                }
            }, { })
        if (disposable != null) {
            disposables?.add(disposable)
        }
    }

    /**
     * Same routing as showMasterDataSelection, with showOtherOption forwarded as the add/show
     * flag; unlike the other two helpers, a failed lookup prints its stack trace.
     */
    private fun showMasterDataFlagSelection(
        dataType: String, singleSelection: Boolean,
        preFilled: List<MasterDataItem>, requestCode: Int,
        showOtherOption: Boolean,
    ) {
        val disposable = AppDB.getDatabase(context)?.getMasterDataTypeStore()
            ?.getByKey(dataType)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ masterDataType: MasterDataType ->
                if (flow == "mandatoryDetails") {
                    SelectionActivity.startWithAddShow(
                        context, singleSelection, masterDataType, preFilled, requestCode, showOtherOption
                    )
                } else {
                    val regValue = MonsterPreferences.getInstance(context).getString("REG_VALUE")
                    if (!regValue.isNullOrEmpty() && MonsterPreferences.getInstance(context)
                            .getString("REG_VALUE") != "false"
                    ) {
                        masterDataSheet = MasterDataSelectionDialog.create(
                            singleSelection,
                            requestCode,
                            masterDataType,
                            preFilled,
                            isAddShow = showOtherOption,
                            onSelectionItemSelected = object : OnSelectionItemSelectedListener {
                                override fun onResult(
                                    requestCode: Int,
                                    resultCode: Int,
                                    data: Intent?,
                                ) {
                                    masterDataSheet?.dismiss()
                                    onActivityResultHandled(requestCode, resultCode, data)
                                }
                            },
                            requestCode = 1000
                        )
                        masterDataSheet?.show(
                            (context as BaseActivity).supportFragmentManager,
                            "bottomsheet"
                        )
                    } else {
                        SelectionActivity.startWithAddShow(
                            context,
                            singleSelection,
                            masterDataType,
                            preFilled,
                            requestCode,
                            showOtherOption
                        )
                    }
                }
            }, { it.printStackTrace() })
        if (disposable != null) {
            disposables?.add(disposable)
        }
    }

    /**
     * Joins skill names with ", " and no trailing separator; an empty list gives "". Example:
     * names Java and SQL give "Java, SQL". A null name is appended as the text "null".
     */
    private fun joinSkillNames(skillModels: List<SkillModelDetail>): String {
        val result = StringBuilder()
        for (i in skillModels.indices) {
            if (i == 0) {
                result.append(skillModels[i].name)
            } else {
                result.append(", " + skillModels[i].name)
            }
        }
        return result.toString()
    }

    /**
     * Any source other than GALLERY, not just CAMERA, opens the camera.
     */
    private fun pickImageSource(source: ProfileFragVM.ImageSource) {
        when (source) {
            ProfileFragVM.ImageSource.GALLERY -> openGalleryPicker()

            ProfileFragVM.ImageSource.CAMERA -> launchCamera()

            else -> launchCamera()
        }
    }

    /**
     * Posts ProgressEvent(1) before the call and ProgressEvent(0) on both outcomes, so a progress
     * indicator listening on EventBus is always cleared.
     */
    private fun uploadProfilePhoto(fileToUpload: File, imageUri: Uri) {
        EventBus.getDefault().post(ProgressEvent(1))
        val requestFile = RequestBody.create("multipart/form-data".toMediaType(), fileToUpload)
        // Sends the file as a multipart form part named "file", using the file's own name as the
        // filename.
        val body = MultipartBody.Part.createFormData("file", fileToUpload.name, requestFile)
        val application = MSApplication().getAppFrom(context)
        val disposable = application.api()
            .part(body)
            .subscribeOn(application.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                EventBus.getDefault().post(ProgressEvent(0))

                AppUtils.showToastMessage(
                    context,
                    context.getString(R.string.image_upload_successfully),
                    true,
                    SessionStore.AlertStatus.SUCCESS
                )
                // Notify observers of the uploaded image
                setChanged()
                // Observers get the local imageUri passed in, not anything taken from the server
                // response.
                notifyObservers(imageUri)
                // The same analytics event name is sent on both outcomes; only the boolean
                // argument tells success from failure.
                AnalyticsTrackingUtils.TrackerProvider.get(context).sendEvent(
                    "UploadProfilePhoto", TrackingConstants.EventBuilder.build(
                        "REGISTER_JOB_PREFERENCE_SCREEN",
                        true
                    )
                )
            }, { e_: Throwable ->
                AppUtils.handleApiError(context, e_)
                EventBus.getDefault().post(ProgressEvent(0))
                AnalyticsTrackingUtils.TrackerProvider.get(context).sendEvent(
                    "UploadProfilePhoto", TrackingConstants.EventBuilder.build(
                        "REGISTER_JOB_PREFERENCE_SCREEN",
                        false
                    )
                )
            })
        disposables?.add(disposable)
    }

    /**
     * Opens a single-image gallery picker without camera or pager, with the folder list enabled;
     * its result comes back as request code 256 and is handled in onActivityResultHandled.
     */
    private fun openGalleryPicker() {
        val intent = Intent(context, ImagePickActivity::class.java)
        intent.putExtra("IsNeedCamera", false)
        intent.putExtra("IsNeedImagePager", false)
        intent.putExtra("isNeedFolderList", true)
        intent.putExtra("MaxNumber", 1)
        (context as Activity).startActivityForResult(intent, 256)
    }

    /**
     * Takes a crop result, recompresses it when needed and uploads it. A file that fails
     * checkFileSize with limit 1 is recompressed at JPEG quality 85; the result must then pass
     * checkFileSize with limit 6, the limit named by the failure toast. A null uriContent skips
     * the upload without any message, and any exception, such as a null file path, is only
     * printed.
     */
    fun onImageCropped(result: CropImageView.CropResult) {
        try {
            val uri = result.uriContent
            val path = result.getUriFilePath(context)
            var file = File(path)

            if (!FileUtils.checkFileSize(file, 1)) {
                file = Compressor(context)
                    .setQuality(85)
                    .compressToFile(file)
            }
            val isSizeOK = FileUtils.checkFileSize(file, 6)
            if (isSizeOK) {
                if (uri != null) {
                    uploadProfilePhoto(file, uri)
                }
            } else {
                AppUtils.showToastMessage(
                    context,
                    context.getString(R.string.file_size_greater_than_6_mb),
                    false,
                    SessionStore.AlertStatus.FAIL
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Creates a timestamped JPEG path in the app's external Pictures directory and asks the camera
     * to write there through a FileProvider Uri. The authority string must match the provider
     * declared for this app, or getUriForFile throws; only ActivityNotFoundException is caught, so
     * that failure propagates to the caller.
     */
    private fun launchCamera() {
        try {
            // Second-resolution timestamps, so two captures in the same second reuse the same file
            // name.
            val timeStamp =
                SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date())
            val imageFile = File(
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "/IMG_$timeStamp.jpg"
            )
            val photoURI = FileProvider.getUriForFile(
                context, "com.valnenia.seeker.views.provider",
                imageFile
            )
            currentPhotoPath = imageFile.absolutePath
            val intent =
                Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // EXTRA_OUTPUT makes the camera write the full image to imageFile; the 1113 branch
            // rebuilds the Uri from currentPhotoPath rather than reading the result Intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            intent.putExtra("return-data", true)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            (context as Activity).startActivityForResult(intent, 1113)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Disposing a CompositeDisposable cancels every tracked subscription, and anything added to it
     * afterwards is disposed at once.
     */
    private fun disposeIfActive() {
        if (disposables != null) {
            if (!disposables!!.isDisposed()) {
                disposables!!.dispose()
            }
        }
    }

    /**
     * Converts profile functions to request models: a null or empty input gives an empty list,
     * null entries are skipped and an empty id becomes null. Example: [(""," Sales"), null,
     * ("7","IT")] gives [(null,"Sales"), ("7","IT")].
     */
    fun mapFunctions(functionsResponse: List<Functions?>?): MutableList<FunctionsReq> {
        val modelsFunction: MutableList<FunctionsReq> = ArrayList<FunctionsReq>()
        if (functionsResponse == null || functionsResponse.isEmpty()) {
            return modelsFunction
        }
        for (data in functionsResponse) {
            if (data != null) {
                modelsFunction.add(
                    FunctionsReq(
                        if (data.id.isNullOrEmpty()) null else data.id,
                        data.text
                    )
                )
            }
        }
        return modelsFunction
    }

    /**
     * Same mapping rules as mapFunctions, applied to industries.
     */
    fun mapIndustries(industriesResponse: List<Industries?>?): MutableList<IndustriesReq> {
        val models: MutableList<IndustriesReq> = ArrayList<IndustriesReq>()
        if (industriesResponse == null || industriesResponse.isEmpty()) {
            return models
        }
        for (data in industriesResponse) {
            if (data != null) {
                models.add(
                    IndustriesReq(
                        if (data.id.isNullOrEmpty()) null else data.id,
                        data.text
                    )
                )
            }
        }
        return models
    }

    /**
     * Builds a PersonalDetailReq from the form and the stored profile and posts it. Marital status
     * and gender are sent only when their text is non-empty, while category is sent only when its
     * id is non-empty; a missing id is sent as "". Current location and work visa come from the
     * stored profile, not the form.
     */
    fun submitPersonalDetails() {
        val modelPostDetails: PersonalDetailReq =
            PersonalDetailReq()
        modelPostDetails.additionalPersonalDetail = AdditionalPersonalDetail()

        // The dob is left unset in the request when dobToSend is null or empty.
        if (!dataValue.dobToSend.get().isNullOrEmpty()) {
            modelPostDetails.additionalPersonalDetail?.dob = dataValue.dobToSend.get()
        }

        val marStatus: String? = dataValue.maritalStatus.get()
        val marStatusID: String? = dataValue.maritalStatusID.get()
        val maritalStatus: MaritalStatus = MaritalStatus()
        if (marStatusID != null) {
            maritalStatus.id = marStatusID
        } else {
            maritalStatus.id = ""
        }
        maritalStatus.text = marStatus
        if (!maritalStatus.text.isNullOrEmpty()) {
            modelPostDetails.additionalPersonalDetail?.maritalStatus = maritalStatus
        }

        val category: String? = dataValue.category.get()
        val categoryID: String? = dataValue.catsID.get()
        val postCategory: Category = Category()
        if (categoryID != null) {
            postCategory.id = categoryID
        } else {
            postCategory.id = ""
        }
        postCategory.text = category
        if (!postCategory.id.isNullOrEmpty()) {
            modelPostDetails.additionalPersonalDetail?.category = postCategory
        }

        val genString: String? = dataValue.genderSelection.get()
        val genID: String? = dataValue.genderSelectionID.get()
        val modelGender: Gender = Gender()
        if (genID != null) {
            modelGender.id = genID
        } else {
            modelGender.id = ""
        }
        modelGender.text = genString
        if (!modelGender.text.isNullOrEmpty()) {
            modelPostDetails.additionalPersonalDetail?.gender = modelGender
        }

        val additionalPersonalDetail =
            profile?.personalDetailSection?.personalDetails?.additionalPersonalDetail

        if (additionalPersonalDetail != null) {
            val currentLocation = additionalPersonalDetail.currentLocation
            if (currentLocation != null) {
                val location: com.valnenia.seeker.views.model.personaldetailsupdate.CurrentLocation =
                    com.valnenia.seeker.views.model.personaldetailsupdate.CurrentLocation(
                        currentLocation.id,
                        currentLocation.text,
                        if (currentLocation.otherText.isNullOrEmpty()) null else currentLocation.otherText
                    )
                modelPostDetails.additionalPersonalDetail?.currentLocation = location
            }

            if (additionalPersonalDetail.workVisaType != null) {
                val workVisaType = additionalPersonalDetail.workVisaType
                // A visa whose trimmed text equals the "no work authorisation" string resource is
                // left out; a null text becomes "null" through toString and so is included.
                if (workVisaType?.text.toString().trim() !=
                    context.getString(R.string.i_dont_have_work_auth).trim()
                ) {
                    val model: WorkVisaTypeModel =
                        WorkVisaTypeModel()

                    model.id = additionalPersonalDetail.workVisaType?.id
                    model.text = additionalPersonalDetail.workVisaType?.text
                    modelPostDetails.additionalPersonalDetail?.workVisaType = model
                    // Marked as updated whenever a visa type is copied, even when it is unchanged
                    // from the stored profile.
                    modelPostDetails.additionalPersonalDetail?.workVisaTypeUpdated =
                        true
                }
            }
        }

        // The country lists are sent only when non-empty, and are copied into fresh lists instead
        // of sharing the view model's lists.
        if (residentCountries != null) {
            if (residentCountries!!.size != 0) {
                modelPostDetails.additionalPersonalDetail?.residentCountries =
                    ArrayList<ResidentStatusReq>()
                modelPostDetails.additionalPersonalDetail?.residentCountries?.addAll(
                    residentCountries!!
                )
            }
        }
        if (workAuthorizedCountries != null) {
            if (workAuthorizedCountries!!.size != 0) {
                modelPostDetails.additionalPersonalDetail?.workAuthorizedCountries =
                    ArrayList<WorkAuthorizedCountriesReq>()
                modelPostDetails.additionalPersonalDetail?.workAuthorizedCountries?.addAll(
                    workAuthorizedCountries!!
                )
            }
        }

        // The full request JSON is written to the log at error level.
        val params = Gson().toJson(modelPostDetails)
        Logger.error("Request", params)
        val application = MSApplication().getAppFrom(context)
        val disposable = application.api()
            .submitPersonal(modelPostDetails)
            .subscribeOn(application.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                progressVisibility.set(View.GONE)
                HomeActivity.refreshing = true
                HomeActivity.setTrackingEnabled(true)
            }, {
                progressVisibility.set(View.GONE)
            })
        disposables?.add(disposable)
    }

    /**
     * Same mapping rules as mapFunctions, applied to preferred locations.
     */
    fun mapLocations(locationResponse: List<Locations?>?): MutableList<LocationReq> {
        val modelsLocation: MutableList<LocationReq> = ArrayList<LocationReq>()
        if (locationResponse == null || locationResponse.isEmpty()) {
            return modelsLocation
        }
        for (data in locationResponse) {
            if (data != null) {
                modelsLocation.add(
                    LocationReq(
                        if (data.id.isNullOrEmpty()) null else data.id,
                        data.text
                    )
                )
            }
        }
        return modelsLocation
    }

    /**
     * Same mapping rules as mapFunctions, applied to roles.
     */
    fun mapRoles(roleResponse: List<Roles?>?): MutableList<RolesReq> {
        val modelsRole = ArrayList<RolesReq>()
        if (roleResponse == null || roleResponse.isEmpty()) {
            return modelsRole
        }
        for (data in roleResponse) {
            if (data != null) {
                modelsRole.add(
                    RolesReq(
                        if (data.id.isNullOrEmpty()) null else data.id,
                        data.text
                    )
                )
            }
        }
        return modelsRole
    }

    /**
     * The switch state is always kept in jobAlertEnabled, but it reaches dataValue.jobAlertFlag
     * only while the switch is visible, so a hidden switch leaves the model's flag untouched.
     */
    fun onJobAlertToggled(buttonView: CompoundButton, isChecked: Boolean) {
        jobAlertEnabled.set(isChecked)
        if (jobAlertVisibility.get() == View.VISIBLE) {
            dataValue.jobAlertFlag = jobAlertEnabled.get()
        }
    }

    fun onViewClicked(view: View) {
        val emptyList = ArrayList<Any>()

        when (view.id) {
            R.id.etCategory -> {
                currentField.set(ProfileBuildingActivity2.ProfileField.CATEGORY)
                // A null or empty category gives an item built from "", which becomes the single
                // prefilled entry.
                val prefilled = dataValue.category.get()?.takeIf { it.isNotEmpty() } ?: ""
                // Category is single-choice with request code 1 and no extra option; resident
                // country below uses request code 100 and multi-select.
                showMasterDataFlagSelection(
                    "RESERVATION_CATEGORY", true,
                    mutableListOf(AppUtils.createMasterDataItem(prefilled)), 1, false
                )
            }

            R.id.etFunction -> {
                currentField.set(ProfileBuildingActivity2.ProfileField.FUNCTION)
                // Uses dataValue.itemsListFunction as the prefill, while etPF below prefills from
                // functionItems; a FUNCTION result sets both to the same list.
                showMasterDataSelection("FUNCTION", false, dataValue.itemsListFunction, 2)
            }

            R.id.etKeySkills -> {
                // mandatoryDetails always opens SkillsActivity; other flows use the bottom sheet
                // when REG_VALUE is set to anything but "false".
                if (flow == "mandatoryDetails") {
                    MSApplication.setSkipActivityTrack(true)
                    SkillsActivity.launchForResult(
                        context as BaseActivity,
                        true,
                        skillModel, SessionStore.SkillSources.profileBuilding
                    )
                } else {
                    val regValue = MonsterPreferences.getInstance(context).getString("REG_VALUE")
                    if (!regValue.isNullOrEmpty() && MonsterPreferences.getInstance(context)
                            .getString("REG_VALUE") != "false"
                    ) {
                        // The sheet is built from dataValue.listSkills; when that is null, let
                        // yields null, bottomSheet is cleared and nothing is shown.
                        bottomSheet = dataValue.listSkills?.let {
                            SkillsBottomSheetFragment.newInstance(object : OnSelectionItemSelectedListener {
                                override fun onResult(
                                    requestCode: Int,
                                    resultCode: Int,
                                    data: Intent?,
                                ) {
                                    bottomSheet?.dismiss()

                                    // The sheet reports with request code 1002, which the 1002
                                    // branch of onActivityResultHandled handles.
                                    onActivityResultHandled(requestCode, resultCode, data)
                                }
                            }, 1002, it
                            )
                        }
                        bottomSheet?.show(
                            (context as BaseActivity).supportFragmentManager,
                            "bottomsheet"
                        )
                    } else {
                        // Activity-tracking skip is set before launching SkillsActivity in both
                        // activity paths.
                        MSApplication.setSkipActivityTrack(true)
                        SkillsActivity.launchForResult(
                            context as BaseActivity,
                            true,
                            skillModel, SessionStore.SkillSources.profileBuilding
                        )
                    }
                }
            }

            // Both location fields open the same multi-select picker, prefilled from
            // dataValue.itemsListLocation.
            R.id.etLocation, R.id.etLocationStudent -> {
                currentField.set(ProfileBuildingActivity2.ProfileField.LOCATION)
                showMasterDataSelection(
                    "PREFERRED_LOCATION",
                    false,
                    dataValue.itemsListLocation,
                    5
                )
            }

            R.id.etPF -> {
                showMasterDataSelection("FUNCTION", false, functionItems, 2)
            }

            R.id.etPI -> {
                currentField.set(ProfileBuildingActivity2.ProfileField.PI)
                dataValue.itemsListPI
                showMasterDataSelection("INDUSTRY", false, industryItems, 2)
            }

            R.id.etPR -> {
                // fromPreRole is passed only for this picker, and only the selection-activity path
                // receives it.
                showMasterDataSelection("DESIGNATION", false, roleItems, 2, "fromPreRole")
            }

            R.id.etRS -> {
                currentField.set(ProfileBuildingActivity2.ProfileField.RESIDENT_COUNTRY)
                showMasterDataFlagSelection("COUNTRY", false, dataValue.itemsListRSLocation, 100, false)
            }

            R.id.etRole -> {
                // Roles depend on functions: with no function chosen a failure toast is shown and
                // no picker opens.
                if (dataValue.itemsListFunction.isNullOrEmpty()) {
                    AppUtils.showToastResource(
                        context, R.string.select_any_function_first,
                        false,
                        SessionStore.AlertStatus.FAIL
                    )
                    // Returning here also skips the setDataType callback at the end of this
                    // method.
                    return
                } else {
                    currentField.set(ProfileBuildingActivity2.ProfileField.ROLE)
                    val prefilled = dataValue.itemsListRole
                    var parentUUIds = ""
                    // Joins the non-empty function uuids with commas and strips the trailing
                    // comma. Example: uuids a, "", b give "a,b," and then "a,b".
                    for (data in dataValue.itemsListFunction) {
                        if (!data.uuid.isNullOrEmpty()) {
                            parentUUIds = parentUUIds + data.uuid + ","
                        }
                    }
                    parentUUIds = parentUUIds.trim().trim(',')
                    val map: MutableMap<String, String> =
                        LinkedHashMap<String, String>()
                    // When every function uuid is empty the map stays empty and the role picker
                    // opens without a parentUuids filter.
                    if (!parentUUIds.isNullOrEmpty()) {
                        map.put("parentUuids", parentUUIds)
                    }
                    showMasterDataMapSelection(
                        "ROLE",
                        false,
                        prefilled,
                        2,
                        map
                    )
                }
            }
        }
        // etPF, etPR and etKeySkills do not change currentField, so for them the previously
        // selected field type is reported again. Hosts other than ProfileBuildingActivity2 fail the
        // cast and skip the callback.
        try {
            tagCallback = context as ProfileBuildingActivity2
            // currentField always holds a value here, so the non-null assertion only fails if that
            // field was cleared elsewhere.
            tagCallback.setDataType(currentField.get()!!)
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    /**
     * Single entry point for picker, camera and gallery results. Any result other than RESULT_OK
     * is ignored, so a cancelled picker keeps the previous selection. It has branches for codes
     * 1002 (skills), 1113 (camera), 256 (gallery) and 1000 (master-data sheets); other codes fall
     * through and change nothing.
     */
    fun onActivityResultHandled(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            1002 -> {
                if (data != null && data.extras != null && data.extras!!
                        .containsKey("data")
                ) {
                    // A present but empty "data" extra clears the skill list without replacing
                    // skillModel, while a missing extra clears the summary and both lists.
                    val updatedDataStr = data.extras!!.getString("data", "")
                    if (!updatedDataStr.isNullOrEmpty()) {
                        val builderData: SkillModel = Gson().fromJson(
                            updatedDataStr,
                            SkillModel::class.java
                        )

                        skillModel = builderData
                    } else {
                        skillModel.listSkills = ArrayList<SkillModelDetail>()
                    }

                    // The summary and the request list are both rebuilt from skillModel so they
                    // stay in step.
                    skillsSummary.set(joinSkillNames(skillModel.listSkills))

                    dataValue.listSkills = ArrayList<SkillsReq>()
                    for (detail in skillModel.listSkills) {
                        val item: SkillsReq = SkillsReq()
                        item.skill = SkillIdReq()
                        item.skill.text = detail.name
                        // The request id comes from getStringId on the detail, and the skill name
                        // becomes the request text.
                        item.skill.id = detail.getStringId()
                        dataValue.listSkills?.add(item)
                    }
                } else {
                    skillsSummary.set("")
                    dataValue.listSkills?.clear()
                    skillModel.listSkills.clear()
                }
            }

            1113 -> try {
                // Crops the file the camera wrote to currentPhotoPath; the crop launcher's result
                // leads to onImageCropped.
                val photoURI: Uri = Uri.fromFile(File(currentPhotoPath))
                cropImage.launch(
                    CropImageContractOptions(photoURI, CropImageOptions(cropMenuCropButtonTitle = context.getString(R.string.saveBtn)))
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

            256 -> {
                if (data != null) {
                    // The picker's "ResultPickImage" list is asserted non-null, and only its first
                    // image is cropped.
                    val select =
                        data.getParcelableArrayListExtra<ImageFile>("ResultPickImage")!!
                    if (!select.isNullOrEmpty()) {
                        val uri = Uri.fromFile(File(select[0].path))
                        cropImage.launch(
                            CropImageContractOptions(uri, CropImageOptions(cropMenuCropButtonTitle = context.getString(R.string.saveBtn)))
                        )
                    }
                }
            }

            1000 -> {
                // Sheet results name the picked type in the masterDataType extra; a missing type
                // is ignored, and a missing "result" extra throws on the !! assertions below.
                if (data == null) return
                val type = data.getStringExtra("masterDataType")
                if (type != null) {
                    when (type) {
                        "PREFERRED_LOCATION" -> {
                            val json = data.getStringExtra("result")
                            val selected = AppUtils.parseMasterDataItems(json!!)

                            locationDisplay.set(
                                AppUtils.joinMasterDataNames(selected)
                            )

                            dataValue.listLocation = ArrayList<LocationReq>()
                            for (item in selected) {
                                dataValue.listLocation?.add(
                                    LocationReq(
                                        item.uuid,
                                        item.name
                                    )
                                )
                            }
                            // The old list object is emptied before being replaced, so any other
                            // holder of that list also sees it empty.
                            dataValue.itemsListLocation.clear()
                            dataValue.itemsListLocation = selected
                        }

                        "ROLE", "DESIGNATION" -> {
                            val json = data.getStringExtra("result")
                            // The parsed list becomes shared by roleItems and
                            // dataValue.itemsListRole; the request list is rebuilt from it with
                            // the uuid as id and the name as text.
                            roleItems = AppUtils.parseMasterDataItems(json!!)
                            dataValue.itemsListRole = roleItems
                            roleDisplay.set(
                                AppUtils.joinMasterDataNames(
                                    roleItems
                                )
                            )

                            dataValue.listRoles = ArrayList<RolesReq>()
                            for (item in roleItems) {
                                dataValue.listRoles?.add(
                                    RolesReq(
                                        item.uuid,
                                        item.name
                                    )
                                )
                            }
                        }

                        "INDUSTRY" -> {
                            val json = data.getStringExtra("result")
                            // The new list replaces the previous industry picks entirely; the
                            // request list is rebuilt with the uuid as id and the name as text.
                            industryItems = AppUtils.parseMasterDataItems(json!!)
                            industryText.set(AppUtils.joinMasterDataNames(industryItems))
                            dataValue.listIndustries = ArrayList<IndustriesReq>()
                            for (item in industryItems) {
                                dataValue.listIndustries?.add(
                                    IndustriesReq(
                                        item.uuid,
                                        item.name
                                    )
                                )
                            }
                        }

                        "FUNCTION" -> {
                            val json = data.getStringExtra("result")
                            functionItems = AppUtils.parseMasterDataItems(json!!)
                            functionDisplay.set(
                                AppUtils.joinMasterDataNames(
                                    functionItems
                                )
                            )
                            // The function group hides when the new selection is empty and shows
                            // otherwise.
                            if (functionItems.size == 0) {
                                functionVisibility.set(View.GONE)
                            } else {
                                functionVisibility.set(View.VISIBLE)
                            }

                            // This must run after functionItems is replaced, so roleItems is
                            // checked against the new selection. The dataValue role list is
                            // checked against dataValue.itemsListFunction, which this branch sets
                            // to the new selection.
                            dataValue.itemsListFunction = functionItems
                            filterRolesAndFunctions()

                            // Rebuilt after filtering so the request list mirrors the new function
                            // selection, uuid as id and name as text.
                            dataValue.listFunctions = ArrayList<FunctionsReq>()
                            for (item in functionItems) {
                                dataValue.listFunctions?.add(
                                    FunctionsReq(
                                        item.uuid,
                                        item.name
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears nameText, then colours fieldBackground from functionDisplay rather than from the
     * typed text: black selector when functions are shown, grey when empty.
     */
    fun onFieldTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        nameText.set("")
        if (!functionDisplay.get().isNullOrEmpty()) {
            fieldBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector_black)
        } else {
            fieldBackground.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        }
    }

    /**
     * Turns the job alert on for site country codes "IN" or "SA", case-insensitive, and off for
     * any other code; with no site data or no iso code jobAlertEnabled is left as it was.
     */
    fun loadSiteDefaults() {
        val site = AppUtils.getSiteData(context)

        if (site?.default_country_details != null && site.default_country_details!!.iso_code != null) {
            if (site.default_country_details?.iso_code.equals("IN", ignoreCase = true) ||
                site.default_country_details?.iso_code.equals("SA", ignoreCase = true)
            ) {
                jobAlertEnabled.set(true)
            } else {
                jobAlertEnabled.set(false)
            }
        }
    }

    /**
     * Clears pLocationDisplay, then sets the model's preferred-location background from
     * locationDisplay: black when it has text, grey when empty.
     */
    fun onPLocationTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        pLocationDisplay.set("")
        if (!locationDisplay.get().isNullOrEmpty()) {
            dataValue.pLocationBG.setBackgroundRes(R.drawable.base_edittext_bg_selector_black)
        } else {
            dataValue.pLocationBG.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        }
    }

    /**
     * Clears pinText, then sets pincodeBackground from industryText, not from the text argument.
     */
    fun onPinTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        pinText.set("")
        if (!industryText.get().isNullOrEmpty()) {
            pincodeBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector_black)
        } else {
            pincodeBackground.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        }
    }

    /**
     * Clears pincodeText, then sets locationBackground from roleDisplay.
     */
    fun onPincodeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        pincodeText.set("")
        if (!roleDisplay.get().isNullOrEmpty()) {
            locationBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector_black)
        } else {
            locationBackground.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        }
    }

    /**
     * Clears keySkillsText, then sets keySkillsBackground from skillsSummary: black when skills
     * are listed, grey when empty.
     */
    fun onSkillsTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        keySkillsText.set("")
        if (!skillsSummary.get().isNullOrEmpty()) {
            keySkillsBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector_black)
        } else {
            keySkillsBackground.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        }
    }

    /**
     * Builds the photo-source bottom sheet; each choice dismisses the sheet before starting its
     * picker, and cancel only dismisses.
     */
    fun showPhotoOptions() {
        val bottomsheetdialog = BottomSheetDialog(context)
        val view: View =
            (context as Activity).layoutInflater.inflate(R.layout.choice_option_dialog, null)
        bottomsheetdialog.setContentView(view)
        val cameraLayout = view.findViewById<View>(R.id.llCamera) as LinearLayout
        val galleryLayout = view.findViewById<View>(R.id.llGallery) as LinearLayout
        val deleteImageLayout = view.findViewById<View>(R.id.llDeleteImage) as LinearLayout
        val cancelLayout = view.findViewById<View>(R.id.tvCancel) as TextView

        cameraLayout.setOnClickListener(View.OnClickListener { v: View? ->
            bottomsheetdialog.dismiss()
            pickImageSource(ProfileFragVM.ImageSource.CAMERA)
        })

        galleryLayout.setOnClickListener(View.OnClickListener { v: View? ->
            bottomsheetdialog.dismiss()
            pickImageSource(ProfileFragVM.ImageSource.GALLERY)
        })

        cancelLayout.setOnClickListener(View.OnClickListener { v: View? -> bottomsheetdialog.dismiss() })
        bottomsheetdialog.show()
    }

    /**
     * Call once when the screen is finished; after this, new subscriptions are no longer tracked
     * or disposed.
     */
    fun onCleared() {
        disposeIfActive()
        disposables = null
    }

    /**
     * Rebuilds the display lists and text from dataValue's request lists. Each section has its own
     * try, and its assignments come after its loop, so a null id or text, which throws on !!,
     * leaves that section unchanged without stopping the others. A null request list leaves that
     * section as it was.
     */
    fun restoreSelections() {
        // Restore skills
        try {
            val list: MutableList<SkillModelDetail> =
                ArrayList<SkillModelDetail>()
            if (dataValue.listSkills != null) {
                for (data in dataValue.listSkills!!) {
                    val modelDetail: SkillModelDetail =
                        SkillModelDetail(data.skill.text)
                    modelDetail.setId(data.skill.id)
                    list.add(modelDetail)
                }
                skillModel.listSkills = ArrayList<SkillModelDetail>()
                skillsSummary.set(joinSkillNames(list))
                skillModel.listSkills = list
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Restore roles
        try {
            if (dataValue.listRoles != null) {
                val roleItemsRe: MutableList<MasterDataItem> =
                    ArrayList<MasterDataItem>()
                for (data in dataValue.listRoles!!) {
                    val id = data.id!!
                    val text = data.text!!
                    roleItemsRe.add(MasterDataItem(name = text, uuid = id))
                }
                roleDisplay.set(
                    AppUtils.joinMasterDataNames(
                        roleItemsRe
                    )
                )
                // Restored roles are shared by dataValue.itemsListRole and roleItems, matching the
                // state a ROLE result leaves.
                dataValue.itemsListRole = roleItemsRe
                roleItems = roleItemsRe
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Restore preferred locations
        try {
            if (dataValue.listLocation != null) {
                val locationItemsRe: MutableList<MasterDataItem> =
                    ArrayList<MasterDataItem>()
                for (data in dataValue.listLocation!!) {
                    val id = data.id!!
                    val text = data.text!!
                    locationItemsRe.add(MasterDataItem(name = text, uuid = id))
                }
                locationDisplay.set(
                    AppUtils.joinMasterDataNames(
                        locationItemsRe
                    )
                )
                // Unlike roles, restored locations update only the model; no separate location
                // list is kept here.
                dataValue.itemsListLocation = locationItemsRe
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets every model and view-model field background to the unfilled grey drawable; the
     * text-change handlers later switch single fields to black.
     */
    fun applyDefaultBackgrounds() {
        // Reset all backgrounds to default
        dataValue.dobBG.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        dataValue.maritalStatusBG.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        dataValue.countryBG.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        dataValue.categoryBG.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        dataValue.ptBG.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        dataValue.pLocationBG.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        dataValue.rStatusBG.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        dataValue.wAuthorizationBG.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        dataValue.pRoleBG.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        keySkillsBackground.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        pincodeBackground.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        fieldBackground.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        locationBackground.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
    }
}
