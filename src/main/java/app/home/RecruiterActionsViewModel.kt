package app.home

import android.content.Context
import android.view.View
import androidx.databinding.ObservableField
import com.valnenia.seeker.views.view.recruiterAction.ConsideredRecruiterActivity
import com.valnenia.seeker.views.view.recruiterAction.ContactedRecruiterActivity
import com.valnenia.seeker.views.view.recruiterAction.ProfileViewedActivity
import java.util.Observable

/**
 * Exposes three recruiter action counts for binding, and each click opens the matching list
 * screen. The fields are lateinit, so a binding that reads them before they are set throws.
 */
class RecruiterActionsViewModel : Observable() {

    private lateinit var context: Context
    private lateinit var profileViewedCount: ObservableField<String>
    private lateinit var contactedCount: ObservableField<String>
    private lateinit var consideredCount: ObservableField<String>

    fun getProfileViewedCount(): ObservableField<String> = profileViewedCount
    fun getContactedCount(): ObservableField<String> = contactedCount
    fun getConsideredCount(): ObservableField<String> = consideredCount

    fun onConsideredClick(v: View) {
        ConsideredRecruiterActivity.start(v.context)
    }

    fun onContactedClick(v: View) {
        ContactedRecruiterActivity.start(v.context)
    }

    fun onProfileViewedClick(v: View) {
        ProfileViewedActivity.start(v.context)
    }
}
