/*
 * Wraps a required list of location strings, compared by identity.
 */
package com.valnenia.seeker.views.model.search

import androidx.annotation.Keep

@Keep
class TopLocationRes(
        var data: List<String>)
