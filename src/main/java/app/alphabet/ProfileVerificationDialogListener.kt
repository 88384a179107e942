/*
 * Handles the buttons of a profile verification prompt. The positive button finds a named module
 * in the cached home response and parses its JSON data. It then either reopens a verification
 * dialog through the view model or launches the mandatory details screen. The negative button only
 * dismisses.
 */
package app.alphabet

import android.content.DialogInterface
import com.google.gson.Gson
import com.valnenia.seeker.views.model.NextActionRequired
import com.valnenia.seeker.views.model.home.thor.Module
import com.valnenia.seeker.views.model.profiebuilding.ProfileBuildingModel
import com.valnenia.seeker.views.view.MandatoryDetailsActivity
import com.valnenia.seeker.views.view.home.HomeActivity
import app.config2.SessionStore.ProfileSections
import app.startup.DialogActionListener2

class ProfileVerificationDialogListener(private val homeViewModel1: HomeViewModel):
    DialogActionListener2 {
    override fun onPositiveClick(dialog: DialogInterface) {
        // Any failure is caught and printed, so the click then does nothing. This includes the
        // NullPointerException thrown by the !! operators when the response, module list or email
        // flag is missing.
        try {
            // Only the first hook's modules are searched. If no alias matches, module is null and
            // nothing happens.
            val module: Module? =
                HomeActivity.getThorResponse()?.meta?.theme?.hooks?.get(0)?.modules!!.find { candidate -> candidate.alias.equals("MODULE_USER_L1_FIELD_V6") }
            if (module != null) {
                val data: NextActionRequired = Gson().fromJson<NextActionRequired>(module.data, NextActionRequired::class.java)
                if (data.actionType.equals(ProfileSections.getVerificationActionType())) {
                    if (!data.userVerificationPrefill?.isEmailVerified!!) {
                        homeViewModel1.showVerificationDialog(data.userVerificationPrefill)
                    } else if (data.userVerificationPrefill?.mobileNumber ==null) {
                        val model= ProfileBuildingModel()
                        model.verificationData = data.userVerificationPrefill
                        model.verificationData!!.addMobileNumber = true
                        model.verificationData!!.isEmail = false
                        model.verificationData!!.phoneOrEmail = ""
                        model.verificationData!!.email = ""
                        model.verificationData!!.countryCode = "91"

                        model.verificationData?.mobileNumber?.countryCode="91"

                        MandatoryDetailsActivity.startActivityForResult(
                           homeViewModel1.getContextOf(),
                            data.actionType,
                            model,
                            "",
                            null
                        )
                    } else {
                        homeViewModel1.showVerificationDialog(data.userVerificationPrefill)
                    }
                } else {
                    // For other action types the view model fills the model. The final argument is
                    // true when the LinkedIn URL is null or empty.
                    val model= ProfileBuildingModel()
                    homeViewModel1.handleNextAction(data, model)
                    MandatoryDetailsActivity.startActivityForResult(
                        homeViewModel1.getContextOf(),
                        data.actionType,
                        model,
                        "",
                        null,
                        data.linkedInResponse?.url == null || data.linkedInResponse?.url?.isEmpty() == true
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNegativeClick(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
