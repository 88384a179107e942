package listeners

import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2.ProfileField

/** The profile-building screen hears which field a step's picker fills next. */
interface ActivityResultListener {
    fun setDataType(dataType: ProfileField)
}
