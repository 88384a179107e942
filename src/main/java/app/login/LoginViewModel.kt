/*
 * Backs a mobile-number entry screen through observable fields bound to its layout: the typed
 * number, the country dial prefix, error text, the maximum length and two input-box backgrounds.
 * On construction the box backgrounds are reset, and when isFromApop is true a header is shown
 * whose subtitle embeds currentWeightage. Submitting checks the number against the current prefix
 * and starts OTP verification. Results return through onActivityResult, which either finishes the
 * hosting screen after a number was added or applies a picked country. onCleared releases the
 * disposable container and is meant to run when the screen goes away.
 */
package app.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Spanned
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.binding.BackgroundObservable
import com.google.gson.Gson
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.splash.sitedata.Country
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.getMobileNumberLength
import com.valnenia.seeker.views.utils.isValidMobileNumber
import com.valnenia.seeker.views.utils.parseLongSafe
import com.valnenia.seeker.views.utils.toSpanned
import com.valnenia.seeker.views.view.common.masterdataselection.NumberSelectionActivity
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.login.AddMobileNumberActivity
import com.valnenia.seeker.views.view.login.OtpActivity
import java.util.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * context is cast to Activity in onSubmitClick and to AddMobileNumberActivity on request code
 * 1005, so it must be that activity for those paths. type is force-unwrapped on submit and must be
 * non-null by then.
 */
class LoginViewModel(private val context: Context, private val type: String?, private val isFromApop: Boolean, private val currentWeightage:Int,private val totalWeightage:Int) : Observable() {
    val phoneNumber = ObservableField<String>("")
    /**
     * Starts at "+91" with a 10-digit limit until a country is picked in onActivityResult.
     */
    val countryCode = ObservableField<String>("+91")
    val errorMessage = ObservableField<String>("")
    val countryCodeVisibility = ObservableInt(View.GONE)
    val maxLength = ObservableField<Int>(10)
    val phoneBoxOne = BackgroundObservable()
    val phoneBoxTwo = BackgroundObservable()
    private var disposable: CompositeDisposable? = CompositeDisposable()

    private var selectedCountry: Country? = null
    val visibility = ObservableInt(View.GONE)
    val title = ObservableField<String>("")
    val subtitle = ObservableField<Spanned>()

    init {
        setupBoxes()
        if (isFromApop){
            visibility.set(View.VISIBLE)
            title.set(context.getString(R.string.add_mobile_number))
            // currentWeightage is turned into a string by concatenation and substituted into the
            // resource text. The result then goes through String.format with no arguments and is
            // converted to styled text by toSpanned.
            val sub = context.resources.getString(R.string.fill_details_to_reach_ahead,"" + currentWeightage);
            val subString = String.format(sub)
            subtitle.set(subString.toSpanned())

        }
        else
        {   visibility.set(View.GONE)

        }

    }
    /**
     * Reports the single field-level event ADD_MOBILE_NUMBER for the profile id in preferences.
     * The stored id string is converted with parseLongSafe before it is sent.
     */
    private fun sendAddMobileEvent() {
        val eventList: ArrayList<String> = arrayListOf<String>("ADD_MOBILE_NUMBER")


        if (eventList.isNotEmpty()){
        val preferences = MonsterPreferences.getPreferences(context)
        val mId = preferences.getStringWithDefault("profile-id", "")
        AnalyticsTrackingUtils.getInstance(context).sendFieldLevelTracking(context, mId.parseLongSafe(), eventList);
        }

    }


    /**
     * Disposes at most once; the null check also makes calls after onCleared do nothing.
     */
    private fun disposeRequest() {
        if (disposable != null) {
            if (!disposable !!.isDisposed()) disposable !!.dispose()
        }
    }

    fun setupBoxes(){
        phoneBoxOne.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        phoneBoxTwo.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    /**
     * 1005 means a number was added: the tracking event is sent, this activity finishes, and Home
     * is flagged to refresh. 1000 with data carries a Country as JSON in the "result" extra. For
     * example, call_prefix "44" sets the prefix to "+44", and maxLength is recomputed from "+44".
     * Other codes, and 1000 without data, are ignored.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // mobile number was added
        if (requestCode == 1005) {
            sendAddMobileEvent()
            (context as AddMobileNumberActivity).finish()
            HomeActivity.setRefreshRequired(true)
        } else
        // country code was picked
        if (requestCode == 1000 && data != null) {
            val selectedNumber = data.getStringExtra("result")
            selectedCountry = Gson().fromJson(selectedNumber, Country::class.java)
            countryCode.set(String.format("+%s", selectedCountry?.call_prefix))
            maxLength .set(countryCode.get().toString().getMobileNumberLength())
        }
    }
    fun onCountryCodeClick(view: View) {
        NumberSelectionActivity.start(context, 5, "")
    }


    /**
     * Emptiness is checked on trimmed text, giving error_phoneno. Validation and the value passed
     * on use the untrimmed field. When the number is valid, the error is cleared and the prefix
     * loses its '+' (for example "+91" becomes "91") before OtpActivity starts for a result.
     * Otherwise error_invalid_phone is shown.
     */
    fun onSubmitClick(view: View) {
        val number = phoneNumber.get().toString().trim()

        if (number.isEmpty()) {
            errorMessage.set(context.getString(R.string.error_phoneno))
            return
        }

        if (phoneNumber.get().toString().isValidMobileNumber(countryCode.get().toString())) {
            errorMessage.set("")
            val countryCode = countryCode.get()!!.substringAfter("+")
            val mobile = phoneNumber.get()!!
            OtpActivity.startForResult(context as Activity, false, countryCode,mobile,false,false,type!!,true)
            return
        }

        errorMessage.set(context.getString(R.string.error_invalid_phone))
    }
    /**
     * Only when the new text differs from the stored number, ignoring case, are the error cleared
     * and the second box background reset.
     */
    fun onPhoneTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (! s.toString().equals(phoneNumber.get(), false)) {
            errorMessage.set("")
            phoneBoxTwo.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        }


    }
    /**
     * After this, disposable is null, so later disposeRequest calls skip disposal.
     */
    fun onCleared() {
        disposeRequest()
        disposable = null
    }

}
