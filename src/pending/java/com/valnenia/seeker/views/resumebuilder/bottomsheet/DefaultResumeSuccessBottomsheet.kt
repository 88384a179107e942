/*
 * Success sheet shown after a default resume is set. It displays that resume's name in a message
 * and offers a single Done button that closes it. create() builds the sheet and stores the resume
 * through setResume, so the resume must be set before onViewCreated reads it.
 */
package com.valnenia.seeker.views.resumebuilder.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import databinding.DefaultResumeSuccessBinding
import com.valnenia.seeker.views.resumebuilder.models.Resume

class DefaultResumeSuccessBottomsheet : BaseBottomsheetResumeBuilder() {

  private lateinit var binding: DefaultResumeSuccessBinding
  /**
   * Kept only in this field, not in the arguments; a null value appears as "null" in the message
   * template.
   */
  private var resume: Resume? = null
  override fun onCreateView(
    inflater: LayoutInflater,
    group: ViewGroup?,
    bundle: Bundle?
  ): View {
    binding = DefaultResumeSuccessBinding.inflate(inflater)

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.tvMessage.text = "Your default resume has been successfully set to \'${resume?.resumeDisplayName}'"

    binding.btnDone.setOnClickListener {
      onDoneClick(it)
    }
  }

  private fun onDoneClick(binding: View) {
    dismiss()
  }

  fun setResume(resume: Resume) {
    this.resume = resume
  }

  companion object {
    fun create(resume: Resume): DefaultResumeSuccessBottomsheet {
      val bottomsheet = DefaultResumeSuccessBottomsheet()
      bottomsheet.setResume(resume)
      return bottomsheet
    }
  }
}
