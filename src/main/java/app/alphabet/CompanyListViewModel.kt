/*
 * Drives a paged company list screen. It loads companies from the API, filtered either by a
 * starting letter or by a typed search query, keeps the paging state, and reports each loaded page
 * to observers through java.util.Observable. The title given at construction picks the
 * premium-companies endpoints or the filtered endpoints, and it also decides whether the filter
 * bar shows. Each reload resets paging and shows the loader, then subscribes on the app scheduler
 * and handles the reply on the main thread. The scroll listener built here moves offset forward
 * for later pages and reuses the same load methods, taking the query path while query is
 * non-empty.
 */
package app.alphabet

import activitybase.EndlessScrollListener
import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.LinearLayoutManager
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.jobinfo.CompanyRequriterModel
import com.valnenia.seeker.views.model.common.paging.PagingInfo
import com.valnenia.seeker.views.model.home.track.CompanyRecruiterEvent
import com.valnenia.seeker.views.model.home.track.CompanyRequiterRes
import com.valnenia.seeker.views.utils.AnalyticsHelper
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.getCountriesForRegion
import com.valnenia.seeker.views.utils.getSiteData
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.hideKeyboard
import com.valnenia.seeker.views.utils.setNextArrowRotation
import com.valnenia.seeker.views.view.jobs.joblisting.JobListingActivity
import app.config2.AppConfig
import app.config2.SessionStore
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import com.google.gson.Gson
import java.util.Observable
import app.network.SeekerApiService
import io.reactivex.android.schedulers.AndroidSchedulers
import app.startup.Logger

/**
 * Observers receive either a CompanyRecruiterEvent carrying the parsed reply or
 * SessionStore.LoaderEvent.STOP_LOADER after a failed request. Every notification is sent from a
 * main-thread subscription callback.
 */
class CompanyListViewModel(mContext:Context, title:String)  : Observable() {

    private val defaultPage = 0
    /**
     * Zero-based index of the last page, worked out in handleResponse; it is 0 after a reset.
     */
    var totalPages = 0
    var isEndReached = false

    var isLoading = false
    var pageSize = 10

    private var totalCount = 0
    /**
     * Item offset sent to the API. onLoadMore keeps it equal to currentPage times pageSize, and a
     * reset sets it back to 0.
     */
    var offset = 0
    var currentPage = defaultPage

    private var pagingInfo: PagingInfo = PagingInfo()

    val loaderVisibility   = ObservableInt(View.GONE)

    /**
     * Followed companies from fetchSearchResults. It keeps its old value when that request fails.
     */
    var companies:List<CompanyRequriterModel>? = ArrayList()
    /**
     * Starting-letter filter sent by loadCompanies. filterByPrefix sets it and a typed search
     * clears it.
     */
    private var prefix:String = ""
    /**
     * Countries for the site's region, sent with every company request. It stays empty when no
     * site data is found.
     */
    private var languageList:List<String> = ArrayList()

    private var languageCode:String = ""
    var query = ""

    private val progress =  ObservableField<Float>(0.0f)
    private val queryText = ObservableField<String>("")
    val searchHint = ObservableField<String>("")
    val searchKeyword = ObservableField<String>("")

    private var context:Context
    private var title:String =""

    private var disposables: CompositeDisposable? = CompositeDisposable()

    val noDataVisibility   = ObservableInt(View.GONE)
    val listVisibility   = ObservableInt(View.GONE)

    val filterVisibility   = ObservableInt(View.GONE)

    init {
        context=mContext
        this.title = title;
        setNextArrowRotation(mContext, progress)
        val siteData= getSiteData(mContext)
        if(siteData!=null) {
            // Only the first language of the default country picks the region, so that language
            // list must have at least one entry here.
            languageCode="${siteData.default_country_details.lang.get(0).name}"
            languageList = getCountriesForRegion(languageCode)
        }

        // Both branches set the same hint. Only the filter bar depends on the title, compared
        // ignoring case: it is hidden for premium companies and shown otherwise.
        if(title.equals(mContext.getString(R.string.premium_companies),true)){
            searchHint.set(mContext.getString(R.string.find_companies))
            filterVisibility.set(View.GONE)
        }
        else{
            searchHint.set(mContext.getString(R.string.find_companies))
            filterVisibility.set(View.VISIBLE)
        }
    }

    private fun hideLoader() {
        loaderVisibility.set(View.GONE)
    }

