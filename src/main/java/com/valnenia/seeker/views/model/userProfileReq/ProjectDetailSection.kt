/*
 * Serializable wrapper around a nullable list of Projects that must be passed at construction.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class ProjectDetailSection (var projects: List<Projects>?):Serializable
