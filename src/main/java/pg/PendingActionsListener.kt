package pg

import com.valnenia.seeker.views.model.home.modules.pendingactions.PendingActionsRes
import com.valnenia.seeker.views.model.userProfileReq.Profile

/**
 * A ProfileFetcher listener that only wants the pending actions: their answer comes to
 * onSuccess(PendingActionsRes), the profile answer is not needed.
 */
interface PendingActionsListener : ProfileCallback {
    fun onSuccess(resObj: PendingActionsRes)

    override fun onSuccess(response: Profile) {}

    override fun onPendingActionsLoaded(res: PendingActionsRes) = onSuccess(res)
}
