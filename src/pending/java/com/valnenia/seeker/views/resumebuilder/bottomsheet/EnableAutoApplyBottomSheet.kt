/*
 * Informational bottom sheet about auto-apply. It inflates its layout, inherits the expanded
 * slide-in behaviour from the base sheet, and closes when its dismiss button is tapped. It takes
 * no data and reports no result.
 */
package com.valnenia.seeker.views.resumebuilder.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import databinding.EnableAutoApplyBinding

class EnableAutoApplyBottomSheet : BaseBottomsheetResumeBuilder() {

  private lateinit var binding: EnableAutoApplyBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    group: ViewGroup?,
    bundle: Bundle?
  ): View {
    binding = EnableAutoApplyBinding.inflate(inflater)

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.btnDismiss.setOnClickListener {
      onDismissClick(it)
    }
  }

  private fun onDismissClick(binding: View) {
    dismiss()
  }
}
