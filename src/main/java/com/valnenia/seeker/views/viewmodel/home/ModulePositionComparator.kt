/*
 * Orders modules by ascending position, as HomeThorParser does when sorting each hook's modules.
 */
package com.valnenia.seeker.views.viewmodel.home

import com.valnenia.seeker.views.model.home.thor.Module

class ModulePositionComparator : Comparator<Module> {
    override fun compare(o1: Module, o2: Module): Int {
        return compareValues(o1.position, o2.position)
    }
}
