/*
 * Builds title and description text for a premium companies card from the first entry of a JobsRes
 * response, and handles the card's view-all tap. The tap logs a GPTWViewAllCompanies event for the
 * home screen and opens PremiumCompaniesActivity with the gptw_for_in_india string. Both text
 * fields start as empty strings and keep that value when jobsData, its data list or that list's
 * contents are missing.
 */
package app.home

import android.content.Context
import android.view.View
import androidx.databinding.ObservableField
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.joblisting.JobsRes
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.view.home.PremiumCompaniesActivity
import java.util.Observable

class PremiumCompaniesViewModel(
    private val context: Context,
    private val jobsData: JobsRes?
) : Observable() {

    private val titleText = ObservableField<String>("")
    private val descriptionText = ObservableField<String>("")

    init {
        jobsData?.let { data ->
            if ((data.data?.size ?: 0) > 0) {
                // Title
                val title = data.data?.get(0)?.title
                // String?.equals is null-safe, so a null title never matches the resource text and
                // falls to the else branch, which sets null.
                if (title.equals(context.getString(R.string.india_s_best_companies_to_work_for))) {
                    titleText.set(context.getString(R.string.india_s_best_companies_to_work_for))
                } else {
                    titleText.set(title)
                }

                // Description
                val desc = data.data?.get(0)?.description
                // Uses the same rule as the title: a matching description gets the resource text,
                // and anything else, null included, is set as it is.
                if (desc.equals(context.getString(R.string.explore_the_opportunities_to_apply_for_1000_s_of_jobs_posted_by_india_s_best_employers))) {
                    descriptionText.set(context.getString(R.string.explore_the_opportunities_to_apply_for_1000_s_of_jobs_posted_by_india_s_best_employers))
                } else {
                    descriptionText.set(data.data?.get(0)?.description)
                }
            }
        }
    }

    fun onViewAllClick(view: View) {
        AnalyticsTrackingUtils.getInstance(context).trackEventModel(
            "GPTWViewAllCompanies",
            TrackingConstants.buildScreenEvent("HOME_SCREEN")
        )

        PremiumCompaniesActivity.launch(
            context,
            context.getString(R.string.gptw_for_in_india)
        )
    }
}
