/*
 * Callback contract that receives either a raw response body or a failure.
 */
package app.notifications

import okhttp3.ResponseBody
abstract class NotificationListener {
    abstract fun onSuccess(apiResponse: ResponseBody)
    abstract fun onError(throwable: Throwable?)
}
