/*
 * Extensions that complete a worker result future with ListenableWorker.Result.a() or Result.c(),
 * each returning whether that set call completed the future.
 */
package constraint

import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.utils.futures.SettableFuture

val tag: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")

fun SettableFuture<ListenableWorker.Result>.isSuccessResult(): Boolean {
  return set(ListenableWorker.Result.a())
}

fun SettableFuture<ListenableWorker.Result>.isRetryResult(): Boolean {
  return set(ListenableWorker.Result.c())
}
