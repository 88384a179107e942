/*
 * One language entry: its Language, read, write and speak levels defaulting to 0, a Proficiency,
 * an id and an auto-update flag.
 */
package com.valnenia.seeker.views.model.userProfileReq

import android.view.View
import androidx.annotation.Keep
import java.io.Serializable

/**
 * viewVisibility holds an Android View visibility constant, GONE by default.
 */
@Keep
class LanguagesProfile(
    var language: Language?,//id and name of language
    var read: Int? = 0,
    var write: Int? = 0,
    var speak: Int? = 0,
    var proficiency: Proficiency?,
    var id: Long?,
    var viewVisibility: Int? = View.GONE,
    var isAutoUpdated: Boolean = false
) : Serializable
