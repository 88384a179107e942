/*
 * Shows a form for updating the current salary, with a tooltip above the input that appears only
 * on sites whose default country ISO code is "IN". The "data" extra carries the model as JSON; it
 * is parsed back and passed, with the profile id, to an UpdateSalaryViewModel that is bound to the
 * layout and observed by this activity. On IN sites the tooltip shows while the input holds one to
 * five characters and hides otherwise, and scrolling, loss of focus or a view-model notification
 * also hide it. Activity results go to the view model, and release is called on it when the
 * activity is destroyed.
 */
package com.valnenia.seeker.views.view.common.userEngagement

import activitybase.ThemedActivity
import com.google.gson.Gson
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import app.dashboard.cards.UpdateSalaryViewModel
import app.databinding.FormBinding8
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.profilePerformance.UpdateVerifySalaryModel
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.getSiteData
import java.util.Observer

class UpdateCurrentSalaryActivity : ThemedActivity(), Observer {

    private lateinit var binding: FormBinding8
    private lateinit var viewModel: UpdateSalaryViewModel
    private var tooltipWindow: PopupWindow? = null

    companion object UpdateCurrentSalaryLauncher {
        @SuppressLint("SuspiciousIndentation")
        fun start(context: Context, data: UpdateVerifySalaryModel?, profileId: Long?) {
            val intent = Intent(context, UpdateCurrentSalaryActivity::class.java).apply {
                if (data != null)
                    putExtra("data", Gson().toJson(data))
                putExtra("profileId", profileId)
            }
            context.startActivity(intent)
            (context as ThemedActivity).finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ?. chain yields null when site data or country details are missing, and a null
        // receiver of equals with ignoreCase is unequal to "IN", so no tooltip is created then.
        if (getSiteData(this)?.default_country_details?.iso_code.equals(
                "IN",
                ignoreCase = true
            )
        ) {

            createTooltip()
        }
        setupScreen()

    }

    private fun createTooltip() {

        val inflater = LayoutInflater.from(this)
        val tooltipView = inflater.inflate(R.layout.layout_salary_tooltip, null)

        // Kept in a field so later shows reuse this one window and only move it.
        tooltipWindow = PopupWindow(tooltipView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        tooltipWindow?.isFocusable = false
        tooltipWindow?.isOutsideTouchable = false // Prevent dismissal when tapping outside
        tooltipWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun setupScreen() {
        val jsonObject: UpdateVerifySalaryModel?
        val jsonObj = intent?.extras?.takeIf { it.containsKey("data") }?.getString("data") ?: ""
        // A missing profileId extra becomes 0 rather than null.
        val profileId = intent?.extras?.takeIf { it.containsKey("profileId") }?.getLong("profileId")
            ?: 0L

        jsonObject = Gson().fromJson(jsonObj, UpdateVerifySalaryModel::class.java)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_update_current_salary)
        viewModel = UpdateSalaryViewModel(this, jsonObject, profileId)
        binding.setItem(viewModel)
        registerObserver(viewModel)
        ScreenTracker.logScreen("USER_ENGAGEMENT_VERIFY_MOBILE_SCREEN")
        AnalyticsTrackingUtils.getInstance(this)
            .trackLoginScreen("USER_ENGAGEMENT_VERIFY_MOBILE_SCREEN")

        if (getSiteData(this)?.default_country_details?.iso_code.equals(
                "IN",
                ignoreCase = true
            )
        ) {
            binding.input.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    // Example: typing "12345" (length 5) shows the tooltip, while a sixth
                    // character or clearing the field hides it. If tooltipWindow is null, null ==
                    // false is false, so nothing is shown.
                    if ((s?.length ?: 0) in 1..5) {
                        if (tooltipWindow?.isShowing == false) {

                            // Posted to the input's message queue, so the popup is placed after
                            // the current text change is handled rather than inside the watcher
                            // callback.
                            binding.input.post {

                                showTooltip()
                            }
                        }
                    } else {
                        dismissTooltip()
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })

            // Any scroll in the input's view tree hides the tooltip, because its screen position
            // was fixed when it was shown.
            binding.input.viewTreeObserver.addOnScrollChangedListener {
                if (tooltipWindow?.isShowing == true) {
                    dismissTooltip()
                }
            }

            binding.input.setOnFocusChangeListener { view, hasFocus ->
                if (!hasFocus) {
                    dismissTooltip()
                }

            }
        }
    }

    private fun showTooltip() {
        if (tooltipWindow == null) {
            createTooltip()
        }
        val location = IntArray(2)
        binding.input.getLocationOnScreen(location)

        val xOffset = location[0] // X coordinate of the input field
        // The popup sits at the input's screen y minus its height and a further 110 pixels. For
        // example, an input at y 900 with height 120 puts the popup at y 670.
        val yOffset = location[1] - binding.input.height - 110// Move it above the input field (adjust height)


        tooltipWindow?.let {
            // A call made while the tooltip is already showing only moves the window; -1 for width
            // and height keeps its current size.
            if (!it.isShowing) it.showAtLocation(binding.input, Gravity.NO_GRAVITY, xOffset, yOffset) else
                it.update(xOffset, yOffset, -1, -1)
        }
    }

    private fun dismissTooltip() {
        if (tooltipWindow?.isShowing == true) {
            tooltipWindow?.dismiss()
        }
    }

    private fun registerObserver(observable: java.util.Observable) {
        observable.addObserver(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        viewModel.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun update(o: java.util.Observable?, arg: Any?) {
        // Any notification from the view model hides the tooltip on IN sites, whatever arg it
        // carries.
        if (o is UpdateSalaryViewModel) {
            if (getSiteData(this)?.default_country_details?.iso_code.equals(
                    "IN",
                    ignoreCase = true
                )
            ) {
                dismissTooltip()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.release()
    }
}
