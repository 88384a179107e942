/*
 * Shows the profile-completion score as a coloured ring, backed by a HomeProfileViewModel built
 * from pending-actions data and two permission-request launchers. newInstance puts the data in the
 * field and also stores it as JSON under the "data" argument. onCreateView reads that argument
 * back, builds and binds the view model, and subscribes the fragment to it. The launchers are
 * registered at construction, and each result callback reports to the view model only when every
 * permission it checks was granted. onResume recolours the ring from the view model's current
 * score.
 */
package com.valnenia.seeker.views.view.home.profile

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
import bc.FragmentHomeProfileScoreBinding
import com.google.gson.Gson
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.home.modules.pendingactions.PendingActionsRes
import com.valnenia.seeker.views.utils.ViewUtils
import com.valnenia.seeker.views.view.BaseFragment
import pf.HomeProfileViewModel
import java.util.Observable
import java.util.Observer

class HomeProfileScoreFragment : BaseFragment(), Observer {

    private var pendingActions: PendingActionsRes = PendingActionsRes()

    fun setPendingActions(pendingActions: PendingActionsRes) {
        this.pendingActions = pendingActions
    }

    companion object {
        fun newInstance(pendingActions: PendingActionsRes): Fragment {
            return HomeProfileScoreFragment().apply {
                setPendingActions(pendingActions)
                // The JSON copy in the arguments survives a system recreation of the fragment; the
                // field set just above does not.
                arguments = Bundle().apply { putString("data", Gson().toJson(pendingActions)) }
            }
        }
    }

    private lateinit var binding: FragmentHomeProfileScoreBinding
    private lateinit var viewModel: HomeProfileViewModel

    private val storagePermissionsLauncher: ActivityResultLauncher<Array<String>>
    private val mediaPermissionsLauncher: ActivityResultLauncher<Array<String>>

    /**
     * registerForActivityResult must run before the fragment is created, so both launchers are
     * registered in the constructor rather than in onCreateView.
     */
    init {
        // Initialize storagePermissionsLauncher
        storagePermissionsLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { isGranted ->
                handleStoragePermissions(isGranted)
            }

        // Initialize mediaPermissionsLauncher
        mediaPermissionsLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { isGranted ->
                handleMediaPermissions(isGranted)
            }
    }

    /**
     * A permission missing from the result map reads as null, and null is not equal to true, so it
     * counts as denied. For example, {CAMERA=true, READ_EXTERNAL_STORAGE=true} without the write
     * entry does not call onPermissionsGranted. viewModel is assigned in onCreateView and must
     * already be set when this callback runs.
     */
    private fun handleStoragePermissions(isGranted: Map<String, Boolean>) {
        if (isGranted[Manifest.permission.CAMERA] == true &&
            isGranted[Manifest.permission.READ_EXTERNAL_STORAGE] == true &&
            isGranted[Manifest.permission.WRITE_EXTERNAL_STORAGE] == true) {

            viewModel.onPermissionsGranted()
        }
    }

    /**
     * Only CAMERA and READ_MEDIA_IMAGES must be granted here; any other entries in the map are
     * ignored.
     */
    private fun handleMediaPermissions(isGranted: Map<String, Boolean>) {
        if (isGranted[Manifest.permission.CAMERA] == true &&
            isGranted[Manifest.permission.READ_MEDIA_IMAGES] == true) {

            viewModel.onPermissionsGranted()
        }
    }

    /**
     * Only a score of exactly 100 gives gold; every other value, including one above 100, gives
     * green. Both branches set the same 1.5 dp stroke, converted to pixels. Each branch uses the
     * same colour for the start and the end, so the ring is one solid colour.
     */
    private fun updateScoreRing() {
        val score = viewModel.getProfileScore()

        // A complete profile gets a gold ring
        if (score == 100) {

            binding.progressScore.strokeWidthDp = ViewUtils.dpToPx(1.5, appContext)
            binding.progressScore.fgColorStart = ContextCompat.getColor(appContext, R.color.gold)
            binding.progressScore.fgColorEnd = ContextCompat.getColor(appContext, R.color.gold)
        } else {
            binding.progressScore.strokeWidthDp = ViewUtils.dpToPx(1.5, appContext)
            binding.progressScore.fgColorStart = ContextCompat.getColor(appContext, R.color.profile_green)
            binding.progressScore.fgColorEnd = ContextCompat.getColor(appContext, R.color.profile_green)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_home_profile_score, container, false)
        // pendingActions must be set before the view is created; a later setPendingActions call
        // does not reach this view model. A fragment recreated by the system reads them back from
        // the arguments that newInstance wrote.
        arguments?.getString("data")?.let { pendingActions = Gson().fromJson(it, PendingActionsRes::class.java) }
        viewModel = HomeProfileViewModel(appContext, pendingActions, storagePermissionsLauncher, mediaPermissionsLauncher)
        binding.setViewModel(viewModel)
        observeViewModel(viewModel)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the fragment, so the ring follows score changes made while the
        // fragment was away.
        updateScoreRing()
    }

    /**
     * Notifications from the view model arrive here but cause no action.
     */
    override fun update(o: Observable?, arg: Any?) {

    }

    private fun observeViewModel(viewModel: HomeProfileViewModel) {
        viewModel.addObserver(this)

    }
}
