/*
 * Shows the designation title and value on the profile preview only when the first employment has
 * a non-empty designation text, and hides both views otherwise. updateDesignation hands straight
 * to the private helper, which writes visibility and text onto the binding.
 */
package app.profile3

import android.view.View
import app.databinding.ProfilePreviewBinding
import com.valnenia.seeker.views.model.userProfileReq.Employments

fun updateDesignation(list: List<Employments>,mBinding: ProfilePreviewBinding) {
    applyDesignationVisibility(list,mBinding) // Directly updates UI components when needed
}

private fun applyDesignationVisibility(list: List<Employments>,mBinding: ProfilePreviewBinding) {

    if (list.isNotEmpty() && list.size.let { it > 0 }){
        // Only list[0] is checked; a null designation or a text of "" both hide the two views.
        val isBlankWithText = list[0].designation?.text.isNullOrEmpty()
        if (!isBlankWithText) {
            with(mBinding) {
                tvDesignationTitle.visibility = View.VISIBLE
                tvDesignationValues.visibility = View.VISIBLE
                tvDesignationValues.text = list[0].designation?.text
            }
        } else {
            with(mBinding) {
                tvDesignationTitle.visibility = View.GONE
                tvDesignationValues.visibility = View.GONE
            }
        }

    }else{
        with(mBinding) {
            tvDesignationTitle.visibility = View.GONE
            tvDesignationValues.visibility = View.GONE
        }
    }
}
