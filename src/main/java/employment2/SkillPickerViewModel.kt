/*
 * Backs a skill-picking screen. It turns typed text into suggestion requests, copies chosen chips
 * into the skill model, and posts the skills when the user submits. Results reach the screen in
 * two ways. Bound observable fields drive the header, helper text, visibility flags and the Add
 * button. java.util.Observable notifications carry a SkillAction, a suggestion response or a
 * SuggestedTagsModel, and observers tell these apart by the argument's type. All three network
 * calls subscribe on the app scheduler, deliver on the Android main thread and are added to
 * compositeDisposable.
 */
package employment2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Spanned
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.config2.AppConfig
import app.config2.SessionStore
import app.startup.Logger
import app.startup.OnSelectionItemSelectedListener
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.profiebuilding.SkillModel
import com.valnenia.seeker.views.model.profiebuilding.SkillModelDetail
import com.valnenia.seeker.views.model.search.SuggestedTagsModel
import com.valnenia.seeker.views.model.skill.SkillModelPost
import com.valnenia.seeker.views.model.skill.SkillModelReq
import com.valnenia.seeker.views.utils.debounceClick
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.utils.toSpanned
import com.valnenia.seeker.views.utils.urlEncode
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2
import com.valnenia.seeker.views.viewmodel.home.profile.SkillsActivity
import com.tylersuehr.chips.Chip
import com.tylersuehr.chips.ChipsInputLayout
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.Observable
import java.util.concurrent.TimeUnit
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * mContext must be a ProfileBuildingActivity2. Any other context throws ClassCastException in
 * submitSkills, where that type is assumed.
 */
