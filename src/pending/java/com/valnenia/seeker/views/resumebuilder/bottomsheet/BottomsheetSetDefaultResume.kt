/*
 * Bottom sheet that asks the user to confirm making newResume the default. Both constructor
 * resumes are also written as JSON into the arguments, and the lazy properties fall back to that
 * JSON when the constructor supplied nothing. onViewCreated picks one of two layouts by whether a
 * current default exists and adds a warning for pending sections. The confirm button dismisses the
 * sheet, logs a set or updated event and hands the action key to the listener.
 */
package com.valnenia.seeker.views.resumebuilder.bottomsheet

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import databinding.SetDefaultResumeBinding
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.resumebuilder.models.Resume
import com.valnenia.seeker.views.utils.AnalyticsConstants
import com.valnenia.seeker.views.utils.AnalyticsTracker
import com.valnenia.seeker.views.utils.ViewUtils
import listeners.OnOptionClickListener
import helpers.DateFormatHelper

/**
 * Confirms making newResume the default. A null currentResume means no default exists yet.
 * Otherwise both resumes are shown so the user can compare before replacing one. A sheet that the
 * system re-creates (rotation, process restore) reads both back from the arguments but has no
 * listener, so its confirm button only closes it.
 */
class BottomsheetSetDefaultResume(
  newResume: Resume? = null,
  currentResume: Resume? = null,
  private val onOptionClick: OnOptionClickListener? = null
) : BaseBottomsheetResumeBuilder() {
  /**
   * The constructor value wins; only a sheet built without one reads the JSON stored under "data".
   */
  private val newResume: Resume by lazy { newResume ?: Gson().fromJson(requireArguments().getString("data"), Resume::class.java) }
  /**
   * With no current default, Gson writes the JSON literal null and parses it back to null, so a
   * rebuilt sheet still shows the first-default layout.
   */
  private val currentResume: Resume? by lazy { currentResume ?: Gson().fromJson(requireArguments().getString("current"), Resume::class.java) }
  init { arguments = Bundle().apply { putString("data", Gson().toJson(newResume)); putString("current", Gson().toJson(currentResume)) } }

  private var optionClickHandler: OnOptionClickListener? = null
  private lateinit var binding: SetDefaultResumeBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    group: ViewGroup?,
    bundle: Bundle?
  ): View {
    binding = SetDefaultResumeBinding.inflate(inflater)

    optionClickHandler = onOptionClick

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // First default: only the new resume is shown, with first-time title, subtitle and button
    // text.
    if (currentResume == null) {
      binding.layoutReplaceResume.visibility = View.GONE
      binding.layoutNewResume.visibility = View.VISIBLE
      binding.tvNewResumeName.text = newResume.resumeDisplayName
      // DateFormatHelper converts updatedAt from the stored pattern to day, month name, year and
      // time, prefixed by the localised "updated" label.
      binding.tvNewResumeUpdated.text =
        "${requireContext().getString(R.string.updated)} ${DateFormatHelper.formatDate(
          newResume.updatedAt,
          "yyyy-MM-dd HH:mm:SS",
          "d MMMM, yyyy, HH:mm"
        )}"
      binding.tvTitle.text = requireContext().getString(R.string.are_you_sure_want_to_make_this_as_your_default_resume)
      binding.tvSubtitle.text = ViewUtils.formatText(requireContext().resources.getString(R.string.new_resume_subtitle, newResume.resumeDisplayName))
      binding.btnConfirm.text = requireContext().getString(R.string.make_default_resume)
    } else {
      // Replacing a default: the new and current resumes each get a name and an updated line, with
      // replacement wording.
      binding.layoutReplaceResume.visibility = View.VISIBLE
      binding.layoutNewResume.visibility = View.GONE
      binding.tvReplaceNewResumeName.text = newResume.resumeDisplayName
      binding.tvReplaceNewResumeUpdated.text = "${requireContext().getString(R.string.updated)} ${DateFormatHelper.formatDate(
        newResume.updatedAt,
        "yyyy-MM-dd HH:mm:SS",
        "d MMMM, yyyy, HH:mm"
      )}"
      // Safe calls stay because a lazy-delegated property is never smart-cast, even inside this
      // non-null branch.
      binding.tvCurrentResumeName.text = currentResume?.resumeDisplayName
      binding.tvCurrentResumeUpdated.text =
        "${requireContext().getString(R.string.updated)} ${DateFormatHelper.formatDate(
          currentResume?.updatedAt,
          "yyyy-MM-dd HH:mm:SS",
          "d MMMM, yyyy, HH:mm"
        )}"
      binding.tvTitle.text = requireContext().getString(R.string.want_to_change_your_default_resume)
      binding.tvSubtitle.text = ViewUtils.formatText(requireContext().resources.getString(R.string.replace_default_resume_subtitle, newResume.resumeDisplayName))
      binding.btnConfirm.text = requireContext().getString(R.string.update_default_resume)
    }
    binding.btnConfirm.setOnClickListener {
      onConfirmClick(it)
    }
    if (newResume.pendingActions.size > 0) {
      // when (true) takes the first matching branch, so a resume pending both EMPLOYMENT and
      // EDUCATION warns only about Work Experience.
      when (true) {
        hasEmploymentPending() -> {
          binding.layoutPendingWarning.visibility = View.VISIBLE
          binding.tvPendingWarning.text =
            Html.fromHtml("You have not filled <b>Work Experience</b> in your <b>${newResume.resumeDisplayName}</b>")
        }
        hasEducationPending() -> {
          binding.layoutPendingWarning.visibility = View.VISIBLE
          binding.tvPendingWarning.text =
            Html.fromHtml("You have not filled <b>Education</b> in your <b>${newResume.resumeDisplayName}</b>")
        }
        else -> {
          // Pending actions exist but none is EMPLOYMENT or EDUCATION, so no warning is shown.
          binding.layoutPendingWarning.visibility = View.GONE
        }
      }
    } else {
      binding.layoutPendingWarning.visibility = View.GONE
    }
  }

  /**
   * Returns on the first action named EMPLOYMENT; an empty list gives false.
   */
  private fun hasEmploymentPending(): Boolean {
    for (pendingActions in newResume.pendingActions) {
      if (pendingActions.name == "EMPLOYMENT") {
        return true
      }
    }

    return false
  }

  private fun hasEducationPending(): Boolean {
    for (pendingActions in newResume.pendingActions) {
      if (pendingActions.name == "EDUCATION") {
        return true
      }
    }

    return false
  }

  private fun onConfirmClick(binding: View) {
    dismiss()

    // Set is logged when no default existed and updated when one was replaced. The listener then
    // gets only the action key, not a resume.
    if (currentResume == null) {
      AnalyticsTracker.EventTracker.getInstance(requireContext()).apply {
        trackEvent(requireContext(), AnalyticsConstants.AnalyticsEvents.defaultResumeSet())
      }
    } else {
      AnalyticsTracker.EventTracker.getInstance(requireContext()).apply {
        trackEvent(requireContext(), AnalyticsConstants.AnalyticsEvents.defaultResumeUpdated())
      }
    }

    onOptionClick?.onOptionClicked("set_default_confirmation", null)
  }
}
