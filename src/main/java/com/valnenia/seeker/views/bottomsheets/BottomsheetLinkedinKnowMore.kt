/*
 * Shows an information sheet that inflates its layout, disables cancelling, and closes when the
 * logo image is tapped.
 */
package com.valnenia.seeker.views.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valnenia.seeker.views.resumebuilder.bottomsheet.BaseBottomsheetResumeBuilder
import app.databinding.LinkedinKnowMoreSheetBinding

class BottomsheetLinkedinKnowMore : BaseBottomsheetResumeBuilder() {
	private lateinit var mBinding: LinkedinKnowMoreSheetBinding

	private fun onCloseClicked(view: View) {
	    dismiss()
	}

	override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
	    mBinding = LinkedinKnowMoreSheetBinding.inflate(inflater)
	    return mBinding.root
	}

	override fun onViewCreated(view: View, bundle: Bundle?) {
	    super.onViewCreated(view, bundle)
	    // With cancelling off, back presses and outside taps do nothing, so the logo click is the
	    // only way out this class provides.
	    getDialog()?.setCancelable(false)
	    mBinding.logoImage.setOnClickListener(View.OnClickListener { onCloseClicked(it) })
	}
}
