package app.profile

import androidx.annotation.Keep

/**
 * The profile status answer; its message is shown to the user.
 */
@Keep
class ProfileResponse(
    var message: String? = null
)
