/*
 * Wraps a nullable next action that has no default and must be passed.
 */
package com.valnenia.seeker.views.model

import androidx.annotation.Keep

@Keep
data class MandatoryDetailsResponseModel(val nextActionRequired: NextActionRequired?)
