package com.valnenia.seeker.views.view.profilebuilding

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.CookieManager
import androidx.fragment.app.Fragment
import activitybase.ThemedActivity
import callbacks.IntentListener
import app.databinding.AppBarScreenBinding
import app.evvovia.EducationFragment
import app.evvovia.EmploymentFragment
import app.evvovia.ExperienceDetailsFragment
import app.evvovia.JalveLioRegFragment
import app.evvovia.OtpFragment
import app.listeners.ActivityResultListener
import app.listeners.DataTypeListener
import selection.SelectionBottomSheet
import ag.e_2
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import com.valnenia.seeker.views.model.profiebuilding.EducationModel
import com.valnenia.seeker.views.model.profiebuilding.EmploymentModel
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.joinMasterDataNames
import com.valnenia.seeker.views.utils.joinUuids
import com.valnenia.seeker.views.utils.parseMasterDataItems

/**
 * This host screen holds the profile-building fragments. Picker results come back here and are
 * written into the matching page model of the fragment on screen.
 */
class ProfileBuildingActivity2 : ThemedActivity(), DataTypeListener, IntentListener,
    ActivityResultListener {

    /**
     * These hold the values last received with code 10001 and are also saved to
     * MonsterPreferences.
     */
    private var isFresher: Boolean = false
    private var isCurrentlyWorking: Boolean = false
    lateinit var binding: AppBarScreenBinding
    lateinit var cookieManager: CookieManager

    /**
     * fragment is lateinit, so onActivityResult must not run before it is assigned, or reading it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var fragment: Fragment
    private var pageLoader: SelectionBottomSheet? = null

    /**
     * This is the index of the education or employment entry that picker results are written into.
     */
    private var currentPage: Int = 0
    /**
     * This exposes pageLoader and stays null until pageLoader is assigned.
     */
    val viewModel: SelectionBottomSheet?
        get() = pageLoader

    /**
     * The stored type decides which model field the next picker result fills in onActivityResult.
     */
    override fun setDataType(dataType: DataType) {
        this.dataType = dataType
    }

    private var dataType: DataType? = null

    // Applies values picked on other screens to the models of the fragment that is showing,
    // or hands the result on to the fragment in the container.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // super runs first, so the framework's own dispatch happens even when a branch below
        // returns early.
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK results are applied here. A cancelled or failed result reaches the
        // fragments only for request code 1115, in the else branch.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1000) {
                data?.let { it ->
                    if (fragment is EducationFragment) {
                        // This return leaves onActivityResult entirely, so the picked value is
                        // dropped if the fragment has no view model yet.
                        if (!(fragment as EducationFragment).hasViewModel()) {
                            return
                        }
                        // dataType must be set through setDataType before the picker is launched.
                        // A null or unlisted type falls into else and changes nothing.
                        when (dataType) {
                            DataType.PERCENTAGE -> {
                                // Every write in this block goes to
                                // getEducationList()[currentPage]. currentPage must therefore be a
                                // valid index into that list, or the access throws.
                                val re = it.getStringExtra("result")
                                (((fragment as EducationFragment).getViewModel()
                                    .getEducationList()[currentPage]) as EducationModel).percentage.g(re)
                                (((fragment as EducationFragment).getViewModel()
                                    .getEducationList()[currentPage]) as EducationModel).isFromMasterData.g(true)
                                val rs = re?.let { it1 -> uu.l_2.T0(it1, "-", null, 2, null) }
                                val resss =
                                    rs?.let { it1 -> uu.l_2.Z0(it1, "%", null, 2, null) }
                                ((((fragment as EducationFragment).getViewModel()
                                    .getEducationList()[currentPage]) as EducationModel).percentageValue.set(resss!!.toDouble()))
                            }
                            DataType.GRADING_SYSTEM -> {
                                val re = it.getStringExtra("result")
                                ((((fragment as EducationFragment).getViewModel()
                                    .getEducationList()[currentPage]) as EducationModel).gradingSystem).g(re)
                            }
                            DataType.EDUCATION_TYPE -> {

                                val listEducationType = it.getStringExtra("result")
                                listEducationType?.let {
                                    // A null parse result leaves the model untouched. On success,
                                    // the items list, joined names, joined ids and
                                    // isFromMasterData flag are all updated together, so display
                                    // text and ids stay in step.
                                    val data = parseMasterDataItems(listEducationType)

                                    data?.let {
                                        ((((fragment as EducationFragment).getViewModel()
                                            .getEducationList()[currentPage]) as EducationModel).setItemsListEducationType(
                                            data
                                        ))

                                        ((((fragment as EducationFragment).getViewModel()
                                            .getEducationList()[currentPage]) as EducationModel).educationType).g(
                                            joinMasterDataNames(data)
                                        )
                                        (((fragment as EducationFragment).getViewModel()
                                            .getEducationList()[currentPage]) as EducationModel).educationId.g(
                                            joinUuids(data)
                                        )
                                        (((fragment as EducationFragment).getViewModel()
                                            .getEducationList()[currentPage]) as EducationModel).isFromMasterData.g(
                                            true
                                        )
                                    }
                                }


                            }
                            // The institute list, name, id and isFromMasterData flag are written
                            // together from one parsed list.
                            DataType.I_NAME -> {
                                val listEducationType = it.getStringExtra("result")
                                listEducationType?.let {
                                    val data = parseMasterDataItems(listEducationType)
                                    data?.let {
                                        ((((fragment as EducationFragment).getViewModel()
                                            .getEducationList()[currentPage]) as EducationModel).setItemsListIName(
                                            data
                                        ))

                                        ((((fragment as EducationFragment).getViewModel()
                                            .getEducationList()[currentPage]) as EducationModel).instituteName.g(
                                            joinMasterDataNames(data)
                                        ))
                                        ((((fragment as EducationFragment).getViewModel()
                                            .getEducationList()[currentPage]) as EducationModel).instituteNameID.g(
                                            joinUuids(data)
                                        ))
                                        ((((fragment as EducationFragment).getViewModel()
                                            .getEducationList()[currentPage]) as EducationModel).isFromMasterData.g(
                                            true
                                        ))
                                    }
                                }


                            }
                            DataType.SPECIALISATION -> {

                                val listEducationType = it.getStringExtra("result")
                                listEducationType?.let {
                                    val data = parseMasterDataItems(listEducationType)
                                    data?.let {
                                        ((((fragment as EducationFragment).getViewModel()
                                            .getEducationList()[currentPage]) as EducationModel).setItemsListSpecialization(
                                            data
                                        ))
                                        ((((fragment as EducationFragment).getViewModel()
                                            .getEducationList()[currentPage]) as EducationModel).specialisation.g(
                                            joinMasterDataNames(data)
                                        ))
                                        ((((fragment as EducationFragment).getViewModel()
                                            .getEducationList()[currentPage]) as EducationModel).specialisationID.g(
                                            joinUuids(data)
                                        ))
                                        ((((fragment as EducationFragment).getViewModel()
                                            .getEducationList()[currentPage]) as EducationModel).isFromMasterData.g(
                                            true
                                        ))
                                    }
                                }


                            }
                            // The board items, joined names and ids are written together, so text
                            // and ids stay matched.
                            DataType.BOARD -> {
                                val listEducationType = it.getStringExtra("result")
                                listEducationType?.let {
                                    val data = parseMasterDataItems(listEducationType)
                                    data?.let {
                                        ((((fragment as EducationFragment).getViewModel()
                                            .getEducationList()[currentPage]) as EducationModel).setItemsListBoard(
                                            data
                                        ))
                                        ((((fragment as EducationFragment).getViewModel()
                                            .getEducationList()[currentPage]) as EducationModel).board.g(
                                            joinMasterDataNames(data)
                                        ))
                                        ((((fragment as EducationFragment).getViewModel()
                                            .getEducationList()[currentPage]) as EducationModel).boardId.g(
                                            joinUuids(data)
                                        ))
                                        ((((fragment as EducationFragment).getViewModel()
                                            .getEducationList()[currentPage]) as EducationModel).isFromMasterData.g(
                                            true
                                        ))
                                    }
                                }

                            }
                            DataType.MEDIUM -> {
                                val listEducationType = it.getStringExtra("result")
                                listEducationType?.let {
                                    val data = parseMasterDataItems(listEducationType)
                                    data?.let {
                                        ((((fragment as EducationFragment).getViewModel()
                                            .getEducationList()[currentPage]) as EducationModel).setItemsListMedium(
                                            data
                                        ))
                                        ((((fragment as EducationFragment).getViewModel()
                                            .getEducationList()[currentPage]) as EducationModel).medium.g(
                                            joinMasterDataNames(data)
                                        ))
                                        ((((fragment as EducationFragment).getViewModel()
                                            .getEducationList()[currentPage]) as EducationModel).mediumID.g(
                                            joinUuids(data)
                                        ))
                                        ((((fragment as EducationFragment).getViewModel()
                                            .getEducationList()[currentPage]) as EducationModel).isFromMasterData.g(
                                            true
                                        ))
                                    }
                                }

                            }

                            // Picking a qualification also refreshes the page's visibility and
                            // specialisation list, unlike the other education fields.
                            DataType.HQ -> {
                                val listEducationType = it.getStringExtra("result")
                                listEducationType?.let {
                                    val data = parseMasterDataItems(listEducationType)
                                    data?.let {
                                        (((fragment as EducationFragment).getViewModel()
                                            .getEducationList()[currentPage]) as EducationModel).setItemsListHQ(data)
                                        ((((fragment as EducationFragment).getViewModel()
                                            .getEducationList()[currentPage]) as EducationModel).highestQualification.g(
                                            joinMasterDataNames(data)
                                        ))

                                        // hqIds is computed once and reused for the visibility
                                        // update and for the fixed-id check below. That check
                                        // compares the whole joined id string, so it matches only
                                        // when the string is exactly one of the two ids.
                                        val hqIds = joinUuids(data)
                                        ((((fragment as EducationFragment).getViewModel()
                                            .getEducationList()[currentPage]) as EducationModel).highestQualificationID.g(
                                            hqIds
                                        ))

                                        (fragment as EducationFragment).updateEducationVisibility(
                                            hqIds,
                                            currentPage
                                        )
                                        // This runs after highestQualificationID is set. It gets
                                        // the chosen qualification items and the specialisation
                                        // list already stored on this page, so that list is
                                        // reworked against the new qualification.
                                        filterSpecialisations(
                                            fragment as EducationFragment,
                                            data,
                                            (((fragment as EducationFragment).getViewModel()
                                                .getEducationList()[currentPage]) as EducationModel).itemsListSpecialization
                                        )
                                        // these two qualifications clear the institute details
                                        if (hqIds == "ef02168e-7718-11e9-97c3-000c29344ed7" || hqIds == "b521765c-b4b2-4b92-8f8f-7862a5e0f315") {
                                            (((fragment as EducationFragment).getViewModel()
                                                .getEducationList()[currentPage]) as EducationModel).itemsListIName.clear()
                                            (((fragment as EducationFragment).getViewModel()
                                                .getEducationList()[currentPage]) as EducationModel).instituteName.g("")
                                            (((fragment as EducationFragment).getViewModel()
                                                .getEducationList()[currentPage]) as EducationModel).instituteNameID.g(
                                                ""
                                            )
                                        }


                                        ((((fragment as EducationFragment).getViewModel()
                                            .getEducationList()[currentPage]) as EducationModel).isFromMasterData.g(
                                            true
                                        ))
                                    }
                                }


                            }
                            else -> {}
                        }

                    } else if (fragment is EmploymentFragment) {
                        // This guard works like the education one. Without an initialised view
                        // model the result is dropped and the method returns.
                        if (!((fragment as EmploymentFragment).isViewModelInitialized())) {
                            return
                        }
                        when (dataType) {
                            DataType.COMPANY -> {
                                val listType = it.getStringExtra("result")
                                listType?.let {
                                    val data = parseMasterDataItems(listType)
                                    data?.let {
                                        (((fragment as EmploymentFragment).getViewModel()
                                            .getEmploymentList()[currentPage]) as EmploymentModel).setItemsListCompany(data)
                                        (((fragment as EmploymentFragment).getViewModel()
                                            .getEmploymentList()[currentPage]) as EmploymentModel).company.g(
                                            joinMasterDataNames(data)
                                        )

                                        (((fragment as EmploymentFragment).getViewModel()
                                            .getEmploymentList()[currentPage]) as EmploymentModel).companyID.g(
                                            joinUuids(data)
                                        )

                                        ((fragment as EmploymentFragment).getViewModel()
                                            .getEmploymentList()[currentPage] as EmploymentModel).isFromMasterData.g(
                                            true
                                        )

                                        // The first picked item becomes the selected company. An
                                        // empty list still updates the names and ids but selects
                                        // nothing.
                                        if (data.isNotEmpty()) {
                                            (((fragment as EmploymentFragment).getViewModel()
                                                .getEmploymentList()[currentPage]) as EmploymentModel).setSelectedCompany(
                                                data[0]
                                            )
                                        }

                                    }
                                }

                            }
                            // The months value is kept both as display text and as an int in
                            // monthsint.
                            DataType.MONTHS -> {

                                // A missing extra reads as 0. For example, a result of 5 stores
                                // the text "5 months" and the int 5.
                                val re = it.getIntExtra("result", 0)

                                (((fragment as EmploymentFragment).getViewModel()
                                    .getEmploymentList()[currentPage]) as EmploymentModel).months.g("$re months")
                                (((fragment as EmploymentFragment).getViewModel()
                                    .getEmploymentList()[currentPage]) as EmploymentModel).monthsint.g(re)
                            }
                            DataType.YEARS -> {
                                // For example, 3 gives the text "3 years" and yearsInt 3. The
                                // suffix is always "years", whatever the number.
                                val re = it.getIntExtra("result", 0)
                                (((fragment as EmploymentFragment).getViewModel()
                                    .getEmploymentList()[currentPage]) as EmploymentModel).years.g("$re years")
                                (((fragment as EmploymentFragment).getViewModel()
                                    .getEmploymentList()[currentPage]) as EmploymentModel).yearsInt.g(re)
                            }
                            // Unlike the other fields, designationId is assigned directly rather
                            // than through g.
                            DataType.JOB_TITLE -> {
                                val listType = it.getStringExtra("result")
                                listType?.let {
                                    val data = parseMasterDataItems(listType)
                                    data?.let {
                                        ((fragment as EmploymentFragment).getViewModel()
                                            .getEmploymentList()[currentPage] as EmploymentModel).setItemsListJobTitle(
                                            data
                                        )
                                        ((fragment as EmploymentFragment).getViewModel()
                                            .getEmploymentList()[currentPage] as EmploymentModel).jobTitle.g(
                                            joinMasterDataNames(data)
                                        )
                                        ((fragment as EmploymentFragment).getViewModel()
                                            .getEmploymentList()[currentPage] as EmploymentModel).designationId = joinUuids(
                                            data
                                        )
                                        ((fragment as EmploymentFragment).getViewModel()
                                            .getEmploymentList()[currentPage] as EmploymentModel).isFromMasterData.g(
                                            true
                                        )

                                        // The first item becomes the selected designation only
                                        // when the list is non-empty.
                                        if (data.isNotEmpty()) {
                                            ((fragment as EmploymentFragment).getViewModel()
                                                .getEmploymentList()[currentPage] as EmploymentModel).setSelectedDesignation(
                                                data[0]
                                            )
                                        }
                                    }
                                }

                            }
                            // The int is stored as text. A missing extra becomes "0".
                            DataType.THOUSAND -> {
                                val re = it.getIntExtra("result", 0)
                                ((fragment as EmploymentFragment).getViewModel()
                                    .getEmploymentList()[currentPage] as EmploymentModel).thousands.g(re.toString())
                                ((fragment as EmploymentFragment).getViewModel()
                                    .getEmploymentList()[currentPage] as EmploymentModel).isFromMasterData.g(true)
                            }
                            DataType.LACS -> {
                                val re = it.getIntExtra("result", 0)
                                ((fragment as EmploymentFragment).getViewModel()
                                    .getEmploymentList()[currentPage] as EmploymentModel).lacs.g(re.toString())
                                ((fragment as EmploymentFragment).getViewModel()
                                    .getEmploymentList()[currentPage] as EmploymentModel).isFromMasterData.g(true)
                            }
                            DataType.NEW_THOUSAND -> {
                                val re = it.getIntExtra("result", 0)
                                ((fragment as EmploymentFragment).getViewModel()
                                    .getEmploymentList()[currentPage] as EmploymentModel).noThousand.g(
                                    re.toString()
                                )
                                ((fragment as EmploymentFragment).getViewModel()
                                    .getEmploymentList()[currentPage] as EmploymentModel).isFromMasterData.g(true)
                            }
                            DataType.NEW_LACS -> {
                                val re = it.getIntExtra("result", 0)
                                ((fragment as EmploymentFragment).getViewModel()
                                    .getEmploymentList()[currentPage] as EmploymentModel).noLacs.g(re.toString())
                                ((fragment as EmploymentFragment).getViewModel()
                                    .getEmploymentList()[currentPage] as EmploymentModel).isFromMasterData.g(true)
                            }
                            // Choosing a currency hides the lacs/thousands inputs and shows the
                            // single amount field. The old lacs and thousands values are blanked
                            // so they do not remain beside the new currency.
                            DataType.CURRENCY -> {
                                val re = it.getStringExtra("result")
                                ((fragment as EmploymentFragment).getViewModel()
                                    .getEmploymentList()[currentPage] as EmploymentModel).curriencies.g(re)
                                ((fragment as EmploymentFragment).getViewModel()
                                    .getEmploymentList()[currentPage] as EmploymentModel).isFromMasterData.g(true)
                                ((fragment as EmploymentFragment).getViewModel()
                                    .getEmploymentList()[currentPage] as EmploymentModel).visLacThou.g(View.GONE)
                                ((fragment as EmploymentFragment).getViewModel()
                                    .getEmploymentList()[currentPage] as EmploymentModel).visSalaryAmount.g(View.VISIBLE)
                                ((fragment as EmploymentFragment).getViewModel()
                                    .getEmploymentList()[currentPage] as EmploymentModel).lacs.g("")
                                ((fragment as EmploymentFragment).getViewModel()
                                    .getEmploymentList()[currentPage] as EmploymentModel).thousands.g("")
                            }
                            // A null extra, an unparsable list or an empty list all leave
                            // noticePeriodText blank. Only a non-empty list passes its first
                            // item's name to updateNoticePeriod.
                            DataType.NOTICE_PERIOD -> {
                                val listType = it.getStringExtra("result")
                                var data: List<MasterDataItem>? = null

                                if (listType != null) {
                                    data = parseMasterDataItems(listType)
                                }

                                if (data != null) {
                                    ((fragment as EmploymentFragment).getViewModel()
                                        .getEmploymentList()[currentPage] as EmploymentModel).setItemsListNoticePeriod(
                                        data
                                    )
                                    // The items list is stored even when it is empty, so an empty
                                    // pick also clears any earlier selection list.
                                    if (data.size > 0) {
                                        getViewModel2().updateNoticePeriod(
                                            data[0].getName(),
                                            ((fragment as EmploymentFragment).getViewModel()
                                                .getEmploymentList()[currentPage]) as EmploymentModel
                                        )
                                    } else {
                                        ((fragment as EmploymentFragment).getViewModel()
                                            .getEmploymentList()[currentPage] as EmploymentModel).noticePeriodText.g(
                                            ""
                                        )
                                    }
                                } else {
                                    ((fragment as EmploymentFragment).getViewModel()
                                        .getEmploymentList()[currentPage] as EmploymentModel).noticePeriodText.g("")
                                }

                            }
                            DataType.OFFERED_DESIGNATION -> {
                                val listType = it.getStringExtra("result")
                                listType?.let {
                                    val data = parseMasterDataItems(listType)
                                    data?.let {
                                        ((fragment as EmploymentFragment).getViewModel()
                                            .getEmploymentList()[currentPage] as EmploymentModel).setItemsListOfferedDesignation(
                                            data
                                        )
                                        ((fragment as EmploymentFragment).getViewModel()
                                            .getEmploymentList()[currentPage] as EmploymentModel).offeredDesignation.g(
                                            joinMasterDataNames(data)
                                        )
                                        ((fragment as EmploymentFragment).getViewModel()
                                            .getEmploymentList()[currentPage] as EmploymentModel).offeredDesignationId.g(
                                            joinUuids(data)
                                        )
                                        ((fragment as EmploymentFragment).getViewModel()
                                            .getEmploymentList()[currentPage] as EmploymentModel).isFromMasterData.g(
                                            true
                                        )
                                    }
                                }

                            }
                            DataType.NEW_COMPANY -> {
                                val listType = it.getStringExtra("result")
                                listType?.let {
                                    val data = parseMasterDataItems(listType)
                                    data?.let {
                                        ((fragment as EmploymentFragment).getViewModel()
                                            .getEmploymentList()[currentPage] as EmploymentModel).setItemsListNewCompany(
                                            data
                                        )
                                        ((fragment as EmploymentFragment).getViewModel()
                                            .getEmploymentList()[currentPage] as EmploymentModel).newCompany.g(
                                            joinMasterDataNames(data)
                                        )

                                        ((fragment as EmploymentFragment).getViewModel()
                                            .getEmploymentList()[currentPage] as EmploymentModel).newCompanyId.g(
                                            joinUuids(data)
                                        )

                                        ((fragment as EmploymentFragment).getViewModel()
                                            .getEmploymentList()[currentPage] as EmploymentModel).isFromMasterData.g(
                                            true
                                        )

                                        // The first item becomes the selected new company only for
                                        // a non-empty list.
                                        if (data.isNotEmpty()) {
                                            (((fragment as EmploymentFragment).getViewModel()
                                                .getEmploymentList()[currentPage]) as EmploymentModel).setSelectedNewCompany(
                                                data[0]
                                            )
                                        }
                                    }
                                }

                            }
                            // This mirrors CURRENCY for the "no" fields. It hides visNoLacThou,
                            // shows visNoSalaryAmount, and blanks noLacs and noThousand.
                            DataType.NEW_CURRENCY -> {
                                val re = it.getStringExtra("result")
                                (((fragment as EmploymentFragment).getViewModel()
                                    .getEmploymentList()[currentPage]) as EmploymentModel).nocurriencies.g(re)
                                ((fragment as EmploymentFragment).getViewModel()
                                    .getEmploymentList()[currentPage] as EmploymentModel).isFromMasterData.g(true)
                                ((fragment as EmploymentFragment).getViewModel()
                                    .getEmploymentList()[currentPage] as EmploymentModel).visNoLacThou.g(View.GONE)
                                ((fragment as EmploymentFragment).getViewModel()
                                    .getEmploymentList()[currentPage] as EmploymentModel).visNoSalaryAmount.g(View.VISIBLE)
                                ((fragment as EmploymentFragment).getViewModel()
                                    .getEmploymentList()[currentPage] as EmploymentModel).noLacs.g("")
                                ((fragment as EmploymentFragment).getViewModel()
                                    .getEmploymentList()[currentPage] as EmploymentModel).noThousand.g("")
                            }
                            else -> {}
                        }

                    } else if (fragment is OtpFragment) {
                        // The result is sent to whatever fragment R.id.container holds now, which
                        // is looked up afresh rather than taken from fragment.
                        supportFragmentManager.findFragmentById(R.id.container)
                            ?.onActivityResult(requestCode, resultCode, data)
                    } else if (fragment is ExperienceDetailsFragment) {
                            supportFragmentManager.findFragmentById(R.id.container)
                                ?.onActivityResult(requestCode, resultCode, data)
                        }

                    else if (fragment is JalveLioRegFragment){
                        // Unlike the OTP and experience branches, the result goes straight to the
                        // stored fragment, and only once its view model exists.
                        if(!(fragment as JalveLioRegFragment).isViewModelInitialized()){
                            return
                        }
                        (fragment as JalveLioRegFragment).onActivityResult(requestCode, resultCode, data)


                    }
                }
            } else if (requestCode == 1120 && data != null) {
                // Code 1120 brings back a whole edited EducationModel as JSON in the "data" extra.
                data?.let {
                    // This branch casts fragment to EducationFragment before any type check, so
                    // code 1120 may only arrive while an EducationFragment is showing. Any other
                    // fragment makes the cast throw ClassCastException.
                    if (!((fragment as EducationFragment).hasViewModel()))
                        return
                    val jsonParser = e_2()
                    val educationModel =
                        jsonParser.l(it.getStringExtra("data"), EducationModel::class.java)
                    // "count" is the position of the edited entry, and it defaults to 0 when
                    // absent. The whole EducationModel at that position is replaced by the parsed
                    // "data" extra.
                    val index = data.getIntExtra("count", 0)


                    if (fragment is EducationFragment) {
                        val educationVm = (fragment as EducationFragment).getViewModel()
                        // The entry is replaced only when index is below the list size, so an
                        // index past the end is ignored. The adapter is then fully refreshed,
                        // because a whole model was swapped.
                        if (educationVm.getEducationList().size > index) {
                            educationVm.getEducationList()[index] = educationModel
                            (fragment as EducationFragment).getUserAdapter()
                                .notifyDataSetChanged()
                        }
                    }
                }
            } else if (requestCode == 1119 && data != null) {
                // Code 1119 brings back a whole edited EmploymentModel as JSON in the "data"
                // extra, placed at "count".
                data?.let {

                    // As with 1120, this cast comes before the type check below, so code 1119 may
                    // only arrive while an EmploymentFragment is showing.
                    if(!(fragment as EmploymentFragment).isViewModelInitialized()){
                        return
                    }
                    val jsonParser = e_2()
                    val educationModel =
                        jsonParser.l(it.getStringExtra("data"), EmploymentModel::class.java)
                    val index = data.getIntExtra("count", 0)

                    if (fragment is EmploymentFragment) {
                        val employmentVm = (fragment as EmploymentFragment).getViewModel()
                        // This applies the same bound rule as the education branch. An index equal
                        // to or above the list size leaves the list untouched.
                        if (employmentVm.getEmploymentList().size > index) {
                            employmentVm.getEmploymentList()[index] = educationModel
                            (fragment as EmploymentFragment).getUserAdapter()
                                .notifyDataSetChanged()
                        }
                    }
                }
            } else if (requestCode == 10001) {
                // Code 10001 must carry data; the non-null assertion throws without it. The
                // "isStudent" extra is what fills isCurrentlyWorking.
                isFresher = data!!.getBooleanExtra("isFresher", false)

                isCurrentlyWorking = data.getBooleanExtra("isStudent", false)

                // Both flags are saved under the keys "isFresher" and "isStudent" before
                // replaceFragment runs.
                MonsterPreferences.getInstance(this).putBoolean("isFresher", isFresher)
                MonsterPreferences.getInstance(this).putBoolean("isStudent", isCurrentlyWorking)

                replaceFragment(false)
            } else {
                // Any other successful request code is handed to the fragment currently in
                // R.id.container. Nothing happens if the container is empty.
                supportFragmentManager.findFragmentById(R.id.container)
                    ?.onActivityResult(requestCode, resultCode, data)
            }
        } else {
            // Of all non-OK results, only request code 1115 is forwarded. Every other cancelled
            // result is ignored.
            if (requestCode == 1115) {
                supportFragmentManager.findFragmentById(R.id.container)
                    ?.onActivityResult(requestCode, resultCode, data)
            }
        }
    }
}
