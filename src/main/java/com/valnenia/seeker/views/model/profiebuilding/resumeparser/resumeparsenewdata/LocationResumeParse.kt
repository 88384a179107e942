/*
 * Holds a location. id, text and name start as empty strings, while otherText and extraInfo start
 * null. Every custom getter and setter just passes through to its backing field, so each acts like
 * a plain property.
 */
package com.valnenia.seeker.views.model.profiebuilding.resumeparser.resumeparsenewdata

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.userProfileReq.NationalityExtraInfoModel

@Keep
class LocationResumeParse {
    var id: String? = ""
        get() {
            return field
        }
        set(value) {
            field = value
        }
    var text: String? = ""
        get() {
            return field
        }
        set(value) {
            field = value
        }
    var name: String? = ""
        get() {
            return field
        }
        set(value) {
            field = value
        }
    /**
     * Unlike NameUuidItemResumeParse, otherText starts null here rather than empty, so readers
     * must handle null.
     */
    var otherText: String? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }
    var extraInfo: NationalityExtraInfoModel? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }
}
