/*
 * Adds the same per-request headers as the plain auth interceptor, plus an x-Api-Token header
 * looked up through the home view model's context. The Ref holders are read at intercept time, so
 * values set after construction reach later requests.
 */
package app.alphabet

import java.io.IOException
import kotlin.jvm.internal.Ref
import com.valnenia.seeker.views.utils.getUserTokenValue
import okhttp3.Interceptor
import okhttp3.Response

class AuthHeadersWithTokenInterceptor(
    private val authToken: Ref.ObjectRef<String?>,
    private val device: String,
    private val product: String,
    private val languageCode: String,
    private val deviceId: Ref.ObjectRef<String?>,
    private val siteContext: Ref.ObjectRef<String?>,
    private val country: Ref.ObjectRef<String?>,
    private val homeViewModel: HomeViewModel
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .addHeader("Content-Type", "application/json")
            .addHeader("Authorization", authToken.element ?: "")
            .addHeader("x-device", device)
            .addHeader("x-product", product)
            .addHeader("x-language-code", languageCode)
            .addHeader("x-device-id", deviceId.element ?: "")
            .addHeader("x-source-site-context", siteContext.element ?: "")
            .addHeader("x-source-country", country.element ?: "")
            .addHeader("x-Api-Token", getUserTokenValue(homeViewModel.getContextOf()))
            .build()
        return chain.proceed(request)
    }

}
