package profile

import android.app.Activity
import android.view.View
import androidx.databinding.ObservableInt
import com.valnenia.seeker.views.model.userProfileReq.Profiles

/**
 * Backs the manage-profiles screen. Its profile rows post ManageProfileLoader events while one of
 * them is activated or deleted: 0 when the request starts, 1 when it ends; the screen forwards them
 * here, and the loading overlay over the list follows them.
 */
class DetailViewModel(private val activity: Activity, val profiles: MutableList<Profiles>) {

    val profileVisibility = ObservableInt(View.GONE)

    fun loadProfiles() {
        profileVisibility.set(View.VISIBLE)
    }

    fun clearProfiles() {
        profileVisibility.set(View.GONE)
    }

    fun onBackClick(view: View) {
        activity.onBackPressed()
    }
}
