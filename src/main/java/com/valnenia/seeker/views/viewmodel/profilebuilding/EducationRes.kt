/*
 * Education entry response carrying only a nullable, mutable id.
 */
package com.valnenia.seeker.views.viewmodel.profilebuilding

import androidx.annotation.Keep

@Keep
data class EducationRes
(
        var id: String?
)
