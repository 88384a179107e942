/*
 * Shows a web page inside an AgentWeb view under a toolbar whose title comes from the caller, and
 * intercepts certain links. start saves the site data in a companion field and puts url and title
 * into the Intent. initialize reads them back, records analytics for two known titles, sets up the
 * toolbar and reload button, registers with EventBus and then loads the page. The WebViewClient
 * sends mailto and tel links to the system apps and reacts to the last path segment of other
 * links, which can close this screen or set finishOnBack. Pause, resume and destroy are forwarded
 * to AgentWeb, so mAgentWeb must be created in onCreate before those callbacks run.
 */
package com.valnenia.seeker.views.view.home

import android.content.Context
import android.content.Intent
import android.net.MailTo
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.just.agentweb.AbsAgentWebSettings
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.PermissionInterceptor
import com.just.agentweb.WebViewClient
import app.databinding.ToolbarBindingBase
import app.config2.AppConfig
import org.greenrobot.eventbus.EventBus
import activitybase.ThemedActivity
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.splash.sitedata.Site
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.dialNumber
import com.valnenia.seeker.views.utils.getSiteData
import com.valnenia.seeker.views.utils.resolveThemeAttr
import com.valnenia.seeker.views.utils.sendEmail
import com.valnenia.seeker.views.utils.setBackArrowIcon
import com.valnenia.seeker.views.view.common.WebViewActivity
import java.net.URI

class CareerServiceActivity : ThemedActivity() {

    private lateinit var binding: ToolbarBindingBase
    private lateinit var mAgentWeb: AgentWeb
    /**
     * When true, a back press that the web view used to go back in its history also closes the
     * activity. Only the confirm-order link sets it.
     */
    private var finishOnBack = false
    /**
     * An empty title makes back leave the screen at once, without stepping through web history.
     */
    private var title = ""

    companion object {

        /**
         * Because it lives in the companion object, every instance shares it, and each call to
         * start overwrites it.
         */
        private var currentSite: Site? = null

        fun start(
            context: Context,
            url: String?,
            title: String,
            finishOnBack: Boolean
        ) {
            currentSite = context.getSiteData()
            val intent = Intent(context, CareerServiceActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }

    }

    private fun initialize() {
        // The URL stays empty when the extra is missing, and loadUrl then swaps in
        // AppConfig.WEBVIEW_DEFAULT.
        var url = ""
        if (intent != null && intent.extras != null) {
            val extras = intent.extras
            if (extras!!.containsKey("url"))
                url = extras.getString("url", "")
            if (extras.containsKey("title"))
                title = extras.getString("title", "")
        }
        // The title is compared with localized string resources, so tracking fires only when the
        // caller passes exactly one of those strings.
        when (title) {
            getString(R.string.my_cart) -> {
                AnalyticsTrackingUtils.tracker(this).trackScreen("MY_CART_SCREEN")
                ScreenTracker.trackScreen("MY_CART_SCREEN")
            }
            getString(R.string.career_services) -> {
                AnalyticsTrackingUtils.tracker(this).trackScreen("CAREER_SERVICES_SCREEN")
                ScreenTracker.trackScreen("CAREER_SERVICES_SCREEN")
            }
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_career_service)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setBackArrowIcon(this, supportActionBar)
        binding.title.text = title
        // The listener reads mAgentWeb when clicked, and loadUrl assigns it below before any click
        // can happen.
        binding.reloadButton.setOnClickListener { mAgentWeb.webCreator.webView.reload() }
        // A registration failure is caught and printed so the page still loads.
        try {
            EventBus.getDefault().register(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        loadUrl(url)
    }

    private fun loadUrl(url: String) {
        val agentWebSetting = AbsAgentWebSettings.getInstance()
        val agentWebBuilder = AgentWeb.with(this)
        // Attaches the web view to webContainer at full size, uses the theme's accent colour for
        // the progress indicator, and installs the client and permission interceptor defined
        // below.
        mAgentWeb = agentWebBuilder
                .setAgentWebParent(binding.webContainer, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(resolveThemeAttr(this, R.attr.colorAccent))
                .setAgentWebWebSettings(agentWebSetting)
                .setWebViewClient(webViewClient)
                .setPermissionInterceptor(permissionInterceptor)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(if (url.isEmpty()) AppConfig.WEBVIEW_DEFAULT else url)
        mAgentWeb.webCreator.webView.getSettings().setAllowFileAccess(true)
    }

    /**
     * Always returns false, so this interceptor handles no permission request itself.
     */
    private var permissionInterceptor = PermissionInterceptor { _, _, _ -> false }

    fun setFinishOnBack(value: Boolean) {
        finishOnBack = value
    }

    private val webViewClient: WebViewClient = object : WebViewClient() {
        // Returning true means this code handled the link and the web view will not load it.
        // Returning false lets the web view load it as usual.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request?.url.toString()
            try {
                val uri = URI(url)
                // Mail and phone links go to the system apps, other links are routed by their last path segment
                if (uri.toString().startsWith("mailto:")) {
                    val mailTo = MailTo.parse(uri.toString())
                    sendEmail(this@CareerServiceActivity, mailTo.to)
                    return true
                } else if (uri.toString().startsWith("tel:")) {
                    dialNumber(this@CareerServiceActivity, uri.toString())
                    return true
                } else {
                    // A URI without a path falls through to a normal load. For example, the path
                    // "/en/career-services" gives the tag "career-services", while a path ending
                    // in '/' gives an empty tag and reaches the else branch.
                    uri.path ?: return false
                    val path: String = uri.path
                    val tag = path.substring(path.lastIndexOf('/') + 1)
                    when (tag) {
                        "career-services" -> {
                            // Opens a separate web screen and closes this one. The method still
                            // returns false, so this web view also starts loading the link before
                            // it closes.
                            WebViewActivity.openUrlWithTitleAndFlag(
                                this@CareerServiceActivity,
                                "<host-address>/trex/android/en/career-services?app=true&platform=android",
                                this@CareerServiceActivity.getString(R.string.career_services_title),
                                true
                            )
                            finish()
                            return false
                        }
                        "confirm-order" -> {
                            setFinishOnBack(true)
                            return false
                        }
                        else -> return false
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
    }

    /**
     * When a title is set, back first steps back in web history, and also closes the screen if
     * finishOnBack is true. With no history left, the default back behaviour runs.
     */
    override fun onBackPressed() {
        if (title == "")
            super.onBackPressed()
        else {
            if (mAgentWeb.back()) {
                if (finishOnBack) finish()
            } else
                super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mAgentWeb.webLifeCycle.onDestroy()
    }

    /**
     * The toolbar's up arrow closes the screen directly, unlike the back key, which steps through
     * web history first.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Forwarding the pause lets AgentWeb pause its web view along with the activity.
     */
    override fun onPause() {
        super.onPause()
        mAgentWeb.webLifeCycle.onPause()
    }

    override fun onResume() {
        super.onResume()
        mAgentWeb.webLifeCycle.onResume()
    }

}
