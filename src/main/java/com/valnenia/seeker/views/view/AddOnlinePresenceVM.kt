/*
 * Backs a data-bound form that adds or edits one online profile entry, either a social presence or
 * a work sample, and sends it to the app's API. The constructor picks labels, visible sections and
 * button text from onlinePresenceType and flow. In edit mode it prefills the fields, and it
 * removes platform rows named in alreadyAddedSocialAndWorkPresences from the binding's two grids.
 * Text-change handlers clear per-field errors, and the platform click handlers fill profileText
 * and highlight one tile. setMonthYear and onImageCheckBoxClick together keep the From/Till month
 * pair and the currently-working flag. onSaveUpdateClick validates by type, then posts or updates
 * on a background scheduler and observes on the main thread; on success it finishes the hosting
 * AddOnlinePresenceActivity, sets HomeActivity flags and reports analytics chosen by fromPending
 * and isFromAPOP.
 */
package com.valnenia.seeker.views.view

import android.content.Context
import android.text.Editable
import android.text.Spanned
import android.view.View
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.binding.BackgroundObservable
import app.databinding.AddOnlinePresenceBinding
import app.startup.DateUtils
import app.config2.SessionStore
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.onlinepresence.OnlinePresenceModelReq
import com.valnenia.seeker.views.model.onlinepresence.OnlinePresenceModelReqUpdate
import com.valnenia.seeker.views.model.userProfileReq.Presences
import com.valnenia.seeker.views.model.userProfileReq.WorkSamples
import com.valnenia.seeker.views.model.userProfileReq.WorkingFrom
import com.valnenia.seeker.views.utils.AnalyticsKeys
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.isValidLinkedInUrl
import com.valnenia.seeker.views.utils.isValidWebUrl
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.utils.toSpanned
import com.valnenia.seeker.views.view.customviews.monthpicker.MonthPickerDialog
import com.valnenia.seeker.views.view.home.HomeActivity
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

/**
 * The constructor runs all setup eagerly, so mBinding must already be inflated. mContext must be
 * an AddOnlinePresenceActivity, because every success handler casts it to that type before calling
 * finish. onlinePresenceType is compared with "workSample" and "socialPresence", and flow with
 * "add". Any other flow value is treated as an edit, which prefills from socialPresenceModel or
 * workSamples.
 */
