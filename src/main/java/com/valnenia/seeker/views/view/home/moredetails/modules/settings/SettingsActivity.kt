/*
 * The settings screen lists rows from SettingsVM in a RecyclerView and turns taps on those rows
 * into navigation, sign-out or analytics. onCreate sets up the views and attaches LiveData
 * observers before it asks the view model to load, so each emission finds the binding ready. The
 * adapter reports a tap back through onResult, which forwards the row title to the view model, and
 * the resulting titleEvent picks the next screen. Between setupViews and onDestroy the activity is
 * also registered on the default EventBus for RefreshCountryEvent.
 */
package com.valnenia.seeker.views.view.home.moredetails.modules.settings

import app.settings.adapter.SettingsAdapter
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.flutterModule.fragment.FlutterLaunchActivity
import com.valnenia.seeker.views.model.settings.SettingsModel
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.DialogHelper
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.SingularAnalytics
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.getLoadingFlagLiveData
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.sendSectionsToFlutter
import com.valnenia.seeker.views.utils.setBackArrowIcon
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.view.common.WebViewActivity
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.home.moredetails.modules.blockCompanies.BlockCompaniesActivity
import com.valnenia.seeker.views.view.home.moredetails.modules.changeLanguage.ChangeLanguageActivity
import com.valnenia.seeker.views.view.home.moredetails.modules.changecountry.ChangeCountryActivity
import com.valnenia.seeker.views.view.home.moredetails.modules.changepassword.ChangePasswordActivity
import com.valnenia.seeker.views.view.home.moredetails.modules.manageSubscription.ManageSubscriptionActivity
import com.valnenia.seeker.views.view.home.moredetails.modules.profilevisibility.ContactVisibilityActivity
import com.valnenia.seeker.views.view.home.moredetails.modules.profilevisibility.ProfileVisibilityActivity
import com.valnenia.seeker.views.view.home.moredetails.modules.settings.events.RefreshCountryEvent
import com.valnenia.seeker.views.view.home.moredetails.modules.socialSettings.ManageSocialAccountActivity
import com.valnenia.seeker.views.viewmodel.home.moredetails.modules.settings.SettingsVM
import app.config2.SessionStore
import app.databinding.RecyclerBinding2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.startup.DialogActionListener2
import app.startup.ResultCallback
import java.util.ArrayList
import java.util.Locale

/**
 * The activity is its own ResultCallback, and it hands itself to SettingsAdapter so that row taps
 * come back through onResult.
 */
class SettingsActivity : HiltSettingsActivity(), ResultCallback {

    /**
     * This is assigned in setupViews, and the LiveData observers write to it, so setupViews must
     * run first.
     */
    private lateinit var mBinding: RecyclerBinding2
    /**
     * This holds the "screenName" launch extra, or empty when the extra is absent, and it is
     * passed to the adapter and to the view model with every tap.
     */
    private var screenName = ""
    private var toScreenName = ""

