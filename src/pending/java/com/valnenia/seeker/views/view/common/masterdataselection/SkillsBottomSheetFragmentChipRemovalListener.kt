/*
 * Handles removal of a chosen-skill chip for SkillsBottomSheetFragment. It deletes the given index
 * from the fragment's skillSection and from the host activity's listSkills. It then reattaches the
 * fragment's blockChipAdapter to a fresh flexbox manager and hands it the updated skills. Each
 * removal is checked against its own list's size, so an index past the end of one list still
 * removes from the other.
 */
package com.valnenia.seeker.views.view.common.masterdataselection

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.valnenia.seeker.views.model.userProfileReq.Skills
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2
import se.ChipRemoveListener

/**
 * Listener for handling the removal of chips in the [SkillsBottomSheetFragment].
 */
class SkillsBottomSheetFragmentChipRemovalListener(
    private val fragment: SkillsBottomSheetFragment
) : ChipRemoveListener {

    /**
     * The host comes from fragment.context: a ProfileBuildingActivity uses its own model, and any
     * other host must be a ProfileBuildingActivity2, since the else branch casts to it. A null
     * index skips both removals but still refreshes the chips.
     */
    override fun onChipRemoved(integer: Int?, skills: Skills?) {
        if (integer != null) {
            if (integer < fragment.skillSection?.skills?.size!!) {
                fragment.skillSection?.skills?.removeAt(integer)
            }
            if (fragment.context is ProfileBuildingActivity) {
                if (integer < (fragment.context as ProfileBuildingActivity).getProfileBuildingModel().skillModel?.listSkills!!.size) {
                    (fragment.context as ProfileBuildingActivity).getProfileBuildingModel().skillModel?.listSkills?.removeAt(
                        integer
                    )
                }
            } else {
                if (integer < (fragment.context as ProfileBuildingActivity2).getProfileBuildingModel().skillModel?.listSkills!!.size) {
                    (fragment.context as ProfileBuildingActivity2).getProfileBuildingModel().skillModel?.listSkills?.removeAt(
                        integer
                    )
                }
            }
        }

        val chipsLayoutManager1 = FlexboxLayoutManager(fragment.requireContext())
        chipsLayoutManager1.h3(FlexDirection.ROW)
        chipsLayoutManager1.j3(0)
        fragment.mBinding.rvSelection.layoutManager = chipsLayoutManager1
        fragment.mBinding.rvSelection.adapter = fragment.blockChipAdapter
        fragment.blockChipAdapter.setSkills(fragment.skillSection?.skills)
    }

}
