package app.startup

import com.valnenia.seeker.views.model.AutoAttachVariantResponse

/**
 * Receives the experiment variant that the server assigns.
 */
interface ApiCallback {
    fun onSuccess(response: AutoAttachVariantResponse)
    fun onError(error: Throwable)
}
