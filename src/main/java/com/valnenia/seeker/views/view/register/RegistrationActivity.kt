/*
 * Runs the registration screen. It reads prefill values from the launch intent, builds two
 * observable view models and binds them to the layout. It turns the privacy and terms phrases in a
 * caption into tappable links and manages the info-icon tooltips. It reacts to view-model
 * notifications through java.util.Observer. onCreate calls initScreen, which must create the view
 * models before anything else reads them. update() then handles scroll targets, upload success and
 * social sign-in data pushed by either view model.
 */
package com.valnenia.seeker.views.view.register

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.Spannable
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.coroutineScope
import app.balloon.listeners.TooltipUtils
import app.binding.EmojiInputFilter
import com.github.florent37.viewtooltip.ViewTooltip
import app.config2.SessionStore
import app.databinding.FormScreenBinding
import app.jalterel.RegisterPersonalViewModel2
import app.otpverify.LinkedInUrlViewModel
import com.valnenia.seeker.views.bottomsheets.BottomsheetLinkedinKnowMore
import app.search.SearchSuggestionAdapter
import activitybase.ThemedActivity
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.registration.SocialAuthData
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.dpToPx
import com.valnenia.seeker.views.utils.getDomainForCountry
import com.valnenia.seeker.views.utils.getScreenHeight
import com.valnenia.seeker.views.utils.getSiteData
import com.valnenia.seeker.views.utils.hideKeyboard
import com.valnenia.seeker.views.utils.resolveThemeAttr
import com.valnenia.seeker.views.utils.scrollToView
import com.valnenia.seeker.views.utils.setBackArrowIcon
import java.util.Observable
import java.util.Observer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch







/**
 * Implements Observer so that both view models can push an Int view id, a ResumeUploadState or a
 * SocialAuthData into update().
 */
class RegistrationActivity : ThemedActivity(), Observer {
    /**
     * Built lazily on the first info-icon click and reused afterwards. tooltipView holds the view
     * returned by the most recent show().
     */
    private var tooltip: ViewTooltip? = null
    private var tooltipView: ViewTooltip.TooltipView? = null
    private var firstTooltip: ViewTooltip.TooltipView? = null
    private var secondTooltip: ViewTooltip.TooltipView? = null
    lateinit var mBinding: FormScreenBinding
    private lateinit var viewModel: RegisterPersonalViewModel2
    private lateinit var linkedInViewModel: LinkedInUrlViewModel

    /**
     * These start as empty strings. When the intent carries extras, each one is replaced by
     * whatever Bundle.getString returns for its key, which can be null. When there are no extras,
     * they stay empty.
     */
    private var prefillFirstName: String? = ""
    private var prefillLastName: String? = ""
    private var prefillEmail: String? = ""
    private var prefillMobile: String? = ""
    private var prefillSource: String? = ""
    private var prefillReferrer: String? = ""

    /*
    * resume upload sucessfull event
    * */
    enum class ResumeUploadState {
        RESUME_UPLOAD_SUCCESS
    }

