package com.valnenia.seeker.views.utils

import android.content.Context
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Stores the "sessionid" header of the raw response, if present.
 */
val SessionIdSaver2: (Context) -> (Response<ResponseBody>) -> Unit = { context ->
    { response ->
        // When the header is absent nothing is saved and nothing is thrown.
        val sessionId = response.headers()["sessionid"]
        if (sessionId != null) {
            saveSessionId(context, sessionId)
        }
    }
}
