/*
 * Backs a profile-visibility switch. The hidden flag and the label come from the profileVisHide
 * preference at construction, and each toggle is sent through a lazily created
 * VisibilityPresenter. Its listener stores the returned status back into that preference, updates
 * the label, shows a success toast and drives progressVisibility while the request runs. Unlike
 * the contact screen, every change is forwarded, with no first-toggle skip.
 */
package dl

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.showToastMessage
import app.config2.SessionStore
import io.reactivex.disposables.CompositeDisposable
import visibility.VisibilityListener
import visibility.VisibilityPresenter
import java.util.Observable

class ProfileVisibilityViewModel(private var context: Context) : Observable() {


    private var progressVisibility = ObservableInt(View.GONE)
    private val profileVisibilityText: ObservableField<String> = ObservableField("")
    /**
     * Read once from profileVisHide at construction, defaulting to false, and it decides the
     * initial label in init.
     */
    private var profileHidden: ObservableBoolean = ObservableBoolean(MonsterPreferences.getInstance(context).getBoolean("profileVisHide", false)!!)

    private var disposables: CompositeDisposable? = CompositeDisposable()
    private var visibilityUpdater: VisibilityPresenter? = null

    init {
        if (profileHidden.get()) {
            profileVisibilityText.set(context.getString(R.string.profile_visibility_on))
        } else {
            profileVisibilityText.set(context.getString(R.string.profile_visibility_off))
        }
    }

    fun getContext(): Context {
        return context
    }

    fun getProgressVisibility(): ObservableInt {
        return progressVisibility
    }

    fun getProfileVisibilityText(): ObservableField<String> {
        return profileVisibilityText
    }

    /**
     * Logs an analytics event for every change, then passes isChecked to the presenter. The
     * presenter is reused, but a new listener is attached each time.
     */
    fun onProfileVisibilityChanged(view: CompoundButton, isChecked: Boolean) {
        AnalyticsTrackingUtils.getInstance(context)
            .performCustomEvent("ProfileVisibilityStatus",
                TrackingConstants.EventBuilder.profileVisibilityStatusParams(
                    "PROFILE_VISIBILITY_SCREEN",
                    isChecked
                ))
        if (visibilityUpdater == null) visibilityUpdater = VisibilityPresenter(context)
        visibilityUpdater?.setListener(object : VisibilityListener() {
            override fun onResult(updatedStatus: Boolean, message: String) {
                // The stored value and the label follow updatedStatus from the result rather than
                // isChecked.
                MonsterPreferences.getInstance(context).putBoolean("profileVisHide", updatedStatus)
                if (updatedStatus) {
                    getProfileVisibilityText().set(context.getString(R.string.profile_visibility_on))
                } else {
                    getProfileVisibilityText().set(context.getString(R.string.profile_visibility_off))
                }
                showToastMessage(
                    context,
                    message.toString(), false, SessionStore.AlertStatus.SUCCESS
                )
            }

            // The presenter's loading callback maps directly onto progressVisibility.
            override fun setLoading(showLoading: Boolean) {
                if (showLoading) {
                    getProgressVisibility().set(View.VISIBLE)
                } else {
                    getProgressVisibility().set(View.GONE)
                }
            }
        })?.setProfileVisibility(isChecked)
    }

    fun getProfileHidden(): ObservableBoolean {
        return profileHidden
    }
}
