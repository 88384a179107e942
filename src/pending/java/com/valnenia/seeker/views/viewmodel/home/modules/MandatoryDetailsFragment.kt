/*
 * Shows a tappable banner asking the user to finish a required profile action, and routes the tap
 * by the action's type. A user-verification action opens a non-cancelable dialog offering email or
 * mobile verification. Any other action copies the matching prefill data into a fresh
 * ProfileBuildingModel and starts MandatoryDetailsActivity with it. newInstance must supply the
 * action before onCreateView runs. Both click paths read the actionRequired field, which
 * newInstance sets directly or onCreateView restores from the "data" argument.
 */
package com.valnenia.seeker.views.viewmodel.home.modules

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
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.NextActionRequired
import com.valnenia.seeker.views.model.profiebuilding.FunctionsReq
import com.valnenia.seeker.views.model.profiebuilding.IndustriesReq
import com.valnenia.seeker.views.model.profiebuilding.LocationReq
import com.valnenia.seeker.views.model.profiebuilding.ProfileBuildingModel
import com.valnenia.seeker.views.model.profiebuilding.RolesReq
import com.valnenia.seeker.views.model.profiebuilding.SkillIdReq
import com.valnenia.seeker.views.model.profiebuilding.SkillsReq
import com.valnenia.seeker.views.view.BaseFragment
import com.valnenia.seeker.views.view.MandatoryDetailsActivity
import com.valnenia.seeker.views.view.profilebuilding.VerificationData
import constants.Keys
import databinding.MandatoryDetailsPopupBinding

class MandatoryDetailsFragment : BaseFragment() {
    private lateinit var mBinding: MandatoryDetailsPopupBinding
    /**
     * Null until setRequiredData runs or onCreateView parses the arguments; every later read goes
     * through this field.
     */
    private var actionRequired: NextActionRequired? = null

