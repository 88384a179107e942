package app.autoapply

import androidx.lifecycle.u0_2
import xq.a_2

class DisposableViewModel : u0_2() {

    private var disposables: a_2? = a_2()

    private fun clearDisposables() {
        if (disposables != null && !disposables!!.c()) {
            disposables!!.dispose()
        }
    }

    /**
     * disposables is null afterwards, so repeated calls do nothing.
     */
    fun clear() {
        clearDisposables()
        disposables = null
    }
}
