package app.currency.data

import android.content.Context
import app.jsonconverter.ResultCallback
import com.valnenia.seeker.views.data.db.AppDB
import com.valnenia.seeker.views.model.common.masterdata.MasterDataType
import io.reactivex.schedulers.Schedulers
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * Abstract members declare the master data type store contract; the companion wraps the getMasterDataTypeStore()
 * calls with a Context and a ResultCallback.
 */
abstract class MasterDataTypeStore
{
	companion object
	{
		/**
		 * Persists master data types.
		 *
		 * @param context context
		 * @param dbActionListener listener
		 * @param data list of MasterDataType
		 */
		fun insertAll(context: Context, dbActionListener: ResultCallback, data: List<MasterDataType>)
		{
			// The bulk insert is deferred into this lambda and runs only when the completable
			// below is subscribed.
			val runnable: () -> Unit = { runInsertAll(context, data, dbActionListener) }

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
					// A constant true is delivered on completion rather than any row count.
					dbActionListener.onSuccess(true)
				}

				override fun onError(e: Throwable)
				{
					dbActionListener.onError(e)
				}
			})
		}

		/**
		 * Returns the number of master data rows.
		 *
		 * @param context context
		 * @param dbActionListener returns count
		 */
		fun countAll(context: Context, dbActionListener: ResultCallback)
		{
			if(AppDB.getDatabase(context) != null)
			{
				val db = AppDB.getDatabase(context)!!

				// The row count is passed to onSuccess and a failure to onError through method
				// references.
				db.getMasterDataTypeStore()
					.countAll()
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe( dbActionListener::onSuccess, dbActionListener::onError)
			}
		}

		/**
		 * Deletes data of data type in DB.
		 *
		 * @param context context
		 * @param dbActionListener listener for success and error
		 * @param type [MasterDataType] type to be deleted from DB
		 * @param deleteAll if all data is to be cleared
		 */
		fun deleteType(context: Context, dbActionListener: ResultCallback, type: MasterDataType?, deleteAll: Boolean)
		{
			val runnable: () -> Unit = { runDeleteType(context, deleteAll, type, dbActionListener) }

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
					dbActionListener.onSuccess(true)
				}

				override fun onError(e: Throwable)
				{
					dbActionListener.onError(e)
				}
			})
		}

		/**
		 * Persists master data item.
		 *
		 * @param context context
		 * @param dbActionListener listener
		 * @param data single MasterDataType
		 */
		fun insertType(context: Context, dbActionListener: ResultCallback, data: MasterDataType)
		{
			// Same flow as insertAll, for a single MasterDataType.
			val runnable: () -> Unit = { runInsertType(context, data, dbActionListener) }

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
					dbActionListener.onSuccess(true)
				}

				override fun onError(e: Throwable)
				{
					dbActionListener.onError(e)
				}
			})
		}

		private fun runInsertAll(context: Context, data: List<MasterDataType>, dbActionListener: ResultCallback)
		{
			if(AppDB.getDatabase(context) != null)
			{
				val db = AppDB.getDatabase(context)!!
				db.getMasterDataTypeStore().insertAll(data)
			}
			else
			{
				throw IllegalStateException("Database unavailable")
			}
		}

		private fun runDeleteType(context: Context, deleteAll: Boolean, type: MasterDataType?, dbActionListener: ResultCallback)
		{
			if(AppDB.getDatabase(context) != null)
			{
				// A null type is handled as a full clear, so passing null removes every row rather
				// than none.
				if(deleteAll || type == null)
				{
					val db = AppDB.getDatabase(context)!!
					db.getMasterDataTypeStore()
						.clearAll()
				}
				else
				{
					// Only the given type is removed when deleteAll is false and a type is
					// supplied.
					val db = AppDB.getDatabase(context)!!
					db.getMasterDataTypeStore()
						.deleteType(type)
				}
			}
			else
			{
				// A missing database is thrown here, so the observer reports it through onError on the
				// main thread.
				throw IllegalStateException("Database unavailable")
			}
		}

		private fun runInsertType(context: Context, data: MasterDataType, dbActionListener: ResultCallback)
		{
			if(AppDB.getDatabase(context) != null)
			{
				val db = AppDB.getDatabase(context)!!
				db.getMasterDataTypeStore().insertType(data)
			}
			else
			{
				throw IllegalStateException("Database unavailable")
			}
		}
	}

	abstract fun insertAll(data: List<MasterDataType>)

	abstract fun insertType(type: MasterDataType)

	abstract fun getByKey(key: String): Maybe<MasterDataType>

	abstract fun countAll(): Maybe<Int>

	abstract fun clearAll()

	abstract fun deleteType(type: MasterDataType)
}
