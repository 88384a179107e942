package pg

import com.valnenia.seeker.views.model.common.jobinfo.Company

/**
 * CompanyFetcher's listener: the loaded company, or the error of the request.
 */
interface CompanyCallback {
    fun onSuccess(response: Company)

    fun onError(throwable: Throwable?)
}
