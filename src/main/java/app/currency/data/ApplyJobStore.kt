package app.currency.data

import android.content.Context
import app.jsonconverter.ResultCallback
import com.valnenia.seeker.views.data.db.AppDB
import com.valnenia.seeker.views.model.common.jobinfo.ApplyJob
import io.reactivex.schedulers.Schedulers
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Abstract members declare the applied-job store contract; the companion wraps the getApplyJobStore() calls
 * with a Context and a ResultCallback.
 */
abstract class ApplyJobStore
{
	companion object
	{
		/**
		 * Persists an applied job object.
		 *
		 * @param context context
		 * @param data applied job
		 */
		fun insertJob(context: Context, data: ApplyJob, dbActionListener: ResultCallback)
		{
			// The insert is deferred into this lambda and runs only when the completable below is
			// subscribed.
			val runnable: () -> Unit = { runInsertJob(context, data, dbActionListener) }

			val actionCompletable = Completable
				.fromAction(runnable)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())

			actionCompletable.subscribe(object : CompletableObserver
			{
				// No disposable is kept, so the caller cannot cancel the insert.
				override fun onSubscribe(d: Disposable)
				{

				}

				override fun onComplete()
				{
					// A constant true is delivered on completion, not the inserted row id.
					dbActionListener.onSuccess(true)
				}

				override fun onError(e: Throwable)
				{
					dbActionListener.onError(e)
				}
			})
		}

		/**
		 * Delivers the count of total jobs applied to [dbActionListener].
		 */
		fun countJobs(context: Context, dbActionListener: ResultCallback)
		{
			if(AppDB.getDatabase(context) != null)
			{
				val db = AppDB.getDatabase(context)!!

				// The count is passed to onSuccess and a failure to onError through method
				// references.
				val disposable = db.getApplyJobStore()
					.countJobs()
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe( dbActionListener::onSuccess, dbActionListener::onError)

				val compositeDisposable = CompositeDisposable()
				compositeDisposable.add(disposable)
			}
		}

		/**
		 * Loads the list of applied job objects.
		 *
		 * @param context context
		 * @param dbActionListener returns list of applied jobs
		 */
		fun loadAll(context: Context, dbActionListener: ResultCallback)
		{
			if(AppDB.getDatabase(context) != null)
			{
				val db = AppDB.getDatabase(context)!!

				// The list of applied jobs goes to onSuccess and a failure to onError.
				val disposable = db.getApplyJobStore()
					.loadAll()
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe( dbActionListener::onSuccess, dbActionListener::onError)

				val compositeDisposable = CompositeDisposable()
				compositeDisposable.add(disposable)
			}
			else
			{
				// A missing database is reported with a null error, so the listener must accept
				// null.
				dbActionListener.onError(null)
			}
		}

		/**
		 * Clears jobs list from local storage.
		 *
		 * @param context context
		 * @param listener listener for success and errror
		 */
		fun clear(context: Context, listener: ResultCallback?)
		{
			// The listener is optional; with null, success and failure both go unreported.
			val runnable: () -> Unit = { clearJobs(context, listener) }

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

		// Deletes applied jobs through runDeleteJob and reports true to the listener on
		// completion.
		fun deleteById(context: Context, dbActionListener: ResultCallback, id: Long?, deleteAll: Boolean)
		{
			val runnable: () -> Unit = { runDeleteJob(context, deleteAll, id, dbActionListener) }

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

		// The private helpers run inside the completable action, not on the caller's stack.
		private fun runInsertJob(context: Context, data: ApplyJob, dbActionListener: ResultCallback)
		{
			if(AppDB.getDatabase(context) != null)
			{
				val db = AppDB.getDatabase(context)!!
				db.getApplyJobStore().insertJob(data)
			}
			else
			{
				throw IllegalStateException("Database unavailable")
			}
		}

		private fun runDeleteJob(context: Context, deleteAll: Boolean, id: Long?, dbActionListener: ResultCallback)
		{
			if(AppDB.getDatabase(context) != null)
			{
				// With deleteAll every row is removed; otherwise the row with a non-null id is deleted.
				if(!deleteAll)
				{
					if(id != null)
					{
						val db = AppDB.getDatabase(context)!!
						db.getApplyJobStore()
							.deleteById(id)
					}
					else throw IllegalArgumentException("id is required when deleteAll is false")
				}
				else AppDB.getDatabase(context)!!.getApplyJobStore().clear()
			}
			else
			{
				// A missing database fails the action, so the observer reports it through onError.
				throw IllegalStateException("Database unavailable")
			}
		}

		private fun clearJobs(context: Context, listener: ResultCallback?)
		{
			if(AppDB.getDatabase(context) != null)
			{
				val db = AppDB.getDatabase(context)!!
				db.getApplyJobStore().clear()
			}
			else throw IllegalStateException("Database unavailable")
		}
	}

	abstract fun insertJob(data: ApplyJob)

	abstract fun countJobs(): Maybe<Int>

	abstract fun loadAll(): Maybe<List<ApplyJob>>

	abstract fun deleteById(id: Long)

	abstract fun clear()
}
