package callbacks

/** The profile-building screen hears from its experience steps whether the user is a fresher. */
interface ExpCallback {
    fun onExperienceTypeChange(isFresher: Boolean)

    fun onExperienceTypeSelected(isFresher: Boolean, isStudent: Boolean)
}
