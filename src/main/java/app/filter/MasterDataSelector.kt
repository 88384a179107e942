package app.filter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.config2.AppConfig
import app.config2.SessionStore
import app.currency.data.MasterDataStore
import app.currency.data.MasterDataTypeStore
import app.jsonconverter.ResultCallback
import app.startup.OnSelectionItemSelectedListener
import com.google.gson.Gson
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
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Observable

/**
 * The master-data picker's view model: SelectionActivity (ToolbarBaseBinding) and
 * selection.MasterDataSelectionDialog (BottomSheetSelectionBinding) bind it.
 *
 * Items of [type] load from the local cache when it is complete, otherwise from
 * getMasterDataByQuery with [showOther] (the caller's query parameters, e.g. parentUuids) and the
 * uuids of [parentList]. Observers receive the loaded list, the search text (locally cached types
 * filter in their adapter), or "refreshAdaptersAdd"/"refreshAdaptersRemove" after a selection
 * change ([selectedIndex] and [removedItem] tell which row).
 *
 * The result is an Intent with "result" (the selected items as JSON) and "masterDataType" (the
 * type's key): passed to [sectionItemSelectedListener] under [requestCode] when a listener is
 * given (the sheet), otherwise set as the activity's result before it finishes. A single
 * selection returns on the first tap.
 *
 * [isOther] lets the user add the typed text as an item of its own. Choosing the "Other" item
 * shows a field whose text is returned in that item's otherText. [isWorkAuthorization] adds the
 * "I don't have work authorization" option, which the visa forms recognise by its name.
 */
