package com.valnenia.seeker.views.resumebuilder.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import databinding.DeleteResumeConfirmationBinding
import com.valnenia.seeker.views.resumebuilder.models.Resume
import com.valnenia.seeker.views.utils.AnalyticsConstants
import com.valnenia.seeker.views.utils.AnalyticsTracker
import listeners.OnOptionClickListener

/**
 * Asks the user to confirm deleting one resume. The deletion itself is left to onOptionClick,
 * which receives "delete_resume_confirmation". A sheet that the system re-creates (rotation,
 * process restore) reads the resume back from the arguments but has no listener, so its buttons
 * only close it.
 */
class BottomsheetDeleteResumeConfirmation(
  private val onOptionClick: OnOptionClickListener? = null,
  resume: Resume? = null
) : BaseBottomsheetResumeBuilder() {
  private val resume: Resume by lazy { resume ?: Gson().fromJson(requireArguments().getString("data"), Resume::class.java) }
  init { arguments = Bundle().apply { putString("data", Gson().toJson(resume)) } }

  private lateinit var binding: DeleteResumeConfirmationBinding
  private var optionClickHandler: OnOptionClickListener? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    group: ViewGroup?,
    bundle: Bundle?
  ): View {
    binding = DeleteResumeConfirmationBinding.inflate(inflater)

    optionClickHandler = onOptionClick

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Shows the name in quotes followed by a question mark, for example "My CV"?
    binding.tvResumeName.text = "\"${resume.resumeDisplayName}\"?"
    binding.btnCancel.setOnClickListener {
      onCancelClick(it)
    }
    binding.btnDelete.setOnClickListener {
      onDeleteClick(it)
    }
  }

  private fun onCancelClick(binding: View) {
    dismiss()
  }

  private fun onDeleteClick(binding: View) {
    // Cancel only dismisses. Delete dismisses, notifies the listener, and then logs resumeDeleted.
    dismiss()
    onOptionClick?.onOptionClicked("delete_resume_confirmation", null)
    AnalyticsTracker.EventTracker.getInstance(requireContext()).apply {
      trackEvent(requireContext(), AnalyticsConstants.AnalyticsEvents.resumeDeleted())
    }
  }
}
