/*
 * Builds the Retrofit api service on an OkHttp client that adds app, session and site headers to
 * each request. createService picks one of two client setups from the resolved build config. It
 * then builds Retrofit with Gson conversion and RxJava2 call adapters and keeps that instance in
 * retrofit. HeaderInterceptor reads SessionStore and the stored user token on every request, so
 * headers follow the current session values rather than those present when the client was built.
 * After the call, it logs the request and response and returns a copy of the response whose body
 * was read into a string and rebuilt.
 */
package app.network

import android.content.Context
import app.config.currentBuildType
import app.config.resolveConfig
import app.config2.SessionStore
import app.startup.Logger
import app.startup.NetworkCheckTask
import app.startup.NetworkConfig
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.splash.sitedata.Site
import com.valnenia.seeker.views.utils.getUserTokenValue
import com.valnenia.seeker.views.utils.getVersionString
import com.valnenia.seeker.views.utils.hasStoredUser
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.showToastResource
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit

internal class ApiServiceFactory(private val context: Context) {

    /**
     * Retrofit instance built by [createService]
     */
    lateinit var retrofit: Retrofit


    /**
     * Used for the write and connect timeouts in both clients; the read timeout is set separately
     * to 3 seconds.
     */
    private val timeoutSeconds: Long = 40L
    private var headerValue: String = ""

    /**
     * Builds the Retrofit client for [baseUrl] and creates the api service
     */
    fun createService(baseUrl: String): MSApiService {
        // The two clients differ only by the NetworkConfig interceptor. Because it is added after
        // HeaderInterceptor, it sees the request with the app headers already set. debugFlag must
        // equal "true" exactly, so a value such as "TRUE" picks the plain client.
        val okHttpClient: OkHttpClient = if (resolveConfig(currentBuildType).debugFlag.equals("true")) {
            // Redirects are not followed, so a 3xx response comes back to the caller as is.
            OkHttpClient.Builder()
                .readTimeout(3L, TimeUnit.SECONDS)
                .addInterceptor(HeaderInterceptor(context))
                .followRedirects(false)
                .followSslRedirects(false)
                .addInterceptor(NetworkConfig(context).buildRequestConfig())
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build()
        } else {
            OkHttpClient.Builder()
                .readTimeout(3L, TimeUnit.SECONDS)
                .addInterceptor(HeaderInterceptor(context))
                .followRedirects(false)
                .followSslRedirects(false)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build()
        }
        // Each call overwrites retrofit; reading it before the first call throws
        // UninitializedPropertyAccessException.
        retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(okHttpClient)
            .build()
        return retrofit.create(MSApiService::class.java)
    }


    /**
     * Adds the app headers to every request and logs the request and response
     */
    private class HeaderInterceptor(
        private val context: Context,
    ) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {

            // header() replaces any header of the same name already on the request, so these
            // values override the caller's; the method and body are carried over unchanged.
            val originalRequest: Request = chain.request()
            val requestBuilder: Request.Builder =
                originalRequest.newBuilder()
                    .header("Content-Type", "application/json")
                    .header("Accept", "application/json")
                    .header("x-device", "Android")
                    .header("x-source-platform", "Android")
                    .header(
                        "x-source-platform-version", getVersionString()
                    ).header("x-product", "seeker")
                    .header("x-language-code", SessionStore.language)
                    .header("x-session-id", SessionStore.sessionId)
                    .method(originalRequest.method, originalRequest.body)

            // addHeader appends, so an Authorization value already set by the caller stays beside
            // this one.
            if (hasStoredUser()) requestBuilder.addHeader(
                "Authorization", "Bearer " + getUserTokenValue(context)
            )

            // The device id header is added only when the store holds a non-empty id.
            if (SessionStore.deviceId.isNotEmpty())
                requestBuilder.addHeader(
                    "x-device-id", SessionStore.deviceId
                )
            // If the connectivity check or the toast throws, the IP address headers below are
            // skipped, but the request still proceeds.
            try {
                // When offline, only a toast is shown; the request is not stopped here.
                if (context.isNetworkConnected()) {
                    NetworkCheckTask().execute()
                } else {
                    context.showToastResource(
                        R.string.pls_check_your_internet_connection,
                        false,
                        SessionStore.AlertStatus.FAIL

                    )
                }

                // A blank IP address adds neither header.
                if (!SessionStore.ipAddress.isBlank()) {
                    requestBuilder.addHeader(
                        "x-real-ip", SessionStore.ipAddress
                    )
                    requestBuilder.addHeader(
                        "x-forwarded-for", SessionStore.ipAddress
                    )
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            // With no stored site, neither site header is sent.
            SessionStore.site?.let { site: Site ->
                if (!site.context.isNullOrEmpty()) {
                    requestBuilder.addHeader(
                        "x-source-site-context",
                        site.context!!
                    )
                }
                // The code is upper-cased with the English locale so the result does not depend on
                // the device locale; for example, "gb" becomes "GB".
                if (!site.default_country_details.iso_code.isNullOrEmpty()) {
                    val isoCode: String =
                        site.default_country_details.iso_code!!
                            .uppercase(Locale.ENGLISH)
                    requestBuilder.addHeader(
                        "x-source-country",
                        isoCode
                    )
                }
            }

            val request: Request = requestBuilder.build()
            val response: Response
            // An IOException propagates; any other exception from proceed or from the logging below
            // returns a synthetic 404 with no body and does not propagate.
            try {
                response = chain.proceed(request)
                // Logging runs only after proceed returns, so a call that fails in proceed writes
                // no request log here.
                Logger.error("Request", "Method : " + request.method)
                Logger.error("Request", "Url : " + request.url)
                // Headers are walked by index, so each repeated name is logged separately.
                for (i in 0 until request.headers.size) {
                    Logger.error("Request", "Headers key : " + request.headers.name(i))
                    // the bearer token is not written to the log
                    Logger.error(
                        "Request",
                        "Headers val : " +
                            if (request.headers.name(i).equals("Authorization", ignoreCase = true)) "****"
                            else request.headers.value(i)
                    )
                }
                Logger.error("Response", "Code : " + response.code)
                Logger.error("Response", "isSuccessful : " + response.isSuccessful)
            } catch (e: IOException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                return Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(404)
                    .message("Something Went Wrong").body(null).build()
            }

            // Slot 1 holds the rebuilt response. When reading failed, that slot is null, the cast
            // throws, and the original response is returned instead.
            return try {
                splitResponse(response)[1] as Response
            } catch (e: Exception) {
                e.printStackTrace()
                response
            }
        }

        /**
         * Reads the body once and returns a new body and a response carrying another copy of it
         */
        fun splitResponse(response: Response): Array<Any?> {
            // With no body, contentType stays null and the string stays empty, so both copies are
            // empty bodies with no media type.
            var responseString = ""
            var contentType: MediaType? = null
            val result = arrayOfNulls<Any>(2)
            try {
                if (response.body != null) {
                    val resBody: ResponseBody = response.body!!
                    contentType = resBody.contentType()
                    // string() reads the whole body into memory and closes it, so the original
                    // body cannot be read again.
                    responseString = resBody.string()
                }
                // Two bodies are made because each can be read only once; intercept uses only slot
                // 1, the response.
                val body: ResponseBody = ResponseBody.create(contentType, responseString)
                val updatedBody: ResponseBody = ResponseBody.create(contentType, responseString)
                // newBuilder keeps the code, headers and request; only the body changes.
                val updateResponse: Response = response.newBuilder().body(updatedBody).build()
                result[0] = body
                result[1] = updateResponse
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // After a read failure, both slots are still null.
            return result
        }
    }
}
