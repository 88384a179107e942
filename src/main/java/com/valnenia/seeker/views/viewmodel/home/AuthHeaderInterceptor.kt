/*
 * Adds a fixed set of JSON, authorization and client-identity headers to every request that passes
 * through an OkHttp chain, then forwards the rebuilt request. The authorization, device id, site
 * context and country are read from mutable references on each call, so values set after
 * construction still reach later requests.
 */
package com.valnenia.seeker.views.viewmodel.home

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import kotlin.jvm.internal.Ref

/**
 * OkHttp interceptor that adds authorization and app headers to all requests
 */
class AuthHeaderInterceptor(
    private val authorization: Ref.ObjectRef<String?>,
    private val device: String,
    private val product: String,
    private val languageCode: String,
    private val deviceId: Ref.ObjectRef<String?>,
    private val siteContext: Ref.ObjectRef<String?>,
    private val country: Ref.ObjectRef<String?>
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // A null reference value is sent as an empty header rather than leaving the header out.
        val request = chain.request().newBuilder()
            .addHeader("Content-Type", "application/json")
            .addHeader("Authorization", authorization.element ?: "")
            .addHeader("x-device", device)
            .addHeader(
                "x-product", product
            )
            .addHeader(
                "x-language-code", languageCode
            )
            .addHeader("x-device-id", deviceId.element ?: "")
            .addHeader("x-source-site-context", siteContext.element ?: "")
            .addHeader("x-source-country", country.element ?: "")
            .build()
        return chain.proceed(request)
    }
}
