/*
 * Loads the signed-in user's profile over the network and shows a read-only preview sheet of
 * designation, CV title, preferred roles, locations and functions, current location and skill
 * chips. onViewCreated calls fetchProfile, which swaps the content for a progress bar and
 * registers a ProfileCallback. On success the callback caches the profile in HomeActivity, in
 * preferences as JSON and in the profile field, then calls populateProfileViews, which reads only
 * that field. On error the sheet closes. The submit button logs an analytics event, posts a
 * navigation event over EventBus and dismisses the sheet.
 */
package app.profile3

import com.google.gson.Gson
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ProfilePreviewBinding
import app.profile4.ProfileFetcher
import org.greenrobot.eventbus.EventBus
import com.google.android.material.chip.Chip
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.home.events.NotificationNavigationEvent
import com.valnenia.seeker.views.model.userProfileReq.Functions
import com.valnenia.seeker.views.model.userProfileReq.Locations
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.model.userProfileReq.Roles
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.view.home.HomeActivity
import pg.ProfileCallback

class ProfileFragment : BaseSheetFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws, so every view access must come
     * after view creation.
     */
    private lateinit var mBinding: ProfilePreviewBinding
    /**
     * Stays null until the first successful fetch; while it is null populateProfileViews changes
     * nothing.
     */
    private var profile: Profile? = null

    companion object {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = ProfilePreviewBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new fetch starts each time the view is created, so recreating the view reloads the
        // profile.
        fetchProfile()

        mBinding.btnSubmit.setOnClickListener {
            // If the fragment has no context the analytics call is skipped, but the navigation
            // event is still posted and the sheet still closes.
            context?.let { ctx -> AnalyticsTrackingUtils.getTracker(ctx).trackProfileSectionSource("Edit", "Applied Page") }
            EventBus.getDefault().post(
                NotificationNavigationEvent(
                    true,
                    "PROFILE_SCREEN"
                )
            )
            dismiss()
        }
        mBinding.ivCross.setOnClickListener { dismiss() }
    }

    fun fetchProfile() {
        // Content stays hidden behind the spinner until onSuccess flips both visibilities back.
        mBinding.parentNsv.visibility = View.GONE
        mBinding.progressBar.visibility = View.VISIBLE
        val fetcher = ProfileFetcher(requireContext()).setListener(object : ProfileCallback {
            override fun onSuccess(response: Profile) {
                // The response can arrive after the sheet is gone; without this guard
                // requireContext below would throw and the views would be updated for nothing.
                if (!isAdded) return
                mBinding.parentNsv.visibility = View.VISIBLE
                mBinding.progressBar.visibility = View.GONE
                HomeActivity.storeProfile(response)
                val prefData = Gson().toJson(response)
                // Must run before populateProfileViews, which takes its data from the field set
                // here rather than from the response.
                setProfile(response)
                var monsterPreferences = MonsterPreferences.getInstance(requireContext())
                // The whole response is saved as JSON under the user_profile_data key, overwriting
                // any earlier copy.
                monsterPreferences.storeString("user_profile_data", prefData)
                populateProfileViews()
            }

            override fun onError(e: Throwable?) {
                // Any failure, including a null throwable, closes the sheet with no message and no
                // retry.
                dismiss()
            }
        })
        // The section names are sent as one comma-separated string; a section left out of this
        // list is presumably absent from the response, and its rows below then hide.
        fetcher.fetchProfile("awards,skills,resumes,projects,it_skills,languages,educations,employments,saved_searches,pending_actions,social_presence,work_sample,additional_profiles,personal_details,courses_and_certifications,job_preferences,profile_stats")
    }

    /**
     * Each block below shows its title and value views only when it has text and hides both
     * otherwise, so a section that is missing from the profile disappears instead of showing stale
     * or blank text.
     */
    fun populateProfileViews() {
        // When there is no employment section only the designation is skipped; the sections
        // below are still updated.
        profile?.let { profile ->
            profile.employmentDetailSection?.let { employmentDetailSection ->
                updateDesignation(employmentDetailSection.employments!!, mBinding)
            }
            // CV Title
            if (profile.personalDetailSection?.personalDetails?.additionalPersonalDetail?.profileTitle.isNullOrEmpty()) {
                mBinding.tvCvTitle.visibility = View.GONE
                mBinding.tvCvValue.visibility = View.GONE
            } else {
                mBinding.tvCvTitle.visibility = View.VISIBLE
                mBinding.tvCvValue.visibility = View.VISIBLE

                val title = profile.personalDetailSection?.personalDetails?.additionalPersonalDetail?.profileTitle

                // Paragraph tags are stripped only when both the opening and closing tag occur:
                // "<p>Android Dev</p>" becomes "Android Dev", while "<p>Android Dev" is shown
                // unchanged.
                if (title!!.contains("<p>") && title.contains("</p>")) {
                    val removedOpeninPeriodTag = title.replace("<p>", "")
                    val removedClosingPeriodTag = removedOpeninPeriodTag.replace("</p>", "")
                    mBinding.tvCvValue.text = removedClosingPeriodTag
                } else {
                    mBinding.tvCvValue.text = title
                }
            }
            val roles: List<Roles>? = profile.jobPreferenceSection?.jobPreference?.roles
            if (roles.isNullOrEmpty()) {
                mBinding.tvRoleTitle.visibility = View.GONE
                mBinding.tvRoleValues.visibility = View.GONE
            } else {
                val sb = StringBuilder()
                mBinding.tvRoleTitle.visibility = View.VISIBLE
                mBinding.tvRoleValues.visibility = View.VISIBLE
                // Entries with null or empty text are skipped, and from the second index on each
                // entry is prefixed with ", "; roles "Dev" and "QA " give "Dev, QA".
                for (i in 0 until profile.jobPreferenceSection?.jobPreference?.roles!!.size) {
                    if (profile.jobPreferenceSection?.jobPreference?.roles!![i].text.isNullOrEmpty()) continue
                    if (i == 0) sb.append(
                        profile.jobPreferenceSection?.jobPreference?.roles!![i].text.trim().toString()
                    ) else sb.append(
                        ", " + profile.jobPreferenceSection?.jobPreference?.roles!![i].text.trim().toString()
                    )
                }
                // When every role had empty text nothing was appended, so both views are hidden
                // again after being made visible above.
                if (sb.toString().trim().toString().isEmpty()) {
                    mBinding.tvRoleTitle.visibility = View.GONE
                    mBinding.tvRoleValues.visibility = View.GONE
                } else {
                    // Trailing spaces are removed first so that a trailing comma becomes the last
                    // character and can then be trimmed.
                    mBinding.tvRoleValues.text = (sb.toString().trimEnd(' ')).trimEnd(',')
                }
            }

            // Preffered Location
            val prefdLocation: List<Locations>? = profile.jobPreferenceSection?.jobPreference?.locations
            if (prefdLocation.isNullOrEmpty()) {
                mBinding.tvPreLocationTitle.visibility = View.GONE
                mBinding.tvPreLocationValues.visibility = View.GONE
            } else {
                val sb = StringBuilder()
                mBinding.tvPreLocationTitle.visibility = View.VISIBLE
                mBinding.tvPreLocationValues.visibility = View.VISIBLE
                // Location text is nullable, hence the ?.let; the skip check above means only
                // non-empty texts are appended.
                for (i in 0 until profile.jobPreferenceSection?.jobPreference?.locations!!.size) {
                    if (profile.jobPreferenceSection?.jobPreference?.locations!![i].text.isNullOrEmpty()) continue
                    if (i == 0) sb.append(
                        profile.jobPreferenceSection?.jobPreference?.locations!![i].text?.let {
                            it.trim().toString()
                        }
                    ) else sb.append(
                        ", " + profile.jobPreferenceSection?.jobPreference?.locations!![i].text?.let {
                            it.trim().toString()
                        }
                    )
                }
                if (sb.toString().trim().toString().isEmpty()) {
                    mBinding.tvPreLocationTitle.visibility = View.GONE
                    mBinding.tvPreLocationValues.visibility = View.GONE
                } else {
                    // Unlike roles and functions, trailing spaces are not trimmed before the comma
                    // here.
                    mBinding.tvPreLocationValues.text =
                        sb.toString().trimEnd(',')
                }
            }
            val functions: List<Functions>? = profile.jobPreferenceSection?.jobPreference?.functions
            if (functions.isNullOrEmpty()) {
                mBinding.tvFunctionTitle.visibility = View.GONE
                mBinding.tvFunctionValues.visibility = View.GONE
            } else {
                val sb = StringBuilder()
                mBinding.tvFunctionTitle.visibility = View.VISIBLE
                mBinding.tvFunctionValues.visibility = View.VISIBLE
                // Same joining as roles: functions "Sales" and "Ops" give "Sales, Ops".
                for (i in 0 until profile.jobPreferenceSection?.jobPreference?.functions!!.size) {
                    if (profile.jobPreferenceSection?.jobPreference?.functions!![i].text.isNullOrEmpty()) continue
                    if (i == 0) sb.append(
                        profile.jobPreferenceSection?.jobPreference?.functions!![i].text.trim().toString()
                    ) else sb.append(
                        ", " + profile.jobPreferenceSection?.jobPreference?.functions!![i].text.trim().toString()
                    )
                }
                if (sb.toString().trim().toString().isEmpty()) {
                    mBinding.tvFunctionTitle.visibility = View.GONE
                    mBinding.tvFunctionValues.visibility = View.GONE
                } else {
                    mBinding.tvFunctionValues.text = (sb.toString().trimEnd(' ')).trimEnd(',')
                }
            }

            // Current Location
            if (profile.personalDetailSection?.personalDetails?.additionalPersonalDetail?.currentLocation?.text.isNullOrEmpty()) {
                mBinding.tvCurrentLocationTitle.visibility = View.GONE
                mBinding.tvCurrentLocationValues.visibility = View.GONE
            } else {
                mBinding.tvCurrentLocationTitle.visibility = View.VISIBLE
                mBinding.tvCurrentLocationValues.visibility = View.VISIBLE
                var currentLocation =
                    profile.personalDetailSection?.personalDetails?.additionalPersonalDetail?.currentLocation?.text
                // A non-empty otherText replaces text: text "A" with otherText "B" shows "B".
                if (!profile.personalDetailSection?.personalDetails?.additionalPersonalDetail?.currentLocation?.otherText.isNullOrEmpty()) currentLocation =
                    profile.personalDetailSection?.personalDetails?.additionalPersonalDetail?.currentLocation?.otherText.toString()
                mBinding.tvCurrentLocationValues.text = currentLocation
            }

            // Binding Skills
            profile.skillSection?.let { skillSection ->
                val skills = skillSection.skills
                if (skills != null && skills.size > 0) {
                    // Chips from an earlier populate are removed first so a repeated call does not
                    // duplicate them; the title is hidden here and shown again by the loop.
                    if (mBinding.cgSkillsTags.childCount > 0) {
                        mBinding.cgSkillsTags.removeAllViews()
                        mBinding.tvSkillTitle.visibility = View.GONE
                    }
                    for (i in skills.indices) {
                        try {
                            mBinding.tvSkillTitle.visibility = View.VISIBLE
                            // The layout is inflated without a parent and cast to Chip; if the
                            // cast or inflation fails, the catch below handles it.
                            val inflate = LayoutInflater.from(requireContext())
                                .inflate(R.layout.item_row_job_details_skills, null)
                            val view = inflate as Chip
                            view.isClickable = false
                            view.isCheckable = true
                            // The tag holds the whole skill entry, while the label shows only its
                            // text, which may be null.
                            view.tag = skills[i]
                            view.text = skills[i]?.skill?.text
                            mBinding.cgSkillsTags.addView(view)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // A failure clears every chip added so far and hides the title, but
                            // the loop goes on, so later skills can add chips and show the title
                            // again.
                            mBinding.cgSkillsTags.removeAllViews()
                            mBinding.tvSkillTitle.visibility = View.GONE
                        }
                    }
                } else {
                    // A null or empty skill list hides the title; when skillSection itself is
                    // null, the skill views are left as they were.
                    mBinding.tvSkillTitle.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Only stores the profile; the views change only when populateProfileViews runs afterwards.
     */
    fun setProfile(profile: Profile) {
        this.profile = profile
    }
}
