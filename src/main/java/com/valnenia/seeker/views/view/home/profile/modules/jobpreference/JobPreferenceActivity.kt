/*
 * Shows the job preference form. It reads a JobPreference passed as JSON inside an intent bundle
 * and copies its fields into a JalveLioModel and several observable fields. It then inflates the
 * data-bound layout and builds JalveLioViewModel from those same objects, so the activity and the
 * view model share one set of field instances. Parsing has to run before the view model is
 * created, because the view model receives the already filled fields. Activity results go to the
 * view model, and its requests are cleared when the activity is destroyed.
 */
package com.valnenia.seeker.views.view.home.profile.modules.jobpreference

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import app.config2.SessionStore
import app.databinding.FormBinding4
import app.jalvelio.JalveLioViewModel
import activitybase.ThemedActivity
import com.google.gson.Gson
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.profiebuilding.EmploymentGoalReq
import com.valnenia.seeker.views.model.profiebuilding.FunctionsReq
import com.valnenia.seeker.views.model.profiebuilding.IndustriesReq
import com.valnenia.seeker.views.model.profiebuilding.JalveLioModel
import com.valnenia.seeker.views.model.profiebuilding.LocationReq
import com.valnenia.seeker.views.model.profiebuilding.RolesReq
import com.valnenia.seeker.views.model.userProfileReq.JobPreference
import com.valnenia.seeker.views.utils.setBackArrowIcon

