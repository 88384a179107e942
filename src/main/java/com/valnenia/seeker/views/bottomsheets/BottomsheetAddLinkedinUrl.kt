/*
 * Shows a bottom sheet that collects the URL held in linkedInViewModel, or a consent tick, and
 * submits it through LinkedInConsentViewModel. onCreateDialog makes the window resize for the
 * keyboard and expands the sheet once it is shown. onViewCreated builds both view models, binds
 * them to the layout, wires the clicks and starts observing. A successful submit dismisses the
 * sheet and posts true on the ViewUtils bus, while a cancel defers the prompt by 72 hours.
 */
package com.valnenia.seeker.views.bottomsheets

import activitybase.BaseActivity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.resumebuilder.bottomsheet.BaseBottomsheetResumeBuilder
import com.valnenia.seeker.views.utils.AnalyticsTracker
import com.valnenia.seeker.views.utils.AnalyticsUtils
import com.valnenia.seeker.views.utils.ViewUtils
import app.config2.SessionStore
import app.balloon.listeners.TooltipUtils
import app.databinding.LinkedinUrlSheetBinding
import app.otpverify.LinkedInUrlViewModel
import app.otpverify.LinkedInConsentViewModel

class BottomsheetAddLinkedinUrl : BaseBottomsheetResumeBuilder() {
	private lateinit var mBinding: LinkedinUrlSheetBinding
	private lateinit var linkedInViewModel: LinkedInUrlViewModel
	private lateinit var viewModel: LinkedInConsentViewModel
	/**
	 * This flag and utmSource are read only for the save-click analytics event; left at their
	 * defaults, the event reports "Home Page" with an empty source.
	 */
	private var fromDeeplink: Boolean = false
	private var utmSource: String = ""

	private fun observeViewModel() {
	    // Only a true value acts. It dismisses the sheet and then posts true on the bus, and a
	    // false value leaves the sheet open.
	    viewModel.submitted.observe(viewLifecycleOwner) {
	        if (it) {
	            dismiss()
	            ViewUtils.bus().post(true)
	        }
	    }
	    // Null or empty messages are ignored, and every message shown uses the SUCCESS style.
	    viewModel.toastMessage.observe(viewLifecycleOwner) {
	        if (!it.isNullOrEmpty()) {
	            ViewUtils.showToast(requireContext(), it, true, SessionStore.AlertStatus.SUCCESS)
	        }
	    }
	}

	private fun expandOnShow(dialog: Dialog, dialogInterface: DialogInterface) {
	    // Posting moves the expansion to a later turn of the current looper instead of running it
	    // inside the show callback.
	    Handler().post(Runnable { expandBottomSheet(dialog) })
	}

	// Opens the sheet fully instead of the collapsed peek height
	private fun expandBottomSheet(dialog: Dialog) {
	    // If the dialog is not a BottomSheetDialog or has no such view, bottomSheet is null, the
	    // check fails and nothing changes.
	    val bottomSheet = (dialog as? BottomSheetDialog)?.findViewById<View>(R.id.design_bottom_sheet)
	    if (bottomSheet is FrameLayout) {
	        val behavior = BottomSheetBehavior.from(bottomSheet)
	        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
	    }
	}

	private fun onSaveClicked(view: View) {
	    // The event is logged before any validation, so clicks that end in a URL error are still
	    // counted.
	    AnalyticsTracker.getInstance(requireContext()).trackEvent(
	        "Linkedin_save_click",
	        AnalyticsUtils.eventParams("platform", utmSource, if (this.fromDeeplink) "Deeplink" else "Home Page", "Bottomsheet")
	    )
	    // A ticked consent skips URL checking entirely. Otherwise an invalid URL only shows an
	    // error, and a valid one is submitted.
	    if (!viewModel.isChecked()) {
	        if (!linkedInViewModel.isValidLinkedInUrl(linkedInViewModel.linkedIn.get().toString())) {
	            linkedInViewModel.showUrlError()
	        } else {
	            viewModel.submitLinkedInUrl()
	        }
	    } else {
	        viewModel.submitConsent()
	    }
	}

	private fun onKnowMoreClicked(view: View) {
	    // Requires the hosting context to be a BaseActivity, since the cast throws otherwise.
	    BottomsheetLinkedinKnowMore().show((context as BaseActivity).supportFragmentManager, "bottomsheet")
	}

	private fun onTooltipClicked(view: View) {
	    TooltipUtils.showTooltip(mBinding.headerLayout.iconImage, linkedInViewModel.createTooltip())
	}

	override fun onCancel(dialog: DialogInterface) {
	    super.onCancel(dialog)
	    // Runs on cancel, such as back or an outside tap, but not on the dismiss() after a
	    // successful submit.
	    viewModel.skipConsentForHours(72)
	}

	override fun onCreateDialog(bundle: Bundle?): Dialog {
	    val sheetDialog = super.onCreateDialog(bundle)
	    // Resizing keeps the input above the keyboard
	    sheetDialog.getWindow()?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
	    sheetDialog.setOnShowListener(DialogInterface.OnShowListener { dialog -> expandOnShow(sheetDialog, dialog) })
	    return sheetDialog
	}

	override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
	    mBinding = LinkedinUrlSheetBinding.inflate(inflater)
	    return mBinding.root
	}

	override fun onViewCreated(view: View, bundle: Bundle?) {
	    super.onViewCreated(view, bundle)
	    // These view models are built fresh on every view creation, and the consent model is given
	    // the URL model. They must exist before the binding, the clicks and the observers below
	    // use them.
	    linkedInViewModel = LinkedInUrlViewModel(requireContext())
	    viewModel = LinkedInConsentViewModel(requireContext(), linkedInViewModel)
	    mBinding.setViewModel(viewModel)
	    mBinding.headerLayout.setModel(linkedInViewModel)
	    mBinding.saveButton.setOnClickListener(View.OnClickListener { onSaveClicked(it) })
	    mBinding.headerLayout.subtitleText.setOnClickListener(View.OnClickListener { onKnowMoreClicked(it) })
	    observeViewModel()
	    mBinding.headerLayout.iconImage.setOnClickListener(View.OnClickListener { onTooltipClicked(it) })
	}

	/**
	 * Must be called before the save click to take effect; create() does this right after
	 * construction.
	 */
	fun setTrackingSource(utmSource: String, fromDeeplink: Boolean) {
	    this.utmSource = utmSource
	    this.fromDeeplink = fromDeeplink
	}

	companion object {
	    fun create(utmSource: String, fromDeeplink: Boolean): BottomsheetAddLinkedinUrl {
	        val bottomsheetAddLinkedinUrl = BottomsheetAddLinkedinUrl()
	        bottomsheetAddLinkedinUrl.setTrackingSource(utmSource, fromDeeplink)
	        return bottomsheetAddLinkedinUrl
	    }
	}
}
