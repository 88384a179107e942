package app.currency.data

import android.content.Context
import app.jsonconverter.ResultCallback
import com.valnenia.seeker.views.data.db.AppDB
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import io.reactivex.schedulers.Schedulers
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * Abstract members declare the store contract; the companion offers Context-based calls that
 * report through a ResultCallback.
 */
abstract class MasterDataStore
{
	companion object
	{
		/**
		 * Persists master data items.
		 *
		 * @param context context
		 * @param dbActionListener listener
		 * @param data list of MasterDataItem
		 */
		fun insertAll(context: Context, dbActionListener: ResultCallback, data: List<MasterDataItem>)
		{
			// The DAO write is deferred into this lambda, so it runs only once the completable
			// below is subscribed.
			val runnable: () -> Unit = { insertMasterData(context, data, dbActionListener) }

			val actionCompletable = Completable
				.fromAction(runnable)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())

			actionCompletable.subscribe(object : CompletableObserver
			{
				// The disposable is not kept, so a caller has no handle to cancel the write.
				override fun onSubscribe(d: Disposable)
				{

				}

				override fun onComplete()
				{
					// The listener receives a constant true, not the number of rows written.
					dbActionListener.onSuccess(true)
				}

				override fun onError(e: Throwable)
				{
					dbActionListener.onError(e)
				}
			})
		}

		/**
		 * Returns the number of master data rows filtered by [type].
		 *
		 * @param context context
		 * @param type category/type of master data in DB
		 * @param dbActionListener returns count
		 */
		fun countByType(context: Context, type: String, dbActionListener: ResultCallback)
		{
			if(AppDB.getDatabase(context) != null)
			{
				val db = AppDB.getDatabase(context)!!

				// Results arrive through method references: the count goes to onSuccess and a
				// failure to onError.
				db.getMasterDataStore()
					.countByType(type)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe( dbActionListener::onSuccess, dbActionListener::onError)
			}
		}

		/**
		 * Clears all master data.
		 *
		 * @param context context
		 * @param listener listener for success and error
		 */
		fun clear(context: Context, listener: ResultCallback?)
		{
			// The listener may be null, in which case the outcome is dropped.
			val runnable: () -> Unit = { clearMasterData(context, listener) }

			val actionCompletable = Completable
				.fromAction(runnable)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())

			actionCompletable.subscribe(object : CompletableObserver
			{
				override fun onSubscribe(d: Disposable)
				{

				}

				override fun onComplete()
				{
					listener?.onSuccess(true)
				}

				override fun onError(e: Throwable)
				{
					listener?.onError(e)
				}
			})
		}

		private fun insertMasterData(context: Context, data: List<MasterDataItem>, dbActionListener: ResultCallback)
		{
			if(AppDB.getDatabase(context) != null)
			{
				// The database is fetched a second time; the !! relies on this call returning
				// non-null just as the check did.
				val db = AppDB.getDatabase(context)!!
				db.getMasterDataStore().insertAll(data)
			}
			else
			{
				// A missing database fails the action, so the observer reports it through onError.
				throw IllegalStateException("Database unavailable")
			}
		}

		private fun clearMasterData(context: Context, listener: ResultCallback?)
		{
			if(AppDB.getDatabase(context) != null)
			{
				val db = AppDB.getDatabase(context)!!
				db.getMasterDataStore().clear()
			}
			else throw IllegalStateException("Database unavailable")
		}
	}

	abstract fun insertAll(data: List<MasterDataItem>)

	abstract fun countByType(type: String): Maybe<Int>

	abstract fun loadByType(type: String): Maybe<List<MasterDataItem>>

	abstract fun clear()
}