@Keep
class AddOnlinePresenceVM(
    var mContext: Context,
    var onlinePresenceType: String,
    var flow: String,
    var socialPresenceModel: Presences? = null,
    var workSamples: WorkSamples? = null,
    var alreadyAddedSocialAndWorkPresences: List<String?>,
    var mBinding: AddOnlinePresenceBinding,
    val isFromAPOP: Boolean, val currentWeightage: Int, val totalWeightage: Int,
    val fromPending: String,
) {
    /**
     * After construction only one of these two can be VISIBLE, chosen by onlinePresenceType. The
     * shown one goes back to GONE when the grid for that type has no children left.
     */
    var selectionSocialVisibility: ObservableInt = ObservableInt(View.GONE)
    var selectionWorkSampleVisibility: ObservableInt = ObservableInt(View.GONE)

    /**
     * Label and hint texts are filled in init from string resources, with one set for work samples
     * and another for social profiles.
     */
    var profileLabel: ObservableField<String> = ObservableField("")
    var profileHint: ObservableField<String> = ObservableField("")
    var urlLabel: ObservableField<String> = ObservableField("")
    var urlHint: ObservableField<String> = ObservableField("")

    /**
     * Starts false and is flipped only by onImageCheckBoxClick. It decides whether workingTill is
     * sent and whether validateWorkSampleData requires a Till date.
     */
    var isCurrentlyWorkingOnIt  =  false

    /**
     * Each onTextChanged handler puts its field's holder back to base_edittext_bg_selector.
     */
    var profileNameBG = BackgroundObservable()
    var urlBG = BackgroundObservable()

    /**
     * Resets the five edit-field backgrounds to the base selector and the eight platform tiles to
     * the unselected tile drawable. It reads holders declared above the init block, and Kotlin
     * initialises properties and init blocks in declaration order. Those holders therefore already
     * exist when init calls this method, and moving the init block above them would break that.
     */
    fun initBackground() {
        profileNameBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        urlBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        descriptionBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        startDateBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        endDateBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        linkedinBG.setBackgroundRes(R.drawable.bg_social_presence_items)
        facebookBG.setBackgroundRes(R.drawable.bg_social_presence_items)
        twitterBG.setBackgroundRes(R.drawable.bg_social_presence_items)
        instagramBG.setBackgroundRes(R.drawable.bg_social_presence_items)
        githubBG.setBackgroundRes(R.drawable.bg_social_presence_items)
        behanceBG.setBackgroundRes(R.drawable.bg_social_presence_items)
        kaggleBG.setBackgroundRes(R.drawable.bg_social_presence_items)
        youtubeBG.setBackgroundRes(R.drawable.bg_social_presence_items)
    }

    /**
     * Error texts shown under the fields. Validation fills them from string resources, and the
     * matching onTextChanged handler empties them again.
     */
    var errorUrl: ObservableField<String> = ObservableField("")
    var errorName: ObservableField<String> = ObservableField("")
    /**
     * profileText holds the typed name, the work title, or a platform name set by a tile click.
     * url holds the link as typed and is always sent untrimmed.
     */
    var profileText: ObservableField<String> = ObservableField("")
    var url: ObservableField<String> = ObservableField("")

    var descriptionBG = BackgroundObservable()
    var errorDescription: ObservableField<String> = ObservableField("")

    var errorDateFrom: ObservableField<String> = ObservableField("")
    var startDateBG = BackgroundObservable()
    /**
     * from and till hold display text made by DateUtils.reformatDate with the MMM, yyyy pattern.
     * The numbers sent to the API live in the selected* fields, and validation only checks that
     * this text is non-empty.
     */
    var from: ObservableField<String> = ObservableField("")
    /**
     * tillVis, presentVisibility and currentWorkingVisibility are switched together by
     * onImageCheckBoxClick. init also sets currentWorkingVisibility by type.
     */
    var tillVis: ObservableInt = ObservableInt(View.VISIBLE)
    var errorDateTill: ObservableField<String> = ObservableField("")
    var currentWorkingVisibility: ObservableInt = ObservableInt(View.VISIBLE)
    var endDateBG = BackgroundObservable()
    var presentVisibility: ObservableInt = ObservableInt(View.GONE)

    var till: ObservableField<String> = ObservableField("")
    var description: ObservableField<String> = ObservableField("")

    /**
     * Set VISIBLE in init only for work samples, which are the only type with a date range.
     */
    var dateVisibility: ObservableInt = ObservableInt(View.GONE)
    var btnName: ObservableField<String> = ObservableField("")
    var linkedinBG = BackgroundObservable()
    var facebookBG = BackgroundObservable()
    var twitterBG = BackgroundObservable()
    var instagramBG = BackgroundObservable()
    var githubBG = BackgroundObservable()
    var behanceBG = BackgroundObservable()
    var kaggleBG = BackgroundObservable()
    var youtubeBG = BackgroundObservable()

    var linkedinVis: ObservableInt = ObservableInt(View.VISIBLE)
    var facebookVis: ObservableInt = ObservableInt(View.VISIBLE)
    var twitterVis: ObservableInt = ObservableInt(View.VISIBLE)
    /**
     * init sets this VISIBLE for both types. It goes back to GONE when the grid for the current
     * type ends up with no children.
     */
    var selectionHolder: ObservableInt = ObservableInt(View.GONE)
    var instragramVis: ObservableInt = ObservableInt(View.VISIBLE)
    var githubVis: ObservableInt = ObservableInt(View.VISIBLE)
    var behanceVis: ObservableInt = ObservableInt(View.VISIBLE)
    var kaggleVis: ObservableInt = ObservableInt(View.VISIBLE)
    var youtubeVis: ObservableInt = ObservableInt(View.VISIBLE)
    /**
     * Driven by onAfterTextChangedName. It gates the description check in
     * validateSocialPresenceData.
     */
    var descriptionVis: ObservableInt = ObservableInt(View.VISIBLE)
    /**
     * VISIBLE from the start of a request until its success or error callback runs. A request
     * refused for lack of network never shows it.
     */
    var progressVis: ObservableInt = ObservableInt(View.GONE)
    /**
     * A success handler sets this when fromPending equals apopPending. The isFromAPOP block in the
     * same handler then skips its second, apop-sourced pair of events.
     */
    var alreadySetOnApop: ObservableBoolean = ObservableBoolean(false)

    /**
     * Each request subscription is added here.
     */
    private var compositeDisposable: CompositeDisposable? = CompositeDisposable()

    /**
     * apopVis, title and subTitle are only filled when isFromAPOP is true.
     */
    var apopVis: ObservableInt = ObservableInt(View.GONE)
    val title: ObservableField<String> = ObservableField("")
    val subTitle: ObservableField<Spanned> = ObservableField()

    /**
     * Order matters. Backgrounds are reset and type-specific texts set before the edit-mode
     * prefill, and grid rows are removed before the emptiness checks read childCount.
     */
    init {

        if (isFromAPOP) {
            apopVis.set(View.VISIBLE)
            title.set(mContext.getString(R.string.social_profile))
            // currentWeightage is turned into a string and passed as the format argument of
            // fill_details_to_reach_ahead. totalWeightage is not read anywhere here.
            var formattedString = mContext.resources.getString(
                R.string.fill_details_to_reach_ahead,
                "" + currentWeightage
            )
            formattedString = java.lang.String.format(formattedString)
            subTitle.set(formattedString.toSpanned())
        } else {
            apopVis.set(View.GONE)
        }



        initBackground()
        // Any value other than "workSample" takes the social branch here. The empty-grid check
        // further down, however, only acts for the exact value "socialPresence".
        if (onlinePresenceType == "workSample") {
            selectionHolder.set(View.VISIBLE)
            selectionWorkSampleVisibility.set(View.VISIBLE)
            selectionSocialVisibility.set(View.GONE)

            profileLabel.set(mContext.getString(R.string.work_profile))
            profileHint.set(mContext.getString(R.string.enter_your_title))
            urlLabel.set(mContext.getString(R.string.urlLabel))
            urlHint.set(mContext.getString(R.string.enter_url))
            dateVisibility.set(View.VISIBLE)
            currentWorkingVisibility.set(View.VISIBLE)
        } else {
            selectionHolder.set(View.VISIBLE)
            selectionWorkSampleVisibility.set(View.GONE)
            selectionSocialVisibility.set(View.VISIBLE)

            profileLabel.set(mContext.getString(R.string.social_profile))
            profileHint.set(mContext.getString(R.string.enter_your_social_profile))
            urlLabel.set(mContext.getString(R.string.social_link))
            urlHint.set(mContext.getString(R.string.enter_your_social_link))
            dateVisibility.set(View.GONE)
            currentWorkingVisibility.set(View.GONE)
        }
        // Only the exact string "add" selects the Save label. Every other flow shows Update and
        // prefills from the model for the current type.
        if (flow == "add") {
            btnName.set(mContext.getString(R.string.save))
        } else {
            btnName.set(mContext.getString(R.string.update))
            if (onlinePresenceType == "workSample") {
                setDataForWorkSample()
            } else {
                setDataForSocialPresence()
            }
        }

        // Remove the choices the user has already added
        for (item in alreadyAddedSocialAndWorkPresences) {
            // Names are lowercased with the default locale before matching, and null entries or
            // unlisted names match no branch. Left-grid rows are facebook rowTwo, instagram
            // rowFour, linkedin rowSix and twitter rowSeven. Right-grid rows are behance rowOne,
            // github rowThree, kaggle rowFive and youtube rowEight.
            when (item?.lowercase(Locale.getDefault())) {
                "behance" -> {
                    mBinding.rightGrid.removeView(mBinding.rowOne)
                }
                "facebook" -> {
                    mBinding.leftGrid.removeView(mBinding.rowTwo)

                }
                "github" -> {
                    mBinding.rightGrid.removeView(mBinding.rowThree)
                }
                "instagram" -> {
                    mBinding.leftGrid.removeView(mBinding.rowFour)
                }
                "kaggle" -> {
                    mBinding.rightGrid.removeView(mBinding.rowFive)
                }
                "linkedin" -> {
                    mBinding.leftGrid.removeView(mBinding.rowSix)
                }
                "twitter" -> {
                    mBinding.leftGrid.removeView(mBinding.rowSeven)
                }
                "youtube" -> {
                    mBinding.rightGrid.removeView(mBinding.rowEight)
                }

            }
        }


        // Example: if the list holds facebook, instagram, linkedin and twitter, the left grid
        // loses those four rows. If it then has no children and the type is socialPresence, the
        // whole selection area is hidden.
        if (mBinding.leftGrid.childCount <= 0) {
            if (onlinePresenceType == "socialPresence") {
                selectionSocialVisibility.set(View.GONE)
                selectionHolder.set(View.GONE)
            }

        }
        // Work-sample counterpart of the check above. An empty right grid only hides the selection
        // area for type workSample.
        if (mBinding.rightGrid.childCount <= 0) {
            if (onlinePresenceType == "workSample") {
                selectionWorkSampleVisibility.set(View.GONE)
                selectionHolder.set(View.GONE)
            }

        }


    }

    /**
     * Routes by two strings. Flow "add" with type "workSample" runs postWorkSample, and "add" with
     * any other type runs postPresence. Any other flow runs updateWorkSample or updatePresence. A
     * request runs only if its validator returns true; a failing validator leaves its error text
     * set and sends nothing.
     */
    fun onSaveUpdateClick(view: View) {
        if (flow == "add") {
            if (onlinePresenceType == "workSample") {
                if (validateWorkSampleData()) {
                    postWorkSample()
                }
            } else {
                if (validateSocialPresenceData()) {
                    postPresence()
                }
            }

        } else {
            if (onlinePresenceType == "workSample") {
                if (validateWorkSampleData()) {
                    updateWorkSample()
                }
            } else {
                if (validateSocialPresenceData()) {
                    updatePresence()
                }
            }
        }

    }

    /**
     * Any edit to the name clears its error and restores the field background, so a validation
     * error disappears at the first keystroke.
     */
    fun onTextChangedName(s: CharSequence, start: Int, before: Int, count: Int) {
        errorName.set("")
        profileNameBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    /**
     * Same clearing pattern for the URL field.
     */
    fun onTextChangedUrL(s: CharSequence, start: Int, before: Int, count: Int) {
        errorUrl.set("")
        urlBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    /**
     * Copies name, url and description from socialPresenceModel. With a null model each field is
     * set to null.
     */
    private fun setDataForSocialPresence() {
        profileText.set(socialPresenceModel?.name)
        url.set(socialPresenceModel?.url)
        description.set(socialPresenceModel?.description)
    }

    /**
     * Prefills the work-sample form in edit mode. The From and Till texts are built as
     * years-months-01 and reformatted from yyyy-MM-dd to MMM, yyyy. The selected* fields get the
     * same numbers as Ints, so a save with no date change sends them back. With no workingFrom,
     * neither the date texts nor the selected values are touched.
     */
    private fun setDataForWorkSample() {
        profileText.set(workSamples?.workTitle)
        url.set(workSamples?.url)
        description.set(workSamples?.description)
        if (workSamples?.workingFrom != null) {
            from.set(
                DateUtils.reformatDate(
                    workSamples?.workingFrom?.years + "-" + workSamples?.workingFrom?.months + "-01",
                    "yyyy-MM-dd",
                    "MMM, yyyy"
                )
            )
            selectedMonthFrom = workSamples?.workingFrom?.months?.toInt()!!
            selectedYearFrom = workSamples?.workingFrom?.years?.toInt()!!
            // A missing workingTill marks an ongoing sample. isCurrentlyWorkingOnIt is still false
            // at this point, so one toggle sets it to true and shows the present label in place of
            // Till.
            if (workSamples?.workingTill == null) {
                onImageCheckBoxClick(null)
            } else {
                till.set(
                    DateUtils.reformatDate(
                        workSamples?.workingTill?.years + "-" + workSamples?.workingTill?.months + "-01",
                        "yyyy-MM-dd",
                        "MMM, yyyy"
                    )
                )
                selectedMonthTill = workSamples?.workingTill?.months?.toInt()!!
                selectedYearTill = workSamples?.workingTill?.years?.toInt()!!
            }

        }


    }

    /**
     * Same pattern for the description field.
     */
    fun onTextChangedDescription(s: CharSequence, start: Int, before: Int, count: Int) {
        errorDescription.set("")
        descriptionBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    /**
     * Same pattern for the From date field.
     */
    fun onTextChangedDateFrom(s: CharSequence, start: Int, before: Int, count: Int) {
        errorDateFrom.set("")
        startDateBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    /**
     * Same pattern for the Till date field.
     */
    fun onTextChangedDateTill(s: CharSequence, start: Int, before: Int, count: Int) {
        errorDateTill.set("")
        endDateBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    /**
     * Returns every tile to the unselected drawable and every tile caption to lightGreyText before
     * a click handler highlights one. The click handlers below pair the captions with platforms:
     * passwordHint with LinkedIn, subtitleText with Facebook, addressLabel with Twitter,
     * emailLabel with Instagram, phoneLabel with Github, titleText with Behance, passwordLabel
     * with Kaggle and stateLabel with Youtube.
     */
    private fun resetAllItems() {
        linkedinBG.setBackgroundRes(R.drawable.bg_social_presence_items)
        facebookBG.setBackgroundRes(R.drawable.bg_social_presence_items)
        twitterBG.setBackgroundRes(R.drawable.bg_social_presence_items)
        instagramBG.setBackgroundRes(R.drawable.bg_social_presence_items)
        githubBG.setBackgroundRes(R.drawable.bg_social_presence_items)
        behanceBG.setBackgroundRes(R.drawable.bg_social_presence_items)
        kaggleBG.setBackgroundRes(R.drawable.bg_social_presence_items)
        youtubeBG.setBackgroundRes(R.drawable.bg_social_presence_items)
        mBinding.passwordHint.setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.lightGreyText
            )
        )
        mBinding.subtitleText.setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.lightGreyText
            )
        )
        mBinding.addressLabel.setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.lightGreyText
            )
        )
        mBinding.emailLabel.setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.lightGreyText
            )
        )
        mBinding.titleText.setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.lightGreyText
            )
        )
        mBinding.passwordLabel.setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.lightGreyText
            )
        )
        mBinding.stateLabel.setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.lightGreyText
            )
        )
        mBinding.phoneLabel.setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.lightGreyText
            )
        )
    }

    /**
     * Each tile handler takes the same three steps: write the platform name into profileText,
     * clear all highlights, then highlight its own tile and caption. The reset has to come before
     * the highlight, or the new selection would be undone at once. "Linkedin" is one of the two
     * spellings onAfterTextChangedName looks for, and it lowercases to the "linkedin" tested when
     * saving.
     */
    fun onClickLinkedIn(view: View) {
        profileText.set("Linkedin")
        resetAllItems()
        linkedinBG.setBackgroundRes(R.drawable.bg_social_presence_items_selected)
        mBinding.passwordHint.setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.colorAccent
            )
        )
    }

    /**
     * Facebook tile, highlighting subtitleText.
     */
    fun onClickFacebook(view: View) {
        profileText.set("Facebook")
        resetAllItems()
        facebookBG.setBackgroundRes(R.drawable.bg_social_presence_items_selected)
        mBinding.subtitleText.setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.colorAccent
            )
        )
    }

    /**
     * Twitter tile, highlighting addressLabel.
     */
    fun onClickTwitter(view: View) {
        profileText.set("Twitter")
        resetAllItems()
        twitterBG.setBackgroundRes(R.drawable.bg_social_presence_items_selected)
        mBinding.addressLabel.setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.colorAccent
            )
        )
    }

    /**
     * Instagram tile, highlighting emailLabel.
     */
    fun onClickInstagram(view: View) {
        profileText.set("Instagram")
        resetAllItems()
        instagramBG.setBackgroundRes(R.drawable.bg_social_presence_items_selected)
        mBinding.emailLabel.setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.colorAccent
            )
        )
    }

    /**
     * Github tile, highlighting phoneLabel.
     */
    fun onClickGithub(view: View) {
        profileText.set("Github")
        resetAllItems()
        githubBG.setBackgroundRes(R.drawable.bg_social_presence_items_selected)
        mBinding.phoneLabel.setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.colorAccent
            )
        )
    }

    /**
     * Behance tile, highlighting titleText.
     */
    fun onClickBehance(view: View) {
        profileText.set("Behance")
        resetAllItems()
        behanceBG.setBackgroundRes(R.drawable.bg_social_presence_items_selected)
        mBinding.titleText.setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.colorAccent
            )
        )
    }

    /**
     * Kaggle tile, highlighting passwordLabel.
     */
    fun onClickKaggle(view: View) {
        profileText.set("Kaggle")
        resetAllItems()
        kaggleBG.setBackgroundRes(R.drawable.bg_social_presence_items_selected)
        mBinding.passwordLabel.setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.colorAccent
            )
        )
    }

    /**
     * Youtube tile, highlighting stateLabel.
     */
    fun onClickYoutube(view: View) {
        profileText.set("Youtube")
        resetAllItems()
        youtubeBG.setBackgroundRes(R.drawable.bg_social_presence_items_selected)
        mBinding.stateLabel.setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.colorAccent
            )
        )
    }

    /**
     * Builds a one-item list with the trimmed name and description and the raw url, then calls
     * saveOnlinePresence. Without network it only shows a toast and returns before progressVis is
     * touched.
     */
    private fun postPresence() {
        if (!isNetworkConnected(mContext)) {
            showToastResource(
                mContext,
                R.string.pls_check_your_internet_connection,
                false,
                SessionStore.AlertStatus.FAIL
            )
            return
        }
        progressVis.set(View.VISIBLE)
        val body = OnlinePresenceModelReq()
        body.name = profileText.get().toString().trim()
        body.url = url.get().toString()
        body.description = description.get().toString().trim()

        val bodyList = ArrayList<OnlinePresenceModelReq>()
        bodyList.add(body)
        // The LinkedIn profile property and the Linkedin_save_click event are sent before the
        // request, so they are recorded even if the save then fails. The name is lowercased first,
        // so "Linkedin" from the tile matches.
        if (body.name.lowercase() == "linkedin") {
            val pushProfileMap = HashMap<String, Any>()
            pushProfileMap[AnalyticsKeys.Props.linkedinProfile] = true
            AnalyticsTrackingUtils.getInstance(mContext).pushProfile(pushProfileMap)

            AnalyticsTrackingUtils.getInstance(mContext).trackEventData(
                "Linkedin_save_click", TrackingConstants
                    .buildEvent(
                        TrackingConstants.EventGroup.profileCategory, "", TrackingConstants.EventGroup.profileSource,
                        if (isFromAPOP) "A-pop Profile Page" else "profile_social"
                    )
            )

        }

        // getAppFrom is called on a new MSApplication instance with mContext. The application it
        // returns supplies apiService and the scheduler the request subscribes on.
        val application  =  MSApplication().getAppFrom(mContext)
        // Work runs on application.scheduler and the callbacks run on the Android main thread,
        // where they set observable fields and finish the activity. On success the
        // linkdein_auto_consent preference receives body.linkedInConsent, or false when that is
        // null. This method never assigns that field.
        val disposable = application.apiService()
            .saveOnlinePresence(bodyList)
            .subscribeOn(application.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { apiResponse ->
                MonsterPreferences.getInstance(mContext).putBoolean(
                    "linkdein_auto_consent",
                    body.linkedInConsent ?: false
                )

                // If mContext is not an AddOnlinePresenceActivity, this cast throws inside the
                // success callback. The HomeActivity static flags are set after finish, and the
                // analytics calls that follow still use mContext.
                progressVis.set(View.GONE)
                (mContext as AddOnlinePresenceActivity).finish()
                HomeActivity.break_untill_onResume = true
                HomeActivity.darkMode = true
                if (body.name.lowercase() == "linkedin") {
                    AnalyticsTrackingUtils.getInstance(mContext).trackEvent(AnalyticsKeys.Events.linkedinSaved)

                }


                // fromPending selects the analytics source. Any value containing "_HOME" counts as
                // home/pending, an exact match with apopPending as profile/pending, and anything
                // else as profile/default. In every branch, flow != "add" tells
                // trackProfileSectionUpdate whether this was an edit.
                if (fromPending.contains("_HOME")) {


                    AnalyticsTrackingUtils.getInstance(mContext).trackProfileFlow(
                        AnalyticsKeys.Sections.onlinePresence, AnalyticsKeys.Props.sourceHome,
                        AnalyticsKeys.Props.pendingAction
                    )
                    AnalyticsTrackingUtils.getInstance(mContext)
                        .trackProfileSectionUpdate(
                            TrackingConstants.PageTitles.onlinePresence, flow != "add",
                            TrackingConstants.EventGroup.pendingSource
                        )
                } else if (fromPending == SessionStore.WorkExperienceKeys.apopPending) {
                    HomeActivity.darkMode = true

                    // This flag suppresses the apop block below. Example: with isFromAPOP true and
                    // fromPending equal to apopPending, one pendingSource pair is sent. With
                    // isFromAPOP true and any other fromPending, that branch's pair is sent plus
                    // the apopSource pair.
                    alreadySetOnApop.set(true)

                    AnalyticsTrackingUtils.getInstance(mContext).trackProfileFlow(
                        AnalyticsKeys.Sections.onlinePresence, AnalyticsKeys.Props.sourceProfile,
                        AnalyticsKeys.Props.pendingAction
                    )
                    AnalyticsTrackingUtils.getInstance(mContext)
                        .trackProfileSectionUpdate(
                            TrackingConstants.PageTitles.onlinePresence, flow != "add",
                            TrackingConstants.EventGroup.pendingSource
                        )
                } else {
                    AnalyticsTrackingUtils.getInstance(mContext).trackProfileFlow(
                        AnalyticsKeys.Sections.onlinePresence, AnalyticsKeys.Props.sourceProfile,
                        AnalyticsKeys.Props.defaultAction
                    )
                    AnalyticsTrackingUtils.getInstance(mContext)
                        .trackProfileSectionUpdate(
                            TrackingConstants.PageTitles.onlinePresence, flow != "add",
                            TrackingConstants.EventGroup.defaultSource
                        )
                }

                if (isFromAPOP && !alreadySetOnApop.get()) {
                    AnalyticsTrackingUtils.getInstance(mContext).trackProfileFlow(
                        AnalyticsKeys.Sections.onlinePresence, AnalyticsKeys.Props.sourceProfile,
                        AnalyticsKeys.Props.apopAction
                    )
                    AnalyticsTrackingUtils.getInstance(mContext)
                        .trackProfileSectionUpdate(
                            TrackingConstants.PageTitles.onlinePresence, flow != "add",
                            TrackingConstants.EventGroup.apopSource
                        )
                }

            }, Consumer { throwable ->
                progressVis.set(View.GONE)
                // On error the spinner is hidden and handleApiError reports the failure. finish is
                // not called, so the form stays open for another try.
                handleApiError(mContext, throwable)
            })
        compositeDisposable?.add(disposable)
    }

    /**
     * Creates a new work sample with id explicitly null. Months and years are sent as unpadded
     * strings from the selected* fields, so month 3 becomes "3". workingTill is left unset when
     * isCurrentlyWorkingOnIt is true, while currentlyWorking carries the flag itself.
     */
    private fun postWorkSample() {
        if (!isNetworkConnected(mContext)) {
            showToastResource(
                mContext,
                R.string.pls_check_your_internet_connection,
                false,
                SessionStore.AlertStatus.FAIL
            )
            return
        }
        progressVis.set(View.VISIBLE)
        val body = WorkSamples()
        body.workTitle = profileText.get().toString().trim()
        body.url = url.get().toString()
        body.id = null
        body.description = description.get().toString().trim()
        // WorkingFrom takes the year first and the month second, the same order used for
        // workingTill.
        body.workingFrom = WorkingFrom(selectedYearFrom.toString(), selectedMonthFrom.toString())
        body.currentlyWorking = isCurrentlyWorkingOnIt
        if (!isCurrentlyWorkingOnIt) {
            body.workingTill = WorkingFrom(selectedYearTill.toString(), selectedMonthTill.toString())
        }

        val bodyList = ArrayList<WorkSamples>()
        bodyList.add(body)

        val application  =  MSApplication().getAppFrom(mContext)
        val disposable = application.apiService()
            .saveWorkSample(bodyList)
            .subscribeOn(application.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { apiResponse ->
                progressVis.set(View.GONE)
                (mContext as AddOnlinePresenceActivity).finish()
                HomeActivity.break_untill_onResume = true
                HomeActivity.darkMode = true
                // Same three-way fromPending split as postPresence, using Sections.workSample and
                // PageTitles.workSample.
                if (fromPending.contains("_HOME")) {


                    AnalyticsTrackingUtils.getInstance(mContext).trackProfileFlow(
                        AnalyticsKeys.Sections.workSample, AnalyticsKeys.Props.sourceHome,
                        AnalyticsKeys.Props.pendingAction
                    )

                    AnalyticsTrackingUtils.getInstance(mContext)
                        .trackProfileSectionUpdate(
                            TrackingConstants.PageTitles.workSample, flow != "add",
                            TrackingConstants.EventGroup.pendingSource
                        )
                } else if (fromPending == SessionStore.WorkExperienceKeys.apopPending) {

                    // As in postPresence, this keeps the apop block at the end of this handler
                    // from also firing.
                    alreadySetOnApop.set(true)


                    AnalyticsTrackingUtils.getInstance(mContext).trackProfileFlow(
                        AnalyticsKeys.Sections.workSample, AnalyticsKeys.Props.sourceProfile,
                        AnalyticsKeys.Props.pendingAction
                    )

                    AnalyticsTrackingUtils.getInstance(mContext)
                        .trackProfileSectionUpdate(
                            TrackingConstants.PageTitles.workSample, flow != "add",
                            TrackingConstants.EventGroup.pendingSource
                        )
                } else {
                    AnalyticsTrackingUtils.getInstance(mContext).trackProfileFlow(
                        AnalyticsKeys.Sections.workSample, AnalyticsKeys.Props.sourceProfile,
                        AnalyticsKeys.Props.defaultAction
                    )

                    AnalyticsTrackingUtils.getInstance(mContext)
                        .trackProfileSectionUpdate(
                            TrackingConstants.PageTitles.workSample, flow != "add",
                            TrackingConstants.EventGroup.defaultSource
                        )
                }
                if (isFromAPOP && !alreadySetOnApop.get()) {
                    AnalyticsTrackingUtils.getInstance(mContext).trackProfileFlow(
                        AnalyticsKeys.Sections.workSample, AnalyticsKeys.Props.sourceProfile,
                        AnalyticsKeys.Props.apopAction
                    )
                    AnalyticsTrackingUtils.getInstance(mContext)
                        .trackProfileSectionUpdate(
                            TrackingConstants.PageTitles.workSample, flow != "add",
                            TrackingConstants.EventGroup.apopSource
                        )
                }
            }, Consumer { throwable ->
                progressVis.set(View.GONE)
                handleApiError(mContext, throwable)
            })
        compositeDisposable?.add(disposable)
    }

    /**
     * Same payload as postWorkSample except id, which is copied from workSamples and is null when
     * workSamples is null.
     */
    private fun updateWorkSample() {
        if (!isNetworkConnected(mContext)) {
            showToastResource(
                mContext,
                R.string.pls_check_your_internet_connection,
                false,
                SessionStore.AlertStatus.FAIL
            )
            return
        }
        progressVis.set(View.VISIBLE)
        val body = WorkSamples()
        body.workTitle = profileText.get().toString().trim()
        body.url = url.get().toString()
        body.description = description.get().toString().trim()
        body.workingFrom = WorkingFrom(selectedYearFrom.toString(), selectedMonthFrom.toString())
        body.id = workSamples?.id
        body.currentlyWorking = isCurrentlyWorkingOnIt

        if (!isCurrentlyWorkingOnIt) {
            body.workingTill = WorkingFrom(selectedYearTill.toString(), selectedMonthTill.toString())
        }

        val bodyList = ArrayList<WorkSamples>()
        bodyList.add(body)

        val application  =  MSApplication().getAppFrom(mContext)
        val disposable = application.apiService()
            .updateWorkSample(bodyList)
            .subscribeOn(application.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { apiResponse ->

                progressVis.set(View.GONE)
                (mContext as AddOnlinePresenceActivity).finish()
                HomeActivity.break_untill_onResume = true
                HomeActivity.darkMode = true
                // Here the apopPending test below is a separate if rather than an else-if. A
                // fromPending containing "_HOME" therefore sends the home/pending pair and then
                // also the pair from the else branch, unless it also equals apopPending.
                if (fromPending.contains("_HOME")) {
                    AnalyticsTrackingUtils.getInstance(mContext).trackProfileFlow(
                        AnalyticsKeys.Sections.workSample, AnalyticsKeys.Props.sourceHome,
                        AnalyticsKeys.Props.pendingAction
                    )
                    AnalyticsTrackingUtils.getInstance(mContext)
                        .trackProfileSectionUpdate(
                            TrackingConstants.PageTitles.workSample, flow != "add",
                            TrackingConstants.EventGroup.pendingSource
                        )
                }
                if (fromPending == SessionStore.WorkExperienceKeys.apopPending) {

                    alreadySetOnApop.set(true)


                    AnalyticsTrackingUtils.getInstance(mContext).trackProfileFlow(
                        AnalyticsKeys.Sections.workSample, AnalyticsKeys.Props.sourceProfile,
                        AnalyticsKeys.Props.pendingAction
                    )

                    AnalyticsTrackingUtils.getInstance(mContext)
                        .trackProfileSectionUpdate(
                            TrackingConstants.PageTitles.workSample, flow != "add",
                            TrackingConstants.EventGroup.pendingSource
                        )
                } else {
                    AnalyticsTrackingUtils.getInstance(mContext).trackProfileFlow(
                        AnalyticsKeys.Sections.workSample, AnalyticsKeys.Props.sourceProfile,
                        AnalyticsKeys.Props.defaultAction
                    )

                    // This default branch passes EventGroup.profileSource, where the other three
                    // handlers pass defaultSource.
                    AnalyticsTrackingUtils.getInstance(mContext)
                        .trackProfileSectionUpdate(
                            TrackingConstants.PageTitles.workSample, flow != "add",
                            TrackingConstants.EventGroup.profileSource
                        )
                }

                if (isFromAPOP && !alreadySetOnApop.get()) {
                    AnalyticsTrackingUtils.getInstance(mContext).trackProfileFlow(
                        AnalyticsKeys.Sections.workSample, AnalyticsKeys.Props.sourceProfile,
                        AnalyticsKeys.Props.apopAction
                    )
                    AnalyticsTrackingUtils.getInstance(mContext)
                        .trackProfileSectionUpdate(
                            TrackingConstants.PageTitles.workSample, flow != "add",
                            TrackingConstants.EventGroup.apopSource
                        )
                }

            }, Consumer { throwable ->
                progressVis.set(View.GONE)
                handleApiError(mContext, throwable)
            })
        compositeDisposable?.add(disposable)
    }

    /**
     * Edits a social entry through updateOnlinePresence. id is copied from socialPresenceModel as
     * a Long only when present. Otherwise body.id keeps the value OnlinePresenceModelReqUpdate
     * starts with.
     */
    private fun updatePresence() {
        if (!isNetworkConnected(mContext)) {
            showToastResource(
                mContext,
                R.string.pls_check_your_internet_connection,
                false,
                SessionStore.AlertStatus.FAIL
            )
            return
        }
        progressVis.set(View.VISIBLE)
        val body = OnlinePresenceModelReqUpdate()
        body.name = profileText.get().toString().trim()
        body.url = url.get().toString()
        body.description = description.get().toString().trim()
        if (socialPresenceModel?.id != null) {
            body.id = socialPresenceModel?.id!!.toLong()
        }

        // Same pre-request LinkedIn tracking as postPresence.
        if (body.name.lowercase() == "linkedin") {
            val pushProfileMap = HashMap<String, Any>()
            pushProfileMap[AnalyticsKeys.Props.linkedinProfile] = true
            AnalyticsTrackingUtils.getInstance(mContext).pushProfile(pushProfileMap)
            AnalyticsTrackingUtils.getInstance(mContext).trackEventData(
                "Linkedin_save_click", TrackingConstants
                    .buildEvent(
                        TrackingConstants.EventGroup.profileCategory, "", TrackingConstants.EventGroup.profileSource,
                        if (isFromAPOP) "A-pop Profile Page" else "profile_social"
                    )
            )
        }

        val bodyList = ArrayList<OnlinePresenceModelReqUpdate>()
        bodyList.add(body)

        val application  =  MSApplication().getAppFrom(mContext)
        val disposable = application.apiService()
            .updateOnlinePresence(bodyList)
            .subscribeOn(application.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { apiResponse ->
                progressVis.set(View.GONE)
                (mContext as AddOnlinePresenceActivity).finish()
                HomeActivity.break_untill_onResume = true
                HomeActivity.darkMode = true
                // This handler alone also sets HomeActivity.LOCATION_CHANGED.
                HomeActivity.LOCATION_CHANGED = true
                if (body.name.lowercase() == "linkedin") {
                    AnalyticsTrackingUtils.getInstance(mContext).trackEvent(AnalyticsKeys.Events.linkedinSaved)
                }


                if (fromPending.contains("_HOME")) {

                    AnalyticsTrackingUtils.getInstance(mContext).trackProfileFlow(
                        AnalyticsKeys.Sections.onlinePresence, AnalyticsKeys.Props.sourceHome,
                        AnalyticsKeys.Props.pendingAction
                    )

                    AnalyticsTrackingUtils.getInstance(mContext)
                        .trackProfileSectionUpdate(
                            TrackingConstants.PageTitles.onlinePresence, flow != "add",
                            TrackingConstants.EventGroup.pendingSource
                        )
                } else if (fromPending == SessionStore.WorkExperienceKeys.apopPending) {

                    alreadySetOnApop.set(true)

                    AnalyticsTrackingUtils.getInstance(mContext).trackProfileFlow(
                        AnalyticsKeys.Sections.onlinePresence, AnalyticsKeys.Props.sourceProfile,
                        AnalyticsKeys.Props.pendingAction
                    )

                    AnalyticsTrackingUtils.getInstance(mContext)
                        .trackProfileSectionUpdate(
                            TrackingConstants.PageTitles.onlinePresence, flow != "add",
                            TrackingConstants.EventGroup.pendingSource
                        )
                } else {
                    AnalyticsTrackingUtils.getInstance(mContext).trackProfileFlow(
                        AnalyticsKeys.Sections.onlinePresence, AnalyticsKeys.Props.sourceProfile,
                        AnalyticsKeys.Props.defaultAction
                    )

                    AnalyticsTrackingUtils.getInstance(mContext)
                        .trackProfileSectionUpdate(
                            TrackingConstants.PageTitles.onlinePresence, flow != "add",
                            TrackingConstants.EventGroup.defaultSource
                        )
                }

                if (isFromAPOP && !alreadySetOnApop.get()) {
                    AnalyticsTrackingUtils.getInstance(mContext).trackProfileFlow(
                        AnalyticsKeys.Sections.onlinePresence, AnalyticsKeys.Props.sourceProfile,
                        AnalyticsKeys.Props.apopAction
                    )
                    AnalyticsTrackingUtils.getInstance(mContext)
                        .trackProfileSectionUpdate(
                            TrackingConstants.PageTitles.onlinePresence, flow != "add",
                            TrackingConstants.EventGroup.apopSource
                        )
                }

            }, Consumer { throwable ->
                progressVis.set(View.GONE)
                handleApiError(mContext, throwable)
            })
        compositeDisposable?.add(disposable)
    }

    /**
     * Checks in order: a non-blank name, then the URL. A name equal to
     * SessionStore.SocialNames.linkedIn, ignoring case, needs a non-empty url that
     * isValidLinkedInUrl accepts, and skips the description check. Any other name needs
     * isValidWebUrl to pass and then validateDesc. Example: name "Github" with an empty url leaves
     * the when without returning and reaches the URL error at the end.
     */
    private fun validateSocialPresenceData(): Boolean {

        // Requires a description only while descriptionVis is VISIBLE, so a hidden description
        // field never blocks saving.
        fun validateDesc(): Boolean {
            if (descriptionVis.get() == View.VISIBLE) {
                if (description.get()?.trim()?.toString().isNullOrEmpty()) {
                    errorDescription.set(mContext.getString(R.string.error_desscription))
                    return false
                }
            }
            return true
        }

        when {
            // The name is trimmed first, so a whitespace-only name counts as empty. A null name
            // also lands here.
            profileText.get()?.trim()?.toString().isNullOrEmpty() -> {
                errorName.set(mContext.getString(R.string.error_name))
                return false
            }
            profileText.get()?.lowercase() == SessionStore.SocialNames.linkedIn.lowercase() -> {
                return if (url.get().isNullOrEmpty().not() && isValidLinkedInUrl(mContext, url.get().toString())) {
                    true
                } else {
                    errorUrl.set(mContext.getString(R.string.error_url_valid))
                    false
                }
            }
            profileText.get()?.lowercase() != SessionStore.SocialNames.linkedIn.lowercase() -> {
                if (url.get().isNullOrEmpty().not() && isValidWebUrl(mContext, url.get().toString())) {
                    return validateDesc()
                }
            }
            else -> {
                return true
            }
        }
        // Reached when a non-LinkedIn name has an empty or invalid url. A failed LinkedIn check
        // sets the same message inside its own branch.
        errorUrl.set(mContext.getString(R.string.error_url_valid))
        return false
    }

    /**
     * Stops at the first failure. A blank title sets errorName, an empty or invalid url sets
     * errorUrl, then come a blank description, empty From text and, while not currently working,
     * empty Till text. Only one error field is set per call.
     */
    private fun validateWorkSampleData(): Boolean {

        when {
            profileText.get()?.trim()?.toString().isNullOrEmpty() -> {
                errorName.set(mContext.getString(R.string.error_name))
                return false
            }
            url.get().isNullOrEmpty().not() && isValidWebUrl(mContext, url.get().toString()) -> {
                if (description.get()?.trim()?.toString().isNullOrEmpty()) {
                    errorDescription.set(mContext.getString(R.string.error_desscription))
                    return false
                } else if (from.get().isNullOrEmpty()) {
                    errorDateFrom.set(
                        mContext.resources
                            .getString(R.string.please_select_date)
                    )
                    return false
                } else if (!isCurrentlyWorkingOnIt && till.get().isNullOrEmpty()) {
                    errorDateTill.set(
                        mContext.resources
                            .getString(R.string.please_select_date_end)
                    )
                    return false
                }
                return true
            }
            else -> {
                errorUrl.set(mContext.getString(R.string.error_url_valid))
                return false
            }
        }
    }

    /**
     * Hides the description for names containing exactly "Linkedin" or "LinkedIn"; other casings
     * such as "linkedin" leave it visible. It uses !!, so profileText must be non-null whenever
     * this runs.
     */
    fun onAfterTextChangedName(e: Editable) {
        if (profileText.get()!!.contains("Linkedin") || profileText.get()!!
                .contains("LinkedIn")
        ) {


            descriptionVis.set(View.GONE)
        } else {
            descriptionVis.set(View.VISIBLE)
        }
    }


    /**
     * Numeric month and year for From and Till as sent to the API. They stay 0 until the picker or
     * the edit prefill sets them, and the picker stores its month as selectedMonth + 1.
     */
    var selectedMonthFrom = 0
    var selectedYearFrom = 0
    var selectedMonthTill = 0
    var selectedYearTill = 0

    /**
     * Opens one month picker for both date fields, starting at the current month and year. It
     * offers years from 50 years back up to the current year. view.id decides whether the result
     * goes to From or Till. The Calendar is read once when the dialog is built, and every check in
     * the callback uses that moment.
     */
    fun setMonthYear(view: View) {
        val calender = Calendar.getInstance()
        // selectedMonth is compared with Calendar.MONTH, which counts from 0. monthNo adds 1 to it
        // for the API and for getStringDate.
        val builder = MonthPickerDialog.Builder(
            mContext,
            { selectedMonth: Int, selectedYear: Int ->

                val monthNo = selectedMonth + 1

                // Months after the current one are not allowed in the current year
                if (selectedYear == calender.get(Calendar.YEAR) && selectedMonth > calender.get(Calendar.MONTH)) {
                    // Example: if the dialog is built in June, Calendar.MONTH is 5. Choosing July
                    // of the current year gives selectedMonth 6, which is rejected here and leaves
                    // all fields unchanged.
                    showToastMessage(
                        mContext, mContext.getString(R.string.date_valid_error), true,
                        SessionStore.AlertStatus.FAIL
                    )
                    return@Builder
                }

                when (view.id) {
                    // The From branch stores the numbers and the display text before rechecking
                    // Till.
                    R.id.etFrom -> {
                        val stringDate = getStringDate(monthNo, selectedYear)
                        selectedMonthFrom = monthNo
                        selectedYearFrom = selectedYear
                        from.set(
                            DateUtils.reformatDate(
                                stringDate,
                                "yyyy-MM-dd", "MMM, yyyy"
                            )
                        )

                        // Till is rechecked here only while not currently working, when the Till
                        // field is shown. A pair that fails the same compareDates test as the Till
                        // branch clears till and shows the ordering message.
                        if (!isCurrentlyWorkingOnIt) {
                            if (!till.get().isNullOrEmpty()) {
                                if (DateUtils.compareDates(
                                        from.get(), till.get(), "MMM, yyyy"
                                    ) < 0
                                ) {
                                    till.set("")
                                    showToastMessage(
                                        mContext,
                                        mContext.getString(R.string.from_date_should_smaller_till_date),
                                        true,
                                        SessionStore.AlertStatus.FAIL
                                    )
                                }
                            }
                        }
                    }
                    R.id.etTill -> {
                        // Till cannot be chosen before From, because the comparison below needs
                        // from's text.
                        if (from.get().isNullOrEmpty()) {
                            showToastMessage(
                                mContext,
                                mContext.getString(R.string.please_select_from_date_first),
                                true,
                                SessionStore.AlertStatus.FAIL
                            )
                            return@Builder
                        }
                        val stringDate = getStringDate(monthNo, selectedYear)
                        selectedMonthTill = monthNo
                        selectedYearTill = selectedYear
                        val tillDate = DateUtils.reformatDate(
                            stringDate,
                            "yyyy-MM-dd", "MMM, yyyy"
                        )

                        // till is accepted only when compareDates(from, tillDate, ...) is zero or
                        // more, so a Till in the same month as From is allowed.
                        if (DateUtils.compareDates(from.get(), tillDate, "MMM, yyyy") >= 0) {
                            till.set(tillDate)
                        } else {
                            showToastMessage(
                                mContext,
                                mContext.getString(R.string.till_date_should_before_from_date),
                                true,
                                SessionStore.AlertStatus.FAIL
                            )


                        }
                    }
                }
            }, calender[Calendar.YEAR], calender[Calendar.MONTH]
        )

        // setSelectedMonth and setSelectedYear repeat the current month and year already passed to
        // the Builder. setMaxYear keeps future years out, and the callback check handles future
        // months of the current year.
        builder.setSelectedMonth(calender[Calendar.MONTH])
        builder.setMinYear(calender[Calendar.YEAR] - 50)
        builder.setMaxYear(calender[Calendar.YEAR])
        builder.setSelectedYear(calender[Calendar.YEAR])
        val monthPickerDialog = builder.build()
        monthPickerDialog.show()


    }

    /**
     * Zero-pads the month to two digits to fit yyyy-MM-dd and always uses day 01. For year Y,
     * monthNo 3 gives "Y-03-01" and monthNo 11 gives "Y-11-01".
     */
    private fun getStringDate(monthNo: Int, selectedYear: Int): String {
        return if (monthNo < 10) {
            "$selectedYear-0$monthNo-01"
        } else {
            "$selectedYear-$monthNo-01"
        }
    }

    /**
     * Flips isCurrentlyWorkingOnIt and switches the views together. While ongoing, Till and the
     * currently-working control are hidden and the present label is shown; toggling again restores
     * them. The view argument is never read, so setDataForWorkSample can pass null. The till text
     * and selected Till values are kept while hidden, but validation and the payload ignore them
     * while the flag is true.
     */
    fun onImageCheckBoxClick(view: View?) {
        isCurrentlyWorkingOnIt = !isCurrentlyWorkingOnIt

        if (isCurrentlyWorkingOnIt) {
            tillVis.set(View.GONE)
            presentVisibility.set(View.VISIBLE)
            currentWorkingVisibility.set(View.GONE)
        } else {
            tillVis.set(View.VISIBLE)
            presentVisibility.set(View.GONE)
            currentWorkingVisibility.set(View.VISIBLE)
        }
    }
}
