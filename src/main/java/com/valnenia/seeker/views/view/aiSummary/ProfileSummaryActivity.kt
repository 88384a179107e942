/*
 * Hosts the profile summary editor and shows a loading overlay while the view model generates an
 * AI summary. onCreate registers with EventBus and calls initViews, which reads the intent extras,
 * binds the layout and creates AiSummaryViewModel. It then registers this activity as the view
 * model's Observer and passes on the auto-generate flag. The view model reports SummaryEvent start
 * and stop through update(), which calls startLoading or stopLoading. A generated summary arrives
 * as an AiSummaryData event and is written into the view model. Back navigation is ignored while
 * saveVisibility is VISIBLE.
 */
package com.valnenia.seeker.views.view.aiSummary

import activitybase.ThemedActivity
import com.google.gson.Gson
import app.aisummary2.AiSummaryViewModel
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.aiSummary.AiSummaryData
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.utils.AnalyticsUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.setBackArrowIcon
import app.config2.SessionStore
import app.databinding.EditProfileBinding
import java.util.Observable
import java.util.Observer

class ProfileSummaryActivity : ThemedActivity(), Observer {
    /**
     * Stays null until the first startLoading call, so onDestroy and stopLoading use a safe call
     * on it.
     */
    private var handler: Handler? = null
    private lateinit var viewModel: AiSummaryViewModel
    private lateinit var binding: EditProfileBinding
    /**
     * Read from the intent extras and passed to setSyncRequested; it stays false when the extra is
     * absent.
     */
    private var autoGenerate : Boolean = false

    // Cycles through the loading messages every two seconds until the last one is shown
    private val loadingRunnable = object : Runnable {
        override fun run() {
            binding.contentBinding.loadingText.text.toString().also {
                // The next message is chosen by matching the current text against the string
                // resources, so text outside the sequence restarts it at one; for example, text
                // equal to message two becomes message three.
                val newMessage = when(it) {
                    getString(R.string.sending_details_to_ai_one) -> getString(R.string.sending_details_to_ai_two)
                    getString(R.string.sending_details_to_ai_two) -> getString(R.string.sending_details_to_ai_three)
                    getString(R.string.sending_details_to_ai_three) -> getString(R.string.sending_details_to_ai_four)
                    getString(R.string.sending_details_to_ai_four) -> getString(R.string.sending_details_to_ai_five)
                    getString(R.string.sending_details_to_ai_five) -> getString(R.string.sending_details_to_ai_six)
                    else -> getString(R.string.sending_details_to_ai_one)
                }
                runOnUiThread { binding.contentBinding.loadingText.text = newMessage }
                // The runnable stops reposting itself once message six is shown, so the cycle ends
                // even if stopLoading is never called.
                if(newMessage != getString(R.string.sending_details_to_ai_six))
                    handler!!.postDelayed(this, 2000)
            }
        }
    }


    private fun initViews() {
        val bundle = intent?.extras
        var headline: String? = null
        if(bundle != null) {
            headline = bundle.getString("activeProfileNorneTro")
            // The containsKey check leaves the default false in place when the caller did not send
            // the flag.
            if(bundle.containsKey(SessionStore.accessor.autoUpdatedKey))
                autoGenerate = bundle.getBoolean(SessionStore.accessor.autoUpdatedKey, false)
        }
        // This must run before any other use of binding, because binding is lateinit.
        binding = DataBindingUtil.setContentView<EditProfileBinding>(this, R.layout.activity_profile_summary)
        // Devices below API level N get the compat background drawable.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            binding.progressLayout.setBackgroundResource(R.drawable.bg_generate_by_ai_compat)
        } else {
            binding.progressLayout.setBackgroundResource(R.drawable.bg_generate_by_ai)
        }

        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        setBackArrowIcon(this@ProfileSummaryActivity, actionBar)

        binding.fourthText.text = getString(R.string.profile_summary)

