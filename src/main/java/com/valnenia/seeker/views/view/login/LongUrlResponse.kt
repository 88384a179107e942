/*
 * Holds one OriginalUrl string, empty by default; @Keep stops code shrinking from removing or
 * renaming the class.
 */
package com.valnenia.seeker.views.view.login

import androidx.annotation.Keep

@Keep
data class LongUrlResponse(val OriginalUrl: String = "") {
}
