package com.valnenia.seeker.views.utils

import hv.e0_2

/**
 * Ignores the response body.
 */
val NoOpResponseHandler: (e0_2) -> Unit = {}
