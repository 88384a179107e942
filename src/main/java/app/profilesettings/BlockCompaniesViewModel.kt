/*
 * Backs the block-companies settings screen. The user picks companies in SelectionActivity, and
 * the picks come back through onActivityResult. saveBlockedCompanies posts them and then reloads
 * the server's list through loadCompanies. blockedSkillList is shared by these steps: after a
 * selection it holds the pending picks (ids only), and after a load it holds the server's full
 * list, so a save sends whatever it holds at that moment. Screen-level actions reach observers of
 * this java.util.Observable as ViewEvent values, while data-bound fields drive progress, error
 * text and visibility.
 */
package app.profilesettings

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.config2.SessionStore.AlertStatus
import app.binding.BackgroundObservable
import app.startup.Logger
import com.google.gson.Gson
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.data.db.AppDB
import com.valnenia.seeker.views.model.blockcompanies.CompanyDetail
import com.valnenia.seeker.views.model.blockcompanies.CompanyList
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import com.valnenia.seeker.views.utils.AnalyticsHelper
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.joinTrimmed
import com.valnenia.seeker.views.utils.parseMasterDataItems
import com.valnenia.seeker.views.utils.setNextArrowRotation
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.view.common.masterdataselection.SelectionActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Observable

class BlockCompaniesViewModel(
    val mContext: Context,
    val companies: ObservableField<String>
) : Observable() {

    // Errors from the master data lookup are ignored.
    private object IgnoreErrorHandler {
        fun handle(throwable: Throwable?) {
        }
    }

    //    Variables
    private val disposables = CompositeDisposable()
    /**
     * The last parsed selection. openSelection passes it to SelectionActivity as already-selected
     * items, and it is cleared after a successful save.
     */
    private var selectedItems: MutableList<MasterDataItem> = mutableListOf()
    /**
     * Filled with id-only entries by onActivityResult, then replaced with the server's entries
     * (nulls dropped) by loadCompanies.
     */
    val blockedSkillList = mutableListOf<CompanyDetail>()

    val chipAdapter = BackgroundObservable()
    val errorMessage = ObservableField("")
    val progressVisibility = ObservableInt(View.GONE)
    val recyclerVisibility = ObservableInt(View.VISIBLE)
    val emptyVisibility = ObservableInt(View.GONE)
    val cardElevation: ObservableField<Float> = ObservableField(0f)

    init {
        // onActivityResult applies the same background again after each selection.
        chipAdapter.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        mContext.setNextArrowRotation(cardElevation)
    }

    //    View events Listeners
    fun onBlockClick(view: View) {
        // Only the displayed text is checked, not blockedSkillList. A null or empty value sets the
        // error message and sends no event.
        val company = companies.get()
        if (company.isNullOrEmpty()) {
            errorMessage.set(mContext.getString(R.string.please_enter_company_name))
        } else {
            AnalyticsTrackingUtils.getInstance(mContext).trackFirebaseSelectContent(
                "settings_screen",
                "block_companies",
                "block"
            )
            // java.util.Observable only delivers notifyObservers after setChanged, so these two
            // calls must stay in this order. This method sends no request itself; the observer
            // handles BLOCK_COMPANY.
            setChanged()
            notifyObservers(ViewEvent.BLOCK_COMPANY)
        }
    }

    fun onNavigateClick(view: View) {
        setChanged()
        notifyObservers(ViewEvent.NAVIGATE_TO_COMPANIES)
    }


    //    Util functions
    fun saveBlockedCompanies() {
        // When offline, no request is made and only a long failure toast is shown; progress is not
        // touched.
        if (mContext.isNetworkConnected()) {
            showProgress()
            val app = (MSApplication()).getAppFrom(mContext)
            val observable = app.getApiService()
                .blockCompanies(CompanyList().apply {
                    companies = ArrayList()
                    companies.addAll(blockedSkillList)
                })
                .subscribeOn(app.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
            val bannerImageDisposable = observable
                .subscribe(
                    {
                        // Progress is hidden first, and loadCompanies shows it again for the
                        // reload.
                        hideProgress()
                        if (it.successMessage.toString().isNotEmpty()) {
                            mContext.showToastMessage(
                                it.successMessage.toString(),
                                isLong = false,
                                isSuccess = AlertStatus.SUCCESS
                            )
                        }
                        // On success the input text and selection are cleared. The reload runs
                        // with isSaved = true, and that flag is what sends the SaveBlockCompanies
                        // event once the reload succeeds.
                        companies.set("")
                        selectedItems.clear()
                        loadCompanies(isSaved = true)

                        Logger.logDebug("Response", Gson().toJson(it))
                    },
                    { throwable ->
                        hideProgress()
                        // On failure only progress is hidden; the input text, selectedItems and
                        // blockedSkillList keep their values, so the same save can be retried.
                        mContext.handleApiError(throwable)
                    }
                )
            disposables.add(bannerImageDisposable)
        } else {
            mContext.showToastMessage(
                mContext.getString(R.string.pls_check_your_internet_connection),
                isLong = true,
                isSuccess = AlertStatus.FAIL
            )
        }
    }

    /**
     * Fetches the blocked companies, replaces blockedSkillList with them and signals FIRST_TIME.
     * isSaved only decides whether the save analytics event is sent.
     */
    fun loadCompanies(isSaved: Boolean) {
        if (mContext.isNetworkConnected()) {
            showProgress()
            val app = (MSApplication()).getAppFrom(mContext)
            val observable = app.getApiService()
                .getBlockedCompanies()
                .subscribeOn(app.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
            val bannerImageDisposable = observable
                .subscribe(
                    { companyList ->
                        Logger.logError("Response", Gson().toJson(companyList))
                        hideProgress()
                        // Clearing before refilling makes the list mirror the response, and null
                        // entries are skipped. For example, a response of [A, null, B] leaves [A,
                        // B].
                        blockedSkillList.clear()
                        companyList.companies.forEach {
                            it?.let { blockedSkillList.add(it) }
                        }
                        if (blockedSkillList.size > 0) {
                            emptyVisibility.set(View.VISIBLE)
                        } else {
                            emptyVisibility.set(View.GONE)
                        }
                        // The event carries the loaded company names with null texts dropped and
                        // duplicates removed. For example, texts A, null, A, B become A, B before
                        // joinTrimmed.
                        if (isSaved) {
                            AnalyticsTrackingUtils
                                .getInstance(mContext)
                                .sendEvent(
                                    "SaveBlockCompanies",
                                    AnalyticsHelper
                                        .EventBuilder
                                        .buildParams(
                                            "BLOCK_COMPANIES_SCREEN",
                                            this@BlockCompaniesViewModel.blockedSkillList
                                                .mapNotNull { company -> company.text }
                                                .distinct()
                                                .joinTrimmed()
                                        )
                                )
                        }
                        // FIRST_TIME is sent after every successful load, not only the first one,
                        // so observers read blockedSkillList again each time.
                        setChanged()
                        notifyObservers(ViewEvent.FIRST_TIME)
                    },
                    { throwable ->
                        hideProgress()
                        emptyVisibility.set(View.VISIBLE)
                        // On failure blockedSkillList keeps its previous contents.
                        mContext.handleApiError(throwable)
                    }
                )
            disposables.add(bannerImageDisposable)
        } else {
            mContext.showToastMessage(
                mContext.getString(R.string.pls_check_your_internet_connection),
                isLong = true,
                isSuccess = AlertStatus.FAIL
            )
        }
    }

    fun showProgress() {
        progressVisibility.set(View.VISIBLE)
    }

    /**
     * requestCode and resultCode are not checked, and blockedSkillList is cleared even when data
     * is null.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        blockedSkillList.clear()
        data?.let {
            val selectedText = data.getStringExtra("result")
            // The "result" extra is parsed into master data items, which replace the previous
            // selection.
            selectedItems = selectedText?.parseMasterDataItems()!!
            val sb = StringBuilder()
            for (data in selectedItems.indices) {
                sb.append(selectedItems[data].name)
                sb.append(", ")
                // Each pick becomes a CompanyDetail that carries only its uuid as id; names go
                // only into the display text.
                blockedSkillList.add(CompanyDetail(id = selectedItems[data].uuid))
            }
            // Removes the trailing separator. Names A and B build "A, B, "; trimEnd(' ') gives "A,
            // B," and trimEnd(',') gives "A, B". An empty selection gives "".
            val skillNames = sb.toString().trimEnd(' ').trimEnd(',')
            companies.set(skillNames)
            // A fresh selection clears any earlier "enter company name" error.
            errorMessage.set("")
            chipAdapter.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        }
    }

    /**
     * Looks up the master data type stored under dataType on the io scheduler. It then opens
     * SelectionActivity on the main thread with selectedItems as the current picks and
     * blockedCompaniesList as excluded entries.
     */
    fun openSelection(
        dataType: String,
        selectionType: Boolean,
        deleteOtherOption: Int,
        showAdd: Boolean,
        blockedCompaniesList: List<MasterDataItem>
    ) {
        // If the database or its store is null, the safe-call chain stops and nothing opens.
        // Lookup errors go to IgnoreErrorHandler, so the user sees nothing.
        AppDB.getDatabase(mContext)
            ?.getMasterDataTypeStore()
            ?.getByKey(dataType)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ masterDataType ->
                SelectionActivity.startWithExcluded(
                    mContext,
                    false,
                    masterDataType,
                    selectedItems,
                    deleteOtherOption,
                    showAdd,
                    blockedCompaniesList
                )
            }, IgnoreErrorHandler::handle)
            ?.let { disposables.add(it) }
    }

    fun hideProgress() {
        progressVisibility.set(View.GONE)
    }

    /**
     * Copies id into uuid and text into name only when they are non-empty; otherwise
     * MasterDataItem keeps its own defaults. For example, id "x1" with a null text sets uuid only.
     */
    fun toMasterDataItems(blockedCompanyList: List<CompanyDetail>): List<MasterDataItem> =
        blockedCompanyList.map { company ->
            MasterDataItem().apply {
                company.id.takeUnless { it.isNullOrEmpty() }?.let { uuid = it }
                company.text.takeUnless { it.isNullOrEmpty() }?.let { name = it }
            }
        }

    /**
     * Values passed as the notifyObservers argument, so observers can tell screen actions apart.
     */
    enum class ViewEvent {
        BLOCK_COMPANY,
        UN_BLOCK_COMPANY,
        FIRST_TIME,
        NAVIGATE_TO_COMPANIES
    }
}
