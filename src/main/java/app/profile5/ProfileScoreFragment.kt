/*
 * Shows the profile-strength ring. onCreateView inflates the score layout, builds a
 * ProfileScoreViewModel from the pending-actions data and binds it, and onResume recolors the ring
 * from the computed strength. Data arrives through create, which sets the field and also stores it
 * as JSON in the arguments. The two permission launchers are handed to the view model, and their
 * callbacks return control to it to open the image-source dialog once the needed grants come back.
 */
package app.profile5

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import activitybase.BaseFragment
import app.home.ProfileScoreViewModel
import app.databinding.CircleProgressBinding
import com.google.gson.Gson
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.home.modules.pendingactions.PendingActionsRes
import com.valnenia.seeker.views.utils.dpToPx
import java.util.Observable
import java.util.Observer

class ProfileScoreFragment : activitybase.BaseFragment(),Observer {

    companion object Factory {

        /**
         * The JSON copy in the arguments wins in onCreateView, so the view model gets a Gson-built
         * copy rather than the object passed here.
         */
        fun create(data: PendingActionsRes): Fragment {

            val fragment = ProfileScoreFragment()
            fragment.setPendingActions(data)
            fragment.arguments = Bundle().apply { putString("data", Gson().toJson(data)) }
            return fragment
        }

    }

    private lateinit var mBinding: CircleProgressBinding
    private lateinit var viewModel: ProfileScoreViewModel
    private var pendingActions: PendingActionsRes = PendingActionsRes()


    /**
     * Registered as field initializers because registerForActivityResult must be called before the
     * fragment is created.
     */
    private val cameraStoragePermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            handleStoragePermissions(permissions)
        }

    private val mediaPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            handleMediaPermissions(permissions)
        }


    /**
     * Opens the dialog only when all three permissions map to true; a denial or a missing key
     * fails the == true test, and nothing happens.
     */
    private fun handleStoragePermissions(permissions: Map<String, Boolean>) {
        if (permissions[Manifest.permission.CAMERA] == true &&
            permissions[Manifest.permission.READ_EXTERNAL_STORAGE] == true &&
            permissions[Manifest.permission.WRITE_EXTERNAL_STORAGE] == true
        ) {
            viewModel.showImageSourceDialog()
        }
    }

    /**
     * Needs only CAMERA and READ_MEDIA_IMAGES.
     */
    private fun handleMediaPermissions(permissions: Map<String, Boolean>) {
        if (permissions[Manifest.permission.CAMERA] == true &&
            permissions[Manifest.permission.READ_MEDIA_IMAGES] == true
        ) {
            viewModel.showImageSourceDialog()
        }
    }


    /**
     * Exactly 100 paints both gradient ends gold; any other value, such as 99, paints them green,
     * with the same 1.5 dp stroke either way.
     */
    private fun applyScoreColors() {
        if(viewModel.computeProfileStrength() == 100){
            mBinding.progressView.strokeWidthDp = dpToPx(1.5, mContext)
            mBinding.progressView.fgColorStart = ContextCompat.getColor(mContext,R.color.gold)
            mBinding.progressView.fgColorEnd = ContextCompat.getColor(mContext,R.color.gold)
        }else{
            mBinding.progressView.strokeWidthDp = dpToPx(1.5, mContext)
            mBinding.progressView.fgColorStart = ContextCompat.getColor(mContext,R.color.profile_green)
            mBinding.progressView.fgColorEnd = ContextCompat.getColor(mContext,R.color.profile_green)
        }
    }

    /**
     * Runs after onCreateView, so the lateinit viewModel and mBinding are already set when
     * applyScoreColors reads them.
     */
    override fun onResume() {
        super.onResume()

        applyScoreColors()
    }

    fun setPendingActions(data: PendingActionsRes){
        this.pendingActions = data
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_profile_score, container, false)

        // A new view model is built each time the view is created, using whatever pendingActions
        // holds at that moment. A fragment recreated by the system reads them back from the
        // arguments that create wrote.
        arguments?.getString("data")?.let { pendingActions = Gson().fromJson(it, PendingActionsRes::class.java) }
        // Results of both launchers come back through the handle methods above, which call into
        // this view model.
        viewModel = ProfileScoreViewModel(mContext,pendingActions,cameraStoragePermissionLauncher,mediaPermissionLauncher)
        mBinding.setViewModel(viewModel)
        observeViewModel(viewModel)
        return mBinding.root
    }

    /**
     * Needs ProfileScoreViewModel to extend java.util.Observable; update below receives its
     * notifications.
     */
    private fun observeViewModel(viewModel: Observable) {
        viewModel.addObserver(this)
    }

    override fun update(o: java.util.Observable?, arg: Any?) {
        // Nothing to do on view model changes
    }

}
