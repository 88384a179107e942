/*
 * Shows a dialog where the user picks one of seven reasons for reporting a job and sends the
 * report through ReportJobViewModel. Clicks reach onClick, which maps the clicked id to a radio
 * image. selectRadio then swaps the radio images, copies that row's label into reason, and shows
 * the free-text box only for the seventh choice. submitReport checks that box while it is visible,
 * then passes the reason, the user's name and email, the trimmed text and the job id to reportJob.
 * Observers set up in onViewCreated show progress, pass errors to handleApiError, and on success
 * show a toast and close the dialog.
 */
package app.report

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.config2.SessionStore
import app.databinding.FragmentReportJobBinding
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.utils.getUserEmail
import com.valnenia.seeker.views.utils.getUserFullName
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.setInputError
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.viewmodel.ReportJobViewModel

/**
 * When mContext is given, it is used only for the success toast; otherwise the fragment's own
 * context is used. The jobId parameter is read only by the init block below.
 */
class ReportJobFragment(jobId: String = "", val mContext: Context? = null) : DialogFragment(), View.OnClickListener {

    // Kept in the arguments, so a dialog that the system re-creates (rotation, process restore)
    // through the no-argument constructor still reports this job.
    private val jobId: String get() = requireArguments().getString("jobId", "")
    /**
     * Inside init, the name jobId means the constructor parameter, not the property above, so the
     * passed id (empty by default) is what gets stored.
     */
    init { arguments = Bundle().apply { putString("jobId", jobId) } }

    /**
     * Label text of the last selected row. It stays empty until a row is picked and is sent
     * unchanged.
     */
    private var reason: String = ""
    private lateinit var binding: FragmentReportJobBinding
    private lateinit var viewModel: ReportJobViewModel
    /**
     * The radio image currently shown as on, kept so the next selection can switch it off.
     */
    private var selectedView: ImageView? = null


    private fun observeViewModel() {
        viewModel.loading.observe(this) { isLoading ->
            if (isLoading) {
                binding.progressBar.visibility = View.VISIBLE
            } else {
                binding.progressBar.visibility = View.GONE
            }
        }

        viewModel.error.observe(this) { throwable ->
            handleApiError(requireContext(), throwable)
        }

        viewModel.success.observe(this) { success: Boolean ->
            val message = getString(R.string.report_job_success)
            // The emitted Boolean is not read, so every emission is treated as a successful
            // report.
            showToastMessage(mContext ?: requireContext(), message, true, SessionStore.AlertStatus.SUCCESS)
            dismiss()
        }
    }

    private fun submitReport(view: View) {

        // The free-text field is required only while its box is visible, which is after the
        // seventh row was picked. In every other case details is still sent, possibly as an empty
        // string.
        if (binding.otherReasonContainer.visibility == View.VISIBLE) {
            if (binding.etOtherDescInput.text.toString().trim().isEmpty()) {
                setInputError(binding.etOtherDesc, getString(R.string.this_field_is_required), true)
                return
            }
        }


        viewModel.reportJob(
            reason = reason,
            name = getUserFullName(requireContext()),
            email = getUserEmail(requireContext()),
            details = binding.etOtherDescInput.text.toString().trim(),
            jobId = jobId
        )
    }

    private fun selectRadio(view: ImageView) {
        // The new image is switched on before the previous one is switched off.
        view.setImageResource(R.drawable.ic_radio_on)
        selectedView?.let { deselectRadio(it) }
        selectedView = view

        when (view) {
            binding.rb1 -> reason = binding.reasonText1.text.toString()
            binding.rb2 -> reason = binding.reasonText2.text.toString()
            binding.rb3 -> reason = binding.reasonText3.text.toString()
            binding.rb4 -> reason = binding.reasonText4.text.toString()
            binding.rb5 -> reason = binding.reasonText5.text.toString()
            binding.rb6 -> reason = binding.reasonText6.text.toString()
            binding.rb7 -> reason = binding.reasonText7.text.toString()
        }

        if (selectedView == binding.rb7) {
            binding.otherReasonContainer.visibility = View.VISIBLE
        } else {
            binding.otherReasonContainer.visibility = View.GONE
        }

        // The first selection makes the submit button visible if it was gone; later selections
        // leave it as it is.
        if (binding.submitButton.visibility == View.GONE) {
            binding.submitButton.visibility = View.VISIBLE
        }
    }

    private fun deselectRadio(view: ImageView) {
        view.setImageResource(R.drawable.ic_radio_off)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize the ViewModel
        viewModel = ViewModelProvider(this).get(ReportJobViewModel::class.java)

        // Set listeners
        binding.reasonRow1.setOnClickListener(this)
        binding.reasonRow2.setOnClickListener(this)
        binding.reasonRow3.setOnClickListener(this)
        binding.reasonRow4.setOnClickListener(this)
        binding.reasonRow5.setOnClickListener(this)
        binding.reasonRow6.setOnClickListener(this)
        binding.reasonRow7.setOnClickListener(this)
        binding.submitButton.setOnClickListener {
            submitReport(binding.submitButton)
        }

        observeViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout using View Binding
        binding = FragmentReportJobBinding.inflate(inflater)
        // onCreateView runs before onViewCreated, so binding is ready when listeners and observers
        // are attached there.
        return binding.root
    }

    override fun onClick(view: View?) {

        // A null view, or any id other than llrb1 to llrb7, does nothing.
        when (view?.id) {

            R.id.llrb1 -> selectRadio(binding.rb1)

            R.id.llrb2 -> selectRadio(binding.rb2)

            R.id.llrb3 -> selectRadio(binding.rb3)

            R.id.llrb4 -> selectRadio(binding.rb4)

            R.id.llrb5 -> selectRadio(binding.rb5)

            R.id.llrb6 -> selectRadio(binding.rb6)

            R.id.llrb7 -> selectRadio(binding.rb7)
        }


    }
}
