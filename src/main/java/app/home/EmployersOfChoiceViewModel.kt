/*
 * Handles the home screen's employers of choice section. A view-all click records two analytics
 * events, then opens the premium companies screen titled with the premium_companies string. The
 * held CompositeDisposable is disposed and dropped by release, after which the model keeps no
 * disposable.
 */
package app.home

import android.content.Context
import android.view.View
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.view.home.PremiumCompaniesActivity
import io.reactivex.disposables.CompositeDisposable
import java.util.Observable

class EmployersOfChoiceViewModel(private val context: Context) : Observable() {

    private var disposables: CompositeDisposable? = CompositeDisposable()

    /**
     * The null check and the isDisposed check make repeat calls do nothing, including calls after
     * release has set the field to null.
     */
    private fun disposeIfActive() {
        disposables?.let { if (!it.isDisposed) it.dispose() }
    }

    fun onViewAllClick(v: View) {
        val labelValue = "view_all"
        AnalyticsTrackingUtils.getInstance(context)
            .trackFirebaseSelectContent(
                "dashboard_screen",
                "employers_of_choice",
                labelValue
            )

        AnalyticsTrackingUtils.getInstance(context).trackClickEvent(
            "ViewAll",
            TrackingConstants.EventBuilder.buildViewAll(
                "HOME_SCREEN",
                "employersOfChoice"
            )
        )
        val popularCompanies = context.getString(R.string.premium_companies)
        PremiumCompaniesActivity.launch(context, popularCompanies)
    }

    fun release() {
        disposeIfActive()
        disposables = null
    }
}
