/*
 * Runs the resume registration screen. Callers enter through start, which can carry an already
 * parsed resume as a Gson JSON extra plus optional UTM values. onCreate reads these back and
 * builds a LinkedInUrlViewModel for the header. It then builds a ResumeUploadHandler that receives
 * the resume, the LinkedIn model and the UTM values. Successful activity results go on to the
 * handler, the handler is disposed when the activity is destroyed, and back presses do nothing.
 */
package com.valnenia.seeker.views.view.profilebuilding

import activitybase.ThemedActivity
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.balloon.listeners.TooltipUtils
import app.databinding.ToolbarBinding4
import app.otpverify.LinkedInUrlViewModel
import com.valnenia.seeker.views.bottomsheets.BottomsheetLinkedinKnowMore
import com.google.gson.Gson
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.profiebuilding.resumeparser.ResumeParserGetIndianRollerRes
import employment2.ResumeUploadHandler

class ResumeRegisterActivity : ThemedActivity() {
    private var parsedResume: ResumeParserGetIndianRollerRes? = null

    lateinit var viewModel: ResumeUploadHandler

    private lateinit var binding: ToolbarBinding4

    private var resumeData: ResumeParserGetIndianRollerRes? = null

    private lateinit var linkedInViewModel: LinkedInUrlViewModel

    companion object {
        fun start(
            context: Context,
            res: ResumeParserGetIndianRollerRes?,
            clearTask: Boolean,
            utmCampaign: String? = null,
            utmSource: String? = null,
            utmMedium: String? = null
        ) {
            // With clearTask set, NEW_TASK together with CLEAR_TASK makes this launch replace the
            // current task's back stack, so this screen becomes the task's root.
            val intent = Intent(context, ResumeRegisterActivity::class.java)
            if (clearTask) {
                intent.flags = intent.flags + Intent.FLAG_ACTIVITY_NEW_TASK
                intent.flags = intent.flags + Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            // A null res adds no extra, and onCreate then leaves resumeData null. The same class
            // is used on both sides of the JSON round trip.
            res?.let{
                val json = Gson().toJson(it)
                intent.putExtra("edge_data", json)
            }

            // Null UTM values are left out entirely, so onCreate's containsKey checks only see
            // values that were actually given.
            if(utmCampaign != null) intent.putExtra("utm_campaign", utmCampaign)
            if(utmSource != null) intent.putExtra("utm_source", utmSource)
            if(utmMedium != null) intent.putExtra("utm_medium", utmMedium)

            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bun = intent?.extras
        if (bun != null && bun.containsKey("edge_data")) {
            resumeData = Gson().fromJson(bun.getString("edge_data"), ResumeParserGetIndianRollerRes::class.java)
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_resume_registration)

        // The LinkedIn model is built before the handler because the handler takes it as a
        // constructor argument.
        linkedInViewModel = LinkedInUrlViewModel(this)
        binding.headerBinding.setModel(linkedInViewModel)

        viewModel = ResumeUploadHandler(this, resumeData, parsedResume, linkedInViewModel)
        binding.setViewModel(viewModel)

        /* UTM parms: */
        intent?.extras?.let {ut->
            if(ut.containsKey("utm_campaign"))
                // Keys map as utm_campaign to source, utm_medium to medium and utm_source to
                // referrer. Absent keys leave the handler's current values untouched.
                viewModel.source = ut.getString("utm_campaign")
            if(ut.containsKey("utm_medium"))
                viewModel.medium = ut.getString("utm_medium")
            if(ut.containsKey("utm_source"))
                viewModel.referrer = ut.getString("utm_source")
        }

        binding.headerBinding.iconImage.setOnClickListener {onLinkedInTooltipClick(it)}
        binding.headerBinding.subtitleText.setOnClickListener {onBottomSheetClick(it)}

        // The parsed LinkedIn URL only fills an empty field, so a value the model already holds is
        // not overwritten. With no resume or no payload, nothing changes.
        resumeData?.payload?.let {rs ->
            if(linkedInViewModel.linkedIn.get().isNullOrEmpty())
                linkedInViewModel.linkedIn.set(rs.linkedInUrl?.url)

        }

    }


    private fun onLinkedInTooltipClick(view: View) {
        val anchor = binding.headerBinding.iconImage
        TooltipUtils.showTooltip(anchor, linkedInViewModel.createTooltip())
    }

    private fun onBottomSheetClick(view: View) {
        BottomsheetLinkedinKnowMore().show(supportFragmentManager, "bottomsheet")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK, such as a cancelled request, never reach the handler.
        if (resultCode == Activity.RESULT_OK)
            viewModel.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // viewModel is always assigned in onCreate, so this lateinit access is initialized by the
        // time the activity is destroyed.
        viewModel.dispose()
    }

    // Back navigation is disabled on this screen.
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
    }
}
