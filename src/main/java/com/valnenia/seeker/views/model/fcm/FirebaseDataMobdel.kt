/*
 * Holds id, title, body and type strings, each defaulting to empty.
 */
package com.valnenia.seeker.views.model.fcm

import androidx.annotation.Keep

@Keep
data class FirebaseDataMobdel(
    var id: String = "",
    var title: String = "",
    var body: String = "",
    var type: String = ""
)
