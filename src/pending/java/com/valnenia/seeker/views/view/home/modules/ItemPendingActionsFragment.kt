/*
 * Renders one pending action. newInstance serializes a PendingAction to JSON under "data", and
 * onCreateView parses it back and builds an ItemPendingActionsViewModel from its name plus two
 * permission launchers. Each launcher sends its result map to a handler, which calls
 * onPermissionsGranted on the view model only when every permission it checks was granted. The
 * view model is observed, but update is empty.
 */
package com.valnenia.seeker.views.view.home.modules

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import bc.ItemPendingActionsBinding
import com.google.gson.Gson
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.home.modules.pendingactions.PendingAction
import com.valnenia.seeker.views.view.BaseFragment
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import java.util.Observable
import java.util.Observer
import pf.ItemPendingActionsViewModel

class ItemPendingActionsFragment : BaseFragment(), Observer {
    private lateinit var binding: ItemPendingActionsBinding
    private lateinit var viewModel: ItemPendingActionsViewModel
    /**
     * The launchers are registered as field initializers, during construction, which meets the
     * rule that registerForActivityResult be called before the fragment is started.
     */
    private val storagePermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(RequestMultiplePermissions()) { handleStoragePermissions(it) }
    private val mediaPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(RequestMultiplePermissions()) { handleMediaPermissions(it) }

    private fun observe(observable: Observable) {
        observable.addObserver(this)
    }

    override fun update(observable: Observable?, o: Any?) {}
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.item_pending_actions, container, false)
        // Because eventKey is dereferenced for its name with no null check, the bundle must hold a
        // "data" string, as newInstance provides.
        val pendingAction = arguments?.getString("data")
        val eventKey = Gson().fromJson(pendingAction, PendingAction::class.java)
        viewModel = ItemPendingActionsViewModel(
            appContext,
            eventKey.name,
            storagePermissionLauncher,
            mediaPermissionLauncher
        )
        binding.setViewModel(viewModel)
        observe(viewModel)
        return binding.root
    }


    // Function to handle results for ActivityResultContracts.RequestMultiplePermissions()
    private fun handleStoragePermissions(permissions: Map<String, Boolean>) {
        // A missing key reads as null, and null == true is false, so the view model is notified
        // only if all three entries are present and true. Any denial ends here without a callback.
        if (permissions[Manifest.permission.CAMERA] == true &&
            permissions[Manifest.permission.READ_EXTERNAL_STORAGE] == true &&
            permissions[Manifest.permission.WRITE_EXTERNAL_STORAGE] == true
        ) {
            viewModel.onPermissionsGranted()
        }
    }

    private fun handleMediaPermissions(permissions: Map<String, Boolean>) {
        // This applies the same rule to the camera and READ_MEDIA_IMAGES pair, so both launchers
        // end in the same onPermissionsGranted call.
        if (permissions[Manifest.permission.CAMERA] == true &&
            permissions[Manifest.permission.READ_MEDIA_IMAGES] == true
        ) {
            viewModel.onPermissionsGranted()
        }
    }

    companion object {
        fun newInstance(item: PendingAction): Fragment {
            val bundle = Bundle();
            bundle.putString("data", Gson().toJson(item))
            val fragment = ItemPendingActionsFragment()
            fragment.arguments = bundle
            return fragment
        }

    }
}
