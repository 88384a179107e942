/*
 * Shows an edit screen for one course or certification entry. initViews reads the launch extras
 * into plain fields and into courseModel, then inflates the data-binding layout, sets up the
 * toolbar and hands the model and those fields to GarveVanViewModel, which is bound to the layout.
 * When isFromApop is true, the screen shows a weightage progress panel and ignores the system back
 * key. It can then be left only through the toolbar home button, which also calls
 * APOPHandler.suspendHandling().
 */
package com.valnenia.seeker.views.view.home.profile.modules.coursesCertification

import com.google.gson.Gson
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.databinding.ObservableLong
import app.garvevan.GarveVanViewModel
import app.databinding.CourseCertificationBinding_app
import activitybase.ThemedActivity
import app.config2.SessionStore as Constants
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.coursesCertification.CourseModel
import com.valnenia.seeker.views.model.userProfileReq.CourseAndCertifications
import com.valnenia.seeker.views.utils.APOPHandler
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.setToolbarIcon
import com.valnenia.seeker.views.utils.setupSeekBarPercent

class CoursesCertificationActivity : ThemedActivity() {
    private lateinit var viewModel: GarveVanViewModel
    private lateinit var mBinding: CourseCertificationBinding_app
    /**
     * Every text field starts empty and the long field starts at 0. These values go to the view
     * model unchanged when no course bundle arrives, for example when the screen is opened through
     * the two-argument start.
     */
    private var courseModel = CourseModel(ObservableField(""), ObservableField(""), ObservableField(""),
            ObservableField(""), ObservableField(""), ObservableField(""), ObservableLong(0L), ObservableField(""))
    /**
     * This field and the three below are defaults used when the matching extra is absent, because
     * initViews only overwrites a field whose key is present.
     */
    private var type = ""
    private var isFromApop = false
    private var currentWeightage = 0
    private var totalWeightage = 0

    companion object {
        /**
         * Only the type is passed, so on the new screen both weightages stay 0 and isFromApop
         * stays false.
         */
        fun start(context: Activity, type: String) {
            val starter = Intent(context, CoursesCertificationActivity::class.java)
            starter.putExtra("type", type)
            context.startActivity(starter)
        }

        /**
         * These extra keys are the ones initViews checks with containsKey. A null type is stored
         * as null and becomes "" on arrival, because getString with a default returns that default
         * for a null value.
         */
        fun start(context: ThemedActivity, type: String?, currentWeightage: Int, totalWeightage: Int, isFromApop: Boolean) {
            val starter = Intent(context, CoursesCertificationActivity::class.java)
            starter.putExtra("type", type)
            starter.putExtra("current_weightage", currentWeightage)
            starter.putExtra("total_weightage", totalWeightage)
            starter.putExtra("is_from_apop", isFromApop)
            context.startActivity(starter)
        }
    }

    /**
     * Must fill courseModel and the flag fields before the view model is built, since
     * GarveVanViewModel receives them at construction.
     */
    private fun initViews() {
        //intent data handling
        intent.extras?.let {
            val bundleKey = Constants.IntentData.courseBundleKey
            val bundle = it.getBundle(bundleKey)
            if (it.containsKey("type")) {
                type = it.getString("type", "")
            }
            bundle?.let { data ->
                //get course
                val bundleJsonKey = Constants.IntentData.courseJsonKey
                // The course arrives as a JSON string inside a nested bundle. It is decoded into
                // CourseAndCertifications, and its fields are then copied into the observable
                // model.
                val userCourse = Gson().fromJson(data.getString(bundleJsonKey), CourseAndCertifications::class.java)
                //set values
                courseModel.name.set(userCourse.name)
                courseModel.issuer.set(userCourse.issuer)
                // The id is set only when it is non-null; otherwise the model keeps its initial
                // empty value.
                userCourse.id?.let { id -> courseModel.id.set(id) }
                courseModel.lastUsed.set(userCourse.expiryDate)
                courseModel.isAutoUpdated = userCourse.isAutoUpdated
            }
            if (it.containsKey("current_weightage")) {
                currentWeightage = it.getInt("current_weightage", 0)
            }
            if (it.containsKey("total_weightage")) {
                totalWeightage = it.getInt("total_weightage", 0)
            }
            if (it.containsKey("is_from_apop")) {
                isFromApop = it.getBoolean("is_from_apop", false)
            }
        }
        //init binding
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_courses_certification)
        //set toolbar
        setSupportActionBar(mBinding.footerInclude.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setToolbarIcon(this, supportActionBar, isFromApop)
        if (isFromApop) {
            mBinding.footerInclude.title.text = resources.getString(R.string.update_your_profile)
            //weightage progress
            mBinding.apopView.tvAeadValue.text = resources.getString(R.string._8_ahead, "$currentWeightage")
            // Receives the progress bar and its text view together with both weightage values, the
            // same current value that fills the string above.
            setupSeekBarPercent(isFromApop, mBinding.apopView.pbWeightage, totalWeightage, currentWeightage, mBinding.apopView.tvProgress)
        } else mBinding.footerInclude.title.text = resources.getString(R.string.courses_and_certification)
        //set vm to binding
        viewModel = GarveVanViewModel(this, courseModel, type, isFromApop, currentWeightage, totalWeightage)
        mBinding.setViewModel(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //init views
        initViews()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // In this mode home calls finish() directly, because onBackPressed below does nothing
            // when isFromApop is true; APOPHandler handling is then suspended.
            if (isFromApop) {
                finish()
                APOPHandler.suspendHandling()
            } else {
                onBackPressed()
            }
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // The back key is swallowed when isFromApop is true, which leaves the toolbar home button
        // as the only way out.
        if (!isFromApop) super.onBackPressed() //not allow if apop
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen from another one is tracked again.
        ScreenTracker.trackScreen("COURSE_AND_CERTIFICATION")
    }
}