    private fun initScreen() {
        // Runs only when extras exist. Each value is looked up by a key name held in
        // SessionStore.accessor, and the pairing of field and key is used exactly as written.
        intent.extras?.run {
            SessionStore.accessor.run {
                prefillFirstName = getString(tokenKey)
                prefillLastName = getString(loginTypeKey)
                prefillEmail = getString(nameKey)
                prefillMobile = getString(emailKey)
                prefillSource = getString(mobileKey)
                prefillReferrer = getString(emailTokenKey)
            }
        }

        // The content view and binding must exist before the view models are bound and before any
        // mBinding access below.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_registration)

        // Created first because RegisterPersonalViewModel2 receives it as a constructor argument.
        linkedInViewModel = LinkedInUrlViewModel(this)
        viewModel = RegisterPersonalViewModel2(
            this,
            this.prefillFirstName,
            this.prefillLastName,
            this.prefillEmail,
            this.prefillMobile,
            this.prefillSource,
            linkedInViewModel,
            this.prefillReferrer
        )
        // Both view models are bound here, so layout expressions read state from them directly.
        mBinding.setFormState(viewModel)
        mBinding.buttonsInclude.setModel(linkedInViewModel)

        setSupportActionBar(mBinding.headerInclude.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setBackArrowIcon(this, supportActionBar)
        mBinding.headerInclude.toolbarTitle.text = resources.getString(R.string.register_screen_title)

        // Apply custom spans for Privacy and T&C
        setupTermsLinks()

        // Observe source for any change in the state
        observeSource(viewModel)
        observeSource(linkedInViewModel)
        setupTouchListeners()

        // The email_domains array backs the autocomplete suggestions on suggestionInput.
        val emailMatcher = resources.getStringArray(R.array.email_domains)
        val filterMatcher = emailMatcher.toList()
        mBinding.suggestionInput.setAdapter(SearchSuggestionAdapter(this, filterMatcher))

        //To Handle emoji
        mBinding.thirdInput.filters = arrayOf(EmojiInputFilter(), InputFilter.LengthFilter(20))
        // The view model decides whether the editor action is consumed, and its Boolean return
        // becomes the listener's result.
        mBinding.secondInput.setOnEditorActionListener { textField, id, keyEvent ->
            viewModel.onMobileEditorAction(
                textField,
                id,
                keyEvent
            )
        }
        mBinding.buttonsInclude.subtitleText.setOnClickListener {
            val bottomSheetDialog = BottomsheetLinkedinKnowMore()
            bottomSheetDialog.show(supportFragmentManager, "bottomsheet")
        }
    }

    /**
     * Assumes both localized phrases occur inside termsString. indexOf returns -1 when a phrase is
     * absent, and setSpan rejects a negative range.
     */
    private fun setupTermsLinks() {
        val siteId = getSiteData(this)?.default_country_details?.iso_code
        val appName = getDomainForCountry(siteId)

        // Spanning Terms and conditions, Privacy policy
        val termsString = resources.getString(R.string.agree_to_tc, appName)
        // SPANNABLE makes the TextView keep a Spannable, which the cast on the next line depends
        // on.
        mBinding.captionThree.setText(termsString, TextView.BufferType.SPANNABLE)
        val spannableString = mBinding.captionThree.text as Spannable

        val privacy = resources.getString(R.string.privacy_policy)
        val tc = resources.getString(R.string.terms_and_conditions)

        // Only the first occurrence of each phrase gets spans. For example, if privacy starts at
        // index 21 with length 14, the span covers 21 up to but not including 35.
        val indexPp = termsString.indexOf(privacy)
        val indexPpLast = indexPp + privacy.length
        val indexTc = termsString.indexOf(tc)
        val indexTcLast = indexTc + tc.length

        val termsColor = resolveThemeAttr(this, R.attr.privacyBlueColor)
        spannableString.setSpan(ForegroundColorSpan(termsColor), indexPp, indexPpLast, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(termsColor), indexTc, indexTcLast, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Each phrase gets three spans over the same range: a color, a click handler that forwards
        // to the view model, and an underline.
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    viewModel.onPrivacyPolicyClick()
                }
            },
            indexPp,
            indexPpLast,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            object : UnderlineSpan() {
                // Forces underline and the theme's privacyBlueColor onto the paint each time the
                // text is drawn.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    ds.color = resolveThemeAttr(this@RegistrationActivity, R.attr.privacyBlueColor)
                }
            },
            indexPp,
            indexPpLast,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    viewModel.onTermsClick()
                }
            },
            indexTc,
            indexTcLast,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            object : UnderlineSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    ds.color = resolveThemeAttr(this@RegistrationActivity, R.attr.privacyBlueColor)
                }
            },
            indexTc,
            indexTcLast,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
        mBinding.captionThree.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun observeSource(observable: Observable) {
        observable.addObserver(this)
    }


    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListeners() {
        // Any touch on actionRow closes open tooltips and hides the loading indicator. Returning
        // true consumes the event, so the row's own touch handling does not run.
        mBinding.actionRow.setOnTouchListener { _, _ ->
            firstTooltip?.close()
            secondTooltip?.close()
            tooltipView?.close()
            viewModel.loadingVisibility.set(View.GONE)
            true
        }
        mBinding.iconTwo.setOnClickListener {
            AnalyticsTrackingUtils.get(this@RegistrationActivity)
                .trackFirebaseSelectContent(
                    "registration_screen",
                    "social",
                    "info_icon"
                )

            mBinding.iconTwo.setImageResource(R.drawable.ic_info_sel)
            // getLocationOnScreen writes x into index 0 and y into index 1. Example: with a screen
            // height of 1920 and the icon at y=1200, 1200 > 960 picks TOP.
            val location = IntArray(2)
            mBinding.iconTwo.getLocationOnScreen(location)
            // Show above the icon when it sits in the lower half of the screen
            var pos = ViewTooltip.Position.BOTTOM
            if (location[1] > getScreenHeight() / 2) {
                pos = ViewTooltip.Position.TOP
            }

            // The builder is created only once. Later clicks reuse it and only update the
            // position.
            if (tooltip == null) {
                tooltip = ViewTooltip.on(this@RegistrationActivity, mBinding.iconTwo)
                    .customView(
                        LayoutInflater.from(
                            this@RegistrationActivity
                        ).inflate(R.layout.layout_custom_tooltip, null)
                    )
                    .clickToHide(true)
                    .autoHide(false, 0L)
                    .distanceWithView(dpToPx(8, this@RegistrationActivity))
                    .position(pos)
                    .text(resources.getString(R.string.social_tooltip_msg))
            }
            // The hide callback is set again on each click. It hides the loading indicator and
            // restores the unselected icon.
            tooltip?.onHide {
                viewModel.loadingVisibility.set(View.GONE)
                mBinding.iconTwo.setImageResource(R.drawable.ic_info)
            }
            // Shows the tooltip only when it is not already visible. loadingVisibility is set to
            // VISIBLE while it shows, and the shown view is kept for closing later.
            if (tooltip?.isShowing() == false) {
                tooltip?.position(pos)
                viewModel.loadingVisibility.set(View.VISIBLE)
                tooltipView = tooltip?.show()
            }
            // Rewrites the message text on the shown view every click, even when the tooltip was
            // already open.
            tooltipView?.findViewById<TextView>(R.id.tvText)?.text =
                resources.getString(R.string.social_tooltip_msg)
        }

        //ViewTooltip for LinkedIn resync
        mBinding.buttonsInclude.iconImage.setOnClickListener {
            // The LinkedIn icon's tooltip content comes entirely from
            // linkedInViewModel.createTooltip().
            TooltipUtils.showTooltip(mBinding.buttonsInclude.iconImage, linkedInViewModel.createTooltip())
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results reach the view model. Cancelled or failed results are dropped
        // after the super call.
        if (resultCode == RESULT_OK) {
            viewModel.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Screen setup runs before the tracking call, so the view models exist by the time
        // anything later uses them.
        initScreen()
        AnalyticsTrackingUtils.get(this).trackLoginScreen("REGISTER_PERSONAL_SCREEN")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the view model release its own resources after the activity's teardown.
        viewModel.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the toolbar home item is handled here. It sends a "back" analytics event and then
        // goes back. Every other item's result comes from super.
        var handled = true
        when (item.itemId) {
            android.R.id.home -> {
                AnalyticsTrackingUtils.get(this).trackFirebaseSelectContent(
                    "registration_screen",
                    "back",
                    "page_1_personal"
                )
                onBackPressed() // back button
            }
            else -> handled = super.onOptionsItemSelected(item)
        }
        return handled
    }

    override fun onResume() {
        // Hides the keyboard 300 ms after resume. The coroutine belongs to the lifecycle scope, so
        // it is cancelled if the lifecycle is destroyed before the delay ends.
        lifecycle.coroutineScope.launch(Dispatchers.Main) {
            delay(300)
            hideKeyboard(this@RegistrationActivity)
        }

        super.onResume()
        // Called on every resume, not only the first one.
        viewModel.initTruecaller()

        // The landing event is sent only when no user_token_data is stored, that is, when the
        // stored value is null or empty.
        if(MonsterPreferences.getInstance(this).getStringWithDefault("user_token_data", "").isNullOrEmpty()){
            // The current screen is set before getPreviousScreenName() is read for the event
            // below.
            ScreenTracker.setCurrentScreen("REGISTER_PERSONAL_SCREEN")

            val eventDataModel = EventDataModel()
            eventDataModel.eventValue = "landing"
            eventDataModel.source = "REGISTER_SECTION"

            AnalyticsTrackingUtils.get(this).sendEventTrack(this,
                "REGISTER_PERSONAL",
                eventDataModel,
                "REGISTER_PERSONAL_SCREEN",
                ScreenTracker.getPreviousScreenName()
            )
        }
    }

    /**
     * Notifications from any other Observable are ignored. The payload is dispatched by its
     * runtime type, and several type checks can apply to one call.
     */
    override fun update(observable: Observable, obj: Any?) {
        if (observable is RegisterPersonalViewModel2 || observable is LinkedInUrlViewModel) {
            //Any set value is an indicator to scroll to the view with that id
            if (obj is Int) {
                // The email field is looked up with its concrete AppCompatAutoCompleteTextView
                // type, but both branches scroll the same way.
                if (obj == R.id.etEmail) {
                    val view = findViewById<AppCompatAutoCompleteTextView>(obj)
                    mBinding.scrollContainer.scrollToView(view)
                } else {
                    val view = findViewById<View>(obj)
                    mBinding.scrollContainer.scrollToView(view)
                }
            }
            if (obj is ResumeUploadState) {
                // Upload success swaps the footer row's background drawable.
                when (obj) {
                    ResumeUploadState.RESUME_UPLOAD_SUCCESS -> {
                        mBinding.footerRow.background = ContextCompat.getDrawable(
                            this@RegistrationActivity,
                            R.drawable.register_upload_resume_bg
                        )
                    }
                }
            }
            if (obj is SocialAuthData) {
                // The toolbar title becomes the welcome string followed by a space and the social
                // account's username.
                mBinding.headerInclude.toolbarTitle.text =
                    "${resources.getString(R.string.welcome)} ${obj.username}"
            }
        }
    }
}
