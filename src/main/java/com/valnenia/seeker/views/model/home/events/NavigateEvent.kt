/*
 * Carries up to three string tags; only tag1 sits in the primary constructor, so equals, hashCode
 * and copy consider tag1 alone.
 */
package com.valnenia.seeker.views.model.home.events

import androidx.annotation.Keep

@Keep
data class NavigateEvent(var tag1: String? = "") {
    var tag2: String? = ""
    var tag3: String? = ""

    /**
     * Each secondary constructor delegates tag1, then assigns the remaining tags.
     */
    constructor(_tag1: String? = "", _tag2: String? = "") : this(_tag1) {
        this.tag2 = _tag2
    }

    constructor(_tag1: String? = "", _tag2: String? = "", _tag3: String? = "") : this(_tag1) {
        this.tag2 = _tag2
        this.tag3 = _tag3
    }
}
