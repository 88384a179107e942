/*
 * Holds a summary of one recorded HTTP transaction and derives display values from it: duration
 * text, URL path, status, total payload size and HTTPS flag.
 */
package app.data.model

import com.chuckerteam.chucker.internal.data.entity.HttpTransaction

import hv.v_2

import s4.j_2
import s4.k_2

class HttpTransactionTuple(
    var transactionId: Long,
    var requestDate: Long?,
    var tookMs: Long?,
    var protocol: String?,
    var method: String?,
    var host: String?,
    var path: String?,
    var scheme: String?,
    var responseCode: Int?,
    var requestPayloadSize: Long?,
    var responsePayloadSize: Long?,
    var error: String?
) {

    private fun formatBytes(bytes: Long): String? {
        return j_2.a.a(bytes, true)
    }

    fun getDurationText(): String? = tookMs?.let { "$it ms" }

    fun getUrlPath(encode: Boolean): String {
        // When there is no path, it returns an empty string without parsing anything.
        val transactionPath = path ?: return ""
        // The path is prefixed with a fixed https base so it forms a full URL, and any null result
        // becomes an empty string.
        return v_2.m("https://www.example.com$transactionPath")?.let {
            k_2.f.c(it, encode).b()
        } ?: ""
    }

    /**
     * An error takes precedence, so a transaction with both an error and a response code counts as
     * Failed.
     */
    fun getStatus(): HttpTransaction.a_2 = when {
        error != null -> HttpTransaction.a_2.Failed
        responseCode == null -> HttpTransaction.a_2.Requested
        else -> HttpTransaction.a_2.Complete
    }

    /**
     * Missing sizes count as zero, e.g. request 200 and response null are formatted as 200 bytes.
     */
    fun getTotalSizeText(): String? = formatBytes((requestPayloadSize ?: 0L) + (responsePayloadSize ?: 0L))

    /**
     * A null scheme yields false.
     */
    val isHttps: Boolean
        get() = scheme.equals("https", ignoreCase = true)

}
