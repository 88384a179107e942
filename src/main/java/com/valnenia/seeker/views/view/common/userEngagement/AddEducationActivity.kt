/*
 * Opens a screen for adding education details to a profile, rebuilding an UpdateAddEducationModel
 * from JSON text that start() puts in the intent under "data". onCreate() runs setupScreen(),
 * which parses that text, binds the layout, gives the binding an EducationViewModel built from the
 * model and logs the screen to analytics. The view model is built with its constructor, so the
 * activity passes activity results to it and clears it in onDestroy(). Both of these need
 * onCreate() to have assigned it first.
 */
package com.valnenia.seeker.views.view.common.userEngagement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import activitybase.ThemedActivity
import app.dashboard.cards.EducationViewModel
import app.databinding.FormBinding2
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.profilePerformance.UpdateAddEducationModel
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.AnalyticsUtils
import com.valnenia.seeker.views.utils.EventBuilder

/**
 * [AddEducationActivity] is a screen to add education details to the profile.
 */
class AddEducationActivity : ThemedActivity() {

    // Data-members

    private lateinit var viewModel: EducationViewModel
    private lateinit var binding: FormBinding2

    // Sample education payload, not read anywhere
    private val sampleEducationData = "{\"type\":\"Non-Intrusive\",\"text\":\"EDUCATION\",\"data\":[{\"id\":175237822,\"highestQualification\":{\"id\":\"c3f2b6ee-780e-4ed0-ad14-e3d15dfb0a29\",\"text\":\"Bachelor in Hotel Management (B.H.M)\"},\"specialization\":{\"id\":\"37190a65-6188-42ce-835c-47d6cd0f3e6e\",\"text\":\"Hotel Management\"},\"college\":{\"id\":\"c31c5a15-78d4-11e9-8f77-000c29344ed7\",\"text\":\"Indian Institute of Management (IIM-V,Visakhapatnam)\"},\"educationType\":{\"id\":\"f583b140-fc6b-11e8-92d8-000c290b6677\",\"text\":\"Fulltime\"},\"board\":null,\"medium\":null,\"yearOfPassing\":2022}]}"

    // Activity life-cycle methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupScreen()
    }

    override fun onBackPressed() {
        // Back navigation is blocked on this screen.
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model comes from its constructor in setupScreen(), so the activity calls
        // onCleared() on it itself once it is destroyed.
        viewModel.onCleared()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each result goes to the base class first, then unchanged to the view model with its
        // request and result codes.
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    // Custom methods

    private fun setupScreen() {
        val bundle = intent?.extras
        // Reads the JSON text stored by start(); the key check also covers a launch with no extras
        // at all.
        val navigatedFrom = if (bundle != null && bundle.containsKey("data")) bundle.getString("data") else ""
        // When the "data" extra is missing, an empty string is passed here, never null; it parses to
        // no model, so an empty one stands in.
        val educationData = Gson().fromJson<UpdateAddEducationModel>(navigatedFrom, UpdateAddEducationModel::class.java) ?: UpdateAddEducationModel()
        // The layout must be inflated and bound before setViewModel() below, since binding is
        // lateinit.
        binding = DataBindingUtil.setContentView(this@AddEducationActivity, R.layout.activity_add_education)
        viewModel = EducationViewModel(this@AddEducationActivity, educationData)
        binding.setViewModel(viewModel)
        // The same screen name goes to both analytics helpers and into the relaunch event's screen
        // data.
        AnalyticsUtils.trackScreen("USER_ENGAGEMENT_EDUCATION_SCREEN")
        AnalyticsTrackingUtils.getInstance(this).trackLoginScreen("USER_ENGAGEMENT_EDUCATION_SCREEN")
        AnalyticsTrackingUtils.getInstance(this).trackEvent(
            "AddEducationOnAppRelaunch",
            EventBuilder.buildScreenData("USER_ENGAGEMENT_EDUCATION_SCREEN")
        )
    }

    companion object {
        /**
         * With data null no extra is written, so setupScreen() falls back to an empty model; the
         * caller stays open underneath.
         */
        fun start(context: Context, data: String?) {
            val starter = Intent(context, AddEducationActivity::class.java)
            if (data != null) {
                starter.putExtra("data", data)
            }
            context.startActivity(starter)
        }
    }
}
