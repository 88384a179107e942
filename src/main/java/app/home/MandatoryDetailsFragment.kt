/*
 * Shows a tappable banner asking the user to finish one required profile section, and turns a tap
 * into a launch of MandatoryDetailsActivity with a ProfileBuildingModel filled from a
 * NextActionRequired. The action comes either from create(), which sets the field and also stores
 * it as JSON in the arguments, or from onCreateView, which parses that JSON when the field is
 * still null. A banner tap records an analytics event and then branches on actionType:
 * verification may open a bottom sheet built by showVerifyDialog, while other sections copy their
 * prefill through prefillModel. The sheet's buttons fill the verification fields for email or
 * mobile, dismiss the sheet and launch the same activity.
 */
package app.home

import activitybase.BaseFragment
import com.google.gson.Gson
import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.config2.SessionStore
import app.databinding.ImageTextBindingBase
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.NextActionRequired
import com.valnenia.seeker.views.model.profiebuilding.FunctionsReq
import com.valnenia.seeker.views.model.profiebuilding.IndustriesReq
import com.valnenia.seeker.views.model.profiebuilding.LocationReq
import com.valnenia.seeker.views.model.profiebuilding.ProfileBuildingModel
import com.valnenia.seeker.views.model.profiebuilding.RolesReq
import com.valnenia.seeker.views.model.profiebuilding.SkillIdReq
import com.valnenia.seeker.views.model.profiebuilding.SkillsReq
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.addScreenName
import com.valnenia.seeker.views.utils.getDefaultCountryIsoCode
import com.valnenia.seeker.views.view.MandatoryDetailsActivity
import com.valnenia.seeker.views.view.profilebuilding.VerificationData

class MandatoryDetailsFragment : BaseFragment() {
    private lateinit var mBinding: ImageTextBindingBase

    /**
     * Stays null until create() or onCreateView assigns it; every handler reads it only after the
     * view has been created.
     */
    private var nextAction: NextActionRequired? = null

    companion object Factory {
        /**
         * The field is set directly for immediate use, and the same object is also serialized to
         * JSON under "data", because a fragment recreated by the system gets back its arguments
         * but not its fields.
         */
        fun create(data: NextActionRequired): Fragment {
            val fragment = MandatoryDetailsFragment()
            fragment.setNextAction(_data = data)
            fragment.arguments = Bundle().apply { putString("data", Gson().toJson(data)) }
            return fragment
        }
    }

    /**
     * Changes only the field, not the arguments, so a recreated fragment goes back to whatever
     * create() stored.
     */
    fun setNextAction(_data: NextActionRequired) {
        this.nextAction = _data
    }

