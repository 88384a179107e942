package com.valnenia.seeker.views.view.profilebuilding

import androidx.databinding.DataBindingUtil
import com.just.agentweb.WebViewClient
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.AutoAttachVariantResponse
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.profiebuilding.FunctionsReq
import com.valnenia.seeker.views.model.profiebuilding.ProfileBuildingModel
import com.valnenia.seeker.views.model.profiebuilding.resumeparser.ResumeParserGetIndianRollerRes
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.fetchAutoAttachVariant
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.parseMasterDataItems
import com.valnenia.seeker.views.utils.resolveThemeAttr
import json.JsonParser
import activitybase.ThemedActivity
import app.databinding.AppBarScreenBinding
import app.startup.ApiCallback
import employment2.RegistrationViewModel
import callbacks.IntentListener
import listeners.ActivityResultListener
import listeners.DataTypeListener
import strings.containsText
import android.view.View
import java.util.Calendar

class ProfileBuildingActivity2 :
    ThemedActivity(),
    DataTypeListener,
    IntentListener,
    ActivityResultListener {
    companion object {
        /**
         * These are static, so both parsed resumes outlive this activity instance; when a later
         * intent carries neither "data" nor "edge_data", the values from an earlier launch still
         * drive the branch below.
         */
        private var parsedResume: ResumeParserGetIndianRollerRes? = null
        private var edgeResume: ResumeParserGetIndianRollerRes? = null
    }

    lateinit var binding: AppBarScreenBinding

    lateinit var viewModel: RegistrationViewModel

    private var profileBuildingModel: ProfileBuildingModel = ProfileBuildingModel()

    private var verificationData: VerificationData? = null
    private var fresherViewIndex: Int = 0
    private var accentColor: Int = 0
    private var emptyProgressColor: Int = 0

    private var backStackCount: Int = 0
    private val clickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
        }
    }
    private var lastStepName: String? = ""
    private var isEditMode: Boolean = false
    private var isBottomSheetShown = false
    private var isFresher = false
    private var eventDataModel = EventDataModel()
    private var totalSteps = 6
    private var currentStep = 1
    private var progressMax = 9L
    private val webViewClient: WebViewClient = object : WebViewClient() {}

    private fun readIntentExtras() {
        if (intent?.extras != null) {
            // Either key triggers parsing of both extras, so one resume may arrive without the
            // other.
            if (intent.extras!!.containsKey("data") || intent.extras!!.containsKey("edge_data")) {
                parsedResume = JsonParser().fromJson(intent.extras!!.getString("data"), ResumeParserGetIndianRollerRes::class.java)
                edgeResume = JsonParser().fromJson(intent.extras!!.getString("edge_data"), ResumeParserGetIndianRollerRes::class.java)
                fillProfileFromResumeParse(parsedResume, edgeResume)
            }
            if (intent.extras!!.containsKey("resume_id")) {
                lastStepName = intent.extras!!.getString("resume_id", "")
            }
            if (intent.extras!!.containsKey("is_reg_recovery")) {
                isEditMode = intent.extras!!.getBoolean("is_reg_recovery")
            }

            if (intent.extras!!.containsKey("list")) {
                val listData = intent.extras!!.getString("list", "")
                // The function list is rebuilt from scratch, with one FunctionsReq per parsed item
                // carrying its uuid and name; if jalveLioModel is null, this whole block does
                // nothing.
                profileBuildingModel.jalveLioModel?.itemsListFunction = parseMasterDataItems(listData)
                profileBuildingModel.jalveLioModel?.listFunctions = ArrayList<FunctionsReq>()
                if (!profileBuildingModel.jalveLioModel?.itemsListFunction.isNullOrEmpty()) {
                    for (itemsLineList in profileBuildingModel.jalveLioModel?.itemsListFunction!!) {
                        val functionsModel = FunctionsReq(itemsLineList.uuid, itemsLineList.name)
                        profileBuildingModel.jalveLioModel?.listFunctions?.add(functionsModel)
                    }
                }
            }
            if (intent.extras!!.containsKey("years")) {
                // Years and months are written only to the first employment entry.
                profileBuildingModel.employmentModel?.get(0)?.yearsInt?.set(intent.extras!!.getInt("years", 0))
            }
            if (intent.extras!!.containsKey("months")) {
                profileBuildingModel.employmentModel?.get(0)?.monthsint?.set(intent.extras!!.getInt("months", 0))
            }
        }
        // From here on, extras are required: every `intent.extras!!` below throws if the intent
        // has none, unlike the guarded block above.
        verificationData = JsonParser().fromJson(intent.extras!!.getString("verificationData"), VerificationData::class.java)
        // The layout must be inflated before the toolbar is set and before the view model is bound
        // to it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_building_2)
        fresherViewIndex = resolveThemeAttr(this, R.attr.textColorLight)
        accentColor = resolveThemeAttr(this, R.attr.colorAccent)
        emptyProgressColor = resolveThemeAttr(this, R.attr.emptyProgressBarProfile)
        setSupportActionBar(binding.toolbar)
        // Created after the extras have filled profileBuildingModel, so the view model starts with
        // those functions, years and months.
        viewModel = RegistrationViewModel(this, profileBuildingModel)
        binding.detailState = viewModel

        if (intent.extras!!.containsKey("utm_campaign")) {
            viewModel.pageSource = intent.extras!!.getString("utm_campaign")
        }
        if (intent.extras!!.containsKey("utm_medium")) {
            viewModel.pageSourceName = intent.extras!!.getString("utm_medium")
        }
        if (intent.extras!!.containsKey("utm_source")) {
            viewModel.pageSourceId = intent.extras!!.getString("utm_source")
        }
        val isfresher =
            MonsterPreferences.getInstance(this).getBoolean("isFresher", false)
        // The preference read can be null; `!!` makes a null value throw here instead of
        // defaulting.
        this.isFresher = isfresher!!
        isBottomSheetShown = intent.getBooleanExtra("skipVerification",false)

        // Recovery wins over the skip flag: with both set, only loadRegistrationRecovery runs and
        // no variant is fetched.
        if (isEditMode) {
            viewModel.loadRegistrationRecovery()
        } else if (isBottomSheetShown){
            viewModel.progressVisibility.set(View.VISIBLE)
            // The two variant requests run independently. Only this one drives the progress
            // indicator, so it can hide while the second is still pending.
            fetchAutoAttachVariant(this,"App_bottomsheet_reg", object : ApiCallback {
                override fun onSuccess(autoAttachVariantResponse: AutoAttachVariantResponse) {
                    viewModel.progressVisibility.set(View.GONE)
                    viewModel.errorMessage.set(autoAttachVariantResponse.variantName)
                }

                override fun onError(error: Throwable) {
                    viewModel.progressVisibility.set(View.GONE)
                    handleApiError(this@ProfileBuildingActivity2, error)
                    // On failure the variant text is reset to "" so the view does not keep a stale
                    // variant.
                    viewModel.errorMessage.set("")
                }
            })
            fetchAutoAttachVariant(this,"JobAlertOnJobPreference_App", object : ApiCallback {
                override fun onSuccess(autoAttachVariantResponse: AutoAttachVariantResponse) {
                    viewModel.statusMessage.set(autoAttachVariantResponse.variantName)
                }

                override fun onError(error: Throwable) {
                    viewModel.statusMessage.set("")
                }
            })

            // The parsed resume takes precedence: the edge resume is consulted only when the
            // parsed resume has no payload.
            if (parsedResume?.payload != null) {
                // Both months and years must be present to treat the resume as experienced; either
                // one missing falls through to the education check.
                if (parsedResume!!.payload!!.experience?.months != null && parsedResume!!.payload!!.experience?.years != null) {
                    MonsterPreferences.getInstance(this).putBoolean("isStudent", false)
                    // Every branch opens the same basic-details step; the branches differ only in
                    // the isStudent and experiment_level preferences they store first.
                    showBasicDetailsStep(); replaceFragment(false)
                } else if (parsedResume?.payload?.educationDetails != null && parsedResume?.payload?.educationDetails?.size!! > 0 && parsedResume?.payload?.educationDetails?.get(
                        0
                    )?.yearOfPassing != null
                ) {
                    val currentYear = Calendar.getInstance().get(Calendar.YEAR)
                    var yearOfPassing = 0

                    try {
                        if (!containsText(
                                parsedResume?.payload?.educationDetails?.get(0)?.yearOfPassing,
                                ""
                            )
                        ) {
                            // A non-numeric year makes toInt throw; the empty catch then leaves
                            // yearOfPassing at 0, which never exceeds the current year and so
                            // counts as not a student.
                            yearOfPassing =
                                parsedResume?.payload?.educationDetails?.get(0)?.yearOfPassing!!.toInt()
                        }
                    } catch (exception: Exception) {
                    }
                    // A year of passing still in the future marks the user as a student
                    if (yearOfPassing > currentYear) {
                        MonsterPreferences.getInstance(this).putBoolean("isStudent", true)
                        MonsterPreferences.getInstance(this).storeString(
                            "experiment_level",
                            getString(R.string.key_student)
                        )
                        showBasicDetailsStep(); replaceFragment(false)
                    } else {
                        MonsterPreferences.getInstance(this).putBoolean("isStudent", false)
                        showBasicDetailsStep(); replaceFragment(false)
                    }
                } else {
                    showBasicDetailsStep(); replaceFragment(false)
                }
            } else if (edgeResume?.payload != null) {
                if (edgeResume!!.payload!!.experience?.months != null && edgeResume!!.payload!!.experience?.years != null)
                {
                    MonsterPreferences.getInstance(this).putBoolean("isStudent", false)
                    showBasicDetailsStep(); replaceFragment(false)
                }
                else if (edgeResume?.payload?.educationDetails != null && edgeResume?.payload?.educationDetails?.size!! > 0 && edgeResume?.payload?.educationDetails?.get(
                        0
                    )?.yearOfPassing != null
                )
                {
                    // Same student rule as for the parsed resume: with current year N, a passing
                    // year of N+1 marks a student, and N itself does not.
                    val currentYear = Calendar.getInstance().get(Calendar.YEAR)
                    var yearOfPassing = 0

                    try
                    {
                        if (!containsText(
                                edgeResume?.payload?.educationDetails?.get(0)?.yearOfPassing,
                                ""
                            )
                        )
                        {
                            yearOfPassing =
                                edgeResume?.payload?.educationDetails?.get(0)?.yearOfPassing!!.toInt()
                        }
                    }
                    catch (exception: Exception)
                    {
                    }
                    if (yearOfPassing > currentYear)
                    {
                        MonsterPreferences.getInstance(this).putBoolean("isStudent", true)
                        MonsterPreferences.getInstance(this).storeString(
                            "experiment_level",
                            getString(R.string.key_student)
                        )
                        showBasicDetailsStep(); replaceFragment(false)
                    }
                    else
                    {
                        MonsterPreferences.getInstance(this).putBoolean("isStudent", false)
                        showBasicDetailsStep(); replaceFragment(false)
                    }
                }
                else
                {
                    showBasicDetailsStep(); replaceFragment(false)
                }
            }
            else
            {
                showBasicDetailsStep(); replaceFragment(false)
            }

            // Counted only on the basic-details path; the verification path leaves backStackCount
            // at 0.
            backStackCount++
        }
        else
        {
            showVerificationPage()
            // The verification path passes true to replaceFragment, while every basic-details path
            // passes false.
            replaceFragment(true)

        }
        // All three views share one listener, so a tap on any of them has the same effect.
        binding.relativeRowOne.setOnClickListener(clickListener)
        binding.iconOne.setOnClickListener(clickListener)
        binding.titleView.setOnClickListener(clickListener)
    }

}