    /**
     * Non-empty data shows the list, takes the reply's paging info when present and sends
     * FIRST_TIME_LOAD or NEXT_PAGE_LOAD. Empty data switches to the no-data view only on a first
     * load; on a later page no event is sent. A null reply hides the loader and still sends a
     * FIRST_TIME_LOAD event with the null reply inside.
     */
    private fun handleResponse(isFirstLoad: Boolean, res: CompanyRequiterRes?) {
        if(res!=null){
            if(res.data!=null && res.data!!.isNotEmpty()){
                noDataVisibility.set(View.GONE)
                listVisibility.set(View.VISIBLE)
                res.meta?.paging?.let {
                    pagingInfo = it
                }
                // limit and total must be non-null here, or the assertions throw. Worked example:
                // total 25 with limit 10 leaves remainder 5, so totalPages becomes 2, covering
                // pages 0 to 2. Total 20 divides evenly and gives 20 / 10 - 1 = 1.
                pageSize = pagingInfo.limit!!
                val total = pagingInfo.total!!

                // zero-based index of the last page
                totalPages = if ((total.toDouble() % pageSize).toInt() != 0) (total.toDouble() / pageSize).toInt() else ((total.toDouble() / pageSize).toInt() - 1)
                if (pagingInfo.total != null) totalCount = total
                val fetchType = if (isFirstLoad)
                    JobListingActivity.FetchType.FIRST_TIME_LOAD
                else
                    JobListingActivity.FetchType.NEXT_PAGE_LOAD
                val event = CompanyRecruiterEvent(fetchType, res)
                setChanged()
                notifyObservers(event)
            }else{
                if (isFirstLoad) {
                    noDataVisibility.set(View.VISIBLE)
                    listVisibility.set(View.GONE)
                }
            }
        }else{
            hideLoader()
            val fetchType = JobListingActivity.FetchType.FIRST_TIME_LOAD
            val event = CompanyRecruiterEvent(fetchType, res)
            setChanged()
            notifyObservers(event)
        }

    }

    /**
     * Restores only the paging defaults. prefix, query and the fetched data stay as they are, so
     * callers set those themselves.
     */
    private fun resetPaging() {
        totalPages = 0
        pageSize = 10
        isEndReached = false
        isLoading = false
        currentPage = defaultPage
        offset = 0
    }

    private fun showLoader() {
        loaderVisibility.set(View.VISIBLE)
    }

    /**
     * Reloads from page 0 through fetchSearchResults, so the followed companies are fetched again
     * before the list.
     */
    fun resetAndFetch(){
        showLoader()
        resetPaging()
        fetchSearchResults()
    }
    /**
     * Reloads from page 0 using the current query instead of the letter filter.
     */
    fun resetAndLoadQuery(){
        showLoader()
        resetPaging()
        loadQueryCompanies(true)
    }

