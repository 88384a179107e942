package app.alphabet

import android.content.DialogInterface
import com.google.gson.Gson
import com.valnenia.seeker.views.model.NextActionRequired
import com.valnenia.seeker.views.model.home.thor.Module
import com.valnenia.seeker.views.model.profiebuilding.ProfileBuildingModel
import com.valnenia.seeker.views.view.MandatoryDetailsActivity
import com.valnenia.seeker.views.view.home.HomeActivity
import constants.Constants.ProfileSections
import listeners.DialogActionListener

class ProfileVerificationDialogListener(private val homeViewModel1: HomeViewModel):
    DialogActionListener {
    override fun onPositiveClick(dialog: DialogInterface) {
        try {
            // Only the first hook is searched; a missing response, hook or modules list throws
            // here and is caught below.
            val module: Module? =
                HomeActivity.getThorResponse()?.meta?.theme?.hooks?.get(0)?.modules!!.find { candidate -> candidate.alias.equals("MODULE_USER_L1_FIELD_V6") }
            if (module != null) {
                val data: NextActionRequired = Gson().fromJson<NextActionRequired>(module.data, NextActionRequired::class.java)
                if (data.getActionType().equals(ProfileSections.getVerificationActionType())) {
                    // Unverified email takes priority; a null prefill throws here and is caught
                    // below.
                    if (!data.getUserVerificationPrefill()?.isEmailVerified!!) {
                        homeViewModel1.showVerificationDialog(data.getUserVerificationPrefill())
                    } else if (data.getUserVerificationPrefill()?.mobileNumber ==null) {
                        val model= ProfileBuildingModel()
                        model.verificationData = data.getUserVerificationPrefill()
                        model.verificationData!!.setAddMobileNumber(true)
                        model.verificationData!!.setEmail(false)
                        model.verificationData!!.setPhoneOrEmail("")
                        model.verificationData!!.setEmail("")
                        model.verificationData!!.setCountryCode("91")

                        model.verificationData?.mobileNumber?.countryCode="91"

                        MandatoryDetailsActivity.startActivityForResult(
                           homeViewModel1.getContextOf(),
                            data.getActionType(),
                            model,
                            "",
                            null
                        )
                    } else {
                        homeViewModel1.showVerificationDialog(data.getUserVerificationPrefill())
                    }
                } else {
                    // Other action types: handleNextAction fills the model before the screen
                    // opens; the last argument is true when the LinkedIn URL is null or empty.
                    val model= ProfileBuildingModel()
                    homeViewModel1.handleNextAction(data, model)
                    MandatoryDetailsActivity.startActivityForResult(
                        homeViewModel1.getContextOf(),
                        data.getActionType(),
                        model,
                        "",
                        null,
                        data.getLinkedInResponse()?.url == null || data.getLinkedInResponse()?.url?.isEmpty() == true
                    )
                }
            }
        } catch (e: Exception) {
            // Any failure, including the non-null assertions above, is only logged, and the dialog
            // stays open.
            e.printStackTrace()
        }
    }

    override fun onNegativeClick(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
