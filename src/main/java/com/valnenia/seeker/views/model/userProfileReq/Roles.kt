/*
 * Holds a non-null id and text, both required at construction.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep

@Keep
class Roles(
    var id: String,
    var text: String
)
