/*
 * Backs a skill-editing screen: it searches skill endpoints, turns chosen chips into skills on the
 * shared SkillModel and saves the hosting activity's skills. Search results, empty suggestion
 * models and the ADD_SKILL action all reach the screen through java.util.Observable, each sent
 * with setChanged then notifyObservers, so observers must check the argument's type. Every Rx
 * subscription goes into one CompositeDisposable that release disposes and nulls. A successful
 * save reloads the profile, stores it in preferences and finishes the activity 200 ms later. The
 * context is cast to SkillsJDActivity and ThemedActivity, so it must be such an activity.
 */
package app.profile2

import activitybase.ThemedActivity
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.config2.AppConfig.Keys
import app.config2.SessionStore.AlertStatus.FAIL
import app.config2.SessionStore.AlertStatus.SUCCESS
import app.config2.ServerConfig
import app.callbacks.ProfileCallback
import app.profile4.ProfileFetcher
import app.startup.Logger
import com.google.gson.Gson
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.profiebuilding.SkillModel
import com.valnenia.seeker.views.model.profiebuilding.SkillModelDetail
import com.valnenia.seeker.views.model.search.SuggestedTagsModel
import com.valnenia.seeker.views.model.skill.SkillModelPost
import com.valnenia.seeker.views.model.skill.SkillModelReq
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.debounceClick
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.parseLongSafe
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.utils.tracking.buildSkillData
import com.valnenia.seeker.views.utils.urlEncode
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.home.profile.SkillsJDActivity
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2
import com.tylersuehr.chips.Chip
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.Observable

/**
 * type picks the search endpoints and category, listJDSuggestions decides when searchSuggestions
 * stays silent, and skillModel is rewritten by updateSelectedSkills.
 */
