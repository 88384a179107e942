/*
 * Serializable wrapper around a required, non-null list of Presences.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class SocialPresenceSection(var presences: List<Presences>) :Serializable
