/*
 * Home screen of the resume builder. onCreateView inflates the layout binding and wires its single
 * button. A tap on that button starts ActivityResumeBuilderResumes and logs a resumeBuilderOpened
 * analytics event. create() returns a new instance.
 */
package com.valnenia.seeker.views.resumebuilder

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import databinding.ResumeBuilderHomeBinding
import com.valnenia.seeker.views.utils.AnalyticsConstants
import com.valnenia.seeker.views.utils.AnalyticsTracker
import com.valnenia.seeker.views.view.BaseFragment

class ResumeBuilderHomeFragment : BaseFragment() {
  private lateinit var binding: ResumeBuilderHomeBinding

  private fun openResumeBuilder(view: View) {
    requireContext().startActivity(
      Intent(context, ActivityResumeBuilderResumes::class.java)
    )
    // context is non-null here, because requireContext above would already have thrown. The let
    // only unwraps it.
    context?.let { cxt ->
      AnalyticsTracker.EventTracker.getInstance(cxt).apply {
        trackEvent(cxt, AnalyticsConstants.AnalyticsEvents.resumeBuilderOpened())
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    group: ViewGroup?,
    bundle: Bundle?
  ): View {
    binding = ResumeBuilderHomeBinding.inflate(inflater)

    // The listener is set before the root is returned, so the button works as soon as it is shown.
    initView()

    return binding.root
  }

  private fun initView() {
    binding.btnResumeBuilder.setOnClickListener {
      val view = it
      openResumeBuilder(view)
    }
  }

  companion object {
    fun create(): Fragment {
      return ResumeBuilderHomeFragment()
    }
  }
}
