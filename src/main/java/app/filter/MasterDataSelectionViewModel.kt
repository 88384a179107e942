/*
 * Drives a master-data picker screen. On construction it joins the parent items' uuids into a
 * shared query map and loads items, either from the local store or from the API. Loaded items have
 * exclusions removed, are sorted by parent and get section headers, and the list is sent to
 * java.util.Observable observers. Selection changes go out as the strings "refreshAdaptersAdd" and
 * "refreshAdaptersRemove". ObservableInt fields drive visibility, and the screen finishes by
 * setting an Activity result, so context must be an Activity.
 */
package app.filter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.jsonconverter.ResultCallback
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.data.db.AppDB
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import com.valnenia.seeker.views.model.common.masterdata.MasterDataType
import com.valnenia.seeker.views.utils.getSiteData
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.hideKeyboard
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.utils.showToastResource
import app.config2.AppConfig
import app.config2.SessionStore
import app.startup.Logger
import app.currency.data.MasterDataStore
import app.currency.data.MasterDataTypeStore
import java.util.Observable
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class MasterDataSelectionViewModel(val context: Context, val masterDataType: MasterDataType,
                                   private val isSingleSelection: Boolean, private val limit: Int, private val parentSelectItems: List<MasterDataItem>?, private val excludedItems: List<MasterDataItem>) : Observable() {
    /**
     * Items picked so far, in order of selection. selectedPosition and lastRemovedItem describe
     * the latest change, so observers can update their adapters.
     */
    var selectedItems: MutableList<MasterDataItem> = ArrayList()
        private set
    /**
     * The list as last shown, including header items. isNewItemAllowed checks the search text
     * against it.
     */
    private val loadedItems = ArrayList<MasterDataItem>()
    val searchField = ObservableField("")
    val progressVisibility = ObservableInt(View.VISIBLE)
    /**
     * Visible while at least one item is selected; see updateEmptyState.
     */
    val emptyStateVisibility = ObservableInt(View.GONE)
    val resultsVisibility = ObservableInt(View.GONE)
    val loadingVisibility = ObservableInt(View.VISIBLE)
    val addButtonVisibility = ObservableInt(View.GONE)
    var selectedPosition: Int = 0
        private set

    /**
     * Nullable so onCleared can drop it. Once it is null, the ?. calls skip tracking and clearing.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()
    private val defaultResultsLimit = 500
    var lastRemovedItem: MasterDataItem = MasterDataItem()
        private set
    private var lastRefreshKey: String? = null
    /**
     * Shared by every request. parentUuids is set once in init, while buildQueryParams rewrites
     * name, type and limit each time.
     */
    private var queryParams: MutableMap<String, String> = mutableMapOf()

    init {
        var parentUuids = ""
        // parentSelectItems must not be null here, although an empty list works. Items with an
        // empty uuid are skipped, so uuids "a", "" and "b" build "a,b,".
        parentSelectItems!!.forEach {
            if (it.uuid.isNotEmpty()) {
                parentUuids += it.uuid + ","
            }
        }
        parentUuids = parentUuids.trim()
        // Strips the trailing comma, so "a,b," becomes "a,b". With no uuids the string stays empty
        // and no parameter is added.
        parentUuids = parentUuids.trimEnd(',')
        if (parentUuids.isNotEmpty()) {
            queryParams["parentUuids"] = parentUuids
        }
        loadData()
    }

    private fun showResults() {
        resultsVisibility.set(View.VISIBLE)
        loadingVisibility.set(View.GONE)
    }

    // Fixed master data types never accept a custom entry; others only when the text is not already listed
    private fun isNewItemAllowed(searchTxt: String?): Boolean {
        // Types in this list never allow a custom entry. For other types, empty text returns
        // false, and text equal, ignoring case, to a trimmed loaded name returns false. Headers
        // count as loaded names here.
        return when (masterDataType.key) {
            "LOCATION", "INDUSTRY", "ROLE", "FUNCTION", "EDUCATION_TYPE", "GENDER", "VISA_TYPE", "DISABILITY_DETAIL", "JOB_TYPE", "EMPLOYMENT_TYPE", "EMPLOYMENT_SHIFT", "LANGUAGE", "NATIONALITY", "LANGUAGE_PROFICIENCY", "COUNTRY" -> false
            else -> {
                if (searchTxt.isNullOrEmpty()) {
                    return false
                }

                if (loadedItems.isEmpty()) {
                    true
                } else {
                    for (item in loadedItems) {
                        item.name?.let { name ->
                            if (name.trim().equals(searchTxt, true)) {
                                return false
                            }
                        }
                    }
                    true
                }
            }
        }
    }

    /**
     * key is the search keyword that produced itemsList. An empty or null list only updates
     * visibility. A non-empty list is filtered, sorted, given headers, stored in loadedItems and
     * sent to observers.
     */
    private fun applyItems(itemsList: List<MasterDataItem>?, key: String?) {
        if (!itemsList.isNullOrEmpty()) {
            resultsVisibility.set(View.VISIBLE)

            val filteredList = excludeItems(itemsList, excludedItems)
            val items = filteredList.toMutableList()

            try {
                if (items.size > 1) {
                    items.sortWith(ParentUuidComparator())
                }

                // Insert a section header before the first ROLE item of each selected parent
                var lastParentUuid = ""
                // The bound is read from items.size on every pass, so inserted headers push no item
                // out of range. Inserting at i shifts the current item to i+1, which is visited
                // next; lastParentUuid already matches it, so no second header is added.
                var i = -1
                while (++i < items.size) {
                    val parentItem = items[i]
                    // Headers are added only for ROLE items whose first parent uuid matches a
                    // selected parent. For sorted items R(p1), R(p1), R(p2) the result is H(p1),
                    // R, R, H(p2), R.
                    if (parentItem.type == "ROLE") {

                        parentSelectItems?.forEach {
                            if (!parentItem.parentUuid.isNullOrEmpty() && parentItem.parentUuid?.get(0) == it.uuid) {
                                if (!parentItem.parentUuid?.get(0).equals(lastParentUuid)) {
                                    lastParentUuid = parentItem.parentUuid?.get(0).toString()
                                    MasterDataItem().also { headerItem ->
                                        headerItem.itemViewType = 1
                                        headerItem.sectionPosition = i
                                        headerItem.name = it.name
                                        items.add(i, headerItem)
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure while sorting or adding headers is only printed. items keeps
                // whatever state it had reached and is still stored.
                e.printStackTrace()
            }

            loadedItems.clear()
            loadedItems.addAll(items)

            removeSiteSpecificItems()
            updateAddVisibility()

            // For cached types, observers are told only after insertAll reports back, whether it
            // succeeds or fails. Observers get a copy of the list.
            if (masterDataType.localCache) {
                val resultCallback = object : ResultCallback {
                    override fun onSuccess(result: Any?) {
                        this@MasterDataSelectionViewModel.setChanged()
                        this@MasterDataSelectionViewModel.notifyObservers(loadedItems.toList())
                    }

                    override fun onError(throwable: Throwable?) {
                        this@MasterDataSelectionViewModel.setChanged()
                        this@MasterDataSelectionViewModel.notifyObservers(loadedItems.toList())
                    }
                }
                MasterDataStore.insertAll(context, resultCallback, loadedItems.toList())
            } else {
                setChanged()
                notifyObservers(loadedItems.toList())
                lastRefreshKey = key
            }

        } else {
            // itemsList is always empty on this branch, so results stay visible only when key is
            // empty, as on the initial or database load.
            if (key.isNullOrEmpty() || (!itemsList.isNullOrEmpty())) {
                resultsVisibility.set(View.VISIBLE)
            } else {
                resultsVisibility.set(View.GONE)
            }
        }

        // Runs on both branches, so loading is always hidden once a response has been handled.
        loadingVisibility.set(View.GONE)
        updateAddVisibility()
    }

    /**
     * Removes the first element equal to newItem, as defined by MasterDataItem.equals. Does
     * nothing when there is no match.
     */
    private fun removeLoadedItem(newItem: MasterDataItem) {
        val index = loadedItems.indexOf(newItem)
        if (index >= 0) {
            loadedItems.removeAt(index)
        }
    }

    private fun updateAddVisibility() {
        if (isNewItemAllowed(searchField.get())) {
            addButtonVisibility.set(View.VISIBLE)
        } else {
            addButtonVisibility.set(View.GONE)
        }
    }

    private fun isLocationNoResult(itemsList: List<MasterDataItem>?): Boolean {
        // The key is compared ignoring case. A null list counts as no result.
        return (itemsList == null || itemsList.isEmpty()) && masterDataType.key.equals("LOCATION", true)
    }

    private fun showLoading() {
        resultsVisibility.set(View.GONE)
        loadingVisibility.set(View.VISIBLE)
    }

    /**
     * Unlike clear(), dispose() makes the container dispose anything added to it later as well.
     */
    private fun disposePendingRequest() {
        disposables?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    /**
     * The server total saved here is what loadData later compares with the local row count.
     */
    private fun saveDocCount(docCount: Int) {
        masterDataType.doc_count = docCount
        MasterDataTypeStore.insertType(context, NoOpCallback(), masterDataType)
    }

    /**
     * Changes the shared queryParams map and returns that same instance. parentUuids carries over
     * between calls.
     */
    private fun buildQueryParams(key: String, keyword: String?, resultsLimit: Int): MutableMap<String, String> {
        var resultsLimit = resultsLimit
        queryParams.remove("name")
        queryParams.remove("type")
        queryParams.remove("limit")

        // An empty keyword falls back to limit 500 only when no positive limit was passed. For
        // example, fetchItems("", false) with doc_count 1200 asks for 1200.
        if (keyword.isNullOrEmpty()) {
            if (resultsLimit <= 0) resultsLimit = defaultResultsLimit
        } else {
            queryParams["name"] = keyword
        }

        queryParams["type"] = key
        queryParams["limit"] = resultsLimit.toString()

        return queryParams
    }

    private fun updateEmptyState() {
        if (selectedItems.isNotEmpty()) {
            emptyStateVisibility.set(View.VISIBLE)
        } else {
            emptyStateVisibility.set(View.GONE)
        }
    }

    /**
     * Returns the input list itself when nothing needs removing, otherwise a copy. Each excluded
     * item removes only its first equal element.
     */
    private fun excludeItems(itemsList: List<MasterDataItem>, excludedItems: List<MasterDataItem>): List<MasterDataItem> {
        if (excludedItems.isEmpty()) {
            return itemsList
        }

        val list = ArrayList<MasterDataItem>()
        excludedItems.forEach {
            if (itemsList.contains(it)) {
                list.add(it)
            }
        }

        return if (list.isEmpty()) {
            itemsList
        } else {
            val filteredItemsList = ArrayList<MasterDataItem>()
            filteredItemsList.addAll(itemsList)
            list.forEach {
                filteredItemsList.remove(it)
            }
            filteredItemsList
        }
    }

    private fun removeSiteSpecificItems() {
        val siteData = getSiteData(context)
        // Applies only to HIGHEST_QUALIFICATION, and only when the site context is set and is not
        // "rexmonster", ignoring case. The uuids used match items through MasterDataItem.equals.
        if (masterDataType.key == "HIGHEST_QUALIFICATION" && siteData != null && !siteData.context.isNullOrEmpty() && !siteData.context.equals("rexmonster", true)) {
            // These two qualifications are hidden on every site except rexmonster

            val techItem = MasterDataItem()
            techItem.uuid = "ef02168e-7718-11e9-97c3-000c29344ed7"
            removeLoadedItem(techItem)

            techItem.uuid = "b521765c-b4b2-4b92-8f8f-7862a5e0f315"
            removeLoadedItem(techItem)
        }
    }

    /**
     * Cached types count their local rows first, and only a positive count equal to doc_count
     * reads from the database. Any other case fetches the full doc_count from the API. Uncached
     * types fetch up to 500 items.
     */
    private fun loadData() {
        showLoading()

        if (masterDataType.localCache) {
            val callback = object : ResultCallback {
                override fun onSuccess(result: Any?) {
                    // With doc_count 1200, a local count of 1200 loads from the database. A count
                    // of 0 or 900 refetches.
                    if (result as Int > 0 && (result == masterDataType.doc_count)) {
                        loadFromDatabase()
                    } else {
                        fetchItems("", false, queryParams)
                    }
                }

                override fun onError(throwable: Throwable?) {
                }
            }
            MasterDataStore.countByType(context, masterDataType.key, callback)

        } else {
            fetchItems("", true, queryParams)
        }
    }

    /**
     * isLimit true asks for 500 items, and false asks for doc_count. The map sent is the one
     * buildQueryParams returns.
     */
    private fun fetchItems(keyword: String, isLimit: Boolean, queryParams: Map<String, String>) {
        val seekerApplication = MSApplication().getAppFrom(context)
        MSApplication().getAppFrom(context).enableTracking()
        val apiService = seekerApplication.getApiService(AppConfig.baseUrl)
        val resultsLimit = when {
            isLimit -> defaultResultsLimit
            else -> masterDataType.doc_count
        }
        val mQueryParams = buildQueryParams(masterDataType.key, keyword, resultsLimit)
        // The work runs on the app scheduler and the results arrive on the main thread, where the
        // UI fields are changed.
        val disposable = apiService.getMasterDataByQuery(mQueryParams)
                .subscribeOn(seekerApplication.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    Logger.debug("Response", response.toString())
                    showResults()
                    // An empty LOCATION result is retried once with the keyword "other". The
                    // retry's keyword is "other", which stops a second retry.
                    if (isLocationNoResult(response.data) && keyword != "other") {
                        fetchItems("other", true, queryParams)
                    } else {
                        applyItems(response.data, keyword)
                        // The response must include meta.paging.total. It is saved as the new
                        // doc_count.
                        saveDocCount(response.meta.paging?.total!!)
                    }
                }, {
                    showResults()
                    handleApiError(context, it)
                })
        // Tracked so that clearing in onSearchTextChanged cancels this request if it is still
        // running.
        disposables?.add(disposable)
    }

    fun loadFromDatabase() {
        // Passes an empty key, so an empty local result still leaves the results area visible.
        // Errors are ignored.
        val disposable = AppDB.getDatabase(context)?.getMasterDataStore()?.loadByType(masterDataType.key)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe({ itemsList ->
            applyItems(itemsList, "")
        }, {
        })
        if (disposable != null) {
            disposables?.add(disposable)
        }
    }

    /**
     * A custom entry carries only the typed name. Whether it is a duplicate depends on
     * MasterDataItem.equals.
     */
    fun onAddCustomItem(view: View) {
        val txt = searchField.get().toString().trim()
        if (txt.isEmpty()) {
            updateAddVisibility()
        } else {
             MasterDataItem().also {
                it.name = txt
                if (selectedItems.contains(it)) {
                    showToastResource(context, R.string.error_duplicate_master_data, false, SessionStore.AlertStatus.FAIL)
                } else {
                    searchField.set("")
                    selectItem(it)
                }
            }
        }
    }

    fun onDoneClicked(view: View) {
        hideKeyboard(context)
        Intent().also {
            // Callers read the "result" extra as a JSON array of items and "masterDataType" as the
            // type key.
            it.putExtra("result", Gson().toJson(selectedItems))
            it.putExtra("masterDataType", masterDataType.key)
            (context as Activity).setResult(Activity.RESULT_OK, it)
            (context as Activity).finish()
        }
    }

    /**
     * In single mode the screen finishes at once with a one-item list. In multi mode the item is
     * toggled: added while under limit, otherwise removed.
     */
    fun selectItem(item: MasterDataItem) {
        if (isSingleSelection) {
            Intent().also {
                it.putExtra("result", Gson().toJson(mutableListOf(item)))
                it.putExtra("masterDataType", masterDataType.key)
                (context as Activity).setResult(Activity.RESULT_OK, it)
                hideKeyboard(context)
                (context as Activity).finish()
            }
        } else {
            // Read before adding, so a new item gives -1. On removal it is read again to get the
            // item's real index.
            selectedPosition = selectedItems.indexOf(item)
            if (!selectedItems.contains(item)) {
                // With limit 3 and three items already selected, a fourth shows the limit toast
                // and is not added.
                if (selectedItems.size < limit) {
                    selectedItems.add(item)
                    searchField.set("")
                    setChanged()
                    notifyObservers("refreshAdaptersAdd")
                } else {
                    context.resources.getString(R.string.error_selection_limit_exceed, limit).also { text ->
                        showToastMessage(context, text, false, SessionStore.AlertStatus.FAIL)
                    }
                }
            } else {
                lastRemovedItem = item
                selectedPosition = selectedItems.indexOf(item)
                selectedItems.remove(item)
                setChanged()
                notifyObservers("refreshAdaptersRemove")
            }
        }
        updateEmptyState()
    }

    /**
     * Removes only. Unlike selectItem it never adds, and an item that is not selected leaves the
     * selection unchanged.
     */
    fun deselectItem(item: MasterDataItem) {
        if (selectedItems.contains(item)) {
            lastRemovedItem = item
            selectedPosition = selectedItems.indexOf(item)
            selectedItems.remove(item)
            setChanged()
            notifyObservers("refreshAdaptersRemove")
        }
        updateEmptyState()
    }

    /**
     * Cached types pass the raw text to observers, which filter locally. Otherwise two or more
     * characters search by keyword. Shorter text, such as "a", fetches the default list.
     */
    fun onSearchTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val searchTerm = s.toString()
        if (masterDataType.localCache) {

            setChanged()
            notifyObservers(s)

        } else if (searchTerm.isNotEmpty() && searchTerm.length > 1) {
            // Cancels requests still in flight, so an older response cannot overwrite a newer one.
            disposables?.clear()
            fetchItems(searchTerm, true, queryParams)
        } else {
            disposables?.clear()
            fetchItems("", true, queryParams)
        }
    }

    /**
     * Must come last. After this, new requests are no longer tracked or cancelled.
     */
    fun onCleared() {
        disposePendingRequest()
        disposables = null
    }

    /**
     * Adds the items with no duplicate or limit check and without telling observers.
     */
    fun addSelectedItems(items: List<MasterDataItem>) {
        selectedItems.addAll(items)
        updateEmptyState()
    }

}
