/*
 * Handles two buttons: one opens ProfileBuildingActivity2 with empty or null arguments, the other
 * opens UploadResumeActivity. Both cast the held context, so it must be an Activity, and a
 * BaseActivity for uploading.
 */
package employment2

import android.app.Activity
import android.content.Context
import android.view.View
import activitybase.BaseActivity
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2
import com.valnenia.seeker.views.view.profilebuilding.UploadResumeActivity
import java.util.Observable

class ProfileBuildingViewModel3(private val context: Context) : Observable() {

    fun onProfileBuildingClick(view: View) {

        ProfileBuildingActivity2.startProfileBuilding(context as Activity, null, null, "", false, ArrayList(), null, null, null)
    }

    fun onUploadResumeClick(view: View) {
        UploadResumeActivity.launch(context as BaseActivity, 0, "")
    }
}
