/*
 * Bottom sheet for one job alert, with close and delete buttons. setCallbackAndInfo stores the
 * listener and the alert, usually through newInstance, before the sheet is shown. Delete dismisses
 * the sheet and then reports the alert to that listener.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callback.FieldListener
import app.databinding.FragmentJobAlertBinding
import app.profile3.BaseSheetFragment
import com.valnenia.seeker.views.model.jobalert.JobAlertInfo

class JobAlertFragment : BaseSheetFragment() {
    private lateinit var mBinding: FragmentJobAlertBinding
    private var onAdapterClick: FieldListener? = null
    private var pendingListener: FieldListener? = null
    private var jobAlert: JobAlertInfo? = null

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onDeleteClick(view: View) {
        dismiss()
        // Passes the "delete" key so the listener can tell which action was taken. If no listener
        // was set, the safe call skips the report, and jobAlert may be null.
        pendingListener?.onFieldSet("delete", jobAlert)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mBinding is set in onCreateView, which runs before onViewCreated, so the lateinit field
        // is ready here.
        mBinding.closeButton.setOnClickListener {
            onCloseClick(it)
        }
        mBinding.deleteButton.setOnClickListener {
            onDeleteClick(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentJobAlertBinding.inflate(inflater)

        onAdapterClick = pendingListener
        return mBinding.root
    }

    companion object {
        fun newInstance(onAdapterClick: FieldListener, jobAlert: JobAlertInfo): JobAlertFragment {
            val bottomSheetDialogFragment = JobAlertFragment()
            bottomSheetDialogFragment.setCallbackAndInfo(onAdapterClick, jobAlert)
            return bottomSheetDialogFragment
        }
    }

    fun setCallbackAndInfo(onAdapterClick: FieldListener, jobAlert: JobAlertInfo) {
        pendingListener = onAdapterClick
        this.jobAlert = jobAlert
    }
}
