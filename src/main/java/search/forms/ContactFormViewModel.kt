/*
 * Holds a contact form's name, country code, mobile and email values, each with an error text and
 * a background, and reports to java.util.Observable observers with FormEvent values. Construction
 * fills the country code, ISO code and language from the site data's default country. A country
 * picked later arrives through onActivityResult, which also updates the allowed mobile length.
 * Submitting announces DONE_CLICK only when every check passes, and each text-change handler
 * clears its own field's error.
 */
package search.forms

import com.google.gson.Gson
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.binding.BackgroundObservable
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.errorApply.PayloadJobApply
import com.valnenia.seeker.views.model.splash.sitedata.Country
import com.valnenia.seeker.views.utils.getMobileNumberLength
import com.valnenia.seeker.views.utils.getSiteData
import com.valnenia.seeker.views.utils.isValidEmail
import com.valnenia.seeker.views.utils.isValidMobileNumber
import com.valnenia.seeker.views.view.common.masterdataselection.NumberSelectionActivity
import java.util.Observable

class ContactFormViewModel(private val context: Context, private val payload: PayloadJobApply) : Observable() {
    val name2 = ObservableField<String?>("")
    val countryCode = ObservableField<String?>("")
    val mobile = ObservableField<String?>("")
    val email = ObservableField<String?>("")
    private val countryIso = ObservableField<String?>("")

    val nameError = ObservableField<String?>("")
    val phoneError = ObservableField<String?>("")
    val emailError = ObservableField<String?>("")

    val phoneVisibility = ObservableInt(View.GONE)

    /**
     * Stays at 10 until a country is picked in onActivityResult, because the init block does not
     * set it.
     */
    val maxLength = ObservableField(10)

    private var countryIsoCode: String? = ""
    private var language = ""

    val nameBackground = BackgroundObservable()
    val emailBackground = BackgroundObservable()
    val countryCodeBackground = BackgroundObservable()
    val phoneBackground = BackgroundObservable()

    init {
        resetBackgrounds()

        getSiteData(context)?.let {
            // countryCode starts as "", so this branch always runs on construction. The prefix
            // becomes "+" plus the call prefix; for example, 91 gives "+91".
            if (countryCode.get().toString().isEmpty()) {
                // Save the default country's call prefix, iso code and language from the site data

                val default_country_call_prefix = "+" + it.default_country_details.call_prefix

                if (countryIsoCode != null) {
                    countryIsoCode = it.default_country_details.iso_code.toString()
                    // The try turns a missing or empty language list into an empty language
                    // instead of an exception.
                    language = try {
                        it.default_country_details.lang[0].name ?: ""
                    } catch (e: Exception) {
                        ""
                    }
                }


                // Repeats the first-language lookup with explicit null and empty checks; a null
                // name becomes "" through the elvis below.
                val default_country_language_name = if (it.default_country_details.lang == null || it.default_country_details.lang.isEmpty()) "" else it.default_country_details.lang[0].name

                defaultLanguage = default_country_language_name ?: ""

                countryIso.set(countryIsoCode)

                countryCode.set(default_country_call_prefix)
                //Save country call prefix
            }

        }


    }

    enum class FormEvent {
        MOBILE_VALIDATION, DONE_CLICK
    }


    /**
     * Checks run in order and stop at the first failure, so each call sets one error; an empty
     * name with a bad email sets only nameError. Errors are cleared by the text-change handlers,
     * not here. A missing code or number also sends MOBILE_VALIDATION, while an invalid number
     * notifies with no argument.
     */
    private fun validateForm(): Boolean {
        return if (name2.get().isNullOrEmpty()) {
            nameError.set(context.getString(R.string.please_enter_your_full_name))
            false
        } else if (email.get().isNullOrEmpty()) {
            emailError.set(context.getString(R.string.please_enter_email))
            false
        } else if (!email.get().toString().isValidEmail()) {
            emailError.set(context.getString(R.string.please_enter_valid_email))
            false
        } else if (countryCode.get().isNullOrEmpty()) {
            phoneError.set(context.getString(R.string.please_enter_country_code))
            // java.util.Observable delivers notifyObservers only after setChanged marks it as
            // changed, so every notify here follows this call.
            setChanged()
            notifyObservers(FormEvent.MOBILE_VALIDATION)
            false
        } else if (mobile.get().isNullOrEmpty()) {
            phoneError.set(context.getString(R.string.please_enter_mobile_no))
            setChanged()
            notifyObservers(FormEvent.MOBILE_VALIDATION)
            false
        } else if (!(mobile.get().toString().isValidMobileNumber(countryCode.get().toString()))) {
            phoneError.set(context.getString(R.string.please_enter_valid_phone_no))
            setChanged()
            notifyObservers()
            false
        } else {
            true
        }
    }

    private fun resetBackgrounds() {
        nameBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        emailBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        countryCodeBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        phoneBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        data?.let {
            // Only request 1000 with a masterDataType extra of "5" counts as a country choice;
            // other results and a null intent are ignored.
            if (requestCode == 1000 && it.getStringExtra("masterDataType") == "5") {
                val country = Gson().fromJson(data.getStringExtra("result"), Country::class.java)
                countryCode.set("+" + country?.call_prefix)
                // The length is looked up from the new prefix, and the phone error and background
                // left from the previous country are reset.
                maxLength.set(getMobileNumberLength(countryCode.get().toString()))
                phoneError.set("")
                phoneBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
            }
        }
    }

    /**
     * Validates first, whereas onDoneClick sends DONE_CLICK without any checks.
     */
    fun onSubmitClick(view: View) {
        if (validateForm())
            notifyDone()
    }

    fun onCountryCodeClick(view: View) {
        NumberSelectionActivity.start(context, 5, "")
    }

    fun notifyDone() {
        setChanged()
        notifyObservers(FormEvent.DONE_CLICK)

    }

    fun onDoneClick(view: View) {
        notifyDone()
    }

    /**
     * Has the onTextChanged parameter shape so a layout can bind it. The arguments are ignored,
     * and each change clears the email error and background.
     */
    fun onEmailTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        emailError.set("")
        emailBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onNameTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        nameError.set("")
        nameBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onPhoneTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        phoneError.set("")
        phoneBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    /**
     * Assigned only in the init block's site-data branch, and being lateinit, it throws if read
     * before that assignment.
     */
    private lateinit var defaultLanguage: String


}
