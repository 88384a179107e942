/*
 * Backs a screen that lists recorded HTTP transactions and throwables taken from
 * RepositoryProvider. setSearchQuery hands the query to searchQuery. transactions uses switchMap
 * with SearchSourceMapper to move to a new repository LiveData whenever the query changes, so
 * observers see the list for the latest query. throwables is a single source obtained when the
 * view model is created.
 */
package app.chucker

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.c0_2
import androidx.lifecycle.viewModelScope
import app.data.model.HttpTransactionTuple
import app.data.model.RecordedThrowableTuple
import app.data.repository.RepositoryProvider
import app.support.TransactionNotifier
import arch.Function
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import coroutines.launch
import text.StringUtils

internal class MainViewModel : ViewModel() {

    private val searchQuery = c0_2<String>("")

    val transactions: LiveData<List<HttpTransactionTuple>> =
        Transformations.switchMap(searchQuery, SearchSourceMapper())

    val throwables: LiveData<List<RecordedThrowableTuple>> =
        RepositoryProvider.throwable().getThrowables()

    fun setSearchQuery(query: String) {
        searchQuery.p(query)
    }

    fun clearThrowables() {
        viewModelScope.launch {
            RepositoryProvider.throwable().deleteAllThrowables()
        }
    }

    fun clearTransactions() {
        viewModelScope.launch {
            RepositoryProvider.transaction().deleteAllTransactions()
        }
        // This is called outside the launched block, not after the delete inside it.
        TransactionNotifier.clear()
    }

    /**
     * Returns full HttpTransaction entities in one suspend call, unlike the live tuple lists
     * above.
     */
    suspend fun fetchTransactions(): List<HttpTransaction> =
        RepositoryProvider.transaction().getAllTransactions()

    /** Picks all transactions, or filters by code when the query is digits only, else by path. */
    class SearchSourceMapper : Function<String?, LiveData<List<HttpTransactionTuple>>> {
        override fun apply(input: String?): LiveData<List<HttpTransactionTuple>> {
            val repository = RepositoryProvider.transaction()
            return if (input != null && !StringUtils.isBlank(input)) {
                // For example, "404" calls filterTransactions("404", "") and "users" calls
                // filterTransactions("", "users"). The digit check comes after the blank check, so
                // an empty query never reaches it.
                if (TextUtils.isDigitsOnly(input)) {
                    repository.filterTransactions(input, "")
                } else {
                    repository.filterTransactions("", input)
                }
            } else {
                repository.getTransactions()
            }
        }
    }
}
