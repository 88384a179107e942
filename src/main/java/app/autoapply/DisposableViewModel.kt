/*
 * Owns an RxJava CompositeDisposable; clear() disposes it and then drops the reference, so later
 * clear() calls do nothing.
 */
package app.autoapply

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

class DisposableViewModel : ViewModel() {

    private var disposables: CompositeDisposable? = CompositeDisposable()

    private fun clearDisposables() {
        if (disposables != null && !disposables!!.isDisposed) {
            disposables!!.dispose()
        }
    }

    fun clear() {
        clearDisposables()
        disposables = null
    }
}
