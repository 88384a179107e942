package com.valnenia.seeker.views.view.home.modules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import bc.BottomsheetDeleteAlertConfirmationBinding
import com.valnenia.seeker.views.model.jobalert.JobAlertInfo
import com.valnenia.seeker.views.resumebuilder.bottomsheet.BaseBottomsheetResumeBuilder
import jc.OnActionListener

/**
 * Asks the user to confirm deleting one job alert. The listener and the alert come in through the
 * constructor. A sheet that the system re-creates (rotation, process restore) has neither, so its
 * buttons only close it.
 */
class BottomsheetDeleteAlertConfirmation(private val onAdapterClick: OnActionListener? = null, private val jobAlert: JobAlertInfo? = null) : BaseBottomsheetResumeBuilder() {
    private lateinit var mBinding: BottomsheetDeleteAlertConfirmationBinding
    private var adapterClickListener: OnActionListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = BottomsheetDeleteAlertConfirmationBinding.inflate(inflater)
        mBinding = view
        adapterClickListener = onAdapterClick
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.cancelButton.setOnClickListener {
            this.dismiss()
        }

        // The sheet closes before "delete" is sent with the alert. Cancel only closes it, with no
        // callback.
        mBinding.deleteButton.setOnClickListener{
            this.dismiss()
            onAdapterClick?.onAction("delete",jobAlert)
        }

    }

}
