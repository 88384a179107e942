/*
 * Scroll listener that asks the subclass to load another page when the list nears its end, unless
 * a load is already running or the last page has been reached.
 */
package activitybase

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener(private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

        if (!isLastPage() && !isLoading()) {
            // With PAGE_SIZE 1 this fires once the last visible row is within one row of the end:
            // 4 visible rows from position 5 of 10 gives 9 >= 9. A negative first position, as in
            // an empty list, is skipped.
            if (visibleItemCount + firstVisibleItemPosition >= totalItemCount - PAGE_SIZE
                && firstVisibleItemPosition >= 0
                && totalItemCount >= visibleItemCount) {
                onLoadMore()
            }
        }
    }

    protected abstract fun onLoadMore()

    abstract fun isLoading(): Boolean
    abstract fun isLastPage(): Boolean

    companion object {
        private const val PAGE_SIZE = 1
    }

}
