/*
 * Wraps a caller-supplied mutable reference to a list of Employments.
 */
package com.valnenia.seeker.views.model.home.events

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.userProfileReq.Employments

@Keep
data class UserDetailsRefresh(var item: List<Employments>)
