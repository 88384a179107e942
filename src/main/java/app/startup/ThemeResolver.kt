/*
 * Maps a name to a style resource id through a companion function, so callers need no instance; a
 * name that isn't listed goes to the else branch.
 */
package app.startup

import com.valnenia.seeker.views.R

class ThemeResolver {
    companion object {
        // Every flavor currently uses the default theme
        fun resolveTheme(name: String): Int {
            return when (name) {
                "lilic" -> {
                    R.style.Theme_App_Default
                }
                else -> {
                    R.style.Theme_App_Default
                }
            }
        }
    }




}
