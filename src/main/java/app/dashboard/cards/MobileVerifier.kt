package app.dashboard.cards

import android.content.Context
import com.valnenia.seeker.views.model.common.profilePerformance.UpdateVerifyMobileModel
import java.util.Observable

/**
 * Backs the re-verify mobile number card with the card's data; reset() detaches the screen when it
 * closes.
 */
class MobileVerifier(private val context: Context, val model: UpdateVerifyMobileModel?) : Observable() {

    fun reset() {
        deleteObservers()
    }
}
