/*
 * Drives paging for search results: the endless scroll base class asks the view model for its
 * loading and last-page flags, and onLoadMore moves the page forward and starts another search.
 */
package app.jobalert2

import androidx.recyclerview.widget.LinearLayoutManager
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker

class SearchResultsScrollListener(linearLayoutManager: LinearLayoutManager, private val viewModel: SearchResultsViewModel) : activitybase.EndlessScrollListener(linearLayoutManager) {

    public override fun isLoading(): Boolean {

        return viewModel.isRefreshing
    }

    public override fun isLastPage(): Boolean {

        // Returns the view model's isLoadingMore flag, which onLoadMore sets before searching.
        return viewModel.isLoadingMore
    }

    override fun onLoadMore() {
        // The flag is set before the page counters change and the search starts.
        viewModel.isLoadingMore = true
        // Example: pageIndex 0 becomes 1, and with pageSize 20 the "start" filter becomes "20".
        viewModel.pageIndex++
        viewModel.currentPage++
        viewModel.addFilter("start", (viewModel.pageIndex * viewModel.pageSize).toString())

        // A NEXT_SCROLL analytics event records the new pageIndex.
        val eventDataModel = EventDataModel()
        eventDataModel.eventValue = "clickAndSubmit"
        eventDataModel.pageNumber = viewModel.pageIndex
        AnalyticsTrackingUtils.get(viewModel.context).sendEventTrack(viewModel.context, "NEXT_SCROLL", eventDataModel, "SRP_SCREEN", ScreenTracker.getPreviousScreenName())

        viewModel.performSearch(false,true)
    }


}
