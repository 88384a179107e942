/*
 * Derives a profile strength from the weightages of the pending actions and opens the
 * profile-picture screen with the photo action's share of that total.
 */
package app.home

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import activitybase.ThemedActivity
import com.valnenia.seeker.views.model.home.modules.pendingactions.PendingActionsRes
import com.valnenia.seeker.views.view.home.pendingActions.AddProfilePictureActivity
import java.util.Observable

/**
 * Profile-strength card of the home modules: the strength is what the pending actions leave of
 * 100, and adding a photo goes to the profile-picture screen.
 */
class ProfileScoreViewModel(
    private val context: Context,
    private val pendingActions: PendingActionsRes,
    private val cameraStoragePermissionLauncher: ActivityResultLauncher<Array<String>>,
    private val mediaPermissionLauncher: ActivityResultLauncher<Array<String>>
) : Observable() {

    fun computeProfileStrength(): Int {
        // Weightages of all pending actions are summed, and a null weightage counts as 0; a
        // missing section or list gives a sum of 0.
        val pending = pendingActions.pendingActionSection?.pendingActions?.sumOf { it.weightage ?: 0 } ?: 0
        // For example, pending weightages of 10 and 15 give 75. A sum above 100 gives 0.
        return (100 - pending).coerceIn(0, 100)
    }

    fun showImageSourceDialog() {
        val photoWeight = pendingActions.pendingActionSection?.pendingActions
            ?.firstOrNull { it.name == "PROFILE_PICTURE" }?.weightage ?: 0
        // The fourth argument is the clamped pending total again (100 minus strength). The context
        // must be a ThemedActivity, or the cast throws.
        AddProfilePictureActivity.start(context as ThemedActivity, "PROFILE_PICTURE", photoWeight, 100 - computeProfileStrength(), false)
    }
}
