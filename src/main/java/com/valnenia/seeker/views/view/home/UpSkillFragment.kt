/*
 * Shows a career-services web page inside an AgentWeb view and sends selected links to
 * CareerServiceActivity. onCreateView inflates the binding, attaches observers to the view model's
 * LiveData, tries to update the security provider, and then builds and loads the page URL. The URL
 * is built from the saved language, the site domain and the base server address. onResume, onPause
 * and onDestroy pass lifecycle events to the AgentWeb instance, which is created only in
 * setupWebView, so they depend on onCreateView having run. onResume and a tap on the header both
 * call loadUpSkills.
 */
package com.valnenia.seeker.views.view.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.config2.AppConfig
import app.config2.SessionStore as Constants
import com.google.android.gms.security.ProviderInstaller
import app.databinding.ToolbarBinding2
import com.just.agentweb.AbsAgentWebSettings
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebViewClient
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.splash.sitedata.Site
import com.valnenia.seeker.views.utils.AppPreferences
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.getSiteData
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.removeUrlSegment
import com.valnenia.seeker.views.utils.resolveThemeAttr
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.viewmodel.home.UpSkillFragmentViewModel

class UpSkillFragment: HiltHomeFragment() {

    private lateinit var mBinding: ToolbarBinding2
    private lateinit var mAgentWeb: AgentWeb
    private val viewModel: UpSkillFragmentViewModel by viewModels()
    /**
     * Set in setupWebView and read again by the web client when it decides how to route a link.
     */
    private var site: Site? = null

    override fun onResume() {
        super.onResume()
        ScreenTracker.track("UPSKILL_SCREEN")
        mAgentWeb.webLifeCycle.onResume()
        // Data is requested only when a connection is present; otherwise the user gets a failure
        // toast and nothing loads.
        if (isNetworkConnected(mContext)) {
            viewModel.loadUpSkills()
        } else
            showToastResource(mContext, R.string.pls_check_your_internet_connection, false, Constants.ToastType.FAIL)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_upskill, container, false)
        // The header acts as a retry button.
        mBinding.headerContainer.setOnClickListener(::onRetryClick)
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed, not
        // when the fragment is.
        observeViewModel()
        // A failure to update the provider is only printed; web view setup still goes ahead.
        try {
            ProviderInstaller.installIfNeeded(mContext)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        setupWebView()
        return mBinding.root
    }

    private fun observeViewModel() {
        viewModel.loadingVisibility.observe(viewLifecycleOwner) { visibility ->
            mBinding.searchContainer.visibility = visibility
        }

        // The value emitted as url is shown as the title text.
        viewModel.url.observe(viewLifecycleOwner) { title ->
            mBinding.titleText.text = title
        }

        // Only a pair whose first element is CareerServiceActivity is handled. Its second element
        // is passed to start with the my_cart title, and any other class is ignored.
        viewModel.navigation.observe(viewLifecycleOwner) { data ->
            when (data.first) {
                CareerServiceActivity::class.java -> {
                    CareerServiceActivity.start(
                        mContext,
                        data.second,
                        mContext.resources.getString(R.string.my_cart),
                        false
                    )
                }
            }
        }
    }

    private fun setupWebView() {
        // Get language preference
        val language = when {
            // Any stored language other than hi or ar falls back to en.
            AppPreferences.getInstance(mContext).getStringWithDefault("language", "en") == "hi" -> "hi"
            AppPreferences.getInstance(mContext).getStringWithDefault("language", "en") == "ar" -> "ar"
            else -> "en"
        }

        site = mContext.getSiteData()
        val removeTrexVersion = AppPreferences.getInstance(mContext)
            .getBoolean("removeTrexCareerServices", false)!!

        // Only the first template has the language placeholder, so the trex template always loads
        // in English.
        val url = if (removeTrexVersion) {
            "<host-address>/android/<dynamic-language>/career-services?app=true&platform=android"
        } else {
            "<host-address>/trex/android/en/career-services?app=true&platform=android"
        }

        val finalUrl = url.let {
            // With no site domain, both placeholders are left unreplaced and finalUrl is empty.
            val subdomain = if (site?.domain != null) {
                val domain = removeUrlSegment(site!!.domain!!)
                val baseUrl = AppConfig.getBaseServerURL().substringBefore(".")
                // Only the qa1 and rfs servers keep their own host; all others use www
                val hostAddress = if (baseUrl != "https://qa1" && baseUrl != "http://rfs")
                    "https://www$domain"
                else
                    baseUrl + domain
                it.replace("<host-address>", hostAddress)
                .replace("<dynamic-language>", language)
            } else ""
            subdomain
        }

        val webSettings = AbsAgentWebSettings.getInstance()
        // The page is hosted inside contentContainer at full size, and the progress indicator uses
        // the theme's colorAccent. Links that would open other apps are disallowed. The cast
        // requires the host context to be an AppCompatActivity.
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(mBinding.contentContainer, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator((mContext as AppCompatActivity).resolveThemeAttr(R.attr.colorAccent))
            .setAgentWebWebSettings(webSettings)
            .setWebViewClient(webViewClient)
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
            .interceptUnkownUrl()
            .createAgentWeb()
            .ready()
            .go(finalUrl)
    }

    /**
     * Property initializers run at construction, so this client already exists when setupWebView
     * passes it to the builder.
     */
    private val webViewClient = object : WebViewClient() {
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            e: WebResourceError?
        ) {
            super.onReceivedError(view, request, e)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            val linkURL = request?.url.toString()
            val path = request?.url?.path ?: ""
            // The slug is the last path segment, for example /x/career-booster gives
            // career-booster. A trailing slash gives an empty slug.
            val slug = path.substring(path.lastIndexOf('/') + 1)

            // Returning true stops the WebView from loading these four service pages itself. They
            // open in CareerServiceActivity with the career_services title instead.
            return if (slug == "express-resume-services" || slug == "resume-services" || slug == "career-booster" || slug == "resume-highlighter") {
                CareerServiceActivity.start(
                    mContext,
                    linkURL,
                    mContext.resources.getString(R.string.career_services),
                    false
                )
                true
            } else {
                // Links containing the site domain open in CareerServiceActivity with an empty
                // title. Returning false for all other links lets the WebView load them in place.
                val isExternal = linkURL.contains(site?.domain!!)
                if (isExternal) {
                    // For example, .../jobs becomes .../jobs?app=true. A link that already
                    // contains ?app=true is kept as it is.
                    val finalUrl = if (!linkURL.contains("?app=true"))
                        "$linkURL?app=true"
                    else
                        linkURL

                    CareerServiceActivity.start(mContext, finalUrl, "", false)
                    true
                } else false
            }
        }
    }

    private fun onRetryClick(view: View) {
        viewModel.loadUpSkills()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the web view's resources after the fragment's own teardown.
        mAgentWeb.webLifeCycle.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the web view whenever the fragment pauses, and onResume resumes it.
        mAgentWeb.webLifeCycle.onPause()
    }

}
