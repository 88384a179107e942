/*
 * Holds a nullable, mutable list of Profiles that starts as an empty ArrayList.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class ManageProfileSection(
    var profiles: MutableList<Profiles>? = arrayListOf()
) : Serializable
