/*
 * An education entry form screen that reads its intent extras and pre-fills a shared
 * EducationModel from an optional JSON-encoded Educations record. It also reads the source type,
 * job id, weightage values and APOP flag, then inflates the data-bound layout and builds an
 * EducationDetailsViewModel around that same model. Activity results are forwarded to the view
 * model. In APOP mode the toolbar shows a progress block, the system back press is ignored, and
 * the up button finishes the screen and calls APOPHandler.suspendHandling.
 */
package com.valnenia.seeker.views.view.home.profile.modules.educationalQualification

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.config2.SessionStore
import app.databinding.RegistrationFormBinding3
import activitybase.ThemedActivity
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.profiebuilding.EducationModel
import com.valnenia.seeker.views.model.userProfileReq.Educations
import com.valnenia.seeker.views.utils.APOPHandler
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.AnalyticsUtils
import com.valnenia.seeker.views.utils.setToolbarIcon
import com.valnenia.seeker.views.utils.setupSeekBarPercent
import educationdetails.EducationDetailsViewModel
import com.google.gson.Gson
class EducationalExperienceActivity : ThemedActivity() {

    private lateinit var viewModel: EducationDetailsViewModel
    private lateinit var mBinding: RegistrationFormBinding3
    /**
     * Read from the "is_from_apop" extra; when true, back presses do nothing and only the toolbar
     * home item can close the screen.
     */
    private var fromApop: Boolean = false
    /**
     * This and totalWeightage feed the progress bar and the view model; both stay 0 when the
     * extras are absent, as with startForResult.
     */
    private var currentWeightage: Int = 0
    private var totalWeightage: Int = 0
    /**
     * Compared case-insensitively with editKey to pick the Update or Save label; stays "" without
     * the bundle, or becomes null if the bundle lacks the key, and both cases give Save.
     */
    private var educationKey: String? = ""
    private var draftText: ObservableField<String?> = ObservableField()
    private var draftText2: ObservableField<String?> = ObservableField()
    private var draftText3: ObservableField<String?> = ObservableField()
    private var draftText4: ObservableField<String?> = ObservableField()
    private var draftText5: ObservableField<String?> = ObservableField()
    private var draftText6: ObservableField<String?> = ObservableField()
    private var draftText7: ObservableField<String?> = ObservableField()

    /**
     * Built at construction so populateFromIntent can fill it before the view model receives this
     * same instance; values set later through its observables reach the layout via the bound view
     * model.
     */
    private val educationModel = EducationModel(
        null,
        ObservableField(""),
        ObservableField(""),
        ObservableField(""),
        ObservableField(""),
        ObservableField(""),
        ObservableField(""),
        ObservableField(""),
        ObservableField(""),
        ObservableField(""),
        ObservableField(""),
        ObservableInt(View.GONE),
        ObservableInt(View.GONE),
        ObservableInt(View.VISIBLE),
        ObservableInt(View.VISIBLE),
        ObservableInt(View.VISIBLE),
        ObservableField(""),
        ObservableField(""),
        ObservableField(""),
        ObservableField(""),
        ObservableField(""),
        ObservableDouble(),
        ObservableBoolean(false),
        ObservableBoolean(false),
        ObservableBoolean(false),
        ObservableBoolean(false)
    )

