/*
 * Callback pair that receives either the raw response body or the error of a request.
 */
package app.jobs.request

import okhttp3.ResponseBody

abstract class ResponseListener {
    abstract fun onSuccess(response: ResponseBody?)
    abstract fun onFailure(error: Throwable?)
}
