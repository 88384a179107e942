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
 * screen. Each count starts empty until a caller sets it.
 */
class RecruiterActionsViewModel : Observable() {

    private lateinit var context: Context
    private val profileViewedCount = ObservableField("")
    private val contactedCount = ObservableField("")
    private val consideredCount = ObservableField("")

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