    companion object Navigator{

        // Sends no jobId, so populateFromIntent leaves jobId at 0L for this entry path.
        fun start(context: ThemedActivity, type: String?, weightage: Int, totalWeightage: Int,
                  isFromApop: Boolean) {
            val intent = Intent(context, EducationalExperienceActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("current_weightage", weightage)
            intent.putExtra("total_weightage", totalWeightage)
            intent.putExtra("is_from_apop", isFromApop)
            context.startActivity(intent)
        }
        // Sends no weightage or APOP extras, so the screen opens in non-APOP mode with both
        // weightages at 0; the caller gets the result under request code id.
        fun startForResult(context: ThemedActivity, id: Int,type: String,jobId : Long) {
            val intent = Intent(context, EducationalExperienceActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("jobId", jobId)
            context.startActivityForResult(intent,id)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must follow super.onCreate because it also inflates the layout and creates the view
        // model.
        populateFromIntent()
    }

    override fun onResume() {
        super.onResume()
        // Logs the screen view again on every resume, including returns from other screens.
        AnalyticsUtils.trackScreen("EDUCATION_SCREEN")
    }

    private fun populateFromIntent() {
        val extras = intent.extras
        // Pre-fill the form when an existing education entry is passed in
        extras?.let {
            // When this bundle is missing, the model keeps its empty defaults and the form starts
            // blank.
            val bundle = it.getBundle(SessionStore.WorkExperienceKeys.bundleKey())
            bundle?.let {
                educationKey = it.getString(SessionStore.WorkExperienceKeys.editKey())
                // Each nullable sub-object (qualification, specialization, board, college, medium,
                // education type) supplies a text and an id; a null sub-object sets null into both
                // fields.
                val educations = Gson().fromJson(it.getString(SessionStore.WorkExperienceKeys.educationJsonKey()), Educations::class.java) as Educations
                educationModel.highestQualification.set(educations.highestQualification?.text)
                educationModel.highestQualificationID.set(educations.highestQualification?.id)
                educationModel.specialisation.set(educations.specialization?.text)
                educationModel.specialisationID.set(educations.specialization?.id)
                educationModel.board.set(educations.board?.text)
                educationModel.boardId.set(educations.board?.id)
                educationModel.instituteName.set(educations.college?.text)
                educationModel.instituteNameID.set(educations.college?.id)
                // Plain property assignment, not an observable, so the layout is not notified of
                // this value by itself.
                educationModel.marks = educations.marks
                // Scale systems show the marks input and PASS_FAIL hides it; any other code leaves
                // the initial visibility unchanged.
                when (educations.gradingSystem) {

                    "SCALE_OF_4" -> {
                        educationModel.isVisibleMarks.set(View.VISIBLE)
                    }
                    "SCALE_OF_10" -> { educationModel.isVisibleMarks.set(View.VISIBLE) }
                    "SCALE_OF_100" -> { educationModel.isVisibleMarks.set(View.VISIBLE) }
                    "PASS_FAIL" -> { educationModel.isVisibleMarks.set(View.GONE) }
                }
                // Maps the server code to a localized label, e.g. "SCALE_OF_10" gives
                // R.string.scale_10_grading; unknown codes leave gradingSystem as "".
                when (educations.gradingSystem) {

                    "SCALE_OF_4" -> { educationModel.gradingSystem.set(getString(R.string.scale_4_grading)) }
                    "SCALE_OF_10" -> { educationModel.gradingSystem.set(getString(R.string.scale_10_grading)) }
                    "SCALE_OF_100" -> { educationModel.gradingSystem.set(getString(R.string.marks_100)) }
                    "PASS_FAIL" -> { educationModel.gradingSystem.set(getString(R.string.pass_fail)) }
                }
                educationModel.medium.set(educations.medium?.text)
                educationModel.mediumID.set(educations.medium?.id)
                educationModel.yearOfPassing.set(educations.yearOfPassing)
                educationModel.educationType.set(educations.educationType?.text)
                educationModel.educationId.set(educations.educationType?.id)
                educationModel.percentage.set(educations.percentageRange)
                // Only a non-null id is copied, so a new entry keeps the model's default
                // educationsId.
                if(educations.id != null) {
                    educationModel.educationsId.set(educations.id!!)
                }
                educationModel.isAutoUpdated = educations.isAutoUpdated
            }
        }

        // These fall back to "" and 0 when the extras lack the keys or when there are no extras at
        // all.
        var type = ""
        var jobId = 0L
        extras?.let {
            if (it.containsKey("type")) {
                type = it.getString("type", "")
            }
            if (it.containsKey("jobId")) {
                jobId = it.getLong("jobId", 0)
            }
            if (it.containsKey("current_weightage")) {
                currentWeightage = it.getInt("current_weightage", 0)
            }
            if (it.containsKey("total_weightage")) {
                totalWeightage = it.getInt("total_weightage", 0)
            }
            if (it.containsKey("is_from_apop")) {
                fromApop = it.getBoolean("is_from_apop", false)
            }
        }
        // Inflated only after the extras are read, because the toolbar and title setup below
        // depend on fromApop.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_educational_experience)
        setSupportActionBar(mBinding.includedFooter.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setToolbarIcon(this, supportActionBar, fromApop)
        if(fromApop) {
            mBinding.includedFooter.tvTitle.setText(resources.getString(R.string.update_your_profile))
            // Fills the APOP progress block from the passed weightages; for example
            // currentWeightage 8 is formatted into R.string._8_ahead as "8".
            mBinding.apopView.tvAeadValue.setText(resources.getString(R.string._8_ahead, "$currentWeightage"))
            setupSeekBarPercent(fromApop, mBinding.apopView.pbWeightage,totalWeightage,currentWeightage,mBinding.apopView.tvProgress)
        } else mBinding.includedFooter.tvTitle.setText(resources.getString(R.string.educational_experience))
        // Created after the model is populated and the flags are read, since fromApop and the
        // weightages are fixed at construction; source and jobId are assigned right after.
        viewModel = EducationDetailsViewModel(this, educationModel,fromApop,currentWeightage,totalWeightage)
        viewModel.source = type
        viewModel.jobId = jobId
        // Runs on the already-filled model before the binding attaches the view model.
        viewModel.updateVisibilityForQualification()
        mBinding.setViewModel(viewModel)
        AnalyticsTrackingUtils.TrackerProvider.getInstance(this).trackLoginScreen("EDUCATION_SCREEN")
        if(educationKey.equals(SessionStore.WorkExperienceKeys.editKey(), true)){
            mBinding.submitButton.setText(resources.getString(R.string.mns_update))
        }else{
            mBinding.submitButton.setText(resources.getString(R.string.save))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwards every result to the view model before the default handling, whatever the
        // request code.
        viewModel.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            // In APOP mode, home finishes the screen and then suspends APOP handling; otherwise it
            // goes through onBackPressed, which calls the default back behaviour.
            android.R.id.home -> {
                if(fromApop){
                    finish()
                    APOPHandler.suspendHandling()
                } else {
                    onBackPressed()
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * In APOP mode the system back press is swallowed, so the toolbar home item is the only way
     * this override lets the user leave.
     */
    override fun onBackPressed() {
        if(!fromApop)
            super.onBackPressed();
    }
}
