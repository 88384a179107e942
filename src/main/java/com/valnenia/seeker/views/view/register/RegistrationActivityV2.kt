/*
 * Hosts a registration form: it reads prefill values from the launch extras, binds a
 * RegisterPersonalViewModel to the layout, offers email-domain suggestions and builds a consent
 * line with three clickable spans. onCreate must run initialize, which sets mBinding and
 * viewModel, before observeErrorFocus, which reads viewModel. onResume hides the keyboard after a
 * short delay, initializes the SDK through the view model and sends a landing event when no user
 * token is stored. onActivityResult passes each result to the view model, and also to the
 * TruecallerHelper SDK when the request code matches.
 */
package com.valnenia.seeker.views.view.register

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.coroutineScope
import activitybase.ThemedActivity
import app.config2.SessionStore
import app.databinding.SearchFormBinding
import app.jalterel.RegisterPersonalViewModel
import app.search.SearchSuggestionAdapter
import app.startup.TruecallerHelper
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.TrackerProvider
import com.valnenia.seeker.views.utils.getDomainForCountry
import com.valnenia.seeker.views.utils.getSiteData
import com.valnenia.seeker.views.utils.hideKeyboard
import com.valnenia.seeker.views.utils.resolveThemeAttr
import com.valnenia.seeker.views.utils.scrollToView
import com.valnenia.seeker.views.view.common.WebViewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch






class RegistrationActivityV2 : ThemedActivity() {
    lateinit var mBinding: SearchFormBinding
    private lateinit var viewModel: RegisterPersonalViewModel

    /**
     * These prefill fields start as "" and are overwritten only when the intent has extras;
     * Bundle.getString returns null for a missing key, so each field can become null.
     */
    private var email: String ?= ""
    private var mobile: String ?= ""
    private var firstName: String ?= ""
    private var lastName: String ?= ""
    private var source: String ?= ""
    private var campaign: String ?= ""

