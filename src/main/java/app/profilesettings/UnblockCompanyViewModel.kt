/*
 * Backs one row of the blocked-companies list. It shows the company name and, when the row's cross
 * is tapped, asks the server to unblock that company. On success the row's company is removed from
 * the shared BlockedCompaniesAdapter. No progress indicator or network check is used here; errors
 * go to handleApiError and the row stays.
 */
package app.profilesettings

import android.content.Context
import android.view.View
import ei.BlockedCompaniesAdapter
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.model.blockcompanies.BlockCompaniesRequest
import com.valnenia.seeker.views.model.blockcompanies.CompanyDetail
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.handleApiError
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Observable

class UnblockCompanyViewModel(
    val context: Context,
    private val companyDetail: CompanyDetail?,
    private val viewModel: Observable,
    private val blockChipAdapter: BlockedCompaniesAdapter
) : Observable() {

    private val disposables = CompositeDisposable()

    /**
     * Gives "" when companyDetail is null or its text is null or empty.
     */
    val companyText: String
        get() = companyDetail?.let {
            it.text.takeIf { text -> text.isNullOrEmpty().not() }
                ?: ""
        } ?: ""

    private fun unBlockCompany(view: View) {
        val app = (MSApplication()).getAppFrom(context)
        val observable = app.getApiService()
            .unblockCompany(BlockCompaniesRequest().apply {
                // The request carries only the company id, and a null companyDetail gives a null
                // id.
                company.id = companyDetail?.id
            })
            .subscribeOn(app.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
        val disposable = observable
            .subscribe(
                {
                    // The row is removed only after the server confirms.
                    blockChipAdapter.removeCompany(companyDetail)
                },
                {
                    context.handleApiError(it)
                }
            )
        disposables.add(disposable)
    }

    fun onCrossClick(view: View) {
        AnalyticsTrackingUtils.getInstance(context).trackFirebaseSelectContent(
            "settings_screen",
            "block_companies",
            "cross"
        )
        unBlockCompany(view)
    }
}
