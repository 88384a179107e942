package com.valnenia.seeker.views.view.staticContent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import activitybase.ThemedActivity
import app.config2.SessionStore
import app.databinding.WebViewBinding
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.setBackArrowIcon
import com.valnenia.seeker.views.utils.showToastMessage
import viewmodel.WebViewModel
import java.util.Observable
import java.util.Observer

class PrivacyPolicyActivity : ThemedActivity(), Observer {

    private lateinit var viewModel: WebViewModel
    private lateinit var binding: WebViewBinding
    private lateinit var webView: WebView

    companion object {
        /**
         * The extra key "type" is the one setupContent reads. Its value picks the page:
         * "privacyPolicy" or "termCondition" in any letter case, and any other value shows the
         * FAQ.
         */
        fun start(context: Context, type: String) {
            val launchActivity = Intent(context, PrivacyPolicyActivity::class.java)
            launchActivity.putExtra("type", type)
            context.startActivity(launchActivity)
        }
    }

    /**
     * Sets up the content of the Privacy Policy Activity.
     * This method initializes the view, toolbar, and web view for displaying content.
     * It loads different content based on the type provided via intent (privacy policy, terms and conditions, or FAQ).
     * If there's an internet connection, it attempts to load the content from a URL.
     * Otherwise, it shows a toast message indicating no internet connection.
     */
    private fun setupContent() {
        val bundle = intent?.extras
        // An empty default means a launch with no "type" extra falls through to the FAQ branch.
        var type = ""

        // Get the type from the intent extras, if present
        if (bundle?.containsKey("type") == true) {
            // The key check keeps an absent extra from reaching this line. A "type" key that is
            // present but maps to null still throws here.
            type = bundle.getString("type")!!
        }

        // Setup view binding and toolbar for content display
        binding = DataBindingUtil.setContentView(this, R.layout.activity_privacy_policy)
        setSupportActionBar(binding.includedLayout.toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        setBackArrowIcon(this, actionBar)

        viewModel = WebViewModel(this)
        binding.setData(viewModel)

        // Initialize the WebView for content loading
        webView = findViewById(R.id.webView)

        // WebView settings, such as enabling JavaScript and allowing file access
        binding.webView.settings.apply {
            javaScriptEnabled = true  // Enable JavaScript
            domStorageEnabled = true  // Allow DOM storage
            saveFormData = true  // Save form data
            allowContentAccess = true  // Allow content access
            allowFileAccess = true  // Allow file access
            allowFileAccessFromFileURLs = false  // Disable file access from file URLs
            allowUniversalAccessFromFileURLs = false  // Disable universal access from file URLs
            loadWithOverviewMode = true  // Load the content in overview mode for responsiveness
            useWideViewPort = true  // Enable wide viewport for scaling
            setSupportZoom(true)  // Enable zoom controls
        }

        // Set a default WebViewClient so pages load inside the WebView
        binding.webView.webViewClient = WebViewClient()
        binding.webView.isClickable = false

        // Set a default WebChromeClient
        binding.webView.webChromeClient = WebChromeClient()

        // Load appropriate content based on the type (privacy policy, terms, or FAQ)
        val privacyUrl = when {
            // The true argument makes the match ignore case, so "PRIVACYPOLICY" selects this
            // branch too.
            type.equals("privacyPolicy", true) -> {
                binding.includedLayout.toolbarTitle.text = resources.getString(R.string.privacy_policy)
                // textZoom is a percentage. The textSize call on the next line sets the zoom from
                // its own level, so the line that runs last decides the final text scale.
                binding.webView.settings.textZoom = 20
                binding.webView.settings.textSize = WebSettings.TextSize.NORMAL
                "https://www.jobportal.example/privacy.html"
            }
            type.equals("termCondition", true) -> {
                binding.includedLayout.toolbarTitle.text = getString(R.string.term_conditions)
                binding.webView.settings.textZoom = 20
                binding.webView.settings.textSize = WebSettings.TextSize.NORMAL
                "https://www.jobportal.example/terms-of-use.html"
            }
            else -> {
                binding.includedLayout.toolbarTitle.text = getString(R.string.faq)
                binding.webView.settings.textZoom = 20
                // The FAQ uses the LARGER level, while the other two pages use NORMAL. The
                // textZoom value above gets replaced the same way.
                binding.webView.settings.textSize = WebSettings.TextSize.LARGER
                "https://www.jobportal.example/24x7/faq.html"
            }
        }

        // Check internet connectivity before loading content
        if (isNetworkConnected(this)) {
            // The load goes through the view found by id, while the settings and clients above are
            // applied through the binding's webView.
            viewModel.loadUrl(webView, privacyUrl)
        } else {
            showToastMessage(
                this,
                resources.getString(R.string.pls_check_your_internet_connection),
                true,
                SessionStore.AlertStatus.FAIL
            )
        }

        // Observe changes in the ViewModel
        observeViewModel(viewModel)
    }


    /**
     * Observes ViewModel changes.
     * Adds the PrivacyPolicyActivity as an observer to listen for updates.
     */
    private fun observeViewModel(viewModel: Observable) {
        viewModel.addObserver(this)
    }

    /**
     * Called when the activity is first created.
     * This method sets up the initial content by calling setupContent().
     *
     * @param savedInstanceState The saved instance state (null if the activity is being started for the first time).
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupContent()
    }

    /**
     * Handles item selection from the options menu.
     * Specifically, handles the "home" item by navigating back to the previous screen.
     *
     * @param item The selected menu item.
     * @return True if the event was consumed, false otherwise.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Up navigation is handled like the back key, so it returns to whatever screen
                // launched this one.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * This method is triggered when there is an update in the observed object (WebViewModel).
     * It currently does nothing.
     *
     * @param observable The object that is being observed.
     * @param observer The argument passed along with the notification.
     */
    override fun update(observable: Observable?, observer: Any?) {

    }
 }