    /**
     * Gets the domain with the same lookup that openCountryWebsite uses, then locates the privacy,
     * terms and domain phrases in the formatted text and gives each one a colour span, a click
     * span and an underline span over the same range.
     */
    private fun setupTermsText() {
        val siteData = this.getSiteData()
        val domain = siteData?.default_country_details?.iso_code.getDomainForCountry()
        val termsText = resources.getString(R.string.agree_to_tc_v2, domain)
        mBinding.errorView.setText(termsText, TextView.BufferType.SPANNABLE)
        // This cast holds only because the text was set with BufferType.SPANNABLE; the spans below
        // then change the TextView's own buffer in place.
        val spannableString = mBinding.errorView.text as Spannable
        val privacyPolicyText = resources.getString(R.string.privacy_policy)
        val termsAndConditionsText = resources.getString(R.string.terms_and_conditions)

        val countryDomain = siteData?.default_country_details?.iso_code.getDomainForCountry()

        // Get the index of start and end of "Privacy Policy"
        val privacyStartIndex = termsText.indexOf(privacyPolicyText)
        // If indexOf finds nothing it returns -1, so this end index is length minus one. The guard
        // below tests the start index to skip that case. For example, a 14-character phrase found
        // at index 30 gets spans over [30, 44).
        val privacyEndIndex = privacyStartIndex + privacyPolicyText.length

        // Get the index of start and end of "Terms and Conditions"
        val termsStartIndex = termsText.indexOf(termsAndConditionsText)
        val termsEndIndex = termsStartIndex + termsAndConditionsText.length

        // Get the index of start and end of domain
        val domainStartIndex = termsText.indexOf(countryDomain)
        val domainEndIndex = domainStartIndex + countryDomain.length

        // Apply ClickableSpan and blue color to "Privacy Policy"
        val privacyPolicyPrivacyBlue = resolveThemeAttr(this, R.attr.privacyBlueColor)

        // Spans are added only when the start index is greater than zero, so a phrase missing from
        // the formatted string is left as plain text.
        if (privacyStartIndex > 0 && privacyEndIndex > 0) {
            spannableString.setSpan(
                ForegroundColorSpan(privacyPolicyPrivacyBlue), privacyStartIndex, privacyEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The click handler reads the activity's current state when tapped and opens the
            // in-app web view.
            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        openPrivacyPolicy()
                    }
                }, privacyStartIndex, privacyEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Apply UnderlineSpan to make "Privacy Policy" underlined
            spannableString.setSpan(
                object : UnderlineSpan() {
                    // Runs on every draw of the span. It forces the underline and resets the
                    // colour to the theme attribute, so this colour is applied on top of the click
                    // span's default link styling.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = true
                        ds.color = resolveThemeAttr(this@RegistrationActivityV2, R.attr.privacyBlueColor)
                    }
                }, privacyStartIndex, privacyEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Apply ClickableSpan and blue color to "Terms and Conditions"
        if (termsStartIndex > 0 && termsEndIndex > 0) {
            spannableString.setSpan(
                ForegroundColorSpan(privacyPolicyPrivacyBlue), termsStartIndex, termsEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        openTermsAndConditions()
                    }
                }, termsStartIndex, termsEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Apply UnderlineSpan to make "Terms and Conditions" underlined
            spannableString.setSpan(
                object : UnderlineSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = true  // Underline the text
                        ds.color = resolveThemeAttr(this@RegistrationActivityV2, R.attr.privacyBlueColor)  // Ensure color is privacy blue
                    }
                }, termsStartIndex, termsEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Apply ClickableSpan and blue color to domain
        if (domainStartIndex > 0 && domainEndIndex > 0) {
            spannableString.setSpan(
                ForegroundColorSpan(privacyPolicyPrivacyBlue), domainStartIndex, domainEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        openCountryWebsite()
                    }
                }, domainStartIndex, domainEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Apply UnderlineSpan to make the domain underlined
            spannableString.setSpan(
                object : UnderlineSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = true  // Underline the text
                        ds.color = resolveThemeAttr(this@RegistrationActivityV2, R.attr.privacyBlueColor)  // Ensure color is privacy blue
                    }
                }, domainStartIndex, domainEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Set the clickable span to the TextView
        mBinding.errorView.movementMethod = LinkMovementMethod.getInstance()  // Required for ClickableSpan to work
    }

    private fun initialize() {
        // When the intent has no extras, all six fields keep their "" defaults and are passed to
        // the view model unchanged.
        intent.extras?.let { bundle ->
            email = bundle.getString(SessionStore.emailKey)
            mobile = bundle.getString(SessionStore.mobileKey)
            firstName = bundle.getString(SessionStore.firstNameKey)
            lastName = bundle.getString(SessionStore.lastNameKey)
            source = bundle.getString(SessionStore.sourceKey)
            campaign = bundle.getString(SessionStore.campaignKey)
        }

        // The binding must exist before any use of mBinding below; setupTermsText at the end of
        // this method depends on it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_registration_v2)
        // A new view model is built from the prefill values each time initialize runs and is given
        // the activity itself.
        viewModel = RegisterPersonalViewModel(this, email, mobile, firstName, lastName, source, campaign)
        mBinding.setViewModel(viewModel)
        // The first-name field's IME action goes to the view model's mobile handler, and its
        // Boolean result tells the framework whether the action was consumed.
        mBinding.firstNameInput.setOnEditorActionListener { v, actionId, event ->
            viewModel.onMobileEditorAction(v, actionId, event)
        }
        // The email autocomplete suggests entries from the email_domains string array.
        mBinding.searchInput.setAdapter(
            SearchSuggestionAdapter(
                this@RegistrationActivityV2, resources.getStringArray(R.array.email_domains).toList()
            )
        )

        // The first layout is shown only when the helper reports enabled (a null result counts as
        // not enabled) and the stored flag is true; a missing flag defaults to true. Otherwise the
        // second layout is shown.
        if (TruecallerHelper().isEnabled() == true && MonsterPreferences.getInstance(this).getBoolean(
                "IS_TRUECALLER_ENABLED", true
            ) == true
        ) {
            mBinding.gridLayout.visibility = View.VISIBLE
            mBinding.filterLayout.visibility = View.GONE
        } else {
            mBinding.gridLayout.visibility = View.GONE
            mBinding.filterLayout.visibility = View.VISIBLE
        }
        setupTermsText()
    }

    private fun observeErrorFocus() {
        // Scroll to the field that the view model reports as needing attention
        viewModel.focusField.observe(this, { id ->
            if (id == R.id.etEmail) {
                // Both branches scroll to the view with the reported id. The email case only looks
                // it up under its concrete type. An id that is absent from the layout gives null
                // from findViewById.
                val field = findViewById<AppCompatAutoCompleteTextView>(id)
                mBinding.scrollView.scrollToView(field)
            } else {
                val view = findViewById<View>(id)
                mBinding.scrollView.scrollToView(view)
            }
        })
    }

    /**
     * The view model receives every result first. The SDK gets it only when the request code
     * matches the helper's code. A new helper instance is created for each call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.onActivityResult(requestCode, resultCode, data)
        if (requestCode == TruecallerHelper().getRequestCode()) {
            TruecallerHelper().getSdk()?.onActivityResultObtained(this, requestCode, resultCode, data)
        }
    }

    /**
     * This order is needed: observeErrorFocus reads the lateinit viewModel, which would throw if
     * initialize had not set it yet.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
        observeErrorFocus()
    }

    /**
     * The coroutine is launched before super.onResume but runs 300 ms later on the main thread.
     * Because it is tied to the lifecycle scope, it is cancelled if the activity is destroyed
     * first.
     */
    override fun onResume() {
        // Hide the keyboard shortly after the screen comes back
        lifecycle.coroutineScope.launch(Dispatchers.Main) {
            delay(300L)
            this@RegistrationActivityV2.hideKeyboard()
        }
        super.onResume()
        // Called on every resume, not only the first.
        viewModel.initTruecallerSdk()
        // A missing token entry falls back to "", so the check below treats missing, null and
        // empty the same way.
        val tokenData = MonsterPreferences.getInstance(this).getStringWithDefault(
            "user_token_data", ""
        )
        // Track the landing event only when no user token is stored
        if (tokenData.isNullOrEmpty()) {
            // The current screen is set before the event is built, and the previous screen name
            // from ScreenTracker goes with the event.
            ScreenTracker.setCurrentScreen("REGISTER_PERSONAL_SCREEN")
            val eventModel = EventDataModel()
            eventModel.eventValue = "landing"
            eventModel.source = "REGISTER_SECTION"
            TrackerProvider.getTracker(this)
                .sendEventTrack(
                    this,
                    "REGISTER_PERSONAL",
                    eventModel,
                    "REGISTER_PERSONAL_SCREEN",
                    ScreenTracker.getPreviousScreenName()
                )
        }
    }

    /**
     * Opens the in-app web view with the domain as the URL and countryDomain as the title. When
     * the title lookup gives null, the fixed fallback text is used instead. The site data is read
     * three times, and every read uses the same lookup chain.
     */
    fun openCountryWebsite() {
        val siteData = this.getSiteData()
        val domain = siteData?.default_country_details?.iso_code.getDomainForCountry()

        val siteData2 = this.getSiteData()
        val countryDomain = if (siteData2?.default_country_details?.iso_code.getDomainForCountry() != null) {
            val siteData2 = this.getSiteData()
            siteData2?.default_country_details?.iso_code.getDomainForCountry()
        } else {
            "jobsite.example"
        }

        // Same argument order as the other openers: context, URL, title and a flag that is always
        // true here.
        WebViewActivity.openUrlWithTitleAndFlag(this, domain, countryDomain, true)
    }

    /**
     * Logs a select-content event with item "privacy_policy", then opens a fixed privacy-statement
     * path titled with the localized privacy string.
     */
    fun openPrivacyPolicy() {
        TrackerProvider.getTracker(this)
            .trackFirebaseSelectContent("registration_screen", "t&c", "privacy_policy")
        val privacyPolicyText = resources.getString(R.string.privacy_policy)
        WebViewActivity.openUrlWithTitleAndFlag(this, "<host-address>/trex/android/en/privacy-statement", privacyPolicyText, true)
    }

    /**
     * The title comes from R.string.term_conditions, a different resource from
     * terms_and_conditions, which setupTermsText uses to find the span text.
     */
    fun openTermsAndConditions() {
        TrackerProvider.getTracker(this)
            .trackFirebaseSelectContent("registration_screen", "t&c", "t&c")
        val termsAndConditionsText = resources.getString(R.string.term_conditions)
        WebViewActivity.openUrlWithTitleAndFlag(this, "<host-address>/trex/android/en/terms-of-use", termsAndConditionsText, true)
    }

}