class JobPreferenceActivity : ThemedActivity() {
    /**
     * Stays false unless the incoming bundle carries the flag, and is handed to the view model
     * only after the view model is built.
     */
    private var editMode = false
    private lateinit var viewModel: JalveLioViewModel
    private lateinit var mBinding: FormBinding4
    /**
     * Created eagerly so loadJobPreference can fill it before the view model exists; the view
     * model later gets this same instance.
     */
    private var jalveLioModel: JalveLioModel = JalveLioModel()
    /**
     * These seven fields, the label, id and code fields, are never set here and reach the view
     * model holding null; of the group, only employmentGoalsText is written by this activity.
     */
    private val employmentTypeId = ObservableField<String>()
    private val jobTypeLabel = ObservableField<String>()
    private val jobTypeValue = ObservableField<String>()
    private val employmentTypeLabel = ObservableField<String>()
    private val currencyCode = ObservableField<String>()
    private val preferredShiftId = ObservableField<String>()
    private val preferredShiftLabel = ObservableField<String>()
    private val employmentGoalsText = ObservableField<String>()
    /**
     * Unlike the fields above, these start as an empty string rather than null, so they are
     * non-null even when the JSON or intent leaves them unset.
     */
    private val industryIds = ObservableField("")
    private val functionIds = ObservableField("")
    private val roleIds = ObservableField("")
    private val locationIds = ObservableField("")
    private val jobTypeText = ObservableField("")
    private val currencyText = ObservableField("")
    private val salaryAmount = ObservableField("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Parses the data and also builds the layout and view model, so nothing else in this
        // activity may touch viewModel before this returns.
        loadJobPreference()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwarded before super, so the view model sees the result as soon as the activity
        // receives it.
        viewModel.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun loadJobPreference() {
        val extras = intent.extras
        if (extras != null) {
            // With no extras or no nested bundle, parsing is skipped entirely and the form opens
            // with the default, empty model.
            val bundle = extras.getBundle(SessionStore.WorkExperienceKeys.jobPreferenceBundleKey)
            if (bundle != null) {
                try {
                    if (bundle.containsKey(SessionStore.accessor.autoUpdatedKey)) {
                        // The default false applies only when the key is present with a
                        // non-boolean value; a missing key leaves editMode untouched.
                        editMode = bundle.getBoolean(SessionStore.accessor.autoUpdatedKey, false)
                    }

                    val jobPreferenceJson =
                        bundle.getString(SessionStore.WorkExperienceKeys.jobPreferenceJsonKey)
                    // If the JSON string is missing, Gson returns null and the cast throws. The
                    // catch below absorbs this, and every field after that point keeps its
                    // default.
                    val jobPreferenceObject = Gson()
                        .fromJson(
                            jobPreferenceJson,
                            JobPreference::class.java
                        ) as JobPreference
                    // The job type text is written both to the model and to jobTypeText, so the
                    // form shows it whichever field the layout reads.
                    jalveLioModel.jobTypeId.set(jobPreferenceObject.jobType?.id)
                    jalveLioModel.jobType.set(jobPreferenceObject.jobType?.text)
                    jobTypeText.set(jobPreferenceObject.jobType?.text)

                    jalveLioModel.employmentTypeID.set(jobPreferenceObject.employmentType?.id)
                    jalveLioModel.employmentType.set(jobPreferenceObject.employmentType?.text)

                    jalveLioModel.currency.set(jobPreferenceObject.expectedSalary?.currency)
                    currencyText.set(jobPreferenceObject.expectedSalary?.currency)

                    jalveLioModel.preferredShiftID.set(jobPreferenceObject.preferredShift?.id)
                    jalveLioModel.preferredShift.set(jobPreferenceObject.preferredShift?.text)
                    // These two flags are copied as plain values, not observable fields, so later
                    // changes to them do not notify the binding.
                    jalveLioModel.sixDayWeek = jobPreferenceObject.sixDayWeek
                    jalveLioModel.startUp = jobPreferenceObject.startUp
                    //work place
                    jalveLioModel.workPlace.set(jobPreferenceObject.workplace?.text)
                    jalveLioModel.workPlaceId.set(jobPreferenceObject.workplace?.id)
                    // The salary mode is copied only when a salary object exists. A salary with no
                    // amount leaves both salaryAmount fields untouched, while annualSalaryValue is
                    // still overwritten with null.
                    if (jobPreferenceObject.expectedSalary != null) {
                        jalveLioModel.annualSalaryValue =
                            jobPreferenceObject.expectedSalary?.absoluteValue
                        if (jobPreferenceObject.expectedSalary?.absoluteValue != null) {
                            // The amount is stored as its string form, for example a value of
                            // 50000 becomes "50000".
                            jalveLioModel.salaryAmount.set(jobPreferenceObject.expectedSalary?.absoluteValue.toString())
                            salaryAmount.set(jobPreferenceObject.expectedSalary?.absoluteValue.toString())
                        }
                        if (jobPreferenceObject.expectedSalary?.salaryMode != null) {
                            jalveLioModel.salaryMode.set(jobPreferenceObject.expectedSalary?.salaryMode?.text)
                            jalveLioModel.salaryModeId.set(jobPreferenceObject.expectedSalary?.salaryMode?.id)
                        }
                    }

                    //Functions
                    jalveLioModel.listFunctions = ArrayList<FunctionsReq>()
                    // The list is reset to empty before this check, so a JSON with no functions
                    // leaves an empty list rather than null.
                    if (jobPreferenceObject.functions != null) {
                        jobPreferenceObject.functions!!.forEach { expFun ->
                            jalveLioModel.listFunctions?.add(
                                FunctionsReq(
                                    expFun.id,
                                    expFun.text
                                )
                            )
                        }
                        // The display text comes from the top-level intent extra "function", not
                        // from the JSON. It is trimmed, then every comma is removed: "Sales,
                        // Marketing " becomes "Sales Marketing". It is read only when the JSON has
                        // a functions list.
                        functionIds.set(
                            intent.getStringExtra("function")
                                ?.let { it.trim().toString() }
                                ?.let { it.replace(",", "") }
                        )
                        jalveLioModel.function.set(
                            intent.getStringExtra("function")
                                ?.let { it.trim().toString() }
                                ?.let { it.replace(",", "") }
                        )

                    }

                    //Roles
                    jalveLioModel.listRoles = ArrayList<RolesReq>()
                    // Same pattern as functions: the ids and texts come from the JSON, and the
                    // display string comes from the "role" intent extra with its commas removed.
                    if (jobPreferenceObject.roles != null) {
                        jobPreferenceObject.roles!!.forEach { expRole ->
                            jalveLioModel.listRoles?.add(
                                RolesReq(
                                    expRole.id,
                                    expRole.text
                                )
                            )
                        }
                        roleIds.set(
                            intent.getStringExtra("role")
                                ?.let { it.trim().toString() }
                                ?.let { it.replace(",", "") }
                        )
                        jalveLioModel.role.set(
                            intent.getStringExtra("role")
                                ?.let { it.trim().toString() }
                                ?.let { it.replace(",", "") }
                        )
                    }
                   // Industries
                    jalveLioModel.listIndustries = ArrayList<IndustriesReq>()
                    if (jobPreferenceObject.industries != null) {
                        jobPreferenceObject.industries!!.forEach { expIndustries ->
                            jalveLioModel.listIndustries?.add(
                                IndustriesReq(
                                    expIndustries.id,
                                    expIndustries.text
                                )
                            )
                        }
                        industryIds.set(
                            intent.getStringExtra("industry")
                                ?.let { it.trim().toString() }
                                ?.let { it.replace(",", "") }
                        )
                        // The model's pi field receives the cleaned "industry" extra, the same
                        // text put into industryIds.
                        jalveLioModel.pi.set(
                            intent.getStringExtra("industry")
                                ?.let { it.trim().toString() }
                                ?.let { it.replace(",", "") }
                        )

                    }
                    // Work Locations
                    jalveLioModel.listLocation = ArrayList<LocationReq>()
                    if (jobPreferenceObject.locations != null) {
                        jobPreferenceObject.locations!!.forEach { expLoc ->
                            jalveLioModel.listLocation?.add(
                                LocationReq(
                                    expLoc.id,
                                    expLoc.text
                                )
                            )


                        }
                        // The display text comes from the "location" extra, cleaned the same way,
                        // and is stored in both locationIds and the model's locationsText.
                        locationIds .set(
                            intent.getStringExtra("location")
                                ?.let { it.trim().toString() }
                                ?.let { it.replace(",", "") }
                        )
                        jalveLioModel.locationsText.set(
                            intent.getStringExtra("location")
                                ?.let { it.trim().toString() }
                                ?.let { it.replace(",", "") }
                        )
                    }
                    // Employment Goals
                    jalveLioModel.listEmploymentGoals = ArrayList<EmploymentGoalReq>()
                    if (jobPreferenceObject.employmentGoals != null) {
                        // Each pass overwrites employmentGoals and employmentGoalsText, so after
                        // the loop employmentGoalsText holds only the last goal's toString form.
                        jobPreferenceObject.employmentGoals!!.forEach { expRole ->
                            jalveLioModel.employmentGoals.set(expRole.text)
                            employmentGoalsText.set(EmploymentGoalReq(expRole.text).toString())
                            jalveLioModel.listEmploymentGoals?.add(
                                EmploymentGoalReq(
                                    expRole.text
                                )
                            )
                        }
                        // Joins every goal text with a trailing space; for example, goals "Growth"
                        // and "Stability" give "Growth Stability ".
                        var empGoals = ""
                        jalveLioModel.listEmploymentGoals!!.forEach {
                            empGoals += it.text + " "
                        }
                        // Replaces the single goal written inside the loop with the joined string.
                        jalveLioModel.employmentGoals.set(empGoals.toString())
                    }
                } catch (e: Exception) {
                    // Any parse or copy failure is only logged. Fields set before the failure keep
                    // their values, and the screen still opens below.
                    e.printStackTrace()
                }
            }
        }
        // Runs whether or not parsing succeeded, so the form always opens, possibly empty.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_job_preference)

        setSupportActionBar(mBinding.includedLayout.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setBackArrowIcon(this, supportActionBar)
        mBinding.includedLayout.toolbarTitle.text = resources.getString(R.string.job_Preference)
        // Receives the activity's observable fields and the filled model by reference, so edits
        // made by the view model appear in these same objects.
        viewModel = JalveLioViewModel(
            this, jobTypeLabel, jobTypeValue, employmentTypeId, employmentTypeLabel,
            currencyCode, preferredShiftId, preferredShiftLabel,
            jalveLioModel, industryIds, functionIds, roleIds, locationIds, jobTypeText,
            currencyText, salaryAmount, employmentGoalsText
        )
        mBinding.setModel(viewModel)
        // Called after setModel, so the edit flag is applied to a view model that is already bound
        // to the layout.
        viewModel.setEditedFromDetail(editMode)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super, releasing whatever requests the view model still holds.
        viewModel.clearRequests()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The toolbar's up arrow is handled as a back press, so leaving through it behaves exactly
        // like the system back button.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
