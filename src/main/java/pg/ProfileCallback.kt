package pg

import com.valnenia.seeker.views.model.home.modules.pendingactions.PendingActionsRes
import com.valnenia.seeker.views.model.userProfileReq.Profile

/**
 * ProfileFetcher's listener: the screens answer the profile in onSuccess; the pending actions go
 * to onPendingActionsLoaded, which only PendingActionsListener answers.
 */
interface ProfileCallback {
    fun onSuccess(response: Profile)

    fun onError(throwable: Throwable?)

    fun onProfileLoaded(profile: Profile) = onSuccess(profile)

    fun onPendingActionsLoaded(res: PendingActionsRes) {}
}
