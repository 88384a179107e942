package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep
import java.io.Serializable

/**
 * skills defaults to a new empty mutable list.
 */
@Keep
class SkillSection(var isAutoUpdated: Boolean = false, var skills: MutableList<Skills> = ArrayList()) : Serializable
