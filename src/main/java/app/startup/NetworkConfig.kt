/*
 * Builds a Chucker interceptor that records HTTP traffic. It keeps bodies up to 250,000 bytes,
 * redacts the Auth-Token and Bearer headers, always reads response bodies, shows records in a
 * notification and keeps them one hour.
 */
package app.startup

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager

class NetworkConfig (private val context: Context) {

    private fun buildCacheConfig(): ChuckerCollector = ChuckerCollector(
        context, true, RetentionManager.Period.ONE_HOUR
    )

    fun buildRequestConfig() = ChuckerInterceptor.Builder(context)
        .collector(buildCacheConfig())
        .maxContentLength(250_000L)
        .redactHeaders("Auth-Token", "Bearer")
        .alwaysReadResponseBody(true)
        .build()

}
