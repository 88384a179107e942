/*
 * Collects a mobile number from the user, working either as a plain add-number screen or, when
 * opened from the APOP flow, as a profile step with a weightage progress bar. The companion
 * starters put the type, the weightage values and the APOP flag into the intent. setupActivity
 * reads these extras back before building the LoginViewModel that receives them. The APOP flag
 * then picks the toolbar title, controls whether the progress views are filled in, and changes how
 * back and home behave. Activity results are handed to the view model.
 */
package com.valnenia.seeker.views.view.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import org.greenrobot.eventbus.Subscribe
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.utils.APOPHandler
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.setToolbarIcon
import com.valnenia.seeker.views.utils.setupSeekBarPercent
import app.login.LoginViewModel
import ih.BusEvent
import org.greenrobot.eventbus.ThreadMode
import activitybase.ThemedActivity
import app.databinding.ContentBaseBinding
import java.util.Observable
import java.util.Observer

class AddMobileNumberActivity : ThemedActivity(),Observer {

    private lateinit var binding: ContentBaseBinding
    private lateinit var viewModel: LoginViewModel
    private var isFromApop: Boolean = false
    private var type: String = ""
    private var currentWeightage = 0
    private var totalWeightage = 0

    companion object {

        fun start(context: Activity, type: String) {
            val intent = Intent(context, AddMobileNumberActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }

        /**
         * Unlike start, type may be null here; it is read back with a default, so a null type
         * becomes an empty string.
         */
        fun startWithWeightage(
            context: ThemedActivity, type: String?, currentWeightage: Int,
            totalWeightage: Int,
            isFromApop: Boolean
        ) {
            val intent = Intent(context, AddMobileNumberActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("current_weightage", currentWeightage)
            intent.putExtra("total_weightage", totalWeightage)
            intent.putExtra("is_from_apop", isFromApop)
            context.startActivity(intent)
        }
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    fun updateEvent(event: BusEvent) {
          throw  NullPointerException()
    }

    private fun setupActivity() {
        // Each extra is read only if present, so start() leaves both weightages at 0 and the APOP
        // flag false.
        val b = intent.extras
        if (b != null) {
            if (b.containsKey("type")) {
                type = b.getString("type", "")
            }
            if (b.containsKey("current_weightage")) {
                currentWeightage =
                    b.getInt("current_weightage", 0)
            }
            if (b.containsKey("total_weightage")) {
                totalWeightage = b.getInt("total_weightage", 0)
            }
            if (b.containsKey("is_from_apop")) {
                isFromApop =
                    b.getBoolean("is_from_apop", false)
            }
        }
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_add_mobile_number
        )
        // Built only after the extras are read, since the view model takes the type, the APOP flag
        // and both weightages.
        viewModel = LoginViewModel(this, type, isFromApop, currentWeightage, totalWeightage)
        binding.setViewModel(viewModel)
        setSupportActionBar(binding.boundData.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setToolbarIcon(this, supportActionBar, isFromApop)
        if (isFromApop) {
            binding.boundData.toolbarTitle.text =
                resources.getString(R.string.update_your_profile)
            // Shows currentWeightage formatted into the _8_ahead string, and the seek bar below is
            // drawn from the same two weightage values.
            binding.searchField.tvAeadValue.text = resources.getString(
                R.string._8_ahead,
                "$currentWeightage"
            )
            setupSeekBarPercent(
                isFromApop,
                binding.searchField.progressBar,
                totalWeightage,
                currentWeightage,
                binding.searchField.tvProgress
            )
        } else {
            binding.boundData.toolbarTitle.text =
                resources.getString(R.string.add_mobile_number)
        }
        addViewModelObserver(viewModel)

        AnalyticsTrackingUtils.getInstance(this).trackLoginScreen("ADD_MOBILE_NUMBER_PENDING_SCREEN")
    }

    private fun addViewModelObserver(observable: Observable) {
        observable.addObserver(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The view model sees the result before the superclass does.
        viewModel.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // In the APOP flow the back key does nothing, so the toolbar home button is the only way
        // out.
        if (!isFromApop) {
            super.onBackPressed()
        }
    }

    override fun update(observable: Observable?, arg: Any?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActivity()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.onCleared()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                if (isFromApop) {
                    finish()
                    // Leaving from the APOP flow also calls APOPHandler.suspendHandling after the
                    // activity is finished.
                    APOPHandler.suspendHandling()
                } else {
                    onBackPressed()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        ScreenTracker.trackScreen("ADD_MOBILE_NUMBER_PENDING_SCREEN")
    }
}
