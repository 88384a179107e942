package app.work

import m1.n_2

object WorkTags {
    private val TAG: String = n_2.i("WorkConstraintsTracker")

    @JvmStatic
    val tag: String
        get() = TAG
}
