/*
 * Bottom sheet dialog that inflates the upload-files layout and binds a BsUploadFilesViewModel,
 * which is built with the Context captured in onAttach. It reads the ACTION_TYPE and DATA strings
 * from the fragment arguments.
 */
package com.valnenia.seeker.views.view.profilebuilding.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import bc.FragmentBsuploadFilesBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valnenia.seeker.views.R
import jh.BsUploadFilesViewModel





class BSUploadFilesFragment(): BottomSheetDialogFragment() {
    private lateinit var mBinding: FragmentBsuploadFilesBinding
    private lateinit var viewModel: BsUploadFilesViewModel

    /**
     * Assigned in onAttach, which the fragment lifecycle runs before onCreateView, so it is ready
     * when the view model is built.
     */
    private lateinit var mContext: Context

    companion object{

    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_bsupload_files, container, false)
        viewModel = BsUploadFilesViewModel(mContext)
        mBinding.vm = viewModel

        // arguments is null when the fragment was created without a bundle, and then type and data
        // stay null.
        val bundle = arguments
        var type:String? = null
        var data:String? = null
        if (bundle != null) {
            type = bundle.getString("ACTION_TYPE")
            data = bundle.getString("DATA")
        }

        initFiles()

        return mBinding.root
    }

    private fun initFiles(){
        val allSupportedFileTypes = ArrayList<String>()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, resultIntent: Intent?) {
        // resultIntent can be null, for example when the picker is cancelled, and fileUri is then
        // null.
        val fileUri = resultIntent?.data
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }
}
