/*
 * Serializable section with an isAutoUpdated flag that starts false and a GalbeVia list that
 * starts empty. Each instance gets its own mutable list.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class TelviDexSection(
    var isAutoUpdated: Boolean = false,
    var galbeVia: MutableList<GalbeVia> = mutableListOf()
): Serializable
