/*
 * Base for bottom sheets that open fully expanded over a transparent window background, with the
 * DialogSlideAnim theme from getTheme. Subclasses get the expansion only by calling
 * super.onViewCreated, which runs after the view exists and the dialog is already built.
 */
package app.profile3

import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valnenia.seeker.views.R

abstract class BaseSheetFragment : BottomSheetDialogFragment() {

    // Makes the dialog background transparent and opens the sheet fully expanded
    private fun expandBottomSheet() {

        // The cast fails if the dialog is not a BottomSheetDialog, and the !! below throws if the
        // dialog or its design_bottom_sheet view is absent.
        val dialog = dialog as BottomSheetDialog?
        val bottomSheet =
            dialog?.findViewById<View>(com.language.R.id.design_bottom_sheet)

        // The window background is cleared so only the sheet's own layout is drawn behind its
        // content.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(
            bottomSheet!!
        )
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        expandBottomSheet()
    }

    override fun getTheme(): Int {
        return R.style.DialogSlideAnim
    }
}
