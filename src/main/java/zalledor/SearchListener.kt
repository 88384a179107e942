/*
 * Callback contract for link searches; the loading hook defaults to doing nothing.
 */
package zalledor

abstract class SearchListener {
    open fun onLoadingFinished(isLoading: Boolean){
    }
    abstract fun onResults(
        query: String,
        locations: List<String?>,
        isJobIdSearch: Boolean
    )
}