class SkillPickerViewModel(
    val mContext: Context,
    private val skillModel: SkillModel,
    private val type: String,
    private val isFromAPOP: Boolean,
    private val currentWeightage: Int,
    private val totalWeightage: Int,
    val onSelectionItemSelected: OnSelectionItemSelectedListener? = null,
    val requestCode: Int = 0
) : Observable() {

    /**
     * Collects the subscriptions from submitSkills, fetchSuggestions and fetchSuggestedTags.
     */
    private var compositeDisposable: CompositeDisposable? = CompositeDisposable()
    /**
     * Holds only the latest suggested-tags request. fetchSuggestedTags disposes it before starting
     * another, so an older reply cannot arrive after a newer one.
     */
    private var disposable: Disposable? = null
    var headerVisibility: ObservableInt = ObservableInt(View.GONE)
    val headerText: ObservableField<String> = ObservableField("")
    val helperText: ObservableField<Spanned> = ObservableField<Spanned>()
    /**
     * Set visible by onAddClicked and set back to GONE when the create-skills call replies with
     * success or error, or when the no-skills branch runs.
     */
    var errorVisibility: ObservableInt? = ObservableInt(View.GONE)
    var suggestionsVisibility: ObservableInt = ObservableInt(View.GONE)
    val addButtonEnabled: ObservableBoolean = ObservableBoolean(true)

    /**
     * Both duplicate-chip callbacks show the layout's message as a failure toast. A plain
     * selection needs no reaction here.
     */
    val chipsListener = object : ChipsInputLayout.OnErrorMessagesListener {
        override fun onChipAlreadySelected(msg: String) {
            showToastMessage(
                mContext,
                msg,
                false,
                SessionStore.AlertStatus.FAIL
            )
        }

        override fun onChipSelected(chip: Chip?) {
        }

        override fun onChipAlreadyAdded(msg: String) {
            showToastMessage(
                mContext,
                msg,
                false,
                SessionStore.AlertStatus.FAIL
            )
        }
    }

    /**
     * Only the APOP flow shows a header. Its helper text puts currentWeightage into the string
     * resource, so a value of 40 fills the resource's placeholder with "40" before the result is
     * converted to Spanned for styled display.
     */
    init {
        if (isFromAPOP) {
            headerVisibility.set(View.VISIBLE)
            headerText.set(mContext.getString(R.string.skills))
            val textFormat =
                mContext.resources.getString(R.string.fill_details_to_reach_ahead, "$currentWeightage")
            val s = String.format(textFormat)
            helperText.set(s.toSpanned())
        } else {
            headerVisibility.set(View.GONE)
        }
    }

    /**
     * Builds a relative URL. For example, chosen skills Java and Kotlin, query q and category
     * Non-IT give
     * suggested-keywords?excludeKeywords=<urlEncode(Java)>&excludeKeywords=<urlEncode(Kotlin)>&type=SKILL&query=<urlEncode(q)>&category=Non-IT.
     */
    private fun buildSuggestionUrl(
        type: String,
        query: String,
        category: String?,
        listSkills: MutableList<SkillModelDetail>?
    ): String {
        var url = "raven/api/public/search/v1/suggested-keywords?"
        // Each chosen skill that has a name becomes its own excludeKeywords parameter. Skills with
        // a null or empty name are skipped.
        if (!listSkills.isNullOrEmpty()) {
            for (item in listSkills) {
                if (!item.name.isNullOrEmpty()) {
                    url = "${url}excludeKeywords=${urlEncode(item.name)}&"
                }
            }
        }
        url += "type=$type"
        url += "&query=${urlEncode(query)}"
        // An empty or null category adds nothing to the URL. Callers pass an empty string to leave
        // the category out. The category is appended without urlEncode, unlike the names and the
        // query.
        if (!category.isNullOrEmpty()) {
            url += "&category=$category"
        }
        return url
    }

    /**
     * Observers receive ADD_SKILL before submitSkills runs. java.util.Observable notifies
     * synchronously, so anything the observers do happens before the list is read.
     */
    fun onAddClicked(view: View) {
        errorVisibility?.set(View.VISIBLE)
        debounceClick(addButtonEnabled)
        setChanged()
        notifyObservers(SkillsActivity.SkillAction.ADD_SKILL)
        submitSkills()
    }

    /**
     * Blank or whitespace-only text is ignored and leaves the suggestion list as it was.
     * onQueryTyped, by contrast, hides the list for blank text.
     */
    fun onQueryChanged(charSequence: CharSequence) {
        charSequence.toString().trim().let {
            if (!it.isBlank()) {
                fetchSuggestions(it)
            }
        }
    }


    /**
     * The parameters match a text-change callback. Only s is used.
     */
    fun onQueryTyped(s: CharSequence, start: Int, before: Int, count: Int) {
        val query = s.toString().trim()
        // brief pause before querying suggestions
        Thread.sleep(100)
        if (!query.isBlank()) {
            fetchSuggestions(query)
        } else {
            suggestionsVisibility.set(View.GONE)
        }
    }

    /**
     * Clears and rebuilds the list so it mirrors the chips in order. A chip that already is a
     * SkillModelDetail is stored as that same object. Any other chip is wrapped using only its
     * title.
     */
    fun saveSelectedChips(selectedChips: List<Chip>) {
        skillModel.listSkills.clear()
        for (list in selectedChips) {
            if (list is SkillModelDetail)
                skillModel.listSkills.add(list)
            else {
                skillModel.listSkills.add(SkillModelDetail(list.title))
            }
        }
    }

    fun submitSkills() {
        if (!isNetworkConnected(mContext)) {
            showToastResource(
                mContext,
                R.string.pls_check_your_internet_connection,
                false,
                SessionStore.AlertStatus.FAIL
            )
            return
        }

        // Reads the list from the host's profile model, not from the skillModel passed to this
        // class.
        var listSkills: MutableList<SkillModelDetail>? =
            (mContext as ProfileBuildingActivity2).profileModel.skillModel?.listSkills
        // Elvis binds tighter than >, so a null list counts as size 0 and takes the else branch.
        if (listSkills?.size ?: 0 > 0) {
            val skillsList: MutableList<SkillModelPost> = mutableListOf()
            // Each skill is posted as its string id together with its name.
            for (skill in listSkills!!) {
                skillsList.add(SkillModelPost(SkillModelReq(skill.getStringId(), skill.name)))
            }
            val appInstance = MSApplication().getAppFrom(mContext)
            val subscription: Disposable = appInstance.getApiService()
                .createSkills(skillsList)
                .subscribeOn(appInstance.scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer {
                        errorVisibility?.set(View.GONE)
                        // With a listener, the skills are returned as JSON under the "data" extra,
                        // along with RESULT_OK and the caller's requestCode. Without a listener,
                        // the host activity finishes.
                        if (onSelectionItemSelected != null) {

                            val data = Intent()
                            val skillModel =
                                if (listSkills != null) SkillModel(listSkills) else null
                            data.putExtra("data", Gson().toJson(skillModel))
                            onSelectionItemSelected?.onResult(requestCode, Activity.RESULT_OK, data)
                        } else
                            (mContext as ProfileBuildingActivity2).finish()
                    },
                    Consumer {
                        errorVisibility?.set(View.GONE)
                        handleApiError(mContext, it)
                    }
                )
            compositeDisposable?.add(subscription)
        } else {
            // In this branch the list is null or empty. The JSON is built before the list is
            // cleared, so it holds an empty list or, for a null model, the Gson text null.
            // RESULT_OK is reported before the at-least-one-skill toast appears.
            var listSkills: MutableList<SkillModelDetail>? =
                (mContext as ProfileBuildingActivity2).profileModel.skillModel?.listSkills
            val data = Intent()
            val skillModel = if (listSkills != null) SkillModel(listSkills) else null
            data.putExtra("data", Gson().toJson(skillModel))
            (mContext as ProfileBuildingActivity2).profileModel.skillModel?.listSkills?.clear()
            onSelectionItemSelected?.onResult(requestCode, Activity.RESULT_OK, data)
            mContext.resources.getString(R.string.please_add_atleast_one_skill).let {
                showToastMessage(mContext, it, true, SessionStore.AlertStatus.FAIL)
            }
            errorVisibility?.set(View.GONE)
        }
    }

    fun fetchSuggestions(keyword: String) {
        val appInstance = MSApplication().getAppFrom(mContext)
        MSApplication().getAppFrom(mContext).enableTracking()
        // The ProfileBuildingActivity2 host and the profile-name type query all skills. Every other
        // case is limited to the "Non-IT" category.
        appInstance.getApiService(AppConfig.searchBaseUrl).let { service ->
            (if ((mContext is ProfileBuildingActivity2)
                || type == SessionStore.WorkExperienceKeys.profileNameKey
            )
                service.getMasterDataItem("SKILL", keyword)
            else
                service.getMasterDataByCategory("SKILL", keyword, "Non-IT")
                    )
                .subscribeOn(appInstance.scheduler)
                .debounce(200, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer {
                        // An empty data list hides the suggestions. Otherwise the suggestions are
                        // shown and observers receive the whole response object.
                        if (it.data.size <= 0) {
                            suggestionsVisibility.set(View.GONE)
                        } else {
                            suggestionsVisibility.set(View.VISIBLE)
                            Logger.debug("Response", it.toString())
                            // setChanged must come first, or java.util.Observable skips the
                            // notification.
                            setChanged()
                            notifyObservers(it)
                        }
                    },
                    Consumer {
                        handleApiError(mContext, it)

                    }
                )
                .let { compositeDisposable?.add(it) }

        }
    }

    /**
     * When no skills are chosen yet, observers get an empty SuggestedTagsModel and no request is
     * made. A keyword alone never fetches tags.
     */
    fun fetchSuggestedTags(keyword: String, listSkills: MutableList<SkillModelDetail>?) {
        if (listSkills.isNullOrEmpty()) {
            setChanged()
            notifyObservers(SuggestedTagsModel())
            return
        }
        // Cancels any unfinished earlier tags request, so only the newest one can notify
        // observers.
        if (disposable != null) {
            if (!disposable!!.isDisposed())
                disposable!!.dispose()
        }
        val appInstance = MSApplication().getAppFrom(mContext)
        MSApplication().getAppFrom(mContext).enableTracking()
        // A ProfileBuildingActivity2 host or the profile-name type passes an empty category, which
        // buildSuggestionUrl leaves out. Every other case limits the tags to the Non-IT category.
        disposable = appInstance.getApiService(AppConfig.searchBaseUrl)
            .fetchSuggestedTagsByUrl(
                if ((mContext is ProfileBuildingActivity2)
                    || type == SessionStore.WorkExperienceKeys.profileNameKey
                )
                    buildSuggestionUrl("SKILL", keyword, "", listSkills)

                else
                    buildSuggestionUrl("SKILL", keyword, "Non-IT", listSkills)
            )
            .subscribeOn(appInstance.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer {
                    Logger.debug("Response", it.toString())
                    setChanged()
                    notifyObservers(it)
                },
                Consumer {
                    handleApiError(mContext, it)
                }
            )
        if (disposable != null) {
            compositeDisposable?.add(disposable!!)
        }
    }
}
