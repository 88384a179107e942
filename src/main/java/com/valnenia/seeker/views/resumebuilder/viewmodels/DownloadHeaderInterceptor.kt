/*
 * Adds the same fixed set of headers to every request that passes through the OkHttp client it is
 * installed on, then forwards the request. A null authorization, device id, site context or
 * country is sent as an empty header value.
 */
package com.valnenia.seeker.views.resumebuilder.viewmodels

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

internal class DownloadHeaderInterceptor(
    private val authorization: String?,
    private val device: String,
    private val product: String,
    private val languageCode: String,
    private val deviceId: String?,
    private val siteContext:String?,
    private val country:String?
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends rather than replaces, so a header the request already carries is sent
        // twice.
        val request = chain.request().newBuilder()
            .addHeader("Content-Type", "application/json")
            .addHeader("Authorization", authorization ?: "")
            .addHeader("x-device", device)
            .addHeader("x-product", product)
            .addHeader("x-language-code", languageCode)
            .addHeader("x-device-id", deviceId ?: "")
            .addHeader("x-source-site-context",siteContext?:"")
            .addHeader("x-source-country",country?:"")

        return chain.proceed(request.build())
    }
}