class MasterDataSelector(
    private val context: Context,
    private val type: MasterDataType,
    private val singleSelection: Boolean,
    private val limit: Int,
    private val isOther: Boolean,
    private val showOther: Map<String, String>,
    private val disableList: List<MasterDataItem>,
    private val parentList: List<MasterDataItem>? = null,
    private val isWorkAuthorization: Boolean = false,
    private val sectionItemSelectedListener: OnSelectionItemSelectedListener? = null,
    private val requestCode: Int = 1000
) : Observable() {

    /** SelectionActivity's form: no parent items, no listener (the activity's result is used). */
    constructor(
        context: Context,
        type: MasterDataType,
        singleSelection: Boolean,
        limit: Int,
        isOther: Boolean,
        showOther: Map<String, String>,
        disableList: List<MasterDataItem>,
        isWorkAuthorizationVisible: Boolean
    ) : this(context, type, singleSelection, limit, isOther, showOther, disableList, null, isWorkAuthorizationVisible)

    val selectedItems: MutableList<MasterDataItem> = ArrayList()

    /** Position in [selectedItems] of the item last removed (-1 when not known). */
    var selectedIndex: Int = -1
        private set

    var removedItem: MasterDataItem = MasterDataItem()
        private set

    /** The search field's text and the "Other" field's text (both two-way bound). */
    val searchText = ObservableField("")
    val otherText = ObservableField("")

    /** The loader. */
    val progressVisibility = ObservableInt(View.VISIBLE)
    /** The strip of selected items: shown while something is selected. */
    val placeholderVisibility = ObservableInt(View.GONE)
    /** The "add the typed text" action: shown when [isOther] and the text is not listed yet. */
    val clearVisibility = ObservableInt(View.GONE)
    /** The done action: a single selection returns on tap and needs none. */
    val contentVisibility = ObservableInt(if (singleSelection) View.GONE else View.VISIBLE)
    /** The list of items: hidden while loading. */
    val listVisibility = ObservableInt(View.GONE)
    /** The "Other" field's row (activity and sheet). */
    val addVisibility = ObservableInt(View.GONE)
    val rowVisibility = ObservableInt(View.GONE)
    /** The note shown instead of the list when nothing matches. */
    val sectionVisibility = ObservableInt(View.GONE)
    val sectionTitle = ObservableField("")

    private val otherSelected = MutableLiveData<Boolean>()
    private val noResults = MutableLiveData<Boolean>()

    /** true when the "Other" item is chosen: the screen moves the focus to its field. */
    val otherOptionSelected: LiveData<Boolean> get() = otherSelected

    /** true while nothing matches: the screen hides the list and keeps its space. */
    val hintVisible: LiveData<Boolean> get() = noResults

    private var disposables: CompositeDisposable? = CompositeDisposable()
    private var lastFetch: Disposable? = null
    private val loadedItems = ArrayList<MasterDataItem>()
    private val queryParams: MutableMap<String, String> = mutableMapOf()
    private val defaultResultsLimit = 500

    init {
        queryParams.putAll(showOther)
        val parentUuids = parentList.orEmpty().map { it.uuid.trim() }.filter { it.isNotEmpty() }
        if (parentUuids.isNotEmpty() && !queryParams.containsKey("parentUuids")) {
            queryParams["parentUuids"] = parentUuids.joinToString(",")
        }
        loadData()
    }

    // ----- loading -----

    private fun loadData() {
        showLoading()
        if (type.localCache) {
            MasterDataStore.countByType(context, type.key, object : ResultCallback {
                override fun onSuccess(result: Any?) {
                    // The cache is used only when it holds as many items as the last fetch saved.
                    if (result is Int && result > 0 && result == type.doc_count) {
                        loadFromDatabase()
                    } else {
                        fetchItems("", false)
                    }
                }

                override fun onError(throwable: Throwable?) {
                    fetchItems("", false)
                }
            })
        } else {
            fetchItems("", true)
        }
    }

    private fun loadFromDatabase() {
        val disposable = AppDB.getDatabase(context)?.getMasterDataStore()?.loadByType(type.key)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ items -> applyItems(items, "") }, { fetchItems("", false) })
        if (disposable != null) disposables?.add(disposable)
    }

    private fun fetchItems(keyword: String, isLimit: Boolean) {
        val application = MSApplication().getAppFrom(context)
        val apiService = application.getApiService(AppConfig.baseUrl)
        queryParams.remove("name")
        queryParams["type"] = type.key
        // An empty keyword asks for the whole list: 500 rows, or the saved total for cached types.
        queryParams["limit"] = (if (isLimit || keyword.isNotEmpty()) defaultResultsLimit else type.doc_count).toString()
        if (keyword.isNotEmpty()) queryParams["name"] = keyword
        lastFetch?.let { disposables?.remove(it) }
        val disposable = apiService.getMasterDataByQuery(HashMap(queryParams))
            .subscribeOn(application.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                applyItems(response.data, keyword)
                if (keyword.isEmpty()) {
                    response.meta?.paging?.total?.let { saveDocCount(it) }
                }
            }, {
                hideLoading()
                handleApiError(context, it)
            })
        lastFetch = disposable
        disposables?.add(disposable)
    }

    private fun saveDocCount(total: Int) {
        type.doc_count = total
        MasterDataTypeStore.insertType(context, NoOpCallback(), type)
    }

    private fun applyItems(items: List<MasterDataItem>?, keyword: String) {
        loadedItems.clear()
        loadedItems.addAll(items.orEmpty().filterNot { disableList.contains(it) })
        removeSiteSpecificItems()
        if (isWorkAuthorization && keyword.isEmpty()) {
            val noAuthorization = MasterDataItem(name = context.getString(R.string.i_dont_have_work_auth_key))
            if (!loadedItems.contains(noAuthorization)) loadedItems.add(noAuthorization)
        }
        hideLoading()
        updateNoResults(loadedItems.isEmpty() && keyword.isNotEmpty())
        updateAddVisibility()
        if (type.localCache && keyword.isEmpty() && loadedItems.isNotEmpty()) {
            // The cache is refreshed before observers get the list; they get it either way.
            MasterDataStore.insertAll(context, object : ResultCallback {
                override fun onSuccess(result: Any?) = publishItems()
                override fun onError(throwable: Throwable?) = publishItems()
            }, loadedItems.toList())
        } else {
            publishItems()
        }
    }

    private fun publishItems() {
        setChanged()
        notifyObservers(loadedItems.toMutableList())
    }

    /** Two qualifications exist only on the rexmonster site. */
    private fun removeSiteSpecificItems() {
        val siteData = getSiteData(context)
        if (type.key == "HIGHEST_QUALIFICATION" && siteData != null && !siteData.context.isNullOrEmpty() &&
            !siteData.context.equals("rexmonster", true)
        ) {
            loadedItems.remove(MasterDataItem(uuid = "ef02168e-7718-11e9-97c3-000c29344ed7"))
            loadedItems.remove(MasterDataItem(uuid = "b521765c-b4b2-4b92-8f8f-7862a5e0f315"))
        }
    }

    private fun showLoading() {
        progressVisibility.set(View.VISIBLE)
        listVisibility.set(View.GONE)
    }

    private fun hideLoading() {
        progressVisibility.set(View.GONE)
        listVisibility.set(View.VISIBLE)
    }

    private fun updateNoResults(empty: Boolean) {
        noResults.value = empty
        sectionTitle.set(if (empty) context.getString(R.string.no_result_found) else "")
        sectionVisibility.set(if (empty) View.VISIBLE else View.GONE)
    }

    private fun updateAddVisibility() {
        clearVisibility.set(if (isNewItemAllowed(searchText.get())) View.VISIBLE else View.GONE)
    }

    private fun isNewItemAllowed(text: String?): Boolean {
        val typed = text?.trim().orEmpty()
        if (!isOther || typed.isEmpty()) return false
        return loadedItems.none { it.name.trim().equals(typed, true) }
    }

    private fun updateSelectionViews() {
        placeholderVisibility.set(if (selectedItems.isEmpty()) View.GONE else View.VISIBLE)
        val other = selectedItems.any { isOtherItem(it) }
        addVisibility.set(if (other) View.VISIBLE else View.GONE)
        rowVisibility.set(if (other) View.VISIBLE else View.GONE)
    }

    private fun isOtherItem(item: MasterDataItem): Boolean {
        val name = item.name.trim()
        return name.equals(context.getString(R.string.other), true) || name.equals("Others", true)
    }

    // ----- selection -----

    /** Preselected items: added as they are, without the limit and without notifying. */
    fun addItems(items: List<MasterDataItem>) {
        items.forEach { if (!selectedItems.contains(it)) selectedItems.add(it) }
        selectedItems.firstOrNull { isOtherItem(it) && it.otherText.isNotEmpty() }?.let { otherText.set(it.otherText) }
        updateSelectionViews()
    }

    /** A row tapped in the list: selects it, or deselects it when already selected. */
    fun toggleItem(item: MasterDataItem) {
        if (singleSelection) {
            if (isOtherItem(item) && isOther) {
                // The typed text is needed first; done returns it.
                selectedItems.clear()
                selectedItems.add(item)
                updateSelectionViews()
                otherSelected.value = true
                setChanged()
                notifyObservers("refreshAdaptersAdd")
            } else {
                returnResult(mutableListOf(item))
            }
            return
        }
        if (selectedItems.contains(item)) {
            removeItem(item)
            return
        }
        if (selectedItems.size >= limit) {
            showToastMessage(
                context,
                context.resources.getString(R.string.error_selection_limit_exceed, limit),
                false,
                SessionStore.AlertStatus.FAIL
            )
            return
        }
        selectedItems.add(item)
        searchText.set("")
        updateSelectionViews()
        if (isOtherItem(item)) otherSelected.value = true
        setChanged()
        notifyObservers("refreshAdaptersAdd")
    }

    /** A selected item's remove action (the chips) or a second tap on its row. */
    fun removeItem(item: MasterDataItem) {
        val index = selectedItems.indexOf(item)
        if (index < 0) return
        removedItem = selectedItems[index]
        selectedIndex = index
        selectedItems.removeAt(index)
        if (isOtherItem(item)) {
            otherText.set("")
            otherSelected.value = false
        }
        updateSelectionViews()
        setChanged()
        notifyObservers("refreshAdaptersRemove")
    }

    private fun addTypedItem() {
        val typed = searchText.get()?.trim().orEmpty()
        if (typed.isEmpty()) {
            updateAddVisibility()
            return
        }
        val item = MasterDataItem(name = typed)
        if (selectedItems.contains(item)) {
            showToastResource(context, R.string.error_duplicate_master_data, false, SessionStore.AlertStatus.FAIL)
        } else {
            searchText.set("")
            toggleItem(item)
        }
        updateAddVisibility()
    }

    // ----- bound actions -----

    fun onSearchTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val term = s.toString().trim()
        updateAddVisibility()
        if (type.localCache) {
            // Cached lists filter in the adapter.
            setChanged()
            notifyObservers(s)
        } else if (term.length > 1) {
            fetchItems(term, true)
        } else if (start == 0 && before > 0 && term.isEmpty()) {
            fetchItems("", true)
        }
    }

    /** After every edit of the search field. */
    fun onOtherTextChanged(editable: Editable?) {
        updateAddVisibility()
        if (editable.isNullOrBlank()) updateNoResults(false)
    }

    /** The activity's "add" text. */
    fun onFirstClick(view: View) = addTypedItem()

    /** The sheet's "add" text. */
    fun onSearchClick(view: View) = addTypedItem()

    fun onDoneClick(view: View) {
        val typedOther = otherText.get()?.trim().orEmpty()
        selectedItems.filter { isOtherItem(it) }.forEach { it.otherText = typedOther }
        returnResult(selectedItems.toMutableList())
    }

    private fun returnResult(items: List<MasterDataItem>) {
        hideKeyboard(context)
        val data = Intent()
        data.putExtra("result", Gson().toJson(items))
        data.putExtra("masterDataType", type.key)
        val listener = sectionItemSelectedListener
        if (listener != null) {
            listener.onResult(requestCode, Activity.RESULT_OK, data)
        } else {
            (context as Activity).setResult(Activity.RESULT_OK, data)
            context.finish()
        }
    }

    /** The screen is gone: pending requests are dropped and observers removed. */
    fun release() {
        disposables?.dispose()
        disposables = null
        deleteObservers()
    }
}