        viewModel = AiSummaryViewModel(this, headline)
        binding.setViewModel(viewModel)
        // While the field has focus, the parent is asked not to intercept touches, so the field
        // can scroll its own text. An ACTION_SCROLL event hands control back to the parent and is
        // consumed.
        binding.inputEdit.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (binding.inputEdit.hasFocus()) {
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    when (event.action and MotionEvent.ACTION_MASK) {
                        MotionEvent.ACTION_SCROLL -> {
                            v.parent.requestDisallowInterceptTouchEvent(false)
                            return true
                        }
                    }
                }
                return false
            }
        })
        // The observer is registered before setSyncRequested, so a start event raised during that
        // call still reaches update().
        observeViewModel(viewModel)
        viewModel.setSyncRequested(autoGenerate)

        binding.inputEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
               // The counter shows the field's current length, formatted through
               // profile_summary_char_count after every edit.
               binding.secondText.text = getString(R.string.profile_summary_char_count, binding.inputEdit.length().toString())
            }

        })
    }

    private fun observeViewModel(observable: Observable) {
        observable.addObserver(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before initViews and unregistered in onDestroy, so AiSummaryData events can
        // arrive for the whole life of the activity.
        EventBus.getDefault().register(this)
        initViews()

    }

    override fun onResume() {
        super.onResume()

        AnalyticsUtils.trackScreen("AI_PROFILE_SUMMARY_SCREEN")
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        viewModel.dispose()
        // Pending loading messages are removed so the runnable cannot touch the binding after
        // destruction.
        handler?.removeCallbacks(loadingRunnable)
    }

    private fun startLoading() {

        viewModel.saveVisibility.set(View.VISIBLE)
        // FLAG_NOT_TOUCHABLE makes the window ignore all touch input until stopLoading clears it.
        window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        val profileJsonString = MonsterPreferences.getInstance(this@ProfileSummaryActivity).getString("user_home_profile_data", "")
        // With the empty default string, Gson returns null, which is why profile and its sections
        // are read with safe calls.
        var profile = Gson().fromJson(profileJsonString, Profile::class.java)

        val personalDetails = profile?.personalDetailSection?.personalDetails
        if (personalDetails != null) {
            val fullName = personalDetails.fullName
            // The initials branch needs a trimmed name with a space. For example, "  Ana   Ruiz "
            // trims to "Ana   Ruiz", the regex collapses that to "Ana Ruiz", and the split gives
            // "A" and "R", so the greeting uses "AR".
            if (fullName != null && fullName.isNotEmpty() && fullName.trim().contains(" ")) {
                // Trim and remove duplicate if any
                val filteredName = Regex("\\s+").replace(fullName.trim(), " ")

                val nameSplit = filteredName.split(" ")
                val firstInital = nameSplit[0].substring(0, 1)
                val lastInitial = nameSplit[1].substring(0, 1)

                val fullName: String? = firstInital + lastInitial

                binding.contentBinding.greetingText.text  = getString(R.string.hi) + " " + fullName + ","
            } else {
                // Use the first letter of the trimmed name
                val shortName = fullName?.trim()?.take(1)
                // A single name such as "Ana" gives just "A".
                binding.contentBinding.greetingText.text  = getString(R.string.hi) + " " + shortName + ","
            }
        } else {
            binding.contentBinding.greetingText.text = getString(R.string.hi) + " Hi Seeker,,"
        }

        // A new Handler is created on each start, bound to the looper of the calling thread.
        handler = Handler()
        binding.contentBinding.loadingText.text = getString(R.string.sending_details_to_ai_one)
        // The first message is shown at once, and the runnable advances it every 2000 ms.
        handler!!.postDelayed(loadingRunnable, 2000)
    }

    /**
     * Called from update() on the stop event; it reverses each step of startLoading apart from the
     * greeting.
     */
    fun stopLoading() {
        viewModel.saveVisibility.set(View.GONE)
        handler?.removeCallbacks(loadingRunnable)
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only SummaryEvent values from AiSummaryViewModel are handled, and only the start and stop
     * events have an effect; all other events are ignored.
     */
    override fun update(o: Observable?, event: Any?) {
        when {
            o is AiSummaryViewModel -> when (event) {
                is AiSummaryViewModel.SummaryEvent -> {
                    when (event) {
                        AiSummaryViewModel.SummaryEvent.API_GENERATE_SUMMARY_START -> startLoading()
                        AiSummaryViewModel.SummaryEvent.API_GENERATE_SUMMARY_STOP -> stopLoading()
                        else -> { }
                    }
                }
            }
        }
    }

    /**
     * EventBus subscriber for a generated summary; a null payload is ignored.
     */
    @Subscribe
    fun messageEvent(data: AiSummaryData?) {
        data?.let {
            viewModel.summaryText.set(it.summary)
            viewModel.setSummaryId(it.id.toString())
            // This needs summaryData to be set in the view model already, because the non-null
            // assertion throws otherwise.
            viewModel.updateVisibilities(viewModel.summaryData!!)
        }
    }

    override fun onBackPressed() {
        // Both the system back key and the toolbar up button reach this check, because the up
        // button calls onBackPressed. So neither one leaves the screen while loading.
        if(viewModel.saveVisibility.get() == View.GONE)
            super.onBackPressed()
    }
}