    /**
     * Enter from a hardware key or the IME search action starts a search. By Kotlin precedence the
     * null check guards only the key-code test. A blank keyword does nothing, and any other action
     * just hides the keyboard. It returns false in every case, so the action is not reported as
     * handled.
     */
    fun onSearchAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_SEARCH){
            if (!"${searchKeyword.get()}".isBlank()) {
                // Clearing prefix means a later list reload does not reuse the old letter filter.
                prefix = ""
                query = "${searchKeyword.get()}"
                // The analytics screen label sent with the keyword depends on the title.
                if(title.equals(context.getString(R.string.premium_companies),true)){
                    AnalyticsTrackingUtils.getInstance(context)
                        .sendEvent("Searched",
                            AnalyticsHelper.EventBuilder.buildEvent(
                                "PREMIUM_COMPANIES_SCREEN",
                                query));
                }else{
                    AnalyticsTrackingUtils.getInstance(context)
                        .sendEvent("Searched",
                            AnalyticsHelper.EventBuilder.buildEvent(
                                "GPTW_COMPANIES_SCREEN",
                                query));
                }

                resetAndLoadQuery()
            }
        } else {
            hideKeyboard(context);
        }
        return false
    }
    /**
     * Only a change to empty text does anything: it drops the query and reloads the followed
     * companies and the list from page 0. Other edits wait for the search action.
     */
    fun onSearchTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val keyword = s.toString()
        if (keyword.isEmpty()){
            query = ""
            resetAndFetch()
        }
    }

    /**
     * Switching to a letter filter drops any query and keyword, so onLoadMore later takes the
     * loadCompanies path.
     */
    fun filterByPrefix(isFirstLoad: Boolean, prefixValues: String) {
        prefix = prefixValues
        query = ""
        searchKeyword.set("")
        showLoader()
        resetPaging()
        loadCompanies(isFirstLoad)
    }
    /**
     * The listener reads isLoading and isEndReached from this view model on every check, so a
     * reset here takes effect on the next scroll.
     */
    fun createScrollListener(layoutManager:LinearLayoutManager): EndlessScrollListener {
        return object : EndlessScrollListener(layoutManager) {

            override fun isLoading(): Boolean {
                return isLoading
            }

            override fun isLastPage(): Boolean {
                return isEndReached
            }

            override fun onLoadMore() {

                // isEndReached holds off further loads until the screen clears it when the page
                // arrives, or resetPaging runs. For page 2 with a page size of 10, the offset is 20.
                isEndReached = true
                currentPage += 1
                offset = currentPage * pageSize

                // An empty query means the list came from a letter filter or a plain reload, so
                // the next page uses that same kind of request.
                if(query.equals("")){
                    loadCompanies(false)
                }else{
                    loadQueryCompanies(false)
                }

            }
        }
    }

    // Loads the followed companies first, then the company list
    fun fetchSearchResults() {
        // Asks for up to 1000 followed companies starting at the current offset, which is 0 after
        // resetAndFetch. Success and failure both go on to loadCompanies(true), so a failed
        // request still leads to the list load.
        val app = MSApplication().getAppFrom(context)
        val apiService=app.getDefaultApiService()

        val disposable = apiService
            .getFollowingCompaniesWithLimit( offset.toString(),"1000" )
            .subscribeOn(app.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( { response ->

                val res = Gson().fromJson(response.body(), CompanyRequiterRes::class.java)
                // A reply without data sets companies to null.
                companies=res.data
                loadCompanies(true)

            }) { error ->
                loadCompanies(true)

            }
        disposables?.add(disposable)
    }

    fun loadCompanies(isFirstLoad: Boolean) {
        val app = MSApplication().getAppFrom(context)
        // Tracking is switched on for the application before each list request.
        MSApplication().getAppFrom(context).enableTracking()
        var apiService : SeekerApiService
                 apiService=app.getApiService(AppConfig.getApiBaseUrl())


        var disposable:Disposable
            // Premium companies use searchCompanies; any other title uses
            // searchCompaniesWithIntFilter with the extra true and 1 arguments. Both are paged by
            // offset and pageSize and filtered by prefix.
            if (title.equals(context.getString(R.string.premium_companies),true)){
                disposable = apiService
                    .searchCompanies(languageList, offset.toString(), pageSize.toString(), prefix)
                    .subscribeOn(app.getScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        hideLoader()
                        val res =
                            Gson().fromJson(response.body(), CompanyRequiterRes::class.java)
                        Logger.error("Response", Gson().toJson(res))
                        handleResponse(isFirstLoad, res)
                    }) { error ->
                        hideLoader()
                        // On failure observers get STOP_LOADER instead of a page event, and the
                        // no-data view replaces the list whichever page was asked for.
                        setChanged()
                        notifyObservers(SessionStore.LoaderEvent.STOP_LOADER)
                        noDataVisibility.set(View.VISIBLE)
                        listVisibility.set(View.GONE)
                        handleApiError(context, error)
                    }
            }
        else {
                disposable = apiService
                    .searchCompaniesWithIntFilter(languageList, offset.toString(), pageSize.toString(), prefix, true, 1)
                    .subscribeOn(app.getScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        hideLoader()
                        val res =
                            Gson().fromJson(response.body(), CompanyRequiterRes::class.java)
                        Logger.error("Response", Gson().toJson(res))
                        handleResponse(isFirstLoad, res)
                    }) { error ->
                        hideLoader()
                        setChanged()
                        notifyObservers(SessionStore.LoaderEvent.STOP_LOADER)
                        noDataVisibility.set(View.VISIBLE)
                        listVisibility.set(View.GONE)
                        handleApiError(context, error)
                    }
            }

        // Added to the shared CompositeDisposable with the other subscriptions.
        disposables?.add(disposable)
    }

       //LOAD COMPANIES BY SEARCH QUERY

    fun loadQueryCompanies(isFirstLoad: Boolean) {
        // Follows the same flow as loadCompanies but sends query instead of prefix. On failure it
        // also clears searchKeyword, while query keeps its value.
        val app = MSApplication().getAppFrom(context)
        MSApplication().getAppFrom(context)!!.enableTracking()


        var apiService :SeekerApiService
        apiService=app.getApiService(AppConfig.getApiBaseUrl())

        var disposable:Disposable
        // Premium companies call searchCompaniesByQuery; other titles call
        // searchCompaniesWithFilter with true and the string "1".
        if (title.equals(context.getString(R.string.premium_companies),true)){
            disposable = apiService
                .searchCompaniesByQuery(languageList, query, offset.toString(), pageSize.toString())
                .subscribeOn(app.getScheduler())
                .subscribeOn(app.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    hideLoader()
                    val res =
                        Gson().fromJson(response.body(), CompanyRequiterRes::class.java)
                    Logger.error("Response", Gson().toJson(res))
                    handleResponse(isFirstLoad, res)
                }) { error ->
                    hideLoader()
                    searchKeyword.set("")
                    setChanged()
                    notifyObservers(SessionStore.LoaderEvent.STOP_LOADER)
                    noDataVisibility.set(View.VISIBLE)
                    listVisibility.set(View.GONE)
                    handleApiError(context, error)
                }

        }
        else{
            disposable = apiService
                .searchCompaniesWithFilter(languageList, query, offset.toString(), pageSize.toString(),true,"1")
                .subscribeOn(app.getScheduler())
                .subscribeOn(app.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    hideLoader()
                    val res =
                        Gson().fromJson(response.body(), CompanyRequiterRes::class.java)
                    Logger.error("Response", Gson().toJson(res))
                    handleResponse(isFirstLoad, res)
                }) { error ->
                    hideLoader()
                    searchKeyword.set("")
                    setChanged()
                    notifyObservers(SessionStore.LoaderEvent.STOP_LOADER)
                    noDataVisibility.set(View.VISIBLE)
                    listVisibility.set(View.GONE)
                    handleApiError(context, error)
                }


        }


        disposables?.add(disposable)
    }

}
