package app.notifications

import hv.e0_2

/**
 * Receives the outcome of requests from NotificationRequester; the throwable may be null.
 */
abstract class NotificationListener {
    abstract fun onSuccess(apiResponse: e0_2)
    abstract fun onError(throwable: Throwable?)
}
