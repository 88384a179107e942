package com.valnenia.seeker.views.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.databinding.DataBindingUtil
import app.config2.SessionStore
import com.google.gson.Gson
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.jobinfo.Job
import com.valnenia.seeker.views.model.profiebuilding.ProfileBuildingModel
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2
import employment2.RegistrationViewModel

/**
 * Asks for the one profile section (actionType) that an action such as applying to a job needs
 * before it can go on. It shows that section's step of the profile-building wizard, prefilled from
 * the given model, saves it through the wizard's requests and closes with RESULT_OK once saved.
 */
class MandatoryDetailsActivity : ProfileBuildingActivity2() {

    override fun readIntentExtras() {
        intent.getStringExtra("data")?.let { profileModel = Gson().fromJson(it, ProfileBuildingModel::class.java) }
        verificationData = profileModel.verificationData
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_building_2)
        setSupportActionBar(binding.toolbar)
        viewModel = RegistrationViewModel(this, profileModel)
        binding.setDetailState(viewModel)
        when (intent.getStringExtra("actionType")) {
            SessionStore.ProfileSections.verification -> showVerificationStep()
            SessionStore.ProfileSections.education -> showEducationStep()
            SessionStore.ProfileSections.employment -> showEmploymentStep()
            SessionStore.ProfileSections.jobPreference -> showJobPreferenceStep()
            else -> showBasicDetailsStep()
        }
        replaceFragment(false)
        binding.relativeRowOne.setOnClickListener(clickListener)
        binding.iconOne.setOnClickListener(clickListener)
        binding.titleView.setOnClickListener(clickListener)
    }

    /** Any saved section ends the screen: the caller goes on with its action (an apply: with the job's id). */
    override fun observeLiveData() {
        viewModel.getEventResult().observe(this) {
            viewModel.getProgressVisibility().set(android.view.View.GONE)
            val job = intent.getStringExtra("job")?.let { Gson().fromJson(it, Job::class.java) }
            setResult(RESULT_OK, if (job == null) intent else Intent().putExtra("type", "MANDATORY_DETAIL_APPLY").putExtra("jobId", job.jobId ?: 0L))
            finish()
        }
    }

    companion object {
        const val REQUEST_CODE = 1006

        private fun intent(context: Context, actionType: String, model: ProfileBuildingModel, from: String, job: Job?, showLinkedIn: Boolean) =
            Intent(context, MandatoryDetailsActivity::class.java)
                .putExtra("actionType", actionType)
                .putExtra("data", Gson().toJson(model))
                .putExtra("from", from)
                .putExtra("job", job?.let { Gson().toJson(it) })
                .putExtra("showLinkedIn", showLinkedIn)

        fun startActivity(context: Context, actionType: String, model: ProfileBuildingModel, from: String, job: Job?, showLinkedIn: Boolean = false) {
            val intent = intent(context, actionType, model, from, job, showLinkedIn)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** An apply's section answers as the other apply steps do (10015), so the host goes on with that job. */
        fun startActivityForResult(context: Context, actionType: String, model: ProfileBuildingModel, from: String, job: Job?, showLinkedIn: Boolean = false) {
            if (context is Activity) {
                context.startActivityForResult(intent(context, actionType, model, from, job, showLinkedIn), if (job == null) REQUEST_CODE else 10015)
            } else {
                startActivity(context, actionType, model, from, job, showLinkedIn)
            }
        }
    }
}
