/*
 * Holds a duration split into years and months. Both are nullable and start null. The explicit
 * accessors only read and write the backing field.
 */
package com.valnenia.seeker.views.model.profiebuilding.resumeparser.resumeparsenewdata

import androidx.annotation.Keep

@Keep
class ExperienceResumeParse {
    var months: Int? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }
    var years: Int? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }
}
