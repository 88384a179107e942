package profile

import androidx.annotation.Keep

/**
 * The user profile answer of the registration wizard; its message is shown to the user.
 */
@Keep
class UserProfileResponse(
    var message: String? = null
)
