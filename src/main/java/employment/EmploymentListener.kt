/*
 * A callback pair that receives either the raw response body or the request's error.
 */
package employment

import okhttp3.ResponseBody

abstract class EmploymentListener {
    abstract fun onSuccess(response: ResponseBody)
    abstract fun onError(response: Throwable)
}
