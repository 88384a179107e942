/*
 * Clears the shared parsed-resume holder on any error passed to it.
 */
package employment2

import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2

val ProfileErrorHandler: (Throwable) -> Unit = {
    ProfileBuildingActivity2.defaultResume = null
}