    /**
     * Fills only the part of the model that matches actionType: verification, job preference,
     * basic details, employment or education. Any other actionType leaves the model as
     * constructed. Only the job preference branch is wrapped in try, so an exception there is
     * printed and the model keeps whatever was filled before it.
     */
    private fun prefillModel(model: ProfileBuildingModel) {
        if (nextAction?.actionType == SessionStore.ProfileSections.holder.verification) {
            model.verificationData = nextAction?.userVerificationPrefill!!
            // substringAfter("+") drops the leading plus, so "+44" is compared as "44", and a code
            // without a plus is compared unchanged. A match selects email as the value to verify,
            // and anything else selects the mobile number.
            if (model.verificationData.mobileNumber?.countryCode?.substringAfter("+")!! ==
                SessionStore.CountryCodes.holder.india
            ) {
                model.verificationData.isEmail =
                    true
                model.verificationData.phoneOrEmail =
                    nextAction?.userVerificationPrefill!!.email
                model.verificationData.email =
                    nextAction?.userVerificationPrefill!!.email
            } else {
                model.verificationData.isEmail =
                    false
                model.verificationData.phoneOrEmail =
                    nextAction?.userVerificationPrefill!!.mobileNumber?.mobileNumber.toString()
                model.verificationData.email =
                    nextAction?.userVerificationPrefill!!.mobileNumber?.mobileNumber.toString()
            }

        } else if (nextAction?.actionType == SessionStore.ProfileSections.holder.jobPreference) {
            try {
                // The experience level is matched against two string resources to set the stored
                // isFresher flag. A value that matches neither leaves the flag as it was.
                if (nextAction?.experienceLevel == mContext.resources.getString(R.string.key_fresher)) {
                    MonsterPreferences.getPreferences(mContext).putBoolean("isFresher", true)
                } else if (nextAction?.experienceLevel == mContext.resources.getString(R.string.key_exp)) {
                    MonsterPreferences.getPreferences(mContext).putBoolean("isFresher", false)
                }
                model.jalveLioModel = nextAction?.jobPreferencesPrefill
                // The five lists are emptied first so they hold only entries rebuilt from the raw
                // skills, roles, locations, industries and functions below.
                model.jalveLioModel?.listSkills?.clear()
                model.jalveLioModel?.listRoles?.clear()
                model.jalveLioModel?.listLocation?.clear()
                model.jalveLioModel?.listIndustries?.clear()
                model.jalveLioModel?.listFunctions?.clear()
                // Null entries and skills whose id is null or empty are skipped. Each kept skill
                // becomes a SkillsReq that wraps SkillIdReq(id, text).
                if (nextAction?.jobPreferencesPrefill?.skills != null) for (i in nextAction?.jobPreferencesPrefill?.skills?.indices!!) {
                    val skillReq = nextAction?.jobPreferencesPrefill?.skills!![i]
                    if (skillReq != null && !skillReq.skill.id.isNullOrEmpty()) {
                        val skill = SkillIdReq(
                            skillReq.skill.id,
                            skillReq.skill.text
                        )
                        val skills = SkillsReq()
                        skills.skill = SkillIdReq()
                        skills.skill = skill
                        model.jalveLioModel?.listSkills?.add(skills)
                    }
                }
                // Roles, locations, industries and functions follow the same rule: only entries
                // with a non-empty id are copied, as (id, text) pairs, and the order of the
                // prefill is kept.
                if (nextAction?.jobPreferencesPrefill?.roles != null)
                    for (i in nextAction?.jobPreferencesPrefill?.roles!!) {
                        if (!i.id.isNullOrEmpty()) {
                            val roles = RolesReq(
                                i.id, i.text
                            )
                            model.jalveLioModel?.listRoles?.add(roles)
                        }
                    }
                if (nextAction?.jobPreferencesPrefill?.locations != null)
                    for (i in nextAction?.jobPreferencesPrefill?.locations!!) {
                        if (!i.id.isNullOrEmpty()) {
                            val locations = LocationReq(
                                i.id, i.text
                            )
                            model.jalveLioModel?.listLocation?.add(locations)
                        }
                    }
                if (nextAction?.jobPreferencesPrefill?.industries != null)
                    for (i in nextAction?.jobPreferencesPrefill?.industries!!) {
                        if (!i.id.isNullOrEmpty()) {
                            val industries = IndustriesReq(
                                i.id, i.text
                            )
                            model.jalveLioModel?.listIndustries?.add(industries)
                        }
                    }

                if (nextAction?.jobPreferencesPrefill?.functions != null)
                    for (i in nextAction?.jobPreferencesPrefill?.functions!!) {
                        if (!i.id.isNullOrEmpty()) {
                            val functions = FunctionsReq(
                                i.id, i.text
                            )
                            model.jalveLioModel?.listFunctions?.add(functions)
                        }
                    }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else if (nextAction?.actionType == SessionStore.ProfileSections.holder.basicDetails) {
            model.profDetails = nextAction?.basicDetailsPrefill!!
        } else if (nextAction?.actionType == SessionStore.ProfileSections.holder.employment) {
            // toMutableList gives the model a new list. If the prefill is null, the safe call
            // leaves the model field null.
            model.employmentModel = nextAction?.employmentPrefill?.toMutableList()
        } else if (nextAction?.actionType == SessionStore.ProfileSections.holder.education) {
            model.educationModel = nextAction?.educationPrefill?.toMutableList()
        }

    }

    /**
     * For verification, an unverified email opens the choice sheet. A verified email with no
     * mobile number goes straight to the activity in add-mobile mode with country code "91". A
     * verified email with a mobile number opens the sheet. Every other action type builds its
     * model through prefillModel.
     */
    private fun onBannerClick(view: View) {
        AnalyticsTrackingUtils.getTracker(mContext)
            .trackProfileSectionClicked(
                TrackingConstants.EventGroup.profile,
                false,
                "Verify Mandatory Details Banner",
                false
            )
        if (nextAction?.actionType == SessionStore.ProfileSections.holder.verification) {
            if (!nextAction?.userVerificationPrefill?.isEmailVerified!!) {
                showVerifyDialog(nextAction?.userVerificationPrefill)
            } else {
                if (nextAction?.userVerificationPrefill?.mobileNumber == null) {
                    val builderModel = ProfileBuildingModel()
                    builderModel.verificationData = nextAction?.userVerificationPrefill!!
                    builderModel.verificationData.addMobileNumber = true
                    builderModel.verificationData.isEmail = false
                    builderModel.verificationData.phoneOrEmail = ""
                    builderModel.verificationData.email = ""
                    builderModel.verificationData.countryCode = "91"
                    builderModel.verificationData.mobileNumber?.countryCode = "91"
                    MandatoryDetailsActivity.startActivity(
                        mContext,
                        SessionStore.ProfileSections.holder.verification,
                        builderModel, "", null
                    )
                } else {
                    showVerifyDialog(nextAction?.userVerificationPrefill)
                }
            }
        } else {
            val builderModel = ProfileBuildingModel()
            prefillModel(builderModel)
            // True when the LinkedIn URL is null or empty. It is passed as the extra last argument
            // to the activity.
            val hideDeletedSkills = nextAction?.linkedInResponse?.url.isNullOrEmpty()
            MandatoryDetailsActivity.startActivity(
                mContext,
                nextAction?.actionType!!, builderModel, "", null, hideDeletedSkills
            )
        }
    }

    /**
     * Dismisses the sheet before launching. It puts the model into email mode by using data.email
     * both as the value to verify and as the email, and clears addMobileNumber. data must be
     * non-null here.
     */
    private fun onEmailVerifyClick(
        mBottomSheetDialog: BottomSheetDialog,
        profileBuildingModel: ProfileBuildingModel,
        data: VerificationData?,
        view: View
    ) {
        addScreenName(TrackingConstants.ScreenParams.profile, MSApplication.screenNames)

        AnalyticsTrackingUtils.getTracker(mContext)
            .trackProfileSectionClicked(
                TrackingConstants.PageTitles.profile,
                false,
                TrackingConstants.EventGroup.profile,
                false
            )
        mBottomSheetDialog.dismiss()
        profileBuildingModel.verificationData.isEmail = true
        profileBuildingModel.verificationData.phoneOrEmail = data!!.email
        profileBuildingModel.verificationData.email = data.email
        profileBuildingModel.verificationData.addMobileNumber = false
        MandatoryDetailsActivity.startActivity(
            mContext,
            SessionStore.ProfileSections.holder.verification,
            profileBuildingModel, "", null
        )
    }

    /**
     * The addMobileNumber flag was set by showVerifyDialog before this button could be pressed. In
     * add mode the value to verify starts empty with country code "91". Otherwise it is prefilled
     * with the existing number. A missing email or number becomes the text "null" through
     * toString().
     */
    private fun onMobileVerifyClick(
        mBottomSheetDialog: BottomSheetDialog,
        profileBuildingModel: ProfileBuildingModel,
        data: VerificationData?,
        view: View
    ) {
        addScreenName(TrackingConstants.ScreenParams.profile, MSApplication.screenNames)

        AnalyticsTrackingUtils.getTracker(mContext)
            .trackProfileSectionClicked(
                TrackingConstants.PageTitles.profile,
                false,
                TrackingConstants.EventGroup.profile,
                false
            )
        mBottomSheetDialog.dismiss()
        profileBuildingModel.verificationData.isEmail = false
        if (profileBuildingModel.verificationData.addMobileNumber) {
            profileBuildingModel.verificationData.phoneOrEmail = ""
            profileBuildingModel.verificationData.email = data?.email.toString()
            profileBuildingModel.verificationData.countryCode = "91"
            profileBuildingModel.verificationData.mobileNumber?.countryCode = "91"
        } else {
            profileBuildingModel.verificationData.phoneOrEmail =
                data?.mobileNumber?.mobileNumber.toString()
            profileBuildingModel.verificationData.email = data?.email.toString()
        }
        MandatoryDetailsActivity.startActivity(
            mContext,
            SessionStore.ProfileSections.holder.verification,
            profileBuildingModel, "", null
        )
    }

    private fun onDialogCancelClick(mBottomSheetDialog: BottomSheetDialog, view: View) {
        mBottomSheetDialog.dismiss()
    }

    /**
     * Works on a fresh model that wraps data, or on the default verification data when data is
     * null. The model is shared by the button callbacks. The sheet is centred, fills the screen,
     * has a transparent background and dims what is behind it to 75%.
     */
    fun showVerifyDialog(data: VerificationData?) {
        val profileBuildingModel = ProfileBuildingModel()
        if (data != null) {
            profileBuildingModel.verificationData = data
        }
        val isIndianNumber =
            data?.mobileNumber?.countryCode?.substringAfter("+") == SessionStore.CountryCodes.holder.india
        val dialog = BottomSheetDialog(mContext, R.style.DialogSlideAnim)
        // Back presses and outside touches do not close the sheet, so only the cross or a verify
        // button dismisses it.
        dialog.setCancelable(false)
        val window = dialog.window!!
        val windowAttr = window.attributes
        windowAttr.gravity = Gravity.CENTER
        windowAttr.dimAmount = 0.75f
        window.attributes = windowAttr
        window.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The host activity's inflater is used, so the context must be an Activity.
        val view = (context as Activity).layoutInflater.inflate(R.layout.verify_mobile_dialog, null)
        dialog.setContentView(view)
        val btnVerifyEmail = view.findViewById<Button>(R.id.btnVerifyEmail)
        val btnVerifyMobile = view.findViewById<Button>(R.id.btnVerifyMobile)
        val ivCross = view.findViewById<ImageView>(R.id.ivCross)
        val llOr = view.findViewById<LinearLayout>(R.id.llOr)
        val tvMsg = view.findViewById<TextView>(R.id.tvMsg)
        // Step one of three: an Indian mobile number shows only the email button, and any other
        // number shows both options.
        if (isIndianNumber) {
            llOr.visibility = View.GONE
            btnVerifyMobile.visibility = View.GONE
            tvMsg.text = mContext.getString(R.string.please_verify_your_email_id)
        } else {
            llOr.visibility = View.VISIBLE
            btnVerifyMobile.visibility = View.VISIBLE
            tvMsg.text =
                mContext.getString(R.string.please_verify_your_email_id_or_mobile_number)
        }
        // A device country of IN hides the email option unless the mobile number is Indian.
        if (!isIndianNumber && getDefaultCountryIsoCode(mContext).equals("IN")) {

            btnVerifyEmail.visibility = View.GONE
            llOr.visibility = View.GONE
            tvMsg.text = mContext.getString(R.string.please_verify_your_mobile_number)
        }

        // Runs last, so the message it sets replaces the ones chosen above. For example, a
        // non-Indian number on a device reporting IN with no mobile number saved shows only the
        // mobile button, labelled to add a number, and the add-number message.
        if (profileBuildingModel.verificationData.mobileNumber?.mobileNumber.isNullOrEmpty()) {
            profileBuildingModel.verificationData.addMobileNumber = true
            btnVerifyMobile.text = mContext.getString(R.string.pa_add_mobile_number)
            profileBuildingModel.verificationData.countryCode = "91"
            tvMsg.text = mContext.getString(R.string.please_add_your__mobile_number)
        } else {
            profileBuildingModel.verificationData.addMobileNumber = false
            btnVerifyMobile.text = mContext.getString(R.string.verify_mobile_number)
            tvMsg.text = mContext.getString(R.string.please_verify_your_mobile_number)
        }

        // Each callback gets the same dialog and model, so any field changes made above carry into
        // whichever button is pressed.
        btnVerifyEmail.setOnClickListener {
            onEmailVerifyClick(dialog, profileBuildingModel, data, it)
        }
        btnVerifyMobile.setOnClickListener {
            onMobileVerifyClick(dialog, profileBuildingModel, data, it)
        }
        ivCross.setOnClickListener {
            onDialogCancelClick(dialog, it)
        }
        dialog.show()
    }

    /**
     * Restores nextAction from the "data" argument only when create() has not already set it.
     * Missing arguments or a missing key leave it null.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (nextAction == null) {
            nextAction = if (arguments != null && requireArguments().containsKey("data")) {
                val data = arguments?.getString("data")
                Gson().fromJson(data, NextActionRequired::class.java)
            } else {
                null
            }
        }

        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.layout_mandatory_details_popup, container,
            false
        )

        // The whole banner root acts as the click target.
        mBinding.root.setOnClickListener {
            onBannerClick(it)
        }
        // Highlight the quoted "'Update" part of the banner text
        val textView = mBinding.tvText
        val text = textView.text

        // The span runs from the opening quote up to, but not including, the first quote that is
        // followed by a space. For "Tap 'Update now' to continue", start is 4 and end is 15, so
        // "'Update now" is styled. Both markers must be present with end after start, otherwise
        // setSpan throws.
        val start = text.indexOf("'Update")
        val end = text.indexOf("' ")
        val spannableStringBuilder: Spannable =
            SpannableString(text)
        // The accent colour comes from the chips library's resources, not this module's R.
        val color = ContextCompat.getColor(mContext, com.tylersuehr.chips.R.color.colorAccent)

        spannableStringBuilder.setSpan(
            ForegroundColorSpan(
                color
            ), start, end, 0
        )
        spannableStringBuilder.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // BufferType.SPANNABLE keeps the colour and bold spans on the text shown in the TextView.
        mBinding.tvText.setText(
            spannableStringBuilder,
            TextView.BufferType.SPANNABLE
        )
        return mBinding.root
    }
}
