/*
 * Sheet that only closes when its button is tapped. It reuses the auto-apply layout binding and
 * has no callback or stored data, so system re-creation leaves nothing unset.
 */
package app.profile3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.BottomSheetEnableAutoApplyBinding

class DismissFragment: BaseSheetFragment() {

    private lateinit var mBinding: BottomSheetEnableAutoApplyBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // There is no observer here: tapping the button only closes the sheet.
        mBinding.btnSubmit.setOnClickListener {
            dismiss()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = BottomSheetEnableAutoApplyBinding.inflate(inflater)
        return mBinding.root
    }

}