    companion object {

        /**
         * The data is held in a field, which does not survive the fragment being recreated, and as
         * "data" JSON in the arguments, which onCreateView reads after recreation.
         */
        fun newInstance(data: NextActionRequired): Fragment {
            val fragment = MandatoryDetailsFragment()
            fragment.setRequiredData(data)
            fragment.arguments = Bundle().apply { putString("data", Gson().toJson(data)) }
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A value set through setRequiredData takes precedence, so the JSON argument is parsed
        // only when the field is empty, as after recreation.
        if (actionRequired == null) {
            actionRequired = if (arguments != null && requireArguments().containsKey("data")) {
                Gson().fromJson(arguments?.getString("data"), NextActionRequired::class.java)
            } else null
        }
        mBinding = DataBindingUtil.inflate(inflater, R.layout.layout_mandatory_details_popup, container, false)
        mBinding.root.setOnClickListener {
            // Verification actions open the dialog instead of the activity, so populateModel is
            // only reached for the other action types.
            if (actionRequired?.actionType == Keys.ActionType.userVerification()) {
                showVerificationDialog(actionRequired?.userVerificationPrefill)
            } else {
                val profileModel = ProfileBuildingModel()
                populateModel(profileModel)
                val isLinkedIn =
                    actionRequired?.linkedInResponse?.url.isNullOrEmpty()
                // The !! throws if the action or its type is null at click time.
                MandatoryDetailsActivity.start(appContext, actionRequired?.actionType!!, profileModel,"", null,isLinkedIn)
            }
        }

        // The layout text must contain "'Update" followed later by "' ". For "Tap 'Update Profile'
        // now", start is 4 and end is 19, so the span covers "'Update Profile" without the closing
        // quote. If either marker is missing, indexOf returns -1 and setSpan throws.
        val startIndex = mBinding.tvText.text.indexOf("'Update")
        val endIndex = mBinding.tvText.text.indexOf("' ")
        val text = mBinding.tvText.text
        val spannableText = SpannableString(text)
        val color = ContextCompat.getColor(appContext, R.color.colorAccent)
        spannableText.setSpan(ForegroundColorSpan(color), startIndex, endIndex, 0)
        // Both spans cover the same range, giving the quoted phrase the accent color in bold.
        spannableText.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding.tvText.setText(spannableText, TextView.BufferType.SPANNABLE)
        return mBinding.root
    }

    /**
     * Fills the model from the prefill that matches the action type. Unmatched types leave the
     * model at its defaults.
     */
    private fun populateModel(model: ProfileBuildingModel) {
        val typesOfActions = Keys.ActionType
        if (actionRequired?.actionType == typesOfActions.userVerification()) {
            // The !! here, and on the country code below, throws if the prefill, its mobileNumber
            // or its countryCode is null. A country code like "+X" is compared as "X" with the
            // email-only marker.
            model.verificationData = actionRequired?.userVerificationPrefill!!
            //Email and Mobile
            val isEmail = model.verificationData.mobileNumber?.countryCode?.substringAfter(
                "+"
            )!! == Keys.CountryCode.emailOnly()
            if (isEmail) {
                model.verificationData.isEmail = true
                model.verificationData.phoneOrEmail = actionRequired?.userVerificationPrefill!!.email
                model.verificationData.email = actionRequired?.userVerificationPrefill!!.email
            } else {
                model.verificationData.isEmail = false
                // Both fields get the mobile number as text. If the number is null, toString
                // yields the literal "null".
                model.verificationData.phoneOrEmail =
                    actionRequired?.userVerificationPrefill!!.mobileNumber?.mobileNumber.toString()
                model.verificationData.email =
                    actionRequired?.userVerificationPrefill!!.mobileNumber?.mobileNumber.toString()
            }
        } else if (actionRequired?.actionType == typesOfActions.jobPreferences()) {
            // Exceptions raised while building the lists are only printed. Lists filled before the
            // failure keep their entries.
            try {
                // The lists below are appended to on jalveLioModel. If it or a given list is null,
                // the safe-call add is silently skipped.
                model?.jalveLioModel = actionRequired?.jobPreferencesPrefill
                actionRequired?.jobPreferencesPrefill?.skills?.forEach { skill ->
                    skill?.let {
                        // Entries with a null or empty id are dropped here and in each list below.
                        // The remaining entries keep their prefill order.
                        if (!it.skill.id.isNullOrEmpty()) {
                            val skillID: SkillIdReq = SkillIdReq(
                                it.skill.id, it.skill.text
                            )
                            // The placeholder SkillIdReq is replaced at once, so the stored skill
                            // is skillID.
                            val skillsReq = SkillsReq().apply {
                                this.skill = SkillIdReq()
                                this.skill = skillID
                            }
                            model.jalveLioModel?.listSkills?.add(skillsReq)
                        }
                    }
                }

                actionRequired?.jobPreferencesPrefill?.roles?.forEach { role ->
                    role?.let {
                        if (!it.id.isNullOrEmpty()) {
                            val roleReq: RolesReq =
                                RolesReq(it.id, it.text)
                            model.jalveLioModel?.listRoles?.add(roleReq)
                        }
                    }
                }

                actionRequired?.jobPreferencesPrefill?.locations?.forEach { loc ->
                    loc?.let {
                        if (!it.id.isNullOrEmpty()) {
                            val locReq: LocationReq =
                                LocationReq(it.id, it.text)
                            model.jalveLioModel?.listLocation?.add(locReq)
                        }
                    }
                }

                actionRequired?.jobPreferencesPrefill?.industries?.forEach { ind ->
                    ind?.let {
                        if (!it.id.isNullOrEmpty()) {
                            val indReq: IndustriesReq =
                                IndustriesReq(it.id, it.text)
                            model.jalveLioModel?.listIndustries?.add(indReq)
                        }
                    }
                }

                actionRequired?.jobPreferencesPrefill?.functions?.forEach { func ->
                    func?.let {
                        if (!it.id.isNullOrEmpty()) {
                            val funcReq: FunctionsReq =
                                FunctionsReq(it.id, it.text)
                            model.jalveLioModel?.listFunctions?.add(funcReq)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else if (actionRequired?.actionType == typesOfActions.basicDetails()) {
            // Unlike the job-preferences branch, this is outside the try, so a null
            // basicDetailsPrefill throws to the caller.
            model?.profDetails = actionRequired?.basicDetailsPrefill!!
        } else if (actionRequired?.actionType == typesOfActions.employment()) {
            // Employment and education prefill are assigned as-is, so null is allowed here.
            model?.employmentModel =
                actionRequired?.employmentPrefill
        } else if (actionRequired?.actionType == typesOfActions.education()) {
            model?.educationModel =
                actionRequired?.educationPrefill
        }
    }

    /**
     * Called by newInstance before the fragment is attached. A later call replaces the action used
     * on the next tap.
     */
    fun setRequiredData(_data: NextActionRequired) {
        actionRequired = _data
    }


    /**
     * Builds a verification model from data and shows a centered, dimmed dialog. Each button
     * dismisses it and starts MandatoryDetailsActivity for user verification.
     */
    fun showVerificationDialog(data: VerificationData?) {
        val profileBuildingModel = ProfileBuildingModel()
        // With null data the model keeps its default verificationData, and isEmail below is false.
        data?.let { profileBuildingModel.verificationData = it }
        val isEmail =
            data?.mobileNumber?.countryCode?.substringAfter("+") ==
                    Keys.CountryCode.emailOnly()
        val bottomSheetDialog = BottomSheetDialog(appContext, R.style.DialogSlideAnim)
        // Not cancelable, so only the cross or one of the buttons closes the dialog.
        bottomSheetDialog.setCancelable(false)
        val window = bottomSheetDialog.window!!
        val lp = window.attributes
        lp.gravity = Gravity.CENTER
        lp.dimAmount = 0.75f
        window.attributes = lp
        window.setBackgroundDrawableResource(android.R.color.transparent)
        val windowES = bottomSheetDialog.window!!
        windowES.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        val dim = bottomSheetDialog.window!!
        // Full-screen layout with a transparent background and 0.75 dim, so the content is
        // centered over the dimmed screen.
        dim.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        // Requires the fragment to be attached to an Activity host, otherwise the cast throws.
        val inflater = context as Activity
        val dialogView = inflater.layoutInflater.inflate(R.layout.verify_mobile_dialog, null)
        bottomSheetDialog.setContentView(dialogView)
        val btnVerifyEmail = dialogView.findViewById(R.id.btnVerifyEmail) as Button
        val btnVerifyMobile = dialogView.findViewById(R.id.btnVerifyMobile) as Button
        val ivCross = dialogView.findViewById(R.id.ivCross) as ImageView
        val llOr = dialogView.findViewById(R.id.llOr) as LinearLayout
        val tvMsg = dialogView.findViewById(R.id.tvMsg) as TextView
        // Email-only accounts see a single email button. Others also get the "or" divider and the
        // mobile button.
        if (isEmail) {
            llOr.visibility = View.GONE
            btnVerifyMobile.visibility = View.GONE
            tvMsg.text = appContext.getString(R.string.please_verify_your_email_id)
        } else {
            llOr.visibility = View.VISIBLE
            btnVerifyMobile.visibility = View.VISIBLE
            tvMsg.text = appContext.getString(R.string.please_verify_your_email_id_or_mobile_number)
        }

        // Without a stored mobile number the mobile button switches to add mode and the country
        // code defaults to "91". The button handler reads this addMobileNumber flag.
        if (profileBuildingModel.verificationData.mobileNumber?.mobileNumber.isNullOrEmpty()) {
            profileBuildingModel.verificationData.addMobileNumber = true
            btnVerifyMobile.text = appContext.getString(R.string.pa_add_mobile_number)
            profileBuildingModel.verificationData.countryCode = "91"
        } else {
            profileBuildingModel.verificationData.addMobileNumber = false
            btnVerifyMobile.text = appContext.getString(R.string.verify_mobile_number)
        }

        btnVerifyEmail.setOnClickListener {
            bottomSheetDialog.dismiss()
            profileBuildingModel.verificationData.isEmail = true
            // The email button requires non-null data, otherwise the !! throws.
            profileBuildingModel.verificationData.phoneOrEmail = data!!.email
            profileBuildingModel.verificationData.email = data.email
            profileBuildingModel.verificationData.addMobileNumber = false
            // Unlike the banner click, this call passes no sixth argument.
            MandatoryDetailsActivity.start(appContext, Keys.ActionType.userVerification(), profileBuildingModel,"",null)
        }
        btnVerifyMobile.setOnClickListener {
            bottomSheetDialog.dismiss()
            profileBuildingModel.verificationData.isEmail = false
            // In add mode phoneOrEmail is cleared so a new number can be entered. The mobileNumber
            // country code is set only if that object exists.
            if (profileBuildingModel.verificationData.addMobileNumber) {
                profileBuildingModel.verificationData.phoneOrEmail = ""
                profileBuildingModel.verificationData.email = data?.email.toString()
                profileBuildingModel.verificationData.countryCode = "91"
                profileBuildingModel.verificationData.mobileNumber?.countryCode = "91"
            } else {
                // If data or its mobile number is null, toString stores the text "null".
                profileBuildingModel.verificationData.phoneOrEmail = data?.mobileNumber?.mobileNumber.toString()
                profileBuildingModel.verificationData.email = data?.email.toString()
            }
            MandatoryDetailsActivity.start(appContext, Keys.ActionType.userVerification(), profileBuildingModel,"",null)
        }
        ivCross.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.show()
    }
}