class SkillsViewModel(
    @field:SuppressLint("StaticFieldLeak") var context: Context,
    private val skillModel: SkillModel,
    private val type: String,
    private val listJDSuggestions: List<String>
) : Observable() {

    /**
     * Set VISIBLE by onAddSkillClicked and back to GONE after a save succeeds, fails or has
     * nothing to send.
     */
    val addVisibility: ObservableInt? = ObservableInt(View.GONE)

    /**
     * Driven only by searchSuggestions: shown when a suggestion request starts, hidden when every
     * JD suggestion is already selected.
     */
    val suggestionVisibility: ObservableInt? = ObservableInt(View.GONE)

    /**
     * Holds every request so release can cancel them; once nulled, the ?. calls skip tracking new
     * subscriptions.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()
    private var profileFetcher: ProfileFetcher? = null
    /**
     * Each of these two keeps the latest request of its kind, so a new call cancels the older one
     * before subscribing.
     */
    private var suggestionDisposable: Disposable? = null
    private var searchDisposable: Disposable? = null

    val addEnabled: ObservableBoolean = ObservableBoolean(true)

    /**
     * Skills whose category equals "IT" ignoring case count as IT, all others as normal. For
     * example, categories IT, it and Soft give 2 IT and 1 normal, so the combined message is
     * shown. An empty list shows no toast.
     */
    private fun showAddedSkillsMessage(skills: List<SkillModelDetail>) {
        var normalSkillCount = 0
        var telviDexCount = 0
        for (skill in skills) {
            if (skill.category.equals("IT", true)) telviDexCount++ else normalSkillCount++
        }
        if (normalSkillCount > 0 && telviDexCount > 0) showToastMessage(
            context, context.resources.getString(R.string.you_have_added_skills_it_skills,
                normalSkillCount.toString(), telviDexCount.toString()), false, SUCCESS)

        else if (normalSkillCount > 0 && telviDexCount == 0) showToastMessage(
            context, context.resources.getString(R.string.you_have_added_skills,
                normalSkillCount.toString()), false, SUCCESS)

        else if (normalSkillCount == 0 && telviDexCount > 0) showToastMessage(
            context, context.resources.getString(R.string.you_have_added_it_skills,
                telviDexCount.toString()), false, SUCCESS)

    }

    /**
     * Disposing cancels every request still running and marks the container disposed.
     */
    private fun disposeAll() {
        disposables?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    /**
     * Sends field-level tracking for KEY_SKILLS with the stored profile id; the list always holds
     * that one entry, so the tracking call is always made.
     */
    private fun loadSavedSkills() {
        val fields: MutableList<String> = ArrayList()
        fields.add("KEY_SKILLS")
        if (fields.size > 0) {
            val profileId = MonsterPreferences.getInstance(context).getStringWithDefault("profile-id", "")
            AnalyticsTrackingUtils.getInstance(context).sendFieldLevelTracking(context, parseLongSafe(profileId), fields)
        }
    }


    /**
     * Fetches skill suggestions from the master data API based on search text.
     * Uses the plain master data lookup for the skill type key, otherwise the
     * lookup filtered to the Non-IT category.
     * Results are delivered via [Observable.notifyObservers].
     *
     * @param query Search text
     */
    private fun fetchSkillSuggestions(query: String) {
        val app = MSApplication().getAppFrom(context)
        // ensureInitialized runs before the service is requested from the app instance.
        MSApplication().getAppFrom(context).ensureInitialized()
        val webApiService = app.getApiService(ServerConfig.SearchBaseUrl)
        // The skill type key uses the plain master-data lookup; every other type filters to the
        // Non-IT category.
        val observable = if (type == Keys.SkillTypeKey) {
            webApiService.getMasterDataItem("SKILL", query)
        } else webApiService.getMasterDataByCategory("SKILL", query, "Non-IT")

        // Cancelling the previous search keeps only the newest query's response able to reach
        // observers.
        searchDisposable?.dispose()
        val disposable = observable.subscribeOn(app.getScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
                Logger.debug("Response", response.toString())
                // notifyObservers does nothing unless the changed flag is set first.
                setChanged()
                notifyObservers(response)
            }, { error ->
                handleApiError(context, error)
            })
        searchDisposable = disposable
        disposables?.add(disposable)
    }

    /**
     * Called on every text change in the search input view.
     *
     * **Behaviour:**
     * - Trims the input and ignores blank values.
     * - Otherwise fetches suggestions via [fetchSkillSuggestions].
     *
     * @param charSequence Current search input.
     */
    fun onSearchTextChanged(charSequence: CharSequence) {
        // Each non-blank change sends its own request, and the previous request is cancelled
        // in fetchSkillSuggestions.
        val searchKey = charSequence.toString().trim()
        if (!searchKey.isBlank()) {
            fetchSkillSuggestions(searchKey)
        }
    }

    /**
     * Call when the screen closes; afterwards nothing cancels requests started later.
     */
    fun release() {
        disposeAll()
        disposables = null
    }

    /**
     * Constructs the suggested-keywords URL for skills/IT-skills.
     * Excludes already selected items.
     *
     * @param type       Query type (always SKILL from caller)
     * @param query      User query string
     * @param category   Optional category ("Non-IT")
     * @param listSkills Already added skills (excluded from results)
     */
    private fun buildSuggestionUrl(
        type: String, query: String, category: String?, listSkills: List<SkillModelDetail>?
    ): String {
        // The path is relative to the search base URL. With a skill named Java, query Kot and
        // category Non-IT the result is
        // suggested-keywords?excludeKeywords=Java&type=SKILL&query=Kot&category=Non-IT, assuming
        // plain letters pass through urlEncode unchanged.
        val sb = StringBuilder("raven/api/public/search/v1/suggested-keywords?")

        // Add excluded keywords
        if (!listSkills.isNullOrEmpty()) {
            for (skill in listSkills) {
                // Nameless skills are skipped; each kept name ends with & so type follows a valid
                // separator.
                if(skill.name.isNullOrEmpty()) continue
                sb.append("excludeKeywords=").append(skill.name.urlEncode()).append("&")
            }
        }

        // Type
        sb.append("type=").append(type)

        // Query
        sb.append("&query=").append(query.urlEncode())

        // Optional category
        if (!category.isNullOrEmpty()) {
            // The category is appended unencoded, and an empty string leaves the parameter out
            // entirely.
            sb.append("&category=").append(category)
        }

        return sb.toString()
    }

    /**
     * Converts generic chip selections into `SkillModelDetail` entries
     * and replaces the skills of the shared SkillModel with them.
     *
     * @param selectedChips Selected chips from the suggestion panel.
     */
    fun updateSelectedSkills(selectedChips: List<Chip>) {
        // The list is replaced, not merged; chips that are already SkillModelDetail keep their
        // data, others become a skill with only the chip title, and duplicates are kept.
        skillModel.listSkills.clear()
        for (chip in selectedChips) {
            if (chip is SkillModelDetail) skillModel.listSkills.add(chip)
            else {
                val newItem = SkillModelDetail(chip.title)
                skillModel.listSkills.add(newItem)
            }
        }
    }


    /**
     * Saves the skills held by the hosting SkillsJDActivity via API call.
     *
     * Behaviour:
     *  1. Validate network
     *  2. Read skills from the activity's profile model
     *  3. If list not empty → perform API save, else show a message
     *  4. On success track the save, refresh the stored profile and show a summary
     *  5. Update UI states
     *
     * @param isSkillOnly selects which of the two save endpoints is called
     */
    fun saveSkills(isSkillOnly: Boolean) {
        // Offline saves stop here with a toast and leave addVisibility unchanged.
        if (!isNetworkConnected(context)) {
            showToastResource(context, R.string.pls_check_your_internet_connection, false, FAIL)
            return
        }
        // The list comes from the activity's profileModel, not from the constructor's skillModel;
        // a context that is not SkillsJDActivity throws here.
        val listOfSkills = ((context) as SkillsJDActivity).profileModel.skillModel?.listSkills
        if (listOfSkills != null && listOfSkills.size > 0) {
            val list: MutableList<SkillModelPost> = ArrayList()
            // Each request item carries only the skill's string id and name.
            for (skill in listOfSkills) list.add(SkillModelPost(SkillModelReq(skill.getStringId(), skill.name)))
            Logger.error("Request: ", Gson().toJson(list))
            val app = MSApplication().getAppFrom(context)
            val webApiService = app.getApiService()
            // isSkillOnly true calls createSkills; false calls the other endpoint with the same
            // body.
            val disposable = (if (isSkillOnly) webApiService.createSkills(list) else webApiService.createSkillsAndGalbeVia(list))
                    .subscribeOn(app.getScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                        AnalyticsTrackingUtils.getInstance(context).trackPageView(TrackingConstants.PageNames.SKILLS_TITLE, true, TrackingConstants.EventGroup.SKILL_GROUP)
                        fetchProfile()
                        addVisibility?.set(View.GONE)
                        loadSavedSkills()
                        showAddedSkillsMessage(listOfSkills)
                        HomeActivity.setBusy(true)
                        HomeActivity.setDarkMode(true)
                        HomeActivity.setOfflineMode(true)

                        AnalyticsTrackingUtils.getInstance(context).trackEvent(
                            "SaveAddedSkills",
                            buildSkillData("SKILL_SCREEN", listOfSkills)
                                )

                    }, { error ->
                        addVisibility?.set(View.GONE)
                        handleApiError(context, error)
                    })
            // Tracked so release cancels a save still in flight.
            disposables?.add(disposable)
        } else {
            // Reached when the list is null or empty: no request is made.
            showToastMessage(context, context.resources.getString(R.string.please_add_atleast_one_skill), true, FAIL)
            addVisibility?.set(View.GONE)
        }
    }

    /**
     * Reloads the profile, stores it in the preferences and closes the screen shortly after.
     */
    fun fetchProfile() {
        // The fetcher is created once and reused; each call replaces its listener.
        if (profileFetcher == null) profileFetcher = ProfileFetcher(context)
        profileFetcher?.setListener(object : ProfileCallback {
            override fun onSuccess(profile: Profile) {
                val json = Gson().toJson(profile)
                // The same profile JSON is stored under both keys.
                MonsterPreferences.getInstance(context).storeString("user_profile_data", json)
                MonsterPreferences.getInstance(context).storeString("user_home_profile_data", json)
                // The activity finishes 200 ms after the profile arrives, and only on success.
                Handler(Looper.getMainLooper()).postDelayed({ (context as ThemedActivity).finish() }, 200L)
            }

            // Errors are ignored, so a failed reload leaves the screen open.
            override fun onError(throwable: Throwable?) {

            }
        })?.fetchProfile("awards,skills,resumes,projects,it_skills,languages,educations,employments,saved_searches,pending_actions,social_presence,work_sample,additional_profiles,personal_details,courses_and_certifications,job_preferences,profile_stats")
    }

    fun searchSuggestions(keyword: String, selectedList: List<SkillModelDetail>?) {
        // With nothing selected, observers receive an empty SuggestedTagsModel and no request is
        // made.
        if(selectedList.isNullOrEmpty()) {
            setChanged()
            notifyObservers(SuggestedTagsModel())
            return
        }
        var searchKeyword = keyword
        // A keyword equal to any JD suggestion, ignoring case, clears the search keyword.
        if(listJDSuggestions.isEmpty().not()) {
            for(i in listJDSuggestions.indices) {
                if(listJDSuggestions[i].equals(keyword, ignoreCase = true)) {
                    searchKeyword = ""
                }
            }
        }
        // Example: three JD suggestions, three selected skills and a keyword matching one of them
        // hide the panel; if the counts differ the next line returns without touching it.
        if(searchKeyword.isEmpty() && selectedList.size == listJDSuggestions.size){
            suggestionVisibility?.set(View.GONE)
            return
        }
        if(searchKeyword.isEmpty()) return else suggestionVisibility?.set(View.VISIBLE)

        // Cancels the previous suggestion request so an older response cannot overwrite newer
        // results.
        suggestionDisposable?.let { if(it.isDisposed.not()) it.dispose() }
        val app = MSApplication().getAppFrom(context)
        MSApplication().getAppFrom(context).ensureInitialized()
        // ProfileBuildingActivity2 or the search type key omits the category; other screens
        // restrict to Non-IT, and selected skills are excluded.
        suggestionDisposable = app.getApiService(ServerConfig.SearchBaseUrl).fetchSuggestedTagsByUrl(
            if (context is ProfileBuildingActivity2 || type == Keys.SearchTypeKey) buildSuggestionUrl("SKILL", searchKeyword, "", selectedList)
            else buildSuggestionUrl("SKILL", searchKeyword, "Non-IT", selectedList))
            .subscribeOn(app.getScheduler()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                Logger.debug("Response", response.toString())
                setChanged()
                notifyObservers(response)
            }, { error ->
                handleApiError(context, error)
            })
        if (suggestionDisposable != null) {
            disposables?.add(suggestionDisposable!!)
        }

    }

    /**
     * Shows the add area, calls debounceClick on addEnabled, then asks observers to open the add
     * flow.
     */
    fun onAddSkillClicked(view: View) {
        addVisibility?.set(View.VISIBLE)
        addEnabled.debounceClick()
        setChanged()
        notifyObservers(SkillsJDActivity.SkillAction.ADD_SKILL)
    }
}
