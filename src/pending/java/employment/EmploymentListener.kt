package employment

import hv.e0_2

/**
 * onSuccess receives the API response; onError receives the failure thrown by the request.
 */
abstract class EmploymentListener {
    abstract fun onSuccess(response: e0_2)
    abstract fun onError(response: Throwable)
}
