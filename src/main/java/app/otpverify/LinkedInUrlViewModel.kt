/*
 * Holds the LinkedIn URL form state that a layout binds to: the text, error visibility, edit-text
 * background, auto-update switch and section visibility. init shows the section either always or
 * only for India sites, depending on a stored flag. Text changes clear the error and, outside SG
 * sites, make the switch follow whether text is present until the user toggles it. An invalid URL
 * sets the error state and notifies java.util.Observable observers with R.id.etLinkedIn.
 * LinkedInConsentViewModel reads linkedIn, isUrlEdited, linkedInVisibility and autoUpdateEnabled
 * when it builds its request.
 */
package app.otpverify

import android.content.Context
import android.text.Editable
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.binding.BackgroundObservable
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.getSiteData
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.BalloonAnimation
import java.util.Observable
import java.util.regex.Pattern

class LinkedInUrlViewModel(
    private val mContext: Context,
    private val flow: String? = null
) :
    Observable() {

    val switchIcon = ObservableInt(R.drawable.ic_switch_off)
    private var balloonVisibility = ObservableInt(View.GONE)
    private var editTextBackground = BackgroundObservable()

    val errorVisibility = ObservableInt(View.GONE)
    val linkedIn = ObservableField("")
    val autoUpdateEnabled = ObservableField(false)
    val switchEnabled = ObservableField(false)
    val linkedInVisibility = ObservableInt(View.VISIBLE)

    /**
     * Set to true only by onSwitchToggle and never reset, so after the first toggle
     * onUrlTextChanged no longer drives the switch.
     */
    var isUrlEdited = false
        private set

    init {
        applyDefaultBackground()

        // A missing preference defaults to true, which means India-only.
        val isLinkedInAvailableForIndiaOnly = MonsterPreferences.getInstance(mContext).getBoolean("IS_LINKEDIN_AVAILABLE_FOR_INDIA_ONLY", true)
        if (isLinkedInAvailableForIndiaOnly == true) {
            val defaultCountry = mContext.getSiteData()?.default_country_details
            // A null country makes the nullable equals return false, so the section is hidden.
            val isCurrentCountryIndia = defaultCountry?.iso_code.equals("IN", ignoreCase = true)
            if (isCurrentCountryIndia) linkedInVisibility.set(View.VISIBLE) else linkedInVisibility.set(View.GONE)
        } else {
            linkedInVisibility.set(View.VISIBLE)
        }
    }

    private fun applyDefaultBackground() {
        editTextBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }


    fun getEditTextBackground(): BackgroundObservable {
        return editTextBackground
    }

    fun createTooltip(): Balloon {
        return Balloon.Builder(mContext)
            .setWidth(Int.MIN_VALUE)
            .setHeight(Int.MIN_VALUE)
            .setLayout(R.layout.layout_linkedin_tooltip)
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setArrowSize(10)
            .setCornerRadius(8f)
            .setBalloonAnimation(BalloonAnimation.NONE)
            .build()
    }

    fun isValidLinkedInUrl(text: String): Boolean {
        val linkedInPattern =
                Pattern.compile("(https?:\\/\\/)?((www|\\w\\w)\\.)?linkedin\\.com\\/in\\/([a-zA-Z0-9\\-\\_À-ÿ%]+)\\/?$")
        val matcher = linkedInPattern.matcher(text)
        if (matcher.find()) return true
        return false
    }

    /**
     * Turning the switch off leaves switchEnabled true; only onUrlTextChanged clears it.
     */
    fun onSwitchToggle(v: View) {
       if(autoUpdateEnabled.get()==true) {
            autoUpdateEnabled.set(false)
            switchIcon.set(R.drawable.ic_switch_off)
        } else {
            autoUpdateEnabled.set(true)
            switchEnabled.set(true)
            switchIcon.set(R.drawable.ic_switch_on)
        }
        isUrlEdited = true
        flow?.let {
            AnalyticsTrackingUtils.getInstance(mContext).trackProfileSectionClicked("LinkedIn URL", false, it, it == TrackingConstants.EventGroup.profile())
        }
    }

    /**
     * Runs on both focus gain and loss. It can only set the error state; clearing it is left to
     * onUrlTextChanged.
     */
    fun onUrlFocusChanged(view: View, focus: Boolean) {
        val linkedInPattern =
                Pattern.compile("(https?:\\/\\/)?((www|\\w\\w)\\.)?linkedin\\.com\\/in\\/([a-zA-Z0-9\\-\\_À-ÿ%]+)\\/?$")
        val matcher = linkedInPattern.matcher(linkedIn.get().toString())

        if (!linkedIn.get().isNullOrEmpty() && !matcher.find()) {
            // java.util.Observable ignores notifyObservers unless setChanged was called first.
            setChanged()
            notifyObservers(R.id.etLinkedIn)
            errorVisibility.set(View.VISIBLE)
            editTextBackground.setBackgroundRes(R.drawable.base_edittext_error_bg)
        }

        flow?.let {
            if(focus)
            AnalyticsTrackingUtils.getInstance(mContext).trackProfileSectionClicked("LinkedIn URL", false, it, it == TrackingConstants.EventGroup.profile())
        }
    }

    /**
     * s is not read; the decision uses linkedIn's current value.
     */
    fun onUrlTextChanged(s: Editable) {
        errorVisibility.set(View.GONE)
        editTextBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        val defaultCountry = mContext.getSiteData()?.default_country_details
        // A null country also takes this branch. Example: a non-SG site, untouched switch, section
        // visible and text typed, so the switch is turned on and enabled.
        if(!defaultCountry?.iso_code.equals("SG", true)) {
            if (!isUrlEdited && linkedInVisibility.get() == View.VISIBLE) {
                if (!linkedIn.get().isNullOrEmpty()) {
                    autoUpdateEnabled.set(true)
                    switchEnabled.set(true)
                    switchIcon.set(R.drawable.ic_switch_on)
                } else {
                    autoUpdateEnabled.set(false)
                    switchEnabled.set(false)
                    switchIcon.set(R.drawable.ic_switch_off)
                }
            }
        }else{
            if(!linkedIn.get().isNullOrEmpty()){
                switchEnabled.set(true)
            }else{
                switchEnabled.set(false)
            }
        }
    }

    /**
     * Applies the same error state as an invalid URL on focus change, but sets it without checking
     * the pattern.
     */
    fun showUrlError() {
        errorVisibility.set(View.VISIBLE)
        editTextBackground.setBackgroundRes(R.drawable.base_edittext_error_bg)
        setChanged()
        notifyObservers(R.id.etLinkedIn)
    }
}
