/*
 * Shows a bottom sheet where the user reports a job by picking one of seven reasons and, for the
 * seventh, typing a description. Taps on the seven option rows go through onClick to selectRadio,
 * which keeps the chosen icon and its label text in shared fields. Submit validates the
 * description and passes the reason, user credentials, description and job id to the ViewModel.
 * The ViewModel's loading, error and success streams drive the progress bar, error messages and
 * closing the sheet.
 */
package com.valnenia.seeker.views.bottomsheets

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import bc.ReportJobBinding
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.utils.ViewUtils
import com.valnenia.seeker.views.viewmodel.ReportJobViewModel
import dagger.hilt.android.AndroidEntryPoint
import xb.Keys

@AndroidEntryPoint
class BottomsheetReportJob(
    jobId: String = "",
    private val mContext: Context? = null,
) : Hilt_BottomsheetReportJob(), View.OnClickListener {
    // Kept in the arguments, so a sheet that the system re-creates (rotation, process restore)
    // through the no-argument constructor still reports this job.
    private val jobId: String get() = requireArguments().getString("jobId", "")
    init { arguments = Bundle().apply { putString("jobId", jobId) } }

    private lateinit var viewModel: ReportJobViewModel
    private lateinit var mBinding: ReportJobBinding
    /**
     * The icon of the currently chosen option; null until the first tap.
     */
    private var selectedRadio: ImageView? = null
    /**
     * The label text of the chosen option, sent as the report reason; empty until an option is
     * picked.
     */
    private var reasonText: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container, so the binding's root becomes the sheet's content view.
        mBinding = ReportJobBinding.inflate(inflater)
        return mBinding.root()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this sheet, so the loading and result state outlives a re-created view.
        viewModel = ViewModelProvider(this)[ReportJobViewModel::class.java]

        // All seven rows share this sheet as their click listener and are told apart by view id in
        // onClick.
        mBinding.llrb1.setOnClickListener(this)
        mBinding.llrb2.setOnClickListener(this)
        mBinding.llrb3.setOnClickListener(this)
        mBinding.llrb4.setOnClickListener(this)
        mBinding.llrb5.setOnClickListener(this)
        mBinding.llrb6.setOnClickListener(this)
        mBinding.llrb7.setOnClickListener(this)
        mBinding.btnSubmit.setOnClickListener { v ->
            onSubmitClick(v)
        }

        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.loading.observe(this) {
            if (it) {
                mBinding.progressBar.visibility = View.VISIBLE
            } else {
                mBinding.progressBar.visibility = View.GONE
            }
        }

        // Each error value is shown as a message; the sheet stays open so the user can retry.
        viewModel.error.observe(this) {
            ViewUtils.showError(requireContext(), it)
        }

        // Each success event shows the message through the context given at construction (the
        // sheet's own in a re-created sheet), then closes the sheet.
        viewModel.reportSuccess.observe(this) {
            ViewUtils.showMessage(
                getJobContext(),
                getString(R.string.report_job_success),
                true,
                Keys.ToastType.SUCCESS
            )
            dismiss()
        }
    }


    private fun onSubmitClick(v: View) {
        // The free-text description is required while its field is shown
        if (mBinding.llOtherDesc.visibility == View.VISIBLE && mBinding.otherDescInput.text.toString()
                .trim().isEmpty()
        ) {
            ViewUtils.setError(
                mBinding.etOtherDesc,
                getString(R.string.this_field_is_required),
                true
            )
            return
        }

        // The description is sent trimmed, and is taken from the field even when that field is
        // hidden.
        viewModel.reportJob(
            reasonText,
            ViewUtils.getUserId(requireContext()),
            ViewUtils.getAuthToken(requireContext()),
            mBinding.otherDescInput.text.toString().trim(),
            jobId
        )
    }

    /**
     * Sets the tapped icon on, sets the earlier choice's icon off, then stores the reason and
     * updates the description field and submit button.
     */
    private fun selectRadio(radio: ImageView) {
        radio.setImageResource(R.drawable.ic_radio_on)
        selectedRadio?.let { deselectRadio(it) }
        selectedRadio = radio
        // Copies the label beside the matching icon: tapping the row llrb3 passes rb3 here, so the
        // reason becomes the text of tvRb3.
        when {
            radio == mBinding.rb1 -> {
                reasonText = mBinding.tvRb1.text.toString()
            }

            radio == mBinding.rb2 -> {
                reasonText = mBinding.tvRb2.text.toString()
            }

            radio == mBinding.rb3 -> {
                reasonText = mBinding.tvRb3.text.toString()
            }

            radio == mBinding.rb4 -> {
                reasonText = mBinding.tvRb4.text.toString()
            }

            radio == mBinding.rb5 -> {
                reasonText = mBinding.tvRb5.text.toString()
            }

            radio == mBinding.rb6 -> {
                reasonText = mBinding.tvRb6.text.toString()
            }

            radio == mBinding.rb7 -> {
                reasonText = mBinding.tvRb7.text.toString()
            }
        }
        // Only the last option shows the free-text description field
        if (selectedRadio == mBinding.rb7) {
            mBinding.llOtherDesc.visibility = View.VISIBLE
        } else {
            mBinding.llOtherDesc.visibility = View.GONE
        }
        // The submit button is shown once an option has been picked and stays visible afterwards.
        if (mBinding.btnSubmit.visibility == View.GONE) mBinding.btnSubmit.visibility = View.VISIBLE
    }

    private fun deselectRadio(view: ImageView) {
        view.setImageResource(R.drawable.ic_radio_off)
    }

    override fun onClick(view: View?) {
        // A null view or any other id matches no branch and changes nothing.
        when (view?.id) {
            R.id.llrb1 -> selectRadio(mBinding.rb1)
            R.id.llrb2 -> selectRadio(mBinding.rb2)
            R.id.llrb3 -> selectRadio(mBinding.rb3)
            R.id.llrb4 -> selectRadio(mBinding.rb4)
            R.id.llrb5 -> selectRadio(mBinding.rb5)
            R.id.llrb6 -> selectRadio(mBinding.rb6)
            R.id.llrb7 -> selectRadio(mBinding.rb7)
        }
    }

    /**
     * Uses the context passed at construction when there is one, otherwise the sheet's own, which
     * requires the sheet to be attached.
     */
    fun getJobContext() = mContext ?: requireContext()

}