    /**
     * The list is replaced as a whole on each settingsList emission, never changed in place.
     */
    private var items: List<SettingsModel> = ArrayList()
    /**
     * It is created only when settingsList emits, which is why onActivityResult checks
     * isInitialized before using it.
     */
    private lateinit var settingsAdapter: SettingsAdapter
    private val viewModel: SettingsVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views come first, then observers, then loading, so that no observer fires before
        // mBinding is set.
        setupViews()
        observeViewModel()
        AnalyticsTrackingUtils.getInstance(this).trackLoginScreen("SETTINGS_SCREEN");
        viewModel.loadSettings()
    }

    private fun setupViews() {
        // The optional "toScreenName" extra is a jump request: it is lowercased with
        // Locale.ENGLISH so that the device locale can't change the casing, so "Change-Password"
        // becomes "change-password" and opens ChangePasswordActivity on top of this screen. Values
        // that match none of the three cases are ignored, and setup below still continues.
        if (intent != null && intent.extras != null) {
            screenName = intent.extras!!.getString("screenName", "")
            toScreenName = intent.extras!!.getString("toScreenName", "")
            if (toScreenName.isNotEmpty()) {
                when (toScreenName.lowercase(Locale.ENGLISH)) {
                    "manage-subscriptions" -> startActivity(
                        Intent(
                            this,
                            ManageSubscriptionActivity::class.java
                        )
                    )

                    "change-password" -> startActivity(
                        Intent(
                            this,
                            ChangePasswordActivity::class.java
                        )
                    )

                    "manage-social-links" -> startActivity(
                        Intent(
                            this,
                            ManageSocialAccountActivity::class.java
                        )
                    )
                }
            }
        }
        // This registration is paired with the unregister in onDestroy, because EventBus rejects
        // registering the same subscriber twice.
        EventBus.getDefault().register(this)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_settings)
        setSupportActionBar(mBinding.includedLayoutBinding.toolbar);
        val actionBar: ActionBar? = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        setBackArrowIcon(this, supportActionBar);
        mBinding.includedLayoutBinding.titleText.text = resources.getString(R.string.settings)
    }

    private fun observeViewModel() {
        // Each emission builds a new adapter rather than updating the existing one.
        viewModel.settingsList.observe(this) {
            items = it
            setupRecyclerView()
        }
        // A true value only rebinds the current rows, and a false value does nothing.
        viewModel.countryChanged.observe(this) {
            if (it) settingsAdapter.notifyDataSetChanged()
        }
        // The emitted value is used directly as a View visibility constant for the content layout.
        viewModel.progressVisibility.observe(this) {
            mBinding.contentLayout.visibility = it
        }
        viewModel.versionLabel.observe(this) {
            mBinding.emptyText.text = it
        }
        // Only true opens the sign-out confirmation, and false is ignored.
        viewModel.signOutState.observe(this) {
            if (it) {
                showLogoutDialog()
            }
        }
        // Titles are compared against string resources at runtime, so matching works in whatever
        // language is active. For example, a row titled with R.string.block_companies opens
        // BlockCompaniesActivity. Both tracking calls run for every title, including ones that
        // match no branch.
        viewModel.titleEvent.observe(this) {
            AnalyticsTrackingUtils.getInstance(this)
                .trackSettingClicked(it);
            AnalyticsTrackingUtils.getInstance(this)
                .trackFooterLinkClicked("App Settings", it);
            if (it == getString(R.string.profile_visibility)) {
                startActivity(Intent(this, ProfileVisibilityActivity::class.java))
            } else if (it == getString(R.string.contact_visibility)) {
                startActivity(Intent(this, ContactVisibilityActivity::class.java))
            } else if (it == getString(R.string.manage_subscription)) {
                startActivity(Intent(this, ManageSubscriptionActivity::class.java))
            } else if (it == getString(R.string.block_companies)) {
                startActivity(Intent(this, BlockCompaniesActivity::class.java))
            } else if (it == getString(R.string.change_country)) {
                ChangeCountryActivity.start(this, 0, true, "")
            } else if (it == getString(R.string.change_password)) {
                startActivity(Intent(this, ChangePasswordActivity::class.java))
            } else if (it == getString(R.string.change_language)) {
                ChangeLanguageActivity.start(this, 0, true)

            } else if (it == getString(R.string.privacy_policy)) {
                val screenTitle = getString(R.string.privacy_policy)
                WebViewActivity.openUrlWithTitleAndFlag(
                    this, "<host-address>/trex/android/en/privacy-statement", screenTitle, true
                )
            } else if (it == getString(R.string.term_conditions)) {          //open t&c screen
                val screenTitle = getString(R.string.term_conditions)
                WebViewActivity.openUrlWithTitleAndFlag(
                    this,
                    "<host-address>/trex/android/en/terms-of-use",
                    screenTitle,
                    true
                )
            } else if (it == getString(R.string.manage_social_accounts)) {
                startActivity(Intent(this, ManageSocialAccountActivity::class.java))
            } else if (it == "WELCOME_SCREEN") {

                // The two literal markers are checked after the localized titles. Each one flushes
                // SingularAnalytics, starts the Flutter entry activity, and then calls
                // finishAffinity, which closes this task's stacked activities so that back can't
                // return to settings.
                SingularAnalytics.flush()
                FlutterLaunchActivity.start(this, "ntfOpenWelcomeAsStartScreen")
                finishAffinity()
            } else if (it == "SPLASH_SCREEN") {

                SingularAnalytics.flush()
                FlutterLaunchActivity.start(this, "")
                finishAffinity()
            }
        }
    }

    /**
     * The adapter gets the current items, the launch screenName and this activity as its callback,
     * and a fresh LinearLayoutManager is set each time.
     */
    private fun setupRecyclerView() {
        settingsAdapter = SettingsAdapter(this, items, screenName, this)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = settingsAdapter
    }

    /**
     * On Yes, logout is requested only while a network connection exists, and otherwise a failure
     * toast is shown and nothing else happens. On No, a "Logout" tracking event is sent before the
     * dialog closes.
     */
    fun showLogoutDialog() {
        DialogHelper.showDialogWithImage(
            this,
            getString(R.string.are_you_sure_you_want_to_sign_out),
            "",
            getString(R.string.no),
            getString(R.string.yes),
            false,
            object : DialogActionListener2 {
                override fun onPositiveClick(dialog: DialogInterface) {
                    dialog.dismiss()
                    if (isNetworkConnected(this@SettingsActivity)) viewModel.logout()
                    else showToastMessage(
                        this@SettingsActivity,
                        getString(R.string.pls_check_your_internet_connection),
                        true,
                        SessionStore.AlertStatus.FAIL
                    )
                }

                override fun onNegativeClick(dialog: DialogInterface) {
                    AnalyticsTrackingUtils.getInstance(this@SettingsActivity)
                        .trackLogout(
                            "Logout", TrackingConstants.EventBuilder.build(
                                "Settings",
                                false
                            )
                        );
                    dialog.dismiss()
                }

            }, R.drawable.bg_logout
        )
    }

    /**
     * With EventBus's default thread mode, this runs on whichever thread posts the event. Events
     * with isRefresh false or an empty name are dropped, and the rest save the country through the
     * view model.
     */
    @Subscribe
    fun messageEvent(event: RefreshCountryEvent) {
        if (event.isRefresh && event.name.isNotEmpty()) {
            viewModel.saveCountry(event.name)
        }
    }

    /**
     * Any returning screen whose data carries a "result" string triggers the refresh, whatever the
     * requestCode or resultCode. The refresh also marks HomeActivity for refresh, raises the
     * shared loading flag and sends the "homeProfileDetails" section to Flutter.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val resultString = data?.getStringExtra("result")
        if (resultString != null) {
            // Only refresh once the list has been shown
            if (::settingsAdapter.isInitialized) {
                settingsAdapter.notifyDataSetChanged()
                HomeActivity.setRefreshNeeded(true)
                getLoadingFlagLiveData().value = true
                sendSectionsToFlutter(this@SettingsActivity, arrayListOf("homeProfileDetails"))
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The toolbar up arrow acts exactly like back, and other menu items go to the default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The coroutine is tied to the activity lifecycle, so it is cancelled if the screen is
     * destroyed within the 300 ms wait. After the delay, the keyboard is hidden only if some view
     * still holds focus.
     */
    override fun onResume() {
        try {
            // Hide the soft keyboard shortly after the screen comes back
            this@SettingsActivity.lifecycle.coroutineScope.launch(Dispatchers.Main) {
                delay(300)
                currentFocus?.let {
                    val imm: InputMethodManager =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(it.windowToken, 0);
                }
            }
        } catch (e: Exception) {
        }
        // super.onResume and screen tracking run after the delayed job is launched, not after it
        // completes.
        super.onResume()
        ScreenTracker.trackScreen("SETTINGS_SCREEN")
    }

    /**
     * Values that are not SettingsModel, and models with a null title, are ignored. Otherwise the
     * title and the launch screenName go to the view model, whose titleEvent drives navigation in
     * observeViewModel.
     */
    override fun onResult(value: Any) {
        if (value is SettingsModel) {
            val title = value.title
            if (title != null) {
                viewModel.onSettingClicked(title, screenName)
            }
        }
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops EventBus from delivering RefreshCountryEvent
        // to a destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        /**
         * This starts settings with only "screenName", so setupViews makes no automatic jump.
         */
        fun startWithScreen(context: Context, screenName: String) {
            val intent = Intent(context, SettingsActivity::class.java)
            intent.putExtra("screenName", screenName)
            context.startActivity(intent)
        }

        /**
         * moveToScreen becomes "toScreenName", which setupViews matches case-insensitively against
         * the three supported targets.
         */
        fun startWithMove(context: Context, screenName: String, moveToScreen: String) {
            val intent = Intent(context, SettingsActivity::class.java)
            intent.putExtra("screenName", screenName)
            intent.putExtra("toScreenName", moveToScreen)
            context.startActivity(intent)
        }
    }
}
