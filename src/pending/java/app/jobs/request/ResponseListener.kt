package app.jobs.request

import api.ApiResponse

/**
 * Callbacks for UuidEmailRequest. Either argument may be null.
 */
abstract class ResponseListener {
    abstract fun onSuccess(response: ApiResponse?)
    abstract fun onFailure(error: Throwable?)
}
