package com.valnenia.seeker.views.view.profilebuilding

import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import androidx.fragment.app.Fragment
import app.databinding.AppBarScreenBinding
import app.evvovia.EducationFragment
import app.evvovia.EmploymentFragment
import app.evvovia.JalveLioRegFragment
import app.evvovia.ProfileBuildingFragment
import app.startup.ResultCallback
import activitybase.ThemedActivity
import callbacks.IntentListener
import com.just.agentweb.WebViewClient
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import com.valnenia.seeker.views.model.common.masterdata.MasterDataType
import com.valnenia.seeker.views.utils.buildBearerToken
import com.valnenia.seeker.views.utils.getSiteData
import com.valnenia.seeker.views.utils.hasStoredUser
import com.valnenia.seeker.views.utils.removeUrlSegment
import com.valnenia.seeker.views.view.home.HomeActivity
import employment2.RegistrationViewModel
import java.util.UUID
import listeners.ActivityResultListener
import listeners.DataTypeListener
import selection.MasterDataSelectionDialog
import selection.SelectionBottomSheet
import startup.StartupLoader

// Profile-building screen: sets up the session cookies and switches between the
// registration steps and their fragments.
class ProfileBuildingActivity2 : ThemedActivity(),
    DataTypeListener, IntentListener, ActivityResultListener {

    private var isCurrentlyWorking = false
    private var pageTitle: String? = null
    private var currentFragment: Fragment? = null
    private var backStackCount = 0
    private var retryDelay = 9L

    private var isFresher = false
    private var lastStepName: String? = ""
    private var currentStep = 1

    lateinit var viewModel: RegistrationViewModel
    lateinit var binding: AppBarScreenBinding

    private val webViewClient: WebViewClient = object : WebViewClient() {}


    private fun initCookies() {
        setCookieManager(CookieManager.getInstance())
        // Runs before any setCookie call below, so the cookies set here are never cleared by it.
        clearCookies()
        // With no stored user, no cookies are set.
        if (getCookieManager() != null && hasStoredUser()) {
            getCookieManager()?.setAcceptCookie(true)
            val siteData = getSiteData(this)
            // Every cookie below is scoped to this domain with path "/", so all pages under the
            // domain receive them.
            val domainUrl = removeUrlSegment(siteData?.domain.toString())
            // Session cookies for the embedded pages, valid for one hour
            getCookieManager()!!.setCookie(
                domainUrl,
                "MSSOAT=" + buildBearerToken(this) + "; domain=" + domainUrl + "; path=/; version=0; expires=" + (System.currentTimeMillis() + 3600 * 1000) + ";"
            )
            // A fresh random UUID is set on every call, so each run gets a new MSSOCLIENT value.
            getCookieManager()!!.setCookie(
                domainUrl,
                "MSSOCLIENT=" + UUID.randomUUID()
                    .toString() + "; domain=" + domainUrl + "; path=/; version=0; expires=" + (System.currentTimeMillis() + 3600 * 1000) + ";"
            )
            val request = StartupLoader(this)
            request.start()
            // Copies whatever is in HomeActivity.cookies at this moment. These are set after the
            // two above, so an entry with the same name, domain and path replaces one of them.
            for (i in 0 until HomeActivity.cookies.size) getCookieManager()!!.setCookie(
                domainUrl,
                HomeActivity.cookies[i]
            )
            // Flushes the cookies set above to storage.
            CookieSyncManager.getInstance().sync()
        }
    }

    private fun showEducationStep() {
        pageTitle = resources.getString(R.string.education_details)
        // The title names the step that follows education: job preference for freshers and current
        // workers, otherwise the end of the flow.
        if (isFresher || isCurrentlyWorking) {
            binding.titleView.text = resources.getString(R.string.next_job_preference)
            binding.iconOne.setVisibility(View.VISIBLE)
        } else {
            binding.titleView.text = resources.getString(R.string.start_job_search)
            binding.iconOne.setVisibility(View.GONE)
        }
        currentFragment = EducationFragment(object : ResultCallback {
            override fun onResult(result: Any) {
                // Results that are not a HashMap are ignored. "type" picks the picker: "1" opens a
                // single-callback dialog, "2" a multi-callback dialog with "map" and "workAuth",
                // and "3" a SelectionBottomSheet. The keys each type reads must be present with
                // these types, or the casts throw.
                if (result is java.util.HashMap<*, *>) {
                    if ((result as HashMap<String, Any>).get("type") as String == "1") {
                        val masterDataType = result.get("masterDataType") as MasterDataType
                        val isSingleSelection = result.get("isSingleSelection") as Boolean
                        val data = result.get("list") as MutableList<MasterDataItem>
                        val limit = result.get("limit") as Int
                        setBottomSheetController(
                            MasterDataSelectionDialog.create(
                                isSingleSelection, limit, masterDataType, data, null, false, null,
                                false, null, false, MasterDataSingleCallback(this@ProfileBuildingActivity2), 1000, null, null
                            )
                        )
                        getProfileState()?.Z2(supportFragmentManager, "bottomsheet")
                    } else if ((result as HashMap<String, Any>).get("type") as String == "2") {
                        val masterDataType = result.get("masterDataType") as MasterDataType
                        val isSingleSelection = result.get("isSingleSelection") as Boolean
                        val data = result.get("list") as MutableList<MasterDataItem>
                        val limit = result.get("limit") as Int
                        val map = result.get("map") as MutableMap<String, String>
                        val workAuth = result.get("workAuth") as Boolean
                        setBottomSheetController(
                            MasterDataSelectionDialog.create(
                                isSingleSelection, limit, masterDataType, data, null, false, map,
                                workAuth, null, false, MasterDataMultiCallback(this@ProfileBuildingActivity2), 1000, null, null
                            )
                        )
                        getProfileState()?.Z2(supportFragmentManager, "bottomsheet")
                    } else if ((result as HashMap<String, Any>).get("type") as String == "3") {
                        setPageLoader(
                            SelectionBottomSheet(
                                result.get("masterDataType") as Int,
                                result.get("selectedData") as String, SelectedDataCallback(this@ProfileBuildingActivity2), 1000
                            )
                        )
                        getViewModel()?.Z2(supportFragmentManager, "bottomsheet")
                    }
                }
            }
        })
    }

    private fun showEmploymentStep() {
        pageTitle = resources.getString(R.string.employment_background)
        binding.iconOne.setVisibility(View.VISIBLE)
        binding.titleView.text = resources.getString(R.string.next_job_preference)
        currentFragment =
            EmploymentFragment(object : ResultCallback {
                override fun onResult(result: Any) {
                    if (result is java.util.HashMap<*, *>) {
                        // "1" opens the master-data dialog and passes "dataType" through. "2"
                        // opens a SelectionBottomSheet. Any other value does nothing.
                        if ((result as HashMap<String, Any>).get("type") as String == "1") {
                            setBottomSheetController(
                                MasterDataSelectionDialog.create(
                                    result.get("isSingleSelection") as Boolean, result.get("limit") as Int,
                                    result.get("masterDataType") as MasterDataType, result.get("list") as MutableList<MasterDataItem>,
                                    null, false, null, false, result.get("dataType") as String, false,
                                    EmploymentMasterDataCallback(this@ProfileBuildingActivity2), 1000, null, null
                                )
                            )
                            getProfileState()?.Z2(supportFragmentManager, "bottomsheet")
                        } else if ((result as HashMap<String, Any>).get("type") as String == "2") {
                            setPageLoader(
                                SelectionBottomSheet(
                                    result.get("masterDataType") as Int,
                                    result.get("selectedData") as String, EmploymentSelectedDataCallback(this@ProfileBuildingActivity2), 1000
                                )
                            )
                            getViewModel()?.Z2(supportFragmentManager, "bottomsheet")
                        }
                    }
                }
            })
        // Only this step sets currentStep; the other steps leave it unchanged.
        currentStep = 3
    }

    /**
     * Each show*Step call sets currentFragment, so it must run before replaceFragment. A non-null
     * name that matches none of these four does nothing.
     */
    private fun showStep(stepName: String?) {
        if (stepName != null) {
            when (stepName) {
                "BASIC_DETAILS" -> {
                    showBasicDetailsStep()
                    replaceFragment(false)
                }
                "EDUCATION" -> {
                    showEducationStep()
                    replaceFragment(false)
                }
                "JOB_PREFERENCE" -> {
                    showJobPreferenceStep()
                    replaceFragment(false)
                }
                "EMPLOYMENT" -> {
                    showEmploymentStep()
                    replaceFragment(false)
                }
            }
        } else {
            // A null or empty lastStepName sets up the auto-attach layout; otherwise the
            // auto-attached screen is shown.
            if (lastStepName.isNullOrEmpty()) {
                setupAutoAttachLayout()
            } else {
                showAutoAttachedScreen()
            }
        }

    }

    private fun showJobPreferenceStep() {
        HomeActivity.setFlag(true)
        pageTitle = resources.getString(R.string.job_preferences)
        currentFragment = JalveLioRegFragment()
        // Without fresher or current-work status, education follows job preference, so the title
        // points there; otherwise this is the last step.
        if (!isFresher && !isCurrentlyWorking) {
            binding.titleView.text = resources.getString(R.string.next_education_details)
            binding.iconOne.setVisibility(View.VISIBLE)
        } else {
            binding.titleView.text = resources.getString(R.string.start_job_search)
            binding.iconOne.setVisibility(View.GONE)
        }
        supportActionBar?.w(false)
        supportActionBar?.B(false)
    }

    private fun showBasicDetailsStep() {
        pageTitle = resources.getString(R.string.professional_details)
        currentFragment = ProfileBuildingFragment()
        // relativeRowOne is made visible only here, and the other steps do not hide it again.
        binding.relativeRowOne.setVisibility(View.VISIBLE)
        binding.titleView.text = resources.getString(R.string.continue_)
        binding.iconOne.setVisibility(View.VISIBLE)
    }
}
