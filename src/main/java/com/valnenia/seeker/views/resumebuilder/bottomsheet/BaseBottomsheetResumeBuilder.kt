/*
 * Base for the resume-builder bottom sheets. It supplies the DialogSlideAnim theme. After each
 * subclass's view is created, it makes the dialog window background transparent and opens the
 * sheet fully expanded. Subclasses that override onViewCreated must call super first, as every
 * shown subclass does.
 */
package com.valnenia.seeker.views.resumebuilder.bottomsheet

import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valnenia.seeker.views.R

abstract class BaseBottomsheetResumeBuilder : BottomSheetDialogFragment() {
  private fun expandSheet() {
    val dialog = dialog as BottomSheetDialog?
    val bottomSheet: View? = dialog?.findViewById(
      R.id.design_bottom_sheet
    )

    // Get the window of the dialog
    dialog?.window?.let {
      it.setBackgroundDrawableResource(android.R.color.transparent)
    }
    val sheetBehavior: BottomSheetBehavior<*> = BottomSheetBehavior.from<View>(bottomSheet!!)
    // Expanded skips the peek height, so the whole sheet is visible at once.
    sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
  }

  override fun getTheme() = R.style.DialogSlideAnim

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    expandSheet()
  }
}
