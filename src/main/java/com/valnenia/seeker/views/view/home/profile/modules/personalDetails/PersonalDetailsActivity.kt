/*
 * Shows and edits a user's personal details in a data-bound form. The launching intent carries a
 * nested bundle with a JSON snapshot of PersonalDetails and an optional flag. onCreate parses the
 * snapshot into PersonalDetailsModel fields and three selection lists, then inflates the layout
 * and hands everything to PersonalDetailsViewModel, which shares those objects from then on.
 * Results from selection screens go back to the view model through onActivityResult. binding and
 * viewModel are lateinit and only exist after populateFromIntent, so setupTouchListener must run
 * after it.
 */
package com.valnenia.seeker.views.view.home.profile.modules.personalDetails

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.lifecycle.coroutineScope
import app.config2.SessionStore
import app.startup.DateUtils
import app.startup.Logger
import activitybase.ThemedActivity
import app.databinding.ProfileFormBinding3
import com.google.gson.Gson
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.personalDetailModel.PersonalDetailsModel
import com.valnenia.seeker.views.model.profiebuilding.EqualOpportunityDetails
import com.valnenia.seeker.views.model.profiebuilding.ResidentStatusReq
import com.valnenia.seeker.views.model.profiebuilding.WorkAuthorizedCountriesReq
import com.valnenia.seeker.views.model.userProfileReq.PersonalDetails
import com.valnenia.seeker.views.utils.hideKeyboard
import com.valnenia.seeker.views.utils.joinEqualOpportunityTexts
import com.valnenia.seeker.views.utils.joinResidentStatusTexts
import com.valnenia.seeker.views.utils.joinWorkAuthorizedCountries
import com.valnenia.seeker.views.utils.setBackArrowIcon
import personaldetails.PersonalDetailsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PersonalDetailsActivity : ThemedActivity() {
    private lateinit var binding: ProfileFormBinding3
    private lateinit var viewModel: PersonalDetailsViewModel
    /**
     * These three lists are handed to the view model by reference, so both classes see the same
     * entries. Each holds one request object per item parsed from the snapshot.
     */
    private var residentStatuses: MutableList<ResidentStatusReq> = mutableListOf()
    private var equalOpportunities: MutableList<EqualOpportunityDetails> = mutableListOf()
    private var workAuthorizedCountries: MutableList<WorkAuthorizedCountriesReq> = mutableListOf()
    private var model = PersonalDetailsModel()
    /**
     * Taken from the session's autoUpdatedKey entry and passed on as the view model's exitOnSave.
     * It stays false when the key is absent.
     */
    private var viewOnly: Boolean = false
    /**
     * Holds the nationality text on its own, apart from model.country, and is handed to the view
     * model separately.
     */
    private var nationalityText: ObservableField<String> = ObservableField("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // populateFromIntent creates binding and viewModel, so setupTouchListener would fail on
        // the lateinit fields if these two calls were swapped.
        populateFromIntent()
        setupTouchListener()
    }

    private fun populateFromIntent() {
        // The lists start empty on each call, so entries from an earlier call are never carried
        // over.
        residentStatuses = mutableListOf()
        equalOpportunities = mutableListOf()
        workAuthorizedCountries = mutableListOf()
        residentStatuses.clear()
        equalOpportunities.clear()
        workAuthorizedCountries.clear()
        val bundle = intent.extras
        if (bundle != null) {
            // When extras exist, the nested bundle must be present, because the !! on the next
            // line throws if it is null.
            bundle.getBundle("PERSONAL_DETAILS_SM").let { personalDetailsBundle ->
                Logger.debug("PERSONALDETAILS", personalDetailsBundle!!.getString("PERSONAL_DETAILS").toString())
                // The flag is read only when its key is present. Otherwise viewOnly keeps its
                // false default.
                if (personalDetailsBundle.containsKey(SessionStore.sessionAccessor.autoUpdatedKey)) {
                    viewOnly = personalDetailsBundle.getBoolean(SessionStore.sessionAccessor.autoUpdatedKey, false)
                }

                if (personalDetailsBundle.getString("PERSONAL_DETAILS") != null) {
                    // Gson builds the whole PersonalDetails object from the JSON string. Malformed
                    // JSON throws here, before any model field is set.
                    val personalDetails =
                        Gson().fromJson(personalDetailsBundle.getString("PERSONAL_DETAILS"), PersonalDetails::class.java) as PersonalDetails
                    model.homeTown.set(personalDetails.homeTown?.text)
                    model.homeTownID.set(personalDetails.homeTown?.id)
                    model.country.set(personalDetails.nationality?.text)
                    model.countryID.set(personalDetails.nationality?.id)
                    model.careerBreak = personalDetails.careerBreak

                    // Each equal-opportunity entry is copied as a new id/text pair. Its display
                    // text is the joined texts of the same list.
                    personalDetails.equalOpportunity.let {
                        if (it != null) {
                            for (e in it) {
                                equalOpportunities.add(
                                    EqualOpportunityDetails(e.id, e.text)
                                )
                            }
                            model.equalOpportunity.set((personalDetails.equalOpportunity as MutableList<EqualOpportunityDetails>).joinEqualOpportunityTexts())
                        }
                    }
                    nationalityText.set(personalDetails.nationality?.text)
                    // additionalPersonalDetail may be null. In that case every it?. read below
                    // stores null in its model field.
                    personalDetails.additionalPersonalDetail.let {
                        it?.residentCountries?.let { list ->
                            for (e in list) {
                                residentStatuses.add(
                                    ResidentStatusReq(e.id, e.text)
                                )
                            }
                            model.residentStatus.set(joinResidentStatusTexts(list as MutableList<ResidentStatusReq>))
                        }

                        it?.workAuthorizedCountries?.let { list ->
                            for (e in list) {
                                workAuthorizedCountries.add(
                                    WorkAuthorizedCountriesReq(e.id, e.text)
                                )
                            }
                            model.countries.set(joinWorkAuthorizedCountries(list as MutableList<WorkAuthorizedCountriesReq>))
                        }
                        model.workPermitUSA.set(it?.workStatusUSA?.text)
                        model.workPermitUSAID.set(it?.workStatusUSA?.id)

                        model.permanentAddress.set(it?.permanentAddress)
                        model.genderSelection.set(it?.gender?.text)
                        model.genderSelectionID.set(it?.gender?.id)

                        model.pinCode.set(it?.pincode)
                        model.maritalStatus.set(it?.maritalStatus?.text)
                        model.maritalStatusID.set(it?.maritalStatus?.id)
                        // The date is reformatted from the yyyy-MM-dd pattern to yyyy, so a stored
                        // "1994-07-15" would show as "1994". dobToSend keeps the full string for
                        // sending back.
                        model.dob.set(DateUtils.reformatDate(it?.dob, "yyyy-MM-dd", "yyyy"))

                        model.dobToSend.set(it?.dob)
                        model.passportNumber.set(it?.passportNumber)

                        model.category.set(it?.category?.text)
                        model.catsID.set(it?.category?.id)

                        // The disability flag is written only when present, so a missing value
                        // leaves the model's default untouched.
                        it?.differentlyAbled.let { diff ->
                            if (diff != null) {
                                model.diability.set(diff)
                            }
                        }
                        model.typeID.set(it?.disability?.type?.id)
                        model.type.set(it?.disability?.type?.text)
                        model.subtype.set(it?.disability?.subType?.text)
                        model.subtypeID.set(it?.disability?.subType?.id)
                        model.details.set(it?.disability?.detail?.text)
                        model.detailsId.set(it?.disability?.detail?.id)
                        model.description.set(it?.disability?.description)

                    }
                }

            }
        }
        // The layout is inflated only after the model is filled, so the first binding pass already
        // shows the parsed values.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_personal_details)
        setSupportActionBar(binding.toolbarLayout.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setBackArrowIcon(this@PersonalDetailsActivity, supportActionBar)
        binding.toolbarLayout.toolbarTitle.text = resources.getString(R.string.personalTitle)

        // The same model, lists and nationality field filled above become the view model's state.
        viewModel = PersonalDetailsViewModel(this, model, residentStatuses, equalOpportunities, workAuthorizedCountries, nationalityText)
        binding.setViewModel(viewModel)
        // Passes the flag read from the intent to the view model as exitOnSave.
        viewModel.exitOnSave = viewOnly


    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {
        // Any touch on the footer dismisses the tooltip
        binding.footerLayout.setOnTouchListener { _, _ ->
            viewModel.tooltipView?.close()
            // Sets the tooltip visibility to GONE as well as closing it. Returning true consumes
            // every footer touch.
            viewModel.tooltipVisibility.set(View.GONE)
            true

        }
    }



    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?
    ) {
        // The view model handles the result of a selection screen before the superclass sees it.
        viewModel.handleSelectionResult(requestCode, resultCode, intent)
        super.onActivityResult(requestCode, resultCode, intent)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow behaves like the system back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onResume() {
        // The coroutine runs in the lifecycle scope on the main thread and waits 300 ms before
        // hiding the keyboard. It is cancelled if the activity is destroyed first.
        lifecycle.coroutineScope.launch(Dispatchers.Main) {
            delay(300)
            hideKeyboard(this@PersonalDetailsActivity)
        }
        super.onResume()
    }
}
