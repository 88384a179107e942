/*
 * Holds a named hook and its Module list, every field defaulting to empty.
 */
package com.valnenia.seeker.views.model.home.thor

import androidx.annotation.Keep

@Keep
data class Hook(
    var alias: String = "",
    var description: String = "",
    var modules: List<Module> = ArrayList<Module>(),
    var name: String = "",
    var placeholder: String = ""
) {
    companion object {
        /**
         * Copies every field except modules, which becomes a new empty list.
         */
        fun copyWithoutModules(hook: Hook): Hook {
            return Hook(hook.alias, hook.description, ArrayList(), hook.name, hook.placeholder)
        }
    }
}
