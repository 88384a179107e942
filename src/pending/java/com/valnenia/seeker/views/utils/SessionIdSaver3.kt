package com.valnenia.seeker.views.utils

import android.content.Context
import hv.e0_2
import pw.d0_2

/**
 * Stores the "sessionid" header of the raw response, if present.
 */
val SessionIdSaver3: (Context) -> (d0_2<e0_2>) -> Unit = { context ->
    { response ->
        val body = response.g()
        // When the header is absent nothing is saved and nothing is thrown.
        val sessionId = body.w("sessionid")
        if (sessionId != null) {
            com.valnenia.seeker.views.utils.saveSessionId2(context, sessionId)
        }
    }
}
