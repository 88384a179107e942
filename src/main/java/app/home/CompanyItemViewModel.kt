/*
 * Backs one company tile: it binds the logo and a progress flag, and on tap logs two analytics
 * events with the company name, then fetches full company details and opens the company detail
 * screen with them wrapped in an otherwise empty Job. A static flag on TopCompanyFragment is
 * shared by all tiles, so while one fetch is in flight, further taps on any tile return early.
 * Both callback paths clear that flag and hide the progress bar.
 */
package app.home

import android.content.Context
import android.view.View
import androidx.databinding.ObservableInt
import app.callbacks.CompanyCallback
import app.config2.SessionStore
import app.fragments.TopCompanyFragment
import app.profile4.CompanyFetcher
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.jobinfo.Company
import com.valnenia.seeker.views.model.common.jobinfo.Job
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.EventBuilder
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.view.jobs.jobdetail.CompanyDetailActivity
import java.util.Locale
import java.util.Observable

class CompanyItemViewModel(
    private val context: Context,
    private var company: Company?,
    private var position: Int
) : Observable() {

    /**
     * Starts hidden, is set to VISIBLE when a fetch begins, and goes back to GONE on success or
     * error.
     */
    val progressVisibility = ObservableInt(View.GONE)

    /**
     * Returns "" when the company or its logo is null.
     */
    fun getCompanyLogo() =
        if (company?.logo != null) company?.logo else ""

    fun onCompanyClick(view: View) {
        AnalyticsTrackingUtils.getInstance(context).trackEvent(
            "TopCompanyClicked",
            EventBuilder.buildEventKey(
                "HOME_SCREEN",
                company?.name?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ENGLISH) else it.toString() }
            )
        )

        AnalyticsTrackingUtils.getInstance(context).trackEmployerChoice(
            "employerOfChoice",
            company?.name?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ENGLISH) else it.toString() } ?: ""
        )
        loadCompanyDetails()
    }

    /**
     * Created on the first fetch and reused for later taps on this tile.
     */
    private var companyLoader: CompanyFetcher? = null

    private fun loadCompanyDetails() {
        if (!context.isNetworkConnected()) {
            context.showToastResource(R.string.pls_check_your_internet_connection, false, SessionStore.ToastType.FAIL)
        } else {
            // Ignore taps while a company request is already running
            if (TopCompanyFragment.isLoaded) return
            // Set before the request starts, so a second tap that arrives before a callback is
            // rejected by the check above.
            TopCompanyFragment.isLoaded = true
            progressVisibility.set(View.VISIBLE)
            if (companyLoader == null) companyLoader = CompanyFetcher(context)
            companyLoader?.setListener(object : CompanyCallback {
                override fun onSuccess(response: Company) {
                    TopCompanyFragment.isLoaded = false
                    progressVisibility.set(View.GONE)
                    CompanyDetailActivity.setVisible(false)
                    val selectedJob = Job()
                    selectedJob.company = response
                    CompanyDetailActivity.start(context, selectedJob, "")
                }

                override fun onError(e: Throwable?) {
                    TopCompanyFragment.isLoaded = false
                    progressVisibility.set(View.GONE)
                    context.handleApiError(e)
                }
            })?.loadCompany(company?.companyId.toString())
        }
    }
}
