/*
 * Adds one Cookie header, fixed at construction, to every request in the chain. Existing Cookie
 * headers are left in place.
 */
package app.alphabet

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class CookieInterceptor(private val cookie: String) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request().newBuilder()
                .addHeader("Cookie", cookie)
                .build()
        )
    }
}
