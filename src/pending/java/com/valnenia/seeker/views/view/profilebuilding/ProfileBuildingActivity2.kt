package com.valnenia.seeker.views.view.profilebuilding

import android.os.CountDownTimer
import android.webkit.CookieManager
import androidx.fragment.app.Fragment
import com.just.agentweb.AgentWeb
import com.just.agentweb.PermissionInterceptor
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.profiebuilding.ProfileBuildingModel
import com.valnenia.seeker.views.model.profiebuilding.resumeparser.ResumeParserGetIndianRollerRes
import activitybase.ThemedActivity
import app.databinding.AppBarScreenBinding
import callbacks.IntentListener
import employment2.RegistrationViewModel
import lm.ActivityResultListener
import lm.DataTypeListener
import selection.MasterDataSelectionDialog
import selection.SelectionBottomSheet

class ProfileBuildingActivity2 : ThemedActivity(), DataTypeListener, IntentListener, ActivityResultListener {
    private var emptyProgressColor = 0
    private var accentColor = 0

    /**
     * Reading any of these lateinit properties before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AppBarScreenBinding
    lateinit var viewModel: RegistrationViewModel
    private var agentWeb: AgentWeb? = null
    lateinit var cookieManager: CookieManager
    private var profileBuildingModel: ProfileBuildingModel? = null
    private var bottomSheetController: MasterDataSelectionDialog? = null
    private val clickListener = ClickListener()

    private var maxSteps = 6
    /**
     * Steps are counted from 1, not 0.
     */
    private var currentStep = 1
    private var pageTitle: String? = null
    private var lastStepName:String=""
    private var dataType:DataType? =null
    private var verificationData: VerificationData? = null

    private var isBottomSheetShown = false
    private var isStepThreeDone = false
    private var isNavigated = false
    private var isFresher = false
    private var fresherViewIndex=0
    private var isCurrentlyWorking=false
    private var isResumeFlow=false
    private var currentPage=0
    private var currentFragment: Fragment? = null
    private var backStackCount=0

    private var pageIndex=0

    private var deferTimer: CountDownTimer? = null

    /**
     * These two live in the companion object, so they are shared by every instance of this
     * activity and keep their values after an instance is destroyed, until they are reassigned.
     */
    companion object {
        private var parsedResume: ResumeParserGetIndianRollerRes? =null
        private var edgeResume: ResumeParserGetIndianRollerRes? =null
    }

    private var educationStepShown = false
    private var isSkipped = false
    private var pageLoader: SelectionBottomSheet? =null
    private var autoAttachTimer: CountDownTimer? = null
    private var delaySeconds: Long = 9

    /**
     * Each permission request is forwarded to hasPermissions with the page URL, the requested
     * permissions and the action.
     */
    private var permissionInterceptor: PermissionInterceptor? = PermissionInterceptor { url, permissions, action -> hasPermissions(url, permissions, action) }
    /**
     * Both clients are created once with the activity and are never replaced, so the same
     * instances serve every load.
     */
    private val webChromeClient: WebChromeClient = ProfileBuildingChromeClient()
    private val webViewClient: WebViewClient = ProfileBuildingWebViewClient()

    private var eventData = EventDataModel()
    private var isEditMode= false

}
