/*
 * Orders master data items by their first parent uuid. compareValues places items without one
 * before all others.
 */
package app.filter

import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem

class ParentUuidComparator : Comparator<MasterDataItem> {
    override fun compare(o1: MasterDataItem?, o2: MasterDataItem?): Int {
        return compareValues(o1?.parentUuid?.get(0), o2?.parentUuid?.get(0))
    }
}
