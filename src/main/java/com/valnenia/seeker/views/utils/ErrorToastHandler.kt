package com.valnenia.seeker.views.utils

import android.content.Context

/**
 * Passes the error on to the common API error handling.
 */
val ErrorToastHandler: (Context) -> (Throwable) -> Unit = { context ->
    { e ->
        handleApiError(context, e)
    }
}
