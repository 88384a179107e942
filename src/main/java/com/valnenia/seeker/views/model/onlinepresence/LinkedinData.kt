/*
 * Holds a LinkedIn profile's name, source and url as nullable fields that default to null.
 */
package com.valnenia.seeker.views.model.onlinepresence

import androidx.annotation.Keep

@Keep
class LinkedinData(
    var name: String? = null,
    var source: String? = null,
    var url: String? = null
)
