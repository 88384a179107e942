/*
 * Wraps one ProfileVisibilityModel, which defaults to a fresh model with empty values.
 */
package com.valnenia.seeker.views.model.profilevisibility

import androidx.annotation.Keep

@Keep
data class ProfileVisibilityRes(var jobSearchStage: ProfileVisibilityModel = ProfileVisibilityModel())
